/*
 * Renders a single evaluation form for one ordered good as a vlayout DelegateAdapter section. The
 * form has a product image, a star rating, an anonymity toggle, a text box and a grid of
 * attachment slots. User input is written straight back into the shared MyOrderGoodItem (the star
 * index, the trimmed text and the isNoName flag), so whoever holds that item reads the form's
 * state from it. Each bind creates a fresh EvaluatePictureAdapter over the same item and stores it
 * in pictureAdapter, replacing the previous one.
 */
package com.lc.fxmedia.deleadapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.EvaluateActivity;
import com.lc.fxmedia.recycler.item.MyOrderGoodItem;
import com.lc.fxmedia.utils.StateUtils;
import com.lc.fxmedia.view.CheckView;
import com.lc.fxmedia.view.EvaluateStartSetView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.AppAdaptRecycler;
import com.zcx.helper.view.AppStart;

public class EvaluateGoodView extends DelegateAdapter.Adapter<EvaluateGoodView.ViewHolder> {

    private EvaluateActivity activity;
    private LayoutHelper layoutHelper;
    /**
     * Model shared with the picture adapter and the caller. The form mutates it in place rather
     * than copying it.
     */
    public MyOrderGoodItem orderGoodItem;
    /**
     * Replaced on every onBindViewHolder, and null until the first bind.
     */
    public EvaluatePictureAdapter pictureAdapter;


    public EvaluateGoodView(EvaluateActivity activity, MyOrderGoodItem orderGoodItem) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.orderGoodItem = orderGoodItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with parent only for layout params, not attached, then passed
        // through the screen-scaling helper before being wrapped.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.evaluate_good, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The star widget and its label start from the stored star value. The listener keeps them
        // in step by writing the chosen index back to the item before relabeling.
        holder.evaluateStartSetView.setSelect(orderGoodItem.star);
        holder.star.setText(StateUtils.getStar(orderGoodItem.star));
        holder.evaluateStartSetView.setOnItemSelectListener(new AppStart.OnItemSelectListener() {
            @Override
            public void onItemSelect(int i) {
                orderGoodItem.star = i;
                holder.star.setText(StateUtils.getStar(orderGoodItem.star));
            }
        });
        // A null or empty file shows the placeholder image instead of loading.
        if (TextUtils.isEmpty(orderGoodItem.file)) {
            holder.image.setImageResource(R.mipmap.image_holder);
        } else {
            GlideLoader.getInstance().get(activity, orderGoodItem.file, holder.image);
        }
        // Attachment slots are laid out three per row.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        holder.recyclerView.setAdapter(pictureAdapter = new EvaluatePictureAdapter(activity, orderGoodItem));
        Log.e("onItemList: 3", pictureAdapter.toString());
        // Toggles isNoName between "1" and "0". Any value other than "1", including null, becomes
        // "1". notifyDataSetChanged rebinds the row so the CheckView below shows the new value.
        holder.anonymity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(orderGoodItem.isNoName)) {
                    orderGoodItem.isNoName = "0";
                } else {
                    orderGoodItem.isNoName = "1";
                }
                notifyDataSetChanged();
            }
        });
        // Only afterTextChanged acts: it stores the trimmed text on every edit.
        holder.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                orderGoodItem.content = holder.content.getText().toString().trim();
            }
        });

        ((CheckView) holder.anonymity.getChildAt(0)).setCheck("1".equals(orderGoodItem.isNoName));
    }

    @Override
    public int getItemCount() {
        // The section always has exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same constant view type for the single row.
        return 7;
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor, and their ids must exist in the
     * inflated layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.evaluate_good_image)
        ImageView image;
        @BindView(R.id.evaluate_good_anonymity)
        LinearLayout anonymity;
        @BindView(R.id.evaluate_good_star)
        EvaluateStartSetView evaluateStartSetView;
        @BindView(R.id.evaluate_good_state)
        TextView star;
        @BindView(R.id.evaluate_good_content)
        EditText content;
        @BindView(R.id.evaluate_good_picarr)
        AppAdaptRecycler recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
