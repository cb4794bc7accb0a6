/*
 * Shows a paged list of balance records that can be filtered by a category tab and by a year and
 * month picker, and reloads it on pull-to-refresh, load-more and a TiXianRefreshEvent. The filter
 * state lives in yearSelected, monthSelected and typeSelected. refresh copies that state into the
 * shared balanceRecordPost request, resets the page to 1 and executes it. The request's callback
 * keeps the last response in currentInfo, which onLoadMore reads to decide whether another page
 * exists. The callback builds a new adapter for a first-page load and appends to it for later
 * pages, and the activity receives events only between the EventBus register in onCreate and the
 * unregister in onDestroy.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.BalanceRecordPost;
import com.lc.fxmedia.deleadapter.BalanceRecordView;
import com.lc.fxmedia.entity.IntegralDetailBean;
import com.lc.fxmedia.eventbus.TiXianRefreshEvent;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.view.AsyActivityView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountDetailsActivity extends BaseActivity {
    public int type = 0;

    TextView mTitleName;
    TextView all;
    TextView income;
    TextView expenditure;
    TextView refund;
    LinearLayout monthd;
    MyRecyclerview recyclerview;
    TextView tiXian;
    TextView accountRed;
    SmartRefreshLayout smartRefreshLayout;
    private BalanceRecordView balanceRecordView;

    private OptionsPickerView pvCustomOptions;
    /**
     * Year labels from the current year down to 2019, each ending in 年; filled once in
     * onAsyLayoutInit and used as the picker's first column.
     */
    private List<String> yearList = new ArrayList<>();
    /**
     * Holds one list of twelve month labels per year entry, so index i here belongs to yearList
     * index i, as the picker's linked second column needs.
     */
    private List<List<String>> monthList = new ArrayList<>();
    /**
     * Current filters, where an empty string means no filter on that field; yearSelected holds the
     * year digits without the 年 suffix and monthSelected a 1-based month number.
     */
    String yearSelected = "", monthSelected = "", typeSelected = "";

    @SuppressLint("SetTextI18n")
    @Override
    public void onAsyLayoutInit(Bundle bundle) {
        // Fills the view fields through AccountDetailsActivity_ViewBinding, so every view used
        // below has to be bound at this point.
        ButterKnife.bind(this);
        setTitleName(context.getResources().getString(R.string.yejl));

        int year= Calendar.getInstance().get(Calendar.YEAR);

        // Counts down so the newest year comes first; with a current year of N the list holds N年,
        // N-1年 … 2019年, which is N-2018 entries.
        while (year>2018){
            yearList.add(year + "年");
            year--;
        }
        // Every year gets the same 1月 to 12月 list, so the picker also offers months of the current
        // year that have not yet arrived.
        for (int i=0;i<yearList.size();i++){
            List<String> list=new ArrayList<>();
            int m=1;
            while (m<13){
                list.add(m+"月");
                m++;
            }
            monthList.add(list);
        }


        initRecyclerview(recyclerview);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Another page exists only while the total exceeds the rows covered so far. For
                // example, total 25 with page 2 and per_page 10 gives 25 > 20, so page 3 is
                // requested with callback type 1, which appends. Before any successful response,
                // nothing is requested and the spinners are closed.
                if(currentInfo!=null&&currentInfo.result.total>currentInfo.result.current_page*currentInfo.result.per_page){
                    balanceRecordPost.page=currentInfo.result.current_page+1;
                    balanceRecordPost.execute(context,false,1);
                }else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 with the current filters, passing false where tab
                // and picker changes pass true.
                refresh(false);
            }
        });

        ((TextView)monthd.getChildAt(0)).setText("全部");

        // Highlights the all tab to match the empty typeSelected before the first load.
        clickView(all);
        refresh(true);
    }

    /**
     * Every filter change goes through here: the request takes the current filters, restarts at
     * page 1 and runs with callback type 0, so the list is rebuilt rather than appended to.
     */
    private void refresh(boolean isShow){
        balanceRecordPost.year = yearSelected;
        balanceRecordPost.month = monthSelected;
        balanceRecordPost.type = typeSelected;
        balanceRecordPost.page=1;
        balanceRecordPost.execute(context,isShow, 0);
    }

    /**
     * Holds the last successful response, which onLoadMore reads for the paging totals; it is null
     * until the first load succeeds.
     */
    public IntegralDetailBean currentInfo;

    /**
     * Shared request object whose year, month, type and page fields are set before each execute;
     * the third execute argument comes back as type in onSuccess.
     */
    private BalanceRecordPost balanceRecordPost = new BalanceRecordPost(new AsyCallBack<IntegralDetailBean>() {
        @Override
        public void onSuccess(String toast, int type, IntegralDetailBean info) throws Exception {
            // A response with a nonzero code is ignored, which leaves the list and currentInfo as
            // they were; onEnd still stops the spinners.
            if (info.code == 0) {
                currentInfo = info;
                // Load-more stays enabled only while rows remain beyond the current page, and
                // pull-to-refresh is switched off when the filter yields no rows at all.
                smartRefreshLayout.setEnableLoadMore(info.result.total>info.result.current_page*info.result.per_page);
                smartRefreshLayout.setEnableRefresh(info.result.total!=0);
                if(type==0){
                    // A first-page load replaces the adapter, and the append branch below relies
                    // on balanceRecordView having been created here first.
                    setList(balanceRecordView = new BalanceRecordView(AccountDetailsActivity.this,info.result.data));
                    // An empty first page shows the no-records image and message as the empty
                    // state for this request class.
                    if(info.result.data.size()==0){
                        AsyViewLayout.AsyList list = new AsyViewLayout.AsyList();
                        list.comeType="1";
                        list.list.add(R.mipmap.dhjl_no);
                        list.list.add(R.string.no_recoverd);
                        AsyActivityView.nothing(context, BalanceRecordPost.class,list);
                    }
                } else {
                    // Later pages add their rows to the existing adapter's data and redraw it.
                    balanceRecordView.banners.addAll(info.result.data);
                    balanceRecordView.notifyDataSetChanged();
                }
                notifyDate();
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after each request whether or not it succeeded, so both spinners stop.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Keeps the request's date fields in step with the chosen year and month before any branch
        // runs.
        balanceRecordPost.month= "" + monthSelected;
        balanceRecordPost.year= "" + yearSelected;
        switch (view.getId()) {
            case R.id.account_details_all:
                // Each tab returns early when its filter is already active, so tapping the
                // selected tab does not reload; for the all tab, active means typeSelected is
                // empty.
                if (TextUtil.isNull(typeSelected)) return;
                clickView(all);
                typeSelected="";
                refresh(true);
                break;
            case R.id.account_red:
                // The type strings are sent unchanged as the request's type filter, and each
                // branch compares against its own string to detect a repeat tap.
                if(typeSelected.equals("4,5"))return;
                clickView(accountRed);
                typeSelected="4,5";
                refresh(true);
                break;
            case R.id.account_tixian:
                if(typeSelected.equals("8,20,22"))return;
                clickView(tiXian);
                typeSelected="8,20,22";
                refresh(true);
                break;
            case R.id.account_details_income:
                if(typeSelected.equals("0,1"))return;
                clickView( income);
                typeSelected="0,1";
                refresh(true);
                break;
            case R.id.account_details_expenditure:
                if(typeSelected.equals("2"))return;
                clickView( expenditure);
                typeSelected="2";
                refresh(true);
                break;
            case R.id.account_details_refund:
                if(typeSelected.equals("3"))return;
                clickView( refund);
                typeSelected="3";
                refresh(true);
                break;
            case R.id.account_details_rl:
                // The picker is built on the first tap and reused afterwards, so its position
                // carries over between openings.
                if (pvCustomOptions == null) {
                    pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                        //返回的分别是三个级别的选中位置
                        yearSelected=yearList.get(options1);
                        // Drops the trailing 年 so only the digits are sent; for example, 2019年
                        // becomes 2019.
                        yearSelected=yearSelected.substring(0,yearSelected.length()-1);
                        // Picker positions start at 0, so position 0 becomes month "1".
                        monthSelected=option2+1+"";
                        ((TextView)monthd.getChildAt(0)).setText(String.format("%s%s",yearList.get(options1),monthList.get(options1).get(option2)));

                        refresh(true);
                    })
                            .setLayoutRes(R.layout.dialog_tcsd_time, v -> {
                                // The custom layout supplies its own confirm and cancel buttons,
                                // so their clicks are wired here instead of by the builder.
                                TextView submitTv = v.findViewById(R.id.tx_finish);
                                TextView cancelTv = v.findViewById(R.id.dialog_tv_cancle);
                                TextView tv_title = v.findViewById(R.id.dialog_tv_title);
                                submitTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // returnData fires the selection callback above, which
                                        // stores the year and month and reloads, before the dialog
                                        // closes.
                                        pvCustomOptions.returnData();
                                        pvCustomOptions.dismiss();
                                    }
                                });
                                cancelTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Cancel clears the date filter instead of only closing:
                                        // it resets the label to all and reloads with no date.
                                        balanceRecordPost.year=yearSelected="";
                                        balanceRecordPost.month=monthSelected="";

                                        ((TextView)monthd.getChildAt(0)).setText("全部");

                                        refresh(true);
                                        pvCustomOptions.dismiss();
                                    }
                                });
                            }).setDividerColor(getResources().getColor(R.color.cb))
                            .setTextColorCenter(getResources().getColor(R.color.s56)) //设置选中项文字颜色
                            .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
                            .setBgColor(getResources().getColor(R.color.ed)).setContentTextSize(17).setLineSpacingMultiplier(2.2f)
                            .isDialog(true) //是否显示为对话框样式
                            .build();
                    // In dialog mode the picker is stretched to full width, pinned to the bottom
                    // with a slide animation, and scaled by the screen helper.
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
                        ScaleScreenHelperFactory.getInstance().loadViewGroup(pvCustomOptions.getDialogContainerLayout());
                    }
                    // The year labels form the first column and monthList the linked second
                    // column.
                    pvCustomOptions.setPicker(yearList,monthList);
                }
                pvCustomOptions.show();
                break;
        }

    }

    /**
     * Resets all six tabs to the unselected look, then gives the chosen tab white text and a
     * selected background; the first and last tabs use their own end-shaped drawables so the row
     * keeps its rounded ends.
     */
    private void clickView(TextView textView) {
        all.setTextColor(getResources().getColor(R.color.text_gray_dark));
        all.setBackgroundResource(R.drawable.shape_white_solid_e7_corners7_right);
        income.setTextColor(getResources().getColor(R.color.text_gray_dark));
        income.setBackgroundResource(R.drawable.shape_white_solid_e7_stroke2);
        expenditure.setTextColor(getResources().getColor(R.color.text_gray_dark));
        expenditure.setBackgroundResource(R.drawable.shape_white_solid_e7_stroke2);
        tiXian.setTextColor(getResources().getColor(R.color.text_gray_dark));
        tiXian.setBackgroundResource(R.drawable.shape_white_solid_e7_stroke2);
        accountRed.setTextColor(getResources().getColor(R.color.text_gray_dark));
        accountRed.setBackgroundResource(R.drawable.shape_white_solid_e7_stroke2);
        refund.setTextColor(getResources().getColor(R.color.text_gray_dark));
        refund.setBackgroundResource(R.drawable.shape_white_solid_e7_stroke2_right);

        textView.setTextColor(getResources().getColor(R.color.white));
        if (textView == all) {
            textView.setBackgroundResource(R.drawable.shape_white_solid_e7_corners25_left);
        } else if (textView == refund) {
            textView.setBackgroundResource(R.drawable.shape_e7_solid_stroke25_right);
        } else {
            textView.setBackgroundResource(R.drawable.shape_e7);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTiXianRefreshEvent(TiXianRefreshEvent event) {
        // Delivered on the main thread, so views can be touched here; only events with type "1"
        // reload the list.
        if(event.type.equals("1")){
            refresh(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate, so a destroyed activity receives no more events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_account_details);
        EventBus.getDefault().register(this);
    }
}
