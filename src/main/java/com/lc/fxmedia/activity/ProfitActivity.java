/*
 * Shows an earnings summary with a line chart of recent daily values. onAsyLayoutInit binds the
 * views, copies the id extra into distributionHomePost and sends it; the success callback fills
 * the amount labels and passes the returned string list to setData, which builds and animates the
 * chart. Taps on the withdrawal entry and the six summary blocks open detail screens carrying the
 * same id, another button opens MyCashBackActivity, and the right title image opens an explanation
 * web page.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.DistributionHomePost;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 收益
 */

public class ProfitActivity extends BaseActivity {


    @BindView(R.id.title_back_img)
    ImageView backImg;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.profit_now)
    TextView mProfitNow;
    @BindView(R.id.profit_balance)
    TextView mProfitBalance;
    @BindView(R.id.profit_tx)
    TextView mProfitTx;
    @BindView(R.id.profit_ljsy)
    LinearLayout mProfitLjsy;
    @BindView(R.id.profit_ljsy_yjs)
    LinearLayout mProfitLjsyYjs;
    @BindView(R.id.profit_ljsy_wjs)
    LinearLayout mProfitLjsyWjs;
    @BindView(R.id.profit_jrsy)
    LinearLayout mProfitJrsy;
    @BindView(R.id.profit_jrsy_yjs)
    LinearLayout mProfitJrsyYjs;
    @BindView(R.id.profit_jrsy_wjs)
    LinearLayout mProfitJrsyWjs;
    @BindView(R.id.profit_chart)
    LineChart mLineChart;
    private DistributionHomePost.Info currentInfo;
    /**
     * On code 0 the second child of each summary block is cast to TextView and given a ¥ amount,
     * so those layouts must keep a TextView at index 1; the balance line is shown only when the
     * global switch is_balance equals "1". Any other code just toasts the server message.
     */
    private DistributionHomePost distributionHomePost = new DistributionHomePost(new AsyCallBack<DistributionHomePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, DistributionHomePost.Info info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                mProfitNow.setText(info.close_pro);
                if (BaseApplication.swichInfo.is_balance.equals("1")) {
                    mProfitBalance.setVisibility(View.VISIBLE);
                    mProfitBalance.setText("账户余额: ¥" + info.usable_money);
                } else {
                    mProfitBalance.setVisibility(View.GONE);
                }
                ((TextView) mProfitLjsyYjs.getChildAt(1)).setText("¥" + info.total_close_brokerage);
                ((TextView) mProfitLjsyWjs.getChildAt(1)).setText("¥" + info.wait_pro);
                ((TextView) mProfitJrsyYjs.getChildAt(1)).setText("¥" + info.today_close_pro);
                ((TextView) mProfitJrsyWjs.getChildAt(1)).setText("¥" + info.today_wait_pro);
                // Rebuilds the chart from info.list each time a successful response arrives.
                setData(info.list);
            } else {
                ToastUtils.showShort(info.message);
            }

        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_profit);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        backImg.setImageResource(R.mipmap.white_back);
        setRightImage(R.mipmap.sy_sm);
        setTitleName(context.getResources().getString(R.string.sy), R.color.white);
        // The id from the starting intent is kept in the request object and reused as the id extra
        // for the detail screens opened in onClick.
        distributionHomePost.distribution_id=getIntent().getStringExtra("id");
        distributionHomePost.execute();
    }


    @Override
    public void onRightItemClick(View view) {
        super.onRightItemClick(view);
        // Opens the earnings explanation page in WebActivity, titled with the R.string.sy_info
        // text.
        WebActivity.startActivitys(context, getResources().getString(R.string.sy_info), "https://m.sample-app.example/v2.0/distribution_my/explain");
    }

    /**
     * Configures a fixed chart with no dragging or zooming and plots each string in profits at x
     * equal to its index.
     */
    private void setData(List<String> profits) {
        mLineChart.setDrawBorders(false);
        mLineChart.setDragEnabled(false);
        mLineChart.setScaleEnabled(false);
        List<Entry> values = new ArrayList<>();
        // Parsing runs inside one try, so the first entry that is not a number, or a null list,
        // ends the loop and only the points parsed before it are drawn; for example
        // ["1.5","x","2"] plots just 1.5 at x 0.
        try {
            for (int i = 0; i < profits.size(); i++) {
                values.add(new Entry(i, Float.valueOf(profits.get(i)) * 100 / 100));
            }
        } catch (Exception e) {
        }

        LineDataSet set = new LineDataSet(values, "Label");
        // Point labels use two decimals: 12.5 prints as 12.50.
        set.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> new DecimalFormat("0.00").format(value));


        set.setColor(getResources().getColor(R.color.main_color));
        set.setCircleColor(getResources().getColor(R.color.main_color));
        set.setLineWidth(1f);
        set.setValueTextColor(getResources().getColor(R.color.main_color));
        set.setValueTextSize(10f);
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setDrawFilled(true);
        set.setFillColor(getResources().getColor(R.color.main_color));
        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);

        // The left axis is hidden but still sets the range: its minimum of 0 keeps the y scale
        // starting at zero rather than at the smallest value.
        YAxis lefty = mLineChart.getAxisLeft();
        lefty.setEnabled(false);
        lefty.setLabelCount(50, false);
        lefty.setAxisMinimum(0f);

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.line_chart_gradient);
        set.setFillDrawable(drawable);
        drawable.setAlpha(30); //透明度 0 - 255

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#8f8c8c"));
        xAxis.setTextSize(10f);
        xAxis.setAxisMinimum(0f); //设置X轴最小值
        xAxis.setAvoidFirstLastClipping(true); //避免第一个和最后一个标签被裁剪
        xAxis.setDrawAxisLine(false); //是否绘制坐标轴的线
        xAxis.setDrawGridLines(false); //是否绘制格网线
        xAxis.setDrawLabels(true); //是否从X轴发出的标签
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //设置X轴的位置
        xAxis.setGranularity(1f); //设置x轴值之间间隔粒度
        xAxis.setGranularityEnabled(false); //设置是否可放大后使x轴重复值
        // Labels count back from today with a fixed offset of seven points: x value v shows the
        // date 6 - v days ago in MM-dd form, so 0 is six days ago and 6 is today, whatever the
        // list length.
        xAxis.setValueFormatter((value, axis) -> {
            int day = 7;
            day = day - 1 - (int) value;
            return DateFormat.format("MM-dd", System.currentTimeMillis() - day * 24 * 60 * 60 * 1000L).toString();
        });
        Description description = new Description();
        description.setEnabled(false);
        mLineChart.setDescription(description);

        mLineChart.getLegend().setEnabled(false);
        LineData data = new LineData(set);
        // The chart is given its data, redrawn, then animated on both axes over 2000 ms each.
        mLineChart.setData(data);
        mLineChart.invalidate();
        mLineChart.animateX(2000);
        mLineChart.animateY(2000);
    }

    /**
     * Extras for ProfitRecoverdActivity: the ljsy group sends status "0" and the jrsy group "1";
     * each group's outer block and its yjs block send order "2", its wjs block order "1", so the
     * outer and yjs blocks open the same view.
     */
    @OnClick({R.id.profit_tx, R.id.profit_ljsy, R.id.profit_ljsy_yjs, R.id.profit_ljsy_wjs, R.id.profit_jrsy, R.id.profit_jrsy_yjs, R.id.profit_jrsy_wjs,R.id.profit_tc_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profit_tx:
                // The withdrawal screen gets the same distribution id as the detail screens.
                startActivity(new Intent(this, CashDrawalActivity.class).putExtra("id",distributionHomePost.distribution_id));
                break;
            case R.id.profit_tc_btn:
                // profit_tc_btn has no bound field; it only opens MyCashBackActivity, without
                // extras.
                startActivity(new Intent(this, MyCashBackActivity.class));
                break;
            case R.id.profit_ljsy:
                startActivity(new Intent(this, ProfitRecoverdActivity.class).putExtra("status", "0").putExtra("order", "2").putExtra("id",distributionHomePost.distribution_id));
                break;
            case R.id.profit_ljsy_yjs:
                startActivity(new Intent(this, ProfitRecoverdActivity.class).putExtra("status", "0").putExtra("order", "2").putExtra("id",distributionHomePost.distribution_id));
                break;
            case R.id.profit_ljsy_wjs:
                startActivity(new Intent(this, ProfitRecoverdActivity.class).putExtra("status", "0").putExtra("order", "1").putExtra("id",distributionHomePost.distribution_id));
                break;
            case R.id.profit_jrsy:
                startActivity(new Intent(this, ProfitRecoverdActivity.class).putExtra("status", "1").putExtra("order", "2").putExtra("id",distributionHomePost.distribution_id));
                break;
            case R.id.profit_jrsy_yjs:
                startActivity(new Intent(this, ProfitRecoverdActivity.class).putExtra("status", "1").putExtra("order", "2").putExtra("id",distributionHomePost.distribution_id));
                break;
            case R.id.profit_jrsy_wjs:
                startActivity(new Intent(this, ProfitRecoverdActivity.class).putExtra("status", "1").putExtra("order", "1").putExtra("id",distributionHomePost.distribution_id));
                break;
        }
    }
}
