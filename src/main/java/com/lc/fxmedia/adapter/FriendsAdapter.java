/*
 * Shows a list of link entries, each with an icon from getImg and a title. Tapping a row opens the
 * URI stored in getName through an ACTION_VIEW intent, so the system picks the app that handles
 * it.
 */
package com.lc.fxmedia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.GetUrlBean;
import com.lc.fxmedia.rider.rbase.EAdapter;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class FriendsAdapter extends EAdapter<GetUrlBean.ResultBean, FriendsAdapter.ViewHolder> {
    public FriendsAdapter(Activity activity, List list) {
        super(activity, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_fragment_friends));
    }

    @Override
    public void bindView(ViewHolder holder, final int position) {
        // GlideLoader loads the icon from getImg into the row's ImageView.
        GlideLoader.getInstance().get(list.get(position).getImg(),holder.urlIcon);
        holder.urlTitle.setText(list.get(position).getTitle());
        holder.rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // getName is parsed as the target URI; startActivity throws
                // ActivityNotFoundException if no installed app handles it.
                intent.setData(Uri.parse(list.get(position).getName()));
                startActivity(intent);
                 }
        });
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        protected ImageView urlIcon;
        protected TextView urlTitle;
        protected RelativeLayout rlContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View contentView) {
            urlIcon = (ImageView) contentView.findViewById(R.id.url_icon);
            urlTitle = (TextView) contentView.findViewById(R.id.url_title);
            rlContainer = (RelativeLayout) contentView.findViewById(R.id.rl_container);
        }
    }
}
