/*
 * Builds a full-width bottom sheet entirely in code, with no layout file. A white vertical
 * LinearLayout stacks a grey title row, two choice rows each preceded by a thin divider, a shaded
 * gap and a cancel row. Sizes are written in dp and turned into pixels with the screen density.
 * Callers attach their own handlers to the two choice rows through the two setters. Only the
 * cancel row closes the popup by itself.
 */
package com.lc.fxmedia.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Bottom sheet asking which app should handle a scanned code: Alipay or WeChat, or cancel.
 */
public class SelectAppPopup extends PopupWindow {

    /**
     * Kept as fields because their click handlers are attached after construction. Until a setter
     * is called, tapping these rows does nothing.
     */
    private final TextView alipay;
    private final TextView wechat;

    public SelectAppPopup(Context context) {
        super(context);
        // Multiplier from dp to pixels. For example, density 2.0 gives 50 dp rows of 100 px and an
        // 8 dp gap of 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        // Built with the same row helper as the choices, then given a lighter colour and smaller
        // text, so it is only a label with no listener.
        TextView title = row(context, "选择打开方式", density);
        title.setTextColor(Color.parseColor("#999999"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        content.addView(title);
        alipay = row(context, "支付宝", density);
        // Each divider is added before its row, so the order is title, divider, alipay, divider,
        // wechat, gap, cancel.
        content.addView(divider(context, density));
        content.addView(alipay);
        wechat = row(context, "微信", density);
        content.addView(divider(context, density));
        content.addView(wechat);
        View gap = new View(context);
        gap.setBackgroundColor(Color.parseColor("#F5F5F5"));
        content.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (8 * density)));
        TextView cancel = row(context, "取消", density);
        content.addView(cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside the sheet or the back key dismiss
        // it. The non-null transparent background is the one PopupWindow needs for that on older
        // Android versions.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static TextView row(Context context, String text, float density) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(Color.parseColor("#333333"));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        return row;
    }

    private static View divider(Context context, float density) {
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // Math.max keeps the line at least 1 px tall. At density 1.5, 0.5 × 1.5 = 0.75 truncates
        // to 0 and is raised to 1; at density 3, 1.5 truncates to 1.
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * density))));
        return line;
    }

    /**
     * Replaces any earlier listener on that row. The popup stays open, so the listener must call
     * dismiss if the sheet should close.
     */
    public void setOnAlipayClickListener(View.OnClickListener listener) {
        alipay.setOnClickListener(listener);
    }

    public void setOnWechatClickListener(View.OnClickListener listener) {
        wechat.setOnClickListener(listener);
    }
}
