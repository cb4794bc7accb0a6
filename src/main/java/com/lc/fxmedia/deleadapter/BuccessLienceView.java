/*
 * Feeds a vlayout DelegateAdapter a vertical run of licence rows, one for each entry of the list
 * it is given. Each row shows the entry's name and loads the picture at the entry's path into the
 * row's ImageView through GlideLoader. The list is kept by reference and read on every bind, so
 * whoever changes it must notify the adapter.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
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
import com.lc.fxmedia.entity.BusinessLicenseList;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * A shop's licences: each licence's name above its picture.
 */
public class BuccessLienceView extends DelegateAdapter.Adapter<BuccessLienceView.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private List<BusinessLicenseList.DataBean.OtherLicenceBean> list;

    public BuccessLienceView(Context context, List<BusinessLicenseList.DataBean.OtherLicenceBean> list) {
        this.context = context;
        // One LinearLayoutHelper is created here and returned every time vlayout asks, so the
        // section always keeps the same layout helper.
        this.layoutHelper = new LinearLayoutHelper();
        this.list = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, because the RecyclerView
        // attaches it. It then goes through the scale helper before the holder looks up its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_licence, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BusinessLicenseList.DataBean.OtherLicenceBean item = list.get(position);
        holder.name.setText(item.name);
        GlideLoader.getInstance().get(context, item.path, holder.pic);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same view type, so all rows share one holder kind.
        return 71;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView pic;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once here and reused on every rebind of this holder.
            name = itemView.findViewById(R.id.row_licence_name);
            pic = itemView.findViewById(R.id.row_licence_pic);
        }
    }
}
