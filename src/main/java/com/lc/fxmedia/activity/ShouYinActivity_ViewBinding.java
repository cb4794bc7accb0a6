/*
 * Connects ShouYinActivity's views to its layout and routes clicks on nine views to the activity's
 * onViewClicked: the bottom price and the face, fingerprint, balance account, wechat, ali, bank,
 * fy wechat and fy ali layouts. The price text and six checkboxes are bound as fields only, with
 * no listener. Each clickable view is also kept here so that unbind can remove its listener after
 * clearing the activity's fields.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ShouYinActivity_ViewBinding implements Unbinder {
    private ShouYinActivity target;

    /**
     * Clickable views kept only so unbind can detach their listeners; the activity holds its own
     * references through the bound fields.
     */
    private View sytBottomPriceView;
    private View faceLayoutView;
    private View fingerprintLayoutView;
    private View accountLayoutView;
    private View wechatLayoutView;
    private View aliLayoutView;
    private View bankLayoutView;
    private View fyWechatLayoutView;
    private View fyAliLayoutView;

    /**
     * Searches the activity window's decor view, so the content layout must be set before binding.
     */
    public ShouYinActivity_ViewBinding(ShouYinActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it to call onViewClicked.
     */
    public ShouYinActivity_ViewBinding(final ShouYinActivity target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted description in its message, if the id is absent or
        // the view has another type, so every id here must exist in the layout.
        target.mSytTvPrice = Utils.findRequiredViewAsType(source, R.id.syt_tv_price, "field 'mSytTvPrice'", TextView.class);
        // For clickable views, the view is found first, then cast into the field, then stored for
        // unbind, and the same local variable is reused for the next one.
        View view = Utils.findRequiredView(source, R.id.syt_bottom_price, "field 'mSytBottomPrice' and method 'onViewClicked'");
        target.mSytBottomPrice = Utils.castView(view, R.id.syt_bottom_price, "field 'mSytBottomPrice'", TextView.class);
        sytBottomPriceView = view;
        // The debouncing listener ignores further clicks until the main thread runs the re-enable
        // step it posts, so a quick double tap reaches onViewClicked once; the activity tells the
        // views apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.syt_pay_balance_face_layout, "field 'faceLayout' and method 'onViewClicked'");
        target.faceLayout = Utils.castView(view, R.id.syt_pay_balance_face_layout, "field 'faceLayout'", LinearLayout.class);
        faceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.syt_pay_balance_fingerprint_layout, "field 'fingerprintLayout' and method 'onViewClicked'");
        target.fingerprintLayout = Utils.castView(view, R.id.syt_pay_balance_fingerprint_layout, "field 'fingerprintLayout'", LinearLayout.class);
        fingerprintLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Checkboxes receive no listener here; taps on them reach the activity only through its
        // own code.
        target.balanceCheckbox = Utils.findRequiredViewAsType(source, R.id.syt_pay_balance_checkbox, "field 'balanceCheckbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.syt_pay_balance_account_layout, "field 'accountLayout' and method 'onViewClicked'");
        target.accountLayout = Utils.castView(view, R.id.syt_pay_balance_account_layout, "field 'accountLayout'", LinearLayout.class);
        accountLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.wxCheckbox = Utils.findRequiredViewAsType(source, R.id.syt_pay_wx_checkbox, "field 'wxCheckbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.syt_pay_wechat_layout, "field 'wechatLayout' and method 'onViewClicked'");
        target.wechatLayout = Utils.castView(view, R.id.syt_pay_wechat_layout, "field 'wechatLayout'", LinearLayout.class);
        wechatLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.aliCheckbox = Utils.findRequiredViewAsType(source, R.id.syt_pay_ali_checkbox, "field 'aliCheckbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.syt_pay_ali_layout, "field 'aliLayout' and method 'onViewClicked'");
        target.aliLayout = Utils.castView(view, R.id.syt_pay_ali_layout, "field 'aliLayout'", LinearLayout.class);
        aliLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.bankCheckbox = Utils.findRequiredViewAsType(source, R.id.syt_pay_bank_checkbox, "field 'bankCheckbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.syt_pay_bank_layout, "field 'bankLayout' and method 'onViewClicked'");
        target.bankLayout = Utils.castView(view, R.id.syt_pay_bank_layout, "field 'bankLayout'", LinearLayout.class);
        bankLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The two fy checkboxes are bound before their layouts, following the same pattern as the
        // other payment options.
        target.wxHFCheckbox = Utils.findRequiredViewAsType(source, R.id.fy_wx_checkbox, "field 'wxHFCheckbox'", CheckBox.class);
        target.aliHFCheckbox = Utils.findRequiredViewAsType(source, R.id.fy_ali_checkbox, "field 'aliHFCheckbox'", CheckBox.class);

        view = Utils.findRequiredView(source, R.id.fy_wechat_layout, "field 'fy_wx_layout' and method 'onViewClicked'");
        target.fy_wx_layout = Utils.castView(view, R.id.fy_wechat_layout, "field 'fy_wx_layout'", LinearLayout.class);
        fyWechatLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.fy_ali_layout, "field 'fy_ali_layout' and method 'onViewClicked'");
        target.fy_ali_layout = Utils.castView(view, R.id.fy_ali_layout, "field 'fy_ali_layout'", LinearLayout.class);
        fyAliLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShouYinActivity target = this.target;
        // target is cleared first, so a second unbind always ends in this exception rather than
        // running the steps twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All activity fields are set to null before any listener is removed.
        target.mSytTvPrice = null;
        target.mSytBottomPrice = null;

        target.faceLayout = null;
        target.fingerprintLayout = null;

        target.balanceCheckbox = null;
        target.accountLayout = null;

        target.wxCheckbox = null;
        target.wechatLayout = null;

        target.aliCheckbox = null;
        target.aliLayout = null;

        target.bankCheckbox = null;
        target.bankLayout = null;

        target.wxHFCheckbox = null;
        target.aliHFCheckbox = null;

        target.fy_wx_layout = null;
        target.fy_ali_layout = null;

        // Removing each listener drops the view's hold on the captured activity; the stored view
        // is then set to null.
        sytBottomPriceView.setOnClickListener(null);
        sytBottomPriceView = null;

        faceLayoutView.setOnClickListener(null);
        faceLayoutView = null;

        fingerprintLayoutView.setOnClickListener(null);
        fingerprintLayoutView = null;

        accountLayoutView.setOnClickListener(null);
        accountLayoutView = null;

        wechatLayoutView.setOnClickListener(null);
        wechatLayoutView = null;

        aliLayoutView.setOnClickListener(null);
        aliLayoutView = null;

        bankLayoutView.setOnClickListener(null);
        bankLayoutView = null;

        fyWechatLayoutView.setOnClickListener(null);
        fyWechatLayoutView = null;

        fyAliLayoutView.setOnClickListener(null);
        fyAliLayoutView = null;
    }
}
