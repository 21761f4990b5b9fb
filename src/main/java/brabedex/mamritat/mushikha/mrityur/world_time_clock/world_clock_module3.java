/*
 * An Android screen that shows the device's current time and, when a list row is tapped, the
 * current time in a time zone picked by that row. onCreate fills a list from a string-array
 * resource, writes the device time into two text views and installs a click listener. The listener
 * maps the row position to a zone ID, stores it in zoneId and rewrites both views plus a header.
 * The settings menu item reads the stored zoneId to refresh the same two views with the present
 * instant, and does nothing until a row has been tapped. The six int fields are scratch values
 * that every refresh overwrites just before formatting.
 */
package brabedex.mamritat.mushikha.mrityur.world_time_clock;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class world_clock_module3 extends AppCompatActivity{

    /**
     * Shared scratch fields written by onCreate, the list listener and the settings item; each
     * writer sets all six before formatting, so no value from an earlier refresh leaks into the
     * text.
     */
    int hour, minute, second, day, month, year;
    /**
     * Stays empty until a row is tapped; the length check in onOptionsItemSelected relies on this
     * to tell whether a zone has been chosen.
     */
    String zoneId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toast does not depend on the layout, so it can be shown before setContentView.
        Toast.makeText(getApplicationContext(), "\nPlease scroll and choose the time offset!\n", Toast.LENGTH_LONG).show();
        setContentView(R.layout.activity_world_clock_module3);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Turns on the up arrow; its click has no case of its own below and reaches
        // super.onOptionsItemSelected through the default branch.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Get offset from the map,click an offset from the list and see the current Local time!", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        // headerView and lv are final because the anonymous click listener below reads them.
        final TextView headerView = findViewById(R.id.textView2);
        final ListView lv = findViewById(R.id.listViewgh);
        // Rows come from the gmt_offsets array in resource order, and that order has to line up
        // with the positions in the switch below, or a row will show another zone's time.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1,
                getResources().getStringArray(R.array.gmt_offsets));
        lv.setAdapter(adapter);
        TextView timeView = findViewById(R.id.textView5);
        TextView clockView = findViewById(R.id.textView6);
        // This will get the current device time.
        Calendar localTime = Calendar.getInstance();
        // Stores the current device time.
        hour = localTime.get(Calendar.HOUR) == 0 ? 12 : localTime.get(Calendar.HOUR);
        minute = localTime.get(Calendar.MINUTE);
        second = localTime.get(Calendar.SECOND);
        day = localTime.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so January is 0; the formatting calls below add 1 to show
        // it as 1.
        month = localTime.get(Calendar.MONTH);
        year = localTime.get(Calendar.YEAR);
        String myCurrTime = "";
        //  set up custom text
        if (localTime.get(Calendar.AM_PM) == Calendar.AM) {
            // The local_time_is format takes a label, then hour, minute, second and the AM/PM
            // marker; here the label is the word Current.
            myCurrTime = String.format(getResources().getString(R.string.local_time_is), "Current", hour, minute, second, "AM");
        }
        if (localTime.get(Calendar.AM_PM) == Calendar.PM) {
            myCurrTime = String.format(getResources().getString(R.string.local_time_is), "Current", hour, minute, second, "PM");
        }
        timeView.setText(myCurrTime);
        if (localTime.get(Calendar.AM_PM) == Calendar.AM) {
            // The clock_face format takes hour, minute, second, the marker, then day, month and
            // year.
            myCurrTime = String.format(getResources().getString(R.string.clock_face), hour, minute, second, "AM", day, month + 1, year);
        }
        if (localTime.get(Calendar.AM_PM) == Calendar.PM) {
            myCurrTime = String.format(getResources().getString(R.string.clock_face), hour, minute, second, "PM", day, month + 1, year);
        }
        clockView.setText(myCurrTime);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's position picks the zone, covering positions 0 to 36; any other
                // position matches no case, and zoneId keeps whatever value it already held.
                switch (position) {
                    case 0:
                        zoneId = "Europe/London";
                        break;
                    case 1:
                        zoneId = "Europe/Berlin";
                        break;
                    case 2:
                        zoneId = "Europe/Helsinki";
                        break;
                    case 3:
                        zoneId = "Asia/Riyadh";
                        break;
                    case 4:
                        zoneId = "Asia/Tehran";
                        break;
                    case 5:
                        zoneId = "Asia/Dubai";
                        break;
                    case 6:
                        zoneId = "Asia/Tashkent";
                        break;
                    case 7:
                        zoneId = "Asia/Kolkata";
                        break;
                    case 8:
                        zoneId = "Asia/Kathmandu";
                        break;
                    case 9:
                        zoneId = "Asia/Dhaka";
                        break;
                    case 10:
                        zoneId = "Asia/Rangoon";
                        break;
                    case 11:
                        zoneId = "Asia/Jakarta";
                        break;
                    case 12:
                        zoneId = "Asia/Hong_Kong";
                        break;
                    case 13:
                        zoneId = "Asia/Pyongyang";
                        break;
                    case 14:
                        zoneId = "Asia/Seoul";
                        break;
                    case 15:
                        zoneId = "Australia/Darwin";
                        break;
                    case 16:
                        zoneId = "Australia/Brisbane";
                        break;
                    case 17:
                        zoneId = "Australia/Lord_Howe";
                        break;
                    case 18:
                        zoneId = "Pacific/Ponape";
                        break;
                    case 19:
                        zoneId = "Pacific/Norfolk";
                        break;
                    case 20:
                        zoneId = "Asia/Kamchatka";
                        break;
                    case 21:
                        zoneId = "Pacific/Apia";
                        break;
                    case 22:
                        zoneId = "Pacific/Kiritimati";
                        break;
                    case 23:
                        zoneId = "Atlantic/Azores";
                        break;
                    case 24:
                        zoneId = "America/Noronha";
                        break;
                    case 25:
                        zoneId = "America/Buenos_Aires";
                        break;
                    case 26:
                        zoneId = "Canada/Newfoundland";
                        break;
                    case 27:
                        zoneId = "Canada/Atlantic";
                        break;
                    case 28:
                        zoneId = "America/Caracas";
                        break;
                    case 29:
                        zoneId = "America/New_York";
                        break;
                    case 30:
                        zoneId = "America/Guatemala";
                        break;
                    case 31:
                        zoneId = "US/Mountain";
                        break;
                    case 32:
                        zoneId = "Canada/Pacific";
                        break;
                    case 33:
                        zoneId = "US/Alaska";
                        break;
                    case 34:
                        zoneId = "Pacific/Marquesas";
                        break;
                    case 35:
                        zoneId = "US/Hawaii";
                        break;
                    case 36:
                        zoneId = "Pacific/Midway";
                        break;
                }

