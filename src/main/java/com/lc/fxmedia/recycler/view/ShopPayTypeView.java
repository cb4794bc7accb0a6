/*
 * Shows one shop's goods as a horizontal strip of pictures and lets the user choose one of two
 * payment buttons, zxzf ("1") and hdfk ("2"), for that shop. load splits item.goods into
 * OrderGoodItem entries for the strip and an OrderBottomItem whose paytype, when it is "2", forces
 * zxzf to be selected; otherwise item.payType decides. A tap restyles both buttons through setType
 * and reports the choice to the change listener of the adapter, which is cast to
 * ShopPayTypeAdapter.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.PayTypePhotoAdapter;
import com.lc.fxmedia.adapter.ShopPayTypeAdapter;
import com.lc.fxmedia.recycler.item.OrderBottomItem;
import com.lc.fxmedia.recycler.item.OrderGoodItem;
import com.lc.fxmedia.recycler.item.OrderShopItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopPayTypeView extends ViewHolder<OrderShopItem> {

    RecyclerView recyclerView;
    TextView zxzf;
    TextView hdfk;

    /**
     * Starts as "1" and is overwritten only when load meets an OrderBottomItem; load does not
     * reset it between items.
     */
    public String paytype = "1";
    public List<OrderGoodItem> list = new ArrayList<>();

    public ShopPayTypeView(AppRecyclerAdapter adapter, Context context, View convertView) {
        super(adapter, context, convertView);
    }

    @Override
    public void load(int position, final OrderShopItem item) {

        // list is a field, so without this clear the goods from earlier load calls would pile up.
        // A new photo adapter is built on every load.
        list.clear();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        PayTypePhotoAdapter photoAdapter = new PayTypePhotoAdapter(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(photoAdapter);
        // Each entry that is not an OrderBottomItem is cast to OrderGoodItem, so any other type
        // throws ClassCastException. If there are several bottom items, the last one's paytype
        // wins.
        for (int i = 0; i < item.goods.size(); i++) {
            if (item.goods.get(i) instanceof OrderBottomItem) {
                paytype = ((OrderBottomItem) item.goods.get(i)).paytype;
            } else {
                list.add((OrderGoodItem) item.goods.get(i));
            }
        }
        photoAdapter.setList((List) list);
        // Example: a bottom paytype of "2" selects zxzf whatever item.payType holds. With paytype
        // "1" and item.payType "3", hdfk is selected, because any value other than "1" falls to
        // the inner else.
        if(paytype.equals("2")){
            setType(zxzf, true);
            setType(hdfk, false);
        }else{
            //设置选中的类型
            if (item.payType.equals("1")) {
                setType(zxzf, true);
                setType(hdfk, false);
            } else {
                setType(hdfk, true);
                setType(zxzf, false);
            }
        }
        zxzf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setType(zxzf, true);
                setType(hdfk, false);

                // The listener is optional. When none is set, the tap only changes how the buttons
                // look.
                if (((ShopPayTypeAdapter) adapter).change != null) {
                    ((ShopPayTypeAdapter) adapter).change.onType(item, "1");
                }
            }
        });
        // hdfk is hidden when item.type is "1", but its click listener is still attached.
        hdfk.setVisibility("1".equals(item.type)?View.GONE:View.VISIBLE);
        hdfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setType(zxzf, false);
                setType(hdfk, true);

                if (((ShopPayTypeAdapter) adapter).change != null) {
                    ((ShopPayTypeAdapter) adapter).change.onType(item, "2");
                }
            }
        });

    }

    /**
     * Styles a button as selected when draw is true, otherwise as unselected. When a main text
     * color string is stored, the background is mutated so the change stays off any other view
     * sharing the drawable. It is filled with the stored RGB at alpha 40 of 255 and given a 1px
     * stroke in the main color; ChangeUtils then adjusts the text color and stroke.
     */
    public void setType(TextView text, boolean draw) {
        if (draw) {


            text.setBackgroundResource(R.drawable.shape_e7_stroke_fesolid_corners3);
            if (!TextUtils.isEmpty(BaseApplication.basePreferences.getMainTextColorString())) {
                GradientDrawable myGrad = (GradientDrawable)text.getBackground().mutate();
                myGrad.setColor(Color.argb(40, BaseApplication.basePreferences.getRed(), BaseApplication.basePreferences.getGreen(), BaseApplication.basePreferences.getBlue()));
                myGrad.setStroke(1, Color.parseColor(BaseApplication.basePreferences.getMainTextColorString()));
            } else {
                text.setBackgroundResource(R.drawable.shape_e7_stroke_fesolid_corners3);
            }

            text.setTextColor(context.getResources().getColor(R.color.main_color));
            ChangeUtils.setTextColor(text);
            ChangeUtils.setstroke(text,1);
        } else {

            text.setBackgroundResource(R.drawable.shape_white_solid_de_stroke_corners3);
            text.setTextColor(context.getResources().getColor(R.color.s20));
        }
    }

    @Override
    public int resourceId() {
        return R.layout.shop_pay_type;
    }

}
