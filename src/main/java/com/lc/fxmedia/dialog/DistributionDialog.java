/*
 * Bottom sheet showing a product's delivery options: same-city delivery, store pickup and
 * nationwide mail. Each option is shown or hidden from the product's title item and the delivery
 * info passed in. For city and nationwide delivery it also writes a free-shipping or
 * discounted-postage label from the first postage rule in each list. Taps on the pickup, mail and
 * complete rows call the matching abstract hook and then dismiss; the close icon only dismisses.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.DistributionInsInfo;
import com.lc.fxmedia.recycler.item.GoodTitleItem;
import com.lc.fxmedia.utils.MoneyUtils;

public abstract class DistributionDialog extends BaseDialog implements View.OnClickListener {

    TextView mComplete;
    RelativeLayout mMdzt;
    RelativeLayout mQgyj;
    RelativeLayout city;
    ImageView mIvTc;
    ImageView mIvZt;
    TextView qgyj_area;
    TextView fright;
    TextView tv_country_freight;
    TextView tv_freight;


    /**
     * Read only during construction, for the pickup and mail visibility flags.
     */
    private GoodTitleItem mTitleItem;


    public DistributionDialog(Context context, DistributionInsInfo distributionInsInfo, GoodTitleItem titleItem) {
        super(context);
        setContentView(R.layout.dialog_distribution);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        // bind comes before city and the other fields are read below; moving it later would leave
        // them null.
        ButterKnife.bind(this);
        this.mTitleItem = titleItem;

        //同城配送
        city.setVisibility(titleItem.is_city ? View.VISIBLE : View.GONE);
        // Takes the city row's third child as its explanation text; the cast throws
        // ClassCastException if that child is not a TextView.
        TextView t4 = (TextView) city.getChildAt(2);
        t4.setText(distributionInsInfo.city_explain);
        // The label is hidden when there are no city postage rules, and only the first rule is
        // ever shown.
        tv_freight.setVisibility(distributionInsInfo.cityPostItemList.size() ==0?View.GONE:View.VISIBLE);
        if (distributionInsInfo.cityPostItemList.size() > 0) {
            // A discount of exactly "0.00" takes the free-postage branch, and any other string,
            // even "0", takes the discounted-postage branch. Rule "1" counts an amount in yuan,
            // "2" a number of pieces and "3" a weight in kilograms; any other rule value leaves
            // the text unchanged.
            switch (distributionInsInfo.cityPostItemList.get(0).discount) {
                case "0.00":
                    switch (distributionInsInfo.cityPostItemList.get(0).discount_postage_rules) {
                        case "1":
                            // Rule "1" uses the raw postage string, while rule "2" first passes it
                            // through MoneyUtils.clearD.
                            tv_freight.setText("满" + distributionInsInfo.cityPostItemList.get(0).postage + "元包邮");
                            break;
                        case "2":
                            tv_freight.setText("满" + MoneyUtils.clearD(distributionInsInfo.cityPostItemList.get(0).postage) + "件包邮");
                            break;
                        case "3":
                            tv_freight.setText("满" + distributionInsInfo.cityPostItemList.get(0).postage + "公斤包邮");
                            break;
                    }
                    break;
                default:
                    switch (distributionInsInfo.cityPostItemList.get(0).discount_postage_rules) {
                        case "1":
                            // Discounted form is the threshold, its unit, then the discount; e.g.
                            // postage "50.00" and discount "5.00" under rule "1" read as over
                            // clearD("50.00") yuan, postage 5.00 yuan.
                            tv_freight.setText("满" + MoneyUtils.clearD(distributionInsInfo.cityPostItemList.get(0).postage) + "元邮费" + distributionInsInfo.cityPostItemList.get(0).discount + "元");
                            break;
                        case "2":
                            tv_freight.setText("满" + MoneyUtils.clearD(distributionInsInfo.cityPostItemList.get(0).postage) + "件邮费" + distributionInsInfo.cityPostItemList.get(0).discount + "元");
                            break;
                        case "3":
                            tv_freight.setText("满" + MoneyUtils.clearD(distributionInsInfo.cityPostItemList.get(0).postage) + "公斤邮费" + distributionInsInfo.cityPostItemList.get(0).discount + "元");
                            break;
                    }
                    break;
            }
        }
        //门店自提
        this.mMdzt.setVisibility(mTitleItem.is_shop ? View.VISIBLE : View.GONE);
        this.mQgyj.setVisibility(mTitleItem.is_express ? View.VISIBLE : View.GONE);


        //全国邮寄
        if (distributionInsInfo.is_express.equals("1")) {
            if (distributionInsInfo.address != null) {
                this.mQgyj.setVisibility(View.VISIBLE);
                // The area path joins province, city, area and street with '>'.
                qgyj_area.setText(distributionInsInfo.address.province + ">" + distributionInsInfo.address.city + ">" + distributionInsInfo.address.area+ ">" + distributionInsInfo.address.street);
                fright.setText("运费" + distributionInsInfo.express_freight_price + "元");
            } else {
                this.mQgyj.setVisibility(View.GONE);
            }

        } else {
            this.mQgyj.setVisibility(View.GONE);
        }



        // Uses the same rule formatting as the city label, applied to the first nationwide postage
        // rule. Here the discounted labels for rules "1" and "3" use the raw postage string.
        tv_country_freight.setVisibility(distributionInsInfo.expressPostItemList.size() ==0? View.GONE:View.VISIBLE);
        if (distributionInsInfo.expressPostItemList.size() > 0) {
            switch (distributionInsInfo.expressPostItemList.get(0).discount) {
                case "0.00":
                    switch (distributionInsInfo.expressPostItemList.get(0).discount_postage_rules) {
                        case "1":
                            tv_country_freight.setText("满" + distributionInsInfo.expressPostItemList.get(0).postage + "元包邮");
                            break;
                        case "2":
                            tv_country_freight.setText("满" + MoneyUtils.clearD(distributionInsInfo.expressPostItemList.get(0).postage) + "件包邮");
                            break;
                        case "3":
                            tv_country_freight.setText("满" + distributionInsInfo.expressPostItemList.get(0).postage + "公斤包邮");
                            break;
                    }
                    break;
                default:
                    switch (distributionInsInfo.expressPostItemList.get(0).discount_postage_rules) {
                        case "1":
                            tv_country_freight.setText("满" + distributionInsInfo.expressPostItemList.get(0).postage + "元邮费" + distributionInsInfo.expressPostItemList.get(0).discount + "元");
                            break;
                        case "2":
                            tv_country_freight.setText("满" + MoneyUtils.clearD(distributionInsInfo.expressPostItemList.get(0).postage) + "件邮费" + distributionInsInfo.expressPostItemList.get(0).discount + "元");
                            break;
                        case "3":
                            tv_country_freight.setText("满" + distributionInsInfo.expressPostItemList.get(0).postage + "公斤邮费" + distributionInsInfo.expressPostItemList.get(0).discount + "元");
                            break;
                    }
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Ids not listed do nothing. Each hook runs before dismiss, so it runs while the dialog is
        // still showing.
        switch (v.getId()) {

            case R.id.iv_close://关闭

                dismiss();
                break;
            case R.id.good_distribution_mdzt://门店自提
                onSelfLifting();
                dismiss();
                break;
            case R.id.good_distribution_qgyj://全国邮寄
                onAllMail();
                dismiss();
                break;
            case R.id.good_distribution_complete://完成
                onComplete();
                dismiss();
                break;

        }
    }


    public abstract void onComplete();

    public abstract void onSelfLifting();

    public abstract void onAllMail();
}
