/*
 * Robolectric tests that check the installed package matches the build config values and the
 * manifest's launcher label, icons and theme. Each test reads from the one application object the
 * Robolectric runtime supplies. The helper resolves a single boolean window attribute from a style
 * applied to a fresh theme.
 */
package en.net.hored.apollo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void hostReadsTheBuildIdentity() throws Exception {
    // Looks the package up by the build's own application id, so a build config that disagrees
    // with the manifest fails here.
    PackageInfo info = app.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
    assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    // VERSION_CODE widens to long to match getLongVersionCode.
    assertEquals(BuildConfig.VERSION_CODE, info.getLongVersionCode());
    // Masks the debuggable bit so it can be compared with the build's DEBUG flag.
    assertEquals(BuildConfig.DEBUG, (info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
  }

  @Test
  public void launcherEntryComesFromR() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("Apollo", app.getString(R.string.app_name));
    // The label resolved by the package manager must equal the app_name resource.
    assertEquals("Apollo", info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.drawable.icon, info.icon);
    assertNotNull(app.getDrawable(R.drawable.push));
  }

  @Test
  public void themesGiveTheirWindowFlags() {
    assertTrue(flag(R.style.DCloudTranslucentTheme, android.R.attr.windowIsTranslucent));
    assertTrue(flag(R.style.DCloudActivityTheme, android.R.attr.windowNoTitle));
    assertEquals(R.style.DCloudActivityTheme, app.getApplicationInfo().theme);
  }

  /**
   * Applies the style to a new empty theme with force set, then reads the attribute at index 0,
   * giving false when the style leaves it unset.
   */
  private boolean flag(int style, int attr) {
    Resources.Theme theme = app.getResources().newTheme();
    theme.applyStyle(style, true);
    TypedArray values = theme.obtainStyledAttributes(new int[] {attr});
    try {
      return values.getBoolean(0, false);
    } finally {
      // Recycling in finally frees the array even if the read throws.
      values.recycle();
    }
  }
}