// This will get the selected time zone based on the user selection.
                Calendar newTime = new GregorianCalendar(TimeZone.getTimeZone(zoneId));
                // Sets the calendar to the present instant, so get() returns that instant's fields
                // in the chosen zone. At 12:00 UTC, Asia/Kolkata (UTC+5:30) yields HOUR 5, MINUTE
                // 30 and PM.
                newTime.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
                hour = newTime.get(Calendar.HOUR) == 0 ? 12 : newTime.get(Calendar.HOUR);
                minute = newTime.get(Calendar.MINUTE);
                second = newTime.get(Calendar.SECOND);
                day = newTime.get(Calendar.DAY_OF_MONTH);
                month = newTime.get(Calendar.MONTH);
                year = newTime.get(Calendar.YEAR);
                // This starting value is always replaced by one of the two branches below.
                String mytime = "+";
                //custom text of the selected time zone
                if (newTime.get(Calendar.AM_PM) == Calendar.AM) {
                    mytime = String.format(getResources().getString(R.string.local_time_is), zoneId, hour, minute, second, "AM");
                }
                if (newTime.get(Calendar.AM_PM) == Calendar.PM) {
                    mytime = String.format(getResources().getString(R.string.local_time_is), zoneId, hour, minute, second, "PM");
                }
                timeView.setText(mytime);
                if (newTime.get(Calendar.AM_PM) == Calendar.AM) {
                    mytime = String.format(getResources().getString(R.string.clock_face), hour, minute, second, "AM", day, month + 1, year);
                }
                if (newTime.get(Calendar.AM_PM) == Calendar.PM) {
                    mytime = String.format(getResources().getString(R.string.clock_face), hour, minute, second, "PM", day, month + 1, year);
                }
                clockView.setText(mytime);
                // The header is filled from the head_title format with the tapped row's text and
                // its position.
                headerView.setText(String.format(getResources().getString(R.string.head_title), lv.getItemAtPosition(position).toString(), position));


            }
        });


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_world_clock_zones, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        switch (id) {
            case R.id.action_settings:
                // Acts only after a row has set zoneId; before that, the click is still consumed
                // but nothing changes.
                if (zoneId.length() > 0) {
                    Toast.makeText(getApplicationContext(), zoneId, Toast.LENGTH_SHORT).show();
                    // The views are looked up again because the references taken in onCreate were
                    // local to that method.
                    TextView timeView = findViewById(R.id.textView5);
                    TextView clockView = findViewById(R.id.textView6);
                    Calendar newTime = new GregorianCalendar(TimeZone.getTimeZone(zoneId));
                    // Repeats the listener's calculation against the current instant, so choosing
                    // this item refreshes the time shown for the last picked zone.
                    newTime.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
                    hour = newTime.get(Calendar.HOUR) == 0 ? 12 : newTime.get(Calendar.HOUR);
                    minute = newTime.get(Calendar.MINUTE);
                    second = newTime.get(Calendar.SECOND);
                    day = newTime.get(Calendar.DAY_OF_MONTH);
                    month = newTime.get(Calendar.MONTH);
                    year = newTime.get(Calendar.YEAR);
                    String mytime = "";
                    if (newTime.get(Calendar.AM_PM) == Calendar.AM) {
                        mytime = String.format(getResources().getString(R.string.local_time_is), zoneId, hour, minute, second, "AM");
                    }
                    if (newTime.get(Calendar.AM_PM) == Calendar.PM) {
                        mytime = String.format(getResources().getString(R.string.local_time_is), zoneId, hour, minute, second, "PM");
                    }
                    timeView.setText(mytime);
                    if (newTime.get(Calendar.AM_PM) == Calendar.AM) {
                        mytime = String.format(getResources().getString(R.string.clock_face), hour, minute, second, "AM", day, month + 1, year);
                    }
                    if (newTime.get(Calendar.AM_PM) == Calendar.PM) {
                        mytime = String.format(getResources().getString(R.string.clock_face), hour, minute, second, "PM", day, month + 1, year);
                    }
                    clockView.setText(mytime);
                }
                // Reports the click as handled whether or not a zone was set.
                return true;
            default:
                // Every other item, including the up arrow enabled in onCreate, is left to the
                // superclass.
                return super.onOptionsItemSelected(item);
        }
    }
}
