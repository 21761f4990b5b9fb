/*
 * Tests for module 1. A non-cancelable dialog of 13 regions fills a list of places, and the
 * entries are zone ids themselves. Picking a place shows its clock. Refreshing shows it again with
 * a toast of the id. Fields build a fresh screen for each test. The timestamps around setup
 * bracket the initial "Current" clock for Screens.assertShowsTime.
 */
package brabedex.mamritat.mushikha.mrityur.world_time_clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import brabedex.mamritat.mushikha.mrityur.fluid_requirement.World_time_zone_map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/** Module 1: a region from the dialog, then a place from its list. */
@RunWith(RobolectricTestRunner.class)
public class Module1Test {
    private final long opening = Screens.now();
    private final world_clock_module1 screen = Robolectric.setupActivity(world_clock_module1.class);
    private final long opened = Screens.now();
    private final AlertDialog regions = (AlertDialog) ShadowDialog.getLatestDialog();
    private final TextView line = screen.findViewById(R.id.textView);
    private final TextView face = screen.findViewById(R.id.textView3);
    private final ListView places = screen.findViewById(R.id.listView);

    @Test
    public void regionThenPlaceShowsThatPlacesTimeAndRefreshShowsItAgain() {
        Screens.assertShowsTime(line, face, "Current", TimeZone.getDefault(), opening, opened);
        assertTrue(regions.isShowing());
        assertFalse(shadowOf(regions).isCancelable());
        assertEquals(13, regions.getListView().getCount());

        regions.getListView().performItemClick(null, 7, 7);
        // The heading shows the region's name followed by its position in the dialog.
        assertEquals("Europe (7)", ((TextView) screen.findViewById(R.id.textView2)).getText().toString());
        String[] europe = screen.getResources().getStringArray(R.array.europe);
        assertEquals(europe.length, places.getCount());

        long before = Screens.now();
        places.performItemClick(null, 2, 2);
        // The entry text is both the label shown and the id looked up, so europe[2] serves as
        // place and zone.
        Screens.assertShowsTime(line, face, europe[2], TimeZone.getTimeZone(europe[2]), before, Screens.now());

        line.setText("");
        before = Screens.now();
        // Refresh toasts the chosen id and redraws the clock for it.
        shadowOf(screen).clickMenuItem(R.id.action_settings);
        assertEquals(europe[2], ShadowToast.getTextOfLatestToast());
        Screens.assertShowsTime(line, face, europe[2], TimeZone.getTimeZone(europe[2]), before, Screens.now());
    }

    /**
     * Calendar.HOUR is 0 at both midnight and noon, which is where 12-hour formatting can go
     * wrong. This test searches every region for a place currently at that hour and checks that
     * the screen shows 12 there. If no listed zone is at twelve during the run, it fails.
     */
    @Test
    public void aPlaceAtTwelveOClockShowsHourTwelve() {
        for (int region = 0; region < 13; region++) {
            // loadPlaces fills the list directly, without going through the dialog.
            screen.loadPlaces(region);
            for (int i = 0; i < places.getCount(); i++) {
                String place = places.getItemAtPosition(i).toString();
                long before = Screens.now();
                if (new GregorianCalendar(TimeZone.getTimeZone(place)).get(Calendar.HOUR) == 0) {
                    places.performItemClick(null, i, i);
                    Screens.assertShowsTime(line, face, place, TimeZone.getTimeZone(place), before, Screens.now());
                    return;
                }
            }
        }
        fail("no place is at twelve o'clock");
    }

    @Test
    public void helpOpensTheMapAndCloseModuleClosesTheScreen() {
        // The positive button is the help entry, and it should start the map.
        regions.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog button clicks go through a handler message, so the main looper is idled
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.assertStarted(World_time_zone_map.class);
        Screens.assertCloseModuleCloses(world_clock_module1.class);
    }

    @Test
    public void roundButtonShowsTheHintAndUpArrowLeadsToTheGuide() {
        Screens.assertHintAndUpToGuide(screen,
                "Choose a zone,click on place from list and see the current Local time in that place!");
    }

    @Test
    public void everyRegionListsZoneIdsThatTimeZoneKnows() {
        for (int region = 0; region < 13; region++) {
            world_clock_module1 shown = Robolectric.setupActivity(world_clock_module1.class);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, region, region);
            ListView list = shown.findViewById(R.id.listView);
            for (int i = 0; i < list.getCount(); i++) {
                String id = list.getItemAtPosition(i).toString();
                // TimeZone.getTimeZone falls back to GMT for ids it doesn't know, so an id that
                // survives unchanged is a known zone.
                assertEquals("region " + region, id, TimeZone.getTimeZone(id).getID());
            }
        }
    }
}
