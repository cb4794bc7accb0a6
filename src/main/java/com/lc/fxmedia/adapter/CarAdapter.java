/*
 * Shows the cart by mapping each row item class to its view holder. Row taps call back into the
 * adapter: count changes go to changeNumber and spec taps to editAttr. Both pick the logged-in or
 * guest request by whether a token is saved. A count request carries its row and new count, and
 * the shared NumberCallBack writes the count back only when the server accepts it. Deletions and
 * spec edits post a CarRefresh event instead of changing rows here.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.conn.AddGoodNumberNoLoginPost;
import com.lc.fxmedia.conn.AddGoodNumberPost;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.lc.fxmedia.conn.CarGoodAttrNoLoginPost;
import com.lc.fxmedia.conn.CarGoodAttrPost;
import com.lc.fxmedia.conn.DeleteGoodNoLoginPost;
import com.lc.fxmedia.conn.DeleteGoodPost;
import com.lc.fxmedia.conn.ReduceGoodNumberNoLoginPost;
import com.lc.fxmedia.conn.ReduceGoodNumberPost;
import com.lc.fxmedia.dialog.GoodAttributeDialog;
import com.lc.fxmedia.entity.GoodAttributeEntity;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.CarRefresh;
import com.lc.fxmedia.recycler.item.CarEmptyItem;
import com.lc.fxmedia.recycler.item.CarGoodItem;
import com.lc.fxmedia.recycler.item.CarShopItem;
import com.lc.fxmedia.recycler.item.GoodsItem;
import com.lc.fxmedia.recycler.item.InvalidGoodItem;
import com.lc.fxmedia.recycler.item.InvalidTitleItem;
import com.lc.fxmedia.recycler.item.OverflowItem;
import com.lc.fxmedia.recycler.view.CarEmptyView;
import com.lc.fxmedia.recycler.view.CarGoodListView;
import com.lc.fxmedia.recycler.view.InvalidGoodView;
import com.lc.fxmedia.recycler.view.InvalidTitleView;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.CalculateView;
import com.lc.fxmedia.view.CheckView;
import com.zcx.helper.adapter.AppCarAdapter;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.CarGoodViewHolder;
import com.zcx.helper.adapter.GoodItem;
import com.zcx.helper.adapter.ViewHolder;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilFormat;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The cart: shop headers with their goods, the empty placeholder, the invalid goods and the
 * recommended goods. Counts are changed on the server (logged-in or guest request by the saved
 * token) before the row and the total change.
 */
public class CarAdapter extends AppCarAdapter {

