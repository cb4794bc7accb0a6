/*
 * Shows a bottom-anchored dialog, closed by tapping outside it, that lists goods from the given
 * data. All setup happens in the constructor: the layout, view binding, list layout manager,
 * recycled view pool and a single sub-adapter over the goods. A list of more than three goods
 * fixes the container's height.
 */
package com.lc.fxmedia.dialog;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.deleadapter.DynamicDialogView;
import com.lc.fxmedia.entity.HotDetailsBean;
import com.lc.fxmedia.view.MyRecyclerview;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class DynamicGoodsDialog extends BaseDialog {
    public DelegateAdapter adapter;
    MyRecyclerview recyclerView;
    LinearLayout bg;

    public DynamicGoodsDialog(Activity context, List<HotDetailsBean.ResultBean.GoodsBean> data) {
        super(context);
        setContentView(R.layout.dynamic_good_dia);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        this.setCanceledOnTouchOutside(true);//点击外部消失
        ButterKnife.bind(this);

        ScaleScreenHelperFactory.getInstance().loadViewMaxHeight(bg,884);

        VirtualLayoutManager vm = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(vm);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);


        viewPool.setMaxRecycledViews(0, 10);

        adapter = new DelegateAdapter(vm);
        recyclerView.setAdapter(adapter);
        // DynamicDialogView is the only sub-adapter, so it supplies every row.
        adapter.addAdapter(new DynamicDialogView(context,data));
        try {
            // With more than three goods, the height is set to the scaled value of 884. The cast
            // needs bg's layout params to be RelativeLayout params, and any exception here is
            // swallowed, leaving the height as it was.
            if(data.size()>3){
                RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) bg.getLayoutParams();
                l.height = ScaleScreenHelperFactory.getInstance().getWidthHeight(884);
                bg.setLayoutParams(l);
            }
        } catch (Exception e) {

        }
    }
}
