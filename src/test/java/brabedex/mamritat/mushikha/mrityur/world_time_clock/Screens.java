/*
 * Shared checks for the module tests. These helpers fill an options menu, rebuild the expected
 * clock text from resources for every second in a time window, and confirm that a label's GMT
 * prefix matches its zone's standard offset. They also read started intents and check the snackbar
 * hint and the Up arrow. UpShadow replaces Activity.navigateUpTo so the Up target can be read
 * back. Shadow.extract returns it only when Robolectric has it configured as the Activity shadow.
 */
package brabedex.mamritat.mushikha.mrityur.world_time_clock;

import static org.hamcrest.CoreMatchers.hasItem;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/** What the tests read off a screen: its menus, its hint and Up arrow, and the time it shows. */
public final class Screens {
    private Screens() {
    }

    /** The options menu as the screen fills it. */
    public static Menu optionsMenu(Activity screen) {
        // A fresh RoboMenu is filled only by onCreateOptionsMenu, so it shows item states as that
        // method leaves them.
        Menu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        return menu;
    }

    /** The current time, read as the screens read it. */
    public static long now() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /** Asserts that line and face show place's time and date in zone at a second from before to after. */
    public static void assertShowsTime(TextView line, TextView face, String place, TimeZone zone,
                                       long before, long after) {
        List<String> clocks = new ArrayList<>();
        // Renders the expected text for every whole second from before to after, so one entry
        // matches whatever second the screen read. For example, before 12,345,678 and after
        // 12,346,100 give the seconds 12,345 and 12,346.
        for (long second = before / 1000 * 1000; second <= after; second += 1000) {
            clocks.add(clock(line.getResources(), place, zone, Math.max(second, before)));
        }
        // The line and the face are joined with a newline, matching how clock joins its two
        // formatted strings.
        assertThat(clocks, hasItem(line.getText() + "\n" + face.getText()));
    }

    private static String clock(Resources res, String place, TimeZone zone, long millis) {
        Calendar time = new GregorianCalendar(zone);
        time.setTimeInMillis(millis);
        // (hour+11)%12+1 maps the 24-hour clock onto 1 to 12. For example, 0 gives 12, 12 gives 12
        // and 13 gives 1.
        int hour = (time.get(Calendar.HOUR_OF_DAY) + 11) % 12 + 1, minute = time.get(Calendar.MINUTE), second = time.get(Calendar.SECOND);
        // Calendar.AM_PM is 0 before noon.
        String amPm = time.get(Calendar.AM_PM) == 0 ? "AM" : "PM";
        // Both formats come from the app's resources. The month gets +1 because Calendar months
        // count from 0.
        return String.format(res.getString(R.string.local_time_is), place, hour, minute, second, amPm) + "\n"
                + String.format(res.getString(R.string.clock_face), hour, minute, second, amPm,
                time.get(Calendar.DAY_OF_MONTH), time.get(Calendar.MONTH) + 1, time.get(Calendar.YEAR));
    }

    /**
     * Asserts that zoneId is a zone that TimeZone knows, and that label ("GMT+09:00 Tokyo") names its
     * standard offset: the smaller of its offsets on 1 January and 1 July.
     */
    public static void assertLabelNamesZone(String label, String zoneId) {
        TimeZone zone = TimeZone.getTimeZone(zoneId);
        // An unknown id would come back as GMT, so equal ids prove the zone is known. The label is
        // the failure message.
        assertEquals(label, zoneId, zone.getID());
        Calendar day = Calendar.getInstance();
        // Day 1 of the current year, keeping the current time of day.
        day.set(Calendar.DAY_OF_YEAR, 1);
        int january = zone.getOffset(day.getTimeInMillis());
        // Changing only the month keeps day 1, giving 1 July. The smaller offset is standard time,
        // since daylight saving only adds, in either hemisphere.
        day.set(Calendar.MONTH, Calendar.JULY);
        int standard = Math.min(january, zone.getOffset(day.getTimeInMillis())) / 60000;
        // Minutes become a signed prefix with a trailing space. For example, 540 gives "GMT+09:00
        // " and -300 gives "GMT-05:00 ".
        String offset = String.format("GMT%s%02d:%02d ", standard < 0 ? "-" : "+", Math.abs(standard) / 60, Math.abs(standard) % 60);
        // A label shorter than the prefix makes substring throw instead of failing the assertion.
        assertEquals(zoneId, offset, label.substring(0, offset.length()));
    }

    /** Asserts that the last screen started is next. */
    public static void assertStarted(Class<? extends Activity> next) {
        // getNextStartedActivity removes the intent it returns and gives null if none is queued,
        // which would throw here.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(next.getName(), started.getComponent().getClassName());
    }

    /** Opens a module and asserts that "Close module" in its dialog closes it. */
    public static void assertCloseModuleCloses(Class<? extends Activity> module) {
        Activity screen = Robolectric.setupActivity(module);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button's click is posted to the main looper, so idling runs it before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    /** Taps the round button and the Up arrow; asserts the hint shows and Up leads to the guide. */
    public static void assertHintAndUpToGuide(Activity screen, String hint) {
        // The snackbar is shown through the main looper, so the looper is idled before its text
        // view is looked up by the design library's id.
        screen.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView shown = screen.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(hint, shown.getText().toString());

        // Clicking home should reach navigateUpTo, which UpShadow intercepts and records.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        UpShadow up = Shadow.extract(screen);
        assertEquals(user_guide.class.getName(), up.upIntent.getComponent().getClassName());
    }

    /** Keeps the intent the Up arrow navigates to, which Robolectric hands to no task manager. */
    @Implements(Activity.class)
    public static class UpShadow extends ShadowActivity {
        Intent upIntent;

        @Implementation
        protected boolean navigateUpTo(Intent upIntent) {
            this.upIntent = upIntent;
            return true;
        }
    }
}
