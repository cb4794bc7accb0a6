/*
 * Edits an existing delivery address passed in the intent under "address": the form fields are
 * pre-filled, and each value is mirrored into updataAddressPost, the request that is sent on save.
 * The region comes from FrightDialog, and the contact name and phone come from the system contact
 * picker through onActivityResult. The detailed location is replaced by MainPo whenever an Address
 * event is posted on the EventBus. Save checks the fields in a fixed order and then executes the
 * update. Delete asks for confirmation and then executes DeleteAddressPost, and a successful reply
 * to either request posts an AddressResult and finishes. onAsyLayoutInit registers this activity
 * with the EventBus and onDestroy unregisters it.
 */
package com.lc.fxmedia.activity;

import android.Manifest;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.DeleteAddressPost;
import com.lc.fxmedia.conn.UpdataAddressPost;
import com.lc.fxmedia.dialog.DeleteAddressDialog;
import com.lc.fxmedia.dialog.FrightDialog;
import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.AddressResult;
import com.lc.fxmedia.recycler.item.ExpressAddressItem;
import com.lc.fxmedia.utils.PhoneUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.AddressVisibleView;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.permission.PermissionsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EditAddressActivity extends BaseActivity {

    @BindView(R.id.editadd_ll_name)
    EditText mEditaddLlName;
    @BindView(R.id.editadd_ll_phone)
    EditText mEditaddLlPhone;
    @BindView(R.id.edit_linkman_phone_img)
    ImageView linkmanPhomeImg;
    @BindView(R.id.editadd_ll_lxr)
    LinearLayout mEditaddLlLxr;
    @BindView(R.id.editadd_ll_area)
    LinearLayout mEditaddLlArea;
    @BindView(R.id.editadd_ll_xxdz)
    LinearLayout mEditaddLlXxdz;
    @BindView(R.id.editadd_ll_szmr)
    AddressVisibleView mEditaddLlSzmr;
    @BindView(R.id.editadd_tv_add)
    TextView mEditaddTvAdd;
    @BindView(R.id.editadd_tv_areaname)
    TextView mEditaddTvAreaname;
    @BindView(R.id.editadd_tv_xxdz)
    TextView mEditaddTvXxdz;
    @BindView(R.id.editadd_ll_mph)
    EditText mph;
    /**
     * Address read from the intent. When it is absent the form starts empty, the post carries no
     * id, and MainPo still writes into this field.
     */
    private Address addressItem;
    /**
     * Read from the intent. When true, a successful save also closes AddressActivity from the
     * activity stack.
     */
    private boolean fromOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_edit_address);
    }
    /**
     * Region parts are kept apart from the post so the search screen can be given them as one
     * space-joined string. They start empty, so the check in the detailed-address branch sees no
     * region until one is loaded or picked.
     */
    private String provinceStr = "", cityStr = "", areaStr = "", streetStr = "";
    /**
     * Created on the first tap of the area row and then reused, so later taps show the same dialog
     * instance again.
     */
    private FrightDialog frightDialog;
    /**
     * Update request whose fields are filled while the screen is used. On save its current fields
     * are sent as they stand.
     */
    private UpdataAddressPost updataAddressPost = new UpdataAddressPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // Code 0 means success. Any other code only shows the server message and leaves the
            // screen open.
            if (info.code == 0) {
                Address address = new Address();
                // The posted Address carries only the id, so listeners receive no other field of
                // the saved address.
                address.member_address_id = updataAddressPost.member_address_id;
                EventBus.getDefault().post(new AddressResult(0, address));
                if (fromOrder) ActivityStack.finishActivity(AddressActivity.class);
                finish();
            }
        }
    });
    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.edit_add));
        setRightName(getResources().getString(R.string.delete));
        EventBus.getDefault().register(this);
        addressItem = (Address) getIntent().getSerializableExtra("address");
        if (addressItem != null) {
            provinceStr = addressItem.province;
            cityStr = addressItem.city;
            areaStr = addressItem.area;
            streetStr = addressItem.street;
            // Each assignment both fills a view and seeds the post, so saving without touching a
            // field resends the stored value.
            mEditaddLlName.setText(updataAddressPost.name = addressItem.name);
            mEditaddLlPhone.setText(updataAddressPost.phone = addressItem.phone);
            // Shows the four region parts joined by two spaces each; an empty street leaves
            // trailing spaces.
            mEditaddTvAreaname.setText((updataAddressPost.province = addressItem.province) + "  "
                    + (updataAddressPost.city = addressItem.city) + "  "
                    + (updataAddressPost.area = addressItem.area) + "  "
                    + (updataAddressPost.street = addressItem.street));
            mEditaddTvXxdz.setText(updataAddressPost.location_address = addressItem.location_address);
            mph.setText(updataAddressPost.address = addressItem.address);
            updataAddressPost.is_default = addressItem.is_default;
            // lat and lng are stored on the post as strings by appending an empty string.
            updataAddressPost.lat = addressItem.lat + "";
            updataAddressPost.lng = addressItem.lng + "";
            updataAddressPost.member_address_id = addressItem.member_address_id;
            // The default switch is on only when the stored flag is the string "1".
            mEditaddLlSzmr.setCheck(addressItem.is_default.equals("1"));
        }
        fromOrder = getIntent().getBooleanExtra("fromOrder", false);
    }

    private DeleteAddressPost deleteAddressPost = new DeleteAddressPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // On delete an empty Address is posted with code 0, so listeners cannot tell which
                // address was removed.
                EventBus.getDefault().post(new AddressResult(0, new Address()));
                finish();
            }
        }
    });
    @Override
    public void onRightClick(View v) {
        new DeleteAddressDialog(context,getResources().getString(R.string.nkyxz),
                getResources().getString(R.string.cancel),getResources().getString(R.string.delete_address)) {
            @Override
            public void onDelete() {
                // The id is taken from the update post, where onAsyLayoutInit placed it.
                deleteAddressPost.member_address_id = updataAddressPost.member_address_id;
                deleteAddressPost.execute(context, true);
                // The dialog closes at once, without waiting for the delete response.
                dismiss();
            }
        }.show();
    }

    @OnClick({R.id.edit_linkman_phone_img, R.id.editadd_ll_lxr, R.id.editadd_ll_area, R.id.editadd_ll_xxdz, R.id.editadd_tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_linkman_phone_img:
            case R.id.editadd_ll_lxr:
                // Both the contact icon and the contact row ask for the contacts permissions. Once
                // they are granted, the picker opens with request code 1 and its result arrives in
                // onActivityResult.
                com.zcx.helper.permission.PermissionsActivity.StartActivity(new String[]{
                        Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,}, new PermissionsActivity.PermissionsCallBack() {
                    @Override
                    public void onSuccess() {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_PICK);
                        i.addCategory(Intent.CATEGORY_DEFAULT);
                        // The phone_v2 directory type makes the picker list phone number entries
                        // rather than whole contacts.
                        i.setType("vnd.android.cursor.dir/phone_v2");
                        startActivityForResult(i, 1);
                    }
                });

                break;
            case R.id.editadd_ll_area:
                if (frightDialog == null) {
                    frightDialog = new FrightDialog(context, addressItem, new FrightDialog.GetAddress() {
                        @Override
                        public void getAddress(ExpressAddressItem province, ExpressAddressItem
                                city, ExpressAddressItem area, ExpressAddressItem street) {
                            provinceStr = province.name;
                            cityStr = city.name;
                            areaStr = area.name;
                            // When the picked street name equals the literal compared here, the
                            // street is stored as an empty string; otherwise the name is stored.
                            // The inner assignments repeat the outer one.
                            streetStr = "暂不选择".equals(street.name) ? streetStr = "" : (streetStr = street.name);
                            // A new region resets the detailed address to the click prompt, which
                            // the save check treats as unset, so a new location must be picked.
                            mEditaddTvXxdz.setText(R.string.click_select);
                            // Example: province P, city C, area A and the matching literal as
                            // street give the text "P  C  A  " and an empty street on the post.
                            mEditaddTvAreaname.setText((updataAddressPost.province = province.name) + "  "
                                    + (updataAddressPost.city = city.name) + "  "
                                    + (updataAddressPost.area = area.name) + "  "
                                    + (updataAddressPost.street = "暂不选择".equals(street.name) ? "" : street.name));
                        }
                    });
                }
                frightDialog.show();
                break;
            case R.id.editadd_ll_xxdz:
                // Opening the location search needs a region first. The check reads the shown
                // region text, not the stored parts.
                if (TextUtils.isEmpty(mEditaddTvAreaname.getText().toString().trim())) {
                    ToastUtils.showShort("请先选择所在地区");
                    return;
                }
                // Example: P, C, A and an empty street give "P C A " with a trailing space. With
                // no province an empty string is passed. Coordinates are always passed as 0.
                String addressStr = !TextUtils.isEmpty(provinceStr)
                        ? provinceStr + " " + cityStr + " " + areaStr + " " + streetStr : "";
                startActivity(new Intent(context, SearchAddressActivity.class).
                        putExtra("address", addressStr)
                        .putExtra("details_address", mEditaddTvXxdz.getText().toString())
                        .putExtra("lat", 0)
                        .putExtra("lng", 0));
                break;
            case R.id.editadd_tv_add:
                // Fields are checked in the order name, phone, region, detailed location and house
                // number. The first failure stops the save with a toast, and nothing is sent.
                if (TextUtil.isNull(mEditaddLlName.getText().toString().trim())) {
                    ToastUtils.showShort(mEditaddLlName.getHint());
                    return;
                }
                updataAddressPost.name = mEditaddLlName.getText().toString().trim();
                // A failed phone check returns here with no toast of its own.
                if (!PhoneUtils.checkPhone(mEditaddLlPhone.getText().toString().trim())) return;
                updataAddressPost.phone = mEditaddLlPhone.getText().toString().trim();
                if (TextUtil.isNull(mEditaddTvAreaname.getText().toString().trim())) {
                    ToastUtils.showShort("请选择所在地区");
                    return;
                }
                // The click prompt text counts as empty, just like blank text.
                if (TextUtil.isNull(mEditaddTvXxdz.getText().toString().trim())
                        || getString(R.string.click_select).trim().equals(mEditaddTvXxdz.getText().toString().trim())) {
                    ToastUtils.showShort("请选择详细地址");
                    return;
                }
                updataAddressPost.location_address = mEditaddTvXxdz.getText().toString().trim();
                if (TextUtil.isNull(mph.getText().toString().trim())) {
                    ToastUtils.showShort(mph.getHint());
                    return;
                }
                updataAddressPost.address = mph.getText().toString().trim();
                // The default flag is sent as "1" or "0" according to the switch.
                updataAddressPost.is_default = mEditaddLlSzmr.isCheck() ? "1" : "0";
                updataAddressPost.execute(context, true);
                break;
            default:
                break;
        }
    }

    /**
     * Runs for every Address posted on the default EventBus. It copies the location and
     * coordinates into both addressItem and the post, and shows the location text.
     */
    @Subscribe()
    public void MainPo(Address item) {
        Log.e("MainPo: ", item.location_address);
        Log.e("MainPo: ", item.lat + "");
        Log.e("MainPo: ", item.lng + "");
        addressItem.lat = item.lat;
        addressItem.lng = item.lng;
        addressItem.location_address = item.location_address;
        mEditaddTvXxdz.setText(item.location_address);
        updataAddressPost.location_address = item.location_address;
        updataAddressPost.lat = item.lat + "";
        updataAddressPost.lng = item.lng + "";
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ContentResolver cr = getContentResolver();
            Uri contactData = data.getData();
            // Reads the display name and _ID from the first row of the picked URI.
            Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
            cursor.moveToFirst();
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            cursor.close();
            String num = null;
            // When several rows match, the loop keeps the last number. When none match, num stays
            // null and the phone field is set to it.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone._ID + " = " + id, null, null, null);
            while (phone.moveToNext()) {
                num = PhoneUtils.formatPhoneNum(phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).trim());
            }
            phone.close();
            mEditaddLlName.setText(name);
            mEditaddLlPhone.setText(num);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onAsyLayoutInit, so events stop reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }
}
