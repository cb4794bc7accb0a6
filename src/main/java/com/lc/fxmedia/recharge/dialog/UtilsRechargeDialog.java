/*
 * Provides a two-level picker fed by a network city list and reports the chosen top-level name,
 * child name and the top-level entry's need_ytype to the subclass's ChoseCity. The request object
 * is created during field initialization, before the constructor body. It is only executed after
 * init has built the picker, because its success callback calls setPicker. On a non-empty
 * response, result holds the top-level entries and resultTwo holds each entry's city list at the
 * same index.
 */
package com.lc.fxmedia.recharge.dialog;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recharge.api.GetCityListPost;
import com.lc.fxmedia.recharge.bean.CityListBean;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public abstract class UtilsRechargeDialog {

    Activity activity;

    private List<CityListBean.ResultBean> result;
    private List<List<CityListBean.ResultBean>> resultTwo;
    private OptionsPickerView pvCustomOptions;

    private final GetCityListPost getCityListPost = new GetCityListPost(new AsyCallBack<CityListBean>() {
        @Override
        public void onSuccess(String toast, int type, Object o, CityListBean cityListBean) throws Exception {

            if (cityListBean.result != null && cityListBean.result.size() > 0) {
                result = new ArrayList<>();
                resultTwo = new ArrayList<>();

                // Both lists grow in lockstep, so index i of resultTwo is the child list of result
                // entry i; an entry whose city is null leaves a null slot.
                for (int i = 0; i < cityListBean.result.size(); i++) {
                    result.add(cityListBean.result.get(i));
                    resultTwo.add(cityListBean.result.get(i).city);
                }

                pvCustomOptions.setPicker(result, resultTwo);
            }
        }
    });

    public UtilsRechargeDialog(Activity activity) {
        this.activity = activity;

        init();

        // Runs after init, so pvCustomOptions already exists when the success callback calls
        // setPicker.
        getCityListPost.execute(false);//获取城市列表数据
    }

    private void init() {
        pvCustomOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                List<CityListBean.ResultBean> cities = resultTwo.get(options1);
                // A top-level entry without a child list produces no callback, so nothing is
                // reported for that selection.
                if (cities == null) {
                    return;
                }
                // ytype comes from the top-level entry, not the chosen child. E.g. options1 0 and
                // options2 2 report result[0]'s name, the name of its third child and result[0]'s
                // need_ytype.
                ChoseCity(result.get(options1).city_name, cities.get(options2).city_name,result.get(options1).need_ytype);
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
    }

    public void show() {
        // show does nothing until a non-empty city list has loaded.
        if (result != null && resultTwo != null && pvCustomOptions != null) {
            pvCustomOptions.show();
        }
    }

    public abstract void ChoseCity(String sheng, String shi, String ytype);
}
