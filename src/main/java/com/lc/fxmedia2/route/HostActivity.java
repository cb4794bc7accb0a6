/*
 * Routes the app's screens through one host activity. The static gotoActivity overloads pack a
 * RouteModule and its parameters into a map and start this class. On creation the base class
 * passes that module to beforeSetContentView and afterSetContentView, which either load a fragment
 * into the host container or forward to another activity and finish. onCreate also routes
 * view-intent links to an enterprise or store screen by the business_enterprise_type (or type)
 * query value and the path. A link with a store id but no type first fetches the type from the
 * merchant main-page request.
 */
package com.lc.fxmedia2.route;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.IdentificationActivity;
import com.lc.fxmedia.activity.JoinApplyActivity;
import com.lc.fxmedia.activity.MoreBusinessDistrictActivity;
import com.lc.fxmedia.activity.MyCollectActivity;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.activity.PanoramaActivity;
import com.lc.fxmedia.activity.StoreAMapActivity;
import com.lc.fxmedia.fragment.CarFragment;
import com.lc.fxmedia.fragment.GoodsCommentFragment;
import com.lc.fxmedia.im.ui.activity.user.QrCodeActivity;
import com.lc.fxmedia.recycler.item.ShopTitleItem;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.fragments.AllClassifyFrag;
import com.lc.fxmedia2.route.fragments.AllProductsClassifyFrag;
import com.lc.fxmedia2.route.fragments.AllTwoClassifyFrag;
import com.lc.fxmedia2.route.fragments.CashierDeskFrag;
import com.lc.fxmedia2.route.fragments.CityBusinessDistrictListFrag;
import com.lc.fxmedia2.route.fragments.CommerceArticleDetailFrag;
import com.lc.fxmedia2.route.fragments.CommerceArticleListFrag;
import com.lc.fxmedia2.route.fragments.CommerceContactListFrag;
import com.lc.fxmedia2.route.fragments.CommerceContentFrag;
import com.lc.fxmedia2.route.fragments.CommerceEnterpriseListFrag;
import com.lc.fxmedia2.route.fragments.CommerceHomeFrag;
import com.lc.fxmedia2.route.fragments.CommerceListPlaceholderFrag;
import com.lc.fxmedia2.route.fragments.CommerceNoticeDetailFrag;
import com.lc.fxmedia2.route.fragments.CommerceNoticeListFrag;
import com.lc.fxmedia2.route.fragments.ContactCommerceBusinessDistrictFrag;
import com.lc.fxmedia2.route.fragments.ContactCommerceDistrictListFrag;
import com.lc.fxmedia2.route.fragments.EnterpriseDetailFrag;
import com.lc.fxmedia2.route.fragments.EnterpriseIntroductionFrag;
import com.lc.fxmedia2.route.fragments.MainBusinessTypeFrag;
import com.lc.fxmedia2.route.fragments.MerchantDetailFrag;
import com.lc.fxmedia2.route.fragments.MerchantEnterpriseListFrag;
import com.lc.fxmedia2.route.fragments.ProductsListFrag;
import com.miretix.R;
import com.miretix.utils.ActivityAdmin;
import com.miretix.utils.AppUtil;
import com.miretix.utils.StatusBarUtil;

import java.util.HashMap;

import okhttp3.Call;

public class HostActivity extends HostBaseActivity<RouteModule> {
    /**
     * afterSetContentView forwards every module listed here to another activity. For these modules
     * the MyTransparentTheme style is set before content and the translucent status bar call is
     * skipped. Other forwarding modules, such as I_ATTENTION_MERCHANT_OR_PRODUCTS, are not listed
     * and get the translucent status bar.
     */
    private final RouteModule[] needTransparencyThemeModule = new RouteModule[]{RouteModule.MERCHANTS_ENTER, RouteModule.PRODUCTS_DETAIL, RouteModule.MERCHANT_MAIN_PAGE, RouteModule.NAVIGATION_LOCATION, RouteModule.NAVIGATION_VR_MAP, RouteModule.LICENSE_INFO, RouteModule.FX_FRIEND_QRCODE};

