/*
 * Lists self-pickup points for a store and filters them by district and keyword. The
 * DistributionInsInfo intent extra supplies the store id, coordinates and initial list. Each
 * SelfLiftingListPost success replaces the adapter's data, shows a placeholder when the list is
 * empty, and then requests the city's districts through ProvineCityPost. That callback refills the
 * name list and builds the option picker once. Choosing a district or pressing search changes the
 * list request's parameters and runs it again, so the list and district requests alternate.
 */
package com.lc.fxmedia.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ProvineCityPost;
import com.lc.fxmedia.conn.SelfLiftingListPost;
import com.lc.fxmedia.deleadapter.SelfLiftingAdapter;
import com.lc.fxmedia.entity.SelfLiftingItem;
import com.lc.fxmedia.recycler.item.DistributionInsInfo;
import com.lc.fxmedia.recycler.item.ExpressAddressItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.view.AsyActivityView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

public class SelfLiftingActivity extends BaseActivity {
    TextView mTitleRightName;
    EditText mTitleKeyword;
    TextView mSelfRlToptv;
    ImageView mSelfRlTopiv;
    RecyclerView mRecyclerview;
    SmartRefreshLayout smartRefreshLayout;
    private VirtualLayoutManager virtualLayoutManager;
    public DelegateAdapter adapter;
    public SelfLiftingAdapter selfLiftingAdapter;
    /**
     * Read from the "info" intent extra; if the extra is missing, onAsyLayoutInit throws
     * NullPointerException when it reads store_id.
     */
    public DistributionInsInfo info;
    public SelfLiftingListPost selfLiftingListPost = new SelfLiftingListPost(new AsyCallBack<SelfLiftingListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, SelfLiftingListPost.Info info) throws Exception {
            if (info.code == 0) {
                // Replaces the adapter's list with the response's list instead of appending to it.
                selfLiftingAdapter.list = info.list;
                selfLiftingAdapter.notifyDataSetChanged();
                // An empty result hands the icon and the no_ztd string to AsyActivityView.nothing,
                // keyed by SelfLiftingListPost's class.
                if(info.list.size()==0){
                    AsyViewLayout.AsyList list=new AsyViewLayout.AsyList();
                    list.comeType="1";
                    list.list.add(R.mipmap.coupon_no);
                    list.list.add(R.string.no_ztd);
                    AsyActivityView.nothing(context, SelfLiftingListPost.class,list);
                }
                // Every successful list load also asks for the district list of the returned city,
                // so the picker data is refreshed after each search.
                provineCityPost.parent_id=info.city_id;
                provineCityPost.type=5;
                provineCityPost.execute();
            }
        }
    });
    /**
     * Index of the district whose name equals the top label. It is applied to the picker only when
     * the picker is first built.
     */
    public int position=0;

    public ProvineCityPost provineCityPost=new ProvineCityPost(new AsyCallBack<ProvineCityPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, ProvineCityPost.Info info) throws Exception {
            proInfo=info;
            // The name list is cleared and refilled in place, so it stays the same object that
            // setDia passes to the picker.
            list.clear();
            for (int i=0;i<info.list.size();i++){
                ExpressAddressItem item=info.list.get(i);
                // For example, if the label reads the same as item 3's name, position becomes 3.
                // If no name matches, position keeps its earlier value (0 at start), and with
                // duplicate names the last match wins.
                if(item.name.equals(mSelfRlToptv.getText().toString().trim())) {
                    position = i;
                }
                list.add(item.name);
            }
            // Builds the picker only on the first call; later calls find it already built and
            // return.
            setDia();
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_self_lifting);
    }

    @Override
    public void onAsyLayoutInit(@Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setRightName("搜索");
        mTitleKeyword.setHint("请输入自提点名称/所在地");
        virtualLayoutManager = new VirtualLayoutManager(this);
        info = (DistributionInsInfo) getIntent().getSerializableExtra("info");
        // "全市" ("whole city") is the label for no district filter, which matches the empty area
        // value below.
        mSelfRlToptv.setText("全市");
        selfLiftingListPost.store_id=info.store_id;
        // Concatenating with "" turns the numeric coordinates into the strings the request
        // expects.
        selfLiftingListPost.lat=info.address.lat+"";
        selfLiftingListPost.lng=info.address.lng+"";
        selfLiftingListPost.area="";
        selfLiftingListPost.keyword="";
        // Starts the first load before the adapter exists; the callback relies on
        // selfLiftingAdapter being set by the time the response arrives.
        selfLiftingListPost.execute();
        adapter = new DelegateAdapter(virtualLayoutManager);
        mRecyclerview.setLayoutManager(virtualLayoutManager);
        // The adapter starts with the list from the intent extra. Choosing a pickup point only
        // closes the screen.
        selfLiftingAdapter = new SelfLiftingAdapter(context, info.list, new SelfLiftingAdapter.OnZtdChoose() {
            @Override
            public void onZtd(SelfLiftingItem selfLiftingItem) {
                finish();
            }
        });
        adapter.addAdapter(selfLiftingAdapter);
        mRecyclerview.setAdapter(adapter);
        // ChangeUtils styles the district label and its arrow icon together.
        ChangeUtils.setTextColor(mSelfRlToptv);
        ChangeUtils.setImageColor(mSelfRlTopiv);
        adapter.notifyDataSetChanged();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // The label and the arrow share one action. If the picker is not built yet, this
            // fetches the district list, whose callback builds it.
            case R.id.self_rl_toptv:
            case R.id.self_rl_topiv:
                if(pvCustomOptions==null) {
                    provineCityPost.type=5;
                    provineCityPost.execute();
                }else pvCustomOptions.show();
                break;
            case R.id.title_right_name:
                // The search keeps the current area, so keyword and district filters combine.
                selfLiftingListPost.keyword=mTitleKeyword.getText().toString().trim();
                selfLiftingListPost.execute();
                break;
        }
    }




    /**
     * Built lazily in setDia, and null until the first district response arrives.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * District names in picker order. Index 0 is treated as the no-filter entry.
     */
    private List<String> list = new ArrayList<>();
    private ProvineCityPost.Info proInfo;
    private void setDia(){
        if (pvCustomOptions==null) {
            //条件选择器
            pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    if (options1 == 0) {
                        selfLiftingListPost.area="";
                        mSelfRlToptv.setText("全市");
                    } else {
                        selfLiftingListPost.area=list.get(options1);
                        mSelfRlToptv.setText(selfLiftingListPost.area=list.get(options1));
                    }
                    selfLiftingListPost.execute();
                }
            }).setLayoutRes(R.layout.dialog_tcsd_time, new CustomListener() {

                @Override
                public void customLayout(View v) {

                    TextView tvFinish = (TextView) v.findViewById(R.id.tx_finish);
                    // Looks up the ids in dialog_tcsd_time; any missing id leaves a null that
                    // throws when it is dereferenced.
                    final WheelView options1 = (WheelView) v.findViewById(R.id.options1);
                    final WheelView options2 = (WheelView) v.findViewById(R.id.options2);
                    TextView cancelTv = (TextView) v.findViewById(R.id.dialog_tv_cancle);
                    TextView titleTv = (TextView) v.findViewById(R.id.dialog_tv_title);
                    tvFinish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // returnData passes the wheel's current position to onOptionsSelect
                            // above before the dialog closes; cancel skips that, so the filter
                            // stays unchanged.
                            pvCustomOptions.returnData();
                            pvCustomOptions.dismiss();
                        }
                    });

                    cancelTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pvCustomOptions.dismiss();
                        }
                    });
                }
            })
                    .setDividerColor(getResources().getColor(R.color.cb))
                    .setTextColorCenter(getResources().getColor(R.color.s56))
                    .setBgColor(getResources().getColor(R.color.ed))
                    .setContentTextSize(17)
                    .setLineSpacingMultiplier(2.2f)
                    .isDialog(true)
                    .build();

            // isDialog(true) makes the picker show inside a Dialog; its container is stretched to
            // full width and pinned to the bottom.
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
                    // Runs the screen-scaling helper over the dialog's views, because they are not
                    // part of the activity layout.
                    ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) dialogWindow.getDecorView());
                }
            }
            // The picker receives the list object itself and the matched position once, when it is
            // built.
            pvCustomOptions.setPicker(list);
            pvCustomOptions.setSelectOptions(position);
        }
    }

}
