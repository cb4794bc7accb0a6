/*
 * Shows one listing handed over by the launching Intent as a serializable extra, copying its
 * fields into text views and laying its picture URLs out in a three-column grid. Tapping the phone
 * number opens the dialer with that number filled in, and the user still has to place the call.
 * Tapping a thumbnail loads that URL into a full-size overlay image, and tapping the overlay hides
 * it again. Every listener reads the itemBean field that onCreate sets first.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.RecruitmentItemBean;

import java.util.List;

public class RecruitmentDetailsActivity extends BaseActivity {

    private ImageView back;
    private TextView tvType;
    private TextView tvDetails;
    private TextView tvContact;
    private TextView tvAddress;
    private TextView tvPhone;
    private TextView tvDate;
    private RecyclerView recyclerView;

    private ImageView ivLargePic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recruitment_details);
        // The caller must put the bean under exactly this key, since every later line dereferences
        // itemBean.
        itemBean = (RecruitmentItemBean) getIntent().getSerializableExtra("RecruitmentItemBean");
        back = (ImageView)findViewById(R.id.iv_recruit_back);
        tvType = (TextView)findViewById(R.id.tv_recruit_details_type);
        tvDetails = (TextView)findViewById(R.id.tv_recruit_details);
        tvContact = (TextView)findViewById(R.id.tv_recruit_details_contacts);
        tvAddress = (TextView)findViewById(R.id.tv_recruit_details_address);
        tvPhone = (TextView)findViewById(R.id.tv_recruit_details_phone);
        tvDate = (TextView)findViewById(R.id.tv_recruit_details_date);
        ivLargePic = (ImageView)findViewById(R.id.iv_recruit_large);
        recyclerView = (RecyclerView)findViewById(R.id.rc_recruit_details_pic);
        back.setOnClickListener(view->finish());
        // ACTION_DIAL only opens the dialer with the number prefilled, so no call permission is
        // involved.
        tvPhone.setOnClickListener(view->{
            /**在需要发起拨打电话的时候调用*/
            String phone = itemBean.getPhone();
            Intent intent= new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));startActivity(intent);
        });
        // Type codes 1 to 5 each get a fixed label, and any other code, such as 0 or 6, keeps the
        // default. RecruitmentManagerActivity's adapter repeats this table, so keep the two in
        // step.
        int type = itemBean.getType();
        String typeStr = "未知";
        switch (type){
            case 1:
                typeStr = "求购";
                break;
            case 2:
                typeStr = "出租";
                break;
            case 3:
                typeStr = "求职";
                break;
            case 4:
                typeStr = "招聘";
                break;
            case 5:
                typeStr = "闲置转让";
                break;
        }
        // Prefixing "" makes a null getter result show as the text "null" rather than passing null
        // to setText.
        tvType.setText(""+typeStr);
        tvDetails.setText(""+itemBean.getDetails());
        tvContact.setText(""+itemBean.getContact());
        tvDate.setText(""+itemBean.getDate());
        tvAddress.setText(""+itemBean.getAddress());
        tvPhone.setText(""+itemBean.getPhone());

        // Three thumbnails per row, so seven pictures fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(gridLayoutManager);
        List<String> files = itemBean.getMultiple_file();
        PicAdapter picAdapter = new PicAdapter(R.layout.item_recruit_pic,files);
        recyclerView.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list the adapter was built from, so the URL
                // matches the tapped thumbnail.
                String url = files.get(position);
                Glide.with(context).load(url).into(ivLargePic);
                // The overlay is shown at once, while Glide fills it in asynchronously.
                ivLargePic.setVisibility(View.VISIBLE);
            }
        });
        ivLargePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 点击隐藏
                 */
                ivLargePic.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Assigned at the start of onCreate and read later by the click listeners.
     */
    RecruitmentItemBean itemBean;



    /**
     * An inner, non-static class, so it can reach the activity's members, and it binds one picture
     * URL per grid cell.
     */
    class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public PicAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Each recycled cell gets a new load request into its ImageView, replacing the one
            // from the cell's previous use.
            ImageView imageView = helper.getView(R.id.iv_recruit);
            /**
             * 加载图片
             */
            Glide.with(context).load(item).into(imageView);
        }
    }
}
