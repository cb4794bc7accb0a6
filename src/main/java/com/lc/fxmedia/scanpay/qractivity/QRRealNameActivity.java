/*
 * Collects a person's real name, ID number and certificate validity period, then submits them
 * through RealNamePost. onCreate reads the optional "fromPage" extra and requests the layout;
 * onAsyLayoutInit then runs initView, which binds views, routes their clicks to the shared onClick
 * and preselects the dated (non-long-term) validity option. The ID number can only be typed
 * through a popup keypad that caps input at 18 characters, offers X only from the 17th and
 * confirms only at exactly 18. Submit validates with check(), fills realNamePost's fields and
 * executes it; its callback toasts and finishes, returning result 20001 only to callers marked
 * "MainActivity".
 */
package com.lc.fxmedia.scanpay.qractivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.rider.rbase.UIUtil;
import com.lc.fxmedia.scanpay.qrapi.RealNamePost;
import com.miretix.utils.ToastUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class QRRealNameActivity extends BaseActivity implements View.OnClickListener {
    private EditText realNameEdit;
    private TextView realNumEdit;
    private LinearLayout notLongView;
    private CheckBox notLong;
    private LinearLayout longView;
    private CheckBox longTime;
    private TextView realNameSubmit;
    /**
     * Validity type sent to the server: "0" means a dated certificate that needs an end date, "1"
     * means long-term with no end date; it stays empty only until initView selects "0".
     */
    private String type = "";
    private TextView choseStartTime;
    private LinearLayout endTimeView;
    private TextView choseEndTime;
    private TextView mTips;
    /**
     * Launch marker from the intent, possibly null; only the value "MainActivity" changes
     * behavior, by hiding the tips view and by making a successful submit set a result.
     */
    private String fromPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is requested so it is already set when initView and the submit
        // callback check it.
        fromPage = getIntent().getStringExtra("fromPage");
        setContentViewAsy(R.layout.activity_qr_real_name);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        setMyTitleName();
        realNameEdit = findViewById(R.id.real_name_edit);
        realNumEdit = findViewById(R.id.real_num_edit);
        notLongView = findViewById(R.id.not_long_view);
        notLong = findViewById(R.id.not_long);
        longView = findViewById(R.id.long_view);
        longTime = findViewById(R.id.long_time);
        realNameSubmit = findViewById(R.id.real_name_submit);
        choseStartTime = findViewById(R.id.chose_start_time);
        endTimeView = findViewById(R.id.end_time_view);
        choseEndTime = findViewById(R.id.chose_end_time);
        mTips = findViewById(R.id.tv_to_real_name_tips);
        // The null check comes first so a launch without the extra skips this instead of calling
        // equals on null.
        if(null!=fromPage&&fromPage.equals("MainActivity")){
            mTips.setVisibility(View.GONE);
        }
        notLongView.setOnClickListener(this);
        longView.setOnClickListener(this);
        choseStartTime.setOnClickListener(this);
        choseEndTime.setOnClickListener(this);
        realNameSubmit.setOnClickListener(this);
        realNumEdit.setOnClickListener(this);
        // Simulates a tap on the dated option so the screen opens with type "0" and the end-date
        // row visible rather than with an empty type.
        onClick(notLongView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // realNumEdit is a TextView, not an EditText, so this tap opening the custom keypad is
            // the only way the ID number gets entered.
            case R.id.real_num_edit:
                showKeyBord();
                ToastUtil.Toast(this, "弹窗");
                break;
            case R.id.not_long_view:
                longTime.setChecked(false);
                notLong.setChecked(true);
                endTimeView.setVisibility(View.VISIBLE);
                type = "0";
                break;
            case R.id.long_view:
                longTime.setChecked(true);
                notLong.setChecked(false);
                endTimeView.setVisibility(View.GONE);
                // Clearing the end date keeps a previously picked value from showing after
                // switching back to the dated option; submit sends an empty end date for this type
                // regardless.
                choseEndTime.setText("");
                type = "1";
                break;
            case R.id.chose_start_time:
                showStartPickView();
                break;
            case R.id.chose_end_time:
                showEndPickView();
                break;
            case R.id.real_name_submit:
                // check returns an empty string when every required field is filled, otherwise the
                // message for the first missing field, which is toasted instead of submitting.
                String tip = check();
                if (tip.equals("")) {
                    realNamePost.real_name = realNameEdit.getText().toString().trim();
                    realNamePost.cert_no = realNumEdit.getText().toString().trim();
                    realNamePost.cert_validity_type = type;
                    // Both branches send the start date; only the end date differs, being the
                    // picked value for type "0" and an empty string otherwise.
                    if (type.equals("0")) {
                        realNamePost.cert_begin_date = choseStartTime.getText().toString().trim();
                        realNamePost.cert_end_date = choseEndTime.getText().toString().trim();
                    } else {
                        realNamePost.cert_begin_date = choseStartTime.getText().toString().trim();
                        realNamePost.cert_end_date = "";
                    }
                    // The request runs asynchronously; success or failure arrives in the callback
                    // given to realNamePost where the field is declared.
                    realNamePost.execute(true);

                } else {
                    UtilToast.show(tip);
                }
                break;
        }
    }

    //显示键盘
    private void showKeyBord() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_keybord, null);
        // The keypad layout is inflated fresh on every tap and the current realNumEdit text is not
        // copied into it, so each opening starts from the layout's own initial text.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);

        TextView content = view.findViewById(R.id.tv_keyboard_content);
        Button btConform = view.findViewById(R.id.bt_keyboard_conform);
        Button btBack = view.findViewById(R.id.bt_keyboard_back);
        Button bt0 = view.findViewById(R.id.bt_keyboard_0);
        Button bt1 = view.findViewById(R.id.bt_keyboard_1);
        Button bt2 = view.findViewById(R.id.bt_keyboard_2);
        Button bt3 = view.findViewById(R.id.bt_keyboard_3);
        Button bt4 = view.findViewById(R.id.bt_keyboard_4);
        Button bt5 = view.findViewById(R.id.bt_keyboard_5);
        Button bt6 = view.findViewById(R.id.bt_keyboard_6);
        Button bt7 = view.findViewById(R.id.bt_keyboard_7);
        Button bt8 = view.findViewById(R.id.bt_keyboard_8);
        Button bt9 = view.findViewById(R.id.bt_keyboard_9);
        Button btx = view.findViewById(R.id.bt_keyboard_x);

        // Each digit handler follows the same steps, differing only in the appended character:
        // refuse input at 18 characters, append, then show X from length 17 and confirm only at
        // 18. Example: at 16 characters, pressing 5 makes 17, so X appears and confirm stays
        // hidden; the next key makes 18 and shows confirm; further presses return early.
        bt0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentStr1 = content.getText().toString().trim();
                // Caps the ID number at 18 characters; without this early return the text could
                // grow past the length the confirm button requires.
                if (contentStr1.length() == 18) return;
                String contentStr = String.format("%s0", contentStr1);
                content.setText(contentStr);

                // Offering X only once 17 characters are present means X can only become the 18th
                // character.
                if (contentStr.length() >= 17) {
                    btx.setVisibility(View.VISIBLE);
                } else {
                    btx.setVisibility(View.INVISIBLE);
                }

                if (contentStr.length() == 18) {
                    btConform.setVisibility(View.VISIBLE);
                } else {
                    btConform.setVisibility(View.INVISIBLE);
                }

            }
        });
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentStr1 = content.getText().toString().trim();
                if (contentStr1.length() == 18) return;
                String contentStr = String.format("%s1", contentStr1);
                content.setText(contentStr);
                if (contentStr.length() >= 17) {
                    btx.setVisibility(View.VISIBLE);
                } else {
                    btx.setVisibility(View.INVISIBLE);
                }

                if (contentStr.length() == 18) {
                    btConform.setVisibility(View.VISIBLE);
                } else {
                    btConform.setVisibility(View.INVISIBLE);
                }
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentStr1 = content.getText().toString().trim();
                if (contentStr1.length() == 18) return;
                String contentStr = String.format("%s2", contentStr1);
                content.setText(contentStr);
                if (contentStr.length() >= 17) {
                    btx.setVisibility(View.VISIBLE);
                } else {
                    btx.setVisibility(View.INVISIBLE);
                }

                if (contentStr.length() == 18) {
                    btConform.setVisibility(View.VISIBLE);
                } else {
                    btConform.setVisibility(View.INVISIBLE);
                }
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentStr1 = content.getText().toString().trim();
                if (contentStr1.length() == 18) return;

                String contentStr = String.format("%s3", contentStr1);
                content.setText(contentStr);
                if (contentStr.length() >= 17) {
                    btx.setVisibility(View.VISIBLE);
                } else {
                    btx.setVisibility(View.INVISIBLE);
                }

                if (contentStr.length() == 18) {
                    btConform.setVisibility(View.VISIBLE);
                } else {
                    btConform.setVisibility(View.INVISIBLE);
                }
            }
        });
        bt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentStr1 = content.getText().toString().trim();
                if (contentStr1.length() == 18) return;
                String contentStr = String.format("%s4", contentStr1);
                content.setText(contentStr);
                if (contentStr.length() >= 17) {
                    btx.setVisibility(View.VISIBLE);
                } else {
                    btx.setVisibility(View.INVISIBLE);
                }

                if (contentStr.length() == 18) {
                    btConform.setVisibility(View.VISIBLE);
                } else {
                    btConform.setVisibility(View.INVISIBLE);
                }
            }
        });
        bt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentStr1 = content.getText().toString().trim();
                if (contentStr1.length() == 18) return;

                String contentStr = String.format("%s5", contentStr1);
                content.setText(contentStr);
                if (contentStr.length() >= 17) {
                    btx.setVisibility(View.VISIBLE);
                } else {
                    btx.setVisibility(View.INVISIBLE);
                }

                if (contentStr.length() == 18) {
                    btConform.setVisibility(View.VISIBLE);
                } else {
                    btConform.setVisibility(View.INVISIBLE);
                }
            }
        });
        bt6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentStr1 = content.getText().toString().trim();
                if (contentStr1.length() == 18) return;

                String contentStr = String.format("%s6", contentStr1);
                content.setText(contentStr);
                if (contentStr.length() >= 17) {
                    btx.setVisibility(View.VISIBLE);
                } else {
                    btx.setVisibility(View.INVISIBLE);
                }

                if (contentStr.length() == 18) {
                    btConform.setVisibility(View.VISIBLE);
                } else {
                    btConform.setVisibility(View.INVISIBLE);
                }
            }
        });
        bt7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentStr1 = content.getText().toString().trim();
                if (contentStr1.length() == 18) return;

                String contentStr = String.format("%s7", contentStr1);
                content.setText(contentStr);
                if (contentStr.length() >= 17) {
                    btx.setVisibility(View.VISIBLE);
                } else {
                    btx.setVisibility(View.INVISIBLE);
                }

                if (contentStr.length() == 18) {
                    btConform.setVisibility(View.VISIBLE);
                } else {
                    btConform.setVisibility(View.INVISIBLE);
                }
            }
        });
        bt8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentStr1 = content.getText().toString().trim();
                if (contentStr1.length() == 18) return;

                String contentStr = String.format("%s8", contentStr1);
                content.setText(contentStr);
                if (contentStr.length() >= 17) {
                    btx.setVisibility(View.VISIBLE);
                } else {
                    btx.setVisibility(View.INVISIBLE);
                }

                if (contentStr.length() == 18) {
                    btConform.setVisibility(View.VISIBLE);
                } else {
                    btConform.setVisibility(View.INVISIBLE);
                }
            }
        });
        bt9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentStr1 = content.getText().toString().trim();
                if (contentStr1.length() == 18) return;
                String contentStr = String.format("%s9", contentStr1);
                content.setText(contentStr);
                if (contentStr.length() >= 17) {
                    btx.setVisibility(View.VISIBLE);
                } else {
                    btx.setVisibility(View.INVISIBLE);
                }

                if (contentStr.length() == 18) {
                    btConform.setVisibility(View.VISIBLE);
                } else {
                    btConform.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Same steps as the digit keys but appends X; pressed at 17 characters it makes 18 and
        // shows confirm, and at 18 the guard ignores it.
        btx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentStr1 = content.getText().toString().trim();
                if (contentStr1.length() == 18) return;

                String contentStr = String.format("%sX", contentStr1);
                content.setText(contentStr);
                if (contentStr.length() >= 17) {
                    btx.setVisibility(View.VISIBLE);
                } else {
                    btx.setVisibility(View.INVISIBLE);
                }

                if (contentStr.length() == 18) {
                    btConform.setVisibility(View.VISIBLE);
                } else {
                    btConform.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The handlers keep this button visible only when the keypad holds exactly 18 characters,
        // so in normal use only a full-length value is copied into realNumEdit before the popup
        // closes.
        btConform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentStr = content.getText().toString().trim();
                realNumEdit.setText(contentStr);

                popupWindow.dismiss();
            }
        });
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentStr1 = content.getText().toString().trim();
                // Returning on empty input avoids substring(0, -1), which would throw.
                if (contentStr1.isEmpty()) return;
                String contentStr = contentStr1.substring(0, contentStr1.length() - 1);
                content.setText(contentStr);

                // Visibility is recomputed after deleting. Example: going from 18 to 17 characters
                // hides confirm but keeps X, and from 17 to 16 also hides X.
                if (contentStr.length() >= 17) {
                    btx.setVisibility(View.VISIBLE);
                } else {
                    btx.setVisibility(View.INVISIBLE);
                }

                if (contentStr.length() == 18) {
                    btConform.setVisibility(View.VISIBLE);
                } else {
                    btConform.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Anchors the keypad directly under the ID number field with no offset.
        popupWindow.showAsDropDown(realNumEdit, 0, 0);

    }

    /**
     * Checks fields in screen order and stops at the first empty one. Only emptiness is tested;
     * the 18-character length of the ID number comes from the keypad's confirm button.
     */
    private String check() {
        if (realNameEdit.getText().toString().trim().equals("")) return "请输入真实姓名";
        if (realNumEdit.getText().toString().trim().equals("")) return "请输入身份证号码";
        // The start date is required for both validity types; the end date only when type is "0",
        // matching what submit sends.
        if (type.equals("0")) {
            if (choseStartTime.getText().toString().trim().equals("")) return "请选择开始时间";
            if (choseEndTime.getText().toString().trim().equals("")) return "请选择结束时间";
        } else {
            if (choseStartTime.getText().toString().trim().equals("")) return "请选择开始时间";
        }
        return "";

    }

    /**
     * Builds a new picker on each tap; the boolean array keeps year, month and day columns and
     * hides hours, minutes and seconds, so only a calendar date is chosen.
     */
    private void showStartPickView() {// 弹出时间选择器
        TimePickerView pvTime = new TimePickerBuilder(QRRealNameActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats the chosen date as a four-digit year, two-digit month and two-digit day
                // joined by hyphens, and that text is submitted as cert_begin_date.
                String s = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
                choseStartTime.setText(s);
            }
        }).setLabel("年","月","日","时","分","秒")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择开始时间")
                .build();
        pvTime.show(); //弹出时间选择器
    }



    /**
     * Same picker as the start date but writes into choseEndTime, whose text is submitted as
     * cert_end_date only when type is "0".
     */
    private void showEndPickView() {// 弹出时间选择器
        TimePickerView pvTime = new TimePickerBuilder(QRRealNameActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String s = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
                choseEndTime.setText(s);
            }
        }).setLabel("年","月","日","时","分","秒")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择结束时间")
                .build();
        pvTime.show(); //弹出时间选择器
    }


    /**
     * Built when the activity object is constructed, before onCreate; the callback reads fromPage
     * only when a response arrives, by which time onCreate has set it.
     */
    RealNamePost realNamePost = new RealNamePost(new AsyCallBack<String>() {

        @Override
        public void onSuccess(String toast, int type, Object data, String rawData) throws Exception {
            UtilToast.show(toast);
            // Only callers that passed "MainActivity" get result code 20001, with the activity's
            // own launch intent reused and its fromPage extra overwritten to mark where the result
            // came from.
            if(null!=fromPage&&fromPage.equals("MainActivity")){
                Intent intent = getIntent();
                intent.putExtra("fromPage","QRRealNameActivity");
                setResult(20001,intent);
            }
            // Finishes after any success whether or not a result was set, so other callers just
            // see the screen close.
            finish();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // On failure the server message is shown and the activity stays open with the entered
            // values so the user can resubmit.
            UtilToast.show(toast);
        }
    });


//    *************************************************************************************标题栏
    public void setMyTitleName(){
        FrameLayout titleBarHighLayout = (FrameLayout) findViewById(R.id.title_bar_high_layout);
        UIUtil.setStatusBarHeight(titleBarHighLayout,UIUtil.getNoticeHeight(this));
        TextView title = (TextView) findViewById(R.id.title_tv);
        title.setVisibility(View.VISIBLE);
        title.setText("实名认证");
        FrameLayout backIv = (FrameLayout) findViewById(R.id.back_iv);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(v -> {
            finish();
            //关闭键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Both the focused view and its window token are checked because
            // hideSoftInputFromWindow needs a token and no view may have focus; finish() above
            // does not stop the rest of this lambda from running.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }
}
