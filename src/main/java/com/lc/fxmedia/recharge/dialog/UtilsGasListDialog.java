/*
 * Wraps a single-column options picker for choosing a gas name that is filled from a network list.
 * The constructor builds the picker and then starts the request. On success the returned entries
 * are copied into result and given to the picker, so a selected index maps back to the same entry,
 * and its name goes to the subclass's GasName. Until a non-empty response arrives, result stays
 * null and show does nothing.
 */
package com.lc.fxmedia.recharge.dialog;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recharge.api.GetGasListPost;
import com.lc.fxmedia.recharge.bean.GasListBean;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public abstract class UtilsGasListDialog {

    Activity activity;
    GetGasListPost getGasListPost;
    OptionsPickerView pvCustomOptions;
    List<GasListBean.ResultBean> result;

    public UtilsGasListDialog(Activity activity) {
        this.activity = activity;
        init();
    }

    public void show() {
        // Because of this guard, calling show before the list loads, or after an empty response,
        // silently does nothing.
        if (pvCustomOptions != null && result != null) {
            pvCustomOptions.show();
        }
    }

    private void init() {
        pvCustomOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the selected row index into result, which lines up with the picker
                // because both hold the same entries in the same order.
                GasName(result.get(options1).name);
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

        getGasListPost = new GetGasListPost(new AsyCallBack<GasListBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, GasListBean gasListBean) throws Exception {
                // A null or empty list leaves result and the picker untouched.
                if (gasListBean.result != null && gasListBean.result.size() > 0) {

                    result = new ArrayList<>();

                    result.addAll(gasListBean.result);
                    pvCustomOptions.setPicker(result);
                }
            }
        });
        // Runs only after the picker is built, because the success callback calls setPicker on it.
        getGasListPost.execute(false);
    }

    public abstract void GasName(String gasName);

}
