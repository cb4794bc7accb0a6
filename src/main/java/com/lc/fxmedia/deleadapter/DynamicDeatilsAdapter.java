/*
 * Shows a single article row in a vlayout list: the title, a cover picture loaded through
 * GlideLoader, and the HTML body rendered in a WebView. Everything comes from the HotDetailsBean
 * given at construction, read again on each bind. The adapter has one item while that bean has a
 * result and none otherwise, so it adds nothing to the list until the result is there.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.HotDetailsBean;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * A hot article: title, cover picture and its HTML body.
 */
public class DynamicDeatilsAdapter extends DelegateAdapter.Adapter<DynamicDeatilsAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private HotDetailsBean info;

    public DynamicDeatilsAdapter(Context context, HotDetailsBean info) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.info = info;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_article, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HotDetailsBean.ResultBean result = info.result;
        holder.title.setText(result.title);
        // With no file path the picture is hidden so no blank gap remains; the other branch sets
        // VISIBLE again because a recycled holder may still be hidden from an earlier bind.
        if (TextUtils.isEmpty(result.file)) {
            holder.pic.setVisibility(View.GONE);
        } else {
            holder.pic.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(context, result.file, holder.pic);
        }
        // The body is loaded as data, not fetched from a URL; a null body becomes an empty page,
        // so a recycled WebView does not keep showing the previous article.
        holder.content.loadDataWithBaseURL(null, result.web_content == null ? "" : result.web_content, "text/html", "utf-8", null);
    }

    @Override
    public int getItemCount() {
        // One row when there is a result, none otherwise, which is what keeps onBindViewHolder
        // from reading a null result.
        return info.result == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type, different from the other adapters' types here, so holders of this
        // layout are never handed to another adapter.
        return 72;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView pic;
        WebView content;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_article_title);
            pic = itemView.findViewById(R.id.row_article_pic);
            content = itemView.findViewById(R.id.row_article_content);
        }
    }
}
