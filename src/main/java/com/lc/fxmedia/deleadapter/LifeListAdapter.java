/*
 * Lists bill-payment entries from MineModle.LifeListBean items. Each row shows an image loaded
 * with Glide from file1 and the life_name text, and a tap is routed by the item's life_title. The
 * gas, phone and electricity titles open RechargeCenterActivity with the title as an extra, and
 * the others open WebviewNewActivity at the item's path or a fixed URL. The activity and list come
 * from EAdapter, whose bindView this class overrides.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.WebviewNewActivity;
import com.lc.fxmedia.entity.MineModle;
import com.lc.fxmedia.recharge.activity.RechargeCenterActivity;
import com.lc.fxmedia.rider.rbase.EAdapter;

import java.util.List;

//生活缴费列表适配器

public class LifeListAdapter extends EAdapter<MineModle.LifeListBean,LifeListAdapter.ViewHolder>{


    public LifeListAdapter(Activity activity, List list) {
        super(activity, list);
    }

    @Override
    public LifeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the parent only supplies layout params; no scaling helper is
        // applied here, unlike the vlayout sections.
        return new LifeListAdapter.ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_life_list,parent,false));
    }

    @Override
    public void bindView(LifeListAdapter.ViewHolder holder, int position) {
        Glide.with(activity).load(list.get(position).file1).into(holder.lifeImage);
        holder.life_name.setText(list.get(position).life_name);

        // The listener reads list.get(position) at click time, not at bind time, so if the list
        // changes before the tap, the item now at that position decides the route.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A switch on a String throws NullPointerException when life_title is null; a
                // title not listed here makes the tap do nothing.
                switch (list.get(position).life_title){
                    case "ranqi":
                    case "huafei":
                    case "dianfei":
                        LifeListAdapter.this.startActivity(new Intent(activity, RechargeCenterActivity.class)
                                .putExtra("life_title",list.get(position).life_title));
                        break;
                    case "huochepiao":
                        // The train-ticket page opens only when path is non-empty; otherwise the
                        // tap is ignored.
                        if (!TextUtils.isEmpty(list.get(position).path))
                            WebviewNewActivity.startWithUrl("火车票",list.get(position).path);
                        break;
                    case "jipiao":
                        WebviewNewActivity.startWithUrl("机票","https://m.ctrip.com/html5/flight/swift/index");
                        break;
                    case "wuye":
                        WebviewNewActivity.startWithUrl("物业","https://m.app-host.example/web/#/pagesIndex/propetyPayment/propetyPayment");
                        break;
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView lifeImage;
        private TextView life_name;

        public ViewHolder(View itemView) {
            super(itemView);
            lifeImage = (ImageView) itemView.findViewById(R.id.life_image);
            life_name = (TextView) itemView.findViewById(R.id.life_name);

        }

    }
}
