/*
 * Shows a category list fetched from the server and keeps a callback supplied by the caller in a
 * static field. StartActivity stores the callback before launching the activity, and onDestroy
 * clears it. The list request runs once in onCreate, and its result is wrapped in
 * ProjectMemberView and handed to setList.
 */
package com.lc.fxmedia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ShopTyleListGet;
import com.lc.fxmedia.deleadapter.ProjectMemberView;
import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.lc.fxmedia.recycler.item.ClassilyTabItem;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zcx.helper.http.AsyCallBack;

public class MainProjectActivity extends BaseActivity {
    TextView mTitleName;
    /**
     * Static, so every instance shares it and the last StartActivity call wins. It stays set only
     * until an instance is destroyed.
     */
    public static CompanyCallBack companyCallBack;
    MyRecyclerview recyclerview;
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_project);
        ButterKnife.bind(this);
        setTitleName("入驻类别");
        initRecyclerview(recyclerview);
        // Both gestures are off, so the single request in onCreate is the only load.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        shopTyleListGet.execute();
    }

    private ShopTyleListGet shopTyleListGet = new ShopTyleListGet(new AsyCallBack<ClassilyTabItem>() {
        @Override
        public void onSuccess(String toast, int type, ClassilyTabItem classilyTabItem) throws Exception {
            setList(new ProjectMemberView(context, classilyTabItem));

        }

        // Stops both indicators when the request ends.
        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    public static void StartActivity(Context context, CompanyCallBack companycallback) {
        companyCallBack = companycallback;
        context.startActivity(new Intent(context, MainProjectActivity.class));
    }


    public interface CompanyCallBack {
        void onAddress(ClassilyItem item);
    }

    @Override
    protected void onDestroy() {
        companyCallBack = null;
        super.onDestroy();
    }
}
