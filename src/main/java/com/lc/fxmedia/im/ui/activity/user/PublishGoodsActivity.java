/*
 * Screen for posting a moment that shares one goods item along with the user's own text. publish()
 * starts it from the top activity, passing the item's id, goods type, picture, title, description
 * and a moment type as extras. onCreate shows the picture, title and description, and watches the
 * text box to restyle the send button. onRightItemClick sends the text, type, goods type and id
 * through MomentCreateDao. On code "0" it posts a MomentEvent and closes.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.dao.MomentCreateDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.event.MomentEvent;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import org.greenrobot.eventbus.EventBus;

public class PublishGoodsActivity extends BaseActivity {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_goods_content)
    TextView tvGoodsContent;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.ll_action_bar)
    LinearLayout llActionBar;
    private String goodsId;
    /**
     * Read from the GOODS_TYPE extra, falling back to 1 when absent, and sent as goods_type.
     */
    private int goodType;
    private TextWatcher textWatcher;
    private static final String GOODS_TYPE = "goods_type";
    private static final String GOODS_ID = "goods_id";
    private static final String GOODS_TITLE = "goods_title";
    private static final String GOODS_PICTURE = "goods_picture";


    private static final String TYPE="type";
    /**
     * Starts as "4", but onCreate replaces it with the TYPE extra. The value chooses the
     * description fallback and is sent as the moment type.
     */
    private String type="4";

    private static final String GOODS_DESC = "appointment_desc";
    private String goodDesc = "";

    /**
     *
     * @param goodsId
     *            商品id
     */
    public static void publish(int goodsType,String goodsId,String goodsPicture,String goodsTitle,String type,String appointment_desc) {
        // The current top activity is the launch context, so callers need no context of their own,
        // but some activity must be in front.
        Activity activity = ActivityUtils.getTopActivity();
        activity.startActivity(new Intent(activity, PublishGoodsActivity.class)
                .putExtra(GOODS_TYPE, goodsType)
                .putExtra(GOODS_ID,goodsId)
                .putExtra(TYPE,type)
                .putExtra(GOODS_TITLE,goodsTitle)
                .putExtra(GOODS_DESC,appointment_desc)
                .putExtra(GOODS_PICTURE,goodsPicture));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_goods);
        ButterKnife.bind(this);

        // 标题栏下移状态栏的高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llActionBar
                .getLayoutParams();
        // Moves the action bar down by the status bar height so it is not drawn beneath the status
        // bar.
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        llActionBar.setLayoutParams(layoutParams);

        Intent intent=getIntent();

        goodsId=intent.getStringExtra(GOODS_ID);
        String goodsPicture=intent.getStringExtra(GOODS_PICTURE);
        String goodsTitle=intent.getStringExtra(GOODS_TITLE);
        goodType=intent.getIntExtra(GOODS_TYPE,1);
        type=intent.getStringExtra(TYPE);

        goodDesc=intent.getStringExtra(GOODS_DESC);
        // For type "4" or "5", an empty or null description is replaced by a fixed default text.
        // Any other type shows the description as given, which may be empty.
        if ("4".equals(type)||"5".equals(type)){
            tvGoodsContent.setText(TextUtils.isEmpty(goodDesc)?"这个宝贝不错哦,你也来看看吧":goodDesc);
        }else {
            tvGoodsContent.setText(goodDesc);
        }

        tvGoodsTitle.setText(goodsTitle);

        Glide.with(this).load(goodsPicture).into(ivGoods);


        // An optional "content" extra prefills the text box. publish() never puts this extra, so
        // only other launchers can supply it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
            et.setText(getIntent().getStringExtra("content"));
        }

        // The watcher is kept in a field so onDestroy can remove it. It is added after the
        // prefill, so prefilled text does not run toggle, and the send button keeps its layout
        // state until the first edit.
        et.addTextChangedListener(textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty. For example, "  " trims to length 0 and
                // turns sending off.
                toggle(s.toString().trim().length() != 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        et.removeTextChangedListener(textWatcher);
        textWatcher = null;
        super.onDestroy();
    }

    /**
     * Sets background, text colour and clickability together, so after any call the button's look
     * and whether it reacts to clicks agree.
     */
    private void toggle(boolean b) {
        tvRight.setBackgroundResource(b ? R.drawable.ensure_bg : R.drawable.ensure_bg_disable);
        tvRight.setTextColor(b ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_gray_dark));
        tvRight.setClickable(b);
    }

    @Override
    public void onRightItemClick(View v) {
        // The server toast is shown on every success reply. Only code "0" broadcasts MomentEvent
        // and finishes, so any other code leaves the screen open for another try.
        MomentCreateDao dao = new MomentCreateDao(new AsyCallBack<BaseEntity>() {
            @Override
            public void onSuccess(String toast, int type, Object obj, BaseEntity t) {
                ToastUtils.showShort(toast);
                if (t.code.equals("0")) {
                    EventBus.getDefault().post(new MomentEvent());
                    finish();
                }
            }

            @Override
            public void onFail(String toast, int type) {
                UtilToast.show(toast);
            }
        });
        // The text is sent untrimmed, although the watcher judges emptiness on the trimmed text.
        dao.content = et.getText().toString();
        dao.type = type;
        dao.goods_type=goodType;
        dao.type_id=goodsId;
        dao.execute();
    }
}
