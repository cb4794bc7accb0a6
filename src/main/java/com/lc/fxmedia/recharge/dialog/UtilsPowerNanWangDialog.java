/*
 * Offers a fixed four-choice picker and reports the chosen entry's type code and description to
 * the subclass's ChoseNanWang. init runs in the constructor. It builds the list with type codes 0
 * to 3 (none, then the last six digits of an ID card, a bank card or a business license), creates
 * the picker and loads it with that list. No network call is involved, so show can display the
 * choices right away.
 */
package com.lc.fxmedia.recharge.dialog;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recharge.bean.NanWangBean;

import java.util.ArrayList;
import java.util.List;

public abstract class UtilsPowerNanWangDialog {

    Activity activity;

    private List<NanWangBean> result;
    private OptionsPickerView pvCustomOptions;

    public UtilsPowerNanWangDialog(Activity activity) {
        this.activity = activity;
        init();
    }

    private void init() {
        result = new ArrayList<>();
        result.add(new NanWangBean("0", "无"));
        result.add(new NanWangBean("1", "身份证后六位"));
        result.add(new NanWangBean("2", "银行卡后六位"));
        result.add(new NanWangBean("3", "营业执照后六位"));

        pvCustomOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes result directly, e.g. picking the third row reports type "2"
                // with its bank-card description.
                ChoseNanWang(result.get(options1).type, result.get(options1).desc);
            }
        }).setDividerColor(activity.getResources().getColor(R.color.cb))                       //设置分割线的颜色
                .setTextColorCenter(activity.getResources().getColor(R.color.s33))
                .setBgColor(activity.getResources().getColor(R.color.ed))                     //设置背景颜色
                .setContentTextSize(20)                                      //设置已选条目内容文本大小
                .setCancelText("取消")//按钮取消
                .setCancelColor(activity.getResources().getColor(R.color.s33))//取消按钮文字颜色
                .setSubmitText("确认")//按钮确定
                .setSubmitColor(activity.getResources().getColor(R.color.s33))//确定按钮文字颜色
                .setLineSpacingMultiplier(2)
                .build();
        // Loading the list during construction is what lets show display the options immediately.
        pvCustomOptions.setPicker(result);
    }

    public void show() {
        if (result != null && pvCustomOptions != null) {
            pvCustomOptions.show();
        }
    }

    public abstract void ChoseNanWang(String type, String desc);
}
