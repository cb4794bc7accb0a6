/*
 * Shows a share-password dialog with an avatar, goods image, name, price and two clickable views.
 * Its views are bound in the constructor, so they can be filled right after construction.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;

public class SharePasswordDialog extends BaseDialog {

    ImageView mSharePswAvatar;   //分享密码头像
    ImageView mSharePswGoodiv;   //分享密码商品图片
    TextView mSharePswNickname;   //分享密码名字
    TextView mSharePswLook;   //分享密码查看商品
    TextView mSharePswPrice;   //分享密码商品价格
    ImageView mSharePswDelete;   //分享密码关闭
    TextView mSharePswGoodsname;   //分享密码商品名称

    public SharePasswordDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_share_passsword);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.getAttributes();
        // Keeps the window from resizing or panning when the soft keyboard appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }


    /**
     * Reached through the binding for the look and delete views; every click that arrives
     * dismisses the dialog.
     */
    public void onClick(View view) {
        switch (view.getId()) {
        }
        dismiss();
    }
}
