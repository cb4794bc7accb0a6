/*
 * Top-anchored menu dialog with message, home and usage-instruction entries, plus an
 * unread-message count. The constructor binds the views and starts MessageTypeNumberPost. Its
 * success callback either shows the sum of three counts or hides the count view. onClick is wired
 * by the binding class. It calls the matching abstract action and then dismisses the dialog for
 * any bound view.
 */
package com.lc.fxmedia.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.MessageTypeNumberPost;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.http.AsyCallBack;

public abstract class CoupomMoreDialog extends BaseDialog {
    TextView messagenumber;
    LinearLayout mCouponMoreMessage;
    LinearLayout mCouponMoreHome;
    LinearLayout mCouponMoreUsedes;

    public CoupomMoreDialog(Context context) {
        super(context, R.style.Transparent_Dialog);
        setContentView(R.layout.dialog_coupon_more);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        // typeNumberPost already exists at this point because Java runs field initializers before
        // the rest of the constructor body.
        typeNumberPost.execute(getContext(),false);

        ChangeUtils.setViewColor(messagenumber);
    }

    public MessageTypeNumberPost typeNumberPost = new MessageTypeNumberPost(new AsyCallBack<MessageTypeNumberPost.Info>() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onSuccess(String toast, int type, MessageTypeNumberPost.Info info) throws Exception {
            // Only code 0 shows a count. For example, common "2", activity "1" and express "0"
            // give 3. Integer.parseInt throws on a null or non-numeric field.
            if (info.code==0){
                MoneyUtils.setmessage(messagenumber,Integer.parseInt(info.common)+Integer.parseInt(info.activity)+Integer.parseInt(info.express));
            }else {
                // Any other code resets the count text and removes the view from the layout.
                messagenumber.setText("0");
                messagenumber.setVisibility(View.GONE);
            }
        }

        // A failed request leaves the count view as the layout defines it.
        @Override
        public void onFail(String toast, int type) throws Exception {

        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show, after the constructor, so this gravity is applied then.
        this.getWindow().setGravity(Gravity.TOP);
    }

    public abstract void delete();

    public abstract void goHome();

    public abstract void message();

    public abstract void UseInstructions();

    /**
     * Not an interface override; the binding class calls it for the three entry views.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.coupon_more_message:
                message();
                break;
            case R.id.coupon_more_home:
                goHome();
                break;
            case R.id.coupon_more_usedes:
                UseInstructions();
                break;
        }
        // Runs after every click, including ids that the switch does not match.
        dismiss();
    }
}
