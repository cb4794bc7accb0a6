/*
 * Bottom sheet for choosing how many orders a rider accepts at once. onCreate builds the choices
 * "1" up to the server's max_accept, shows them through MaxNumberAdapter together with the rider's
 * current value, and hands the tapped string to the abstract setMaxNumber before dismissing. The
 * header row picks the maximum directly; cancel only dismisses.
 */
package com.lc.fxmedia.rider.rdialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.radapter.MaxNumberAdapter;
import com.lc.fxmedia.rider.rbase.EAdapter;
import com.lc.fxmedia.rider.rbean.RiderMaxBean;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public abstract class SetMaxNumberDialog extends Dialog implements View.OnClickListener{

    private RiderMaxBean riderMaxBean;

    /**
     * bean must already hold a result, since onCreate reads it without null checks.
     */
    public SetMaxNumberDialog(Activity context, RiderMaxBean bean) {
        super(context, R.style.STDialog);
        activity = context;
        riderMaxBean = bean;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_max_number);
        initView();
        maxNumber.setText("最大(" + riderMaxBean.getResult().getMax_accept() + "单)");
        lists = new ArrayList<>();
        // max_accept is a numeric string; e.g. "3" yields the list "1","2","3". A value of "0" or
        // less yields an empty list, and a non-numeric one makes parseInt throw
        // NumberFormatException inside onCreate.
        for(int i = 1;i <= Integer.parseInt(riderMaxBean.getResult().getMax_accept());i++){
            lists.add(i + "");
        }
        // The rider's current limit, getRider_max_accept, is passed alongside the choices; how it
        // is shown is up to MaxNumberAdapter.
        adapter = new MaxNumberAdapter(activity,lists,riderMaxBean.getResult().getRider_max_accept());
        adapter.setOnItemClickedListener(new EAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                // The picked label, e.g. "2", is passed as-is, so the subclass receives a string
                // rather than an int.
                setMaxNumber(adapter.get(position));
                dismiss();
            }
        });
        numList.setLayoutManager(new LinearLayoutManager(activity));
        numList.setAdapter(adapter);
    }

    private List<String> lists;
    private MaxNumberAdapter adapter;
    protected TextView maxNumber;
    protected RecyclerView numList;
    protected TextView cancel;

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.cancel){
            dismiss();
        }else if(v.getId() == R.id.max_number){
            setMaxNumber(riderMaxBean.getResult().getMax_accept());
            dismiss();
        }
    }

    private void initView(){
        maxNumber = (TextView)findViewById(R.id.max_number);
        maxNumber.setOnClickListener(this);
        numList = (RecyclerView) findViewById(R.id.num_list);
        cancel = (TextView)findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
    }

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
     * Called with the chosen count as a decimal string before the dialog dismisses.
     */
    public abstract void setMaxNumber(String maxNum);
}
