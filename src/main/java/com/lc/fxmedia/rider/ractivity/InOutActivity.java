/*
 * Shows a rider's income and expenditure. On creation it highlights the day tab and requests this
 * rider's records with type "0" and an empty time. On success it fills parallel price and day
 * lists, builds the horizontal day list from the income days, and plots both price lists as two
 * filled line series. Tapping a day shows that index's income and expenditure. The day and month
 * tabs only change their highlight and send no new request.
 */
package com.lc.fxmedia.rider.ractivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.radapter.InOutAdapter;
import com.lc.fxmedia.rider.rbase.EAdapter;
import com.lc.fxmedia.rider.rbase.MyBaseActivity;
import com.lc.fxmedia.rider.rbean.RecordBean;
import com.lc.fxmedia.rider.rconn.RecordPost;
import com.zcx.helper.http.AsyCallBack;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 收支统计
 */
public class InOutActivity extends MyBaseActivity implements View.OnClickListener {

    protected LinearLayout dayClick;
    protected LinearLayout monthClick;
    protected LineChart mLineChart;
    protected RecyclerView daysList;
    protected TextView inPrice;
    protected TextView outPrice;
    InOutAdapter inOutAdapter;
    /**
     * daysIncome and incomelist are filled in the same loop, so index i in both refers to one
     * income record. daysout and expenditurelist are paired the same way.
     */
    List<String> daysIncome = new ArrayList<>();
    List<String> daysout = new ArrayList<>();

