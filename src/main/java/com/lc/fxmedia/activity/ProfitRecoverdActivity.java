/*
 * Shows a paged list of fan earnings records loaded through DistributionFansEarnPost, with two
 * tabs that set the request type to "2" or "1". When the intent's "status" extra is "0", it also
 * shows a year/month picker that filters the list by date. onAsyLayoutInit copies intent extras
 * into the shared earnPost request, then starts the first fetch by calling onClick with one of the
 * tabs. The success callback keeps the response in currentInfo so load-more can work out the next
 * page. Through setdata, it either replaces the adapter rows or appends to them, depending on the
 * callback's type argument.
 */
package com.lc.fxmedia.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.DistributionFansEarnPost;
import com.lc.fxmedia.deleadapter.ProfitConView;
import com.lc.fxmedia.deleadapter.ProfitOrderView;
import com.lc.fxmedia.deleadapter.ProfitTitleView;
import com.lc.fxmedia.recycler.item.ProfitConItem;
import com.lc.fxmedia.recycler.item.ProfitOrderItem;
import com.lc.fxmedia.recycler.item.ProfitTitleItem;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

public class ProfitRecoverdActivity extends BaseActivity {

    @BindView(R.id.profit_recoverd_rl)
    RelativeLayout rl;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.profit_recoverd_yes)
    TextView all;
    @BindView(R.id.profit_recoverd_no)
    TextView expenditure;
    @BindView(R.id.profit_recoverd_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.profit_recoverd_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private OptionsPickerView pvCustomOptions;

    private List<String> monthlist = new ArrayList<String>();
    private List<String> yearlist = new ArrayList<String>();

    /**
     * Selected tab: 0 for the "yes" tab, 1 for the "no" tab. It starts at -1 so that the tab
     * onClick picks during setup always passes its "type != X" guard and sends the first request.
     */
    public int type = -1;
    /**
     * Last successful response, or null before the first one arrives. While it is null, load-more
     * only stops the footer animation.
     */
    private DistributionFansEarnPost.Info currentInfo;
    private DistributionFansEarnPost earnPost = new DistributionFansEarnPost(new AsyCallBack<DistributionFansEarnPost.Info>() {

        @Override
        public void onSuccess(String toast, int type,DistributionFansEarnPost.Info info) throws Exception {
            if (info.code==0){
                currentInfo = info;
                // More pages exist while total exceeds the rows fetched so far. For example, total
                // 25 with per_page 10 gives 25 > 10 on page 1 and 25 > 20 on page 2, but 25 > 30
                // is false on page 3.
                smartRefreshLayout.setEnableLoadMore(info.total>info.current_page*info.per_page);
                smartRefreshLayout.setEnableRefresh(info.total != 0);
                // This type is the callback parameter, which hides the activity's tab field.
                // Load-more runs execute(context,false,1), so its response arrives as 1 and is
                // appended.
                if (type==0){
                    setdata(info.list,0);
                    // An empty replacing result shows a placeholder with the dhjl_no image and the
                    // no_recoverd text.
                    if (info.list.size()==0){
                        AsyViewLayout.AsyList list=new AsyViewLayout.AsyList();
                        list.comeType="1";
                        list.list.add(R.mipmap.dhjl_no);
                        list.list.add(R.string.no_recoverd);
                        AsyActivityView.nothing(context,DistributionFansEarnPost.class,list);
                    }
                }else {
                    setdata(info.list,1);
                }
            }else{
                ToastUtils.showShort(info.message);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_profit_recoverd);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Requires a non-null "status" extra, or equals throws. "0" picks the syjl title and shows
        // the date row; any other value picks jrsy and hides it.
        setTitleName(getIntent().getStringExtra("status").equals("0")?context.getResources().getString(R.string.syjl):context.getResources().getString(R.string.jrsy));

        rl.setVisibility(getIntent().getStringExtra("status").equals("0")?View.VISIBLE:View.GONE);


        // Years 2018 through 2499 and months 1 through 12, each with a one-character unit suffix.
        // Picker index 0 is therefore 2018, or month 1.
        for (int x = 2018;x< 2500;x++){
            yearlist.add(x+"年");
        }
        for (int x = 1;x< 13;x++){
            monthlist.add(x+"月");
        }
        initRecyclerview(recyclerview);
        // Load-more asks for current_page + 1 only when more rows exist. Pull-to-refresh just ends
        // both animations and does not reload.
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (currentInfo!=null&&currentInfo.total>currentInfo.current_page*currentInfo.per_page){
                    earnPost.page = currentInfo.current_page + 1;
                    earnPost.execute(context,false,1);
                }else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });

        // Status "0" starts with an empty date and "today" is used otherwise. A picker selection
        // later overwrites this field.
        earnPost.date=getIntent().getStringExtra("status").equals("0")?"":"today";
        earnPost.type=getIntent().getStringExtra("order");
        earnPost.come="1";
        earnPost.distribution_id=getIntent().getStringExtra("id");
        // The "order" extra must be non-null. "2" simulates a tap on the "yes" tab and anything
        // else a tap on the "no" tab. The tab handler then resets earnPost.type to "2" or "1" and
        // runs the first request.
        onClick(earnPost.type.equals("2")?all:expenditure);

    }

    /**
     * When type is 0 it clears the adapter and refills it, otherwise it appends. Each item becomes
     * the view that matches its runtime class, items of any other class are skipped, and
     * notifyDate refreshes the list once at the end.
     */
    private void setdata(List<Item> list, int type) {
        if (type == 0) {
            clearAdapter();
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof ProfitOrderItem){
                addList(new ProfitOrderView(context,(ProfitOrderItem) list.get(i)));
            }else if (list.get(i) instanceof ProfitTitleItem){
                addList(new ProfitTitleView(context,(ProfitTitleItem) list.get(i)));
            }else if (list.get(i) instanceof ProfitConItem){
                addList(new ProfitConView(context,(ProfitConItem) list.get(i)));
            }
        }
        notifyDate();
    }


    /**
     * The picker is built on the first tap of the date row and reused after that, so the wheel
     * lists and dialog styling are set up only once.
     */
    @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
    @OnClick({R.id.profit_recoverd_yes,R.id.profit_recoverd_no,R.id.profit_recoverd_rl})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.profit_recoverd_rl:
                if (pvCustomOptions==null){
                    pvCustomOptions = new OptionsPickerBuilder(ProfitRecoverdActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            String tx = yearlist.get(options1).substring(0,yearlist.get(options1).length()-1)+(option2<9?"-0":"-")+monthlist.get(option2).substring(0,monthlist.get(option2).length()-1);
                            // tx drops each label's last character and joins the parts as
                            // year-month with a zero-padded month. For example, positions 0 and 2
                            // give "2018" + "-0" + "3" = "2018-03", and position 9 gives "-" +
                            // "10".
                            earnPost.date = tx;
                            // A new date restarts paging at page 1 and keeps the current tab's
                            // type.
                            earnPost.page = 1;
                            earnPost.execute();
                        }
                    })
                            .setLayoutRes(R.layout.dialog_profit_time, new CustomListener() {

                                @Override
                                public void customLayout(View v) {
                                    final TextView txf = (TextView) v.findViewById(R.id.tx_finish);
                                    final TextView txc = (TextView) v.findViewById(R.id.dialog_tv_cancle);
                                    final TextView title = (TextView) v.findViewById(R.id.dialog_tv_title);
                                    txc.setTextColor(getResources().getColor(R.color.black3c));
                                    title.setTextColor(getResources().getColor(R.color.black3c));
                                    txf.setTextColor(getResources().getColor(R.color.black3c));
                                    txf.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Confirming passes the current wheel positions to
                                            // onOptionsSelect above and then closes the dialog.
                                            // Cancel only closes it.
                                            pvCustomOptions.returnData();
                                            pvCustomOptions.dismiss();
                                        }
                                    });
                                    txc.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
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

                    // In dialog mode, the container is stretched to full width, pinned to the
                    // bottom and given the slide animation.
                    Dialog mDialog = pvCustomOptions.getDialog();
                    if (mDialog != null) {

                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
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
                        ScaleScreenHelperFactory.getInstance().loadViewGroup(pvCustomOptions.getDialogContainerLayout());
                    }
                    // A null third list leaves only the year and month wheels.
                    pvCustomOptions.setNPicker(yearlist, monthlist,null);

                }
                pvCustomOptions.show();
                break;
            case R.id.profit_recoverd_yes:
                // Tapping the already selected tab does nothing. Switching tabs resets the page to
                // 1, swaps the two tabs' colours and backgrounds, sets request type "2" and
                // fetches again.
                if (type!=0){
                    type =0;
                    earnPost.page = 1;
                    all.setTextColor(getResources().getColor(R.color.white));
                    all.setBackgroundResource(R.drawable.shape_white_solid_e7_corners25_left);
                    expenditure.setBackgroundResource(R.drawable.shape_gray_corner25_right);
                    expenditure.setTextColor(getResources().getColor(R.color.black3c));
                    earnPost.type = "2";
                    earnPost.execute();
                }
                break;
            case R.id.profit_recoverd_no:
                // This mirrors the "yes" case with tab value 1 and request type "1".
                if (type!=1){
                    type =1;
                    earnPost.page = 1;
                    all.setTextColor(getResources().getColor(R.color.black3c));
                    all.setBackgroundResource(R.drawable.shape_gray_corner25_left);
                    expenditure.setTextColor(getResources().getColor(R.color.white));
                    expenditure.setBackgroundResource(R.drawable.shape_e7_solid_stroke25_right);
                    earnPost.type = "1";
                    earnPost.execute();
                }
                break;
        }
    }
}
