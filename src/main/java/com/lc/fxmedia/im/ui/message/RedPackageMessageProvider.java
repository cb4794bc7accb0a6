/*
 * Renders red-packet messages in the chat list and opens their detail page on tap. bindView picks
 * a right or left bubble from the message direction, and an opened or unopened style from the
 * content's state string. When the state is neither empty nor "1", it asks the server through
 * RedPackageDetailPost and writes "1" or "0" back into the content. List views are recycled, so
 * the holder remembers which content it is showing, and the async callback redraws only if that
 * content is still bound.
 */
package com.lc.fxmedia.im.ui.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.RedPackageDetailPost;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.RedPackageDetailBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = RedPackageMessage.class, showReadState = true)
public class RedPackageMessageProvider extends IContainerItemProvider.MessageProvider<RedPackageMessage> {

    /**
     * Built once per view in newView and stored as the view's tag; bindView reads it back.
     */
    private static class ViewHolder {
        public TextView remark_text, state_text;
        public RelativeLayout red_bg;
        /**
         * The content most recently bound to this view; the server callback compares against it to
         * detect recycling.
         */
        public RedPackageMessage bound;
    }

    @Override
    public void bindView(View v, int position, RedPackageMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.bound = content;
        holder.remark_text.setText(content.getRemark());
        // A null or empty state is drawn as unopened without asking the server.
        if (content.getState() == null || content.getState().equals("")) {
            // Direction value 1 draws the right-hand bubble and 2 the left; any other value keeps
            // the background left by an earlier bind.
            if (message.getMessageDirection().getValue() == 1) {
                holder.red_bg.setBackgroundResource(R.mipmap.red_right);
                holder.state_text.setVisibility(View.INVISIBLE);
            } else if (message.getMessageDirection().getValue() == 2) {
                holder.red_bg.setBackgroundResource(R.mipmap.red_left);
                holder.state_text.setVisibility(View.INVISIBLE);
            }
        } else {
            // "1" is drawn as taken: the "yes" bubble with the state text visible.
            if (content.getState().equals("1")) {
                if (message.getMessageDirection().getValue() == 1) {
                    holder.red_bg.setBackgroundResource(R.mipmap.red_right_yes);
                    holder.state_text.setVisibility(View.VISIBLE);
                } else if (message.getMessageDirection().getValue() == 2) {
                    holder.red_bg.setBackgroundResource(R.mipmap.red_left_yes);
                    holder.state_text.setVisibility(View.VISIBLE);
                }
            } else {
                // State not known locally yet: ask the server whether the packet was taken
                new RedPackageDetailPost(content.getChat_red_envelopes_id(), new AsyCallBack<RedPackageDetailBean>() {
                    @Override
                    public void onSuccess(String toast, int type, RedPackageDetailBean o) throws Exception {
                        super.onSuccess(toast, type, o);
                        // Status 1 stores "1"; any other status stores "0". Because "0" is neither
                        // empty nor "1", later binds ask again. For example, "0" leads to a
                        // request; if that returns status 1 the state becomes "1", and the next
                        // bind draws the taken style with no request.
                        if (o.result.status == 1) {
                            // The state is stored before the recycle check, so this message draws
                            // correctly on its next bind even if the view has moved on.
                            content.setState("1");
                            // The view was rebound to another message while the request ran;
                            // drawing now would paint the wrong row.
                            if (holder.bound != content) {
                                return;
                            }
                            if (message.getMessageDirection().getValue() == 1) {
                                holder.red_bg.setBackgroundResource(R.mipmap.red_right_yes);
                                holder.state_text.setVisibility(View.VISIBLE);
                            } else if (message.getMessageDirection().getValue() == 2) {
                                holder.red_bg.setBackgroundResource(R.mipmap.red_left_yes);
                                holder.state_text.setVisibility(View.VISIBLE);
                            }
                        } else {
                            content.setState("0");
                            if (holder.bound != content) {
                                return;
                            }
                            if (message.getMessageDirection().getValue() == 1) {
                                holder.red_bg.setBackgroundResource(R.mipmap.red_right);
                                holder.state_text.setVisibility(View.INVISIBLE);
                            } else if (message.getMessageDirection().getValue() == 2) {
                                holder.red_bg.setBackgroundResource(R.mipmap.red_left);
                                holder.state_text.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        // On failure the view keeps whatever background it already had.
                        super.onFail(toast, type);

                    }
                }).execute(false);
            }
        }
    }

    @Override
    public Spannable getContentSummary(RedPackageMessage data) {
        // Text shown for this message in the conversation list summary.
        return new SpannableString("[红包]");
    }

    @Override
    public void onItemClick(View view, int position, RedPackageMessage content, UIMessage message) {
        // The direction value is passed along so the detail page can tell sent packets from
        // received ones.
        IMController.goRedPackageDetail(view.getContext(), content.getChat_red_envelopes_id(), message.getMessageDirection().getValue());
    }

    @Override
    public void onItemLongClick(View view, int position, RedPackageMessage content, UIMessage message) {
        super.onItemLongClick(view, position, content, message);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_redpkg_message, null);
        // The inflated view is passed through ScaleScreenHelperFactory, and the view it returns is
        // the one used and tagged.
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        ViewHolder holder = new ViewHolder();

        holder.remark_text = (TextView) view.findViewById(R.id.remark_text);
        holder.red_bg = (RelativeLayout) view.findViewById(R.id.red_bg);
        holder.state_text = (TextView) view.findViewById(R.id.state_text);

        // bindView casts this tag back to ViewHolder, so each view given to bindView must come
        // from here.
        view.setTag(holder);
        return view;
    }
}