    List<String> incomelist = new ArrayList<>();
    List<String> expenditurelist = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_rider_in_out);
        setTitleName("收支统计");
        initView();
        // Calling onClick with dayClick applies the day tab's selected look at start, because
        // onClick switches on the view id.
        onClick(dayClick);
        recordPost.rider_id = BaseApplication.riderPreferences.getRider_id();
        recordPost.type = "0";
        recordPost.time = "";
        recordPost.execute(this);
    }

    RecordPost recordPost = new RecordPost(new AsyCallBack<RecordBean>() {
        @Override
        public void onSuccess(String toast, int type, RecordBean recordBean) throws Exception {
            super.onSuccess(toast, type, recordBean);

            // Each record's price and day are appended together, which keeps the paired lists the
            // same length.
            for (int i = 0; i < recordBean.result.income.size(); i++) {
                incomelist.add(recordBean.result.income.get(i).price);
                daysIncome.add(recordBean.result.income.get(i).day);
            }
            for (int i = 0; i < recordBean.result.expenditure.size(); i++) {
                expenditurelist.add(recordBean.result.expenditure.get(i).price);
                daysout.add(recordBean.result.expenditure.get(i).day);
            }

            // The adapter is built from daysIncome, so a clicked position is always a valid index
            // into incomelist.
            inOutAdapter = new InOutAdapter(activity, daysIncome);
            inOutAdapter.setOnItemClickedListener(new EAdapter.OnItemClickedListener() {
                @Override
                public void onItemClicked(int position) {
                    inPrice.setText("+" + incomelist.get(position));
                    // The same position is used for expenditurelist; where it holds no entry
                    // there, the day shows no expenditure.
                    outPrice.setText("-" + (position < expenditurelist.size() ? expenditurelist.get(position) : "0.00"));
                }
            });
            daysList.setAdapter(inOutAdapter);
            setData(incomelist, expenditurelist);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });


    /**
     * Both series use the list index as x and the parsed price as y. Styling and axis limits are
     * set before the data is attached and the chart is invalidated.
     */
    private void setData(List<String> incomes, List<String> outs) {
        mLineChart.setDrawBorders(false);  //是否在折线图上添加边框
        mLineChart.setDragEnabled(false);// 是否可以拖动
        mLineChart.setScaleEnabled(false);// 是否可以缩放

        List<Entry> yVals1 = new ArrayList<>();//一系列的点.
        // If any price fails Float.valueOf, the loop stops at that entry and the error is
        // swallowed. Points parsed before it stay and the rest are dropped: ["10.5","abc","3"]
        // plots only (0, 10.5).
        try {
            for (int i = 0; i < incomes.size(); i++) {
                // Multiplying by 100 and dividing by 100 leaves the float value as parsed. For
                // example, "12.34" at index 0 becomes the point (0, 12.34).
                yVals1.add(new Entry(i, Float.valueOf(incomes.get(i)) * 100 / 100));// y轴,纵轴
            }
        } catch (Exception e) {

        }


        LineDataSet set1 = new LineDataSet(yVals1, "Label");
        // Point labels are always shown with two decimals: 5 shows as "5.00" and 3.456 shows as
        // "3.46".
        set1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                DecimalFormat df = new DecimalFormat("0.00");
                return df.format(value);
            }
        });
        set1.setColor(getResources().getColor(R.color.main_color));  //线条颜色
        set1.setCircleColor(getResources().getColor(R.color.main_color));//圆点颜色
        set1.setLineWidth(1f);

        set1.setValueTextColor(getResources().getColor(R.color.main_color));//字颜色
        set1.setValueTextSize(10f);//字体大小
        set1.setMode(LineDataSet.Mode.LINEAR);//折线
        set1.setDrawFilled(true);//填充线下区域
        set1.setFillColor(getResources().getColor(R.color.main_color));

        //支出
        List<Entry> yVals2 = new ArrayList<>();//一系列的点
        try {
            for (int i = 0; i < outs.size(); i++) {
                yVals2.add(new Entry(i, Float.valueOf(outs.get(i)) * 100 / 100));// y轴,纵轴
            }
        } catch (Exception e) {

        }

        LineDataSet set2 = new LineDataSet(yVals2, "Label");
        set2.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                DecimalFormat df = new DecimalFormat("0.00");
                return df.format(value);
            }
        });
        set2.setColor(getResources().getColor(R.color.out_green));  //线条颜色
        set2.setCircleColor(getResources().getColor(R.color.out_green));//圆点颜色
        set2.setLineWidth(1f);

        set2.setValueTextColor(getResources().getColor(R.color.out_green));//字颜色
        set2.setValueTextSize(10f);//字体大小
        set2.setMode(LineDataSet.Mode.LINEAR);//折线
        set2.setDrawFilled(true);//填充线下区域
        set2.setFillColor(getResources().getColor(R.color.out_green));

        // The right axis is hidden. The left axis is fixed from 0 to 200 with exactly 6 forced
        // labels, so ticks fall at 0, 40, 80, 120, 160 and 200.
        YAxis mAxis = mLineChart.getAxisRight();
        mAxis.setEnabled(false);
        YAxis leftYAxis = mLineChart.getAxisLeft();
        leftYAxis.setAxisLineColor(getResources().getColor(R.color.text_gray));
        leftYAxis.setAxisMaximum(200);  //最大范围
        leftYAxis.setAxisMinimum(0f);  //最小范围
        leftYAxis.setDrawGridLines(true); //设置y轴上的每条线是否显示
        leftYAxis.setGranularityEnabled(true);
        leftYAxis.setEnabled(true);
        leftYAxis.setLabelCount(6, true);    // 标签数量

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setTextColor(getResources().getColor(R.color.white));//color
        xAxis.setTextSize(10f);//size
        // The x range is fixed at 0 to 6 with 7 forced labels, one per index. Seven points fill
        // the chart, and points at index 7 or higher lie outside the shown range.
        xAxis.setAxisMaximum(6f);
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawGridLines(true);
        xAxis.setGranularityEnabled(true);
        xAxis.setAvoidFirstLastClipping(true);//图表将避免第一个和最后一个标签条目被减掉在图表或屏幕的边缘
        xAxis.setAxisLineColor(getResources().getColor(R.color.text_gray));
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setEnabled(true);
        xAxis.setLabelCount(7, true);    // 标签数量

        Description description = new Description();
        description.setEnabled(false);
        mLineChart.setDescription(description);
        mLineChart.getLegend().setEnabled(false);

        // Income is the first dataset and expenditure the second, each keeping its own colour and
        // fill.
        LineData data = new LineData(set1,set2);
        mLineChart.setData(data);
        mLineChart.invalidate();

        //毫秒为单位
        mLineChart.animateX(2000); //立即执行的动画,x轴
        mLineChart.animateY(2000);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.day_click:
                setItem(dayClick, R.color.main_color, View.VISIBLE);
                setItem(monthClick, R.color.s33, View.INVISIBLE);
                break;
            case R.id.month_click:
                setItem(monthClick, R.color.main_color, View.VISIBLE);
                setItem(dayClick, R.color.s33, View.INVISIBLE);
                break;
        }
    }

    /**
     * 返回上一级页面
     *
     * @param v
     */
    public void onBack(View v) {
        finish();
    }

    private void initView() {
        dayClick = findViewById(R.id.day_click);
        dayClick.setOnClickListener(this);
        monthClick = findViewById(R.id.month_click);
        monthClick.setOnClickListener(this);
        mLineChart = findViewById(R.id.profit_chart);
        daysList = findViewById(R.id.days_list);

        daysList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        inPrice = findViewById(R.id.in_price);
        outPrice = findViewById(R.id.out_price);

    }

    /**
     * Expects the layout's first child to be a TextView and its second to be the indicator.
     * `color` is a resource id that is resolved here.
     */
    public void setItem(LinearLayout ll, int color, int vis) {
        ((TextView) (ll.getChildAt(0))).setTextColor(getResources().getColor(color));
        ll.getChildAt(1).setVisibility(vis);
    }

}
