/*
 * Robolectric tests for the time zone map screen and the options menu it shares with the guide.
 * The first test checks the map's asset page, its opening toast and the state of its own menu
 * items. The second clicks each item on both screens in turn. Screens.assertStarted takes the next
 * started intent from a queue, so each click must be checked before the next one.
 */
package brabedex.mamritat.mushikha.mrityur.fluid_requirement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.webkit.WebView;

import brabedex.mamritat.mushikha.mrityur.world_time_clock.Screens;
import brabedex.mamritat.mushikha.mrityur.world_time_clock.user_guide;
import brabedex.mamritat.mushikha.mrityur.world_time_clock.world_clock_module1;
import brabedex.mamritat.mushikha.mrityur.world_time_clock.world_clock_module3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The time zone map, and the menu that it shares with the guide. */
@RunWith(RobolectricTestRunner.class)
public class MenuAndMapTest {
    @Test
    public void mapShowsItsPageWithThePinchZoomHintAndGreysOutItsOwnItem() {
        World_time_zone_map map = Robolectric.setupActivity(World_time_zone_map.class);

        // The shadow WebView records the last URL it was asked to load, so the asset path is
        // checked without rendering.
        WebView page = map.findViewById(R.id.Webu);
        assertEquals("file:///android_asset/tzx.iht", shadowOf(page).getLastLoadedUrl());
        assertEquals("Use pinch zoom for viewing!", ShadowToast.getTextOfLatestToast());
        // The menu is filled only by onCreateOptionsMenu, so these enabled and visible states must
        // be set there, not in onPrepareOptionsMenu.
        Menu menu = Screens.optionsMenu(map);
        assertFalse(menu.findItem(R.id.action_a4).isEnabled());
        assertFalse(menu.findItem(R.id.action_settings).isVisible());
    }

    @Test
    public void eachItemOfTheGuideAndTheMapOpensItsScreen() {
        Activity guide = Robolectric.setupActivity(user_guide.class);
        assertOpens(guide, R.id.action_a1, world_clock_module1.class);
        assertOpens(guide, R.id.action_a2, world_clock_module2.class);
        assertOpens(guide, R.id.action_a3, world_clock_module3.class);
        // On the guide, action_a4 opens the map. On the map, that item is disabled, and action_a5
        // leads back to the guide.
        assertOpens(guide, R.id.action_a4, World_time_zone_map.class);

        Activity map = Robolectric.setupActivity(World_time_zone_map.class);
        assertOpens(map, R.id.action_a1, world_clock_module1.class);
        assertOpens(map, R.id.action_a2, world_clock_module2.class);
        assertOpens(map, R.id.action_a3, world_clock_module3.class);
        assertOpens(map, R.id.action_a5, user_guide.class);
    }

    /**
     * Clicks item on screen and expects an intent for next to be the next one started.
     */
    private static void assertOpens(Activity screen, int item, Class<? extends Activity> next) {
        shadowOf(screen).clickMenuItem(item);
        Screens.assertStarted(next);
    }
}
