/*
 * Binds delivery addresses into selectable rows showing the recipient, a masked phone number, the
 * joined address parts and a selected or unselected mark. Tapping the edit icon opens
 * EditAddressActivity with the address. Tapping the row marks that address as the only chosen one
 * in the shared list, refreshes the list, and reports the address to the optional OnListener set
 * through setOnListener.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.EditAddressActivity;
import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.utils.PhoneUtils;

import java.util.List;

public class ChangeAddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    /**
     * Kept alongside the base class's data so the row click can reset the isChoose flag on every
     * entry.
     */
    private List<Address> data;

    public OnListener mOnListener;

    public ChangeAddressAdapter(List<Address> data) {
        super( R.layout.address_item_new,data);
        this.data = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Address item) {
        final LinearLayout ll_item_add = helper.getView(R.id.ll_item_add);
        TextView address_item_name = helper.getView(R.id.address_item_name);
        TextView address_item_phone = helper.getView(R.id.address_item_phone);
        TextView address_item_address = helper.getView(R.id.address_item_address);
        ImageView address_item_change = helper.getView(R.id.address_item_change);
        ImageView img_sel = helper.getView(R.id.img_sel);

        address_item_name.setText("收货人:" + item.name);
        // The phone is shown through PhoneUtils.getAsteriskPhone rather than as stored.
        address_item_phone.setText(PhoneUtils.getAsteriskPhone(item.phone));
        // Province, city, area, street and detail are joined in that order, with two spaces
        // between each.
        address_item_address.setText(item.province + "  " + item.city + "  " + item.area + "  " + item.street + "  " + item.address);
        address_item_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, EditAddressActivity.class)
                        .putExtra("address", item)
                        .putExtra("fromOrder", false));
            }
        });

        if (!item.isChoose) {
            img_sel.setImageResource(R.mipmap.ic_sel_while);
        } else {
            img_sel.setImageResource(R.mipmap.ic_sel_dagou);
        }

        ll_item_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is read at click time rather than bind time, so it reflects
                // the row's current place after list changes.
                int position = helper.getLayoutPosition();

                // Only an unchosen address triggers the reset; clicking the already chosen one
                // goes straight to the listener. For a list of three and a tap on index 1, the
                // flags become false, true, false.
                if (!item.isChoose()) {
                    for (int i = 0; i < data.size(); i++) {
                        Address address = data.get(i);
                        if (i == position) {
                            address.setChoose(true);
                        } else {
                            address.setChoose(false);
                        }
                        notifyDataSetChanged();
                    }
                }

                // The listener is optional; it receives the clicked address whether or not its
                // flag changed.
                if(null != mOnListener){
                    mOnListener.onSelect(item);
                }
            }
        });
    }

    public void setOnListener(OnListener onListener){
        this.mOnListener = onListener;
    }

    /**
     * Callback for the row the user selects; it must be set through setOnListener before clicks
     * are to be reported.
     */
    public interface OnListener{
        void onSelect(Address address);
    }
}
