// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.plugin.location;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/** The bubble over a map marker: its title and snippet. */
public class AmapInfoWindowAdapter implements AMap.InfoWindowAdapter {
    private final Context context;

    public AmapInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        TextView text = new TextView(context);
        text.setBackgroundColor(Color.WHITE);
        text.setTextColor(Color.BLACK);
        text.setPadding(16, 12, 16, 12);
        String title = marker.getTitle();
        String snippet = marker.getSnippet();
        text.setText(TextUtils.isEmpty(snippet) ? title : title + "\n" + snippet);
        return text;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
