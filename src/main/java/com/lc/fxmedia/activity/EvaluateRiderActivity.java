/*
 * Sends feedback on the rider of one sub-order: a choice between two radio options plus a text,
 * posted with the rider_id and order_attach_id taken from the intent. The radio listener sets
 * is_satisfied, onViewClicked checks the input and fills evaluateRiderPost, and a success response
 * with code 0 closes the screen.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.EvaluateRiderPost;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.http.AsyCallBack;

/**
 * 骑手反馈
 */
public class EvaluateRiderActivity extends BaseActivity {

    @BindView(R.id.avatar_img)
    RoundedImageView avatarImg;
    @BindView(R.id.evaluate_rider_radio1)
    RadioButton radio1;
    @BindView(R.id.evaluate_rider_radio2)
    RadioButton radio2;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.feedback_et)
    EditText feedbackEt;

    public String content;
    /**
     * Set by the radio listener: 2 for the first option and 1 for the second. It stays 0 until an
     * option is chosen.
     */
    public int is_satisfied;
    private EvaluateRiderPost evaluateRiderPost = new EvaluateRiderPost(new AsyCallBack<BaseModel>() {
        @Override
        public void onSuccess(String toast, int type, BaseModel baseModel) throws Exception {
            // The server message is shown on every success callback; only code 0 finishes the
            // screen.
            ToastUtils.showShort(baseModel.message);
            if (baseModel.code == 0) {
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_evaluate_rider);
    }

    @BindView(R.id.submit_tv)
    TextView submitTv;
    public int rider_id;//骑手id
    public String order_attach_id;//子订单
    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Missing extras give a rider_id of 0 and a null order_attach_id.
        rider_id = getIntent().getIntExtra("rider_id", 0);
        order_attach_id = getIntent().getStringExtra("order_attach_id");
        setTitleName(getResources().getString(R.string.rider_evaluate2));
        //设置单选监听
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.evaluate_rider_radio1:
                        // Either choice makes the feedback field visible.
                        feedbackEt.setVisibility(View.VISIBLE);
                        is_satisfied = 2;
                        break;
                    case R.id.evaluate_rider_radio2:
                        feedbackEt.setVisibility(View.VISIBLE);
                        is_satisfied = 1;
                        break;
                }
            }
        });
    }

    @OnClick(R.id.submit_tv)
    public void onViewClicked() {
        content = feedbackEt.getEditableText().toString();
        // Text is required only for the second option (value 1); with the first option, or none
        // chosen, an empty text is sent as it is.
        if(is_satisfied == 1 && TextUtil.isNull(content)){
            ToastUtils.showShort("请输入您的反馈内容");
            return;
        }
        // The values are copied into the shared post object right before execute, so a repeated
        // tap resends the latest ones.
        evaluateRiderPost.is_satisfied = is_satisfied;
        evaluateRiderPost.rider_id = rider_id;
        evaluateRiderPost.order_attach_id = order_attach_id;
        evaluateRiderPost.content = content;
        evaluateRiderPost.execute();
    }
}
