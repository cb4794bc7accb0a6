/*
 * Builds an abstract dropdown with a three-column grid of four record-type choices and reports the
 * picked label and type code to the subclass through setType before closing. The constructor
 * inflates and scales the layout and fills the grid in initView before the PopupWindow exists, so
 * the item listener reads popWindow only when clicked.
 */
package com.lc.fxmedia.rider.rpop;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.radapter.TypePopAdapter;
import com.lc.fxmedia.rider.rbase.EAdapter;
import com.lc.fxmedia.rider.rbean.BaseBean;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public abstract class TypePop {
    private Activity activity;
    private PopupWindow popWindow;
    private RecyclerView strList;
    private List<BaseBean> lists;
    private TypePopAdapter adapter;

    public TypePop(Activity activity) {
        this.activity = activity;
        initPopWindow(R.layout.pop_rider_type);
    }

    protected void initView(View rootView) {
        strList = rootView.findViewById(R.id.recycler_view);
        strList.setLayoutManager(new GridLayoutManager(activity, 3));
        lists = new ArrayList<>();
        // The type codes do not follow list order: -1 for the "all types" entry, then 1, 0 and 2.
        // setType receives the code, not the position.
        lists.add(new BaseBean("全部类型",-1));
        lists.add(new BaseBean("提现记录",1));
        lists.add(new BaseBean("全部收入",0));
        lists.add(new BaseBean("违规扣款",2));
        adapter = new TypePopAdapter(activity, lists);
        adapter.setOnItemClickedListener(new EAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                setType(adapter.get(position).text, adapter.get(position).type);
                popWindow.dismiss();
            }
        });
        strList.setAdapter(adapter);
    }

    private void initPopWindow(int layout) {
        ViewGroup v = (ViewGroup) activity.getLayoutInflater().inflate(layout, null);
        v = ScaleScreenHelperFactory.getInstance().loadViewGroup(v);
        initView(v);
        // Both dimensions wrap content here, but on API 24 and later show() still replaces the
        // height with the space below the anchor.
        popWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Acts as a toggle: calling it while the window is showing dismisses it. On API 24 and later
     * the height becomes the screen height minus the anchor's visible bottom, for example 1920 -
     * 300 = 1620 pixels.
     */
    public void show(View anchorView, int offsetX, int offsetY) {
        if (popWindow != null) {
            if (popWindow.isShowing()) {
                popWindow.dismiss();
            } else {
                if (Build.VERSION.SDK_INT >= 24) {
                    Rect rect = new Rect();
                    anchorView.getGlobalVisibleRect(rect);
                    int h = anchorView.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                    popWindow.setHeight(h);
                    popWindow.showAsDropDown(anchorView, offsetX, offsetY);
                } else {
                    popWindow.showAsDropDown(anchorView, offsetX, offsetY);
                }

            }
        }
    }

    /**
     * Receives the chosen label and its type code, which is -1 for the "all types" entry.
     */
    public abstract void setType(String type, int what);


}
