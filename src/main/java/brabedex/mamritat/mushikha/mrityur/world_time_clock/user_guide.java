/*
 * Shows a page bundled with the app's assets in a WebView and offers an action-bar menu that jumps
 * to the other clock screens. onCreate sets the zoom and layout options before loading the page.
 * The menu hides or disables two entries from the shared menu resource and sends the rest to
 * activities.
 */
package brabedex.mamritat.mushikha.mrityur.world_time_clock;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import brabedex.mamritat.mushikha.mrityur.fluid_requirement.World_time_zone_map;
import brabedex.mamritat.mushikha.mrityur.fluid_requirement.world_clock_module2;

public class user_guide extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_world_time_zone_map);
        WebView webView = findViewById(R.id.Webu);

        WebSettings webSet = webView.getSettings();
        webSet.setBuiltInZoomControls(true);
        // With wide viewport off, the page lays out to the WebView's own width, and overview mode
        // starts it zoomed out to fit.
        webSet.setUseWideViewPort(false);
        webSet.setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Pinch zoom stays on through setBuiltInZoomControls, but the on-screen zoom buttons
            // are hidden; the version check guards a method added in Honeycomb.
            webSet.setDisplayZoomControls(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
            webSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
        // browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("file:///android_asset/u_ga.iht");

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem item = menu.findItem(R.id.action_a5);
        // The a5 entry stays in the menu but cannot be tapped, and settings is hidden, though
        // onOptionsItemSelected still handles it.
        item.setEnabled(false);
        MenuItem item2 = menu.findItem(R.id.action_settings);
        item2.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        Intent intent;
        switch (id)
        {
            case R.id.action_settings:
                // Ends the whole process, not just this activity.
                System.exit(0);
                return true;
            case R.id.action_a1:
                intent = new Intent(this, world_clock_module1.class);
                startActivity(intent);
                break;

            case R.id.action_a2:
                intent = new Intent(this, world_clock_module2.class);
                startActivity(intent);
                break;
            case R.id.action_a3:
                intent = new Intent(this, world_clock_module3.class);
                startActivity(intent);
                break;

            case R.id.action_a4:
                intent = new Intent(this, World_time_zone_map.class);
                startActivity(intent);
                break;

        }

        // The launch cases break out of the switch, so every item, including Home/Up, also reaches
        // the superclass.
        return super.onOptionsItemSelected(item);
    }


}
