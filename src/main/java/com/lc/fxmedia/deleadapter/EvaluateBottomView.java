/*
 * Edits the bottom part of an evaluation in a single vlayout row: two star pickers and a comment
 * field write straight into the shared EvaluateBottomItem, so whoever submits the page reads the
 * choices from that item, not from the views. The comment watcher is attached once per holder,
 * while the star listeners are set again on each bind. Binding copies the item's current values
 * back into the views, so a rebound or recycled row shows what was already chosen.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.EvaluateBottomItem;
import com.lc.fxmedia.utils.StateUtils;
import com.lc.fxmedia.view.EvaluateStartSetView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.AppStart;

/**
 * Bottom of the evaluation page: shop stars, delivery (or rider) stars and the delivery comment,
 * written straight into the EvaluateBottomItem the page submits.
 */
public class EvaluateBottomView extends DelegateAdapter.Adapter<EvaluateBottomView.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private EvaluateBottomItem item;

    public EvaluateBottomView(Context context, EvaluateBottomItem item) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.item = item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_evaluate_bottom, parent, false)));
        // Added here, not in onBindViewHolder, so each holder gets one watcher; adding it per bind
        // would stack watchers that all write on every keystroke.
        holder.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the whole current text, not the change, so every edit, including the
                // setText made during bind, leaves express_content equal to the field.
                item.express_content = s.toString();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A non-zero rider_id labels the second rating for the rider; zero labels it for
        // logistics.
        holder.frightTitle.setText(item.rider_id != 0 ? "骑手评分" : "物流评分");
        // The views are loaded from the item before the listeners are set, so a rebound row keeps
        // the stars already picked.
        holder.store.setSelect(item.storeStar);
        holder.storeState.setText(StateUtils.getStar(item.storeStar));
        holder.store.setOnItemSelectListener(new AppStart.OnItemSelectListener() {
            @Override
            public void onItemSelect(int i) {
                // Each pick goes straight into the item and the label follows; e.g. picking 4
                // stores storeStar = 4 and shows StateUtils.getStar(4).
                item.storeStar = i;
                holder.storeState.setText(StateUtils.getStar(i));
            }
        });
        holder.fright.setSelect(item.frightStar);
        holder.frightState.setText(StateUtils.getStar(item.frightStar));
        holder.fright.setOnItemSelectListener(new AppStart.OnItemSelectListener() {
            @Override
            public void onItemSelect(int i) {
                // Same pattern for the delivery stars, written to frightStar.
                item.frightStar = i;
                holder.frightState.setText(StateUtils.getStar(i));
            }
        });
        // setText is skipped when the field already matches, so a plain rebind neither fires the
        // watcher nor disturbs text being typed; a null comment leaves the field as it is.
        if (item.express_content != null && !item.express_content.equals(holder.content.getText().toString())) {
            holder.content.setText(item.express_content);
        }
    }

    @Override
    public int getItemCount() {
        // Always one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 54;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        EvaluateStartSetView store;
        TextView storeState;
        TextView frightTitle;
        EvaluateStartSetView fright;
        TextView frightState;
        EditText content;

        public ViewHolder(View itemView) {
            super(itemView);
            store = itemView.findViewById(R.id.row_evaluate_bottom_store);
            storeState = itemView.findViewById(R.id.row_evaluate_bottom_store_state);
            frightTitle = itemView.findViewById(R.id.row_evaluate_bottom_fright_title);
            fright = itemView.findViewById(R.id.row_evaluate_bottom_fright);
            frightState = itemView.findViewById(R.id.row_evaluate_bottom_fright_state);
            content = itemView.findViewById(R.id.row_evaluate_bottom_content);
        }
    }
}
