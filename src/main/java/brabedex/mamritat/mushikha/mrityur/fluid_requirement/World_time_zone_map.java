/*
 * Shows a page bundled in the app's assets inside a WebView that is set up for pinch zooming, and
 * gives an action-bar menu that opens the other clock screens. onCreate configures the WebView's
 * zoom, debugging and client before it loads the page. The menu is changed when it is created: the
 * entry for this screen is disabled and the settings entry is hidden. The handler then starts the
 * matching activity for each remaining entry.
 */
package brabedex.mamritat.mushikha.mrityur.fluid_requirement;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import brabedex.mamritat.mushikha.mrityur.world_time_clock.user_guide;
import brabedex.mamritat.mushikha.mrityur.world_time_clock.world_clock_module1;
import brabedex.mamritat.mushikha.mrityur.world_time_clock.world_clock_module3;

public class World_time_zone_map extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_world_time_zone_map);
        WebView webView = findViewById(R.id.Webu);
        WebSettings webSet = webView.getSettings();
        // Built-in zoom together with a wide viewport lets the page lay itself out at its own
        // width and be pinched to scale, which is what the toast tells the user to do.
        webSet.setBuiltInZoomControls(true);
        webSet.setUseWideViewPort(true);
        Toast.makeText(getApplicationContext(),"Use pinch zoom for viewing!",Toast.LENGTH_SHORT).show();
        // setDisplayZoomControls exists only from API 11, so it sits behind the SDK check; older
        // devices get the built-in zoom without the on-screen buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSet.setDisplayZoomControls(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is static and was added in API 19, and it applies to
            // every WebView in the process, not only this one.
            WebView.setWebContentsDebuggingEnabled(false);
        }
// A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs to
// another app.
webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("file:///android_asset/tzx.iht");
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // action_a4 leads back to this same screen, so it is disabled here, and action_settings,
        // whose handler calls System.exit, is hidden.
        MenuItem item = menu.findItem(R.id.action_a4);
        item.setEnabled(false);
        MenuItem item1 = menu.findItem(R.id.action_settings);
        item1.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Each case starts its screen on top of this one without finishing it, then breaks to the
        // superclass call, whose result is returned.
        switch (id){
            case R.id.action_a1:{
                Intent intent = new Intent(this, world_clock_module1.class);
                startActivity(intent);

                break;}
            case R.id.action_a2:
            {Intent intent = new Intent(this, world_clock_module2.class);
                startActivity(intent);

                break;}
            case R.id.action_a3:
            {Intent intent = new Intent(this, world_clock_module3.class);
                startActivity(intent);

                break;}

            case R.id.action_a4:
            {Intent intent = new Intent(this, World_time_zone_map.class);
                startActivity(intent);

                break;}
            case R.id.action_settings:
            {System.exit(0);

                return true;}

            case R.id.action_a5:
            {Intent intent = new Intent(this, user_guide.class);
                startActivity(intent);

                break;}
        }


        return super.onOptionsItemSelected(item);
    }


}