    /**
     * The fresh map is needed because the map overload writes moduleId into whatever map it
     * receives.
     */
    public static void gotoActivity(RouteModule routeModule) {
        gotoActivity(routeModule, new HashMap<String, Object>());
    }

    public static void gotoActivity(RouteModule routeModule, String key, Object o) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(key, o);
        gotoActivity(routeModule, hashMap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate has already called beforeSetContentView and afterSetContentView with
        // any enum found in the extras. If there is none, both get null, afterSetContentView loads
        // nothing, and the container stays empty while the link is handled below.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String action = intent.getAction();
        // Intents with any other action are handled entirely by the base class.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri == null) {
                finish();
                return;
            }
            String path = uri.getPath();
            if (TextUtils.isEmpty(path)) {
                finish();
                return;
            }

            // 提取 business_enterprise_type（优先使用），回退 type 做兼容
            int businessEnterpriseType = parseType(uri.getQueryParameter("business_enterprise_type"));
            // For example, ?business_enterprise_type=abc&type=2 parses abc to 0 and then falls
            // back to type, giving 2.
            if (businessEnterpriseType == 0) {
                businessEnterpriseType = parseType(uri.getQueryParameter("type"));
            }
            String storeId = uri.getQueryParameter("id");
            if (TextUtils.isEmpty(storeId)) {
                // 兼容 store_id 参数
                storeId = uri.getQueryParameter("store_id");
            }

            // 有具体店铺 id，但未携带类型，需要先拉详情拿到类型再跳转
            if (businessEnterpriseType == 0 && !TextUtils.isEmpty(storeId)
                    && (path.contains("merchantDetail") || "/merchant".equals(path))) {
                // For example, /merchant?store_id=12 gives type 0 and store id "12", so routing
                // waits on the lookup. The return keeps the branches below from also running, and
                // the callback finishes the host.
                resolveStoreAndOpen(storeId);
                return;
            }

