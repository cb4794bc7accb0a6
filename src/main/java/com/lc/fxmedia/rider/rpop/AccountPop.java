/*
 * Builds an abstract filter dropdown with an "all" button and two three-column grids, one of
 * settlement states and one of withdrawal states, and reports each pick to the subclass through
 * setAccount. The constructor inflates and scales the layout and wires the views in initView, and
 * only then creates the PopupWindow, so the click listeners read popWindow when clicked rather
 * than while they are set up. Tapping "all" or picking in either grid clears the other choices by
 * calling reset() on the other adapters and restyling the "all" button, then dismisses the window.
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
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.radapter.TypePopAdapter;
import com.lc.fxmedia.rider.rbase.EAdapter;
import com.lc.fxmedia.rider.rbean.BaseBean;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public abstract class AccountPop {
    private Activity activity;
    private PopupWindow popWindow;
    protected TextView accountAll;
    protected RecyclerView jieSuanList, tiXianList;
    private List<BaseBean> list1;
    private List<BaseBean> list2;
    private TypePopAdapter jiesuanAdapter, tixianAdapter;

    public AccountPop(Activity activity) {
        this.activity = activity;
        initPopWindow(R.layout.pop_rider_account);
    }

    protected void initView(View rootView) {
        accountAll = rootView.findViewById(R.id.account_all);
        accountAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                accountAll.setTextColor(activity.getResources().getColor(R.color.main_color));
                accountAll.setBackground(activity.getResources().getDrawable(R.drawable.rider_type_bg_main));
                // The first argument tells which control fired: 0 for the "all" button, 1 for the
                // settlement grid, 2 for the withdrawal grid. -1 is the same type code the "all"
                // entries in both lists carry.
                setAccount(0, "全部", -1);
                jiesuanAdapter.reset();
                tixianAdapter.reset();
                popWindow.dismiss();
            }
        });
        jieSuanList = rootView.findViewById(R.id.jie_suan_list);
        tiXianList = rootView.findViewById(R.id.ti_xian_list);
        jieSuanList.setLayoutManager(new GridLayoutManager(activity, 3));
        tiXianList.setLayoutManager(new GridLayoutManager(activity, 3));
        list1 = new ArrayList<>();
        // Each BaseBean pairs a label with the type code that becomes setAccount's third argument.
        // The codes do not follow list order; in list2 the displayed order is 1, 2, 0.
        list1.add(new BaseBean("全部", -1));
        list1.add(new BaseBean("已结算", 0));
        list1.add(new BaseBean("未结算", 1));

        list2 = new ArrayList<>();
        list2.add(new BaseBean("全部", -1));
        list2.add(new BaseBean("提现成功", 1));
        list2.add(new BaseBean("提现失败", 2));
        list2.add(new BaseBean("提现中", 0));

        jiesuanAdapter = new TypePopAdapter(activity, list1);
        jiesuanAdapter.setOnItemClickedListener(new EAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                // Only the withdrawal adapter is reset here, so the settlement grid keeps this
                // pick while the "all" button switches to its grey look.
                setAccount(1, jiesuanAdapter.get(position).text, jiesuanAdapter.get(position).type);
                popWindow.dismiss();
                tixianAdapter.reset();
                accountAll.setTextColor(activity.getResources().getColor(R.color.s6e));
                accountAll.setBackground(activity.getResources().getDrawable(R.drawable.rider_type_bg_gary));
            }
        });
        jieSuanList.setAdapter(jiesuanAdapter);

        tixianAdapter = new TypePopAdapter(activity, list2);
        tixianAdapter.setOnItemClickedListener(new EAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                setAccount(2, tixianAdapter.get(position).text, tixianAdapter.get(position).type);
                popWindow.dismiss();
                jiesuanAdapter.reset();
                accountAll.setTextColor(activity.getResources().getColor(R.color.s6e));
                accountAll.setBackground(activity.getResources().getDrawable(R.drawable.rider_type_bg_gary));
            }
        });
        tiXianList.setAdapter(tixianAdapter);

    }

    private void initPopWindow(int content) {
        ViewGroup v = (ViewGroup) activity.getLayoutInflater().inflate(content, null);
        v = ScaleScreenHelperFactory.getInstance().loadViewGroup(v);
        initView(v);
        // popWindow is still null while initView runs, so the listeners above only use it once
        // clicked. The MATCH_PARENT height is replaced in show() on API 24 and later.
        popWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        popWindow.setFocusable(true);
        // A non-null background is what lets the outside-touch setting dismiss the window on older
        // platform versions.
        popWindow.setBackgroundDrawable(new ColorDrawable());

    }

    /**
     * Acts as a toggle: calling it while the window is showing dismisses it instead of reopening
     * it.
     */
    public void show(View anchorView, int offsetX, int offsetY) {
        if (popWindow != null) {
            if (popWindow.isShowing()) {
                popWindow.dismiss();
            } else {
                if (Build.VERSION.SDK_INT >= 24) {
                    Rect rect = new Rect();
                    anchorView.getGlobalVisibleRect(rect);
                    // The height is the screen height minus the anchor's visible bottom edge, so
                    // the window fills only the space below the anchor. For example, 1920 - 300 =
                    // 1620 pixels.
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
     * Receives the source control (0 all, 1 settlement, 2 withdrawal), the chosen label, and its
     * type code.
     */
    public abstract void setAccount(int type, String str, int what);


}
