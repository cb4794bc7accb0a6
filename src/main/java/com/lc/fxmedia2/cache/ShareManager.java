/*
 * Persists the selected business-center region in an ACache store named "dict_data" and reads it
 * back. A default selection is used both when null is written and when nothing is stored:
 * nationwide, province id -1, city position 0, and one province-wide entry with area id -1. init
 * must run before either call, since both use the static cache it assigns.
 */
package com.lc.fxmedia2.cache;

import android.content.Context;

import com.lc.fxmedia2.beans.CityDictBean;
import com.miretix.utils.ACache;

import java.util.ArrayList;
import java.util.List;

public class ShareManager {

    /**
     * Stays null until init runs, so a write or read made before that throws NullPointerException.
     */
    private static ACache dictDataCache;

    public static void init(Context context) {
        dictDataCache = ACache.get(context, "dict_data");
    }


    private static final String KEY_BUSINESS_CENTER_LOCAL = "KEY_BUSINESS_CENTER_LOCAL";

    public static void writeBusinessCenterLocal(CityDictBean bean) {
        // A null bean is replaced by the same default that readBusinessCenterLocal builds, so
        // writing null and reading an empty cache both give that default.
        if (bean == null) {
            bean = new CityDictBean();
            bean.setSelProvinceName("全国");
            bean.setSelProvinceId(-1);
            bean.setSelCityPosition(0);

            List<CityDictBean.DataBean> list = new ArrayList<>();
            CityDictBean.DataBean dataBean = new CityDictBean.DataBean();
            dataBean.setArea_id(-1);
            dataBean.setName("全省");
            list.add(dataBean);
            bean.setData(list);
        }
        dictDataCache.put(KEY_BUSINESS_CENTER_LOCAL, bean);
    }

    public static CityDictBean readBusinessCenterLocal() {
        Object obj = dictDataCache.getAsObject(KEY_BUSINESS_CENTER_LOCAL);
        if (obj == null) {
            CityDictBean bean = new CityDictBean();
            bean.setSelProvinceName("全国");
            bean.setSelProvinceId(-1);
            bean.setSelCityPosition(0);

            List<CityDictBean.DataBean> list = new ArrayList<>();
            CityDictBean.DataBean dataBean = new CityDictBean.DataBean();
            dataBean.setArea_id(-1);
            dataBean.setName("全省");
            list.add(dataBean);
            bean.setData(list);
            return bean;
        } else {
            // The cast relies on this key being written only by writeBusinessCenterLocal, so any
            // other stored type would throw ClassCastException.
            return (CityDictBean) obj;
        }
    }
}
