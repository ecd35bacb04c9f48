/*
 * Robolectric tests pinning the manifest and resources: launch intent, themes, label and icons,
 * splash attributes, R field names, string values, and that every drawable, mipmap and raw file
 * opens.
 */
package com.evronia.syndeo;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void launch() throws Exception {
    var start = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.evronia.syndeo");
    assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, start).setup().get();
    var app = activity.getApplicationInfo();
    // The manifest still declares the splash theme; the next check proves onCreate replaced it at
    // runtime.
    assertEquals(R.style.Theme_App_SplashScreen,
        activity.getPackageManager().getActivityInfo(start.getComponent(), 0).theme);
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    assertEquals("App", app.loadLabel(activity.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, app.icon);
    assertEquals(R.mipmap.ic_launcher_round, app.roundIconRes);
  }

  @Test
  public void splash() {
    // Indexes 0 and 1 in the result follow the order of this attribute array.
    var a = res.newTheme().obtainStyledAttributes(R.style.Theme_App_SplashScreen, new int[] {
        android.R.attr.windowSplashScreenBackground, android.R.attr.windowSplashScreenAnimatedIcon});
    assertEquals(R.color.splashscreen_background, a.getResourceId(0, 0));
    assertEquals(R.drawable.splashscreen_logo, a.getResourceId(1, 0));
  }

  @Test
  public void everyIdNamesItsOwnResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field f : type.getDeclaredFields()) {
        // Style resource names use dots where the generated fields use underscores, so
        // Theme_App_SplashScreen must name Theme.App.SplashScreen.
        String name = type == R.style.class ? f.getName().replace('_', '.') : f.getName();
        assertEquals("com.evronia.syndeo:" + type.getSimpleName() + "/" + name,
            res.getResourceName(f.getInt(null)));
      }
    }
  }

  @Test
  public void settings() throws Exception {
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    String values = "";
    // Each value is appended with a trailing space, in the order the fields are returned.
    for (Field f : R.string.class.getDeclaredFields()) {
      values += res.getString(f.getInt(null)) + " ";
    }
    // Ten values: App, contain, false, six placeholders and localhost, each ending in a space.
    assertEquals("App contain false " + "placeholder ".repeat(6) + "localhost ", values);
  }

  @Test
  public void assets() throws Exception {
    for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class, R.raw.class}) {
      for (Field f : type.getDeclaredFields()) {
        // Opening a stream fails if the file cannot be read; closing it releases it right away.
        res.openRawResource(f.getInt(null)).close();
      }
    }
  }
}
