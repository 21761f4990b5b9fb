/*
 * Lets the user pick a region and then a place in it, and shows the current time there in two text
 * views. onCreate shows a region dialog that cannot be cancelled and fills the views with the
 * device's local time. Picking a region calls loadPlaces, which fills the list, and tapping a
 * place converts the present instant into that place's zone. Shared fields hold the last computed
 * date parts and timeText, which after a tap keeps the zone id so the menu refresh can compute it
 * again.
 */
package brabedex.mamritat.mushikha.mrityur.world_time_clock;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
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

import brabedex.mamritat.mushikha.mrityur.fluid_requirement.World_time_zone_map;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class world_clock_module1 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Order must match the case numbers in loadPlaces: index 0 is Asia and 12 is
        // Antarctica/Arctic.
        final String[] t_zones = {"Asia", "Africa", "America", "Atlantic", "Australia",
                "Brazil", "Canada", "Europe", "Indian", "Pacific", "US", "UTC/GMT/Zulu",
                "Antarctica/Arctic"};

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_world_clock_module1);

        Toast.makeText(getApplicationContext(), "\nPlease scroll and select a Time Zone.\n", Toast.LENGTH_SHORT).show();

        final TextView headerView = findViewById(R.id.textView2);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select a Time-Zone:");
        builder.setIcon(R.drawable.ic_action_name3);
        // Back presses and outside taps do not close the dialog, so the user must pick a region,
        // open help or close the screen.
        builder.setCancelable(false);
        builder.setItems(t_zones, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // The index is passed along with the region name, and the same index drives the
                // switch in loadPlaces.
                headerView.setText(String.format(getResources().getString(R.string.head_title), t_zones[item], item));
                loadPlaces(item);
            }
        });
        builder.setPositiveButton("HELP!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // Like any dialog button, this dismisses the region dialog, so when the user comes
                // back from the map no region list has been loaded.
                startActivity(new Intent(getApplicationContext(), World_time_zone_map.class));

            }
        });
        builder.setNegativeButton("Close module", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // Ends this activity without a region being chosen.
                finish();

            }
        });
        AlertDialog alert = builder.create();
        alert.show();


        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Choose a zone,click on place from list and see the current Local time in that place!", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Show the device's current local time until a zone is chosen.
        TextView timeView = findViewById(R.id.textView);
        TextView clockView = findViewById(R.id.textView3);
        // Calendar.getInstance uses the default zone and the current instant, so these are the
        // device's own clock values.
        Calendar localTime = Calendar.getInstance();
        // HOUR is the 12-hour field, 0 to 11; 0 is shown as 12, so 12:30 PM reads as 12:30 PM.
        hour = localTime.get(Calendar.HOUR) == 0 ? 12 : localTime.get(Calendar.HOUR);
        minute = localTime.get(Calendar.MINUTE);
        second = localTime.get(Calendar.SECOND);
        day = localTime.get(Calendar.DAY_OF_MONTH);
        // MONTH is zero-based, which is why each format below passes month + 1; March is 2 and
        // prints as 3.
        month = localTime.get(Calendar.MONTH);
        year = localTime.get(Calendar.YEAR);


        // AM_PM is either AM or PM; the paired ifs cover both values.
        if (localTime.get(Calendar.AM_PM) == Calendar.AM) {
            // local_time_is gets a label, then hour, minute, second and the AM/PM marker;
            // "Current" fills the slot that a zone id fills after a tap.
            timeText = String.format(getResources().getString(R.string.local_time_is), "Current", hour, minute, second, "AM");
        }
        if (localTime.get(Calendar.AM_PM) == Calendar.PM) {
            timeText = String.format(getResources().getString(R.string.local_time_is), "Current", hour, minute, second, "PM");
        }
        timeView.setText(timeText);
        if (localTime.get(Calendar.AM_PM) == Calendar.AM) {
            // clock_face gets the time parts and the marker, then day, month + 1 and year; 9:05:07
            // AM on the 3rd of March passes 9, 5, 7, "AM", 3, 3 and the year.
            timeText = String.format(getResources().getString(R.string.clock_face), hour, minute, second, "AM", day, month + 1, year);
        }
        if (localTime.get(Calendar.AM_PM) == Calendar.PM) {
            timeText = String.format(getResources().getString(R.string.clock_face), hour, minute, second, "PM", day, month + 1, year);
        }
        clockView.setText(timeText);

        // Leaves a single space, so timeText.length() is 1 and the menu refresh check passes even
        // before any place is tapped.
        timeText = " ";

    }

    /**
     * Written by onCreate, the list click handler and the refresh action; each of them sets all
     * six before formatting.
     */
    int hour;
    int minute;
    int second;
    int day;
    int month;
    int year;
    /**
     * Holds formatted text while the views are being filled, then a zone id after a tap, or a
     * single space before any tap.
     */
    String timeText;

    /**
     * region is the index from the dialog; any value outside 0 to 12 shows the Asia list. Each
     * call replaces both the list contents and the click listener.
     */
    public void loadPlaces(int region) {

        // Looked up on each call; the final locals are captured by the click listener set below.
        final ListView lv = findViewById(R.id.listView);
        final TextView timeView = findViewById(R.id.textView);
        final TextView clockView = findViewById(R.id.textView3);
        // A raw ArrayAdapter over a string array, so getItemAtPosition returns the String itself
        // and toString gives the list text.
        ArrayAdapter adapter;
        switch (region) {
            case 0:
                adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, getResources().getStringArray(R.array.asia));
                break;

            case 1:
                adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, getResources().getStringArray(R.array.abrica));
                break;

            case 2:
                adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, getResources().getStringArray(R.array.america));
                break;

            case 3:
                adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, getResources().getStringArray(R.array.atlantic));
                break;

            case 4:
                adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, getResources().getStringArray(R.array.australia));
                break;

            case 5:
                adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, getResources().getStringArray(R.array.brazil));
                break;

            case 6:
                adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, getResources().getStringArray(R.array.canada));
                break;

            case 7:
                adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, getResources().getStringArray(R.array.europe));
                break;

            case 8:
                adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, getResources().getStringArray(R.array.indian));
                break;

            case 9:
                adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, getResources().getStringArray(R.array.pacific));
                break;

            case 10:
                adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, getResources().getStringArray(R.array.us));
                break;
            case 11:
                adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, getResources().getStringArray(R.array.utc));
                break;
            case 12:
                adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, getResources().getStringArray(R.array.antartica));
                break;
            // Reached only for an index outside 0 to 12, which the 13-entry dialog does not
            // produce.
            default:
                adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, getResources().getStringArray(R.array.asia));
                break;
        }
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The list text is used directly as a TimeZone id; getTimeZone returns GMT for an
                // id it does not recognize, so the array entries need to be valid ids for the
                // shown time to be right.
                Calendar newTime = new GregorianCalendar(TimeZone.getTimeZone(lv.getItemAtPosition(position).toString()));
                // The calendar is built in the chosen zone and then set to the current instant, so
                // its fields read as wall-clock values there; 14:30 UTC in a zone at UTC+9 gives
                // HOUR 11 and PM, shown as 11:30 PM.
                newTime.setTimeInMillis(Calendar.getInstance().getTimeInMillis());

                hour = newTime.get(Calendar.HOUR) == 0 ? 12 : newTime.get(Calendar.HOUR);
                minute = newTime.get(Calendar.MINUTE);
                second = newTime.get(Calendar.SECOND);
                day = newTime.get(Calendar.DAY_OF_MONTH);
                month = newTime.get(Calendar.MONTH);
                year = newTime.get(Calendar.YEAR);

                if (newTime.get(Calendar.AM_PM) == Calendar.AM) {
                    timeText = String.format(getResources().getString(R.string.local_time_is), lv.getItemAtPosition(position).toString(), hour, minute, second, "AM");
                }
                if (newTime.get(Calendar.AM_PM) == Calendar.PM) {
                    timeText = String.format(getResources().getString(R.string.local_time_is), lv.getItemAtPosition(position).toString(), hour, minute, second, "PM");
                }
                timeView.setText(timeText);
                if (newTime.get(Calendar.AM_PM) == Calendar.AM) {
                    timeText = String.format(getResources().getString(R.string.clock_face), hour, minute, second, "AM", day, month + 1, year);
                }
                if (newTime.get(Calendar.AM_PM) == Calendar.PM) {
                    timeText = String.format(getResources().getString(R.string.clock_face), hour, minute, second, "PM", day, month + 1, year);
                }
                clockView.setText(timeText);

                // Remember the chosen zone id for the refresh menu action.
                timeText = lv.getItemAtPosition(position).toString();
            }

        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_world_clock_zones, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        // Before any tap timeText is a single space, so this check passes, getTimeZone falls back
        // to GMT and the views show GMT time under a blank label.
        if (timeText.length() > 0) {
            switch (id) {
                case R.id.action_settings:
                    // Refresh the displayed time for the last chosen zone.
                    Toast.makeText(getApplicationContext(), timeText, Toast.LENGTH_SHORT).show();

                    // Formatting goes into this local, so timeText keeps the zone id for the next
                    // refresh.
                    String clockText = "";

                    TextView timeView = findViewById(R.id.textView);
                    TextView clockView = findViewById(R.id.textView3);
                    // Same conversion as the list click handler, using the stored id instead of a
                    // list item.
                    Calendar newTime = new GregorianCalendar(TimeZone.getTimeZone(timeText));
                    newTime.setTimeInMillis(Calendar.getInstance().getTimeInMillis());

                    hour = newTime.get(Calendar.HOUR) == 0 ? 12 : newTime.get(Calendar.HOUR);
                    minute = newTime.get(Calendar.MINUTE);
                    second = newTime.get(Calendar.SECOND);
                    day = newTime.get(Calendar.DAY_OF_MONTH);
                    month = newTime.get(Calendar.MONTH);
                    year = newTime.get(Calendar.YEAR);

                    if (newTime.get(Calendar.AM_PM) == Calendar.AM) {
                        clockText = String.format(getResources().getString(R.string.local_time_is), timeText, hour, minute, second, "AM");
                    }
                    if (newTime.get(Calendar.AM_PM) == Calendar.PM) {
                        clockText = String.format(getResources().getString(R.string.local_time_is), timeText, hour, minute, second, "PM");
                    }
                    timeView.setText(clockText);
                    if (newTime.get(Calendar.AM_PM) == Calendar.AM) {
                        clockText = String.format(getResources().getString(R.string.clock_face), hour, minute, second, "AM", day, month + 1, year);
                    }
                    if (newTime.get(Calendar.AM_PM) == Calendar.PM) {
                        clockText = String.format(getResources().getString(R.string.clock_face), hour, minute, second, "PM", day, month + 1, year);
                    }
                    clockView.setText(clockText);

                    break;

                default:
                    // Other items, including Home/Up, reach the superclass only when timeText is
                    // not empty.
                    return super.onOptionsItemSelected(item);
            }
        }
        // Reached after a refresh, or at once when timeText is empty, so the click counts as
        // handled in both cases.
        return true;
    }
}
