/*
 * Launcher activity that replaces the splash theme before super.onCreate, so its window uses the
 * app theme.
 */
package com.evronia.syndeo;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // From the splash theme the manifest gives to the app's own.
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
  }
}
