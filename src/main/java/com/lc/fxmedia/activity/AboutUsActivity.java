package com.lc.fxmedia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.AppUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.UpdataPost;
import com.lc.fxmedia.dialog.NewVersonDialog;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilApp;

import java.util.ArrayList;
import java.util.List;

public class AboutUsActivity extends BaseActivity {

    TextView mAboutusTvVersionocde;
    RelativeLayout mAboutusHelpCenter;
    RelativeLayout mAboutusCheckupdate;
    RelativeLayout pricacyLayout;
    RelativeLayout agreementLayout;
    TextView companyTv;
    RelativeLayout rl_copyright;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View setup such as the title and version label is done in onAsyLayoutInit rather than
        // here.
        setContentViewAsy(R.layout.activity_about_us);
    }


    private void intit_getClick() {
        // If the given store app is installed, it opens its detail page directly; otherwise a
        // browser opens the store's web page for the same package.
        if (isAvilible(this, "com.tencent.android.qqdownloader")) {
            launchAppDetail(this, "com.lc.fxmedia", "com.tencent.android.qqdownloader");
        } else {
            Uri uri = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=com.lc.fxmedia");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        }

    }

    /**
     * 启动到应用商店app详情界面
     *
     * @param appPkg    目标App的包名
     * @param marketPkg 应用商店包名，为空时不指定应用商店
     */
    public void launchAppDetail(Context context, String appPkg, String marketPkg) {
        try {
            // An empty package name returns without launching anything. Any exception, such as no
            // activity handling the market URI, is caught and only printed, so the user sees
            // nothing.
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Without a market package, the system picks any app that handles market URIs.
            if (!TextUtils.isEmpty(marketPkg)) intent.setPackage(marketPkg);

            // NEW_TASK lets this start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测该包名所对应的应用是否存在
     */
    public boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> pName = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            // Collects every package name the PackageManager returns so contains() below can do an
            // exact string match.
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        Log.e("isAvilible: ", "pName :" + pName + "packageName:" + packageName);
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.aboutus));
        // The label shows the version name, not the numeric code that getVersionCode returns.
        mAboutusTvVersionocde.setText("当前版本号 : " + UtilApp.versionName());
    }

    /**
     * 获取当前程序的版本号
     */
    public String getVersionCode(Context context) {
        //获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo;
        String version = "";
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // The int versionCode becomes a string, e.g. 42 gives "42"; if the package lookup
            // fails, the empty string is returned.
            version = packInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            //版本更新
            case R.id.aboutus_checkupdate:
                // Only the version name is sent; the response's is_update flag decides whether an
                // update exists.
                updataPost.version = AppUtils.getAppVersionName();
                updataPost.execute();
                break;
            //帮助中心
            case R.id.aboutus_help_center:
                startVerifyActivity(HelpCenterActivity.class);
                break;
            case R.id.user_agreement_layout:
                WebActivity.startActivitys(context, "用户协议", "https://m.app.example/download/user_agreement.html");
                break;
            case R.id.aboutus_privacy_layout:
                WebActivity.startActivitys(context, "隐私政策", "https://m.app.example/v2.0/html/article_view?article_id=126");
                break;
            case R.id.copyright:
                startVerifyActivity(ShopIdentificationActivity.class);
                break;
        }
    }

    /**
     * One request object with one callback serves every tap on the update row.
     */
    UpdataPost updataPost = new UpdataPost(new AsyCallBack<UpdataPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, UpdataPost.Info info) throws Exception {
            super.onSuccess(toast, type, info);
            // A dialog appears only when info and info.result are present and is_update equals 1;
            // any other value, or a missing result, shows the up-to-date toast.
            if (null != info && null != info.result && info.result.getIs_update() == 1) {
                new NewVersonDialog(context, info.result) {
                    @Override
                    public void updata() {
                        // The download uses the URL from the same response and saves it under a
                        // fixed APK name with the app logo as the notification icon.
                        DownloadManager manager = DownloadManager.getInstance(AboutUsActivity.this.context);
                        manager.setApkName("appupdate.apk")
                                .setApkUrl(info.result.getUrl())
                                .setSmallIcon(R.mipmap.app_logo)
                                .download();
                    }
                }.show();
            } else {
                ToastUtils.showShort("当前已是最新版本");
            }
        }

        @Override
        public void onFail(String toast, int type, Object o) throws Exception {
            super.onFail(toast, type, o);
            // On failure, the toast text passed to onFail is shown as is.
            ToastUtils.showShort(toast);
        }
    });
}
