/*
 * Checks what the launcher opens. It asks the package manager for the package's launch intent,
 * loads the named class and builds that activity with the same intent. It then checks that the
 * activity is the guide with its asset page and menu: its own item disabled, settings hidden and
 * the first module enabled.
 */
package brabedex.mamritat.mushikha.mrityur.world_time_clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: what Android opens from the launcher, found through the package manager. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensTheGuideWithItsPageAndMenu() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> start =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing launch gives the activity the same intent the launcher would send.
        Activity guide = Robolectric.buildActivity(start, launch).setup().get();

        assertTrue(guide instanceof user_guide);
        WebView page = guide.findViewById(R.id.Webu);
        assertEquals("file:///android_asset/u_ga.iht", shadowOf(page).getLastLoadedUrl());
        Menu menu = Screens.optionsMenu(guide);
        assertFalse(menu.findItem(R.id.action_a5).isEnabled());
        assertFalse(menu.findItem(R.id.action_settings).isVisible());
        assertTrue(menu.findItem(R.id.action_a1).isEnabled());
    }
}
