/*
 * Fills in the bottom part of one shop's order block in a recycler list: the delivery tabs,
 * freight and pickup-point rows, buyer message, invoice label, discount checkbox, shopping-card
 * row and subtotal. load() first hides the optional rows, then picks which tab starts selected
 * from orderBottomItem.paytype. It then installs listeners that write the buyer's choices straight
 * back into that same OrderBottomItem. Tab changes and the discount checkbox re-post the holder's
 * single ConfirmOrderChange on the default EventBus, and the shopping-card checkbox posts a new
 * ShopCardEvent, so subscribers elsewhere can recompute the order. setTab styles a tab as selected
 * or not, and setInv renders the invoice label.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.dialog.AppointmentTimeDialog;
import com.lc.fxmedia.dialog.BillDialog;
import com.lc.fxmedia.dialog.ChooseZtdDialog;
import com.lc.fxmedia.dialog.ConformOrderInvoiceDialog;
import com.lc.fxmedia.entity.SelfLiftingItem;
import com.lc.fxmedia.eventbus.ConfirmOrderChange;
import com.lc.fxmedia.eventbus.Invoice;
import com.lc.fxmedia.eventbus.ShopCardEvent;
import com.lc.fxmedia.recycler.item.OrderBottomItem;
import com.lc.fxmedia.recycler.item.OrderShopItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia2.utils.Arith;
import com.zcx.helper.adapter.AppCarAdapter;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.CarGoodViewHolder;
import com.zcx.helper.util.UtilFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * View fields are package-private rather than private so that OrderBottomView_ViewBinding, in the
 * same package, can assign and clear them directly.
 */
public class OrderBottomView extends CarGoodViewHolder<OrderBottomItem> {
    TextView tv_wyj;
    TextView count;
    TextView total;
    CheckBox cb_free;
    EditText message;
    RelativeLayout mRlinvoice;
    /**
     * A single event object is reused for every post from this holder, and its orderBottomItem is
     * overwritten just before each post, so a subscriber always sees the item from the latest
     * post.
     */
    private ConfirmOrderChange confirmOrderChange = new ConfirmOrderChange();
    TextView mDistriKdyj;
    TextView mDistriTcsd;
    TextView mDistriYyzt;
    TextView mConfirmDistributionChange;
    LinearLayout mDistriYfLayout;
    TextView mDistriYf;
    LinearLayout ztd;
    LinearLayout tcsdfright;
    LinearLayout tcsdTimeLayout;
    TextView tcsdTimeTv;
    LinearLayout zttime;
    View distri;
    TextView frightPriceTc;
    public AppointmentTimeDialog timeDialog;
    /**
     * Kept so the next load() can detach the watcher added by the previous one.
     */
    private TextWatcher textWatcher;
    public ConformOrderInvoiceDialog dialog;
    public ChooseZtdDialog chooseZtdDialog;
    CheckBox cbShoppingCard;
    TextView tvShoppingCard;
    LinearLayout mLlShoppingCard;

    public OrderBottomView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public int resourceId() {
        return R.layout.item_order_bottom;
    }

    @Override
    public boolean reuse() {
        return false;
    }

