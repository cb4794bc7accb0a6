/*
 * Fills a grid with one cell per order-status entry, each cell showing an image, a title and a
 * count badge. Each cell reports taps to the given OnCustomListen. getView inflates a new cell
 * layout on every call, scales it through ScaleScreenHelperFactory, looks up its four views and
 * fills them from the entry at that position. The four view fields are overwritten on each call,
 * so they refer only to the most recently built cell.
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
import com.lc.fxmedia.entity.MineModle.OrderStatData;
import com.lc.fxmedia.listener.OnCustomListen;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

public class MineOrderTypeAdapter extends BaseAdapter {

    private Context context;
    private OnCustomListen onCustomListen;
    /**
     * The constructor replaces this initial empty list with its argument, so the adapter reads the
     * caller's list directly.
     */
    private ArrayList<OrderStatData> orderStatList = new ArrayList<MineModle.OrderStatData>();
    private RelativeLayout mine_order_type_click;
    private ImageView mine_order_type_img;
    private TextView mine_order_type_name;
    private TextView mine_order_type_num;

    public MineOrderTypeAdapter(Context context, OnCustomListen onCustomListen, ArrayList<OrderStatData> orderStatList) {
        this.context = context;
        this.onCustomListen = onCustomListen;
        this.orderStatList = orderStatList;
    }

    @Override
    public int getCount() {
        // Cells are counted from the list's current size.
        return orderStatList.size();
    }

    @Override
    public OrderStatData getItem(int position) {
        return orderStatList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.mine_order_type_item, parent, false);

        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        mine_order_type_click = (RelativeLayout) view.findViewById(R.id.mine_order_type_click);
        mine_order_type_img = (ImageView) view.findViewById(R.id.mine_order_type_img);
        mine_order_type_name = (TextView) view.findViewById(R.id.mine_order_type_name);
        mine_order_type_num = (TextView) view.findViewById(R.id.mine_order_type_num);

        // The badge is hidden when count is "0" or empty. For example, "3" shows in red as 3,
        // while "0" removes the badge from layout.
        if (orderStatList.get(position).count.equals("0")||orderStatList.get(position).count.equals("")) {
            mine_order_type_num.setVisibility(View.GONE);
        } else {
            mine_order_type_num.setVisibility(View.VISIBLE);
            ChangeUtils.setViewColor(mine_order_type_num, R.color.text_red);
            mine_order_type_num.setText(orderStatList.get(position).count);
        }

        mine_order_type_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click sends this cell's position, the label "订单选择" and its OrderStatData
                // entry; MineOrderAdapter's inner listener forwards these unchanged.
                onCustomListen.setListen(position, "订单选择", orderStatList.get(position));
            }
        });
        // The image address is a fixed prefix joined to the entry's img path, loaded into this
        // cell's image view.
        GlideLoader.getInstance().get("https://m.mall.example/" + orderStatList.get(position).img, mine_order_type_img);
        mine_order_type_name.setText(orderStatList.get(position).title);
        return view;
    }
}
