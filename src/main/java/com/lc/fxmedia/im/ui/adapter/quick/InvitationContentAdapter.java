/*
 * Lets the user edit a list of text entries. Each row's EditText shows one entity's content and
 * writes every change back into it, and a delete view removes that entity. The watcher is kept in
 * each EditText's tag so the next bind can remove it before attaching a new one.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.InvitationContentEntity;

import java.util.List;

/**
 * The text lines of an invitation card being written: each line is edited in place (into its
 * entity's content) and can be deleted.
 */
public class InvitationContentAdapter extends BaseQuickAdapter<InvitationContentEntity, BaseViewHolder> {

    public InvitationContentAdapter(List<InvitationContentEntity> data) {
        super(R.layout.row_invitation_content, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final InvitationContentEntity item) {
        EditText editText = helper.getView(R.id.row_invitation_content_text);
        // Holders are reused, so the watcher from the previous bind must come off first; otherwise
        // the setText below would write this item's text into the previous item.
        Object old = editText.getTag();
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        // Setting the text before adding the new watcher keeps this bind from firing it.
        editText.setText(item.content);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, so the entity always holds the current text.
                item.content = s.toString();
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
        helper.getView(R.id.row_invitation_content_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up at tap time because earlier removals shift positions;
                // -1 means the item is already gone, and nothing happens.
                int position = getData().indexOf(item);
                if (position >= 0) {
                    remove(position);
                }
            }
        });
    }
}
