/*
 * A price sort toggle whose display is driven by broadcasts: each instance listens on its own
 * random action, and its OnPriceCallBack broadcasts the committed state there, which changeView
 * turns into colors for the name and the two arrow images. The callback keeps a pending type set
 * by setType and a committed TYPE set only by handler. setOnPriceCallBack must run before the view
 * is attached, because onAttachedToWindow reads the callback's TYPE.
 */
package com.lc.fxmedia.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ChangeUtils;

import java.util.Random;

/**
 * 价格升降切换视图，状态通过广播同步
 */
public class PriceView extends LinearLayout {
    private TextView name;
    private LinearLayout imageView;
    private OnPriceCallBack onPriceCallBack;
    private boolean isSelect;
    /**
     * The action is the class string plus a random non-negative int, so separate PriceView
     * instances do not receive each other's broadcasts.
     */
    private IntentFilter filter = new IntentFilter(this.getClass().toString() + new Random().nextInt(Integer.MAX_VALUE));
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            changeView(intent.getIntExtra("status", DEFAULT));
        }
    };
    /**
     * LITRE highlights the first arrow image (child 0), DROP the second (child 1), and DEFAULT
     * highlights neither.
     */
    public static final int LITRE = -1;
    public static final int DROP = 1;
    public static final int DEFAULT = 0;

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_price, this);
        name = (TextView) findViewById(R.id.price_name);
        imageView = (LinearLayout) findViewById(R.id.price_iv);
        // While selected, a click asks for DROP unless the committed TYPE is already DROP, in
        // which case it asks for LITRE; any exception, such as one from a missing callback, is
        // swallowed.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (isSelect)
                        onPriceCallBack.setType(onPriceCallBack.TYPE == DROP ? LITRE : DROP);
                } catch (Exception e) {
                }
            }
        });
        setClickable(isSelect);
    }

    /**
     * Selecting only requests DROP and does not set isSelect, which becomes true when changeView
     * receives LITRE or DROP. Deselecting commits DEFAULT at once: with TYPE at DROP, setType(0)
     * stores 0 without calling onPriceClick, and handler broadcasts status 0, so both arrows lose
     * their highlight.
     */
    public void setSelect(boolean select) {
        try {
            if (select) {
                setClickable(select);
                onPriceCallBack.setType(DROP);
            } else {
                isSelect = select;
                setClickable(select);
                onPriceCallBack.setType(DEFAULT).handler(getContext());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Every call first resets the name and both arrows to their unselected colors, then highlights
     * by status; DEFAULT or an unknown status leaves them reset and does not clear isSelect.
     */
    public void changeView(int i) {
        name.setTextColor(getResources().getColor(R.color.s20));
        ChangeUtils.setImageColorGray((ImageView) imageView.getChildAt(0), Color.parseColor("#666666"));
        ChangeUtils.setImageColorGray((ImageView) imageView.getChildAt(1), Color.parseColor("#666666"));
        switch (i) {
            case DEFAULT:
            default:
                break;
            case LITRE:
                isSelect = true;
                name.setTextColor(getResources().getColor(R.color.main_color));
                ChangeUtils.setTextColor(name);
                ChangeUtils.setImageColor((ImageView) imageView.getChildAt(0));
                ChangeUtils.setImageColorGray((ImageView) imageView.getChildAt(1), Color.parseColor("#666666"));
                break;
            case DROP:
                isSelect = true;
                name.setTextColor(getResources().getColor(R.color.main_color));
                ChangeUtils.setTextColor(name);
                ChangeUtils.setImageColor((ImageView) imageView.getChildAt(1));
                ChangeUtils.setImageColorGray((ImageView) imageView.getChildAt(0), Color.parseColor("#666666"));

                break;
        }
    }

    public void setOnPriceCallBack(OnPriceCallBack onPriceCallBack) {
        this.onPriceCallBack = onPriceCallBack;
        onPriceCallBack.setAction(filter.getAction(0));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(receiver, filter);
        // Calling onReceive directly applies the committed TYPE at once instead of waiting for a
        // broadcast.
        receiver.onReceive(getContext(), new Intent().putExtra("status", onPriceCallBack.TYPE));
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }


    public static abstract class OnPriceCallBack {
        private String action;
        int TYPE;
        int type;

        void setAction(String action) {
            this.action = action;
        }

        /**
         * Compares against the committed TYPE, not the pending type, and returns this so handler
         * can be chained.
         */
        OnPriceCallBack setType(int p) {
            if (p != TYPE) {
                type = p;
                if (p == LITRE || p == DROP)
                    onPriceClick(p);
            }
            return this;
        }

        public abstract void onPriceClick(int i);
        public void handler(Context context) {
            // The assignment inside the extra commits the pending type as TYPE at the moment it is
            // broadcast.
            context.sendBroadcast(new Intent(action).putExtra("status",TYPE = type));
        }
    }
}
