/*
 * Shows a store's qualification documents. On start it requests BusinessLicensePost, and on
 * success lists the business license first, ahead of the other licences. Binding and recycler
 * setup in onAsyLayoutInit come before the request, because the success callback hands its result
 * to setList.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.BusinessLicensePost;
import com.lc.fxmedia.deleadapter.BuccessLienceView;
import com.lc.fxmedia.entity.BusinessLicenseList;
import com.lc.fxmedia.view.MyRecyclerview;
import com.zcx.helper.http.AsyCallBack;

public class ShopIdentificationActivity extends BaseActivity {
    public BusinessLicensePost businessLicensePost = new BusinessLicensePost(new AsyCallBack<BusinessLicenseList>() {
        @Override
        public void onSuccess(String toast, int type, BusinessLicenseList t) throws Exception {
            // OtherLicenceBean is a nested inner class and needs enclosing instances, hence the
            // chained new. This entry takes the response's business_license as its path.
            BusinessLicenseList.DataBean.OtherLicenceBean businessLicenseList = new BusinessLicenseList().new DataBean().new OtherLicenceBean();
            businessLicenseList.name = "营业执照";
            businessLicenseList.path = t.data.business_license;
            // Inserting at index 0 puts the business license above the other licences in the list.
            t.data.other_licence.add(0, businessLicenseList);
            setList(new BuccessLienceView(context, t.data.other_licence));
        }
    });
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.business_license_rec)
    MyRecyclerview recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_identification_pt);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.zzxx));
        initRecyclerview(recyclerview);
        businessLicensePost.execute(true);
    }
}
