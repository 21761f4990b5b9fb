/*
 * Tests for module 3. It has no dialog, only a list of 37 GMT offset labels, and clicking one
 * shows the time of the zone it maps to. A refresh before any choice leaves the screen and toasts
 * untouched. After a choice, it recomputes that zone's time and toasts its id. Label-to-zone
 * consistency is checked for every position through Screens.assertLabelNamesZone.
 */
package brabedex.mamritat.mushikha.mrityur.world_time_clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

/** Module 3: a GMT offset from the list. */
@RunWith(RobolectricTestRunner.class)
public class Module3Test {
    private final long opening = Screens.now();
    private final world_clock_module3 screen = Robolectric.setupActivity(world_clock_module3.class);
    private final long opened = Screens.now();
    private final TextView line = screen.findViewById(R.id.textView5);
    private final TextView face = screen.findViewById(R.id.textView6);
    private final ListView offsets = screen.findViewById(R.id.listViewgh);

    @Test
    public void offsetShowsItsZonesTimeUnderItsLabel() {
        Screens.assertShowsTime(line, face, "Current", TimeZone.getDefault(), opening, opened);
        assertEquals(37, offsets.getCount());

        long before = Screens.now();
        // Position 14 maps to Asia/Seoul, and the heading adds the position: "GMT+09:00 Seoul
        // (14)".
        offsets.performItemClick(null, 14, 14);
        Screens.assertShowsTime(line, face, "Asia/Seoul", TimeZone.getTimeZone("Asia/Seoul"), before, Screens.now());
        assertEquals("GMT+09:00 Seoul (14)", ((TextView) screen.findViewById(R.id.textView2)).getText().toString());
        Screens.assertHintAndUpToGuide(screen,
                "Get offset from the map,click an offset from the list and see the current Local time!");
    }

    @Test
    public void refreshDoesNothingBeforeAChoiceAndRecomputesAfterOne() {
        String current = line.getText().toString();
        // Clears toasts shown during setup, so the null check below sees only what the refresh
        // does.
        ShadowToast.reset();
        shadowOf(screen).clickMenuItem(R.id.action_settings);
        assertEquals(current, line.getText().toString());
        assertNull(ShadowToast.getLatestToast());

        // Position 29 maps to America/New_York. The line is cleared afterwards, so the refresh has
        // to redraw it.
        offsets.performItemClick(null, 29, 29);
        line.setText("");
        long before = Screens.now();
        shadowOf(screen).clickMenuItem(R.id.action_settings);
        assertEquals("America/New_York", ShadowToast.getTextOfLatestToast());
        Screens.assertShowsTime(line, face, "America/New_York", TimeZone.getTimeZone("America/New_York"),
                before, Screens.now());
    }

    @Test
    public void everyLabelNamesTheOffsetOfTheZoneItsPositionGives() {
        String[] labels = screen.getResources().getStringArray(R.array.gmt_offsets);
        for (int position = 0; position < labels.length; position++) {
            offsets.performItemClick(null, position, position);
            // Each label's offset prefix must match the standard offset of the zone that position
            // sets in zoneId.
            Screens.assertLabelNamesZone(labels[position], screen.zoneId);
        }
    }
}
