/*
 * Hosts two favourites screens, goods and shops, as fragments in one container, switched by two
 * tab views. The boolean "status" extra picks which tab is shown and hides the other tab view.
 * Each switch posts a CollactionItem event (0 for goods, 1 for shops). Adapters posted on the
 * EventBus are tracked so the right title button can toggle their delete mode and show "编辑" or
 * "完成".
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.deleadapter.BaseCarAdapter;
import com.lc.fxmedia.eventbus.CollactionItem;
import com.lc.fxmedia.fragment.CollectGoodFragment;
import com.lc.fxmedia.fragment.CollectShopFragment;
import com.zcx.helper.fragment.navigation.NavigationManager;
import com.zcx.helper.fragment.navigation.NavigationManagerFactory;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyCollectActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.my_collect_good)
    LinearLayout good;
    @BindView(R.id.my_collect_shop)
    LinearLayout shop;
    /**
     * Set only by onAdapter when a posted adapter has items. Until then it is null and the right
     * button does nothing.
     */
    private BaseCarAdapter currentAppCarAdapter;

    private NavigationManager navigationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_my_collect);
    }


    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Both fragments are placed into the my_collect_content container.
        navigationManager = NavigationManagerFactory.createV4(this, R.id.my_collect_content);

        navigationManager.addFragment(new Class[]{
                CollectGoodFragment.class, CollectShopFragment.class,

        });
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Must come before the next lines, which use good and shop.
        ButterKnife.bind(this);
        good.setOnClickListener(this);
        shop.setOnClickListener(this);
        // Status true selects goods; false or a missing extra selects shops.
        onClick(getIntent().getBooleanExtra("status", false) ? good : shop);
        setRightName("编辑");
        // Only the selected tab stays visible, so the screen shows a single tab.
        good.setVisibility(getIntent().getBooleanExtra("status", false) ? View.VISIBLE : View.GONE);
        shop.setVisibility(getIntent().getBooleanExtra("status", false) ? View.GONE : View.VISIBLE);
    }

    /**
     * Sizes the tab's indicator (child 1) to the rounded pixel width of the label text in child 0,
     * with a height of getWidthHeight(4). If the children are missing or the wrong type, the
     * exception is swallowed and the layout stays as it was.
     */
    private void setTab(ViewGroup viewGroup, boolean isSelect) {
        try {
            TextView textView = (TextView) viewGroup.getChildAt(0);
            View view = viewGroup.getChildAt(1);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(widthSpec, heightSpec);
            int width = Math.round(textView.getPaint().measureText(textView.getText().toString()));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ScaleScreenHelperFactory.getInstance().getWidthHeight(4));
            view.setLayoutParams(layoutParams);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRightClick(View rightView) {
        if (currentAppCarAdapter != null) {
            // Each tap flips the tracked adapter between delete mode and normal mode.
            currentAppCarAdapter.deleteType(!currentAppCarAdapter.isDeleteType());
        }
    }

    @Override
    public void onClick(View view) {
        setTab(good, false);
        setTab(shop, false);
        // The cast requires the clicked view to be a ViewGroup; both tabs are LinearLayouts.
        setTab((ViewGroup) view, true);
        switch (view.getId()) {
            case R.id.my_collect_good:
                navigationManager.show(CollectGoodFragment.class);
                EventBus.getDefault().post(new CollactionItem(0));
                break;
            case R.id.my_collect_shop:
                navigationManager.show(CollectShopFragment.class);
                EventBus.getDefault().post(new CollactionItem(1));
                break;
        }
    }

    /**
     * Shows or hides the right title text found by its id.
     */
    public void showRight(boolean show) {
        findViewById(R.id.title_right_name).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Adapters with no items are ignored, so the previously tracked adapter and its button label
     * stay in place.
     */
    @Subscribe
    public void onAdapter(BaseCarAdapter carAdapter) {

        if (carAdapter.getList().size() > 0) {
            currentAppCarAdapter = carAdapter;
            setRightName(carAdapter.isDeleteType() ? "完成" : "编辑");
        }
    }
}