    @Override
    public void load(final Context context, final AppCarAdapter appCarAdapter, final OrderBottomItem orderBottomItem, boolean b) {
        ChangeUtils.setTextColor(mConfirmDistributionChange);
        chooseZtdDialog = null;
        // Every optional row is hidden first so nothing from a previous load stays visible; the
        // branches below turn on only what the current item needs.
        mDistriYfLayout.setVisibility(View.GONE);
        tcsdfright.setVisibility(View.GONE);
        zttime.setVisibility(View.GONE);
        ztd.setVisibility(View.GONE);
        // The row is shown only when support_shop_card is exactly 1; any other value hides it.
        mLlShoppingCard.setVisibility(orderBottomItem.support_shop_card==1?View.VISIBLE:View.GONE);
        // Without this removal, a second load() on the same holder would leave the old watcher
        // attached, and it would keep writing edits into the previously bound item.
        if (textWatcher != null) {
            message.removeTextChangedListener(textWatcher);
        }
        message.addTextChangedListener(textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This also runs when message.setText(orderBottomItem.message) is called further
                // down, which just writes the item's own text back into it.
                orderBottomItem.message = message.getText().toString();
            }
        });
        //判断显示哪几个配送方式
        Log.e("xxxx: ", "orderBottomItem.is_shop" + orderBottomItem.is_shop);
        Log.e("xxxx: ", "orderBottomItem.is_city" + orderBottomItem.is_city);
        Log.e("xxxx: ", "orderBottomItem.is_express" + orderBottomItem.is_express);
        Log.e("xxxx: ", "orderBottomItem.paytype" + orderBottomItem.paytype);
        // For paytype "3", mDistriKdyj starts selected, its freight row is shown and fright takes
        // the express price; the city and pickup tabs are shown unselected only when their flags
        // allow it.
        if (orderBottomItem.paytype.equals("3")) {
            mDistriKdyj.setVisibility(View.VISIBLE);
            mDistriYfLayout.setVisibility(View.VISIBLE);
            orderBottomItem.fright=Float.valueOf(orderBottomItem.express_freight_price);
            mDistriYf.setText("¥" + orderBottomItem.fright + "元");
            setTab(mDistriKdyj, true);
            if (orderBottomItem.is_city) {
                setTab(mDistriTcsd, false);
                mDistriTcsd.setVisibility(View.VISIBLE);
                tcsdfright.setVisibility(View.GONE);
                // Only the city price label is filled here; its row stays hidden until the
                // mDistriTcsd tab is tapped.
                frightPriceTc.setText("¥" + Float.valueOf(orderBottomItem.city_freight_price) + "元");
            } else {
                mDistriTcsd.setVisibility(View.GONE);
                tcsdfright.setVisibility(View.GONE);
            }
            if (orderBottomItem.is_shop && orderBottomItem.list.size() > 0) {
                setTab(mDistriYyzt, false);
                mDistriYyzt.setVisibility(View.VISIBLE);
                // The first pickup point becomes the default take_id. Its name goes into the first
                // TextView inside ztd's first child, and its province, city, area and address are
                // joined without separators into ztd's second child.
                orderBottomItem.take_id = orderBottomItem.list.get(0).id;
                ((TextView) ((ViewGroup) ztd.getChildAt(0)).getChildAt(0)).setText("自提点: " + orderBottomItem.list.get(0).anme);
                ((TextView) ztd.getChildAt(1)).setText(orderBottomItem.list.get(0).province + orderBottomItem.list.get(0).city + orderBottomItem.list.get(0).area + orderBottomItem.list.get(0).address);

            } else {
                mDistriYyzt.setVisibility(View.GONE);
                ztd.setVisibility(View.GONE);
            }
        } else if (orderBottomItem.paytype.equals("1")) {
            // For paytype "1", mDistriTcsd starts selected with its freight row visible, and
            // fright takes the city price.
            setTab(mDistriTcsd, true);
            mDistriTcsd.setVisibility(View.VISIBLE);
            tcsdfright.setVisibility(View.VISIBLE);
            orderBottomItem.fright=Float.valueOf(orderBottomItem.city_freight_price);
            frightPriceTc.setText("¥" + orderBottomItem.fright + "元");
            if (orderBottomItem.is_express) {
                mDistriKdyj.setVisibility(View.VISIBLE);
                // The express tab is offered but its freight row stays hidden, because it is not
                // the selected tab.
                mDistriYfLayout.setVisibility(View.GONE);
                mDistriYf.setText("¥" + Float.valueOf(orderBottomItem.express_freight_price) + "元");
                setTab(mDistriKdyj, false);
            }
            if (orderBottomItem.is_shop && orderBottomItem.list.size() > 0) {
                setTab(mDistriYyzt, false);
                mDistriYyzt.setVisibility(View.VISIBLE);
                orderBottomItem.take_id = orderBottomItem.list.get(0).id;
                ((TextView) ((ViewGroup) ztd.getChildAt(0)).getChildAt(0)).setText("自提点: " + orderBottomItem.list.get(0).anme);
                ((TextView) ztd.getChildAt(1)).setText(orderBottomItem.list.get(0).province + orderBottomItem.list.get(0).city + orderBottomItem.list.get(0).area + orderBottomItem.list.get(0).address);
            } else {
                mDistriYyzt.setVisibility(View.GONE);
                ztd.setVisibility(View.GONE);
            }
            // The appointment picker is wired only in this branch, and each tap builds a new
            // AppointmentTimeDialog, so no earlier dialog state carries over.
            tcsdTimeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    timeDialog = new AppointmentTimeDialog(context) {
                        @Override
                        public void onComplete(String text, String data) {
                            // An empty choice clears appointment_time and restores the default
                            // label. Otherwise the item stores the data value while the screen
                            // shows the text value.
                            if (TextUtil.isNull(text)) {
                                orderBottomItem.appointment_time = "";
                                tcsdTimeTv.setText("立即派送");
                            } else {
                                orderBottomItem.appointment_time = data;
                                tcsdTimeTv.setText(text);
                                Log.e("配送时间=", data);
                            }
                        }
                    };
                    timeDialog.show();
                }
            });
        } else {
            // Any other paytype, including "2", starts with the express and city tabs hidden, and
            // the checks below re-show each one according to its flag.
            mDistriTcsd.setVisibility(View.GONE);
            tcsdfright.setVisibility(View.GONE);
            mDistriKdyj.setVisibility(View.GONE);
            mDistriYfLayout.setVisibility(View.GONE);
            if (orderBottomItem.is_shop && orderBottomItem.list.size() > 0) {
                // Pickup is the selected tab in this branch, but only when is_shop is set and at
                // least one pickup point exists.
                setTab(mDistriYyzt, true);
                mDistriYyzt.setVisibility(View.VISIBLE);
                ztd.setVisibility(View.VISIBLE);
                orderBottomItem.take_id = orderBottomItem.list.get(0).id;
                ((TextView) ((ViewGroup) ztd.getChildAt(0)).getChildAt(0)).setText("自提点: " + orderBottomItem.list.get(0).anme);
                ((TextView) ztd.getChildAt(1)).setText(orderBottomItem.list.get(0).province + orderBottomItem.list.get(0).city + orderBottomItem.list.get(0).area + orderBottomItem.list.get(0).address);
            }
            if (orderBottomItem.is_express) {
                mDistriKdyj.setVisibility(View.VISIBLE);
                mDistriYfLayout.setVisibility(View.GONE);
                // fright is overwritten in sequence by the steps that follow. With is_express and
                // is_city both true and a non-empty list, it becomes the express price, then the
                // city price, then 0 at the end; with an empty list it ends as the city price.
                orderBottomItem.fright=Float.valueOf(orderBottomItem.express_freight_price);
                mDistriYf.setText("¥" + orderBottomItem.fright + "元");
                setTab(mDistriKdyj, false);
            } else {
                mDistriKdyj.setVisibility(View.GONE);
                mDistriYfLayout.setVisibility(View.GONE);
            }
            if (orderBottomItem.is_city) {
                setTab(mDistriTcsd, false);
                mDistriTcsd.setVisibility(View.VISIBLE);
                tcsdfright.setVisibility(View.GONE);
                orderBottomItem.fright=Float.valueOf(orderBottomItem.city_freight_price);
                ((TextView) tcsdfright.getChildAt(1)).setText("¥" + orderBottomItem.fright + "元");
            } else {
                mDistriTcsd.setVisibility(View.GONE);
                tcsdfright.setVisibility(View.GONE);
            }
            if (orderBottomItem.is_shop && orderBottomItem.list.size() > 0) {
                orderBottomItem.fright = 0;
            }
        }
        // The whole delivery section is hidden only when none of the three flags is set.
        if (!orderBottomItem.is_shop && !orderBottomItem.is_city && !orderBottomItem.is_express) {
            distri.setVisibility(View.GONE);
        } else {
            distri.setVisibility(View.VISIBLE);
        }

        // This acts only when paytype is not already "3", so repeated taps neither restyle nor
        // post again. The pickup tab is left untouched when the shop's payType is "2", because in
        // that case it is greyed out by the block further down.
        mDistriKdyj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!orderBottomItem.paytype.equals("3")) {
                    orderBottomItem.paytype = "3";
                    setTab(mDistriKdyj, true);
                    setTab(mDistriTcsd, false);
                    if (!((OrderShopItem) orderBottomItem.shopItem).payType.equals("2")) {
                        setTab(mDistriYyzt, false);
                    }
                    mDistriYfLayout.setVisibility(View.VISIBLE);
                    ztd.setVisibility(View.GONE);
                    tcsdfright.setVisibility(View.GONE);
                    orderBottomItem.fright=Float.valueOf(orderBottomItem.express_freight_price);
                    confirmOrderChange.orderBottomItem = orderBottomItem;
                    EventBus.getDefault().post(confirmOrderChange);
                }
            }
        });
        // Same pattern as the express tab: it acts only on a real change to "1", switches fright
        // to the city price and posts the update.
        mDistriTcsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!orderBottomItem.paytype.equals("1")) {
                    orderBottomItem.paytype = "1";
                    setTab(mDistriKdyj, false);
                    setTab(mDistriTcsd, true);
                    if (!((OrderShopItem) orderBottomItem.shopItem).payType.equals("2")) {
                        setTab(mDistriYyzt, false);
                    }
                    tcsdfright.setVisibility(View.VISIBLE);
                    ztd.setVisibility(View.GONE);
                    mDistriYfLayout.setVisibility(View.GONE);

                    orderBottomItem.fright=Float.valueOf(orderBottomItem.city_freight_price);
                    confirmOrderChange.orderBottomItem = orderBottomItem;
                    EventBus.getDefault().post(confirmOrderChange);
                }
            }
        });
        // When the shop's payType is "2", the pickup and express tabs are greyed out and lose
        // their listeners, and the city tab is forced on. performClick() must come after the
        // mDistriTcsd listener is set above; it posts an update only if paytype was not already
        // "1".
        if (((OrderShopItem) orderBottomItem.shopItem).payType.equals("2")) {
            mDistriYyzt.setTextColor(context.getResources().getColor(R.color.s20));
            mDistriYyzt.setBackgroundResource(R.drawable.shape_gray_solid_corners3);
            mDistriYyzt.setOnClickListener(null);
            mDistriKdyj.setTextColor(context.getResources().getColor(R.color.s20));
            mDistriKdyj.setBackgroundResource(R.drawable.shape_gray_solid_corners3);
            mDistriKdyj.setOnClickListener(null);
            setTab(mDistriTcsd, true);
            mDistriTcsd.performClick();
        } else {
            mDistriYyzt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing pickup sets the shop's payType to "1" and the item's paytype to
                    // "2", shows the pickup details and zeroes fright before posting.
                    if (!((OrderShopItem) orderBottomItem.shopItem).payType.equals("2") && !orderBottomItem.paytype.equals("2")) {
                        ((OrderShopItem) orderBottomItem.shopItem).payType = "1";
                        orderBottomItem.paytype = "2";
                        setTab(mDistriKdyj, false);
                        setTab(mDistriTcsd, false);
                        setTab(mDistriYyzt, true);
                        mDistriYfLayout.setVisibility(View.GONE);
                        ztd.setVisibility(View.VISIBLE);
                        tcsdfright.setVisibility(View.GONE);

                        orderBottomItem.fright=0;
                        confirmOrderChange.orderBottomItem = orderBottomItem;
                        EventBus.getDefault().post(confirmOrderChange);

                    }
                }
            });
        }

        mConfirmDistributionChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on the first tap after each load and reused until the next
                // load. It stays tied to the store_id and item from the load that created it.
                if (chooseZtdDialog == null) {
                    chooseZtdDialog = new ChooseZtdDialog(context, orderBottomItem.store_id, orderBottomItem) {
                        @Override
                        public void onComplete(SelfLiftingItem selfLiftingItem) {
                            // A null selection leaves the previously shown pickup point and
                            // take_id unchanged.
                            if (selfLiftingItem != null) {
                                ((TextView) ((ViewGroup) ztd.getChildAt(0)).getChildAt(0)).setText("自提点: " + selfLiftingItem.anme);
                                ((TextView) ztd.getChildAt(1)).setText(selfLiftingItem.province + selfLiftingItem.city + selfLiftingItem.area + selfLiftingItem.address);
                                orderBottomItem.take_id = selfLiftingItem.id;
                            }
                        }
                    };
                }
                chooseZtdDialog.show();
            }
        });
        message.setText(orderBottomItem.message);
        count.setText("共" + orderBottomItem.count + "件商品  小计:");
        // The subtotal reduced by the discount is floored. For example, if Arith.sub returns 0 or
        // a negative value, 0.1 is displayed instead.
        double per_total=orderBottomItem.total;
        if(orderBottomItem.isfreeCheck){
            per_total= Arith.sub(per_total,orderBottomItem.free_price);
        }
        if(per_total<=0){
            per_total=0.1;
        }
        total.setText("¥" + UtilFormat.getInstance().formatPrice(per_total));
        Log.e("load: ", "支付方式改变了"+((OrderShopItem) orderBottomItem.shopItem).payType);
        // setInv fills the invoice label from the item's current invoice.
        setInv(orderBottomItem.invoice);
        tv_wyj.setText("减" + orderBottomItem.free_price + "元");

        tvShoppingCard.setText("可用额度:"+orderBottomItem.store_balance+"元");

        mRlinvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int isAdd=0;
                // isAdd is 0 only when is_added_value_tax is exactly "0"; any other value passes 1
                // to BillDialog.
                if (!orderBottomItem.is_added_value_tax.equals("0")) {
                    isAdd=1;
                }
                BillDialog dialog=new BillDialog(context,isAdd,orderBottomItem.invoice);
                // On dismiss, the label is redrawn from orderBottomItem.invoice, so it shows
                // whatever state that object holds once the dialog closes.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        setInv(orderBottomItem.invoice);
                    }
                });
                dialog.show();
            }
        });
        // The old listener is cleared before setChecked, so restoring the saved state does not
        // post a spurious ConfirmOrderChange.
        cb_free.setOnCheckedChangeListener(null);
        cb_free.setChecked(orderBottomItem.isfreeCheck);
        cb_free.setOnCheckedChangeListener((buttonView, isChecked) -> {
            orderBottomItem.isfreeCheck=isChecked;
            confirmOrderChange.orderBottomItem = orderBottomItem;
            EventBus.getDefault().post(confirmOrderChange);
        });
        // Unlike the other controls, this one posts a new ShopCardEvent that carries only the
        // checked state, not the order item.
        cbShoppingCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                orderBottomItem.isShoppingCardChecked = isChecked;
                EventBus.getDefault().post(new ShopCardEvent(isChecked));
            }
        });
    }


    /**
     * The label is always the second child of mRlinvoice. When an invoice is chosen, type "0" with
     * rise_type "1" shows a fixed personal label, type "0" with any other rise_type shows
     * rise_name with the ordinary suffix, and any other type shows rise_name with the special
     * suffix. When no invoice is chosen, the placeholder text is shown in grey.
     */
    private void setInv(Invoice invoice) {
        if (invoice.isChoose) {
            if (invoice.choose_invoice_type.equals("0")) {
                if (invoice.rise_type.equals("1")) {
                    ((TextView) mRlinvoice.getChildAt(1)).setText("个人(普通发票)");
                } else {
                    ((TextView) mRlinvoice.getChildAt(1)).setText(invoice.rise_name + "(普通发票)");
                }
            } else {
                ((TextView) mRlinvoice.getChildAt(1)).setText(invoice.rise_name + "(增值税专用发票)");
            }
            ChangeUtils.setTextColor(((TextView) mRlinvoice.getChildAt(1)));
        } else {
            ((TextView) mRlinvoice.getChildAt(1)).setText("开具发票");
            ((TextView) mRlinvoice.getChildAt(1)).setTextColor(context.getResources().getColor(R.color.s20));
        }
    }

    /**
     * A selected tab gets the ChangeUtils text colour, the stroked background and a stroke width
     * of 1. An unselected tab gets colour s20 and the solid background, which replaces any stroke.
     */
    private void setTab(TextView textView, boolean isSelect) {
        if (isSelect) {
            ChangeUtils.setTextColor(textView);
            textView.setBackgroundResource(R.drawable.shape_e7_stroke_corners30);
            ChangeUtils.setstroke(textView, 1);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.s20));
            textView.setBackgroundResource(R.drawable.shape_c8_solid_corners30);
        }
    }
}
