/*
 * Shows a push-settings help screen with one row per phone maker, plus a link to the system
 * Settings. Each row opens WebActivity on a help article whose id is appended to a base url.
 * initView looks up every row and registers the activity as their shared click listener. onClick
 * then picks the title and article id by the clicked view's id.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;

public class TipsActivity extends BaseActivity implements View.OnClickListener{
    protected LinearLayout vivo, oppo, huawei, xiaomi, meizu, samsung, other;
    /**
     * Base address ending in the article id parameter; onClick appends an id for each row.
     */
    private String url = "http://m.app.example/v2.0/html/article_view?article_id=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
        initView();
        setTitleName("推送设置");
    }

    @Override
    public void onClick(View view) {
        // Rows are matched by view id, and an id with no branch does nothing; the first row, for
        // example, opens the base url plus 155.
        if (view.getId() == R.id.vivo) {
            WebActivity.startActivitys(TipsActivity.this, "vivo手机通知提醒设置", url+ "155");
        }
        else if (view.getId() == R.id.oppo) {
            WebActivity.startActivitys(TipsActivity.this, "oppo手机通知提醒设置",url+ "154");
        }
        else if (view.getId() == R.id.huawei) {
            WebActivity.startActivitys(TipsActivity.this, "华为手机通知提醒设置",url+ "153");
        }
        else if (view.getId() == R.id.xiaomi) {
            WebActivity.startActivitys(TipsActivity.this, "小米手机通知提醒设置",url+ "152");
        }
        else if (view.getId() == R.id.meizu) {
            WebActivity.startActivitys(TipsActivity.this, "魅族手机通知提醒设置",url+ "151");
        }
        else if (view.getId() == R.id.samsung) {
            WebActivity.startActivitys(TipsActivity.this, "三星手机通知提醒设置",url+ "151");
        }
        else if (view.getId() == R.id.other) {
            WebActivity.startActivitys(TipsActivity.this, "其他手机通知提醒设置",url+ "151");
        }
    }
    private void initView(){
        vivo = (LinearLayout) findViewById(R.id.vivo);
        vivo.setOnClickListener(this);

        oppo = (LinearLayout) findViewById(R.id.oppo);
        oppo.setOnClickListener(this);

        huawei = (LinearLayout) findViewById(R.id.huawei);
        huawei.setOnClickListener(this);

        xiaomi = (LinearLayout) findViewById(R.id.xiaomi);
        xiaomi.setOnClickListener(this);

        meizu = (LinearLayout) findViewById(R.id.meizu);
        meizu.setOnClickListener(this);

        samsung = (LinearLayout) findViewById(R.id.samsung);
        samsung.setOnClickListener(this);

        other = (LinearLayout) findViewById(R.id.other);
        other.setOnClickListener(this);
        // The settings link gets its own listener and opens the general system Settings screen
        // through Settings.ACTION_SETTINGS, not a page for this app.
        TextView tvToSetting = (TextView) findViewById(R.id.tv_to_setting);
        tvToSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });
    }
}
