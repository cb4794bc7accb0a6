/*
 * Fills a list view with assistant entries, each showing an image, a title and a count badge. The
 * constructor may drop the application entry from the list it is given, and getView builds each
 * row from the remaining data. A row tap hands its position, the tag "xzs" and its entry to the
 * OnCustomListen callback.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.MineModle;
import com.lc.fxmedia.listener.OnCustomListen;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

public class MineXzsChildAdapter extends BaseAdapter {
    private Context context;
    private OnCustomListen onCustomListen;
    private TextView mine_order_type_num;
    private ImageView mine_order_type_img;
    private TextView mine_order_type_name;
    private RelativeLayout mine_order_type_click;
    private ArrayList<MineModle.AssistantData> assistantList = new ArrayList<>();

    /**
     * The list is stored by reference, so any removal below also changes the caller's list.
     */
    public MineXzsChildAdapter(Context context, OnCustomListen onCustomListen, ArrayList<MineModle.AssistantData> assistantList, String is_gkh) {
        this.context = context;
        this.onCustomListen = onCustomListen;
        this.assistantList = assistantList;

        // When is_gkh is "0", only the first entry whose key is "gkhsq" is removed. The loop
        // breaks right away, so the index shift caused by remove() never matters.
        if (is_gkh.equals("0")) {
            for (int i = 0; i < assistantList.size(); i++) {
                if (assistantList.get(i).key.equals("gkhsq")) {
                    assistantList.remove(i);
                    break;
                }
            }
        }
    }

    @Override
    public int getCount() {
        return assistantList.size();
    }

    @Override
    public MineModle.AssistantData getItem(int position) {
        return assistantList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and the recycled convertView is ignored. The shared
        // view fields therefore always point at the row being built.
        convertView = LayoutInflater.from(context).inflate(R.layout.mine_xzs_item, parent, false);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) convertView);

        mine_order_type_click = convertView.findViewById(R.id.mine_order_type_click);
        mine_order_type_img = convertView.findViewById(R.id.mine_order_type_img);
        mine_order_type_name = convertView.findViewById(R.id.mine_order_type_name);
        mine_order_type_num = convertView.findViewById(R.id.mine_order_type_num);

        // A count of exactly "0" hides the badge. Any other string, including an empty one, shows
        // it in red.
        if (assistantList.get(position).count.equals("0")) {
            mine_order_type_num.setVisibility(View.GONE);
        } else {
            mine_order_type_num.setVisibility(View.VISIBLE);
            ChangeUtils.setViewColor(mine_order_type_num, R.color.text_red);
        }

        mine_order_type_num.setText(assistantList.get(position).count);
        // The entry's img is treated as a path relative to a fixed base address.
        GlideLoader.getInstance().get("https://m.shop.example/" + assistantList.get(position).img, mine_order_type_img);

        mine_order_type_name.setText(assistantList.get(position).title);

        mine_order_type_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position and entry are captured per row, so a tap always reports the row it
                // was built for.
                onCustomListen.setListen(position, "xzs", assistantList.get(position));
            }
        });
        return convertView;
    }
}