    /** Clears the invalid goods (InvalidTitleView); the cart reloads afterwards. */
    public DeleteGoodPost deleteGoodPost = new DeleteGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            // A null response is ignored without a toast.
            if (info == null) {
                return;
            }
            // The server message is shown whatever the code; only code 0 posts the refresh.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
            }
        }
    });

    /**
     * Guest counterpart of deleteGoodPost, handled the same way.
     */
    public DeleteGoodNoLoginPost deleteGoodNoLoginPost = new DeleteGoodNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            if (info == null) {
                return;
            }
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
            }
        }
    });

    /**
     * One callback serves all four count requests; each execute passes [item, number], so the
     * callback knows which row to update.
     */
    private final NumberCallBack numberCallBack = new NumberCallBack();
    /**
     * The request objects are reused: their id and number fields are overwritten just before each
     * execute.
     */
    private final AddGoodNumberPost addGoodNumberPost = new AddGoodNumberPost(numberCallBack);
    private final AddGoodNumberNoLoginPost addGoodNumberNoLoginPost = new AddGoodNumberNoLoginPost(numberCallBack);
    private final ReduceGoodNumberPost reduceGoodNumberPost = new ReduceGoodNumberPost(numberCallBack);
    private final ReduceGoodNumberNoLoginPost reduceGoodNumberNoLoginPost = new ReduceGoodNumberNoLoginPost(numberCallBack);

    /**
     * Each item class added to the list is drawn by the holder paired with it here.
     */
    public CarAdapter(Context context) {
        super(context);
        addItemHolder(CarShopItem.class, ShopView.class);
        addItemHolder(CarGoodItem.class, GoodView.class);
        addItemHolder(CarEmptyItem.class, CarEmptyView.class);
        addItemHolder(InvalidTitleItem.class, InvalidTitleView.class);
        addItemHolder(InvalidGoodItem.class, InvalidGoodView.class);
        addItemHolder(OverflowItem.class, OverflowView.class);
        addItemHolder(GoodsItem.class, CarGoodListView.class);
    }

    /** Asks the server for the new count of a cart line; the row follows on success. */
    void changeNumber(CarGoodItem item, int number) {
        boolean login = !TextUtils.isEmpty(BaseApplication.basePreferences.getToken());
        // The new count is compared with the row's current one: count 3 to 4 is an add, 3 to 2 a
        // reduce; an equal count goes to reduce.
        if (number > item.number) {
            if (login) {
                addGoodNumberPost.cart_id = item.cart_id;
                addGoodNumberPost.number = number;
                addGoodNumberPost.execute(new Object[]{item, number});
            } else {
                // Guest requests send the same cart_id under login_cart_id.
                addGoodNumberNoLoginPost.login_cart_id = item.cart_id;
                addGoodNumberNoLoginPost.number = number;
                addGoodNumberNoLoginPost.execute(new Object[]{item, number});
            }
        } else {
            if (login) {
                reduceGoodNumberPost.cart_id = item.cart_id;
                reduceGoodNumberPost.number = number;
                reduceGoodNumberPost.execute(new Object[]{item, number});
            } else {
                reduceGoodNumberNoLoginPost.login_cart_id = item.cart_id;
                reduceGoodNumberNoLoginPost.number = number;
                reduceGoodNumberNoLoginPost.execute(new Object[]{item, number});
            }
        }
    }

    /** Opens the spec dialog of a cart line with the goods' attributes; the cart reloads after an edit. */
    void editAttr(final CarGoodItem item) {
        // A new request is made per call, unlike the shared count requests.
        if (!TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
            CarGoodAttrPost post = new CarGoodAttrPost(new AsyCallBack<CarGoodAttrPost.Info>() {
                @Override
                public void onSuccess(String toast, int type, CarGoodAttrPost.Info info) throws Exception {
                    if (info.code == 0) {
                        // A non-zero code shows no dialog and no message.
                        showAttr(item, info.attrs);
                    }
                }
            });
            post.goods_id = item.goods_id;
            post.execute();
        } else {
            CarGoodAttrNoLoginPost post = new CarGoodAttrNoLoginPost(new AsyCallBack<CarGoodAttrNoLoginPost.Info>() {
                @Override
                public void onSuccess(String toast, int type, CarGoodAttrNoLoginPost.Info info) throws Exception {
                    if (info.code == 0) {
                        showAttr(item, info.attrs);
                    }
                }
            });
            post.goods_id = item.goods_id;
            post.execute();
        }
    }

    private void showAttr(CarGoodItem item, List<GoodAttributeEntity> attrs) {
        GoodAttributeDialog dialog = new GoodAttributeDialog(context);
        dialog.addData(item, attrs);
        // The edited form is not used; the cart just reloads.
        dialog.show(new GoodAttributeDialog.OnEditCallBack() {
            @Override
            public void onEdit(BaseAsyPostForm postForm) {
                EventBus.getDefault().post(new CarRefresh(0));
            }
        });
    }

    private class NumberCallBack extends AsyCallBack<Info> {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            if (info == null) {
                return;
            }
            if (info.code == 0) {
                // o is the [item, number] array given to execute, e.g. [item, 4] sets item.number
                // to 4.
                Object[] request = (Object[]) o;
                ((CarGoodItem) request[0]).number = (Integer) request[1];
                // The row redraws with the new count and accounting recomputes the totals.
                notifyDataSetChanged();
                accounting();
            } else {
                // On rejection the row keeps its old count.
                ToastUtils.showShort(info.message);
            }
        }
    }

    /** Shop header: its check box selects all its goods in the current mode. */
    public static class ShopView extends ViewHolder<CarShopItem> {
        @BoundView(R.id.row_car_shop_check)
        CheckView check;
        @BoundView(R.id.row_car_shop_name)
        TextView name;

        public ShopView(AppRecyclerAdapter adapter, Context context, View itemView) {
            super(adapter, context, itemView);
        }

        @Override
        public void load(int position, final CarShopItem item) {
            final AppCarAdapter carAdapter = (AppCarAdapter) adapter;
            name.setText(item.title);
            // Starts false for a shop without goods, so its box is never checked.
            boolean all = !item.goods.isEmpty();
            for (GoodItem g : item.goods) {
                // Delete mode reads isDelete and normal mode isCheck, so the two selections stay
                // separate.
                if (!(carAdapter.isDeleteType() ? g.isDelete : g.isCheck)) {
                    all = false;
                }
            }
            check.setCheck(all, false);
            // Tapping sets every good to the opposite of the current state: two of three checked
            // gives select true and checks all three; all three checked unchecks them.
            final boolean select = !all;
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (GoodItem g : item.goods) {
                        if (carAdapter.isDeleteType()) {
                            g.isDelete = select;
                        } else {
                            g.isCheck = select;
                        }
                    }
                    carAdapter.notifyDataSetChanged();
                    carAdapter.accounting();
                }
            });
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the shop with its shop_id under the "integral_order_id" extra.
                    context.startActivity(new Intent(context, NewShopActivity.class).putExtra("integral_order_id", item.shop_id));
                }
            });
        }

        @Override
        public int resourceId() {
            return R.layout.row_car_shop;
        }
    }

    /** A cart line: check box, picture, name, spec, price and count. */
    public static class GoodView extends CarGoodViewHolder<CarGoodItem> {
        @BoundView(R.id.row_car_good_check)
        CheckView check;
        @BoundView(R.id.row_car_good_pic)
        ImageView pic;
        @BoundView(R.id.row_car_good_title)
        TextView title;
        @BoundView(R.id.row_car_good_attr)
        TextView attr;
        @BoundView(R.id.row_car_good_price)
        TextView price;
        @BoundView(R.id.row_car_good_calculate)
        CalculateView calculate;

        public GoodView(AppRecyclerAdapter adapter, Context context, View itemView) {
            super(adapter, context, itemView);
        }

        @Override
        public void load(final Context context, final AppCarAdapter adapter, final CarGoodItem item, final boolean isDeleteType) {
            // Shows the flag of the current mode; a tap flips only that flag.
            check.setCheck(isDeleteType ? item.isDelete : item.isCheck, false);
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isDeleteType) {
                        item.isDelete = !item.isDelete;
                    } else {
                        item.isCheck = !item.isCheck;
                    }
                    adapter.notifyDataSetChanged();
                    adapter.accounting();
                }
            });
            GlideLoader.getInstance().get(context, item.thumb_img, pic);
            title.setText(item.title);
            // An empty spec hides the spec line.
            attr.setVisibility(TextUtils.isEmpty(item.goods_attr) ? View.GONE : View.VISIBLE);
            attr.setText(item.goods_attr);
            // Assumes the holder runs inside a CarAdapter, since editAttr belongs to it.
            attr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CarAdapter) adapter).editAttr(item);
                }
            });
            price.setText("¥" + UtilFormat.getInstance().formatPrice(item.price));
            ChangeUtils.setTextColor(price);
            calculate.setNumber(item.number + "");
            calculate.setMaxNumber(item.inventory, 1);
            // Minus is enabled only above 1, so a line cannot drop below 1 here.
            if (item.number > 1) {
                calculate.setOnDelClickListener();
            } else {
                calculate.setOnDelClickNull();
            }
            calculate.setOnCalculateCallBack(new CalculateView.OnCalculateCallBack() {
                @Override
                public void addNum(int number) {
                    // An inventory of 0 or less sets no cap here; with inventory 5, number 5 shows
                    // the stock toast and number 4 requests 5.
                    if (item.inventory > 0 && number >= item.inventory) {
                        ToastUtils.showShort("库存不足");
                        return;
                    }
                    ((CarAdapter) adapter).changeNumber(item, number + 1);
                }

                @Override
                public void delNum(int number) {
                    // The same lower bound as the disabled minus, checked again before any
                    // request.
                    if (number > 1) {
                        ((CarAdapter) adapter).changeNumber(item, number - 1);
                    }
                }
            });
            // Picture and title share one listener, both opening the goods' details.
            View.OnClickListener detail = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDetailsActivity.StartActivity(context, item.goods_id);
                }
            };
            pic.setOnClickListener(detail);
            title.setOnClickListener(detail);
        }

        @Override
        public int resourceId() {
            return R.layout.row_car_good;
        }
    }

    /** Title above the recommended goods. */
    public static class OverflowView extends ViewHolder<OverflowItem> {

        public OverflowView(AppRecyclerAdapter adapter, Context context, View itemView) {
            super(adapter, context, itemView);
        }

        /**
         * Nothing to bind; the layout is fixed.
         */
        @Override
        public void load(int position, OverflowItem item) {
        }

        @Override
        public int resourceId() {
            return R.layout.row_car_overflow;
        }
    }
}
