/*
 * Shop details screen for one store, identified by the store_id intent extra. Once the layout is
 * ready, it passes that id to the route module's merchant detail screen and closes itself. When
 * the request callback runs, it fills the header and rows from a ShopInfoPost.Info. It also keeps
 * the phone, QR code, title and the whole info object in fields, which the click handler reads
 * later. Calls go through a permission request, and the request code picks which annotated method
 * dials.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ShopInfoPost;
import com.lc.fxmedia.dialog.ShopQrDialog;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 店铺详情页面
 */

public class ShopDetailsActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife in onAsyLayoutInit; the three rows filled through getChildAt(1)
     * must each hold a TextView as their second child.
     */
    ImageView mShopdetailIvLogo;
    TextView mShopdetailTvShopName;
    TextView mShopdetailTvNumber;
    RelativeLayout mShopdetailRlLxmj;
    RelativeLayout mShopdetailRlPhone;
    RelativeLayout mShopdetailRlShopqr;
    RelativeLayout mShopdetailRlAddress;
    RelativeLayout mShopdetailRlKdsj;
    LinearLayout mShopdetailRlDpjj;
    RelativeLayout shopdetail_vr;

    /**
     * Set by the request callback and read by onClick and the dial methods; phone stays null until
     * a response is applied.
     */
    public String phone;
    public String shopQr = "";
    public String title = "";
    public ShopInfoPost.Info infoPost;
    /**
     * The callback applies data only when info.code is 0; any other code leaves every field and
     * view as it was.
     */
    public ShopInfoPost shopInfoPost = new ShopInfoPost(new AsyCallBack<ShopInfoPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, ShopInfoPost.Info info) throws Exception {
            if (info.code == 0) {
                infoPost = info;
                GlideLoader.getInstance().get(ShopDetailsActivity.this,
                        info.logo, mShopdetailIvLogo);
                // The assignment both shows the store name and keeps it in title for the QR
                // dialog.
                mShopdetailTvShopName.setText(title = info.store_name);
                mShopdetailTvNumber.setText(info.collect + "人关注");
                phone = info.phone;
                shopQr = info.qr_code;
                ((TextView) mShopdetailRlAddress.getChildAt(1)).setText(info.address);
                ((TextView) mShopdetailRlKdsj.getChildAt(1)).setText(info.create_time);
                ((TextView) mShopdetailRlDpjj.getChildAt(1)).setText(info.describe);


            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View setup happens in onAsyLayoutInit rather than here.
        setContentViewAsy(R.layout.activity_shop_details);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding comes first so the view fields are set before anything uses them.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.shop_details));
        // The value is passed on as is, so a missing extra forwards null.
        shopInfoPost.store_id = getIntent().getStringExtra("store_id");
        HostActivity.gotoActivity(RouteModule.MERCHANT_DETAIL, "merchantId", shopInfoPost.store_id);
        // Finishing right after routing removes this screen from the back stack, so leaving the
        // merchant screen does not return here.
        finish();

    }

    /**
     * Dispatches clicks from the bound rows by view id; the map, credentials and VR branches read
     * infoPost, so they need a stored response.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shopdetail_rl_address:
                StoreAMapActivity.launchActivity(context, infoPost.lat,infoPost.lng,infoPost.address,infoPost.store_name);
                break;
            case R.id.shopdetail_rl_zzxx:
                startActivity(new Intent(this,IdentificationActivity.class).putExtra("business_file",infoPost.business_file)
                        .putExtra("licence_file",infoPost.licence_file));
                break;
            case R.id.shopdetail_rl_lxmj:
                if (!TextUtil.isNull(phone)) {
                    // A grant for code 102 reaches callPhone; code 103 below reaches
                    // callContactPhone.
                    PermissionGen.with(this).addRequestCode(102).permissions("android.permission.CALL_PHONE").request();
                } else ToastUtils.showShort("该店铺未设置联系电话");
                break;
            case R.id.shopdetail_rl_phone:
                if (!TextUtil.isNull(BaseApplication.basePreferences.readContact()))
                    PermissionGen.with(this).addRequestCode(103).permissions("android.permission.CALL_PHONE").request();
                else ToastUtils.showShort("暂无平台电话");

                break;
            case R.id.shopdetail_rl_shopqr:
                if (!TextUtil.isNull(shopQr))
                    new ShopQrDialog(this, shopQr,title).show();
                else ToastUtils.showShort("暂无店铺二维码");
                break;
            // These rows have listeners but take no action.
            case R.id.shopdetail_rl_kdsj:
                break;
            case R.id.shopdetail_rl_dpjj:
                break;
            case R.id.shopdetail_vr:
                // The panorama screen receives the store coordinates under the keys lat and lon.
                Intent intent = new Intent(this, PanoramaActivity.class);
                intent.putExtra("lat", infoPost.lat);
                intent.putExtra("lon", infoPost.lng);
                startActivity(intent);
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets PermissionGen invoke the method annotated with the matching request code
        // once the permission is granted.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 102)
    public void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in; for example, phone 12345 gives
        // the URI tel:12345.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @PermissionSuccess(requestCode = 103)
    public void callContactPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The platform number is read again at dial time rather than cached.
        Uri data = Uri.parse("tel:" + BaseApplication.basePreferences.readContact());
        intent.setData(data);
        startActivity(intent);
    }
}
