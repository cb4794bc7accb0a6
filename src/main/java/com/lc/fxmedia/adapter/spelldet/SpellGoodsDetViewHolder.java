/*
 * Shows the merge goods' HTML description in a WebView that the holder builds itself and appends
 * to the row. The page reloads only when the HTML changes.
 */
package com.lc.fxmedia.adapter.spelldet;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lc.fxmedia.listener.SpellClickListener;
import com.lc.fxmedia.utils.BaseViewHolder;

/**
 * 商品详情: the merge goods' HTML description, in a WebView added to the row.
 */
public class SpellGoodsDetViewHolder extends BaseViewHolder<SpellDetItem> {

    private WebView webView;
    private String shown;

    public SpellGoodsDetViewHolder(View itemView) {
        super(itemView);
        // The row view must be a ViewGroup, or the cast below fails. The WebView fills the width
        // and wraps its height.
        webView = new WebView(itemView.getContext());
        ((ViewGroup) itemView).addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onBind(int position, SpellDetItem item, SpellClickListener spellClickListener) {
        String html = "";
        if (item != null && item.getGoodDetBean() != null && item.getGoodDetBean().getResult() != null
                && item.getGoodDetBean().getResult().getGoods_htmls() != null) {
            html = item.getGoodDetBean().getResult().getGoods_htmls();
        }
        // Comparing with the last loaded HTML skips reloads when the same row is rebound during
        // scrolling. shown starts null, so the first bind always loads.
        if (!html.equals(shown)) {
            shown = html;
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }
}
