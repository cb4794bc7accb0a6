/*
 * Drop-down menu dialog pinned to the top of the window, with message, home, search, help and
 * feedback entries that each call an abstract hook and then close the dialog. On construction it
 * hides the unread badge when no token is stored. Otherwise it requests message counts, and the
 * shared post callback shows their sum in the badge. show(View) places the window just under an
 * anchor view and sizes it down to the navigation bar before showing it.
 */
package com.lc.fxmedia.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.MessageTypeNumberPost;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.miretix.utils.ScreenUtil;
import com.miretix.utils.VirtualBtnUtil;
import com.zcx.helper.http.AsyCallBack;

public abstract class DetailsMoreDialog extends BaseDialog implements View.OnClickListener {


    /**
     * On a zero code the badge shows the sum of the common, express and activity counts; e.g. "2",
     * "0" and "5" give 7. Integer.parseInt throws if any of them is not a whole number.
     */
    private MessageTypeNumberPost messageTypeNumberPost = new MessageTypeNumberPost(new AsyCallBack<MessageTypeNumberPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, MessageTypeNumberPost.Info info) throws Exception {
            if (info.code == 0) {
                MoneyUtils.setmessage(number, Integer.parseInt(info.common) + Integer.parseInt(info.express) + Integer.parseInt(info.activity));
            }

        }

    });
    /**
     * Assigned in the constructor before the count request starts, so the callback writes into the
     * view found there.
     */
    public TextView number;

    public DetailsMoreDialog(Context context) {
        super(context, R.style.Transparent_Dialog);
        this.setContentView(R.layout.dialog_details_more);
        this.setCanceledOnTouchOutside(true);
        findViewById(R.id.details_more_background).setOnClickListener(this);
        findViewById(R.id.good_more_message).setOnClickListener(this);
        findViewById(R.id.good_more_home).setOnClickListener(this);
        findViewById(R.id.good_more_search).setOnClickListener(this);
        findViewById(R.id.good_more_help).setOnClickListener(this);
        findViewById(R.id.good_more_feedback).setOnClickListener(this);
        number = findViewById(R.id.good_more_messageNumner);
        // With no stored token the badge is hidden and no count request is made.
        if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
            number.setVisibility(View.GONE);
        } else {
            messageTypeNumberPost.execute(getContext(), false);
            ChangeUtils.setViewColor(number);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Top gravity here matches params.gravity set in show, so the window stays pinned to the
        // top edge.
        getWindow().setGravity(Gravity.TOP);
    }

    public void show(View v) {
        // The default offset moves the window up by 10 dp relative to the anchor.
        show(v, 0, ScreenUtil.dip2px(getContext(), -10));
    }

    public void show(View v, int x, int y) {
        // Without a window nothing can be positioned, so the call returns without showing.
        if (getWindow() == null) {
            return;
        }
        int virtualBarHeigh = 0;
        if (getContext() instanceof Activity) {
            virtualBarHeigh = VirtualBtnUtil.getNavBarHeight((Activity) getContext());
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Status bar height is read from the system's own dimension resource rather than from the
        // app's resources.
        int statusBarHeight = Resources.getSystem().getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));

        int location[] = new int[2];
        v.getLocationInWindow(location);
        params.x = x;
        // Vertical offset is half the anchor's height, plus the status bar, plus y; e.g. a 100 px
        // anchor, a 60 px status bar and y of -30 give 50 + 60 - 30 = 80.
        params.y = v.getHeight() / 2 + statusBarHeight + y;
        params.gravity = Gravity.TOP;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height runs from below the anchor to the screen bottom, less the nav bar; e.g. a 1920 px
        // screen, anchor top at 200, anchor height 100, y of -30 and no nav bar give 1920 - (200 +
        // 100 - 30) - 0 = 1650.
        params.height = ScreenUtil.getHeightPixel(getContext()) - (location[1] + v.getHeight() + y) - virtualBarHeigh;
        getWindow().setAttributes(params);

        show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The message entry goes through the login check. Its callback passes the user id to
            // refreshToken, fetches the counts again and then calls message().
            case R.id.good_more_message://去登录
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String user_id) {
                        messageTypeNumberPost.refreshToken(user_id);
                        messageTypeNumberPost.execute(getContext(), false);
                        message();
                    }
                }, 200);

                break;
            case R.id.good_more_home:
                goHome();
                break;
            case R.id.good_more_search:
                search();
                break;
            case R.id.good_more_help:
                help();
                break;
            case R.id.good_more_feedback:
                feedback();
                break;

        }
        // Every click closes the menu, including a click on the background, which has no case of
        // its own.
        dismiss();
    }

    public abstract void search();

    public abstract void help();

    public abstract void feedback();

    public abstract void goHome();

    public abstract void message();


}
