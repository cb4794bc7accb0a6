/*
 * Binds one row per evaluation in wntjItem under a linear layout helper, inflating row_my_evaluate
 * through ScaleScreenHelperFactory and finding the holder's eight views once in its constructor.
 * Each bind rebuilds the star string and fills or blanks the texts. It then either hides the
 * picture grid or gives it a fresh three-column GridLayoutManager, the shared pool and a new
 * EvalutaideoBaskView adapter. The list is held by reference, so callers change wntjItem and then
 * notify the adapter, and getItemCount reads its size every time.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.entity.MyEvaluateInfo;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * My evaluations: stars, time, text, the pictures or video (a grid of three sharing the page's
 * view pool) and the goods evaluated, which opens on a tap.
 */
public class MyEvalauateAdapter extends DelegateAdapter.Adapter<MyEvalauateAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Pool handed in by the page and set on every picture grid, so the nested grids of different
     * rows reuse one set of picture holders instead of each keeping its own.
     */
    private RecyclerView.RecycledViewPool viewPool;
    public List<MyEvaluateInfo.Evaluate> wntjItem;

    public MyEvalauateAdapter(Context context, List<MyEvaluateInfo.Evaluate> wntjItem, RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.wntjItem = wntjItem;
        this.viewPool = viewPool;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_my_evaluate, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MyEvaluateInfo.Evaluate item = wntjItem.get(position);
        // Clamps the rating into 0..5 so the loop below always prints five symbols: a star of 3
        // gives ★★★☆☆, 7 gives five filled ones, and -2 gives five empty ones.
        int star = Math.max(0, Math.min(5, item.goodItem.star));
        StringBuilder stars = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            stars.append(i < star ? "★" : "☆");
        }
        holder.star.setText(stars);
        // A missing time-and-text item blanks both fields rather than leaving the text of whatever
        // evaluation this recycled holder showed before.
        holder.time.setText(item.myEvalauateTimeItem != null ? item.myEvalauateTimeItem.time : "");
        holder.content.setText(item.myEvalauateTimeItem != null ? item.myEvalauateTimeItem.evaluate : "");
        // No comment item, or an empty picture list, hides the grid. The else branch must set
        // VISIBLE again, because a holder hidden for one row can be reused for a row that has
        // pictures.
        if (item.goodDeatilsComentItem == null || item.goodDeatilsComentItem.advertItem.list.size() == 0) {
            holder.pics.setVisibility(View.GONE);
        } else {
            holder.pics.setVisibility(View.VISIBLE);
            holder.pics.setLayoutManager(new GridLayoutManager(context, 3));
            holder.pics.setRecycledViewPool(viewPool);
            // The cast requires the adapter's context to be an Activity; any other Context fails
            // here with a ClassCastException.
            holder.pics.setAdapter(new EvalutaideoBaskView((Activity) context, item.goodDeatilsComentItem.advertItem));
        }
        GlideLoader.getInstance().get(context, item.goodItem.thumb_img, holder.goodPic);
        holder.goodTitle.setText(item.goodItem.title);
        holder.goodAttr.setText(TextUtil.isNull(item.goodItem.attr) ? "" : item.goodItem.attr);
        // The listener captures this bind's item, so a recycled holder opens the goods it
        // currently shows.
        holder.good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDetailsActivity.StartActivity(context, item.goodItem.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 53;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView star;
        TextView time;
        TextView content;
        RecyclerView pics;
        View good;
        ImageView goodPic;
        TextView goodTitle;
        TextView goodAttr;

        public ViewHolder(View itemView) {
            super(itemView);
            star = itemView.findViewById(R.id.row_my_evaluate_star);
            time = itemView.findViewById(R.id.row_my_evaluate_time);
            content = itemView.findViewById(R.id.row_my_evaluate_content);
            pics = itemView.findViewById(R.id.row_my_evaluate_pics);
            good = itemView.findViewById(R.id.row_my_evaluate_good);
            goodPic = itemView.findViewById(R.id.row_my_evaluate_good_pic);
            goodTitle = itemView.findViewById(R.id.row_my_evaluate_good_title);
            goodAttr = itemView.findViewById(R.id.row_my_evaluate_good_attr);
        }
    }
}
