/*
 * Renders one recharge option page. createView inflates and screen-scales the layout and looks up
 * its views, and onBind writes the amount and the reward text.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.RechargePost;
import com.lc.fxmedia.view.homebanner.MYViewHolder;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class BannerView5Holder implements MYViewHolder<RechargePost.Info.RechargeMoney> {

    private RelativeLayout mBG;
    private TextView holder5_money, holder5_jlj;
    private ImageView pic;

    @Override
    public View createView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.banner_item5, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) inflate);
        mBG = inflate.findViewById(R.id.holder5_bg);

        holder5_money = inflate.findViewById(R.id.holder5_money);
        holder5_jlj = inflate.findViewById(R.id.holder5_jlj);
        pic = inflate.findViewById(R.id.holder5_iv);
        return inflate;
    }

    @Override
    public void onBind(Context context, final int position, RechargePost.Info.RechargeMoney homeBanenerItem) {
        // Values are concatenated as given, so money "100" and jlj "10" show as "100元" and
        // "奖励10元现金存入钱包"; the position is not used and no click listener is set.
        holder5_money.setText(homeBanenerItem.money + "元");
        holder5_jlj.setText("奖励" + homeBanenerItem.jlj + "元现金存入钱包");
    }
}
