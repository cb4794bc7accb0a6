/*
 * Lists help articles by title. Tapping a row opens RiderWebActivity and passes it the title plus
 * a web page address built from the article's id.
 */
package com.lc.fxmedia.rider.radapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.ractivity.RiderWebActivity;
import com.lc.fxmedia.rider.rbase.EAdapter;
import com.lc.fxmedia.rider.rbean.HelpCenterBean;

import java.util.List;

//帮助中心列表适配器
public class HelpCenterAdapter extends EAdapter<HelpCenterBean.ResultBean, HelpCenterAdapter.ViewHolder> {

    public HelpCenterAdapter(Activity ctx, List<HelpCenterBean.ResultBean> list) {
        super(ctx, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_rider_help_center));
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        holder.titleText.setText(list.get(position).getTitle());
        // A new listener is attached on each bind; it reads the list item again at tap time, using
        // the position captured when the row was bound.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, RiderWebActivity.class);
                intent.putExtra("title", list.get(position).getTitle());
                // The page address is a fixed article-view path with the item's article_id
                // appended as the query value; for example, id 12 ends in article_id=12.
                intent.putExtra("url", "https://m.store.example/v2.0/html/article_view?article_id=" + list.get(position).getArticle_id());
                activity.startActivity(intent);
            }
        });
    }

    public class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        protected TextView titleText;
        protected LinearLayout container;

        public ViewHolder(View convertView) {
            super(convertView);
            titleText = (TextView) convertView.findViewById(R.id.title_text);
            container = (LinearLayout) convertView.findViewById(R.id.container);
        }
    }
}
