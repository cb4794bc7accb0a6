/*
 * Connects the view fields of RandkingListActivity to views in its layout and sends taps on the
 * two bottom tabs to its onClick. The constructor looks up each view by id, and ButterKnife's
 * required lookups throw if one is missing or has the wrong type. It also keeps the two tab views
 * so that unbind can detach their listeners. unbind clears the activity's view fields and both
 * listeners, and it may run only once.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.view.ClassilyTwoTabView;
import com.lc.fxmedia.view.BezierAnim;
import com.lc.fxmedia.view.ClassilyTabView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RandkingListActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It becomes null after unbind, which is how a second unbind is detected.
     */
    private RandkingListActivity target;

    /**
     * These tab views are kept only so that unbind can remove their click listeners.
     */
    private View view2131301192;
    private View view2131301188;

    public RandkingListActivity_ViewBinding(RandkingListActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public RandkingListActivity_ViewBinding(final RandkingListActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ranking_list_rec, "field 'recyclerView'", MyRecyclerview.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ranking_list_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // Found as a plain View first, so the same reference can receive both the field cast and
        // the click listener.
        view = Utils.findRequiredView(source, R.id.ranking_list_rmb, "field 'mRankingListRmb' and method 'onClick'");
        target.mRankingListRmb = Utils.castView(view, R.id.ranking_list_rmb, "field 'mRankingListRmb'", LinearLayout.class);
        view2131301192 = view;
        // DebouncingOnClickListener drops repeated taps that come in quick succession, so a fast
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ranking_list_dpj, "field 'mRankingListDpj' and method 'onClick'");
        target.mRankingListDpj = Utils.castView(view, R.id.ranking_list_dpj, "field 'mRankingListDpj'", LinearLayout.class);
        view2131301188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.classilyTabView = Utils.findRequiredViewAsType(source, R.id.ranking_list_tab, "field 'classilyTabView'", ClassilyTabView.class);
        target.classilyTwoTabView = Utils.findRequiredViewAsType(source, R.id.ranking_list_twotab, "field 'classilyTwoTabView'", ClassilyTwoTabView.class);
        target.bezierAnim = Utils.findRequiredViewAsType(source, R.id.ranking_list_b, "field 'bezierAnim'", BezierAnim.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.ranking_list_addcar, "field 'add'", RelativeLayout.class);
        target.addcar = Utils.findRequiredViewAsType(source, R.id.ranking_list_addcarimagview, "field 'addcar'", ImageView.class);
        target.carnumber = Utils.findRequiredViewAsType(source, R.id.ranking_list_carnumber, "field 'carnumber'", TextView.class);
        target.rl_title_root = Utils.findRequiredViewAsType(source, R.id.rl_title_root, "field 'rl_title_root'", RelativeLayout.class);
        target.rl_bottom_tap = Utils.findRequiredViewAsType(source, R.id.rl_bottom_tap, "field 'rl_bottom_tap'", LinearLayout.class);
        target.gotop = Utils.findRequiredViewAsType(source, R.id.ranking_list_gotop, "field 'gotop'", ImageView.class);
    }

    @Override
    public void unbind() {
        RandkingListActivity target = this.target;
        // Because target is cleared right below, a second call fails here instead of writing to
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleName = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.mRankingListRmb = null;
        target.mRankingListDpj = null;
        target.classilyTabView = null;
        target.classilyTwoTabView = null;
        target.bezierAnim = null;
        target.add = null;
        target.addcar = null;
        target.carnumber = null;
        target.rl_title_root = null;
        target.rl_bottom_tap = null;
        target.gotop = null;

        // Detaching the listeners drops the references that the tab views hold back to the
        // activity.
        view2131301192.setOnClickListener(null);
        view2131301192 = null;
        view2131301188.setOnClickListener(null);
        view2131301188 = null;
    }
}
