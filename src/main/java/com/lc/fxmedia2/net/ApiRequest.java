/*
 * Wraps the app's HTTP endpoints as static calls. Each public method builds an OkhttpParam for one
 * relative path, adds form parameters, posts it through the shared OkhttpHelper.ok() client and
 * passes the outcome to the caller's ApiRequest.Callback. Numeric filters use -1 to mean "no
 * value", so that parameter is left out of the request, while the String area ids of the
 * organization queries are sent as empty strings through optionalAreaId. Where the helper is given
 * Callback<Object>, the raw JSON body is parsed here by private helpers that turn any failure into
 * null, and most callers then substitute an empty bean. No fields are kept; the static
 * synchronized methods share only the ApiRequest class lock.
 */
package com.lc.fxmedia2.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lc.fxmedia.conn.CreateStorePost;
import com.lc.fxmedia.recycler.item.ShopTitleItem;
import com.lc.fxmedia2.beans.BannerBean;
import com.lc.fxmedia2.beans.BusinessDistrictClassifyBean;
import com.lc.fxmedia2.beans.BusinessEnterpriseClassifyBean;
import com.lc.fxmedia2.beans.CityDictBean;
import com.lc.fxmedia2.beans.MerchantDetailBean;
import com.lc.fxmedia2.beans.MerchantEnterpriseListBean;
import com.lc.fxmedia2.beans.OrganizationListBean;
import com.lc.fxmedia2.beans.OrganizationStoreListBean;
import com.lc.fxmedia2.beans.PrePayBean;
import com.lc.fxmedia2.beans.ProductClassifyBean;
import com.lc.fxmedia2.beans.ProductsListBean;
import com.lc.fxmedia2.beans.ProvinceDictBean;
import com.lc.fxmedia2.beans.StoreArticleDetailBean;
import com.lc.fxmedia2.beans.StoreArticleListBean;
import com.lc.fxmedia2.beans.StoreContactsListBean;
import com.lc.fxmedia2.beans.StoreLikeBean;
import com.lc.fxmedia2.beans.StoreNoticeDetailBean;
import com.lc.fxmedia2.beans.StoreNoticeListBean;
import com.lc.fxmedia2.beans.StoreReplyListBean;
import com.lc.fxmedia2.enums.PayWay;
import com.miretix.okhttp.OkhttpCallback;
import com.miretix.okhttp.OkhttpHelper;
import com.miretix.okhttp.OkhttpParam;
import com.miretix.utils.BaseUtil;
import com.miretix.utils.GsonUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class ApiRequest {

    /**
     * Requests a store's detail with store_type 3. getEnterpriseDetail posts to the same endpoint
     * and differs only in sending store_type 4.
     */
    public static synchronized void getMerchantDetail(String merchantId, final Callback<MerchantDetailBean> iCallback) {
        OkhttpParam okhttpParam = new OkhttpParam("v2.0/store/info");
        okhttpParam.addParams("store_id", merchantId);
        okhttpParam.addParams("store_type", 3);
        // The helper maps the body into MerchantDetailBean itself; only the single-object form is
        // forwarded, and the list form is ignored.
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<MerchantDetailBean>() {
            @Override
            public void onSuccess(String json, MerchantDetailBean merchantDetailBean, ArrayList<MerchantDetailBean> arrayList) {
                iCallback.onSuccess(json, merchantDetailBean);
            }

            @Override
            public void onError(Call call, Exception e) {
                iCallback.onError(call, e);
            }
        });
    }

    public static synchronized void getEnterpriseDetail(String merchantId, final Callback<MerchantDetailBean> iCallback) {
        OkhttpParam okhttpParam = new OkhttpParam("v2.0/store/info");
        okhttpParam.addParams("store_id", merchantId);
        okhttpParam.addParams("store_type", 4);
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<MerchantDetailBean>() {
            @Override
            public void onSuccess(String json, MerchantDetailBean merchantDetailBean, ArrayList<MerchantDetailBean> arrayList) {
                iCallback.onSuccess(json, merchantDetailBean);
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * Loads the province list through postSync, the only postSync call in this class;
     * getProvinceDictAySync sends the same request through post.
     */
    public static synchronized void getProvinceDictSync(final Callback<ProvinceDictBean> iCallback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/area/get_province_list");
        OkhttpHelper.ok().postSync(okhttpParam, new OkhttpCallback.Callback<ProvinceDictBean>() {
            @Override
            public void onSuccess(String json, ProvinceDictBean provinceDictBean, ArrayList<ProvinceDictBean> arrayList) {
                iCallback.onSuccess(json, provinceDictBean);
            }

            // Inserts a synthetic entry with area_id -1 and name 全国 (nationwide) at index 0,
            // mutating the parsed bean in place and returning the same object. The -1 matches the
            // sentinel that getCityDict and the list queries treat as "no province", so choosing
            // this entry drops province_id from later requests. A null data list is left
            // untouched.
            @Override
            public ProvinceDictBean onDataRegroup(String url, ProvinceDictBean provinceDictBean) {
                if (provinceDictBean.getData() != null) {
                    ProvinceDictBean.DataBean dataBean = new ProvinceDictBean.DataBean();
                    dataBean.setArea_id(-1);
                    dataBean.setArea_name("全国");
                    provinceDictBean.getData().add(0, dataBean);
                }
                return provinceDictBean;
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * Same request and regrouping as getProvinceDictSync, dispatched with post instead of
     * postSync.
     */
    public static synchronized void getProvinceDictAySync(final Callback<ProvinceDictBean> iCallback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/area/get_province_list");
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<ProvinceDictBean>() {
            @Override
            public void onSuccess(String json, ProvinceDictBean provinceDictBean, ArrayList<ProvinceDictBean> arrayList) {
                iCallback.onSuccess(json, provinceDictBean);
            }

            // Puts the same -1 nationwide entry first, so both province variants present identical
            // lists.
            @Override
            public ProvinceDictBean onDataRegroup(String url, ProvinceDictBean provinceDictBean) {
                if (provinceDictBean.getData() != null) {
                    ProvinceDictBean.DataBean dataBean = new ProvinceDictBean.DataBean();
                    dataBean.setArea_id(-1);
                    dataBean.setArea_name("全国");
                    provinceDictBean.getData().add(0, dataBean);
                }
                return provinceDictBean;
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * A provinceId of -1, such as the synthetic first province entry, omits province_id, so the
     * request carries no province filter.
     */
    public static synchronized void getCityDict(int provinceId, final Callback<CityDictBean> iCallback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/area/get_city_area_list");
        if (provinceId != -1) {
            okhttpParam.addParams("province_id", provinceId);
        }
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<CityDictBean>() {
            @Override
            public void onSuccess(String json, CityDictBean cityDictBean, ArrayList<CityDictBean> arrayList) {
                iCallback.onSuccess(json, cityDictBean);
            }

            // Prepends an entry with area_id -1 and name 全省 (whole province), so the city list
            // starts with a no-city choice. When this entry is passed into
            // getBusinessDistrictClassify or getMerchantEnterpriseList, the -1 omits city_id.
            @Override
            public CityDictBean onDataRegroup(String url, CityDictBean cityDictBean) {
                if (cityDictBean.getData() != null) {
                    CityDictBean.DataBean dataBean = new CityDictBean.DataBean();
                    dataBean.setArea_id(-1);
                    dataBean.setName("全省");
                    cityDictBean.getData().add(0, dataBean);
                }
                return cityDictBean;
            }

            @Override
            public void onError(Call call, Exception e) {
                iCallback.onError(call, e);
            }
        });
    }

    /**
     * -1 for either id leaves that parameter out. For example, (5, -1) sends only province_id=5,
     * and (-1, -1) sends no filter at all.
     */
    public static synchronized void getBusinessDistrictClassify(int provinceId, int cityId, final Callback<BusinessDistrictClassifyBean> iCallback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/business_circle/get_all_list");
        if (provinceId != -1) {
            okhttpParam.addParams("province_id", provinceId);
        }
        if (cityId != -1) {
            okhttpParam.addParams("city_id", cityId);
        }
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<BusinessDistrictClassifyBean>() {
            @Override
            public void onSuccess(String json, BusinessDistrictClassifyBean businessDistrictClassifyBean, ArrayList<BusinessDistrictClassifyBean> arrayList) {
                iCallback.onSuccess(json, businessDistrictClassifyBean);
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * level is always sent; store_type is sent only when it is not -1. The caller receives the
     * helper's list form (arrayList), not the single parsed bean.
     */
    public static synchronized void getBusinessEnterpriseClassify(int level, int store_type, final Callback<ArrayList<BusinessEnterpriseClassifyBean>> iCallback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/store/platform_classify");
        okhttpParam.addParams("level", level);
        if (store_type != -1) {
            okhttpParam.addParams("store_type", store_type);
        }
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<BusinessEnterpriseClassifyBean>() {
            @Override
            public void onSuccess(String json, BusinessEnterpriseClassifyBean businessEnterpriseClassifyBean, ArrayList<BusinessEnterpriseClassifyBean> arrayList) {
                iCallback.onSuccess(json, arrayList);
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * Like getBusinessEnterpriseClassify, this forwards the list form. The request, the full raw
     * response and any error message are written to the error log.
     */
    public static synchronized void getProductClassify(int level, final Callback<ArrayList<ProductClassifyBean>> iCallback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/goods/goods_category");
        okhttpParam.addParams("level", level);
        android.util.Log.e("Http", ">>> getProductClassify url=/v2.0/goods/goods_category level=" + level);
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<ProductClassifyBean>() {
            @Override
            public void onSuccess(String json, ProductClassifyBean productClassifyBean, ArrayList<ProductClassifyBean> arrayList) {
                android.util.Log.e("Http", "<<< getProductClassify resp=" + (json == null ? "null" : json));
                iCallback.onSuccess(json, arrayList);
            }

            @Override
            public void onError(Call call, Exception e) {
                android.util.Log.e("Http", "!!! getProductClassify err=" + (e == null ? "null" : e.getMessage()));
            }
        });
    }

    /**
     * Core store search used by the four getMerchantEnterpriseListBy... wrappers below. page is
     * always sent; every other numeric filter is added only when it differs from -1, and keyword
     * only when BaseUtil.isEmpty reports it non-empty. For example, page=2, provinceId=11 and
     * every other value -1 with a null keyword sends only page=2 and province_id=11. countyId
     * travels as area_id, and classifyOne/classifyTwo as category_one/category_two.
     */
    public static synchronized void getMerchantEnterpriseList(int page, int type, int provinceId, int cityId, int countyId, int businessDistrictId, int classifyOne, int classifyTwo, String keyword, final Callback<MerchantEnterpriseListBean> iCallback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/store/get_list");
        okhttpParam.addParams("page", page);
        if (type != -1) {
            okhttpParam.addParams("type", type);
        }
        if (provinceId != -1) {
            okhttpParam.addParams("province_id", provinceId);
        }
        if (cityId != -1) {
            okhttpParam.addParams("city_id", cityId);
        }
        if (countyId != -1) {
            okhttpParam.addParams("area_id", countyId);
        }
        if (businessDistrictId != -1) {
            okhttpParam.addParams("business_circle_id", businessDistrictId);
        }
        if (classifyOne != -1) {
            okhttpParam.addParams("category_one", classifyOne);
        }
        if (classifyTwo != -1) {
            okhttpParam.addParams("category_two", classifyTwo);
        }
        if (!BaseUtil.isEmpty(keyword)) {
            okhttpParam.addParams("keyword", keyword);
        }
        // The log line prints every argument, including the -1 values that were left out of the
        // request.
        android.util.Log.e("Http", ">>> getMerchantEnterpriseList url=/v2.0/store/get_list page=" + page + " type=" + type + " province_id=" + provinceId + " city_id=" + cityId + " area_id=" + countyId + " business_circle_id=" + businessDistrictId + " category_one=" + classifyOne + " category_two=" + classifyTwo + " keyword=" + keyword);
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<MerchantEnterpriseListBean>() {
            @Override
            public void onSuccess(String json, MerchantEnterpriseListBean merchantEnterpriseListBean, ArrayList<MerchantEnterpriseListBean> arrayList) {
                // The logged response is cut to its first 800 characters. Math.min keeps substring
                // in range for shorter bodies, and the callback still receives the full json.
                android.util.Log.e("Http", "<<< getMerchantEnterpriseList resp=" + (json == null ? "null" : json.substring(0, Math.min(json.length(), 800))));
                iCallback.onSuccess(json, merchantEnterpriseListBean);
            }

            @Override
            public void onError(Call call, Exception e) {
                android.util.Log.e("Http", "!!! getMerchantEnterpriseList err=" + (e == null ? "null" : e.getMessage()));
                iCallback.onError(call, e);
            }
        });
    }

    /**
     * Unlike getMerchantEnterpriseList, type, province_id and keyword are always sent. A null
     * province and an empty keyword are replaced by an empty string, while type is passed as
     * given.
     */
    public static synchronized void getCommerceList(int page, String keyword, String type, String provinceId, final Callback<MerchantEnterpriseListBean> iCallback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/store/get_commerce_list");
        okhttpParam.addParams("page", page);
        okhttpParam.addParams("type", type);
        okhttpParam.addParams("province_id", provinceId == null ? "" : provinceId);
        okhttpParam.addParams("keyword", BaseUtil.isEmpty(keyword) ? "" : keyword);
        // Callback<Object> leaves the body unmapped by the helper. parseMerchantEnterpriseList
        // handles the response shape here, and a failed parse is replaced by an empty bean so
        // onSuccess never receives null.
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<Object>() {
            @Override
            public void onSuccess(String json, Object o, ArrayList<Object> arrayList) {
                MerchantEnterpriseListBean parseMerchantEnterpriseList = ApiRequest.parseMerchantEnterpriseList(json);
                if (parseMerchantEnterpriseList == null) {
                    parseMerchantEnterpriseList = new MerchantEnterpriseListBean();
                }
                iCallback.onSuccess(json, parseMerchantEnterpriseList);
            }

            @Override
            public void onError(Call call, Exception e) {
                iCallback.onError(call, e);
            }
        });
    }

    /**
     * Convenience overload that searches with an empty keyword.
     */
    public static synchronized void getOrganizationList(int businessEnterpriseType, String provinceId, String cityId, String areaId, Callback<OrganizationListBean> callback) {
        getOrganizationList(businessEnterpriseType, provinceId, cityId, areaId, "", callback);
    }

    /**
     * Each area id goes through optionalAreaId, so null or "-1" becomes an empty string and the
     * parameter is still sent. The int-based methods above omit the parameter instead.
     */
    public static synchronized void getOrganizationList(int businessEnterpriseType, String provinceId, String cityId, String areaId, String keyword, Callback<OrganizationListBean> callback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/store/get_organization_list");
        okhttpParam.addParams("business_enterprise_type", businessEnterpriseType);
        okhttpParam.addParams("province_id", optionalAreaId(provinceId));
        okhttpParam.addParams("city_id", optionalAreaId(cityId));
        okhttpParam.addParams("area_id", optionalAreaId(areaId));
        okhttpParam.addParams("keyword", keyword == null ? "" : keyword);
        // The list is located by extractListResult, which finds the first array in the body. An
        // unparseable body yields an empty OrganizationListBean.
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<Object>() {
            @Override
            public void onSuccess(String json, Object o, ArrayList<Object> arrayList) {
                OrganizationListBean parseOrganizationList = ApiRequest.parseOrganizationList(json);
                if (parseOrganizationList == null) {
                    parseOrganizationList = new OrganizationListBean();
                }
                callback.onSuccess(json, parseOrganizationList);
            }

            @Override
            public void onError(Call call, Exception e) {
                callback.onError(call, e);
            }
        });
    }

    /**
     * Uses the same area and keyword handling as getOrganizationList, plus organization_id. Rows
     * are pulled out by parseOrganizationStoreList.
     */
    public static synchronized void getOrganizationStoreList(int businessEnterpriseType, int organizationId, String provinceId, String cityId, String areaId, String keyword, Callback<OrganizationStoreListBean> callback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/store/get_organization_store_list");
        okhttpParam.addParams("business_enterprise_type", businessEnterpriseType);
        okhttpParam.addParams("organization_id", organizationId);
        okhttpParam.addParams("province_id", optionalAreaId(provinceId));
        okhttpParam.addParams("city_id", optionalAreaId(cityId));
        okhttpParam.addParams("area_id", optionalAreaId(areaId));
        okhttpParam.addParams("keyword", keyword == null ? "" : keyword);
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<Object>() {
            @Override
            public void onSuccess(String json, Object o, ArrayList<Object> arrayList) {
                OrganizationStoreListBean parseOrganizationStoreList = ApiRequest.parseOrganizationStoreList(json);
                if (parseOrganizationStoreList == null) {
                    parseOrganizationStoreList = new OrganizationStoreListBean();
                }
                callback.onSuccess(json, parseOrganizationStoreList);
            }

            @Override
            public void onError(Call call, Exception e) {
                callback.onError(call, e);
            }
        });
    }

    /**
     * Sends no parameters and reuses the organization store parser, so its body is read with the
     * same array search.
     */
    public static synchronized void getMemberStoreList(Callback<OrganizationStoreListBean> callback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/store/get_member_store_list");
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<Object>() {
            @Override
            public void onSuccess(String json, Object o, ArrayList<Object> arrayList) {
                OrganizationStoreListBean parseOrganizationStoreList = ApiRequest.parseOrganizationStoreList(json);
                if (parseOrganizationStoreList == null) {
                    parseOrganizationStoreList = new OrganizationStoreListBean();
                }
                callback.onSuccess(json, parseOrganizationStoreList);
            }

            @Override
            public void onError(Call call, Exception e) {
                callback.onError(call, e);
            }
        });
    }

    /**
     * Posts to the same endpoint as submitOrganizationJoinApplication, but with only the two ids.
     * onSuccess receives a fresh empty HashMap, so the server's reply is available only through
     * json.
     */
    public static synchronized void applyOrganizationJoin(int organizationId, int storeId, Callback<HashMap> callback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/store/org_join_applications");
        okhttpParam.addParams("organization_id", organizationId);
        okhttpParam.addParams("store_id", storeId);
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<Object>() {
            @Override
            public void onSuccess(String json, Object o, ArrayList<Object> arrayList) {
                callback.onSuccess(json, new HashMap());
            }

            @Override
            public void onError(Call call, Exception e) {
                callback.onError(call, e);
            }
        });
    }

    /**
     * Sends every non-static, non-transient field of the form as a request parameter.
     */
    public static synchronized void submitOrganizationJoinApplication(CreateStorePost post, Callback<HashMap> callback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/store/org_join_applications");
        // post_form is set explicitly before the reflective loop. The loop covers only fields
        // declared on CreateStorePost itself, because getDeclaredFields skips inherited ones, and
        // the order in which it returns them is not defined.
        okhttpParam.addParams("post_form", post.post_form);
        Field[] declaredFields = CreateStorePost.class.getDeclaredFields();
        for (Field field : declaredFields) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                try {
                    // field.get works only on fields accessible from this class, since
                    // setAccessible is never called. An IllegalAccessException, as thrown for a
                    // private field, silently leaves that field out. Null values are skipped, and
                    // the rest are sent as String.valueOf text; for example, an Integer 7 becomes
                    // "7".
                    Object o = field.get(post);
                    if (o != null) {
                        okhttpParam.addParams(field.getName(), String.valueOf(o));
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<Object>() {
            @Override
            public void onSuccess(String json, Object o, ArrayList<Object> arrayList) {
                // As in applyOrganizationJoin, the caller receives an empty HashMap and must read
                // json for the server's answer.
                callback.onSuccess(json, new HashMap());
            }

            @Override
            public void onError(Call call, Exception e) {
                callback.onError(call, e);
            }
        });
    }

    /**
     * Maps null and the "-1" sentinel to an empty string and returns any other id unchanged: null
     * gives "", "-1" gives "", and "12" gives "12". Values such as "" or " -1" pass through as
     * they are.
     */
    private static String optionalAreaId(String areaId) {
        return areaId == null || "-1".equals(areaId) ? "" : areaId;
    }

    /**
     * Returns null when no array can be located or when mapping throws; otherwise the array found
     * is mapped into DataBean items and stored with setResult.
     */
    private static OrganizationListBean parseOrganizationList(String jsonBody) {
        try {
            JsonElement resultElement = extractListResult(jsonBody);
            if (resultElement == null) {
                return null;
            }
            OrganizationListBean bean = new OrganizationListBean();
            // The array is serialized back to text with toString so GsonUtil.parseArray can map
            // it, whatever key it was found under.
            bean.setResult(GsonUtil.parseArray(resultElement.toString(), OrganizationListBean.DataBean.class));
            return bean;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same lookup as parseOrganizationList, applied to store rows.
     */
    private static OrganizationStoreListBean parseOrganizationStoreList(String jsonBody) {
        try {
            JsonElement resultElement = extractListResult(jsonBody);
            if (resultElement == null) {
                return null;
            }
            OrganizationStoreListBean bean = new OrganizationStoreListBean();
            bean.setResult(GsonUtil.parseArray(resultElement.toString(), OrganizationStoreListBean.DataBean.class));
            return bean;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Accepts several body shapes. The payload is root.result when it is present and not JSON
     * null, otherwise the root itself. An object payload is mapped straight into the bean; if data
     * is still null afterwards, or the payload was not an object, extractListResult searches the
     * payload for the first array. Example: {"result":{"list":[{...}]}} maps to a bean with null
     * data, then the search descends into list and fills data. A root that is not a JSON object
     * makes getAsJsonObject throw, which returns null.
     */
    private static MerchantEnterpriseListBean parseMerchantEnterpriseList(String jsonBody) {
        try {
            JsonObject root = new JsonParser().parse(jsonBody).getAsJsonObject();
            JsonElement payload = root;
            JsonElement result = root.get("result");
            if (result != null && !result.isJsonNull()) {
                payload = result;
            }
            MerchantEnterpriseListBean bean;
            if (payload.isJsonObject()) {
                bean = GsonUtil.parseJson(payload.toString(), MerchantEnterpriseListBean.class);
            } else {
                bean = new MerchantEnterpriseListBean();
            }
            if (bean.getData() == null) {
                JsonElement listElement = extractListResult(payload);
                if (listElement != null) {
                    bean.setData(GsonUtil.parseArray(listElement.toString(), MerchantEnterpriseListBean.DataBean.class));
                }
            }
            return bean;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * String entry point: it parses the body and delegates, so malformed JSON yields null instead
     * of an exception.
     */
    private static JsonElement extractListResult(String jsonBody) {
        try {
            return extractListResult(new JsonParser().parse(jsonBody));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Depth-first search for a list. An array is returned as is; a primitive or null yields null.
     * For an object, the keys result, data, list, records and items are tried in that order, each
     * searched recursively, and the first hit wins. In {"data":[1],"result":{"items":[2]}}, the
     * [2] is returned because result is tried before data. Keys outside this set are never
     * inspected.
     */
    private static JsonElement extractListResult(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonArray()) {
            return element;
        }
        if (!element.isJsonObject()) {
            return null;
        }
        JsonObject obj = element.getAsJsonObject();
        String[] keys = new String[]{"result", "data", "list", "records", "items"};
        for (String key : keys) {
            JsonElement found = extractListResult(obj.get(key));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * This parser and the three below it (notice list, notice detail, contacts) map the whole body
     * onto the bean and turn any exception into null, which their callers replace with an empty
     * bean.
     */
    private static StoreReplyListBean parseStoreReplyList(String jsonBody) {
        try {
            return GsonUtil.parseJson(jsonBody, StoreReplyListBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    private static StoreNoticeListBean parseStoreNoticeList(String jsonBody) {
        try {
            return GsonUtil.parseJson(jsonBody, StoreNoticeListBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    private static StoreNoticeDetailBean parseStoreNoticeDetail(String jsonBody) {
        try {
            return GsonUtil.parseJson(jsonBody, StoreNoticeDetailBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    private static StoreContactsListBean parseStoreContactsList(String jsonBody) {
        try {
            return GsonUtil.parseJson(jsonBody, StoreContactsListBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Prefers root.result when it is present and not JSON null, then root.data under the same
     * condition, and otherwise the root. Only an object payload is mapped to ShopTitleItem; an
     * array or primitive yields null, as does any parse failure. Example:
     * {"result":null,"data":{...}} falls back to data.
     */
    private static ShopTitleItem parseMerchantEnterpriseHead(String jsonBody) {
        try {
            JsonObject root = new JsonParser().parse(jsonBody).getAsJsonObject();
            JsonElement payload = root;
            JsonElement result = root.get("result");
            if (result == null || result.isJsonNull()) {
                JsonElement data = root.get("data");
                if (data != null && !data.isJsonNull()) {
                    payload = data;
                }
            } else {
                payload = result;
            }
            return payload.isJsonObject()
                    ? GsonUtil.parseJson(payload.toString(), ShopTitleItem.class)
                    : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * is_liked carries the boolean as 1 or 0.
     */
    public static synchronized void likeStore(int storeId, boolean isLike, Callback<StoreLikeBean> callback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/store/store_like");
        okhttpParam.addParams("store_id", storeId);
        okhttpParam.addParams("is_liked", isLike ? 1 : 0);
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<StoreLikeBean>() {
            @Override
            public void onSuccess(String json, StoreLikeBean bean, ArrayList<StoreLikeBean> arrayList) {
                callback.onSuccess(json, bean);
            }

            @Override
            public void onError(Call call, Exception e) {
                callback.onError(call, e);
            }
        });
    }

    /**
     * post_form is fixed to "android", parentId is sent as given, and the helper's parsed HashMap
     * is forwarded unchanged.
     */
    public static synchronized void addStoreReply(int storeId, String content, int parentId, Callback<HashMap> callback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/store/store_reply_add");
        okhttpParam.addParams("store_id", storeId);
        okhttpParam.addParams("content", content);
        okhttpParam.addParams("parent_id", parentId);
        okhttpParam.addParams("post_form", "android");
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<HashMap>() {
            @Override
            public void onSuccess(String json, HashMap map, ArrayList<HashMap> arrayList) {
                callback.onSuccess(json, map);
            }

            @Override
            public void onError(Call call, Exception e) {
                callback.onError(call, e);
            }
        });
    }

    public static synchronized void deleteStoreReply(int storeReplyId, Callback<HashMap> callback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/store/store_reply_del");
        okhttpParam.addParams("store_reply_id", storeReplyId);
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<HashMap>() {
            @Override
            public void onSuccess(String json, HashMap map, ArrayList<HashMap> arrayList) {
                callback.onSuccess(json, map);
            }

            @Override
            public void onError(Call call, Exception e) {
                callback.onError(call, e);
            }
        });
    }

    /**
     * Requests only page 1 with pagesize 100 and takes no page argument, so a single call returns
     * at most what the server puts on that one page.
     */
    public static synchronized void getStoreReplyList(int storeId, Callback<StoreReplyListBean> callback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/store/store_reply_list");
        okhttpParam.addParams("store_id", storeId);
        okhttpParam.addParams("page", 1);
        okhttpParam.addParams("pagesize", 100);
        okhttpParam.addParams("post_form", "android");
        // Parsed from the raw body by parseStoreReplyList, with an empty bean replacing a failed
        // parse.
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<Object>() {
            @Override
            public void onSuccess(String json, Object o, ArrayList<Object> arrayList) {
                StoreReplyListBean parseStoreReplyList = ApiRequest.parseStoreReplyList(json);
                if (parseStoreReplyList == null) {
                    parseStoreReplyList = new StoreReplyListBean();
                }
                callback.onSuccess(json, parseStoreReplyList);
            }

            @Override
            public void onError(Call call, Exception e) {
                callback.onError(call, e);
            }
        });
    }

    /**
     * Defaults to page 1.
     */
    public static synchronized void getStoreNoticeList(int storeId, Callback<StoreNoticeListBean> callback) {
        getStoreNoticeList(storeId, 1, callback);
    }

    /**
     * pagesize is fixed at 20; callers move through the list by raising page.
     */
    public static synchronized void getStoreNoticeList(int storeId, int page, Callback<StoreNoticeListBean> callback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/store/store_notice_list");
        okhttpParam.addParams("store_id", storeId);
        okhttpParam.addParams("page", page);
        okhttpParam.addParams("pagesize", 20);
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<Object>() {
            @Override
            public void onSuccess(String json, Object o, ArrayList<Object> arrayList) {
                StoreNoticeListBean parseStoreNoticeList = ApiRequest.parseStoreNoticeList(json);
                if (parseStoreNoticeList == null) {
                    parseStoreNoticeList = new StoreNoticeListBean();
                }
                callback.onSuccess(json, parseStoreNoticeList);
            }

            @Override
            public void onError(Call call, Exception e) {
                callback.onError(call, e);
            }
        });
    }

    /**
     * Fetches one notice by store_notice_id. A failed parse still reaches onSuccess as an empty
     * StoreNoticeDetailBean, so the bean alone does not distinguish it from an empty notice.
     */
    public static synchronized void getStoreNoticeDetail(int noticeId, Callback<StoreNoticeDetailBean> callback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/store/store_notice_view");
        okhttpParam.addParams("store_notice_id", noticeId);
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<Object>() {
            @Override
            public void onSuccess(String json, Object o, ArrayList<Object> arrayList) {
                StoreNoticeDetailBean parseStoreNoticeDetail = ApiRequest.parseStoreNoticeDetail(json);
                if (parseStoreNoticeDetail == null) {
                    parseStoreNoticeDetail = new StoreNoticeDetailBean();
                }
                callback.onSuccess(json, parseStoreNoticeDetail);
            }

            @Override
            public void onError(Call call, Exception e) {
                callback.onError(call, e);
            }
        });
    }

    /**
     * Parsed with parseStoreContactsList, with an empty bean on failure.
     */
    public static synchronized void getStoreContactsList(int storeId, Callback<StoreContactsListBean> callback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/store/store_contacts_list");
        okhttpParam.addParams("store_id", storeId);
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<Object>() {
            @Override
            public void onSuccess(String json, Object o, ArrayList<Object> arrayList) {
                StoreContactsListBean parseStoreContactsList = ApiRequest.parseStoreContactsList(json);
                if (parseStoreContactsList == null) {
                    parseStoreContactsList = new StoreContactsListBean();
                }
                callback.onSuccess(json, parseStoreContactsList);
            }

            @Override
            public void onError(Call call, Exception e) {
                callback.onError(call, e);
            }
        });
    }

    public static synchronized void getStoreArticleList(int storeId, String type, Callback<StoreArticleListBean> callback) {
        // Only the exact string "culture" selects the culture endpoint. Any other value, including
        // null (equals is called on the literal), selects the publicize endpoint.
        String href = "culture".equals(type) ? "/v2.0/store/store_culture_list" : "/v2.0/store/store_publicize_list";
        OkhttpParam okhttpParam = new OkhttpParam(href);
        okhttpParam.addParams("store_id", storeId);
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<Object>() {
            @Override
            public void onSuccess(String json, Object o, ArrayList<Object> arrayList) {
                StoreArticleListBean parseStoreArticleList = ApiRequest.parseStoreArticleList(json);
                if (parseStoreArticleList == null) {
                    parseStoreArticleList = new StoreArticleListBean();
                }
                callback.onSuccess(json, parseStoreArticleList);
            }

            @Override
            public void onError(Call call, Exception e) {
                callback.onError(call, e);
            }
        });
    }

    public static synchronized void getStoreArticleDetail(int articleId, String type, Callback<StoreArticleDetailBean> callback) {
        boolean isCulture = "culture".equals(type);
        String href = isCulture ? "/v2.0/store/store_culture_view" : "/v2.0/store/store_publicize_view";
        OkhttpParam okhttpParam = new OkhttpParam(href);
        // The id parameter's name follows the endpoint: store_culture_id for culture,
        // store_publicize_id otherwise.
        okhttpParam.addParams(isCulture ? "store_culture_id" : "store_publicize_id", articleId);
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<Object>() {
            @Override
            public void onSuccess(String json, Object o, ArrayList<Object> arrayList) {
                StoreArticleDetailBean parseStoreArticleDetail = ApiRequest.parseStoreArticleDetail(json);
                if (parseStoreArticleDetail == null) {
                    parseStoreArticleDetail = new StoreArticleDetailBean();
                }
                callback.onSuccess(json, parseStoreArticleDetail);
            }

            @Override
            public void onError(Call call, Exception e) {
                callback.onError(call, e);
            }
        });
    }

    /**
     * Handles two shapes. When result is a JSON array, the bean is built by hand: code is read
     * from the root, or set to 0 when absent, and the array becomes result.data as Article items.
     * Any other shape is mapped whole by Gson. Example: {"code":1,"result":[{...},{...}]} yields
     * code 1 and two articles. A code that cannot be read as an int makes getAsInt throw, which,
     * like any other failure, returns null.
     */
    private static StoreArticleListBean parseStoreArticleList(String jsonBody) {
        try {
            JsonObject root = new JsonParser().parse(jsonBody).getAsJsonObject();
            JsonElement result = root.get("result");
            if (result != null && result.isJsonArray()) {
                StoreArticleListBean bean = new StoreArticleListBean();
                bean.code = root.has("code") ? root.get("code").getAsInt() : 0;
                bean.result = new StoreArticleListBean.Result();
                bean.result.data = GsonUtil.parseArray(result.toString(), StoreArticleListBean.Article.class);
                return bean;
            }
            return GsonUtil.parseJson(jsonBody, StoreArticleListBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    private static StoreArticleDetailBean parseStoreArticleDetail(String jsonBody) {
        try {
            return GsonUtil.parseJson(jsonBody, StoreArticleDetailBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Filters by area. Type, business district and both categories are passed as -1 so they are
     * omitted, and countyId is sent as area_id.
     */
    public static synchronized void getMerchantEnterpriseListByCity(int page, int provinceId, int cityId, int countyId, String keyword, Callback<MerchantEnterpriseListBean> iCallback) {
        getMerchantEnterpriseList(page, -1, provinceId, cityId, countyId, -1, -1, -1, keyword, iCallback);
    }

    /**
     * Filters by business district instead of county; county, type and both categories are -1 and
     * are left out.
     */
    public static synchronized void getMerchantEnterpriseListByDistrict(int page, int provinceId, int cityId, int businessDistrictId, String keyword, Callback<MerchantEnterpriseListBean> iCallback) {
        getMerchantEnterpriseList(page, -1, provinceId, cityId, -1, businessDistrictId, -1, -1, keyword, iCallback);
    }

    /**
     * Filters by type and first-level category; classifyTwo is -1, so category_two is omitted.
     */
    public static synchronized void getMerchantEnterpriseListByMerchantEnterprise(int page, int type, int provinceId, int cityId, int classifyOne, String keyword, Callback<MerchantEnterpriseListBean> iCallback) {
        getMerchantEnterpriseList(page, type, provinceId, cityId, -1, -1, classifyOne, -1, keyword, iCallback);
    }

    /**
     * Same as the previous overload, but also passes the second-level category.
     */
    public static synchronized void getMerchantEnterpriseListByMerchantEnterprise(int page, int type, int provinceId, int cityId, int classifyOne, int classifyTwo, String searchKey, Callback<MerchantEnterpriseListBean> iCallback) {
        getMerchantEnterpriseList(page, type, provinceId, cityId, -1, -1, classifyOne, classifyTwo, searchKey, iCallback);
    }

    /**
     * store_id, goods_classify_id and two_goods_classify_id are omitted at -1, and keyword when it
     * is empty; page is always sent. The first item's file is logged only when data is non-null
     * and non-empty, so get(0) cannot fail.
     */
    public static synchronized void getProductsList(int page, int storeId, int goodsClassifyId, int twoGoodsClassifyId, String keyword, final Callback<ProductsListBean> iCallback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/goods/index");
        okhttpParam.addParams("page", page);
        if (storeId != -1) {
            okhttpParam.addParams("store_id", storeId);
        }
        if (goodsClassifyId != -1) {
            okhttpParam.addParams("goods_classify_id", goodsClassifyId);
        }
        if (twoGoodsClassifyId != -1) {
            okhttpParam.addParams("two_goods_classify_id", twoGoodsClassifyId);
        }
        if (!BaseUtil.isEmpty(keyword)) {
            okhttpParam.addParams("keyword", keyword);
        }
        android.util.Log.e("Http", ">>> getProductsList url=/v2.0/goods/index page=" + page + " store_id=" + storeId + " goods_classify_id=" + goodsClassifyId + " two_goods_classify_id=" + twoGoodsClassifyId + " keyword=" + keyword);
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<ProductsListBean>() {
            @Override
            public void onSuccess(String json, ProductsListBean productsListBean, ArrayList<ProductsListBean> arrayList) {
                android.util.Log.e("Http", "<<< getProductsList resp=" + (json == null ? "null" : json.substring(0, Math.min(json.length(), 800))));
                if (productsListBean != null && productsListBean.getData() != null && !productsListBean.getData().isEmpty()) {
                    android.util.Log.e("Http", "first file=" + productsListBean.getData().get(0).getFile());
                }
                iCallback.onSuccess(json, productsListBean);
            }

            @Override
            public void onError(Call call, Exception e) {
                android.util.Log.e("Http", "!!! getProductsList err=" + (e == null ? "null" : e.getMessage()));
                iCallback.onError(call, e);
            }
        });
    }

    /**
     * page and limit are always sent; keyword only when it is non-empty.
     */
    public static synchronized void getFinlandIndex(int page, int limit, String keyword, final Callback<ProductsListBean> iCallback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/finland/index");
        okhttpParam.addParams("page", page);
        okhttpParam.addParams("limit", limit);
        if (!BaseUtil.isEmpty(keyword)) {
            okhttpParam.addParams("keyword", keyword);
        }
        android.util.Log.e("Http", ">>> getFinlandIndex url=/v2.0/finland/index page=" + page + " limit=" + limit + " keyword=" + keyword);
        // Parsing is done by hand. A null json, or a missing or non-array list, yields an empty
        // data list. A result that is not an object makes getAsJsonObject throw, and the catch
        // reports it through onError with a null Call. An exception thrown by the caller's own
        // onSuccess is caught the same way and sent to its onError.
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<Object>() {
            @Override
            public void onSuccess(String json, Object o, ArrayList<Object> arrayList) {
                android.util.Log.e("Http", "<<< getFinlandIndex resp=" + (json == null ? "null" : json.substring(0, Math.min(json.length(), 800))));
                try {
                    ProductsListBean bean = new ProductsListBean();
                    ArrayList<ProductsListBean.DataBean> list = new ArrayList<>();
                    if (json != null) {
                        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
                        if (root.has("result")) {
                            JsonObject result = root.getAsJsonObject("result");
                            // the goods are under result.list
                            if (result.has("list") && result.get("list").isJsonArray()) {
                                ArrayList<ProductsListBean.DataBean> parsed = GsonUtil.parseArray(result.getAsJsonArray("list").toString(), ProductsListBean.DataBean.class);
                                if (parsed != null) {
                                    list.addAll(parsed);
                                }
                            }
                        }
                    }
                    android.util.Log.e("Http", "<<< getFinlandIndex parsed list.size=" + list.size() + (list.isEmpty() ? "" : ", first.goods_name=" + list.get(0).getGoods_name()));
                    bean.setData(list);
                    iCallback.onSuccess(json, bean);
                } catch (Exception e) {
                    android.util.Log.e("Http", "getFinlandIndex parse err=" + e.getMessage());
                    iCallback.onError(null, e);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                android.util.Log.e("Http", "!!! getFinlandIndex err=" + (e == null ? "null" : e.getMessage()));
                iCallback.onError(call, e);
            }
        });
    }

    /**
     * Forwards parseMerchantEnterpriseHead's result directly, with no empty fallback, so data is
     * null when the body cannot be parsed or its payload is not an object.
     */
    public static synchronized void getMerchantEnterpriseMainPage(int id, final Callback<ShopTitleItem> iCallback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/store/head");
        okhttpParam.addParams("store_id", id);
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<Object>() {
            @Override
            public void onSuccess(String json, Object obj, ArrayList<Object> arrayList) {
                iCallback.onSuccess(json, parseMerchantEnterpriseHead(json));
            }

            @Override
            public void onError(Call call, Exception e) {
                iCallback.onError(call, e);
            }
        });
    }

    /**
     * Posts store_id to the collect endpoint; cancelAttentionMerchantEnterprise uses a separate
     * endpoint with the same single parameter.
     */
    public static synchronized void attentionMerchantEnterprise(int id, final Callback<HashMap> iCallback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/store/collect_store");
        okhttpParam.addParams("store_id", id);
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<HashMap>() {
            @Override
            public void onSuccess(String json, HashMap hashMap, ArrayList<HashMap> arrayList) {
                iCallback.onSuccess(json, hashMap);
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    public static synchronized void cancelAttentionMerchantEnterprise(int id, final Callback<HashMap> iCallback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/store/view_collect_store_delete");
        okhttpParam.addParams("store_id", id);
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<HashMap>() {
            @Override
            public void onSuccess(String json, HashMap hashMap, ArrayList<HashMap> arrayList) {
                iCallback.onSuccess(json, hashMap);
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * obj_type=store is added only for serviceType 1 or 2; other types send obj_id without it.
     * money is sent as the caller's string, and payWay must be non-null because value() is called
     * on it. The helper's parsed PrePayBean is forwarded.
     */
    public static synchronized void attachPay(String money, int serviceType, int id, PayWay payWay, final Callback<PrePayBean> iCallback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/service/confirm");
        okhttpParam.addParams("money", money);
        okhttpParam.addParams("service_type", serviceType);
        okhttpParam.addParams("obj_id", id);
        if (serviceType == 1 || serviceType == 2) {
            okhttpParam.addParams("obj_type", "store");
        }
        okhttpParam.addParams("pay_way", payWay.value());
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<PrePayBean>() {
            @Override
            public void onSuccess(String json, PrePayBean prePayBean, ArrayList<PrePayBean> arrayList) {
                iCallback.onSuccess(json, prePayBean);
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * Builds exactly the same parameters as attachPay but posts to the chat resource endpoint and
     * forwards the helper's HashMap.
     */
    public static synchronized void getShareRes(String money, int serviceType, int id, PayWay payWay, final Callback<HashMap> iCallback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/chat/res");
        okhttpParam.addParams("money", money);
        okhttpParam.addParams("service_type", serviceType);
        okhttpParam.addParams("obj_id", id);
        if (serviceType == 1 || serviceType == 2) {
            okhttpParam.addParams("obj_type", "store");
        }
        okhttpParam.addParams("pay_way", payWay.value());
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<HashMap>() {
            @Override
            public void onSuccess(String json, HashMap hashMap, ArrayList<HashMap> arrayList) {
                iCallback.onSuccess(json, hashMap);
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * Contract shared by every public method. onSuccess receives the raw response body plus a
     * value typed per request: a parsed bean, the helper's list form, an empty substitute bean, an
     * empty HashMap or, for the store head, possibly null. onError receives the helper's Call and
     * exception, and getFinlandIndex may pass a null Call.
     */
    public interface Callback<T> {
        void onError(Call call, Exception e);

        void onSuccess(String json, T data);
    }

    /**
     * type is always sent. The caller receives the list form, and the raw json is written to the
     * debug log after the callback returns.
     */
    public static synchronized void getBanner(String type, final Callback<ArrayList<BannerBean>> iCallback) {
        OkhttpParam okhttpParam = new OkhttpParam("/v2.0/index/banner");
        okhttpParam.addParams("type", type);
        OkhttpHelper.ok().post(okhttpParam, new OkhttpCallback.Callback<BannerBean>() {
            @Override
            public void onSuccess(String json, BannerBean banner, ArrayList<BannerBean> arrayList) {
                iCallback.onSuccess(json, arrayList);
                android.util.Log.d("HttpRequest", json);
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }
}
