/*
 * Binds image and sight messages as thumbnail cells with a checkbox. A checked flag for each
 * message is kept in a list that runs parallel to the data and is indexed by adapter position.
 * Outside code flips entries through getStatus and then notifies the changed item, and convert
 * reads the flag back.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.view.CheckView;

import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;

import java.util.ArrayList;
import java.util.List;

public class MediaSearchAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    /**
     * Holds one flag for each message passed to the constructor, and every flag starts as false.
     */
    private List<Boolean> status = new ArrayList<>();


    public MediaSearchAdapter(List<Message> data) {
        super(R.layout.item_search_media_message, data);
        for (Message message : data) {
            status.add(false);
        }
    }

    /**
     * Returns the list itself rather than a copy, so writes through it change what convert shows.
     */
    public List<Boolean> getStatus() {
        return status;
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        CheckView checkView = helper.getView(R.id.checkbox);
        checkView.setCheck(status.get(helper.getAdapterPosition()));
        // Image content hides the duration label. Sight content shows the raw getDuration value in
        // it. Any other content type changes neither the image nor the label.
        if (item.getContent() instanceof ImageMessage) {
            Glide.with(mContext)
                    .load(((ImageMessage) item.getContent()).getThumUri())
                    .into((ImageView) helper.getView(R.id.iv));
            helper.setGone(R.id.tv_duration, false);
        } else if (item.getContent() instanceof SightMessage) {
            Glide.with(mContext)
                    .load(((SightMessage) item.getContent()).getThumbUri())
                    .into((ImageView) helper.getView(R.id.iv));
            helper.setGone(R.id.tv_duration, true).setText(R.id.tv_duration, "" + ((SightMessage) item.getContent()).getDuration());
        }
    }
}
