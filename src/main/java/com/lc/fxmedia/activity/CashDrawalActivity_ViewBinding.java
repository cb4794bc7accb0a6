/*
 * ButterKnife binder: it finds each @BindView id in the source view and casts it into the matching
 * activity field. For the six clickable ids it installs a DebouncingOnClickListener that forwards
 * to CashDrawalActivity.onClick. Those views are kept in this object so unbind can detach their
 * listeners. unbind nulls every field and may run only once.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.MyRecyclerview;

public class CashDrawalActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it and uses it to detect a second call.
     */
    private CashDrawalActivity target;

    /**
     * One holder per onClick id, needed so unbind can clear each listener.
     */
    private View bankCardLayoutView;
    private View rlBankView;
    private View cashTxjlView;
    private View cashWxchatView;
    private View cashQbView;
    private View cashTxView;

    public CashDrawalActivity_ViewBinding(CashDrawalActivity target) {
        // The activity form binds against the window's decor view, so ids anywhere in the content
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    public CashDrawalActivity_ViewBinding(final CashDrawalActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // string names the field in that error.
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.mCashTxmoney = Utils.findRequiredViewAsType(source, R.id.cash_txmoney, "field 'mCashTxmoney'", EditText.class);
        target.mCashDqsy = Utils.findRequiredViewAsType(source, R.id.cash_dqsy, "field 'mCashDqsy'", TextView.class);
        // Clickable views are found and cast in two steps so that a failure message can name both
        // the field and the onClick method.
        target.mCashTxjl = Utils.castView(Utils.findRequiredView(source, R.id.cash_txjl, "field 'mCashTxjl' and method 'onClick'"), R.id.cash_txjl, "field 'mCashTxjl'", TextView.class);
        cashTxjlView = target.mCashTxjl;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // debounced, so a double tap calls onClick once.
        cashTxjlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCashWxchat = Utils.castView(Utils.findRequiredView(source, R.id.cash_wxchat, "field 'mCashWxchat' and method 'onClick'"), R.id.cash_wxchat, "field 'mCashWxchat'", ImageView.class);
        cashWxchatView = target.mCashWxchat;
        cashWxchatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCashQb = Utils.castView(Utils.findRequiredView(source, R.id.cash_qb, "field 'mCashQb' and method 'onClick'"), R.id.cash_qb, "field 'mCashQb'", ImageView.class);
        cashQbView = target.mCashQb;
        cashQbView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // bank_qb is only bound, not clickable; the surrounding rl_bank row takes the click.
        target.mBankQb = Utils.findRequiredViewAsType(source, R.id.bank_qb, "field 'mBankQb'", ImageView.class);
        target.mCashZysx = Utils.findRequiredViewAsType(source, R.id.cash_zysx, "field 'mCashZysx'", MyRecyclerview.class);
        target.mCashTx = Utils.castView(Utils.findRequiredView(source, R.id.cash_tx, "field 'mCashTx' and method 'onClick'"), R.id.cash_tx, "field 'mCashTx'", TextView.class);
        cashTxView = target.mCashTx;
        cashTxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_wechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rl_wechat'", RelativeLayout.class);
        target.rl_yue = Utils.findRequiredViewAsType(source, R.id.rl_yue, "field 'rl_yue'", RelativeLayout.class);
        target.rl_bank = Utils.castView(Utils.findRequiredView(source, R.id.rl_bank, "field 'rl_bank' and method 'onClick'"), R.id.rl_bank, "field 'rl_bank'", RelativeLayout.class);
        rlBankView = target.rl_bank;
        rlBankView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The card box both shows the chosen card and is clickable to change it.
        target.bankCardLayout = Utils.castView(Utils.findRequiredView(source, R.id.cash_bank_card_layout, "field 'bankCardLayout' and method 'onClick'"), R.id.cash_bank_card_layout, "field 'bankCardLayout'", LinearLayout.class);
        bankCardLayoutView = target.bankCardLayout;
        bankCardLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.cash_bank_name_tv, "field 'bankNameTv'", TextView.class);
        target.cardNumberTv = Utils.findRequiredViewAsType(source, R.id.cash_card_number_tv, "field 'cardNumberTv'", TextView.class);
    }

    @Override
    public void unbind() {
        CashDrawalActivity target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleName = null;
        target.mCashTxmoney = null;
        target.mCashDqsy = null;
        target.mCashTxjl = null;
        target.mCashWxchat = null;
        target.mCashQb = null;
        target.mBankQb = null;
        target.mCashZysx = null;
        target.mCashTx = null;
        target.rl_wechat = null;
        target.rl_yue = null;
        target.rl_bank = null;
        target.bankCardLayout = null;
        target.bankNameTv = null;
        target.cardNumberTv = null;

        // Listeners are detached so the views no longer reach the activity through target.
        cashTxjlView.setOnClickListener(null);
        cashTxjlView = null;
        cashWxchatView.setOnClickListener(null);
        cashWxchatView = null;
        cashQbView.setOnClickListener(null);
        cashQbView = null;
        cashTxView.setOnClickListener(null);
        cashTxView = null;
        rlBankView.setOnClickListener(null);
        rlBankView = null;
        bankCardLayoutView.setOnClickListener(null);
        bankCardLayoutView = null;
    }
}
