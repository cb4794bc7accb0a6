/*
 * Lists the names of one address level in a plain RecyclerView and keeps a single chosen entry.
 * Tapping a name clears isChoose on every item, sets it on the tapped one, redraws, then passes
 * the item to the AddressItemClick. setList swaps in another level's items, reading null as an
 * empty list. The choice lives in the items themselves, so it survives setList only if the same
 * objects come back.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.ExpressAddressItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * One level (province, city, area or street) of the delivery-area picker: a tap marks only that
 * item and tells the AddressItemClick.
 */
public class ExpressAddressAdapter extends RecyclerView.Adapter<ExpressAddressAdapter.ViewHolder> {

    private Context context;
    private List<ExpressAddressItem> list;
    private AddressItemClick addressItemClick;

    public ExpressAddressAdapter(Context context, ArrayList<ExpressAddressItem> list, AddressItemClick addressItemClick) {
        this.context = context;
        this.list = list;
        this.addressItemClick = addressItemClick;
    }

    public void setList(List<ExpressAddressItem> list) {
        // Null becomes an empty list, so getItemCount and binding never fail after a reset.
        this.list = list != null ? list : new ArrayList<ExpressAddressItem>();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.address_chose_area, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ExpressAddressItem item = list.get(position);
        holder.text.setText(item.name);
        // Both branches set a colour, so a recycled row never keeps the highlight of an item it no
        // longer shows.
        if (item.isChoose) {
            ChangeUtils.setTextColor(holder.text);
        } else {
            holder.text.setTextColor(context.getResources().getColor(R.color.s20));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting one keeps at most one item chosen; e.g.
                // tapping the third of five leaves only that one true.
                for (ExpressAddressItem one : list) {
                    one.isChoose = false;
                }
                item.isChoose = true;
                // A full redraw, because the row that was chosen before can be anywhere in the
                // list.
                notifyDataSetChanged();
                // The callback is optional and runs after the redraw is requested, with the item
                // already marked as chosen.
                if (addressItemClick != null) {
                    addressItemClick.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.area_name);
        }
    }

    public interface AddressItemClick {
        void onItemClick(ExpressAddressItem expressAddressItem);
    }
}
