/*
 * Prize dialog shown after a lottery win: it loads the prize image and title, then lets the user
 * confirm where the prize is sent. The constructor inflates the layout and lets ButterKnife bind
 * the fields and clicks. It copies the order id, and any address already on the result, into a
 * LotterySetAddressPost, then shows either the address block or the no-address block. Picking an
 * address from AddressActivity updates that same request, and confirm sends it; a reply with code
 * 0 closes the dialog.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.AddressActivity;
import com.lc.fxmedia.conn.LotteryHomePost;
import com.lc.fxmedia.conn.LotteryResultPost;
import com.lc.fxmedia.conn.LotterySetAddressPost;
import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

public class LetteryGoodDialog extends BaseDialog
{

    ImageView mLetteryGoodIv;
    TextView mLetteryGoodGoodname;
    TextView mLetteryGoodSzdz;
    LinearLayout mLetteryGoodNoaddress;
    TextView mLetteryGoodNamephone;
    ImageView mLetteryGoodChooseadd;
    TextView mLetteryGoodAddress;
    TextView mLetteryGoodBack;
    TextView mLetteryGoodConfirm;
    LinearLayout mLetteryGoodHasaddress;
    ImageView mLetteryGoodDismiss;
    private Context mContext;

    public LetteryGoodDialog(Context context, LotteryResultPost.Info info, LotteryHomePost.Prize item)
    {
        super(context);
        // setContentView must come before ButterKnife.bind, because binding looks up required
        // views in the window and fails if they are missing.
        setContentView(R.layout.dialog_lettery_good);
        mContext = context;
        ButterKnife.bind(this);
        GlideLoader.getInstance().get(context, item.file, mLetteryGoodIv);
        mLetteryGoodGoodname.setText("恭喜您,抽中"+item.prize_title);
        // lotterySetAddressPost is declared further down but is already built here, since field
        // initializers run before the rest of the constructor body.
        lotterySetAddressPost.activity_order_id = info.order_id;
        // When the result carries an address, its id is preselected, so confirm works without
        // opening the picker.
        if(info.address != null)
        {
            mLetteryGoodHasaddress.setVisibility(View.VISIBLE);
            lotterySetAddressPost.member_address_id = info.address.member_address_id;
            // Name and phone are separated by two spaces, while the address parts are joined with
            // no separator.
            mLetteryGoodNamephone.setText(info.address.name + "  " + info.address.phone);
            mLetteryGoodAddress.setText(info.address.province + info.address.city + info.address.area + info.address.street + info.address.address);
        }else
        {
            mLetteryGoodNoaddress.setVisibility(View.VISIBLE);
        }
        setBroad();
    }

    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.lettery_good_dismiss:
                dismiss();
                break;
            case R.id.lettery_good_szdz:
                // The set-address and choose-address clicks open the same picker and handle the
                // result the same way; a null selection changes nothing.
                AddressActivity.StartActivity(getContext(), false, new AddressActivity.AddressCallBack()
                {
                    @Override
                    public void onAddress(Address selectItem)
                    {
                        if(selectItem != null)
                        {
                            mLetteryGoodNoaddress.setVisibility(View.GONE);
                            mLetteryGoodHasaddress.setVisibility(View.VISIBLE);
                            lotterySetAddressPost.member_address_id = selectItem.member_address_id;
                            mLetteryGoodNamephone.setText(selectItem.name + "  " + selectItem.phone);
                            mLetteryGoodAddress.setText(selectItem.province + selectItem.city + selectItem.area + selectItem.street + selectItem.address);
                        }
                    }
                });
                break;
            case R.id.lettery_good_back:
                dismiss();
                break;
            case R.id.lettery_good_chooseadd:
                AddressActivity.StartActivity(getContext(), false, new AddressActivity.AddressCallBack()
                {
                    @Override
                    public void onAddress(Address selectItem)
                    {
                        if(selectItem != null)
                        {
                            mLetteryGoodNoaddress.setVisibility(View.GONE);
                            mLetteryGoodHasaddress.setVisibility(View.VISIBLE);
                            lotterySetAddressPost.member_address_id = selectItem.member_address_id;
                            mLetteryGoodNamephone.setText(selectItem.name + "  " + selectItem.phone);
                            mLetteryGoodAddress.setText(selectItem.province + selectItem.city + selectItem.area + selectItem.street + selectItem.address);
                        }
                    }
                });
                break;
            case R.id.lettery_good_confirm:
                // Sends the current order id and address id; the dialog stays open until the reply
                // is handled.
                lotterySetAddressPost.execute();
                break;
        }
    }
    /**
     * Handles the set-address reply. onSuccess toasts the server message every time, but only code
     * 0 dismisses, so on any other code the user can pick again and retry.
     */
    private LotterySetAddressPost lotterySetAddressPost = new LotterySetAddressPost(new AsyCallBack<Info>()
    {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception
        {
            ToastUtils.showShort(info.message);
            if(info.code == 0)
            {
                LetteryGoodDialog.this.dismiss();
            }
        }
    });
}
