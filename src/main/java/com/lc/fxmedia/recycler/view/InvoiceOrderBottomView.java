/*
 * Binds the bottom row of an invoice order: it shows the item's freight and a formatted total, and
 * copies whatever the user types in the message box back onto the bound item. load relies on
 * InvoiceOrderBottomView_ViewBinding having filled the view fields, and keeps one TextWatcher per
 * holder so a recycled row writes only to its current item.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.InvoiceOrderBottomItem;
import com.zcx.helper.adapter.AppCarAdapter;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.CarBottomViewHolder;
import com.zcx.helper.util.UtilFormat;

public class InvoiceOrderBottomView extends CarBottomViewHolder<InvoiceOrderBottomItem> {

    EditText message;

    TextView count, total, fright;

    /**
     * Watcher last attached to message, kept so the next load can detach it before attaching one
     * for the new item.
     */
    private TextWatcher textWatcher;

    public InvoiceOrderBottomView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public void load(Context context, AppCarAdapter adapter, final InvoiceOrderBottomItem invoiceOrderBottomItem, boolean isEmpty) {

        // Without this removal a recycled holder would pile up watchers, and an old one would keep
        // writing text into an item no longer shown.
        if (textWatcher != null) {
            message.removeTextChangedListener(textWatcher);
        }

        message.addTextChangedListener(textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                invoiceOrderBottomItem.message = message.getText().toString();
            }
        });


        fright.setText(invoiceOrderBottomItem.freight + "元");

        count.setText("共1件商品  合计:");

        // Freight at or below zero becomes 0, so a freight of -5 gives a total of ¥ formatted 0.
        double price = invoiceOrderBottomItem.freight <= 0 ? 0 : invoiceOrderBottomItem.freight;

        total.setText("¥" + UtilFormat.getInstance().formatPrice(price));
    }

    @Override
    public int resourceId() {
        return R.layout.item_order_bottom_invoice;
    }
}
