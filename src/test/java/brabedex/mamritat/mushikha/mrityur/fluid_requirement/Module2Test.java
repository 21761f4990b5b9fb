/*
 * Tests for module 2. It opens with a non-cancelable dialog of four choices: three place lists and
 * a help entry that opens the map. Picking a place or refreshing shows that zone's time. Each test
 * gets a new instance, so the fields build a fresh screen each time. The timestamps taken around
 * setup bracket the first clock it shows. Shared checks come from Screens, so the expected text is
 * built the way the helpers format it.
 */
package brabedex.mamritat.mushikha.mrityur.fluid_requirement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import brabedex.mamritat.mushikha.mrityur.world_time_clock.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

/** Module 2: places ahead of GMT, behind it, or on it. */
@RunWith(RobolectricTestRunner.class)
public class Module2Test {
    /**
     * opening and opened are read just before and after setup, so the second the screen read for
     * its "Current" clock lies between them.
     */
    private final long opening = Screens.now();
    private final ActivityController<world_clock_module2> controller =
            Robolectric.buildActivity(world_clock_module2.class).setup();
    private final long opened = Screens.now();
    private final world_clock_module2 screen = controller.get();
    /**
     * The dialog the screen shows during setup is the latest one, so it can be cast and clicked
     * directly.
     */
    private final AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
    private final TextView line = screen.findViewById(R.id.textView);
    private final TextView face = screen.findViewById(R.id.textView3);
    private final ListView places = screen.findViewById(R.id.listView);

    @Test
    public void placeAheadOfGmtShowsItsZonesTimeUnderItsLabel() {
        assertNotNull(screen.findViewById(R.id.adView));
        Screens.assertShowsTime(line, face, "Current", TimeZone.getDefault(), opening, opened);
        assertFalse(shadowOf(choices).isCancelable());
        assertEquals(4, choices.getListView().getCount());

        choices.getListView().performItemClick(null, 0, 0);
        assertEquals("Places running ahead of GMT+hours Asia,Africa,Middle east,Australia (0)",
                ((TextView) screen.findViewById(R.id.textView2)).getText().toString());
        assertEquals(59, places.getCount());

        long before = Screens.now();
        // Position 43 of the ahead-of-GMT list gives the label "GMT+09:00 Tokyo" and the zone
        // Asia/Tokyo.
        places.performItemClick(null, 43, 43);
        Screens.assertShowsTime(line, face, "GMT+09:00 Tokyo", TimeZone.getTimeZone("Asia/Tokyo"), before, Screens.now());

        // Clearing the line makes the refresh prove that it rewrites the text. After a refresh,
        // the place shown is the zone id, not the label.
        line.setText("");
        before = Screens.now();
        shadowOf(screen).clickMenuItem(R.id.action_settings);
        assertEquals("Asia/Tokyo", ShadowToast.getTextOfLatestToast());
        Screens.assertShowsTime(line, face, "Asia/Tokyo", TimeZone.getTimeZone("Asia/Tokyo"), before, Screens.now());

        // Drives the lifecycle to destroy, so pausing and tearing down after a choice must run
        // without error.
        controller.pause().stop().destroy();
    }

    @Test
    public void helpOpensTheMapAndCloseModuleClosesTheScreen() {
        choices.getListView().performItemClick(null, 3, 3);
        Screens.assertStarted(World_time_zone_map.class);
        Screens.assertCloseModuleCloses(world_clock_module2.class);
    }

    @Test
    public void everyLabelNamesTheOffsetOfTheZoneItsPositionGives() {
        // The arrays are listed in dialog order, so choice 0 opens gmt_plus, 1 opens gmt_hours and
        // 2 opens utc.
        int[] arrays = {R.array.gmt_plus, R.array.gmt_hours, R.array.utc};
        for (int choice = 0; choice < arrays.length; choice++) {
            world_clock_module2 shown = Robolectric.setupActivity(world_clock_module2.class);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, choice, choice);
            String[] labels = shown.getResources().getStringArray(arrays[choice]);
            ListView list = shown.findViewById(R.id.listView);
            assertEquals(labels.length, list.getCount());
            for (int position = 0; position < labels.length; position++) {
                list.performItemClick(null, position, position);
                // utc labels carry no offset prefix, so "GMT+00:00 " is added for them before the
                // check.
                String label = choice == 2 ? "GMT+00:00 " + labels[position] : labels[position];
                // zoneId is read straight off the activity after each click, so it must hold the
                // zone of the last place picked.
                Screens.assertLabelNamesZone(label, shown.zoneId);
            }
        }
    }
}
