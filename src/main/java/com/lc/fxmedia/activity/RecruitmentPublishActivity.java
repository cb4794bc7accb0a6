/*
 * Lets the user fill in and send a recruitment post with a type, title, contact, phone, region,
 * address, details and up to four pictures. One shared listener keeps the five type buttons
 * exclusive by tracking the last checked one, which commit maps to a type number. Two chained
 * dialogs, a fixed province list and then a server-fetched city list, set the shown region and
 * areaId. After a permission check, pictures come from the camera or gallery into blist, which
 * keeps an empty trailing slot until four are held. commit validates the form, uploads any
 * pictures, then sends the publish request and closes the screen on success.
 */
package com.lc.fxmedia.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.Gson;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.RecruitmentPublishPost;
import com.lc.fxmedia.conn.UploadPicPost;
import com.lc.fxmedia.dialog.LoadingDialog;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.im.ui.adapter.delegate.PictureAdapter3;
import com.lc.fxmedia.im.ui.dialog.PublishPicDialog;
import com.lc.fxmedia.recycler.item.ButtonVideoItem;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia2.beans.CityDictBean;
import com.lc.fxmedia2.beans.ProvinceDictBean;
import com.lc.fxmedia2.net.ApiRequest;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.miretix.dialog.SystemDialog;
import com.miretix.utils.ToastUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * Screen state lives in plain fields: commit and the region dialogs fill in type and areaId, and
 * blist is the picture list shared by the adapter, the picture pickers and commit.
 */
public class RecruitmentPublishActivity extends BaseActivity {
    @BindView(R.id.iv_recruit_publish_back)
    ImageView ivBack;
    @BindView(R.id.bt_recruit_publish)
    Button btPublish;