            // 按 businessEnterpriseType 或路径分流
            if (businessEnterpriseType == 3 || businessEnterpriseType == 4 || "/commerce".equals(path)) {
                // These branches read only the id parameter; a value given only as store_id is
                // used by the lookup path above.
                String id = uri.getQueryParameter("id");
                if (!TextUtils.isEmpty(id)) {
                    gotoActivity(RouteModule.ENTERPRISE_INTRODUCTION, "id", id);
                } else {
                    ToastUtils.showLong("该商会不存在或已过期！");
                }
                // The host finishes whether or not a screen was started, so a missing id leaves
                // only the toast.
                finish();
            } else if (businessEnterpriseType == 2 || "/enterprise".equals(path)) {
                String id = uri.getQueryParameter("id");
                if (!TextUtils.isEmpty(id)) {
                    gotoActivity(RouteModule.ENTERPRISE_INTRODUCTION, "id", id);
                } else {
                    ToastUtils.showLong("该企业不存在或已过期！");
                }
                finish();
            } else if (businessEnterpriseType == 1 || "/merchant".equals(path)) {
                String id = uri.getQueryParameter("id");
                if (!TextUtils.isEmpty(id)) {
                    startActivity(new Intent(this, NewShopActivity.class).putExtra("integral_order_id", id));
                } else {
                    ToastUtils.showLong("该店铺不存在或已过期！");
                }
                finish();
            } else if ("/enterprise".equals(path)) {
                String id = uri.getQueryParameter("id");
                if (!TextUtils.isEmpty(id)) {
                    gotoActivity(RouteModule.ENTERPRISE_INTRODUCTION, "id", id);
                } else {
                    ToastUtils.showLong("该企业不存在或已过期！");
                }
                finish();
            }
        }
    }

    /**
     * Maps null, empty and non-numeric text to 0, which callers treat as no type given. For
     * example, "3" gives 3 and "x3" gives 0.
     */
    private static int parseType(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 拿到门店 id 后先请求主页拿到 business_enterprise_type，再决定跳转哪个详情页
     */
    private void resolveStoreAndOpen(String storeId) {
        // The id must parse as an int. For example, "12a" shows an invalid-store toast and closes
        // the host without any request.
        int id;
        try {
            id = Integer.parseInt(storeId);
        } catch (NumberFormatException e) {
            ToastUtils.showLong("店铺信息无效");
            finish();
            return;
        }
        // The host stays open while the request runs. Each callback outcome ends in finish(), so
        // the host closes only after a screen is started or an error toast is shown.
        ApiRequest.getMerchantEnterpriseMainPage(id,
                new ApiRequest.Callback<ShopTitleItem>() {
                    @Override
                    public void onSuccess(String s, ShopTitleItem data) {
                        // A success with no body is treated as a missing store.
                        if (data == null) {
                            ToastUtils.showLong("店铺不存在或已过期！");
                            finish();
                            return;
                        }
                        openStoreByType(id, data.business_enterprise_type);
                        finish();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtils.showLong("店铺信息获取失败，请稍后重试");
                        finish();
                    }
                });
    }

    /**
     * Applies the type branches of onCreate to the looked-up type. Any other value, such as 0,
     * only shows an unknown-type toast before the caller finishes.
     */
    private void openStoreByType(int id, int businessEnterpriseType) {
        if (businessEnterpriseType == 3 || businessEnterpriseType == 4) {
            // Here the id goes into the map as an Integer, whereas the direct link branches pass
            // the String from the URI. The target therefore receives the id as either type
            // depending on the path that opened it.
            gotoActivity(RouteModule.ENTERPRISE_INTRODUCTION, "id", id);
        } else if (businessEnterpriseType == 2) {
            gotoActivity(RouteModule.ENTERPRISE_INTRODUCTION, "id", id);
        } else if (businessEnterpriseType == 1) {
            // NewShopActivity gets the id as a String extra on both paths, hence the conversion.
            startActivity(new Intent(this, NewShopActivity.class).putExtra("integral_order_id", String.valueOf(id)));
        } else {
            ToastUtils.showLong("未知的店铺类型");
        }
    }

    /**
     * A key of "title" would overwrite the title entry.
     */
    public static void gotoActivity(RouteModule routeModule, String title, String key, Object o) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("title", title);
        hashMap.put(key, o);
        gotoActivity(routeModule, hashMap);
    }

    /**
     * Modifies the caller's map by adding moduleId, then starts the host from the activity that
     * ActivityAdmin reports as current. The base class later finds the module by its enum type,
     * not by this key.
     */
    public static void gotoActivity(RouteModule routeModule, HashMap<String, Object> hashMap) {
        hashMap.put("moduleId", routeModule);
        AppUtil.gotoActivity(ActivityAdmin.getInstance().currentActivity(), HostActivity.class, hashMap);
    }

    @Override
    protected void beforeSetContentView(RouteModule module) {
        // The flag stays true for any module not in the list, including null.
        boolean setTranslucentStatus = true;
        for (RouteModule needTransparencyThemeModule_ : needTransparencyThemeModule) {
            if (needTransparencyThemeModule_ == module) {
                setTheme(R.style.MyTransparentTheme);
                setTranslucentStatus = false;
                break;
            }
        }
        if (setTranslucentStatus) {
            StatusBarUtil.setTranslucentStatus(this, true);
        }
    }

    /**
     * loadFragment keeps the host open with a fragment in its container, while the inherited
     * gotoActivity(Class) starts another activity with the same extras and finishes the host.
     * CITY_LIST and BUSINESS_DISTRICT_LIST get the same fragment and differ only in the extras
     * copied to it. A null or unlisted module does nothing.
     */
    @Override
    protected void afterSetContentView(RouteModule module) {
        if (RouteModule.CITY_LIST == module) {
            loadFragment(CityBusinessDistrictListFrag.class);
        } else if (RouteModule.BUSINESS_DISTRICT_LIST == module) {
            loadFragment(CityBusinessDistrictListFrag.class);
        } else if (RouteModule.MERCHANTS_ENTER == module) {
            gotoActivity(JoinApplyActivity.class);
        } else if (RouteModule.MERCHANT_ENTERPRISE_LIST == module) {
            loadFragment(MerchantEnterpriseListFrag.class);
        } else if (RouteModule.PRODUCTS_LIST == module) {
            loadFragment(ProductsListFrag.class);
        } else if (RouteModule.ENTERPRISE_INTRODUCTION == module) {
            loadFragment(EnterpriseIntroductionFrag.class);
        } else if (RouteModule.PRODUCTS_DETAIL == module) {
            gotoActivity(GoodDetailsActivity.class);
        } else if (RouteModule.MERCHANT_MAIN_PAGE == module) {
            gotoActivity(NewShopActivity.class);
        } else if (RouteModule.MERCHANT_DETAIL == module) {
            loadFragment(MerchantDetailFrag.class);
        } else if (RouteModule.NAVIGATION_LOCATION == module) {
            gotoActivity(StoreAMapActivity.class);
        } else if (RouteModule.NAVIGATION_VR_MAP == module) {
            gotoActivity(PanoramaActivity.class);
        } else if (RouteModule.LICENSE_INFO == module) {
            gotoActivity(IdentificationActivity.class);
        } else if (RouteModule.ENTERPRISE_DETAIL == module) {
            loadFragment(EnterpriseDetailFrag.class);
        } else if (RouteModule.VIEW_ALL_COMMENT == module) {
            loadFragment(GoodsCommentFragment.class);
        } else if (RouteModule.FX_FRIEND_QRCODE == module) {
            gotoActivity(QrCodeActivity.class);
        } else if (RouteModule.I_ATTENTION_MERCHANT_OR_PRODUCTS == module) {
            gotoActivity(MyCollectActivity.class);
        } else if (RouteModule.MY_SHOPPING_CART == module) {
            loadFragment(CarFragment.class);
        } else if (RouteModule.MAIN_BUSINESS_TYPE == module) {
            loadFragment(MainBusinessTypeFrag.class);
        } else if (RouteModule.ALL_CLASSIFY == module) {
            loadFragment(AllClassifyFrag.class);
        } else if (RouteModule.ALL_PRODUCTS_CLASSIFY == module) {
            loadFragment(AllProductsClassifyFrag.class);
        } else if (RouteModule.ALL_TWO_CLASSIFY == module) {
            loadFragment(AllTwoClassifyFrag.class);
        } else if (RouteModule.CASHIER_DESK == module) {
            loadFragment(CashierDeskFrag.class);
        } else if (RouteModule.BUSINESS_DISTRICT_DETAIL_LIST == module) {
            gotoActivity(MoreBusinessDistrictActivity.class);
        } else if (RouteModule.COMMERCE_LIST == module) {
            loadFragment(ContactCommerceBusinessDistrictFrag.class);
        } else if (RouteModule.COMMERCE_DISTRICT_LIST == module) {
            loadFragment(ContactCommerceDistrictListFrag.class);
        } else if (RouteModule.COMMERCE_CONTENT == module) {
            loadFragment(CommerceContentFrag.class);
        } else if (RouteModule.COMMERCE_NOTICE_LIST == module) {
            loadFragment(CommerceNoticeListFrag.class);
        } else if (RouteModule.COMMERCE_NOTICE_DETAIL == module) {
            loadFragment(CommerceNoticeDetailFrag.class);
        } else if (RouteModule.COMMERCE_ARTICLE_LIST == module) {
            loadFragment(CommerceArticleListFrag.class);
        } else if (RouteModule.COMMERCE_ARTICLE_DETAIL == module) {
            loadFragment(CommerceArticleDetailFrag.class);
        } else if (RouteModule.COMMERCE_CONTACT_LIST == module) {
            loadFragment(CommerceContactListFrag.class);
        } else if (RouteModule.COMMERCE_GROUP_CHAT == module) {
            loadFragment(CommerceListPlaceholderFrag.class);
        } else if (RouteModule.COMMERCE_ENTERPRISE_LIST == module) {
            loadFragment(CommerceEnterpriseListFrag.class);
        } else if (RouteModule.COMMERCE_HOME == module) {
            loadFragment(CommerceHomeFrag.class);
        }
    }
}
