/*
 * Collects a merchant's onboarding application on one Android screen and submits it in two network
 * steps. A spinner of enter types changes the form's labels and visible rows, and it refetches the
 * store config, which decides whether an entry fee is shown and sent. The apply button checks the
 * fields in order and copies them into a shared create-store request, then uploads the picked
 * pictures. Only the upload callback fires the create request, or a chamber join request when
 * commerce-join mode is on. Picked images come back through onActivityResult, and main-business
 * choices come back through static fields that onResume and the submit step read.
 */
package com.lc.fxmedia.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.CreateStorePost;
import com.lc.fxmedia.conn.StoreConfigPost;
import com.lc.fxmedia.conn.UploadPicPost;
import com.lc.fxmedia.deleadapter.PictureAdapter;
import com.lc.fxmedia.dialog.AffirmDialog;
import com.lc.fxmedia.entity.BusinessSearchDataItem;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.OpenCityItem;
import com.lc.fxmedia.entity.StoreConfigVo;
import com.lc.fxmedia.recycler.item.ButtonVideoItem;
import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.lc.fxmedia.recycler.item.ExpressAddressItem;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia2.enums.EnterType;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.route.fragments.MainBusinessTypeFrag;
import com.miretix.adapters.BaseSpinnerAdapter;
import com.miretix.utils.BaseUtil;
import com.miretix.widget.SelfSpinner;
import com.miretix.widget.StyleTextView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import okhttp3.Call;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * The layout is inflated asynchronously, so every bound view stays null until onAsyLayoutInit
 * calls ButterKnife.bind; view work that runs earlier must check for null.
 */
public class JoinApplyActivity extends BaseActivity {

