/*
 * Collects a feedback report: the caller passes a list of problem entries, the user ticks some of
 * them, picks a date and time, may enter a phone number, and opens a separate screen for text and
 * photos whose answer comes back through onActivityResult. Layout work waits for onAsyLayoutInit
 * because onCreate inflates asynchronously, so the view fields stay null until then. Submitting
 * fills the shared feedBackPost fields, then normally sends the photo files through uploadPicPost,
 * whose success callback writes the returned file URL into feedBackPost and sends it.
 */
package com.lc.fxmedia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.FeedBackPost;
import com.lc.fxmedia.conn.UploadPicPost;
import com.lc.fxmedia.entity.FeedbackEntity;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.DefaultEvent;
import com.lc.fxmedia.eventbus.EventCode;
import com.lc.fxmedia.recycler.item.ButtonVideoItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ProblemsFeedBackActivity extends BaseActivity {
    /**
     * Intent extra key under which start stores the problem list and onAsyLayoutInit reads it
     * back.
     */
    private static final String PROBLEMS = "problems";
    /**
     * On success the server message is always toasted; only code 0 broadcasts FEEDBACK_SUCCESS and
     * closes this screen, so on any other code the user stays here and can submit again.
     */
    private final FeedBackPost feedBackPost = new FeedBackPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) {
            ToastUtils.showShort(toast);
            if (info.code == 0) {
                EventBus.getDefault().post(new DefaultEvent(EventCode.FEEDBACK_SUCCESS));
                finish();
            }
        }

        @Override
        public void onFail(String toast, int type) {
            ToastUtils.showShort(toast);
        }
    });
    /**
     * Only a success path is defined here: the upload's fileurl goes into feedBackPost.file and
     * the feedback request is sent, so on the photo path the feedback goes out only after an
     * upload succeeds.
     */
    private final UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, UploadPicPost.Info info) {
            feedBackPost.file = info.fileurl;
            feedBackPost.execute(ProblemsFeedBackActivity.this, true);
        }
    });
    private RecyclerView rvProblems;
    private EditText etPhone;
    private TextView tvContent, tvSubmit, tvTime;
    private TimePickerView pvTime;
    /**
     * Photo items returned by the content screen and handed back to it on the next visit;
     * onActivityResult replaces the list, and a result without a photos extra leaves it null.
     */
    private ArrayList<ButtonVideoItem> photos;
    /**
     * Text from the content screen; while it is null or empty, submit leaves feedBackPost.content
     * untouched.
     */
    private String content;

    /**
     * Starting with an empty, non-null list means a submit before any content result takes the
     * upload path, even with no photos.
     */
    public ProblemsFeedBackActivity() {
        photos = new ArrayList<>();
    }

    /**
     * Uses the current top activity as the launching context and attaches the list as a parcelable
     * extra; entries that are not FeedbackEntity are dropped later in onAsyLayoutInit.
     */
    public static void start(ArrayList<? extends Parcelable> problems) {
        Activity activity = ActivityUtils.getTopActivity();
        Intent intent = new Intent(activity, ProblemsFeedBackActivity.class);
        intent.putParcelableArrayListExtra(PROBLEMS, problems);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated asynchronously, so view lookup and wiring happen in
        // onAsyLayoutInit, not here.
        setContentViewAsy(R.layout.activity_feedback_problems);
    }

    private void findViews() {
        rvProblems = findViewById(R.id.rv_problems);
        tvTime = findViewById(R.id.tv_submit_time);
        tvContent = findViewById(R.id.tv_content);
        etPhone = findViewById(R.id.et_phone);
        tvSubmit = findViewById(R.id.feed_submit);

    }

    /**
     * Builds the picker on first use and reuses it on later taps; the boolean array shows year
     * through minute and hides seconds, and the chosen time is written to tvTime in yyyy-MM-dd
     * HH:mm form, which submit later copies into feedBackPost.dates.
     */
    private void showPickView() {
        if (pvTime == null) {
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    String format = "yyyy-MM-dd HH:mm";
                    SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
                    String s = TimeUtils.date2String(date, sdf);
                    tvTime.setText(s);
                }
            }).setLabel("年", "月", "日", "时", "分", "秒")
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .build();
        }
        pvTime.show();
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        findViews();
        ChangeUtils.setViewColor(tvSubmit);
        setTitleName(getResources().getString(R.string.feedback2));
        // Default type; the submit handler overwrites it whenever the problem list is non-empty,
        // which is the only case in which a request is sent.
        feedBackPost.type = "提建议";

        ArrayList<FeedbackEntity> problems = new ArrayList<>();
        ArrayList<Parcelable> parcelabl = getIntent().getParcelableArrayListExtra(PROBLEMS);

        // Keeps only FeedbackEntity instances from the extra; a missing or empty extra leaves an
        // empty list, which blocks submission.
        if (parcelabl != null && parcelabl.size() > 0) {

            for (Parcelable parcelable : parcelabl) {
                if (parcelable instanceof FeedbackEntity) {
                    problems.add((FeedbackEntity) parcelable);
                }
            }
        }

        rvProblems.setLayoutManager(new LinearLayoutManager(this));
        rvProblems.setAdapter(new CommonAdapter<FeedbackEntity>(this, R.layout.recycler_item_problem, problems) {

            @Override
            protected void convert(ViewHolder holder, FeedbackEntity entity, int position) {
                holder.setText(R.id.tv_problem, entity.title);
                holder.setChecked(R.id.checkbox, entity.selected);
                // Toggles the same entity object held in problems, so the submit handler sees the
                // selection; notifyDataSetChanged rebinds the rows so each checkbox follows its
                // flag.
                holder.itemView.setOnClickListener(v -> {
                    entity.selected = !entity.selected;
                    notifyDataSetChanged();
                });
            }
        });

        tvContent.setOnClickListener(v -> {
            // Opens the content screen with the current text and photos so earlier input is shown
            // again; its answer arrives in onActivityResult.
            FeedBackContentActivity.startForResult(content, photos);
        });

        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickView();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty phone field skips validation and leaves feedBackPost.contact as it was;
                // a non-empty one must match a mobile or landline pattern, otherwise submission
                // stops with a toast.
                if (!TextUtils.isEmpty(etPhone.getText())) {
                    String  s = etPhone.getText().toString();
                    if (RegexUtils.isMobileExact(s) || RegexUtils.isTel(s)) {
                        feedBackPost.contact = s;
                    } else {
                        ToastUtils.showShort("电话格式不合法");
                        return;
                    }
                }
                // Checks only that the list has entries, not that any is ticked; with nothing
                // ticked, type ends up as an empty string.
                if (problems.size() > 0) {
                    feedBackPost.type = "";
                    // Joins the ids of ticked entries with commas in list order: ticking entries
                    // with ids 3 and 7 gives "3,7".
                    for (FeedbackEntity problem : problems) {
                        if (problem.selected) {
                            if (!feedBackPost.type.isEmpty()) {
                                feedBackPost.type += ",";
                            }
                            feedBackPost.type += problem.feedbackClassifyId;
                        }
                    }
                    // Copied from the label as it stands, so if no time was picked this is
                    // whatever text the layout gave tvTime.
                    feedBackPost.dates = tvTime.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        feedBackPost.content = content;
                    }
                    // photos is null only after a content result without a photos extra, and then
                    // the feedback is posted directly. Otherwise picArr is rebuilt from the
                    // non-empty paths and uploaded, even when it ends up empty, and the upload
                    // callback sends the feedback.
                    if (photos != null) {
                        uploadPicPost.picArr.clear();
                        for (ButtonVideoItem photo : photos) {
                            if (!TextUtils.isEmpty(photo.path)) {
                                uploadPicPost.picArr.add(new File(photo.path));
                            }
                        }
                        uploadPicPost.execute(ProblemsFeedBackActivity.this, true);
                    } else {
                        feedBackPost.execute(ProblemsFeedBackActivity.this, true);
                    }
                } else {
                    ToastUtils.showShort("请选择问题");
                }
            }


        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_CODE_CONTENT is used, and a null intent changes nothing.
        // photos is replaced even when the extra is absent, but the label changes only for
        // non-empty content.
        if (requestCode == FeedBackContentActivity.REQUEST_CODE_CONTENT && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            content = data.getStringExtra("content");
            photos = data.getParcelableArrayListExtra("photos");
            if (!TextUtils.isEmpty(content)) {
                tvContent.setText(content);
            }
        }
    }
}
