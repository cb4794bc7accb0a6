/*
 * Newcomer promotion dialog with a remote background image, a close button, and a get button whose
 * action the subclass supplies through onGet. Closing reports the dismissal to the server when a
 * token exists. Without a token, the dismissal is recorded in noLoginShown for the caller instead.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.GifClosePost;
import com.zcx.helper.http.AsyCallBack;

public abstract class NewPersonDialog extends BaseDialog implements View.OnClickListener {

    ImageView iv;
    ImageView mCancel;

    public boolean isNoLoginShown() {
        return noLoginShown;
    }

    /**
     * Set only when the dialog is closed without a login token, and nothing here resets it.
     */
    public boolean noLoginShown = false;
    RelativeLayout mGet;

    public NewPersonDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_new_person);
        ButterKnife.bind(this);
        Window w = getWindow();
        w.getAttributes();
        // The soft keyboard neither resizes nor pans the window, and touches outside the dialog do
        // not cancel it.
        w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 添加背景图
     *
     * @param url
     */
    public void setBgImage(String url) {
        // A null url keeps the current image; the bundled mipmap shows while loading and on load
        // errors.
        if (url != null) {
            Glide.with(getContext()).load(url).placeholder(R.mipmap.xrlb).error(R.mipmap.xrlb).into(iv);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_person_delete:
                if (!BaseApplication.basePreferences.getToken().equals("")) {
                    gifClosePost.refreshToken(BaseApplication.basePreferences.getToken());
                    gifClosePost.execute(false);
                } else {
                    noLoginShown = true;
                }
                dismiss();
                break;
            case R.id.new_person_get:
                // Unlike the close button, get does not dismiss the dialog; onGet decides what
                // happens.
                onGet();
                break;
        }
    }

    public abstract void onGet();

    private GifClosePost gifClosePost = new GifClosePost(new AsyCallBack() {
        @Override
        public void onSuccess(String toast, int type, Object o) throws Exception {
            super.onSuccess(toast, type, o);
        }
    });
}