    @BindView(R.id.et_recruit_publish_title)
    EditText etTitle;
    @BindView(R.id.et_recruit_publish_contacts)
    EditText etContacts;
    @BindView(R.id.et_recruit_publish_phone)
    EditText etPhone;
    @BindView(R.id.et_recruit_publish_address)
    EditText etAddress;
    @BindView(R.id.et_recruit_publish_details)
    EditText etDetails;
    @BindView(R.id.tv_recruit_publish_city)
    TextView tvCity;
    /**
     * The five type buttons are separate RadioButtons rather than one group, so onCreate makes
     * them exclusive by hand, and commit maps whichever was checked last to type 1 through 5.
     */
    @BindView(R.id.rg_recruit_publish_1)
    RadioButton rb1;
    @BindView(R.id.rg_recruit_publish_2)
    RadioButton rb2;
    @BindView(R.id.rg_recruit_publish_3)
    RadioButton rb3;
    @BindView(R.id.rg_recruit_publish_4)
    RadioButton rb4;
    @BindView(R.id.rg_recruit_publish_5)
    RadioButton rb5;
    @BindView(R.id.rvList)
    RecyclerView recyclerView;
    /**
     * Shows the entries of blist; each place that edits blist calls notifyDataSetChanged on this
     * adapter afterwards.
     */
    PictureAdapter3 pictureAdapter;
    /**
     * Starts as a detached RadioButton rather than null, so commit can call getId on it before any
     * choice is made. Its id matches none of the five cases, which gives type 0 and the
     * choose-a-type toast.
     */
    private RadioButton lastCheckedRadioButton;
    private LoadingDialog loadingDialog;
    /**
     * Publish type 1 to 5 taken from the checked button, or 0 when none is checked; commit
     * recomputes it each time it runs.
     */
    public int type = 0;
    /**
     * Region id set by the region dialogs: a city id, the province id when the city entry has id
     * -1, or -1 for the first, nationwide entry. It stays 0 until a region is picked.
     */
    public int areaId = 0;
    /**
     * Picture slots. Entries with a path are chosen pictures, and an entry without a path sits at
     * the end while fewer than four pictures are held, so the list never grows past four. Example:
     * two pictures give three entries.
     */
    public List<ButtonVideoItem> blist = new ArrayList<>();
    /**
     * Shared publish request: both paths in commit fill its fields and call execute. On success it
     * shows a published toast and closes the screen; on failure it shows the server message and
     * leaves the form open for another try.
     */
    RecruitmentPublishPost recruitmentPublishPost = new RecruitmentPublishPost(new AsyCallBack<BaseModel>() {
        @Override
        public void onSuccess(String toast, int type, BaseModel t) throws Exception {
            super.onSuccess(toast, type, t);
            ToastUtils.showShort("发布成功");
            finish();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            ToastUtils.showShort(toast);
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recruit_publish);

        lastCheckedRadioButton = new RadioButton(this);
        // Every checked change on any of the five buttons runs this listener. Checking rb2 while
        // rb1 was last: rb1.setChecked(false) re-enters the listener with rb1 and isChecked false,
        // which briefly sets lastCheckedRadioButton to rb1. The assignment after the if then
        // overwrites it with rb2, so the field must be set after the uncheck.
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
            if (isChecked) {
                // Uncheck the last checked RadioButton
                if (lastCheckedRadioButton != null) {
                    lastCheckedRadioButton.setChecked(false);
                }
            }
            lastCheckedRadioButton = (RadioButton) buttonView;
        };
        rb1.setOnCheckedChangeListener(listener);
        rb2.setOnCheckedChangeListener(listener);
        rb3.setOnCheckedChangeListener(listener);
        rb4.setOnCheckedChangeListener(listener);
        rb5.setOnCheckedChangeListener(listener);
        // This manager only serves to build the DelegateAdapter; the RecyclerView itself lays
        // items out in the two-column grid set on the next line.
        VirtualLayoutManager mLayoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // 禁用RecyclerView的嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        // Seeds the list with the empty slot, so the grid starts with one item and commit reads
        // size 1 as no pictures.
        blist.add(new ButtonVideoItem());
        DelegateAdapter delegateAdapter = new DelegateAdapter(mLayoutManager);
        recyclerView.setAdapter(delegateAdapter);
        pictureAdapter = new PictureAdapter3(context, blist) {
            @Override
            public void onAddClick() {
                headPermission();
            }

            @Override
            public void onDeleteClick(ButtonVideoItem data) {
                // Removing a picture from a full list of four pictures leaves three and no empty
                // slot, and only that case restores the slot. With two pictures plus the slot,
                // deleting one leaves size 2 with the slot still present.
                blist.remove(data);
                if (blist.size() == 3) {
                    if (!TextUtils.isEmpty(blist.get(blist.size() - 1).path)) {
                        blist.add(new ButtonVideoItem());
                    }
                }
                pictureAdapter.notifyDataSetChanged();
            }
        };
        delegateAdapter.addAdapter(pictureAdapter);

        loadingDialog =new LoadingDialog(this);
    }

    @OnClick({R.id.iv_recruit_publish_back, R.id.bt_recruit_publish, R.id.tv_recruit_publish_city})
    public void onClick(View view) {
        // Back closes the screen, the publish button submits, and the city text opens the region
        // dialogs.
        switch (view.getId()) {
            case R.id.iv_recruit_publish_back:
                finish();
                break;
            case R.id.bt_recruit_publish:
                commit();
                break;
            case R.id.tv_recruit_publish_city:
                getCity();
                break;
        }
    }

