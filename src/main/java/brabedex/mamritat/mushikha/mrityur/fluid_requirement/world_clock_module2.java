/*
 * Shows the device's current date and time, then lets the user pick a region group from a dialog
 * and a place from a list to see the time there. onCreate fills both text views from the local
 * clock and opens a dialog that cannot be cancelled. Choosing a group calls loadPlaces, which
 * fills the ListView and installs a click handler. That handler maps the group and row to a
 * time-zone ID kept in zoneId and redraws the views. The time fields and zoneId are shared state
 * that every refresh overwrites, and the options menu reuses zoneId to redraw the clock for the
 * last place. onStart and onStop bracket an App Indexing view between a GoogleApiClient connect
 * and disconnect.
 */
package brabedex.mamritat.mushikha.mrityur.fluid_requirement;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Shows the current time in a place picked from lists of time zones.
 */
public class world_clock_module2 extends AppCompatActivity {
    /**
     * Holds formatted display text while onCreate runs, and after that the time-zone ID of the
     * last picked place. It is set to empty at the end of onCreate, and the options menu checks
     * its length to tell whether any place has been chosen yet.
     */
    String zoneId;
    /**
     * Parts of the most recently shown time, overwritten on every refresh; hour is on a 12-hour
     * scale from 1 to 12.
     */
    int hour,minute,second;
    /**
     * month keeps Calendar's zero-based value, so every display adds one to it.
     */
    int year,month,day;
    /**
     * App Indexing client, built in onCreate, connected in onStart and disconnected in onStop, so
     * it must exist before the first onStart.
     */
    private GoogleApiClient client;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_world_clock_module2);


        // Dialog entries whose index is passed to loadPlaces: indexes 0, 1 and 2 must stay aligned
        // with the string arrays chosen there, and index 3 opens the map screen.
        final String[] t_zones = {
                "Places running ahead of GMT+hours Asia,Africa,Middle east,Australia",
                "Places running behind GMT-hours America, Pacific",
                "Places on GMT+0 like London, Zulu",
                "Help"};

    // The banner is loaded once per creation, with a default ad request tagged with a
    // request-agent string.
    AdView adView = findViewById(R.id.adView);
    AdRequest adRequest =  new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        adView.loadAd(adRequest);
        final TextView headerView = findViewById(R.id.textView2);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Because the dialog is not cancellable, back or an outside touch does not dismiss it, so
        // the user must either pick a group or leave the screen through the negative button, which
        // finishes the activity.
        builder.setTitle("Choose the place :")
                .setIcon(R.drawable.ic_action_name3)
                .setCancelable(false)
                .setItems(t_zones, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        // The header format receives both the chosen label and its index, and
                        // loadPlaces then gets the same index.
                        headerView.setText(String.format(getResources().getString(R.string.head_title),t_zones[item],item));
                        loadPlaces(item);
                    }})
                .setNegativeButton("Close module", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        finish();
                    }});
        // show returns at once, so the local-time display below is filled in while the dialog is
        // still open over it.
        AlertDialog alert = builder.create();
        alert.show();
        TextView timeView = findViewById(R.id.textView);
        TextView clockView = findViewById(R.id.textView3);
        Calendar localTime = Calendar.getInstance();
        // Calendar.HOUR runs from 0 to 11, so noon and midnight read as 0 and are shown as 12. For
        // example, 00:30 is shown as 12:30 AM and 12:05 as 12:05 PM.
        hour = localTime.get(Calendar.HOUR) == 0 ? 12 : localTime.get(Calendar.HOUR);minute=localTime.get(Calendar.MINUTE);second=localTime.get(Calendar.SECOND);
        day=localTime.get(Calendar.DATE);month=localTime.get(Calendar.MONTH);year=localTime.get(Calendar.YEAR);

        // AM_PM is always either AM or PM, so exactly one line of each pair runs and zoneId always
        // holds text before it is shown.
        if (localTime.get(Calendar.AM_PM) == Calendar.AM) {zoneId = String.format(getResources().getString(R.string.local_time_is), "Current", hour, minute, second,"AM");}
        if (localTime.get(Calendar.AM_PM) == Calendar.PM) {zoneId = String.format(getResources().getString(R.string.local_time_is), "Current", hour, minute, second,"PM");}
        timeView.setText(zoneId);
        // Calendar.MONTH counts from zero, so March, stored as 2, is printed as 3.
        if (localTime.get(Calendar.AM_PM) == Calendar.AM) {zoneId = String.format(getResources().getString(R.string.clock_face), hour, minute, second,"AM",day,(month+1),year);}
        if (localTime.get(Calendar.AM_PM) == Calendar.PM) {zoneId = String.format(getResources().getString(R.string.clock_face), hour, minute, second,"PM",day,(month+1),year);}
        clockView.setText(zoneId);
        // Clearing zoneId after the local display marks that no place has been picked yet, which
        // keeps the options menu handler from acting until the list is used.
        zoneId="";

        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * Fills the list for a dialog choice and installs a click listener that turns the clicked row
     * into a zone ID and redraws both text views. The listener captures choice, and setting a new
     * one replaces the old, so each call binds clicks to the latest group. Choice 3 also starts
     * the map screen while loading the same array as choice 2, and any other value falls back to
     * that array.
     */
    public void loadPlaces(final int choice){
        // The views are looked up here and captured as finals, because the anonymous listener
        // below needs them on every click.
        final ListView lv = findViewById(R.id.listView);
        final TextView timeView = findViewById(R.id.textView);
        final TextView clockView = findViewById(R.id.textView3);
        final ArrayAdapter<String> adapter;
        switch (choice){
            case 0:
                adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,android.R.id.text1,getResources().getStringArray(R.array.gmt_plus));
                break;
            case 1:
                adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,android.R.id.text1,getResources().getStringArray(R.array.gmt_hours));
                break;
            case 2:
                adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,android.R.id.text1,getResources().getStringArray(R.array.utc));
                break;
            case 3:
                adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,android.R.id.text1,getResources().getStringArray(R.array.utc));
                // The map activity opens on top of this one, so this screen, with its freshly
                // filled list, is still there when the user comes back.
                Intent intent = new Intent(getApplicationContext(), World_time_zone_map.class);
                startActivity(intent);
                break;
            default:
                adapter= new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,android.R.id.text1,getResources().getStringArray(R.array.utc));
                break;
        }

        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // Groups 0 and 1 map row positions to IDs by hand, so the order of these cases
                 // must match the order of entries in the gmt_plus and gmt_hours arrays. A
                 // position with no case leaves zoneId holding the previous pick.
                 switch (choice) {
                case 0:
                    switch (position) {
                        case 0: zoneId = "Europe/Berlin";
                            break;
                        case 1:
                            zoneId="Europe/Belgrade";
                            break;
                        case 2:
                            zoneId="Europe/Madrid";
                            break;
                        case 3:
                            zoneId="Europe/Warsaw";
                            break;
                        case 4:
                            zoneId="Africa/Algiers";
                            break;
                        case 5:
                            zoneId="Africa/Windhoek";
                            break;
                        case 6:
                            zoneId="Asia/Amman";
                            break;
                        case 7:
                            zoneId="Europe/Athens";
                            break;
                        case 8:zoneId="Asia/Beirut";
                            break;
                        case 9:zoneId="Egypt";
                            break;
                        case 10:
                            zoneId="Asia/Damascus";
                            break;
                        case 11:
                            zoneId="Africa/Harare";
                            break;
                        case 12:
                            zoneId="Europe/Helsinki";
                            break;
                        case 13:
                            zoneId="Europe/Minsk";
                            break;
                        case 14:
                            zoneId="Asia/Baghdad";
                            break;
                        case 15:
                            zoneId="Asia/Kuwait";
                            break;
                        case 16:
                            zoneId="Europe/Moscow";
                            break;
                        case 17:
                            zoneId="Africa/Nairobi";
                            break;
                        case 18:
                            zoneId="Asia/Tehran";
                            break;
                        case 19:
                            zoneId="Asia/Baku";
                            break;
                        case 20:
                            zoneId="Asia/Baku";
                            break;
                        case 21:
                            zoneId="Indian/Reunion";
                            break;
                        case 22:
                            zoneId="Asia/Tbilisi";
                            break;
                        case 23:
                            zoneId="Asia/Yerevan";
                            break;
                        case 24:
                            zoneId="Asia/Kabul";
                            break;
                        case 25:
                            zoneId="Asia/Yekaterinburg";
                            break;
                        case 26:
                            zoneId="Indian/Maldives";
                            break;
                        case 27:
                            zoneId="Asia/Tashkent";
                            break;
                        case 28:
                            zoneId="Asia/Kolkata";
                            break;
                        case 29:
                            zoneId="Asia/Colombo";
                            break;
                        case 30:
                            zoneId="Asia/Kathmandu";
                            break;
                        case 31:
                            zoneId="Asia/Dhaka";
                            break;
                        case 32:
                            zoneId="Asia/Dhaka";
                            break;
                        case 33:
                            zoneId="Asia/Novosibirsk";
                            break;
                        case 34:
                            zoneId="Asia/Rangoon";
                            break;
                        case 35:
                            zoneId="Asia/Bangkok";
                            break;
                        case 36:
                            zoneId="Asia/Bangkok";
                            break;
                        case 37:
                            zoneId="Hongkong";
                            break;
                        case 38:
                            zoneId="Asia/Irkutsk";
                            break;
                        case 39:
                            zoneId="Singapore";
                            break;
                        case 40:
                            zoneId="Australia/Perth";
                            break;
                        case 41:
                            zoneId="Asia/Taipei";
                            break;
                        case 42:
                            zoneId="Australia/West";
                            break;
                        case 43:
                            zoneId="Asia/Tokyo";
                            break;
                        case 44:
                            zoneId="Asia/Seoul";
                            break;
                        case 45:
                            zoneId="Asia/Yakutsk";
                            break;
                        case 46:
                            zoneId="Australia/Adelaide";
                            break;
                        case 47:
                            zoneId="Australia/Darwin";
                            break;
                        case 48:
                            zoneId="Australia/Brisbane";
                            break;
                        case 49:
                            zoneId="Australia/Sydney";
                            break;
                        case 50:
                            zoneId="Pacific/Guam";
                            break;
                        case 51:
                            zoneId="Australia/Hobart";
                            break;
                        case 52:
                            zoneId="Asia/Vladivostok";
                            break;
                        case 53:
                            zoneId="Asia/Magadan";
                            break;
                        case 54:
                            zoneId="Pacific/Ponape";
                            break;
                        case 55:
                            zoneId="Asia/Kamchatka";
                            break;
                        case 56:
                            zoneId="Pacific/Fiji";
                            break;
                        case 57:
                            zoneId="Pacific/Apia";
                            break;
                        case 58:
                            zoneId="Pacific/Kiritimati";
                            break;
                    }
                    break;
                case 1:
                    switch (position) {
                        case 0:
                            zoneId="Pacific/Midway";
                            break;
                        case 1:
                            zoneId="Pacific/Midway";
                            break;
                        case 2:
                            zoneId="Pacific/Tahiti";
                            break;
                        case 3:
                            zoneId="US/Alaska";
                            break;
                        case 4:
                            zoneId="Mexico/BajaNorte";
                            break;
                        case 5:
                            zoneId="US/Pacific";
                            break;
                        case 6:
                            zoneId="US/Arizona";
                            break;
                        case 7:
                            zoneId="America/Chihuahua";
                            break;
                        case 8:
                            zoneId="Canada/Mountain";
                            break;
                        case 9:
                            zoneId="US/Central";
                            break;
                        case 10:
                            zoneId="US/Central";
                            break;
                        case 11:
                            zoneId="America/Mexico_City";
                            break;
                        case 12:
                            zoneId="Canada/Saskatchewan";
                            break;
                        case 13:
                            zoneId="America/Lima";
                            break;
                        case 14:
                            zoneId="Canada/Eastern";
                            break;
                        case 15:
                            zoneId="US/East-Indiana";
                            break;
                        case 16:
                            zoneId="America/Caracas";
                            break;
                        case 17:
                            zoneId="America/Asuncion";
                            break;
                        case 18:
                            zoneId="Canada/Atlantic";
                            break;
                        case 19:
                            zoneId="America/Cuiaba";
                            break;
                        case 20:
                            zoneId="America/Argentina/San_Juan";
                            break;
                        case 21:
                            zoneId="America/Santiago";
                            break;
                        case 22:
                            zoneId="Canada/Newfoundland";
                            break;
                        case 23:
                            zoneId="America/Argentina/San_Juan";
                            break;
                        case 24:
                            zoneId="America/Argentina/Buenos_Aires";
                            break;
                        case 25:
                            zoneId="America/Fortaleza";
                            break;
                        case 26:
                            zoneId="America/Fortaleza";
                            break;
                        case 27:
                            zoneId="America/Montevideo";
                            break;
                        case 28:
                            zoneId="Atlantic/South_Georgia";
                            break;
                        case 29:
                            zoneId="Atlantic/South_Georgia";
                            break;
                        case 30:
                            zoneId="Atlantic/Azores";
                            break;
                        case 31:
                            zoneId="Atlantic/Cape_Verde";
                            break;
                        case 32:
                            zoneId="Africa/Casablanca";
                            break;
                        case 33:
                            zoneId="UTC";
                            break;
                        case 34:
                            zoneId="Europe/London";
                            break;
                        case 35:
                            zoneId="Atlantic/Reykjavik";
                            break;
                    }
                    break;
                case 2:
                    // For groups 2 and 3 the row text itself is used as the ID, so those array
                    // entries must be IDs that TimeZone recognises.
                    zoneId = lv.getItemAtPosition(position).toString();
                    break;
                case 3:
                    zoneId = lv.getItemAtPosition(position).toString();
                    break;
                default:
                    break;
            }
                // TimeZone.getTimeZone returns GMT for an ID it does not recognise rather than
                // failing, so a mismatched entry shows GMT time under the clicked place's label.
                // The calendar is then set to the current instant so that its fields read in the
                // picked zone. For example, at 14:00 UTC, Asia/Tokyo gives hour 11 and PM.
                Calendar newTime = new GregorianCalendar(TimeZone.getTimeZone(zoneId));
                newTime.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
                // This is the same 12-hour conversion as in onCreate, and DAY_OF_MONTH gives the
                // same value as the DATE field used there.
                hour = newTime.get(Calendar.HOUR) == 0 ? 12 : newTime.get(Calendar.HOUR); minute = newTime.get(Calendar.MINUTE);
                second = newTime.get(Calendar.SECOND);day = newTime.get(Calendar.DAY_OF_MONTH); month = newTime.get(Calendar.MONTH);year = newTime.get(Calendar.YEAR);
                String clockText = "";
                // The first view names the place with the clicked row's text, not the zone ID,
                // while the menu refresh below shows the ID itself.
                if (newTime.get(Calendar.AM_PM) == Calendar.AM) {clockText = String.format(getResources().getString(R.string.local_time_is), lv.getItemAtPosition(position).toString(), hour, minute, second,"AM");}
                if (newTime.get(Calendar.AM_PM) == Calendar.PM) {clockText = String.format(getResources().getString(R.string.local_time_is),lv.getItemAtPosition(position).toString(), hour, minute, second,"PM");}
                timeView.setText(clockText);
                // The second view gets the clock-face format with the 12-hour time, the AM/PM
                // marker and the day, one-based month and year.
                if (newTime.get(Calendar.AM_PM) == Calendar.AM) {clockText = String.format(getResources().getString(R.string.clock_face), hour, minute, second,"AM",day,(month+1),year);}
                if (newTime.get(Calendar.AM_PM) == Calendar.PM) {clockText = String.format(getResources().getString(R.string.clock_face), hour, minute, second,"PM",day,(month+1),year);}
                clockView.setText(clockText);
            }

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates this screen's own menu; the handler below acts only on action_settings.
        getMenuInflater().inflate(R.menu.menu_world_clock_zones, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Until a place has been picked, zoneId is empty and every menu item is consumed by
        // returning true without doing anything.
        if (zoneId.length() > 0) {
            int id = item.getItemId();
            // action_settings redraws both views for the stored zone and shows the zone ID in a
            // toast and as the place name; other items go to the superclass.
            if (id == R.id.action_settings) {
                Toast.makeText(getApplicationContext(), zoneId, Toast.LENGTH_SHORT).show();
                TextView timeView = findViewById(R.id.textView);
                TextView clockView = findViewById(R.id.textView3);
                // The time is taken from the current instant each time, so choosing the item again
                // advances the clock shown at the last list click.
                Calendar newTime = new GregorianCalendar(TimeZone.getTimeZone(zoneId));
                newTime.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
                hour = newTime.get(Calendar.HOUR) == 0 ? 12 : newTime.get(Calendar.HOUR); minute = newTime.get(Calendar.MINUTE); second = newTime.get(Calendar.SECOND);
                day = newTime.get(Calendar.DAY_OF_MONTH);month = newTime.get(Calendar.MONTH);year = newTime.get(Calendar.YEAR);

                String clockText = "";
                if (newTime.get(Calendar.AM_PM) == Calendar.AM) {clockText = String.format(getResources().getString(R.string.local_time_is), zoneId, hour, minute, second,"AM");}
                if (newTime.get(Calendar.AM_PM) == Calendar.PM) {clockText = String.format(getResources().getString(R.string.local_time_is), zoneId, hour, minute, second,"PM");}
                timeView.setText(clockText);
                if (newTime.get(Calendar.AM_PM) == Calendar.AM) {clockText = String.format(getResources().getString(R.string.clock_face), hour, minute, second,"AM",day,(month+1),year);}
                if (newTime.get(Calendar.AM_PM) == Calendar.PM) {clockText = String.format(getResources().getString(R.string.clock_face), hour, minute, second,"PM",day,(month+1),year);}
                clockView.setText(clockText);
                return true;
            }
                return super.onOptionsItemSelected(item);


        }

            // Reached only when zoneId is empty, which means no list row has been clicked since
            // onCreate.
            return true;
    }


    @Override
    public void onStart() {
        super.onStart();
        client.connect();
        // The client is connected before the view action starts, and onStop ends an action built
        // with identical arguments so that the two calls match.
        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "world_clock_module2 Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://brabedex.mamritat.mushikha.mrityur.fluid_requirement/http/host/path")
        );
        AppIndex.AppIndexApi.start(client, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();

        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "world_clock_module2 Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://brabedex.mamritat.mushikha.mrityur.fluid_requirement/http/host/path")
        );
        // The view is ended before the client is disconnected, so that end still runs on a
        // connected client.
        AppIndex.AppIndexApi.end(client, viewAction);
        client.disconnect();
    }
}
