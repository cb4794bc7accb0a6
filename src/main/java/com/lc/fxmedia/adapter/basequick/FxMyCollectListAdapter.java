/*
 * Renders saved messages, where each row's layout holds five sections: text, image, voice, sight
 * and article. Types 0 to 4 select those sections in that order. Each branch hides the other four
 * so a reused row switches cleanly, then fills the chosen section from content, duration and
 * create_time. A type outside 0–4 changes nothing, leaving whatever the reused holder last showed.
 */
package com.lc.fxmedia.adapter.basequick;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.FxCollectItem;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

/**
 * 收藏的消息列表
 */

public class FxMyCollectListAdapter extends BaseQuickAdapter<FxCollectItem, BaseViewHolder> {

    public FxMyCollectListAdapter(List<FxCollectItem> data) {
        super(R.layout.item_collect_message,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FxCollectItem item) {
        if (item.type == 0) {
            // In this library setGone(id, true) makes the view VISIBLE and false makes it GONE, so
            // true here means show.
            helper.setGone(R.id.ll_text_message, true)
                    .setGone(R.id.ll_image_message, false)
                    .setGone(R.id.ll_voice_message, false)
                    .setGone(R.id.ll_article, false)
                    .setGone(R.id.ll_sight_message, false);
            helper.setText(R.id.tv_content, item.content)
                    .setText(R.id.tv_time_text, item.create_time);
        } else if (item.type == 1) {
            helper.setGone(R.id.ll_text_message, false)
                    .setGone(R.id.ll_image_message, true)
                    .setGone(R.id.ll_voice_message, false)
                    .setGone(R.id.ll_article, false)
                    .setGone(R.id.ll_sight_message, false);
            helper.setText(R.id.tv_time_image, item.create_time);
            ImageView imageView = helper.getView(R.id.iv_content);
            // The image width is a third of the screen, and its height is scaled by the item's own
            // aspect ratio. On a 1080-pixel screen, an item 400 wide and 600 high gets 1080/3 =
            // 360, then 360*600/400 = 540. The multiplication runs before the division, which
            // keeps the integer result close.
            int imageHeight = ((ScreenUtils.getScreenWidth() / 3) * item.height) / item.width;
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 3, imageHeight));
            GlideLoader.getInstance().get(item.content, helper.<ImageView>getView(R.id.iv_content));
        } else if (item.type == 2) {
            helper.setGone(R.id.ll_text_message, false)
                    .setGone(R.id.ll_image_message, false)
                    .setGone(R.id.ll_article, false)
                    .setGone(R.id.ll_voice_message, true)
                    .setGone(R.id.ll_sight_message, false);
            // duration is shown with a seconds suffix appended to the number.
            helper.setText(R.id.tv_duration, item.duration + "秒")
                    .setText(R.id.tv_time_voice, item.create_time);
        } else if (item.type == 3) {
            helper.setGone(R.id.ll_text_message, false)
                    .setGone(R.id.ll_image_message, false)
                    .setGone(R.id.ll_voice_message, false)
                    .setGone(R.id.ll_article, false)
                    .setGone(R.id.ll_sight_message, true);
            GlideLoader.getInstance().get(item.content, helper.<ImageView>getView(R.id.iv_thumb));
            helper.setText(R.id.tv_time_sight, item.create_time);
        } else if (item.type == 4) {
            helper.setGone(R.id.ll_text_message, false)
                    .setGone(R.id.ll_image_message, false)
                    .setGone(R.id.ll_voice_message, false)
                    .setGone(R.id.ll_sight_message, false)
                    .setGone(R.id.ll_article, true);
            // The article branch passes content both to the image loader and to the title text,
            // and duration fills the name line.
            GlideLoader.getInstance().get(item.content, helper.<ImageView>getView(R.id.item_article_img));
            helper.setText(R.id.item_article_title_tv, item.content);
            helper.setText(R.id.item_article_name_tv, item.duration);
            helper.setText(R.id.item_article_time_tv, item.create_time);
        }
    }
}
