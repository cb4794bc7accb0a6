/*
 * Screen for applying to open a store: the user enters a store name and address, picks a main
 * category and a region, and submits the form through CreateStorePost. On layout init it binds
 * views, prefills the region from stored preferences, installs text filters, fades in the stored
 * contact number and fires SecurityPost. That reply decides whether a password row appears and
 * must be read on submit. Every input change reruns check, which sets isCanCreate and the button
 * background, and the submit branch of onClick acts only while that flag is true. A successful
 * create closes ShopAdmissionActivity and this screen.
 */
package com.lc.fxmedia.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.CreateStorePost;
import com.lc.fxmedia.conn.SecurityPost;
import com.lc.fxmedia.dialog.AffirmDialog;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.lc.fxmedia.recycler.item.ExpressAddressItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.MyPassWord;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 开店
 */

public class CreateStoreActivity extends BaseActivity {

    @BindView(R.id.create_store_name)
    EditText mCreateStoreName;
    @BindView(R.id.create_store_mainproject)
    RelativeLayout mCreateStoreMainproject;
    @BindView(R.id.create_store_area)
    RelativeLayout mCreateStoreArea;
    @BindView(R.id.create_store_address)
    EditText mCreateStoreAddress;
    @BindView(R.id.create_store_ckxq)
    TextView mCreateStoreCkxq;
    @BindView(R.id.create_store_create)
    TextView mCreateStoreCreate;
    @BindView(R.id.create_store_fwxy)
    TextView mCreateStoreFwxy;
    @BindView(R.id.create_store_phone)
    RelativeLayout rl_create_store_phone;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.ll_hot)
    RelativeLayout ll_hot;
    @BindView(R.id.setpsw_ed_ma)
    MyPassWord myPasswordEt;
    @BindView(R.id.create_store_password)
    RelativeLayout storePasswordLayout;


    /**
     * Set only by check; it gates the submit branch in onClick.
     */
    private boolean isCanCreate = false;

    /**
     * Stays empty until SecurityPost succeeds with code 0; "0" shows the password row and makes
     * submit send its value.
     */
    private String password_state = "";// 0.开启


    /**
     * Only code 0 is acted on; any other code leaves password_state empty, so submit skips the
     * password.
     */
    private SecurityPost securityPost = new SecurityPost(new AsyCallBack<SecurityPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, SecurityPost.Info info) throws Exception {
            if (info.code == 0) {
                password_state = info.password_state;
                if (info.password_state.equals("0")) {
                    storePasswordLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    });

    /**
     * The server message is shown in every case, but setBroad(4) and the two finishes run only on
     * code 0, so a failed create leaves the form filled for another try.
     */
    private CreateStorePost createStorePost = new CreateStorePost(new AsyCallBack<com.lc.fxmedia.entity.Info>() {
        @Override
        public void onSuccess(String toast, int type, com.lc.fxmedia.entity.Info info) throws Exception {

            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                setBroad(4);
                ActivityStack.finishActivity(ShopAdmissionActivity.class);
                finish();
            }

        }
    });

    /**
     * Removes every character outside ASCII letters, digits and CJK ideographs U+4E00–U+9FA5, then
     * trims. For example, "Tea Shop-1!" becomes "TeaShop1" because the space, hyphen and '!' are
     * outside the class, and "" returns "".
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // 只允许字母、数字和汉字
           String regEx = "[^a-zA-Z0-9\u4e00-\u9fa5]";
        // 清除掉所有特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_create_store);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.create_store));

        // Child 1 of the area row is its value label; check compares that same child with the
        // qxzszdq string, so the prefilled text counts as a chosen region unless it equals that
        // string.
        TextView addressView = (TextView) mCreateStoreArea.getChildAt(1);
        createStorePost.province = BaseApplication.basePreferences.readProvince();
        createStorePost.city = BaseApplication.basePreferences.readCity();
        createStorePost.area = BaseApplication.basePreferences.readDistrict();
        // The prefilled region joins province, city and district with no separator, so "A", "B",
        // "C" shows "ABC". The same three values go into the request unless the region picker
        // replaces them.
        StringBuffer stringBuffer = new StringBuffer(createStorePost.province).append(createStorePost.city).append(createStorePost.area);
        addressView.setText(stringBuffer.toString());

        mCreateStoreName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Reads the field rather than s. When filtering changes the text, setText fires
                // this watcher again, and that second pass finds the text already clean, so the
                // loop stops after one round.
                String editable = mCreateStoreName.getText().toString();
                String str = stringFilter(editable);
                if (!editable.equals(str)) {
                    mCreateStoreName.setText(str);
                    //设置新的光标所在位置
                    mCreateStoreName.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Revalidates after every edit, including the filtered rewrite, so the button
                // state follows the text actually shown.
                check();
            }
        });
        mCreateStoreAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the same filter as the name field, so spaces and punctuation typed into the
                // address are removed at once.
                String editable = mCreateStoreAddress.getText().toString();
                String str = stringFilter(editable);
                if (!editable.equals(str)) {
                    mCreateStoreAddress.setText(str);
                    //设置新的光标所在位置
                    mCreateStoreAddress.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                check();
            }
        });

        tv_phone.setText(BaseApplication.basePreferences.getPhone());
        ChangeUtils.setTextColor(mCreateStoreFwxy);
        ChangeUtils.setTextColor(tv_hot);
        CharSequence contact = BaseApplication.basePreferences.readContact();
        tv_hot.setText(contact);
        // Tapping the contact row asks for confirmation before dialing.
        ll_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showDialog();
            }
        });
        // Fades the contact row from fully transparent to opaque over 1000 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ll_hot, "alpha", 0, 1);
        objectAnimator.setDuration(1000);
        objectAnimator.start();

        // The SecurityPost reply sets password_state and may reveal the password row before the
        // user submits.
        securityPost.execute(context, true);
    }

    private void showDialog() {
        AffirmDialog affirmDialog = new AffirmDialog(this, "确认拨打客服电话？") {
            @Override
            public void onAffirm() {
               Intent intent = new Intent(Intent.ACTION_DIAL);
               // Commas are stripped from the shown contact text before it becomes a tel: URI, so
               // "12,34" dials "1234". ACTION_DIAL opens the dialer with the number filled in
               // rather than placing the call.
               intent.setData(Uri.parse("tel:" + tv_hot.getText().toString().replaceAll(",","")));
               startActivity(intent);
            }
        };
        affirmDialog.setAffirmText("拨打");
        affirmDialog.show();
    }


    /**
     * Tests the rules in order and stops at the first failure, greying the button and returning
     * that rule's number: 1 for an empty name, 2 when the category label still equals the qxzzyxm
     * string, 3 when the region label still equals the qxzszdq string, and 4 for an empty address.
     * When all rules pass it sets isCanCreate, switches to the active background and returns 6.
     * For example, name "Tea" with no category picked returns 2.
     */
    private int check() {
        if (mCreateStoreName.getText().length() == 0) {
            isCanCreate = false;
            mCreateStoreCreate.setBackgroundResource(R.drawable.solid_d8_corner7);
            return 1;
        }
        if (((TextView)mCreateStoreMainproject.getChildAt(1)).getText().toString().equals(getResources().getString(R.string.qxzzyxm))) {
            isCanCreate = false;
            mCreateStoreCreate.setBackgroundResource(R.drawable.solid_d8_corner7);
            return 2;
        }
        if (((TextView)mCreateStoreArea.getChildAt(1)).getText().toString().equals(getResources().getString(R.string.qxzszdq))) {
            isCanCreate = false;
            mCreateStoreCreate.setBackgroundResource(R.drawable.solid_d8_corner7);
            return 3;
        }
        if (mCreateStoreAddress.getText().length() == 0) {
            isCanCreate = false;
            mCreateStoreCreate.setBackgroundResource(R.drawable.solid_d8_corner7);
            return 4;
        }
        isCanCreate = true;
        mCreateStoreCreate.setBackgroundResource(R.drawable.shape_e7_solid_corners7);
        ChangeUtils.setViewColor(mCreateStoreCreate);
        return 6;
    }

    @OnClick({R.id.create_store_mainproject, R.id.create_store_area, R.id.create_store_ckxq, R.id.create_store_create, R.id.create_store_fwxy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_store_mainproject://主营项目
                // The picker reports back through the callback; a null item leaves the label,
                // category and button state unchanged.
                MainProjectActivity.StartActivity(context, new MainProjectActivity.CompanyCallBack() {
                    @Override
                    public void onAddress(ClassilyItem classFyOneItem) {
                        if (null!=classFyOneItem) {
                            ((TextView) mCreateStoreMainproject.getChildAt(1)).setText(classFyOneItem.title);
                            ((TextView) mCreateStoreMainproject.getChildAt(1)).setTextColor(getResources().getColor(R.color.s20));
                            // The request carries the category id, while the label shows the
                            // title.
                            createStorePost.category = classFyOneItem.id;
                            check();
                        }
                    }
                });
                break;
            case R.id.create_store_area:
                // A region is accepted only when province, city and district are all non-null, and
                // the three names then overwrite the prefilled values in the request.
                ShopAddressActivity.StartActivity(context, new ShopAddressActivity.CompanyCallBack() {
                    @Override
                    public void onAddress(ExpressAddressItem province, ExpressAddressItem city, ExpressAddressItem area) {
                        if (null != province && null != city && null != area) {
                            ((TextView) mCreateStoreArea.getChildAt(1)).setText(province.name + city.name + area.name);
                            ((TextView) mCreateStoreArea.getChildAt(1)).setTextColor(getResources().getColor(R.color.s20));
                            createStorePost.province = province.name;
                            createStorePost.city = city.name;
                            createStorePost.area = area.name;
                            check();
                        }
                    }
                });
                break;
            case R.id.create_store_ckxq:
                WebActivity.startActivitys(this, "主营类目", "https://m.shop.example/v2.0/html/article_view?article_id=35");
                break;
            case R.id.create_store_create://申请开店
                // Does nothing while check has not passed, so a tap on the grey button sends no
                // request.
                if (isCanCreate) {
                    // The password is read only when password_state is "0"; if getTextString
                    // throws, the click returns before the request is filled in or sent.
                    if (password_state.equals("0")) {
                        try {
                            String password = myPasswordEt.getTextString(null);
                            createStorePost.password = password;
                        } catch (Exception e) {
                            return;
                        }
                    }
                    // Name and address are trimmed here, and the phone comes from preferences
                    // rather than from the tv_phone label.
                    createStorePost.store_name = mCreateStoreName.getText().toString().trim();
                    createStorePost.address = mCreateStoreAddress.getText().toString().trim();
                    createStorePost.phone = BaseApplication.basePreferences.getPhone();
                    createStorePost.execute();
                }
                break;
            case R.id.create_store_fwxy://服务协议
                WebActivity.startActivitys(context, getString(R.string.store_service_agreement), "https://m.shop.example/v2.0/html/article_view?article_id=34");
                break;
        }
    }
}
