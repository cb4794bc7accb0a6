/*
 * Fetches one invitation card by the "id" intent extra and renders it. The title goes into tvName,
 * each content line becomes its own TextView appended to llContainer, and the file image is loaded
 * into iv. Nothing is filled in until a response with code "0" arrives.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.dao.InvitationDetailDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.InvitationDetailEntity;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

public class InvitationDetailActivity extends BaseActivity {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_detail);
        setTitleName("请柬详情");
        // Null if the extra is absent; it is passed unchanged to the request.
        String id = getIntent().getStringExtra("id");
        InvitationDetailDao dao = new InvitationDetailDao(new AsyCallBack<BaseEntity<InvitationDetailEntity>>() {
            @Override
            public void onSuccess(String toast, int type, Object object, BaseEntity<InvitationDetailEntity> o) throws Exception {
                // The code is compared as a string; any other value leaves the screen unfilled.
                if (o.code.equals("0")) {

                    tvName.setText(o.result.title);
                    // One row per content string, in order, appended after whatever llContainer
                    // already holds.
                    for (String s : o.result.content) {
                        TextView textView = new TextView(context);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        textView.setGravity(Gravity.CENTER_VERTICAL);
                        textView.setText(s);
                        // 10dp horizontal and 5dp vertical padding, converted to pixels for the
                        // device density.
                        textView.setPadding(ConvertUtils.dp2px(10), ConvertUtils.dp2px(5), ConvertUtils.dp2px(10), ConvertUtils.dp2px(5));
                        textView.setLayoutParams(params);
                        textView.setTextColor(getResources().getColor(R.color.white));
                        // The one-argument setTextSize takes sp units.
                        textView.setTextSize(18);
                        llContainer.addView(textView);
                    }
                    GlideLoader.getInstance().get(o.result.file, iv);
                }
            }
        });
        dao.invitation_card_id = id;
        dao.execute();
    }
}
