/*
 * Collects the last part of a rider registration: delivery experience and vehicle from two
 * three-column grids, province, city and area through chained lookups, and an optional extra
 * photo. All region lookups share one ProvineCityPost; its type (1, 2 or 3) and parent_id are set
 * before each request, and the bottom picker its result opens writes the chosen entry back
 * according to that type. Photos come from the gallery after a camera and storage permission
 * check, or from the camera, and pass through onActivityResult into resultPhotoPath. Pressing next
 * validates the choices, uploads the photo first when one was picked, then sends the registration
 * using values the earlier steps passed in the launching intent.
 */
package com.lc.fxmedia.rider.ractivity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BasePictureActivity;
import com.lc.fxmedia.activity.MainActivity;
import com.lc.fxmedia.conn.ProvineCityPost;
import com.lc.fxmedia.conn.UploadPicPost;
import com.lc.fxmedia.recycler.item.ExpressAddressItem;
import com.lc.fxmedia.rider.radapter.Identity3Adapter;
import com.lc.fxmedia.rider.rbase.EAdapter;
import com.lc.fxmedia.rider.rbean.BaseBean;
import com.lc.fxmedia.rider.rconn.RiderRegisterPost;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zcx.helper.entity.AppCrop;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 身份认证第三步
 */
public class Identity3Activity extends BasePictureActivity implements View.OnClickListener {
    protected RecyclerView list1;
    protected RecyclerView list2;
    protected ImageView imageFront;
    protected TextView provinceText;
    protected TextView cityText;
    protected TextView areaText;
    protected TextView frontChoseBtn;
    protected TextView nextBtn;
    /**
     * Launching intent, kept so submit can read the earlier steps' extras (name, card_num, phone,
     * code, front, back, face_card).
     */
    Intent intent;
    Identity3Adapter list1Adapter;
    Identity3Adapter list2Adapter;

