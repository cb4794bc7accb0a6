/*
 * A four-tab bar for a goods list (the multiple, volume, price and screen tabs) whose clicks
 * recolor the tab labels and forward the tapped view id to an OnScreenCallBack. The callback's
 * setID records the id and dispatches to its abstract hooks, and its handler later broadcasts the
 * id on this instance's own action string. The view's receiver, registered only while attached,
 * turns that broadcast into changeView, which highlights the confirmed tab. setOnScreenCallBack
 * must run before clicks or attach matter, because onClick and onAttachedToWindow reach the
 * callback without a null check and the catch blocks swallow the resulting exceptions.
 */
package com.lc.fxmedia.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ChangeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class GoodListTabView extends LinearLayout implements View.OnClickListener {
    public static String TAG = GoodListTabView.class.getSimpleName();
    private ImageView arrow;
    private ViewGroup multiple;
    private ViewGroup volume;
    private ViewGroup screen;
    private ViewGroup priceLayout;
    private ImageView zhiv;
    private PriceView price;
    /**
     * Reused by every setData call, which clears it first; index 0 is the highlighted tab.
     */
    private List<ViewGroup> viewGroups = new ArrayList<>();
    private boolean isScreen;//是否是筛选


    /**
     * Class name plus a random value in 0..Integer.MAX_VALUE-1 gives each instance its own action,
     * so a broadcast from one bar's callback only reaches the receiver holding that same action.
     */
    private IntentFilter filter = new IntentFilter(getClass().toString() + new Random().nextInt(Integer.MAX_VALUE));
    /**
     * Reads the "status" extra (0 when absent) into id and always passes it to changeView; any
     * exception is ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        private int id;

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Log.e("onReceive: ", "应该发消息啊 ");
                if ((id = intent.getIntExtra("status", 0)) == R.id.view_good_list_tab_price_layout) {
                    Log.e("onReceive: ", "应该发消息啊22222 ");
                }
                changeView(id);
            } catch (Exception e) {

            }

        }
    };
    /**
     * Null until setOnScreenCallBack is called.
     */
    private OnScreenCallBack onScreenCallBack;

    /**
     * The layout must contain every looked-up id; multiple and volume are cast to LinearLayout,
     * and price is kept so it can be handed to the callback.
     */
    public GoodListTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_good_list_tab, this);
        arrow = findViewById(R.id.view_good_list_tab_arrow);

        multiple = (LinearLayout) findViewById(R.id.view_good_list_tab_multiple);
        multiple.setOnClickListener(this);
        volume = (LinearLayout) findViewById(R.id.view_good_list_tab_volume);
        volume.setOnClickListener(this);
        priceLayout = findViewById(R.id.view_good_list_tab_price_layout);
        priceLayout.setOnClickListener(this);

        screen = findViewById(R.id.view_good_list_tab_screen);
        screen.setOnClickListener(this);

        price = findViewById(R.id.view_good_list_tab_price);
    }

    /**
     * Multiple and volume recolor at once using three groups, leaving screen untouched; price and
     * screen change no colors here. Every branch forwards the id to setID, which skips it when it
     * equals the confirmed ID.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.view_good_list_tab_multiple://综合
                    Log.e("onClick: ", "点击了综合");
                    setData(multiple, volume, priceLayout);
                    onScreenCallBack.setID(v.getId());
                    break;
                case R.id.view_good_list_tab_volume://销量
                    Log.e("onClick: ", "点击了销量");
                    setData(volume, multiple, priceLayout);
                    onScreenCallBack.setID(v.getId());
                    break;
                case R.id.view_good_list_tab_price_layout://价格
                    Log.e("onClick: ", "点击了价格");

                    onScreenCallBack.setID(v.getId());

                    break;
                case R.id.view_good_list_tab_screen://筛选

                    Log.e("onClick: ", "点击了筛选");
                    onScreenCallBack.setID(v.getId());
                    break;
                default:
                    Log.e("onClick: ", "点击其他");
                    onScreenCallBack.setID(v.getId());
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * The first argument is highlighted and the other three are dimmed; the price id and unknown
     * ids change nothing. Trace: with ID = multiple, tapping screen sets lastId = multiple; after
     * the broadcast screen is highlighted, then id and ID both return to multiple.
     */
    public void changeView(int id) {
        Log.e("changeView: ", "改变了id" + id);
        switch (id) {
            case R.id.view_good_list_tab_multiple:
                setData(multiple, volume, priceLayout, screen);
                break;
            case R.id.view_good_list_tab_volume:
                setData(volume, multiple, priceLayout, screen);
                break;
            case R.id.view_good_list_tab_screen:
                setData(screen, volume, multiple, priceLayout);
                onScreenCallBack.ID = onScreenCallBack.id = onScreenCallBack.lastId;
                break;

        }
    }

    /**
     * Each group's child 0 must be a TextView; a failed cast ends the loop inside the catch,
     * leaving later groups uncolored.
     */
    public void setData(ViewGroup... viewG) {
        viewGroups.clear();
        viewGroups.addAll(Arrays.asList(viewG));
        try {
            for (int i = 0; i < viewGroups.size(); i++) {
                ViewGroup group = viewGroups.get(i);
                if (i == 0) {
                    ChangeUtils.setTextColor((TextView) group.getChildAt(0));
                } else {
                    ((TextView) group.getChildAt(0)).setTextColor(getResources().getColor(R.color.s20));
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Calls onReceive directly with the current ID so a reattached bar shows the confirmed tab
     * again; before a callback is set this throws and is ignored.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(receiver, filter);
        try {
            receiver.onReceive(getContext(), new Intent(filter.getAction(0)).putExtra("status", onScreenCallBack.ID));
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }

    /**
     * Gives the callback this bar's action, which handler needs to build its Intent, and the price
     * view that setID selects.
     */
    public void setOnScreenCallBack(OnScreenCallBack onScreenCallBack) {
        this.onScreenCallBack = onScreenCallBack;
        onScreenCallBack.setAction(filter.getAction(0)).setPriceView(price);
    }

    /**
     * 一个界面，有几种状态，就相当于几个复选框，所以id相当于index
     */
    public static abstract class OnScreenCallBack {
        /**
         * The broadcast action; stays null until setAction runs.
         */
        private String action;
        /**
         * Last id accepted by setID, not yet confirmed.
         */
        int id;
        /**
         * The confirmed ID saved when the screen tab is tapped, so changeView can restore it.
         */
        int lastId;
        /**
         * Confirmed id, written by handler and by changeView; setID ignores ids equal to it.
         */
        int ID;

        private PriceView price;

        OnScreenCallBack setAction(String action) {
            this.action = action;
            return this;
        }

        void setPriceView(PriceView price) {
            this.price = price;
        }

        /**
         * 记录被点击的标签并回调对应的方法
         *
         * @param id
         */
        void setID(int id) {

            // Price selects the price view instead of calling onPrice; screen only saves ID into
            // lastId; other ids are just recorded. Nothing is broadcast here, so ID changes only
            // when handler or changeView runs.
            if (id != ID) {
                this.id = id;
                switch (id) {
                    case R.id.view_good_list_tab_price_layout:
                        Log.e(TAG, "view_good_list_tab_price_layout: 我是第一步");
                        this.price.setSelect(true);
                        break;
                    case R.id.view_good_list_tab_multiple://综合
                        onMultiple();
                        break;
                    case R.id.view_good_list_tab_volume://销量
                        onVolume();
                        break;
                    case R.id.view_good_list_tab_screen://筛选
                        this.lastId = ID;
                        break;
                }
            }


        }

        public abstract void onMultiple();//综合

        public abstract void onVolume();  //销量

        public abstract void onPrice(int num); //价格

        public abstract void onScreen(String prid, String pord); //筛选

        /**
         * Assigns id to ID before broadcasting, so the owning bar's receiver calls changeView with
         * the newly confirmed tab.
         */
        public void handler(Context context) {
            context.sendBroadcast(new Intent(action).putExtra("status", ID = id));
        }
    }

    /**
     * Goes through setID, so onMultiple runs only if multiple is not already confirmed; no colors
     * change and nothing is broadcast.
     */
    public void refresh() {
        onScreenCallBack.setID(R.id.view_good_list_tab_multiple);
        isScreen = false;
    }
}
