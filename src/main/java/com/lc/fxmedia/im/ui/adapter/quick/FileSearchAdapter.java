/*
 * Binds file messages from a search into rows showing each file's name and its size as formatted
 * by FileUtil.formatFileSize.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.utils.FileUtil;

import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

import java.util.List;

public class FileSearchAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    public FileSearchAdapter(List<Message> messageList) {
        super(R.layout.item_file_search, messageList);
    }

    @Override
    protected void convert(BaseViewHolder adapterHelper, Message item) {
        // The cast requires every message in the list to carry FileMessage content; any other
        // content type throws ClassCastException here.
        FileMessage fileMessage = (FileMessage) item.getContent();
        adapterHelper.setText(R.id.tv_file_name, fileMessage.getName());
        adapterHelper.setText(R.id.tv_file_size, FileUtil.formatFileSize(fileMessage.getSize()));
    }
}
