/*
 * Shows one category's products as cells with a name and a "¥"-prefixed price, and turns a tap
 * into an event on the default EventBus. The type string given at construction picks the event
 * class: "df" posts ChargePowerEvent, "hf" ChargePhoneEvent, and "rqf" ChargeFireEvent. Each event
 * gets the tapped product's name, price, y_price, product_type, and id as product_id; any other
 * type value posts nothing. Whoever subscribes to these event types on the default bus receives
 * the chosen product.
 */
package com.lc.fxmedia.recharge.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recharge.bean.ChargeFireEvent;
import com.lc.fxmedia.recharge.bean.ChargePhoneEvent;
import com.lc.fxmedia.recharge.bean.ChargePowerEvent;
import com.lc.fxmedia.recharge.bean.RechargeCenterBean;
import com.lc.fxmedia.rider.rbase.EAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RechargeCenterTwoAdapter extends EAdapter<RechargeCenterBean.ProductsBean, RechargeCenterTwoAdapter.ViewHolder> {
    /**
     * Fixed for the adapter's lifetime and shared by every cell; it is compared by its text value
     * in the click switch.
     */
    private String type;

    public RechargeCenterTwoAdapter(Activity activity, List list, String type) {
        super(activity, list);
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_recharge_center_two, parent, false));
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        holder.twoName.setText(list.get(position).name);
        // The price string is shown with a "¥" sign put in front and is not formatted further.
        holder.twoPrice.setText("¥"+list.get(position).price);

        // The listener keeps the position it was bound with and reads list.get(position) only when
        // tapped, so the list should not change between bind and tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A switch on a String compares with equals, and throws NullPointerException if
                // type is null, so callers must pass a non-null type.
                switch (type){
                    case "df":
                        ChargePowerEvent chargePowerEvent = new ChargePowerEvent();
                        chargePowerEvent.name = list.get(position).name;
                        chargePowerEvent.price = list.get(position).price;
                        chargePowerEvent.y_price = list.get(position).y_price;
                        // The product's id field is sent under the name product_id.
                        chargePowerEvent.product_id = list.get(position).id;
                        chargePowerEvent.product_type = list.get(position).product_type;
                        // Only the "df" event carries is_nw; the phone and gas events have no such
                        // field set here.
                        chargePowerEvent.is_nw = list.get(position).is_nw;
                        EventBus.getDefault().post(chargePowerEvent);
                        break;
                    case "hf":
                        ChargePhoneEvent chargePhoneEvent = new ChargePhoneEvent();
                        chargePhoneEvent.name = list.get(position).name;
                        chargePhoneEvent.price = list.get(position).price;
                        chargePhoneEvent.y_price = list.get(position).y_price;
                        chargePhoneEvent.product_id = list.get(position).id;
                        chargePhoneEvent.product_type = list.get(position).product_type;
                        EventBus.getDefault().post(chargePhoneEvent);
                        break;
                    case "rqf":
                        ChargeFireEvent chargeFireEvent = new ChargeFireEvent();
                        chargeFireEvent.name = list.get(position).name;
                        chargeFireEvent.price = list.get(position).price;
                        chargeFireEvent.y_price = list.get(position).y_price;
                        chargeFireEvent.product_id = list.get(position).id;
                        chargeFireEvent.product_type = list.get(position).product_type;
                        EventBus.getDefault().post(chargeFireEvent);
                        break;
                }
            }
        });
    }

    /**
     * Static because it uses only its own item view and needs nothing from the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView twoName;
        private TextView twoPrice;
        public ViewHolder(View itemView) {
            super(itemView);
            twoName = (TextView) itemView.findViewById(R.id.two_name);
            twoPrice = (TextView) itemView.findViewById(R.id.two_price);
        }
    }
}
