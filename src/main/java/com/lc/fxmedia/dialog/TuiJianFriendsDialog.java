/*
 * Shows three recommendation lists one at a time as pages, with previous, next and close controls.
 * The constructor binds each list to its own adapter in its own RecyclerView and starts on the
 * first list with the previous control hidden. onClick moves between pages by showing one
 * RecyclerView and hiding the other two, keeping the next and up counters in step. setData swaps
 * the data in the adapters already created and leaves the current page as it is. Outside taps do
 * not close the dialog, so it closes through the close icon or the next control on the last page.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.TuijianListEntity;
import com.lc.fxmedia.im.ui.adapter.quick.Tuijian1Adapter;
import com.lc.fxmedia.im.ui.adapter.quick.Tuijian2Adapter;
import com.lc.fxmedia.im.ui.adapter.quick.Tuijian3Adapter;

import java.util.List;

public abstract class TuiJianFriendsDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Page the next control is on, from 1 to 3; at 3 one more tap dismisses the dialog.
     */
    private int next = 1;
    /**
     * What the previous control does: at 1 it goes back to the first list, at 2 to the second.
     */
    private int up = 1;
    private ImageView img_tuijian_close;
    private TextView tv_tuijian_shang, tv_tuijian_next;
    private RecyclerView rv_tuijian1, rv_tuijian2, rv_tuijian3;
    private List<TuijianListEntity.ResultBean.ListBean.FirstBean.PageInfoBean> firstList;
    private List<TuijianListEntity.ResultBean.ListBean.SecondBean.PageInfoBean> secondList;
    private List<TuijianListEntity.ResultBean.ListBean.ThirdBean.PageInfoBean> thirdList;

    private final Tuijian1Adapter tuijian1Adapter;
    private final Tuijian2Adapter tuijian2Adapter;
    private final Tuijian3Adapter tuijian3Adapter;

    public TuiJianFriendsDialog(@NonNull Context context, List<TuijianListEntity.ResultBean.ListBean.FirstBean.PageInfoBean> firstList, List<TuijianListEntity.ResultBean.ListBean.SecondBean.PageInfoBean> secondList, List<TuijianListEntity.ResultBean.ListBean.ThirdBean.PageInfoBean> thirdList) {
        super(context);
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_tuijian_friends);

        tv_tuijian_shang = findViewById(R.id.tv_tuijian_shang);
        tv_tuijian_next = findViewById(R.id.tv_tuijian_next);
        img_tuijian_close = findViewById(R.id.img_tuijian_close);

        rv_tuijian1 = findViewById(R.id.rv_tuijian1);
        rv_tuijian2 = findViewById(R.id.rv_tuijian2);
        rv_tuijian3 = findViewById(R.id.rv_tuijian3);

        tv_tuijian_shang.setOnClickListener(this);
        tv_tuijian_next.setOnClickListener(this);
        img_tuijian_close.setOnClickListener(this);

        rv_tuijian1.setLayoutManager(new LinearLayoutManager(context));
        tuijian1Adapter = new Tuijian1Adapter(firstList);
        rv_tuijian1.setAdapter(tuijian1Adapter);
        rv_tuijian2.setLayoutManager(new LinearLayoutManager(context));
        tuijian2Adapter = new Tuijian2Adapter(secondList);
        rv_tuijian2.setAdapter(tuijian2Adapter);
        rv_tuijian3.setLayoutManager(new LinearLayoutManager(context));
        tuijian3Adapter = new Tuijian3Adapter(thirdList);
        rv_tuijian3.setAdapter(tuijian3Adapter);

        rv_tuijian1.setVisibility(View.VISIBLE);
        rv_tuijian2.setVisibility(View.GONE);
        rv_tuijian3.setVisibility(View.GONE);

        tv_tuijian_shang.setVisibility(View.GONE);
        tv_tuijian_next.setText("下一批");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tuijian_next:
                // Trace from the start: at next 1 a tap shows the second list (next 2, up 1).
                // Another tap shows the third list and switches the label to the finished text
                // (next 3, up 2). A third tap dismisses.
                if (next == 1) {
                    next++;
                    tv_tuijian_next.setText("下一批");

                    tv_tuijian_shang.setVisibility(View.VISIBLE);
                    // Set to 1 rather than incremented, so after going back from the third list to
                    // the second, previous again leads to the first.
                    up = 1;
                    rv_tuijian1.setVisibility(View.GONE);
                    rv_tuijian2.setVisibility(View.VISIBLE);
                    rv_tuijian3.setVisibility(View.GONE);
                } else if (next == 2) {
                    next++;
                    tv_tuijian_next.setText("已完成");

                    tv_tuijian_shang.setVisibility(View.VISIBLE);
                    up++;

                    rv_tuijian1.setVisibility(View.GONE);
                    rv_tuijian2.setVisibility(View.GONE);
                    rv_tuijian3.setVisibility(View.VISIBLE);
                } else if (next == 3) {
                    dismiss();
                }
                break;
            case R.id.tv_tuijian_shang:
                // From the second list (up 1), next drops to 1 and the first list comes back with
                // previous hidden. up stays 1, which is the value the next-tap branch expects.
                if (up == 1) {
                    tv_tuijian_shang.setVisibility(View.GONE);

                    next--;
                    rv_tuijian1.setVisibility(View.VISIBLE);
                    rv_tuijian2.setVisibility(View.GONE);
                    rv_tuijian3.setVisibility(View.GONE);
                } else if (up == 2) {

                    up--;
                    next--;
                    tv_tuijian_shang.setVisibility(View.VISIBLE);
                    tv_tuijian_next.setText("下一批");

                    rv_tuijian1.setVisibility(View.GONE);
                    rv_tuijian2.setVisibility(View.VISIBLE);
                    rv_tuijian3.setVisibility(View.GONE);
                }
                break;
            case R.id.img_tuijian_close:
                this.dismiss();
                break;
        }
    }

    /**
     * The fields are reassigned and the adapters are handed the new lists, which redraws them.
     */
    public void setData(List<TuijianListEntity.ResultBean.ListBean.FirstBean.PageInfoBean> firstBeans, List<TuijianListEntity.ResultBean.ListBean.SecondBean.PageInfoBean> secondBeans, List<TuijianListEntity.ResultBean.ListBean.ThirdBean.PageInfoBean> thirdBeans) {
        // The visible page and counters are left alone, so new data set while the third list is
        // showing appears there at once.
        this.firstList = firstBeans;
        this.secondList = secondBeans;
        this.thirdList = thirdBeans;
        tuijian1Adapter.setNewData(firstBeans);
        tuijian2Adapter.setNewData(secondBeans);
        tuijian3Adapter.setNewData(thirdBeans);
    }
}
