/*
 * Bottom-anchored payment dialog that collects a six-digit pay password from a twelve-key
 * on-screen keypad and passes it to an OnPasswordInputFinish listener. onCreate finds the six
 * digit cells and calls setView to build the key list. The grid's item clicks then fill or clear
 * cells through the currentIndex cursor. A TextWatcher on the sixth cell fires once that cell gets
 * a digit. It joins all six digits and either reports the password or, when pay_pass is "0", shows
 * a toast and clears the cells. The same flag decides whether the side links open the set-password
 * screen or the change and forget-password screens. Attach the listener with setOnFinishInput
 * before the user can click, cancel or dismiss, because those paths call it directly.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.ChangePayPswActivity;
import com.lc.fxmedia.activity.ForgetPayPswActivity;
import com.lc.fxmedia.activity.SetPayPswActivity;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class KeyboardDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    /**
     * Receives the finished password and the cancel and dismiss notifications, and is set through
     * setOnFinishInput. onClick, onCancel and onDismiss call it without a null check, while the
     * TextWatcher skips it when it is null.
     */
    public OnPasswordInputFinish onPasswordInputFinish;
    private GridView gridView;

    /**
     * Key labels for the twelve grid cells under "name": positions 0-8 hold "1"-"9", positions 9
     * and 11 hold "", and position 10 holds "0".
     */
    private ArrayList<Map<String, String>> valueList;
    /**
     * Letter captions under "word", parallel to valueList: indices 0-7 hold the letter groups and
     * indices 8-11 are empty maps. The adapter reads this list one position back, so key "2" at
     * position 1 shows index 0, "ABC".
     */
    private ArrayList<Map<String, String>> valueList1;
    /**
     * The six password cells in display order; cell i shows the (i+1)th digit entered.
     */
    private TextView[] tvList;
    private TextView tvContext;
    /**
     * The last joined password. It is null until the sixth cell is first filled, and it is rebuilt
     * from an empty string on each later fill.
     */
    private String strPassword;
    //保存光标所在的位置
    private int currentIndex = -1;
    /**
     * "0" means no pay password exists yet, and any other value is treated as set. The constructor
     * argument replaces this default.
     */
    private String pay_pass = "0";
    public String type1, price;

    /**
     * Only stores the arguments; views are looked up later, in onCreate, after the layout is
     * inflated.
     */
    public KeyboardDialog(Context context, String pay_pass, String type, String price) {
        super(context);
        this.pay_pass = pay_pass;
        this.type1 = type;
        this.price = price;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_keyboard);
        // Anchors the window to the bottom edge so the keypad sits below the content.
        getWindow().setGravity(Gravity.BOTTOM);

        findViewById(R.id.keyboard_cancel).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_price)).setText("¥" + price);
        tvContext = findViewById(R.id.keyword_changepsw);
        tvContext.setOnClickListener(this);
        // The label reads set-password when pay_pass is "0" and change-password otherwise. It is
        // set only here, so setPat_passType does not change it.
        tvContext.setText(pay_pass.equals("0") ? "设置密码" : "修改密码");
        findViewById(R.id.keyword_forgetpsw).setOnClickListener(this);
        valueList = new ArrayList<>();
        valueList1 = new ArrayList<>();
        tvList = new TextView[6];
        tvList[0] = (TextView) findViewById(R.id.tv_pass1);
        tvList[1] = (TextView) findViewById(R.id.tv_pass2);
        tvList[2] = (TextView) findViewById(R.id.tv_pass3);
        tvList[3] = (TextView) findViewById(R.id.tv_pass4);
        tvList[4] = (TextView) findViewById(R.id.tv_pass5);
        tvList[5] = (TextView) findViewById(R.id.tv_pass6);
        gridView = (GridView) findViewById(R.id.gv_keybord);
        // setView must run after gridView is found, since it attaches the adapter and the item
        // click listener to it.
        setView();
        // Only the last cell is watched. Cells are filled strictly in order, so a digit in cell 6
        // means all six are filled.
        tvList[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length 1 means a digit was just written. Clearing the cell, by delete or
                // clearPassWord, gives length 0 and fires nothing.
                if (s.toString().length() == 1) {
                    strPassword = "";//每次先清空历史
                    // Cells holding 1,2,3,4,5,6 yield "123456".
                    for (int i = 0; i < 6; i++) {
                        strPassword += tvList[i].getText().toString().trim();//每次都把6位数字遍历一遍，累加成一个字符串
                    }
                    if (onPasswordInputFinish != null) {
                        // With no password set, the entry is discarded and the cells reset, so
                        // inputFinish is not called.
                        if (pay_pass.equals("0")) {
                            ToastUtils.showShort("您还没有设置支付密码,请先设置支付密码");
                            clearPassWord();
                        } else {
                            onPasswordInputFinish.inputFinish(strPassword);
                        }
                    }
                }
            }
        });
        // The dialog listens to its own cancel and dismiss events so both are forwarded to the
        // listener.
        setOnDismissListener(this);
        setOnCancelListener(this);
    }

    /**
     * Updates only the flag read by later input and clicks; the label set in onCreate is left as
     * it is.
     */
    public void setPat_passType(String pay_pass) {
        this.pay_pass = pay_pass;
    }
    @Override
    public void onClick(View v) {
        // Each case ends in dismiss, and the call after the switch also dismisses for any other
        // id, so every click closes the dialog. That dismiss then reaches onDismiss and the
        // listener's dismiss.
        switch (v.getId()) {
            case R.id.keyboard_cancel:
                // The cancel button reports cancel() itself, because a plain dismiss does not
                // trigger onCancel.
                onPasswordInputFinish.cancel();
                dismiss();
                break;
            case R.id.keyword_changepsw:
                //修改密码
                if (pay_pass.equals("0")) {
                    getContext().startActivity(new Intent(getContext(), SetPayPswActivity.class).putExtra("status", 0));
                } else {
                    getContext().startActivity(new Intent(getContext(), ChangePayPswActivity.class));
                }
                dismiss();
                break;
            case R.id.keyword_forgetpsw:
                //忘记密码
                if (pay_pass.equals("0")) {
                    ToastUtils.showShort("您还没有设置支付密码,请先设置支付密码");
                } else {
                    getContext().startActivity(new Intent(getContext(), ForgetPayPswActivity.class));
                }
                dismiss();
                break;
            default:
                break;
        }
        dismiss();
    }

    /*
     * 初始化GridView的value值
     */
    private void setView() {
        // Builds twelve entries for i = 1..12, each at grid position i-1. i 1-9 become digits, i
        // 10 and 12 are blank, and i 11 becomes "0". Letter groups are set only for i 1-8, so map1
        // stays empty for i 9-12.
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<>();
            Map<String, String> map1 = new HashMap<>();
            if (i < 10) {
                if (i == 1) {
                    map1.put("word", "ABC");
                } else if (i == 2) {
                    map1.put("word", "DEF");
                } else if (i == 3) {
                    map1.put("word", "GHI");
                } else if (i == 4) {
                    map1.put("word", "JKL");
                } else if (i == 5) {
                    map1.put("word", "MNO");
                } else if (i == 6) {
                    map1.put("word", "PQRS");
                } else if (i == 7) {
                    map1.put("word", "TUV");
                } else if (i == 8) {
                    map1.put("word", "WXYZ");
                }
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", "");
            } else if (i == 12) {
                map.put("name", "");
            } else if (i == 11) {
                map.put("name", String.valueOf(0));
            }
            valueList.add(map);
            valueList1.add(map1);
        }
        // The adapter field already exists here, because field initializers run when the dialog is
        // constructed, before onCreate.
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0-8 and 10 are digit keys; position 9 is the disabled blank and
                // position 11 is delete.
                if (position < 11 && position != 9) {
                    // currentIndex is the last filled cell, or -1 when none is filled.
                    // Pre-incrementing writes the next cell: from -1 the first digit goes to cell
                    // 0, and once currentIndex is 5 further digits are ignored.
                    if (currentIndex >= -1 && currentIndex < 5) {
                        tvList[++currentIndex].setText(valueList.get(position).get("name"));
                    }
                } else if (position == 11) {
                    // Runs only when at least one cell is filled (currentIndex >= 0). It clears
                    // the last filled cell, then steps back; for example, at 2 it clears cell 2
                    // and leaves the cursor at 1.
                    if (currentIndex - 1 >= -1) {
                        tvList[currentIndex--].setText("");
                    }
                }
            }
        });
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public KeyboardDialog setOnFinishInput(OnPasswordInputFinish pass) {
        this.onPasswordInputFinish = pass;
        return this;
    }

    /**
     * Feeds the grid from valueList, so the item count is the twelve entries built in setView.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return valueList.size();
        }

        @Override
        public Object getItem(int position) {
            return valueList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new cell is inflated and scaled once, and its children are cached in a ViewHolder
            // stored as the tag. Recycled cells reuse that holder.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.item_gride, null);
                ScaleScreenHelperFactory.getInstance().loadViewGroup(((ViewGroup) convertView));
                viewHolder = new ViewHolder();
                viewHolder.btnKey = convertView.findViewById(R.id.btn_keys);
                viewHolder.btnWord = convertView.findViewById(R.id.btn_words);
                viewHolder.rlBg = convertView.findViewById(R.id.rl_bg);
                viewHolder.rlIv = convertView.findViewById(R.id.rl_iv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.btnKey.setText(valueList.get(position).get("name"));
            if (position >= 0) {
                try {
                    viewHolder.rlIv.setVisibility(View.GONE);
                    // Captions are read one index back: position 1 reads valueList1[0]. At
                    // position 0 the index is -1, so get throws and the empty catch leaves key "1"
                    // with no caption set.
                    viewHolder.btnWord.setText(valueList1.get(position - 1).get("word"));
                } catch (Exception e) {
                }
            }
            // The blank cell at position 9 gets the delete-style selector, is disabled and gets
            // the grid background color.
            if (position == 9) {
                viewHolder.rlIv.setVisibility(View.GONE);
                viewHolder.btnKey.setBackgroundResource(R.drawable.selector_key_del);
                viewHolder.btnKey.setEnabled(false);
                viewHolder.rlBg.setBackgroundColor(getContext().getResources().getColor(R.color.rl_bg));
            }
            if (position == 10) {
                viewHolder.rlIv.setVisibility(View.GONE);
                viewHolder.btnKey.setGravity(Gravity.CENTER);
            }
            // Position 11 is the delete key. Its icon container is shown here, while the earlier
            // branch hides it for every other position.
            if (position == 11) {
                viewHolder.rlIv.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    };

    /**
     * Holds the four child views of one key cell so getView skips repeated lookups.
     */
    public final class ViewHolder {
        public TextView btnKey;
        public TextView btnWord;
        public RelativeLayout rlBg;
        public RelativeLayout rlIv;

    }

    /**
     * Returns the last joined password, or null before the sixth cell has ever been filled.
     */
    public String getStrPassword() {
        return strPassword;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Fires when the dialog is cancelled, for example by the back key. Android then dismisses
        // it, so the listener receives cancel followed by dismiss.
        onPasswordInputFinish.cancel();
    }

    /**
     * Outcome callbacks: inputFinish gets the six joined digits, cancel reports a cancellation,
     * and dismiss reports every close.
     */
    public interface OnPasswordInputFinish {
        /**
         * 密码输入完毕
         *
         * @param str
         */
        void inputFinish(String str);

        void cancel();

        void dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        onPasswordInputFinish.dismiss();
    }

    /**
     * Empties all cells and moves the cursor back before the first one. Emptying the sixth cell
     * fires the watcher with length 0, which does nothing.
     */
    public void clearPassWord() {
        for (int i = 0; i < tvList.length; i++) {
            tvList[i].setText("");
        }
        currentIndex = -1;
    }
}