    /**
     * Reads the trimmed field texts and maps the last checked button to type. It stops at the
     * first missing value with a toast naming it, checking in the order type, title, contact,
     * phone, region, address, details.
     */
    public void commit() {
        String strTitle = etTitle.getText().toString().trim();
        String strContacts = etContacts.getText().toString().trim();
        String strPhone = etPhone.getText().toString().trim();
        String strCity = tvCity.getText().toString().trim();
        String strAddress = etAddress.getText().toString().trim();
        String strDetails = etDetails.getText().toString().trim();

        switch (lastCheckedRadioButton.getId()) {
            case R.id.rg_recruit_publish_1:
                type = 1;
                break;
            case R.id.rg_recruit_publish_2:
                type = 2;
                break;
            case R.id.rg_recruit_publish_3:
                type = 3;
                break;
            case R.id.rg_recruit_publish_4:
                type = 4;
                break;
            case R.id.rg_recruit_publish_5:
                type = 5;
                break;
            default:
                type = 0;
                break;
        }
        if (type == 0) {
            ToastUtil.Toast(this, "请选择发布类型");
            return;
        }
        if (strTitle.isEmpty()) {
            ToastUtil.Toast(this, "请输入标题");
            return;
        }
        if (strContacts.isEmpty()) {
            ToastUtil.Toast(this, "请输入联系人");
            return;
        }
        if (strPhone.isEmpty()) {
            ToastUtil.Toast(this, "请输入联系方式");
            return;
        }
        // The region check reads the text shown in tvCity, not areaId.
        if (strCity.isEmpty()) {
            ToastUtil.Toast(this, "请输入城市/区");
            return;
        }
        if (strAddress.isEmpty()) {
            ToastUtil.Toast(this, "请输入地址");
            return;
        }
        if (strDetails.isEmpty()) {
            ToastUtil.Toast(this, "请输入具体需求");
            return;
        }

        // Size 1 means only the empty slot is present, so the post is sent directly with no
        // pictures.
        if (blist.size() == 1) {
            recruitmentPublishPost.type = type;
            recruitmentPublishPost.title = strTitle;
            recruitmentPublishPost.contact = strContacts;
            recruitmentPublishPost.phone = strPhone;
            recruitmentPublishPost.area_id = areaId;
            recruitmentPublishPost.address = strAddress;
            recruitmentPublishPost.content = strDetails;
            recruitmentPublishPost.execute();
        } else {
            // With pictures, they are uploaded first, and the publish request is sent only from
            // the upload success callback, carrying the returned fileurl in multiple_file.
            UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
                @Override
                public void onSuccess(String toast, int type, Object o, UploadPicPost.Info info) throws Exception {
                    // The callback parameter named type hides the field, so the activity's own
                    // type is read explicitly.
                    recruitmentPublishPost.type = RecruitmentPublishActivity.this.type;
                    recruitmentPublishPost.title = strTitle;
                    recruitmentPublishPost.contact = strContacts;
                    recruitmentPublishPost.phone = strPhone;
                    recruitmentPublishPost.area_id = areaId;
                    recruitmentPublishPost.address = strAddress;
                    recruitmentPublishPost.content = strDetails;
                    recruitmentPublishPost.multiple_file = info.fileurl;
                    recruitmentPublishPost.execute();
                }

                @Override
                public void onFail(String toast, int type, Object o) throws Exception {
                    super.onFail(toast, type, o);
                    // On upload failure nothing is published; the dialog is closed and the server
                    // message shown.
                    loadingDialog.dismiss();
                    UtilToast.show(toast);
                }
            });
            // Only entries with a path become files, which skips the trailing empty slot.
            for (ButtonVideoItem item : blist) {
                if (item.path != null) {
                    uploadPicPost.picArr.add(new File(item.path));
                }
            }
            uploadPicPost.execute();
        }

    }

    /**
     * Parses a fixed region list embedded as JSON. Its first entry, id -1, is the nationwide
     * choice, which getCity handles without a city lookup. The list is parsed again on each
     * getCity call.
     */
    private ProvinceDictBean getProvinceData() {
        String json = "{\"data\":[{\"area_id\":-1,\"area_name\":\"全国\"},{\"area_id\":110000,\"area_name\":\"北京\"},{\"area_id\":120000,\"area_name\":\"天津\"},{\"area_id\":130000,\"area_name\":\"河北省\"},{\"area_id\":140000,\"area_name\":\"山西省\"},{\"area_id\":150000,\"area_name\":\"内蒙古自治区\"},{\"area_id\":210000,\"area_name\":\"辽宁省\"},{\"area_id\":220000,\"area_name\":\"吉林省\"},{\"area_id\":230000,\"area_name\":\"黑龙江省\"},{\"area_id\":310000,\"area_name\":\"上海\"},{\"area_id\":320000,\"area_name\":\"江苏省\"},{\"area_id\":330000,\"area_name\":\"浙江省\"},{\"area_id\":340000,\"area_name\":\"安徽省\"},{\"area_id\":350000,\"area_name\":\"福建省\"},{\"area_id\":360000,\"area_name\":\"江西省\"},{\"area_id\":370000,\"area_name\":\"山东省\"},{\"area_id\":410000,\"area_name\":\"河南省\"},{\"area_id\":420000,\"area_name\":\"湖北省\"},{\"area_id\":430000,\"area_name\":\"湖南省\"},{\"area_id\":440000,\"area_name\":\"广东省\"},{\"area_id\":450000,\"area_name\":\"广西壮族自治区\"},{\"area_id\":460000,\"area_name\":\"海南省\"},{\"area_id\":500000,\"area_name\":\"重庆\"},{\"area_id\":510000,\"area_name\":\"四川省\"},{\"area_id\":520000,\"area_name\":\"贵州省\"},{\"area_id\":530000,\"area_name\":\"云南省\"},{\"area_id\":540000,\"area_name\":\"西藏自治区\"},{\"area_id\":610000,\"area_name\":\"陕西省\"},{\"area_id\":620000,\"area_name\":\"甘肃省\"},{\"area_id\":630000,\"area_name\":\"青海省\"},{\"area_id\":640000,\"area_name\":\"宁夏回族自治区\"},{\"area_id\":650000,\"area_name\":\"新疆维吾尔自治区\"},{\"area_id\":710000,\"area_name\":\"台湾省\"},{\"area_id\":810000,\"area_name\":\"香港特别行政区\"},{\"area_id\":820000,\"area_name\":\"澳门特别行政区\"}]}";
        return new Gson().fromJson(json, ProvinceDictBean.class);
    }

    /**
     * Two-step region choice. The first dialog lists provinces by area_name. Picking any entry
     * other than -1 fetches that province's cities and opens a second dialog listed by name;
     * picking -1 sets tvCity and areaId at once.
     */
    public void getCity() {
        ProvinceDictBean provinceDictBean = getProvinceData();
        if (provinceDictBean != null) {
            new SystemDialog<ProvinceDictBean.DataBean>(this)
                    .setContent(new ArrayList<>(provinceDictBean.getData()), "area_name", Color.BLACK, 14)
                    .create(new SystemDialog.OnDialogListener() {
                        @Override
                        public void onItemClick(int position) {
                            ProvinceDictBean.DataBean provinceDict = provinceDictBean.getData().get(position);
                            int provinceId = provinceDict.getArea_id();
                            if (provinceId != -1) {
                                ApiRequest.getCityDict(provinceId, new ApiRequest.Callback<CityDictBean>() {
                                    @Override
                                    public void onSuccess(String responseString, CityDictBean cityDictBean) {
                                        // Stores the chosen province on the fetched bean; the city
                                        // dialog then takes its entries from the same bean by
                                        // position.
                                        cityDictBean.setSelProvinceName(provinceDict.getArea_name());
                                        cityDictBean.setSelProvinceId(provinceId);
                                        new SystemDialog<CityDictBean.DataBean>(context)
                                                .setContent(new ArrayList<>(cityDictBean.getData()), "name", Color.BLACK, 14)
                                                .create(new SystemDialog.OnDialogListener() {
                                                    @Override
                                                    public void onItemClick(int position) {
                                                        cityDictBean.setSelCityPosition(position);
                                                        CityDictBean.DataBean cityDict = cityDictBean.getData().get(position);
                                                        // A city entry with id -1 falls back to the
                                                        // province's name and id. Example: province 110000
                                                        // with such an entry gives areaId 110000.
                                                        if (cityDict.getArea_id() != -1) {
                                                            tvCity.setText(cityDict.getName());
                                                            areaId = cityDict.getArea_id();
                                                        } else {
                                                            tvCity.setText(provinceDict.getArea_name());
                                                            areaId = provinceDict.getArea_id();
                                                        }
                                                    }
                                                }).show();
                                    }

                                    @Override
                                    public void onError(Call call, Exception e) {

                                    }
                                });
                            } else {
                                tvCity.setText(provinceDict.getArea_name());
                                areaId = provinceDict.getArea_id();
                            }
                        }
                    }).show();
        }
    }


    // 申请相机与存储权限后选择图片
    private void headPermission() {
        // With camera and storage read permission both already held, it goes straight to the
        // take-photo or pick-from-album choice; otherwise it explains first and requests them on
        // confirm.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            String[] items = {"拍照", "从手机相册选择"};
            PublishPicDialog publishPicDialog = new PublishPicDialog(context, items) {
                @Override
                protected void onItemOne() {
                    openCamera();
                }

                @Override
                protected void onItemTwo() {
                    picSelect();
                }
            };
            publishPicDialog.show();
        } else {

            MyStyleDialog myStyleDialog = new MyStyleDialog(this, "相机与储存权限使用说明", "“示例应用”正在向您获取“相机使用权限”“外置储存器读取权限”\n" +
                    "同意后，您可以在示例应用中拍摄照片或视频，读取储存中的图片、文件等内容，主要用于帮助您修改头像，发送照片等功能。", "取消", "确认"
            ) {
                @Override
                protected void onCancel() {
                    dismiss();
                }

                @Override
                protected void OnConfirm() {
                    // Confirming asks for the same two permissions. If they are granted, the same
                    // choice dialog opens; if they are denied, a dialog offers this app's system
                    // settings page.
                    PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    //同意授权
                                    String[] items = {"拍照", "从手机相册选择"};
                                    PublishPicDialog publishPicDialog = new PublishPicDialog(context, items) {
                                        @Override
                                        protected void onItemOne() {
                                            openCamera();
                                        }

                                        @Override
                                        protected void onItemTwo() {
                                            picSelect();
                                        }
                                    };
                                    publishPicDialog.show();
                                }

                                @Override
                                public void onDenied() {
                                    //拒绝授权
                                    MyStyleDialog myStyleDialog = new MyStyleDialog(RecruitmentPublishActivity.this, "相册权限未开启", "您拒绝了授权相册权限，请开启相册权限", "取消", "去设置"
                                    ) {
                                        @Override
                                        protected void onCancel() {
                                            dismiss();
                                        }

                                        @Override
                                        protected void OnConfirm() {
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            // The package URI points the settings screen at this
                                            // app's own details page.
                                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                                            startActivity(intent);
                                            dismiss();
                                        }
                                    };
                                    myStyleDialog.show();


                                }
                            })
                            .request();
                    // The explanation dialog closes right after the request is issued, without
                    // waiting for the outcome.
                    dismiss();
                }
            };


            myStyleDialog.show();
        }
    }

    private void openCamera() {
        // Captures one image from the camera with compression on; onActivityResult reads the
        // compressed path, so compression must stay enabled.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .compress(true) // 是否压缩 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
    }

    /**
     * Gallery results come back through the same request code as the camera, CHOOSE_REQUEST.
     */
    private void picSelect() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(5 - blist.size())// 最大图片选择数量
                .selectionMode(PictureConfig.MULTIPLE)// 单选or多选 PictureConfig.SINGLE PictureConfig.MULTIPLE
                .isCamera(false) // 是否显示拍照按钮
                .compress(true) // 是否压缩 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    // 图片选择的返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // CHOOSE_REQUEST covers both camera and gallery results from PictureSelector.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    // Removes the last entry, expected to be the empty slot, then appends each
                    // picked image's compressed path. A new empty slot is added only while the
                    // list is under four. Example: one picture plus the slot, pick two: size 2
                    // drops to 1, rises to 3, then the slot makes 4.
                    blist.remove(blist.size() - 1);
                    for (int i = 0; i < selectList.size(); i++) {
                        ButtonVideoItem item = new ButtonVideoItem();
                        item.path = selectList.get(i).getCompressPath();
                        blist.add(item);
                    }
                    if (blist.size() < 4) {
                        blist.add(new ButtonVideoItem());
                    }
                    pictureAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> mSelectedImages = data.getStringArrayListExtra("select_result");

                blist.remove(blist.size() - 1);
                for (int i = 0; i < mSelectedImages.size(); i++) {
                    ButtonVideoItem item = new ButtonVideoItem();
                    item.path = mSelectedImages.get(i);
                    blist.add(item);
                }
                if (blist.size() < 4) {
                    blist.add(new ButtonVideoItem());
                }
                pictureAdapter.notifyDataSetChanged();
            }
        }
    }

}
