/*
 * Shows the saved delivery addresses as a vertical section inside a vlayout DelegateAdapter. Each
 * row shows the recipient, a masked phone number, a default marker when is_default is "1", and the
 * address parts separated by two spaces. Tapping the edit icon opens EditAddressActivity with the
 * address and the fromOrder flag. Tapping the row passes the address back to AddressActivity and
 * closes it, but only while AddressActivity.AddressCallBack is set. A long press asks for
 * confirmation before sending a delete request, and a successful delete posts an AddressResult on
 * EventBus instead of removing the row here.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.AddressActivity;
import com.lc.fxmedia.activity.EditAddressActivity;
import com.lc.fxmedia.conn.DeleteAddressPost;
import com.lc.fxmedia.dialog.AffirmLeftConfirmDialog;
import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.AddressResult;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.PhoneUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressAdapter extends DelegateAdapter.Adapter<AddressAdapter.ViewHolder> {
    private Context context;
    /**
     * Holds the caller's list itself, so the caller's changes show up after a notify call.
     */
    public List<Address> list = new ArrayList<>();
    private LayoutHelper layoutHelper;
    /**
     * Passed unchanged to EditAddressActivity as the "fromOrder" extra.
     */
    public boolean fromOrder = false;

    public AddressAdapter(Context activity, List<Address> list, boolean fromOrder) {
        this.context = activity;
        this.list = list;
        layoutHelper = new LinearLayoutHelper();
        this.fromOrder = fromOrder;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public AddressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as RecyclerView requires. The scale helper then
        // adjusts the view group's dimensions before the holder binds its fields.
        return new AddressAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.address_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(final AddressAdapter.ViewHolder holder, final int position) {
        final Address address = list.get(position);
        holder.mAddressItemName.setText("收货人:" + address.name);
        holder.mAddressItemPhone.setText(PhoneUtils.getAsteriskPhone(address.phone));
        // Only the exact string "1" shows the default marker; any other value, such as "0", hides
        // it.
        holder.mAddressItemMoren.setVisibility(address.is_default.equals("1") ? View.VISIBLE : View.GONE);
        ChangeUtils.setViewColor(holder.mAddressItemMoren);
        holder.mAddressItemAddress.setText(address.province + "  " + address.city + "  " + address.area + "  " + address.street + "  " + address.address);
        holder.mAddressItemChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole Address object travels in the Intent under "address", so the edit
                // screen gets this row's data without a lookup.
                context.startActivity(new Intent(context, EditAddressActivity.class).putExtra("address", address).putExtra("fromOrder", fromOrder));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps do nothing unless AddressActivity's static callback is set. When they
                // do act, context must be an AddressActivity for the cast to succeed.
                if (AddressActivity.AddressCallBack != null) {
                    (((AddressActivity) context)).selectAddress(address);
                    ActivityStack.finishActivity(AddressActivity.class);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position captured at bind time is used to look up the address once the
                // dialog is confirmed.
                showDeleteDialog(position);
                // Returning true consumes the long click.
                return true;
            }
        });
    }

    private void showDeleteDialog(int position) {
        new AffirmLeftConfirmDialog(context, context.getString(R.string.ts), context.getString(R.string.delete_address_tip), context.getString(R.string.sure)) {
            @Override
            public void onAffirm() {
                // One DeleteAddressPost is shared by all rows. Its member_address_id is
                // overwritten on each confirmation just before execute.
                deleteAddressPost.member_address_id = list.get(position).member_address_id;
                deleteAddressPost.execute(context, true);
            }
        }.show();
    }

    /**
     * Created once per adapter. Its callback only reports the server message and signals success;
     * the list is not changed here.
     */
    private DeleteAddressPost deleteAddressPost = new DeleteAddressPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // Only code 0 counts as success; any other code just shows the toast.
            if (info.code == 0) {
                // Type 0 with an empty Address is the event that tells subscribers an address was
                // deleted.
                EventBus.getDefault().post(new AddressResult(0, new Address()));
            }
        }
    });

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private so the view-binding class in this package can assign the fields.
         */
        TextView mAddressItemName;
        TextView mAddressItemPhone;
        TextView mAddressItemMoren;
        TextView mAddressItemAddress;
        /**
         * Hides RecyclerView.ViewHolder's itemView and is filled from R.id.address_item_itemview,
         * so click listeners attach to that view.
         */
        LinearLayout itemView;
        ImageView mAddressItemChange;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
