/*
 * Displays a location received in a chat message as a marked point with its place name, and offers
 * navigation to it. onCreate inflates the layout, forwards the saved state to the MapView and
 * calls initMap. initMap reads the LocationMessage extra into lat, lng and poi, places the marker,
 * centres the camera and wires the navigation button. Those three fields are shared with
 * openNavigation, which builds its intents from them. The lifecycle overrides forward each event
 * to the MapView so it can render and release its resources.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.lc.fxmedia.R;
import com.zcx.helper.util.UtilToast;

import io.rong.imkit.plugin.location.AmapInfoWindowAdapter;
import io.rong.message.LocationMessage;

public class MessageLocationMapActivity extends BaseActivity {

    private MapView mAMapView;
    private TextView addressText;
    private LinearLayout navigationBtn;
    private double lat, lng;
    private String poi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_location_map);
        mAMapView = findViewById(R.id.location_map);
        // MapView.onCreate must run before getMap in initMap, and it receives the saved state so
        // the map can restore itself.
        mAMapView.onCreate(savedInstanceState);
        addressText = findViewById(R.id.address_text);
        navigationBtn = findViewById(R.id.navigation_btn);
        setTitleName("定位");
        initMap();
    }

    private void initMap() {
        final AMap aMap = mAMapView.getMap();

        aMap.setMyLocationEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);

        // The launching intent must carry a LocationMessage under "location". Without it
        // getParcelableExtra returns null and the next line throws.
        LocationMessage locationMessage = getIntent().getParcelableExtra("location");

        lat = locationMessage.getLat();
        lng = locationMessage.getLng();
        poi = locationMessage.getPoi();
        // An anchor of 0.5,0.5 centres the icon on the point, and the snippet is the raw pair,
        // e.g. "31.2,121.4".
        final Marker marker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(new LatLng(lat, lng))
                .title(poi)
                .snippet(lat + "," + lng).draggable(false));

        // The adapter is set before showInfoWindow so that the window opened next is drawn by it.
        aMap.setInfoWindowAdapter(new AmapInfoWindowAdapter(this));
        marker.showInfoWindow();
        // Zoom 16 with bearing 0 centres on the point with north up.
        aMap.moveCamera(
            CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(
            new LatLng(lat, lng)) //中心点
            .zoom(16f)
            .bearing(0)
            .build()));

        addressText.setText(poi);
        navigationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNavigation();
            }
        });
    }

    // Tries the Amap app first, then any geo: handler, then the Amap web page in a browser.
    private void openNavigation() {
        Intent amapIntent =
            createAmapNavigationIntent("DemoApp", poi, lat + "", lng + "", "0", "0");
        // resolveActivity returns null when no app handles the intent, so checking first avoids
        // ActivityNotFoundException from startActivity.
        if (amapIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(amapIntent);
            return;
        }

        // Example: lat 31.2, lng 121.4 and poi "Park" give geo:31.2,121.4?q=31.2,121.4(Park). An
        // empty or null poi uses the fixed label instead, and Uri.encode escapes whichever label
        // is used.
        String uriString = "geo:" + lat + "," + lng
            + "?q=" + lat + "," + lng + "(" + Uri.encode(TextUtils.isEmpty(poi)
            ? "目的地" : poi) + ")";
        Uri fallback = Uri.parse(uriString);
        Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, fallback);
        if (fallbackIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(fallbackIntent);
            return;
        }

        // The web form puts longitude before latitude in its to parameter, unlike the geo URI
        // above.
        Uri browserUri = Uri.parse(
            "https://uri.amap.com/navigation?to=" + lng + "," + lat + "," + Uri.encode(
                TextUtils.isEmpty(poi) ? "目的地" : poi) + "&mode=car&policy=1&src=demoapp");
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, browserUri);
        if (browserIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(browserIntent);
            return;
        }

        UtilToast.show("未找到可用的地图或浏览器应用");
    }

    private Intent createAmapNavigationIntent(String sourceApplication, String poiname, String lat, String lon, String dev, String style) {
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=");
        stringBuffer.append(sourceApplication);
        if (!TextUtils.isEmpty(poiname)) {
            stringBuffer.append("&poiname=");
            stringBuffer.append(poiname);
        }
        stringBuffer
            .append("&lat=").append(lat)
            .append("&lon=").append(lon)
            .append("&dev=").append(dev)
            .append("&style=").append(style);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        // Pinning the package means the intent resolves only when that one app is installed, which
        // is what lets openNavigation fall through to the next option.
        intent.setPackage("com.autonavi.minimap");
        return intent;
    }

    @Override
    protected void onDestroy() {
        mAMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mAMapView.onSaveInstanceState(outState);
    }
}