    /**
     * Local path of the picked photo; empty means no photo, so next skips the upload.
     */
    String frontPath = "";
    /**
     * Server URL returned by the upload; stays empty when no photo was picked, and is sent that
     * way as additional_file.
     */
    String upPath = "";
    /**
     * Hold the display text of the tapped grid item, not its index; empty means not yet chosen,
     * which check() rejects.
     */
    String vehicle = "";
    String experience = "";
    OptionsPickerView pvCustomOptions;
    /**
     * Shared by all three region levels, so the success handler relies on the type field set just
     * before execute to tell showDialog what is being picked.
     */
    private ProvineCityPost provineCityPost = new ProvineCityPost(new AsyCallBack<ProvineCityPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, ProvineCityPost.Info info) throws Exception {
            super.onSuccess(toast, type, info);
            showDialog(info.list);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });
    /**
     * Ids of the chosen province and city, used as parent_id for the next level's lookup; no id is
     * kept for the area, only its text.
     */
    private String province_id = "";
    private String city_id = "";
    List<BaseBean> baseBeans1 = new ArrayList<>();
    List<BaseBean> baseBeans2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_identity_3);
        setTitleName("身份认证");
        intent=getIntent();
        initView();

    }
    /**
     * Opens the gallery at once when both permissions are already granted; otherwise explains
     * their use first and requests them only after the user confirms.
     */
    private void checkPermission() {
            if (PermissionUtils.isGranted("android.permission.CAMERA","android.permission.READ_EXTERNAL_STORAGE")) {
                picSelect();
            }else {
                new MyStyleDialog(this, "相机与储存权限使用说明", "“示例应用”正在向您获取“相机使用权限”“外置储存器读取权限”\n" +
                        "同意后，您可以在示例应用中拍摄照片，读取储存中的图片、文件等内容，主要用于帮助您上传身份照片，完成骑手认证流程等功能。",
                        "取消", "确认") {
                    @Override
                    protected void onCancel() {
                        dismiss();
                    }

                    @Override
                    protected void OnConfirm() {
                // On denial a second dialog offers to open this app's system details page so the
                // user can grant the permissions by hand.
                PermissionUtils.permission("android.permission.CAMERA","android.permission.READ_EXTERNAL_STORAGE").callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        picSelect();
                    }

                    @Override
                    public void onDenied() {   //相机与相册存储权限未开启  前往APP设置
                        new MyStyleDialog(Identity3Activity.this, "相机与相册权限未开启", "您拒绝了授权相机，相册权限，请开启权限。", "取消", "去设置") {
                            @Override
                            protected void onCancel() {
                                dismiss();
                            }

                            @Override
                            protected void OnConfirm() {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(),null));
                                startActivity(intent);
                                dismiss();
                            }
                        }.show();
                        }
                    }).request();
                        // Closes the explanation dialog right after the request starts; the grant
                        // or denial arrives later through the callback.
                        dismiss();
                    }
                }.show();
            }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.city_text:
                // A city lookup needs the province id as its parent, so it is blocked until a
                // province is picked.
                if (province_id.equals("")) {
                    UtilToast.show("请选择所在省份");
                    return;
                }
                // A new city makes any earlier area invalid, so the area text is cleared before
                // the lookup; city_id keeps its old value until a new city is selected.
                areaText.setText("");
                provineCityPost.parent_id = province_id;
                provineCityPost.type = 2;
                provineCityPost.execute(this);
                break;
            case R.id.area_text:
                if (city_id.equals("")) {
                    UtilToast.show("请选择所在城市");
                    return;
                }
                provineCityPost.parent_id = city_id;
                provineCityPost.type = 3;
                provineCityPost.execute(this);
                break;
            case R.id.front_chose_btn:
                checkPermission();
                break;
            case R.id.next_btn:
                // check() returns the first missing-choice message, or an empty string when all
                // required choices are made; the photo is not required.
                String str = check();
                if (str.equals("")) {
                    // With a photo, submit runs from the upload's success callback so the
                    // registration carries its URL; without one it is sent at once.
                    if (!frontPath.equals("")) {
                        upDateFront();
                    } else {
                        submit();
                    }
                } else {
                    UtilToast.show(str);
                }
                break;
            case R.id.province_text:
                // Picking a province again drops both lower levels and their ids, so a stale city
                // or area cannot be submitted with a new province.
                province_id = "";
                city_id = "";
                cityText.setText("");
                areaText.setText("");
                provineCityPost.parent_id="";
                provineCityPost.type = 1;
                provineCityPost.execute(this);
                break;
        }
    }

    /**
     * Checks run in screen order and stop at the first gap; for example with experience set but
     * vehicle empty the result is the vehicle prompt, and the region fields are never looked at.
     */
    private String check() {
        if (experience.equals(""))
            return "请选择配送经验";
        else if (vehicle.equals(""))
            return "请选择配送工具";
        else if (provinceText.getText().toString().equals(""))
            return "请选择省份";
        else if (cityText.getText().toString().equals(""))
            return "请选择城市";
        else if (areaText.getText().toString().equals(""))
            return "请选择区/县";
        else
            return "";
    }

    /**
     * The region list is shown as a single-column picker, so only options1 matters; confirming
     * with index 0 while type is 2 sets city_id and cityText from lists.get(0).
     */
    private void showDialog(final List<ExpressAddressItem> lists) {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Log.e("onOptionsSelect", lists.get(options1).name);
                Log.e("onOptionsSelect", lists.get(options1).id);
                // The branch is chosen by the request type read when the user confirms, so that
                // type must not change while the picker is open.
                if (provineCityPost.type == 1) {
                    province_id = lists.get(options1).id;
                    provinceText.setText(lists.get(options1).name);
                }
                if (provineCityPost.type == 2) {
                    city_id = lists.get(options1).id;
                    cityText.setText(lists.get(options1).name);
                }
                if (provineCityPost.type == 3) {
                    areaText.setText(lists.get(options1).name);
                }


            }
        })
                .setLayoutRes(R.layout.dialog_chose_city, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = (TextView) v.findViewById(R.id.tx_finish);
                        TextView tv_cancle = (TextView) v.findViewById(R.id.dialog_tv_cancle);
                        TextView tv_title = (TextView) v.findViewById(R.id.dialog_tv_title);
                        tv_finish.setTextColor(getResources().getColor(R.color.black));
                        tv_cancle.setTextColor(getResources().getColor(R.color.black));
                        tv_title.setTextColor(getResources().getColor(R.color.black));
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData fires onOptionsSelect with the current wheel
                                // position; cancel only dismisses, leaving the fields unchanged.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .setDividerColor(getResources().getColor(R.color.cb))
                .setTextColorCenter(getResources().getColor(R.color.s55))
                .setBgColor(getResources().getColor(R.color.ed))
                .setContentTextSize(20)
                .setLineSpacingMultiplier(2.2f)
                .isDialog(true)
                .build();

        // In dialog mode the picker is restyled into a full-width sheet pinned to the bottom of
        // the screen, with zero side margins and a slide animation.
        Dialog mDialog = pvCustomOptions.getDialog();

        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;

            pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }

            // Applies the app's screen scaling helper to the custom picker layout, which is
            // inflated outside the activity's own layout.
            ScaleScreenHelperFactory.getInstance().loadViewGroup(pvCustomOptions.getDialogContainerLayout());
        }
        pvCustomOptions.setPicker(lists);
        pvCustomOptions.show();
    }


    /**
     * Uploads the single picked file under type id_card; this callback defines no onFail, so
     * submission proceeds only from onSuccess.
     */
    private void upDateFront() {
        UploadPicPost upLoadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, UploadPicPost.Info info) throws Exception {
                Log.e("Upload111", info.fileurl);
                upPath = info.fileurl;
                submit();
            }
        });
        upLoadPicPost.picArr.add(new File(frontPath));
        upLoadPicPost.type = "id_card";
        upLoadPicPost.execute(this, true);
    }

    private void submit() {
        // On success the next screen is started with type "1" after this activity finishes; on
        // failure the server's toast message is shown and the user stays here to retry.
        RiderRegisterPost riderRegisterPost=new RiderRegisterPost(new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, String s) throws Exception {
                super.onSuccess(toast, type, s);
                // Runs before finish so the activity stack is trimmed around MainActivity before
                // the review-state screen opens.
                BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                finish();
                startVerifyActivity(CheckStateActivity.class,new Intent().putExtra("type","1"));
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        });

        riderRegisterPost.rider_name=intent.getStringExtra("name");
        riderRegisterPost.id_card_number=intent.getStringExtra("card_num");
        riderRegisterPost.phone=intent.getStringExtra("phone");
        riderRegisterPost.code=intent.getStringExtra("code");
        riderRegisterPost.file=intent.getStringExtra("front");
        riderRegisterPost.back_file=intent.getStringExtra("back");
        riderRegisterPost.hold_file=intent.getStringExtra("face_card");
        // The extra photo's URL, or an empty string when no photo was chosen.
        riderRegisterPost.additional_file=upPath;
        riderRegisterPost.vehicle=vehicle;
        riderRegisterPost.experience=experience;
        // Region values are sent as the displayed names, not ids.
        riderRegisterPost.province=provinceText.getText().toString();
        riderRegisterPost.city=cityText.getText().toString();
        riderRegisterPost.area=areaText.getText().toString();
        riderRegisterPost.execute(true);

    }

    @Override
    protected void resultPhotoPath(ImageView imvHead,String str) {
        Log.e("resultPhotoPath: ", str);
        frontPath = str;
        GlideLoader.getInstance().get(this, frontPath, imageFront);
    }

    @Override
    protected AppCrop getCrop() {
        // Crops to a 4:3 ratio with an 800 by 600 output, which keeps that same ratio.
        return new AppCrop().setCrop(true).setAspectX(4).setAspectY(3).setOutputX(800).setOutputY(600);
    }

    /**
     * Forwards the result to PermissionGen so its annotated handlers for request code 100 are
     * called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void onCamera() {
        openCamera();
    }

    @PermissionFail(requestCode = 100)
    public void callPhoneFail() {
        ToastUtils.showShort("请在应用设置里打开照相机权限");
    }

    @Override
    public void onBack(View v) {
        finish();
    }

    private void initView() {
        // Wires the two option grids, the photo button, the next button and the three region
        // fields; all clicks go to this activity's onClick.
        list1 = (RecyclerView) findViewById(R.id.list_1);
        list2 = (RecyclerView) findViewById(R.id.list_2);
        imageFront = (ImageView) findViewById(R.id.image_front);
        frontChoseBtn = (TextView) findViewById(R.id.front_chose_btn);
        frontChoseBtn.setOnClickListener(this);


        nextBtn = (TextView) findViewById(R.id.next_btn);
        nextBtn.setOnClickListener(this);
        // Three columns give two rows for each list: five experience options and six vehicle
        // options.
        list1.setLayoutManager(new GridLayoutManager(this, 3));
        list2.setLayoutManager(new GridLayoutManager(this, 3));
        baseBeans1.add(new BaseBean("没有经验"));
        baseBeans1.add(new BaseBean("1-3个月经验"));
        baseBeans1.add(new BaseBean("3-6个月经验"));
        baseBeans1.add(new BaseBean("6个月-1年经验"));
        baseBeans1.add(new BaseBean("一年以上"));

        baseBeans2.add(new BaseBean("我没有自行车"));
        baseBeans2.add(new BaseBean("自行车"));
        baseBeans2.add(new BaseBean("电动车"));
        baseBeans2.add(new BaseBean("摩托车"));
        baseBeans2.add(new BaseBean("三轮车"));
        baseBeans2.add(new BaseBean("四轮机动车"));

        list1Adapter = new Identity3Adapter(this, baseBeans1);
        // Stores the tapped item's text, so a second tap on another item simply replaces the
        // earlier choice.
        list1Adapter.setOnItemClickedListener(new EAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                experience = list1Adapter.get(position).text;
            }
        });
        list1.setAdapter(list1Adapter);
        list2Adapter = new Identity3Adapter(this, baseBeans2);
        list2Adapter.setOnItemClickedListener(new EAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                vehicle = list2Adapter.get(position).text;
            }
        });
        list2.setAdapter(list2Adapter);

        // Region fields are filled only by the picker; their text is what check() and submit read.
        provinceText = (TextView) findViewById(R.id.province_text);
        provinceText.setOnClickListener(this);
        cityText = (TextView) findViewById(R.id.city_text);
        cityText.setOnClickListener(this);
        areaText = (TextView) findViewById(R.id.area_text);
        areaText.setOnClickListener(this);

    }
    /**
     * Camera and gallery share request code CHOOSE_REQUEST, so onActivityResult handles both
     * results the same way.
     */
    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Picks a single compressed image from the gallery, with no camera button. The result returns
     * to onActivityResult under code CHOOSE_REQUEST.
     */
    private void picSelect() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isCamera(false)// 是否显示拍照按钮
                .compress(true)// 是否压缩
                .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles both camera and gallery results; a cancelled pick returns a non-OK code and is
        // ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null) {
                // Only the first item is used, via its compressed path, matching the
                // single-selection gallery setup; a null or empty list leaves the current photo
                // unchanged.
                if (list.size() > 0)
                    resultPhotoPath(null,list.get(0).getCompressPath());
            }
        }
    }



}
