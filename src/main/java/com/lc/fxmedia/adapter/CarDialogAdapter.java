/*
 * Shows one shop's cart lines inside the cart sheet and lets the user tick each line or change its
 * count. A tick flips isCheck, or isDelete while the base adapter is in delete mode, and then
 * reruns accounting(). A plus or minus tap goes through changeNumber. That method picks one of
 * four shared posts by direction and by whether a token is stored. The row's count changes only
 * when NumberCallBack sees code 0; accounting() then runs again and a ShopCarGood event is posted.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.AddGoodNumberNoLoginPost;
import com.lc.fxmedia.conn.AddGoodNumberPost;
import com.lc.fxmedia.conn.ReduceGoodNumberNoLoginPost;
import com.lc.fxmedia.conn.ReduceGoodNumberPost;
import com.lc.fxmedia.deleadapter.BaseCarAdapter;
import com.lc.fxmedia.dialog.NewShopCarDialog;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.ShopCarGood;
import com.lc.fxmedia.recycler.item.CarGoodItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.CalculateView;
import com.lc.fxmedia.view.CheckView;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilFormat;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * The cart lines of one shop in the shop's cart sheet. A line is checked for settlement; its count
 * is changed on the server first, then ShopCarGood ("0" one more, "1" one less) tells the shop page
 * and the sheet.
 */
public class CarDialogAdapter extends BaseCarAdapter<CarDialogAdapter.ViewHolder> {

    /**
     * One callback serves all four posts. It learns the row and the requested count from the
     * Object[] that each post is run with.
     */
    private final NumberCallBack numberCallBack = new NumberCallBack();
    private final AddGoodNumberPost addGoodNumberPost = new AddGoodNumberPost(numberCallBack);
    private final AddGoodNumberNoLoginPost addGoodNumberNoLoginPost = new AddGoodNumberNoLoginPost(numberCallBack);
    private final ReduceGoodNumberPost reduceGoodNumberPost = new ReduceGoodNumberPost(numberCallBack);
    private final ReduceGoodNumberNoLoginPost reduceGoodNumberNoLoginPost = new ReduceGoodNumberNoLoginPost(numberCallBack);

    public CarDialogAdapter(NewShopCarDialog dialog, ArrayList<Item> rows, Context context, VirtualLayoutManager virtualLayoutManager) {
        super(rows, context, virtualLayoutManager);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses row_car_good, passed through the screen scaler before the holder looks up
        // its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_car_good, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        final CarGoodItem item = (CarGoodItem) rows.get(position);
        // The box shows the flag of the current mode, so check mode and delete mode can show
        // different ticks for the same row.
        holder.check.setCheck(isDeleteType ? item.isDelete : item.isCheck, false);
        // A new listener is set on every bind because holders are reused for other rows. This
        // keeps the click tied to the item now shown.
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDeleteType) {
                    item.isDelete = !item.isDelete;
                } else {
                    item.isCheck = !item.isCheck;
                }
                accounting();
            }
        });
        GlideLoader.getInstance().get(context, item.thumb_img, holder.pic);
        holder.title.setText(item.title);
        holder.attr.setVisibility(TextUtils.isEmpty(item.goods_attr) ? View.GONE : View.VISIBLE);
        holder.attr.setText(item.goods_attr);
        holder.price.setText("¥" + UtilFormat.getInstance().formatPrice(item.price));
        ChangeUtils.setTextColor(holder.price);
        holder.calculate.setNumber(item.number + "");
        holder.calculate.setMaxNumber(item.inventory, 1);
        // With a count of 1 the minus button gets no listener, which matches delNum ignoring
        // counts below 2.
        if (item.number > 1) {
            holder.calculate.setOnDelClickListener();
        } else {
            holder.calculate.setOnDelClickNull();
        }
        holder.calculate.setOnCalculateCallBack(new CalculateView.OnCalculateCallBack() {
            @Override
            public void addNum(int number) {
                // An inventory of 0 or less skips the stock check. With inventory 5 and count 5,
                // plus shows the out-of-stock toast and sends nothing; at count 4 it asks for 5.
                if (item.inventory > 0 && number >= item.inventory) {
                    ToastUtils.showShort("库存不足");
                    return;
                }
                changeNumber(item, number + 1);
            }

            @Override
            public void delNum(int number) {
                if (number > 1) {
                    changeNumber(item, number - 1);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type.
        return 1;
    }

    /**
     * Logged-in state depends only on whether a token is stored. With a token the post gets
     * cart_id; without one, the same id goes as login_cart_id to the no-login post. The direction
     * comes from comparing with item.number, which still holds the last confirmed count, so an
     * equal count goes to a reduce post.
     */
    private void changeNumber(CarGoodItem item, int number) {
        boolean login = !TextUtils.isEmpty(BaseApplication.basePreferences.getToken());
        if (number > item.number) {
            if (login) {
                addGoodNumberPost.cart_id = item.cart_id;
                addGoodNumberPost.number = number;
                // The Object[] {item, number} comes back to NumberCallBack as o, and its order
                // must match the casts there.
                addGoodNumberPost.execute(new Object[]{item, number});
            } else {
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

    /**
     * Updates the row only after the server accepts. item.number has not changed yet, so comparing
     * it with the requested count gives the direction. With 2 stored and 3 requested, add is true,
     * the count becomes 3 and the event carries "0".
     */
    private class NumberCallBack extends AsyCallBack<Info> {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            // A null Info leaves the row and the totals as they were, with no toast.
            if (info == null) {
                return;
            }
            if (info.code == 0) {
                Object[] request = (Object[]) o;
                CarGoodItem item = (CarGoodItem) request[0];
                boolean add = (Integer) request[1] > item.number;
                item.number = (Integer) request[1];
                accounting();
                EventBus.getDefault().post(new ShopCarGood(item, add ? "0" : "1"));
            } else {
                // When the change is refused, the count keeps its old value and the server's
                // message is shown.
                ToastUtils.showShort(info.message);
            }
        }
    }

    /**
     * Holds the row's views, found once by id when the holder is made.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckView check;
        ImageView pic;
        TextView title;
        TextView attr;
        TextView price;
        CalculateView calculate;

        public ViewHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.row_car_good_check);
            pic = itemView.findViewById(R.id.row_car_good_pic);
            title = itemView.findViewById(R.id.row_car_good_title);
            attr = itemView.findViewById(R.id.row_car_good_attr);
            price = itemView.findViewById(R.id.row_car_good_price);
            calculate = itemView.findViewById(R.id.row_car_good_calculate);
        }
    }
}
