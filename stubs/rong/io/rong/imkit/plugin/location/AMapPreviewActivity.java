// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.plugin.location;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import io.rong.message.LocationMessage;

/** Shows the place of a location message ("location" extra) as text; map rendering is not available. */
public class AMapPreviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocationMessage location = getIntent().getParcelableExtra("location");
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        text.setText(location == null ? "" : location.getPoi() + "\n" + location.getLat() + ", " + location.getLng());
        setContentView(text);
    }
}
