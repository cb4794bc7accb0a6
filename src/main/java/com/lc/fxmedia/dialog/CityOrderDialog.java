/*
 * Shows a bottom-anchored dialog that lists the given CityExpressItem entries vertically through a
 * DadaProvinceView adapter. It is closed by its close view or by a tap outside.
 */
package com.lc.fxmedia.dialog;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.DaDaExpressPost;
import com.lc.fxmedia.deleadapter.DadaProvinceView;

import java.util.List;

/**
 * 同城配送进度条dialog
 */
public class CityOrderDialog extends BaseDialog implements View.OnClickListener {

    public RecyclerView recyclerView;
    public TextView complete;
    /**
     * Kept in a public field, so code holding the dialog can reach this same adapter instance
     * after construction.
     */
    public DadaProvinceView adapter;

    public CityOrderDialog(Activity context, List<DaDaExpressPost.CityExpressItem> list) {
        super(context);
        setContentView(R.layout.city_order);
        getWindow().setGravity(Gravity.BOTTOM);//设置居下
        setCanceledOnTouchOutside(true);
        recyclerView = (RecyclerView) findViewById(R.id.city_order_rec);
        complete = (TextView) findViewById(R.id.city_order_close);
        complete.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DadaProvinceView(context, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Only city_order_close has this listener; any other id falls through without action.
        switch (v.getId()) {
            case R.id.city_order_close:
                dismiss();
                break;
        }
    }

}
