/*
 * Binds one InvitationRuleItem to row_web_rule: a fixed title, and a WebView that shows the page
 * at item.url.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.InvitationRuleItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;
import com.zcx.helper.bound.BoundView;

/**
 * 邀请规则: the invitation rules, the page at the item's url.
 */
public class InvitationRuleView extends ViewHolder<InvitationRuleItem> {
    @BoundView(R.id.row_web_rule_title)
    TextView title;
    @BoundView(R.id.row_web_rule_web)
    WebView webView;

    public InvitationRuleView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public void load(int position, InvitationRuleItem item) {
        title.setText("邀请规则");
        // The WebView's tag remembers the last url loaded, so a rebind with the same url does not
        // reload the page. For example, binding "a" twice loads once, and a later "b" loads b. A
        // null url leaves the previous page in place.
        if (item.url != null && !item.url.equals(webView.getTag())) {
            webView.setTag(item.url);
            webView.loadUrl(item.url);
        }
    }

    @Override
    public int resourceId() {
        return R.layout.row_web_rule;
    }
}
