/*
 * Shows a street-level panorama with the Baidu panorama SDK for a position passed in the intent.
 * initView sets high image detail and an empty listener, then converts the lat and lon extras and
 * loads the panorama there. The lifecycle overrides forward pause, resume and destroy to the view.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.view.View;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.baidu.lbsapi.tools.CoordinateConverter;
import com.baidu.lbsapi.tools.Point;
import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.rbase.MyBaseActivity;

public class PanoramaActivity extends MyBaseActivity {

    protected PanoramaView mPanoView;
    private double lat;
    private double lon;
    BMapManager bMapManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panorama);
        setTitleName("全景地图");
        initView();
    }

    public void onBack(View v) {
        finish();
    }

    private void initView() {
        mPanoView = (PanoramaView) findViewById(R.id.panorama);

        // 设置图片精细度的
        mPanoView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh);

        // All callbacks are empty; nothing reacts to load progress, errors or drags.
        mPanoView.setPanoramaViewListener(new PanoramaViewListener() {

            @Override
            public void onLoadPanoramaBegin() {
                // 全景加载开始
            }

            @Override
            public void onLoadPanoramaEnd(String json) {
                // 全景加载完成
            }

            @Override
            public void onLoadPanoramaError(String error) {
                // 全景信息加载失败
            }

            @Override
            public void onDescriptionLoadEnd(String json) {
                // 兴趣点解析完成
            }

            @Override
            public void onCustomMarkerClick(String key) {
            }

            @Override
            public void onMessage(String msgName, int msgType) {
            }

            @Override
            public void onMoveEnd() {
                // 用户拖拽动作结束
            }

            @Override
            public void onMoveStart() {
                // 用户拖拽开始
            }


        });

        // Missing extras default to 0, which points the view at latitude 0, longitude 0.
        lat = getIntent().getDoubleExtra("lat", 0);
        lon = getIntent().getDoubleExtra("lon", 0);
        // Point takes x then y, so longitude goes first. The converter treats the point as a
        // GCJ-02 coordinate, and the resulting x and y go to setPanorama as longitude and
        // latitude.
        Point point = new Point((lon), (lat));
        Point gcj02 = CoordinateConverter.converter(CoordinateConverter.COOR_TYPE.COOR_TYPE_GCJ02, point);
        mPanoView.setPanorama(gcj02.x, gcj02.y);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //panorama view的生命周期
        mPanoView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //panorama view的生命周期
        mPanoView.onResume();
    }

    /**
     * The panorama view is destroyed before super.onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        //panorama view的生命周期
        mPanoView.destroy();
        super.onDestroy();
    }


}
