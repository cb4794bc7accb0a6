/*
 * Drives the tab bar of a vlayout list and the category popup that hangs under it, talking to the
 * page only through EventBus. Binding the single row stores its view as tabBar and wires each of
 * the four tabs to post a FjmdTableClickEvent of its own type. showPop anchors to that stored
 * view, so it does nothing until the row has been bound and attached to a window. A choice in the
 * popup closes it and posts an event built with the chosen index and marked GOODTYPECHOOSE.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.MultipleView;
import com.lc.fxmedia.eventbus.FjmdTableClickEvent;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Tab bar of the nearby page: all categories, nearest, best selling and filters, each posted as a
 * FjmdTableClickEvent. showPop drops the category list under the bar; a choice is posted as
 * GOODTYPECHOOSE with its position.
 */
public class FjmdClassfyTabAdapter extends DelegateAdapter.Adapter<FjmdClassfyTabAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Last bound row view, used as the popup's anchor.
     */
    private View tabBar;
    /**
     * Row marked in the popup; a choice updates it, but every showPop call first replaces it with
     * its position argument.
     */
    private int selectPosition;

    public FjmdClassfyTabAdapter(Context context) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
    }

    /** Shows the categories under the tab bar with the one at position marked. */
    public void showPop(List<MultipleView> list, int position) {
        // Without a bound row, or while that row has no window token, a popup anchored to it
        // cannot be shown, so the call is dropped.
        if (tabBar == null || tabBar.getWindowToken() == null) {
            return;
        }
        selectPosition = position;
        LinearLayout items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackgroundColor(Color.WHITE);
        // Created before the rows so each row's listener can dismiss it.
        final PopupWindow popupWindow = new PopupWindow(context);
        // Padding of 24 design units scaled to the screen, applied on all four sides of each row.
        int padding = ScaleScreenHelperFactory.getInstance().getWidthHeight(24);
        for (int i = 0; i < list.size(); i++) {
            // Copied into a final local so each listener posts its own index, not the loop's last
            // value.
            final int index = i;
            TextView item = new TextView(context);
            item.setText(list.get(i).name);
            item.setPadding(padding, padding, padding, padding);
            // Only the row at position gets the highlight; e.g. with position 2 of five, row 2
            // takes the ChangeUtils colour and the rest R.color.s33.
            if (i == selectPosition) {
                ChangeUtils.setTextColor(item);
            } else {
                item.setTextColor(context.getResources().getColor(R.color.s33));
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPosition = index;
                    // Dismissed before posting, so the popup is closed by the time the event is
                    // handled.
                    popupWindow.dismiss();
                    FjmdTableClickEvent event = new FjmdTableClickEvent(index);
                    event.eventType = FjmdTableClickEvent.EventType.GOODTYPECHOOSE;
                    EventBus.getDefault().post(event);
                }
            });
            items.addView(item);
        }
        // Wrapped in a ScrollView because the popup height is fixed, so a long list scrolls inside
        // it.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(items);
        popupWindow.setContentView(scrollView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A fixed height of 700 scaled units, whatever the number of categories.
        popupWindow.setHeight(ScaleScreenHelperFactory.getInstance().getWidthHeight(700));
        // A background is set together with outside-touchable and focusable so a touch outside or
        // the back key closes the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(tabBar);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_fjmd_tab, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Stored on every bind so showPop anchors to whichever view currently shows the bar.
        tabBar = holder.itemView;
        post(holder.itemView.findViewById(R.id.row_fjmd_tab_all), FjmdTableClickEvent.EventType.AllCLASSFY);
        post(holder.itemView.findViewById(R.id.row_fjmd_tab_distance), FjmdTableClickEvent.EventType.PAIXU);
        post(holder.itemView.findViewById(R.id.row_fjmd_tab_sales), FjmdTableClickEvent.EventType.NEARSHOP);
        post(holder.itemView.findViewById(R.id.row_fjmd_tab_screen), FjmdTableClickEvent.EventType.SHAIXUAN);
    }

    /**
     * Each tap posts a fresh event built from the type alone, with no index.
     */
    private void post(View tab, final FjmdTableClickEvent.EventType type) {
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new FjmdTableClickEvent(type));
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 96;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
