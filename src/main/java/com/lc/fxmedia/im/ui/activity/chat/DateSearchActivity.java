/*
 * Shows the current month as a list of day cells. On start it also asks the RongIM client for
 * private messages from the current member in the conversation named by the targetId extra.
 * feedData builds the day cells locally. The search result arrives in callback, which only writes
 * each message's encoded content to the log.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.entity.DateEntity;
import com.lc.fxmedia.im.ui.adapter.list.MonthDateAdapter;
import com.lc.fxmedia.im.utils.DateUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

public class DateSearchActivity extends BaseActivity {


    ListView lv ;
    private MonthDateAdapter monthDateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_date_search);
        ButterKnife.bind(this);

        this.setTitleName(getString(R.string.search_by_date));

        feedData();

        String targetId = getIntent().getStringExtra("targetId");
        // callback is a field initializer, so it is already set when onCreate passes it here; the
        // count of 100 and the timestamp 0L go straight to the SDK.
        RongIMClient.getInstance().searchMessagesByUser(Conversation.ConversationType.PRIVATE,targetId, BaseApplication.basePreferences.readMemberId(),100,0L,callback);

    }

    private void feedData() {

        List<DateEntity> datas = new ArrayList<>();

        int currentDay = DateUtil.getCurrentDayOfMonth();
        DateEntity entity = new DateEntity();
        entity.days = new ArrayList<>();
        entity.month = DateUtil.getCurrentMonth();

        // Placeholder days before the first weekday of the month
        int i = DateUtil.getFirstDayOfMonth();
        // If getFirstDayOfMonth returns i, the list gets i-1 placeholder cells with day "0". For i
        // of 3 and a current day of 5, the list is two placeholders then "1" to "5", seven cells
        // in all.
        for (int j = 0; j < i-1; j++) {

            DateEntity.Day day = new DateEntity().new Day();
            day.day = "0";
            day.isSelect = false;
            entity.days.add(day);
        }

        // Only days up to today are added, so the later days of the month get no cell.
        for (int j = 0; j < currentDay; j++) {

            DateEntity.Day day = new DateEntity().new Day();
            day.day = (j+1)+"";
            day.isSelect = false;
            entity.days.add(day);
        }
        // datas holds exactly one month, the current one.
        datas.add(entity);



        monthDateAdapter = new MonthDateAdapter(this,datas) {
            @Override
            public void setDate(String date) {

            }
        };
        lv.setAdapter(monthDateAdapter);
    }

    RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>> callback = new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
        //records 返回消息结果
        @Override
        public void onSuccess(List<io.rong.imlib.model.Message> records) {
            Log.e("Messages111","MonSuccess");


            for (int i = 0; i < records.size(); i++) {

                MessageContent messageContent = records.get(i).getContent();

                // encode turns the content into bytes, which are decoded here with the platform
                // default charset for logging only.
                Log.e("Messages111","MM = " + new String(messageContent.encode()));
            }
        }

        //e 搜索失败的错误码。
        @Override
        public void onError(RongIMClient.ErrorCode e) {
            Log.e("Messages111","onError = " + e.getMessage());
        }
    };

}
