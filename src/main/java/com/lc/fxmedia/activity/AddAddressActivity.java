/*
 * Collects a new delivery address and submits it through addAddressPost. Name and phone are typed
 * or filled from a contact picked in the phone-contacts picker, and the region comes from
 * FrightDialog. The detailed location arrives as an Address event in onEvent, and the house number
 * and default flag come from their own views. The dialog callback and onEvent fill the request's
 * region and location fields ahead of time; the submit branch of onClick validates and fills the
 * rest, then executes it. The activity is registered on EventBus from onCreate to onDestroy so
 * that onEvent can receive the location.
 */
package com.lc.fxmedia.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.AddAddressPost;
import com.lc.fxmedia.dialog.FrightDialog;
import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.AddressResult;
import com.lc.fxmedia.recycler.item.ExpressAddressItem;
import com.lc.fxmedia.utils.PhoneUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.AddressVisibleView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.permission.PermissionsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddAddressActivity extends BaseActivity {

    EditText mAddLlName;
    EditText mAddLlPhone;
    ImageView linkmanPhomeImg;
    LinearLayout mAddLlLxr;
    LinearLayout mAddLlArea;
    LinearLayout mAddLlXxdz;
    TextView mAddTvXxdz;
    TextView mAddtvAreaName;
    AddressVisibleView mEditaddLlSzmr;
    EditText mEditaddMph;
    TextView mEditaddTvAdd;
    //判断是否从下单地方跳转的
    private boolean fromOrder;

    /**
     * Stays empty until the region dialog returns a choice; the detailed-address branch of onClick
     * checks it to make the user pick a region first.
     */
    private String provinceStr = "";

    private String cityStr = "";

    private String areaStr = "";

    /**
     * Set to an empty string when the dialog's street entry is "暂不选择", so the joined address built
     * for SearchAddressActivity ends with a trailing space instead of that label.
     */
    private String streetStr = "";

    /**
     * Request whose fields are filled in three places: region by the dialog callback,
     * location_address/lat/lng by onEvent, and the rest in the submit branch. The server message
     * is toasted on every reply. Only code 0 posts an AddressResult with a newly constructed
     * Address and closes the screen.
     */
    private AddAddressPost addAddressPost = new AddAddressPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                Address address = new Address();
                EventBus.getDefault().post(new AddressResult(0,address));
                AddAddressActivity.this.finish();
            }

        }
    });
    private FrightDialog frightDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        // Must stay paired with the unregister in onDestroy; without it onEvent never receives the
        // location chosen on the search screen.
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.add_add));

        fromOrder = getIntent().getBooleanExtra("fromOrder", false);

        initDate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the contact picker (request 1) is started for a result here, so requestCode is not
        // checked.
        if (resultCode == Activity.RESULT_OK) {
            // The picker was started with the phone_v2 type, so the returned Uri names a phone
            // data row, and its display name and _ID are read from it.
            ContentResolver reContentResolverol = getContentResolver();
            Uri contactData = data.getData();
            Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
            cursor.moveToFirst();

            // 取得联系人名字
            int nameFieldColumnIndex =
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            String contact = cursor.getString(nameFieldColumnIndex);
            // The _ID of the picked row is reused below as the selection for the phone table.
            String userId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            cursor.close();
            //获取联系人的号码
            String phone = null;
            // The selection matches Phone._ID to the picked row's id. If several rows match, the
            // loop keeps the last formatted number; if none match, phone stays null and the phone
            // field is set to null.
            Cursor phones = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null
                    , ContactsContract.CommonDataKinds.Phone._ID + " = " + userId, null, null, null);
            while (phones.moveToNext()) {
                phone = phones.getString(phones.getColumnIndex
                        (ContactsContract.CommonDataKinds.Phone.NUMBER)).trim();
                phone = PhoneUtils.formatPhoneNum(phone);
            }
            phones.close();
            mAddLlName.setText(contact);
            mAddLlPhone.setText(phone);
        }
    }


    /**
     * Runs on the main thread so the text view can be updated directly. The chosen text is written
     * to both the screen and the request in one assignment, and lat/lng are stored as strings, so
     * the detailed-address branch can test lat for emptiness.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Address info) {
        Log.e("经纬度", info.lat + "&&&&&&&&&");
        Log.e("经纬度", info.lng + "************");
        mAddTvXxdz.setText(addAddressPost.location_address = info.location_address);
        addAddressPost.lat = info.lat + "";
        addAddressPost.lng = info.lng + "";
    }

    private void initDate() {
    }

    /**
     * Single click handler for the five views wired in the binding class, told apart by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_ll_area:
                // The dialog is built once and reused, so its callback is registered only on the
                // first click.
                if (frightDialog == null) {
                    frightDialog = new FrightDialog(context, null, new FrightDialog.GetAddress() {
                        @Override
                        public void getAddress(ExpressAddressItem province, ExpressAddressItem city, ExpressAddressItem area, ExpressAddressItem street) {
                            provinceStr = province.name;
                            cityStr = city.name;
                            areaStr = area.name;
                            if ("暂不选择".equals(street.name)) {
                                streetStr = "";
                            } else {
                                streetStr = street.name;
                            }
                            // Resetting the detailed address to the click_select prompt makes the
                            // submit check treat it as not chosen, forcing a new pick after a
                            // region change.
                            mAddTvXxdz.setText(R.string.click_select);
                            // Each nested assignment also stores the name in addAddressPost. For
                            // example, province A, city B, area C and street "暂不选择" display "A  B
                            // C  " with two-space separators and set street to an empty string.
                            mAddtvAreaName.setText((addAddressPost.province = province.name) + "  " + (addAddressPost.city = city.name) + "  " + (addAddressPost.area = area.name) + "  " + ("暂不选择".equals(street.name) ? (addAddressPost.street = "") : (addAddressPost.street = street.name) + ""));

                        }
                    });
                }
                frightDialog.show();
                break;
            // Checks run in this order: name, phone, region, detailed address, house number. The
            // first failure stops the submit, so no request is sent.
            case R.id.addadd_tv_add:
                if (TextUtil.isNull(mAddLlName.getText().toString().trim())) {
                    ToastUtils.showShort(mAddLlName.getHint());
                    return;
                }
                addAddressPost.name = mAddLlName.getText().toString().trim();

                // An invalid phone returns here without any toast from this method.
                if (PhoneUtils.checkPhone(mAddLlPhone.getText().toString().trim())) {
                    addAddressPost.phone = mAddLlPhone.getText().toString().trim();
                } else {
                    return;
                }

                if (TextUtil.isNull(mAddtvAreaName.getText().toString().trim())) {
                    ToastUtils.showShort("请选择所在地区");
                    return;
                }

                // Text equal to the click_select prompt counts as empty, because the region
                // callback writes that prompt after every region choice.
                if (TextUtil.isNull(mAddTvXxdz.getText().toString().trim())
                        || getString(R.string.click_select).trim().equals(mAddTvXxdz.getText().toString().trim())) {
                    ToastUtils.showShort("请选择详细地址");
                    return;
                }
                addAddressPost.location_address = mAddTvXxdz.getText().toString().trim();

                if (TextUtil.isNull(mEditaddMph.getText().toString().trim())) {
                    ToastUtils.showShort(mEditaddMph.getHint());
                    return;
                }
                addAddressPost.address = mEditaddMph.getText().toString().trim();

                // The default switch is sent as the string "1" or "0".
                addAddressPost.is_default = mEditaddLlSzmr.isCheck() ? "1" : "0";

                // Runs only after every check above has passed and all request fields are set.
                addAddressPost.execute(context, true);

                break;
            // Both contact views share one branch and ask for contact permissions before opening
            // the picker.
            case R.id.add_linkman_phone_img:
            case R.id.add_ll_lxr:
                PermissionsActivity.StartActivity(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, new PermissionsActivity.PermissionsCallBack() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_PICK);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setType("vnd.android.cursor.dir/phone_v2");
                        // Request code 1 is the only one started for a result, which is why
                        // onActivityResult does not check it.
                        startActivityForResult(intent, 1);

                    }
                });
                break;

            case R.id.add_ll_xxdz:
                if(TextUtils.isEmpty(provinceStr)){
                    ToastUtils.showShort("请先选择所在地区");
                    return;
                }
                // With no region text, the stored address from preferences is passed. Otherwise a
                // single-space joined "province city area street" is passed, such as "A B C D".
                if (TextUtils.isEmpty(mAddtvAreaName.getText().toString().trim())) {
                    Log.e("点击选择","11111111111111111111");
                    startActivity(new Intent(context, SearchAddressActivity.class).putExtra("address", BaseApplication.basePreferences.readAddress()));
                } else {
                    String address = "";
                    if (!TextUtils.isEmpty(provinceStr)) {
                        address = provinceStr + " " + cityStr + " " + areaStr + " " + streetStr;
                    }
                    // Coordinates are passed only after onEvent has set lat; before that the
                    // details extra is empty and no lat/lng extras are added.
                    if (TextUtils.isEmpty(addAddressPost.lat)) {
                        Log.e("点击选择","22222222");
                        startActivity(new Intent(context, SearchAddressActivity.class).putExtra("address", address).putExtra("details_address", ""));
                    } else {
                        Log.e("参数addres",mAddTvXxdz.getText().toString());
                        Log.e("参数lat",addAddressPost.lat);
                        Log.e("参数lng",addAddressPost.lng);
                        Log.e("点击选择","33333333");
                        startActivity(new Intent(context, SearchAddressActivity.class).putExtra("address", address).putExtra("details_address", mAddTvXxdz.getText().toString()).putExtra("lat", Double.valueOf(addAddressPost.lat)).putExtra("lng", Double.valueOf(addAddressPost.lng)));
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so this activity stops receiving events once destroyed.
        EventBus.getDefault().unregister(this);
    }
}