    /**
     * Request code that onActivityResult checks before it reads the picked image paths.
     */
    private static final int REQUEST_IMAGE = 200;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.stv_protocol_prefix)
    StyleTextView stvProtocolPrefix;
    @BindView(R.id.stv_protocol_name)
    StyleTextView stvProtocolName;
    @BindView(R.id.tv_pic_lable)
    TextView tvPicLable;
    @BindView(R.id.tv_enter_name)
    TextView tvEnterName;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.join_storename_tv)
    EditText mStorenameTv;
    @BindView(R.id.join_address_et)
    EditText mAddressEt;
    @BindView(R.id.join_name_tv)
    EditText mNameTv;
    @BindView(R.id.join_phone_et)
    TextView mPhoneEt;
    @BindView(R.id.join_location_tv)
    TextView mLocationTv;
    @BindView(R.id.join_city_tv)
    TextView mCityTv;
    @BindView(R.id.join_classify_tv)
    TextView mClassifyTv;
    @BindView(R.id.join_business_tv)
    TextView mBusinessTv;
    @BindView(R.id.join_city_layout)
    LinearLayout mCityLayout;
    @BindView(R.id.join_classify_layout)
    LinearLayout mClassifyLayout;
    @BindView(R.id.join_location_layout)
    LinearLayout mLocationLayout;
    @BindView(R.id.join_business_layout)
    LinearLayout mBusinessLayout;
    @BindView(R.id.join_apply_btn)
    TextView mApplyBtn;
    /**
     * Region names and ids are filled together by the location picker callback and copied
     * unchanged into the create request; they stay null until a full province, city and area
     * choice arrives.
     */
    public String province;
    public String area;
    public String city;
    public String province_id;
    public String area_id;
    public String city_id;
    @BindView(R.id.join_money)
    TextView join_money;
    @BindView(R.id.ll_join_money)
    LinearLayout ll_join_money;
    /**
     * Picture slots behind the grid; an item with an empty path is the add placeholder, so a size
     * of one at submit means no picture was picked.
     */
    public List<ButtonVideoItem> blist = new ArrayList<>();
    public String store_name;
    public String address;
    public String category;
    /**
     * Set by the city picker and sent as it is; it stays empty until a city is chosen.
     */
    public String open_city_id="";
    /**
     * Set by the business-circle picker; it stays null until a circle is chosen and is sent either
     * way.
     */
    private String business_circle_id;
    public String password="";
    public String shop="1";
    public String phone;
    /**
     * Read from preferences once the layout is ready; shown in the service line and used as the
     * number the dialer is prefilled with.
     */
    public String contact_phone="";
    private PictureAdapter pictureAdapter;

    /** True where the screen is opened to join a chamber of commerce (JoinCommerceApplyActivity). */
    protected boolean isCommerceJoinMode() {
        // Returning false sends the upload-success path on to the create-store request; an
        // override that returns true sends the same form as an organization join request instead.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflation is deferred; view setup continues in onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_join_apply);
        // Asks for the camera permission as soon as the screen is created; the answer comes back
        // through onRequestPermissionsResult.
        PermissionGen.with(this).addRequestCode(103).permissions(Manifest.permission.CAMERA).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands every permission result to PermissionGen, which matches it by request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Current enter type; starts as EATERY and is replaced on each spinner selection. It drives
     * the labels, the agreement page, the main-business code and the store_type sent in both
     * requests.
     */
    private EnterType selEnterType = EnterType.EATERY;
    @BindView(R.id.ssn_enter_type)
    SelfSpinner<Holder, EnterType> ssnEnterType;
    @BindView(R.id.rg_business_center_type)
    RadioGroup rgBusinessCenterType;

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        ButterKnife.bind(this);
        setTitleName("入驻申请");
        contact_phone=BaseApplication.basePreferences.readContact();
        tvService.setText("如有疑问请联系客服: "+contact_phone);
        // Three-column grid for the picture slots, matching the limit of three items kept in
        // onActivityResult.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        ssnEnterType.setListAdapter(Holder.class);
        ssnEnterType.setOnListener(new SelfSpinner.OnListener<Holder, EnterType>() {
            @Override
            public void bindHolder(Holder holder, int i, EnterType s, View view, ViewGroup viewGroup) {
                holder.tvName.setText(s.getName());
            }

            @Override
            public void bindDropDownHolder(Holder holder, int i, EnterType s, View view, ViewGroup viewGroup) {
                holder.tvName.setText(s.getName());
                // Drop-down rows hide the arrow that the closed spinner row shows.
                holder.ivDownArrow.setVisibility(View.GONE);
            }

            @Override
            public void onItemSelected(Holder holder, EnterType enterType, AdapterView<?> adapterView, View view, int i, long l) {
                // The radio group is shown only for business center, and its listener is cleared
                // first so that a listener left from an earlier business-center selection does not
                // keep relabeling the name field after another type is picked.
                rgBusinessCenterType.setVisibility(enterType == EnterType.BUSINESS_CENTER?View.VISIBLE:View.GONE);
                rgBusinessCenterType.setOnCheckedChangeListener(null);
                selEnterType = enterType;
                // Each type has its own config, so the entry-fee row is refetched on every
                // selection.
                storeConfigPost.store_type = selEnterType.value();
                storeConfigPost.execute(true);
                if (enterType == EnterType.BUSINESS_CENTER) {
                    // The name label follows the radio button that is checked now: merchant gives
                    // a merchant-name label, anything else an enterprise-name label.
                    if (rgBusinessCenterType.getCheckedRadioButtonId()==R.id.rb_merchant) {
                        tvEnterName.setText("商家名称");
                        mStorenameTv.setHint("请输入商家名称");
                    } else {
                        tvEnterName.setText("企业名称");
                        mStorenameTv.setHint("请输入企业名称");
                    }
                    tvPicLable.setText("店面图片");
                    stvProtocolPrefix.setStvTextFormatFill("商家");
                    stvProtocolName.setStvTextFormatFill("商家");
                    ((ViewGroup)mBusinessLayout.getParent()).setVisibility(View.VISIBLE);
                    ((ViewGroup)llMainBusiness.getParent()).setVisibility(View.VISIBLE);
                    ((ViewGroup)etCreditCode.getParent()).setVisibility(View.GONE);
                    // Registered only in this branch, so radio changes relabel the name field only
                    // while business center stays selected.
                    rgBusinessCenterType.setOnCheckedChangeListener((radioGroup, i1) -> {
                        if (radioGroup.getCheckedRadioButtonId()==R.id.rb_merchant) {
                            tvEnterName.setText("商家名称");
                            mStorenameTv.setHint("请输入商家名称");
                        } else {
                            tvEnterName.setText("企业名称");
                            mStorenameTv.setHint("请输入企业名称");
                        }
                    });
                } else if (enterType == EnterType.PROPERTY){
                    tvEnterName.setText("企业名称");
                    mStorenameTv.setHint("请输入企业名称");
                    tvPicLable.setText("营业执照");
                    stvProtocolPrefix.setStvTextFormatFill("物业");
                    stvProtocolName.setStvTextFormatFill("物业");
                    ((ViewGroup)mBusinessLayout.getParent()).setVisibility(View.GONE);
                    ((ViewGroup)llMainBusiness.getParent()).setVisibility(View.GONE);
                    ((ViewGroup)etCreditCode.getParent()).setVisibility(View.VISIBLE);
                } else {
                    tvEnterName.setText("店铺名称");
                    mStorenameTv.setHint("请输入店铺名称");
                    tvPicLable.setText("店面图片");
                    stvProtocolPrefix.setStvTextFormatFill("店铺");
                    stvProtocolName.setStvTextFormatFill("店铺");
                    ((ViewGroup)mBusinessLayout.getParent()).setVisibility(View.GONE);
                    ((ViewGroup)llMainBusiness.getParent()).setVisibility(View.VISIBLE);
                    ((ViewGroup)etCreditCode.getParent()).setVisibility(View.GONE);
                }
            }
        });
        ssnEnterType.getSpinnerAdapt().setDataList(EnterType.getList());
        // Selects the third entry of the type list as the starting choice.
        ssnEnterType.setSelection(2);

        mStorenameTv.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rewrites the field whenever its text holds characters that stringFilter removes.
                // The setText call re-enters this callback, but the second pass finds the text
                // already filtered and stops. For example, typing "A&B 1" becomes "AB1".
                String str = mStorenameTv.getText().toString();
                String stringFilter = stringFilter(str);
                if (!str.equals(stringFilter)) {
                    mStorenameTv.setText(stringFilter);
                    // Puts the cursor at the end of the replaced text so typing continues where it
                    // was.
                    mStorenameTv.setSelection(stringFilter.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mAddressEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same filter as the name field: address input is limited to letters, digits and
                // CJK characters.
                String str = mAddressEt.getText().toString();
                String stringFilter = stringFilter(str);
                if (!str.equals(stringFilter)) {
                    mAddressEt.setText(stringFilter);
                    mAddressEt.setSelection(stringFilter.length());
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Shows the login phone. Submit reads it from preferences again, not from this view.
        mPhoneEt.setText(BaseApplication.basePreferences.getPhone());
        blist.add(new ButtonVideoItem());
        recyclerView.setAdapter(pictureAdapter=new PictureAdapter(this, blist));

        // The invite code comes from a deep link's "code" query parameter or, when the intent has
        // no data, from a "code" extra. A non-empty code fills the field and locks it.
        Uri uri = getIntent().getData();
        if (uri != null) {
            code = uri.getQueryParameter("code");
        } else {
            code = getIntent().getStringExtra("code");
        }
        if (!TextUtils.isEmpty(code)) {
            etInviteCode.setText(code);
            etInviteCode.setEnabled(false);
        }

        // Fetches the config for the starting type so the fee row is right before the user changes
        // anything.
        storeConfigPost.store_type = selEnterType.value();
        storeConfigPost.execute(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The main-business screen leaves its chosen title in a static field. It is shown once and
        // then cleared so a later resume does not show it again. The null check covers a resume
        // that runs before the async layout is bound.
        if(!BaseUtil.isEmpty(MainBusinessTypeFrag.title)) {
            if (null!=tvMainBusiness)
                tvMainBusiness.setText(MainBusinessTypeFrag.title);
            MainBusinessTypeFrag.title = "";
        }
    }

    @OnClick({R.id.join_storename_tv, R.id.join_phone_et, R.id.join_classify_layout, R.id.join_city_layout,
            R.id.join_location_layout, R.id.join_business_layout, R.id.join_apply_btn, R.id.tv_service,
            R.id.stv_protocol_name, R.id.ll_main_business})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_main_business:
                // Maps the form to the main-business screen's code: business center gives 3 for
                // merchant and 4 for enterprise, eatery gives 1, convenience store gives 2, and
                // any other type stays -1.
                int enterType = -1;
                if (selEnterType == EnterType.BUSINESS_CENTER) enterType = rgBusinessCenterType.getCheckedRadioButtonId()==R.id.rb_merchant?3:4;
                else if (selEnterType == EnterType.EATERY) enterType = 1;
                else if (selEnterType == EnterType.CONVENIENCE_STORE) enterType = 2;

                HostActivity.gotoActivity(RouteModule.MAIN_BUSINESS_TYPE,"enterType",enterType);
                break;
            case R.id.stv_protocol_name:
                // Each of business center, property and the rest opens its own agreement article
                // under the same title.
                if (selEnterType == EnterType.BUSINESS_CENTER) {
                    WebActivity.startActivitys(context, getString(R.string.store_service_agreement), "https://m.shop.example/v2.0/html/article_view?article_id=37");
                } else if (selEnterType == EnterType.PROPERTY) {
                    WebActivity.startActivitys(context, getString(R.string.store_service_agreement), "https://m.shop.example/v2.0/html/article_view?article_id=38");
                } else {
                    WebActivity.startActivitys(context, getString(R.string.store_service_agreement), "https://m.shop.example/v2.0/html/article_view?article_id=34");
                }
                break;
            case R.id.tv_service:
                // Asks for confirmation before opening the dialer with the service number.
                showDialog();
                break;
            case R.id.join_classify_layout:
                MainProjectActivity.StartActivity(context, new MainProjectActivity.CompanyCallBack() {
                    @Override
                    public void onAddress(ClassilyItem classFyOneItem) {
                        // A null result from the class picker leaves the earlier class id and
                        // title as they were.
                        if (classFyOneItem != null) {
                            category = classFyOneItem.id;
                            mClassifyTv.setText(classFyOneItem.title);
                        }
                    }
                });
                break;
            case R.id.join_city_layout:
                OpenCityListActivity.StartActivity(context, new OpenCityListActivity.CityCallBack() {
                    @Override
                    public void onOpenCity(OpenCityItem cityItem) {
                        // Stores the chosen open-city id for the request and shows the city name.
                        open_city_id = cityItem.open_city_id;
                        mCityTv.setText(cityItem.city_name);

                    }
                });
                break;
            case R.id.join_location_layout:
                ShopAddressActivity.StartActivity(context, new ShopAddressActivity.CompanyCallBack() {
                    @Override
                    public void onAddress(ExpressAddressItem provinceItem, ExpressAddressItem cityItem, ExpressAddressItem areaItem) {
                        // A result is taken only when all three levels are present; a partial
                        // result changes nothing.
                        if (provinceItem != null && cityItem != null && areaItem != null) {
                            province = provinceItem.name;
                            city = cityItem.name;
                            area = areaItem.name;
                            province_id = provinceItem.id;
                            city_id = cityItem.id;
                            area_id = areaItem.id;
                            mLocationTv.setText(provinceItem.name + cityItem.name + areaItem.name);
                        }
                    }
                });
                break;
            case R.id.join_business_layout:
                BusinessSelectActivity.startShopsSelect(context, new BusinessSelectActivity.CallBack() {
                    @Override
                    public void onResult(BusinessSearchDataItem entity) {
                        // Keeps the circle id for the request and shows the circle's name.
                        business_circle_id = entity.business_circle_id;
                        mBusinessTv.setText(entity.name);
                    }
                });
                break;
            case R.id.join_apply_btn:
                // Checks run in order: name, contact, location, address, pictures. The first
                // failure shows a toast and breaks out, so nothing is sent. For text fields the
                // toast is the field's hint, which the type handler set, so an empty name under
                // property shows the enterprise-name prompt.
                if (mStorenameTv.getText().toString().trim().length() == 0) {
                    ToastUtils.showShort(mStorenameTv.getHint().toString());
                    break;
                }
                if (mNameTv.getText().toString().trim().length() == 0) {
                    ToastUtils.showShort(mNameTv.getHint().toString());
                    break;
                }
                // Location counts as unset while the field still shows its starting prompt text;
                // the region ids themselves are not checked.
                if (mLocationTv.getText().toString().equals("请选择所在地")) {
                    ToastUtils.showShort("请选择所在地");
                    break;
                }
                // No trim is needed here because the watcher already strips spaces, so blank input
                // has length zero.
                if (mAddressEt.getText().length() == 0) {
                    ToastUtils.showShort(mAddressEt.getHint().toString());
                    break;
                }

                // One slot means only the placeholder is left.
                if (blist.size() == 1) {
                    ToastUtils.showShort("请上传凭证图片");
                    break;
                }
                createStorePost.store_type = selEnterType.value();
                // 1 is sent for merchant and 2 for enterprise, and only for business center.
                if (selEnterType == EnterType.BUSINESS_CENTER) createStorePost.business_enterprise_type = rgBusinessCenterType.getCheckedRadioButtonId()==R.id.rb_merchant?1:2;
                String inviteCode = etInviteCode.getText().toString().trim();
                // The invite code is written into the request only when it is not blank.
                if (!BaseUtil.isEmpty(inviteCode)) createStorePost.invitation_code = inviteCode;
                String creditCode = etCreditCode.getText().toString().trim();
                // The credit code is always sent, as an empty string when its row is hidden.
                createStorePost.credit_code = creditCode;

                createStorePost.store_name = mStorenameTv.getText().toString().trim();
                createStorePost.full_name = mNameTv.getText().toString().trim();
                createStorePost.address = mAddressEt.getText().toString().trim();
                createStorePost.phone = BaseApplication.basePreferences.getPhone();
                createStorePost.province = province;
                createStorePost.area = area;
                createStorePost.city = city;
                createStorePost.province_id = province_id;
                createStorePost.city_id = city_id;
                createStorePost.area_id = area_id;
                // Category ids come from the static fields that the main-business screen sets,
                // turned into strings.
                createStorePost.category = String.valueOf(MainBusinessTypeFrag.oneClassifyId);
                createStorePost.child_category = String.valueOf(MainBusinessTypeFrag.twoClassifyId);
                createStorePost.open_city_id = open_city_id;
                createStorePost.business_circle_id = business_circle_id;

                // Clears the files from any earlier attempt, then adds only slots with a path,
                // which skips the placeholder.
                uploadPicPost.picArr.clear();
                for (int i = 0; i < blist.size(); i++) {
                    if (!TextUtils.isEmpty(blist.get(i).path)) {
                        uploadPicPost.picArr.add(new File(blist.get(i).path));
                    }
                }
                uploadPicPost.type = "store";
                // Only the upload is started here; the create or join request is sent from the
                // upload's success callback.
                uploadPicPost.execute(true);
                break;
            default:
                break;
        }
    }

    /**
     * Refers to createStorePost only inside callbacks, which run after every field initializer has
     * finished.
     */
    private UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, UploadPicPost.Info info) throws Exception {
            // The one uploaded URL is stored as both the store image and the business license.
            createStorePost.store_image = info.fileurl;
            createStorePost.business_license = info.fileurl;
            if (isCommerceJoinMode()) {
                // Joining a chamber files the same form as a join request to the chamber the screen was opened for.
                createStorePost.organization_id = getIntent().getIntExtra("organization_id", 0);
                ApiRequest.submitOrganizationJoinApplication(createStorePost, new ApiRequest.Callback<HashMap>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        UtilToast.show("提交失败");
                    }

                    @Override
                    public void onSuccess(String json, HashMap data) {
                        // The join success closes the screen in the same way as a create-store
                        // success.
                        setBroad(4);
                        finish();
                    }
                });
                return;
            }
            createStorePost.execute(true);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            UtilToast.show(toast);
        }
    });

    private CreateStorePost createStorePost = new CreateStorePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // The server message is shown for any outcome; only code 0 closes the screen.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                setBroad(4);
                finish();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            UtilToast.show(toast);
        }

    });

    private StoreConfigPost storeConfigPost = new StoreConfigPost(new AsyCallBack<StoreConfigVo>() {
        @Override
        public void onSuccess(String toast, int type, StoreConfigVo storeConfigVo) throws Exception {
            if (storeConfigVo.code == 0) {
                // Fee on (value 1): a fee of 100 shows as "¥100" and is sent as "100". Any other
                // value sets the fee to null so a fee from a type chosen earlier is not sent.
                if (storeConfigVo.result.open_entry_fee == 1) {
                    ll_join_money.setVisibility(View.VISIBLE);
                    join_money.setText("¥"+storeConfigVo.result.entry_fee);
                    createStorePost.entry_fee = storeConfigVo.result.entry_fee + "";
                } else {
                    createStorePost.entry_fee = null;
                    join_money.setText("");
                    ll_join_money.setVisibility(View.GONE);
                }

            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            UtilToast.show(toast);
        }

    });
    @BindView(R.id.et_credit_code)
    EditText etCreditCode;
    @BindView(R.id.tv_main_business)
    TextView tvMainBusiness;
    @BindView(R.id.ll_main_business)
    LinearLayout llMainBusiness;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.cb_protocol)
    android.widget.CheckBox cbProtocol;
    @BindView(R.id.et_id_card_no)
    EditText etIdCardNo;
    @BindView(R.id.company_number_id)
    EditText companyNumberId;
    @BindView(R.id.area_et_account_bank_name)
    EditText etAccountBankName;
    @BindView(R.id.area_et_account_name)
    EditText etAccountName;
    @BindView(R.id.area_et_account_sub_branch)
    EditText etAccountSubBranch;
    @BindView(R.id.area_et_bank_number)
    EditText etBankNumber;
    @BindView(R.id.iv_id_card_front)
    ImageView ivIdCardFront;
    @BindView(R.id.iv_id_card_back)
    ImageView ivIdCardBack;
    @BindView(R.id.iv_store_logo)
    ImageView ivStoreLogo;
    @BindView(R.id.iv_handheld_id)
    ImageView ivHandheldId;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.iv_bank_proof)
    ImageView ivBankProof;
    @BindView(R.id.handheld_id_label)
    View handheldIdLabel;
    @BindView(R.id.handheld_id_preview)
    View handheldIdPreview;
    @BindView(R.id.ll_company_credentials)
    LinearLayout llCompanyCredentials;
    @BindView(R.id.onboarding_photos)
    LinearLayout onboardingPhotos;
    @BindView(R.id.join_organization_layout)
    LinearLayout mOrganizationLayout;
    @BindView(R.id.join_organization_tv)
    TextView mOrganizationTv;
    @BindView(R.id.join_location_tv_2)
    TextView mBankLocationTv;
    @BindView(R.id.join_get_location)
    TextView mGetLocationTv;
    @BindView(R.id.rg_auth_type)
    RadioGroup rgAuthType;
    @BindView(R.id.rg_id_type)
    RadioGroup rgIdType;
    /**
     * Invite code from the deep link or extra; it stays empty when neither gives one.
     */
    private String code = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with this request code changes the picture list.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            // drop the trailing "add picture" placeholder before appending the picked images
            blist.remove(blist.size()-1);
            for (int j = 0; j < path.size(); j++) {
                ButtonVideoItem buttonVideoItem = new ButtonVideoItem();
                buttonVideoItem.path = path.get(j);
                this.blist.add(buttonVideoItem);
            }
            // Re-adds a placeholder only while fewer than three items exist. For example, picking
            // two images gives two paths plus a placeholder, and picking three gives three paths
            // with no placeholder.
            if (this.blist.size() < 3) {
                this.blist.add(new ButtonVideoItem());
            }
            pictureAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Removes every character that is not an ASCII letter, a digit or in the CJK range U+4E00 to
     * U+9FA5; spaces are removed too, so "a b-c" gives "abc".
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // 清除掉所有特殊字符
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Spinner row holder; the same view ids serve both the closed row and the drop-down rows.
     */
    static class Holder extends BaseSpinnerAdapter.SpinnerHolder {
        private final TextView tvName;
        private final ImageView ivDownArrow;

        public Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivDownArrow = itemView.findViewById(R.id.iv_down_arrow);
        }
    }

    private void showDialog() {
        // The confirm dialog runs onAffirm only when the user accepts.
        AffirmDialog dialog = new AffirmDialog(context, "确认拨打客服电话？") {
            @Override
            public void onAffirm() {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent=new Intent(Intent.ACTION_DIAL);
                Uri data=Uri.parse("tel:"+contact_phone);
                intent.setData(data);
                JoinApplyActivity.this.startActivity(intent);
            }
        };
        dialog.setAffirmText("拨打");
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
