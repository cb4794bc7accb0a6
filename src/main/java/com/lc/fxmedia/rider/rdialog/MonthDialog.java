/*
 * Bottom sheet listing months for a subclass to choose from. onCreate installs the layout, then
 * initView fills a RecyclerView with DateUtil.get6Month() through MonthDialogAdapter. Tapping a
 * row passes that row's string to the abstract setMonth and then closes the dialog.
 */
package com.lc.fxmedia.rider.rdialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.lc.fxmedia.R;
import com.lc.fxmedia.im.utils.DateUtil;
import com.lc.fxmedia.rider.radapter.MonthDialogAdapter;
import com.lc.fxmedia.rider.rbase.EAdapter;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public abstract class MonthDialog extends Dialog {

    public MonthDialog(Activity context) {
        super(context, R.style.STDialog);
        activity = context;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_month);
        initView();
    }

    /**
     * Must run after setContentView, because findViewById only finds views once the content is
     * installed.
     */
    private void initView(){
        numList = (RecyclerView) findViewById(R.id.num_list);
        numList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is read inside the click listener, which Java allows because this local is
        // never reassigned (effectively final).
        MonthDialogAdapter monthDialogAdapter = new MonthDialogAdapter(activity, DateUtil.get6Month());
        monthDialogAdapter.setOnItemClickedListener(new EAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                // The month is delivered before dismiss, so the subclass receives it while the
                // dialog is still showing.
                setMonth(monthDialogAdapter.get(position));
                dismiss();
            }
        });
        numList.setAdapter(monthDialogAdapter);
    }

    protected RecyclerView numList;
    private Activity activity;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //表示按返回键 时的操作
            this.dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setContentView(ScaleScreenHelperFactory.getInstance()
                .loadViewGroup((ViewGroup) activity.getLayoutInflater().inflate(layoutResID, null)));
    }

    /**
     * Implemented by the caller to receive the chosen month string exactly as the adapter holds
     * it.
     */
    public abstract void setMonth(String month);
}
