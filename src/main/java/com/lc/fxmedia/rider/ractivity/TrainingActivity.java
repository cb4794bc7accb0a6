/*
 * Pages through training material loaded from the server and records that the rider has finished
 * it. onCreate fetches the pages into bean and shows the page at index, which starts at 0. The up
 * and down buttons move index within the list and render that page's HTML. The finish button
 * becomes visible once the rider tries to move past the last page and is hidden again on any step
 * back. Pressing it sends is_train "1" and closes the screen once the server accepts.
 */
package com.lc.fxmedia.rider.ractivity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.rbase.MyBaseActivity;
import com.lc.fxmedia.rider.rbean.TrainingBean;
import com.lc.fxmedia.rider.rconn.RiderSettingPost;
import com.lc.fxmedia.rider.rconn.TrainingPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

public class TrainingActivity extends MyBaseActivity implements View.OnClickListener {
    TrainingBean bean;
    /**
     * Position of the page on screen in bean's result list. onClick keeps it between 0 and size
     * minus 1.
     */
    int index = 0;
    protected TextView upBtn;
    protected TextView downBtn;
    protected TextView contentText;
    protected TextView finishBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_training);
        setTitleName("培训资料");
        initView();

        TrainingPost post = new TrainingPost(new AsyCallBack<TrainingBean>() {
            @Override
            public void onSuccess(String toast, int type, TrainingBean trainingBean) throws Exception {
                super.onSuccess(toast, type, trainingBean);
                bean = trainingBean;
                // An empty list leaves contentText untouched, and both paging buttons then do
                // nothing because of their size checks.
                if (bean.getResult().size() > 0) {
                    contentText.setText(Html.fromHtml(bean.getResult().get(index).getWeb_content()));
                }
            }
        });
        post.execute();
    }

    private void setIsTrain() {
        RiderSettingPost post = new RiderSettingPost(new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, String s) throws Exception {
                super.onSuccess(toast, type, s);
                UtilToast.show("培训完成");
                // Closes only after the server accepts. On failure the rider stays on this screen
                // and sees the server's message.
                finish();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        });
        post.rider_id = BaseApplication.riderPreferences.getRider_id();
        post.is_train = "1";
        post.execute(this);
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.up_btn:
                // Ignores taps until the load has finished and produced at least one page.
                if (bean == null || bean.getResult().size() == 0) {
                    break;
                }
                index--;
                // Clamped at the first page, so tapping up on page 0 just shows it again and still
                // hides the finish button.
                if (index < 0) {
                    index=0;
                }
                contentText.setText(Html.fromHtml(bean.getResult().get(index).getWeb_content()));
                // Any step back hides the finish button, so it shows only while the rider is on
                // the last page after trying to go further.
                finishBtn.setVisibility(View.INVISIBLE);
                break;
            case R.id.down_btn:
                if (bean == null || bean.getResult().size() == 0) {
                    break;
                }
                index++;
                // Stepping past the end is what reveals the finish button. With 3 pages and index
                // 2, down makes index 3, which equals the size, so index goes back to 2 and the
                // button is shown. With a single page, the first tap on down shows it.
                if (index == bean.getResult().size()) {
                    index = bean.getResult().size() - 1;
                    finishBtn.setVisibility(View.VISIBLE);
                }
                contentText.setText(Html.fromHtml(bean.getResult().get(index).getWeb_content()));
                break;
            case R.id.finish_btn:
                // Nothing here checks that every page was viewed. The flag is sent whenever this
                // button is tapped.
                setIsTrain();
                break;
        }
    }

    private void initView() {
        upBtn = (TextView) findViewById(R.id.up_btn);
        upBtn.setOnClickListener(this);
        downBtn = (TextView) findViewById(R.id.down_btn);
        downBtn.setOnClickListener(this);
        finishBtn = (TextView) findViewById(R.id.finish_btn);
        finishBtn.setOnClickListener(this);
        contentText = (TextView) findViewById(R.id.content_text);
    }
}
