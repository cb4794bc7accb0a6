/*
 * Shows saved items of several kinds in one layout that has a container for each kind, chosen by
 * item.type. Type 0 uses ll_text_message, 1 uses ll_image_message, 2 uses ll_voice_message and 3
 * uses ll_sight_message, while 4 and 5 both use ll_article. Each branch shows its own container
 * and hides the other four, which matters because holders are reused between kinds. A type outside
 * 0 to 5 leaves every container as the previous binding set it.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.FxCollectItem;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class MessageCollectAdapter extends BaseQuickAdapter<FxCollectItem, BaseViewHolder> {


    public MessageCollectAdapter(List<FxCollectItem> data) {
        super(R.layout.item_collect_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FxCollectItem item) {
        if (item.type == 0) {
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
            // The width is a third of the screen, and the height keeps the item's aspect ratio.
            // The integer steps run left to right: on a 1080px screen, an item 400 wide and 600
            // high gives 1080 / 3 = 360, then 360 * 600 / 400 = 540. item.width must be non-zero.
            int height = ScreenUtils.getScreenWidth() / 3 * item.height / item.width;
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 3, height));

            GlideLoader.getInstance().get(item.content, (ImageView) helper.getView(R.id.iv_content));
        } else if (item.type == 2) {
            helper.setGone(R.id.ll_text_message, false)
                    .setGone(R.id.ll_image_message, false)
                    .setGone(R.id.ll_article, false)
                    .setGone(R.id.ll_voice_message, true)
                    .setGone(R.id.ll_sight_message, false);
            // The duration number is followed by 秒.
            helper.setText(R.id.tv_duration, item.duration + "秒")
                    .setText(R.id.tv_time_voice, item.create_time);
        } else if (item.type == 3) {
            helper.setGone(R.id.ll_text_message, false)
                    .setGone(R.id.ll_image_message, false)
                    .setGone(R.id.ll_voice_message, false)
                    .setGone(R.id.ll_article, false)
                    .setGone(R.id.ll_sight_message, true);
            // Any "!watermark" marker in file_path is removed before loading, so the thumbnail
            // loads from the path without it. Paths without the marker load unchanged.
            if (item.file_path.contains("!watermark")) {
                GlideLoader.getInstance().get(item.file_path.replace("!watermark", ""), (ImageView) helper.getView(R.id.iv_thumb));
            } else {
                GlideLoader.getInstance().get(item.file_path, (ImageView) helper.getView(R.id.iv_thumb));
            }
            helper.setText(R.id.tv_time_sight, item.create_time);
        }else if(item.type == 4){
            // Type 4 shows the full article card, including the subscription name and time rows.
            helper.setGone(R.id.ll_text_message, false)
                    .setGone(R.id.ll_image_message, false)
                    .setGone(R.id.ll_voice_message, false)
                    .setGone(R.id.ll_sight_message, false)
                    .setGone(R.id.ll_article,true)
                    .setGone(R.id.item_article_name_tv, true)
                    .setGone(R.id.item_article_time_tv, true);

            GlideLoader.getInstance().get(item.file, (ImageView) helper.getView(R.id.item_article_img));
            helper.setText(R.id.item_article_title_tv, item.title);
            helper.setText(R.id.item_article_name_tv, item.subscription_name);
            helper.setText(R.id.item_article_time_tv, item.create_time);
        }else if(item.type == 5){
            // Type 5 uses the same card but hides the name and time rows, and sets only the image
            // and title.
            helper.setGone(R.id.ll_text_message, false)
                    .setGone(R.id.ll_image_message, false)
                    .setGone(R.id.ll_voice_message, false)
                    .setGone(R.id.ll_sight_message, false)
                    .setGone(R.id.ll_article, true)
                    .setGone(R.id.item_article_name_tv,false)
                    .setGone(R.id.item_article_time_tv,false);

            GlideLoader.getInstance().get(item.file, (ImageView) helper.getView(R.id.item_article_img));
            helper.setText(R.id.item_article_title_tv, item.title);
        }

    }
}
