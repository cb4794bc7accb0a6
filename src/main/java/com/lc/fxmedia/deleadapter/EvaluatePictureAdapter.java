/*
 * Draws the attachment slots of one product evaluation from orderGoodItem.evaluatePhone, one cell
 * per list entry up to six. Slot 0 is always the video slot: tapping it requests camera and
 * storage permission, opens RecordVideoActivity and stores the returned URL and first frame on the
 * entry. Later slots show either an add-picture pane, which launches the multi-image selector for
 * a result with request code evaluatState, or a chosen image with a delete button. The list is the
 * shared state: the selector's result goes to the activity, while this adapter removes entries and
 * may append an empty one.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.RecordVideoActivity;
import com.lc.fxmedia.recycler.item.ButtonVideoItem;
import com.lc.fxmedia.recycler.item.MyOrderGoodItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class EvaluatePictureAdapter extends DelegateAdapter.Adapter<EvaluatePictureAdapter.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Its evaluatePhone list must hold at least getItemCount entries, and entry 0 is always drawn
     * as the video slot.
     */
    public MyOrderGoodItem orderGoodItem;


    public EvaluatePictureAdapter(Activity activity, MyOrderGoodItem orderGoodItem) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.orderGoodItem = orderGoodItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.evaluate_evaluate, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Position indexes the list directly, so the entry at position 0 is treated as the video
        // entry whatever it contains.
        final ButtonVideoItem item = orderGoodItem.evaluatePhone.get(position);
        // Slot 0 shows only the video pane and hides both picture panes.
        if (position == 0) {
            holder.viewGroup.setVisibility(View.VISIBLE);
            holder.nophone.setVisibility(View.GONE);
            holder.yesphone.setVisibility(View.GONE);
            // With no first frame yet, the tinted ss overlay and the add-video icon are shown.
            // Otherwise the recorded frame replaces the icon.
            if (item.thumb == null) {
                ChangeUtils.setImageColor(holder.ss);
                holder.ss.setVisibility(View.VISIBLE);
                holder.phone.setImageResource(R.mipmap.wd_pj_tjsp);
            } else {
                holder.ss.setVisibility(View.GONE);
                holder.phone.setImageBitmap(item.thumb);
            }
            // The recorder is opened only after the permission callback reports the permissions
            // granted. A denial shows a toast instead.
            holder.viewGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PermissionUtils.permission(PermissionConstants.CAMERA, PermissionConstants.STORAGE).callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            RecordVideoActivity.startActivity(activity, new RecordVideoActivity.VideoUrl() {
                                @Override
                                public void urr(String url, Bitmap firstFrame) {
                                    // The callback writes onto the captured entry object, not by
                                    // index, then redraws all slots.
                                    item.thumb = firstFrame;
                                    item.urr = url;
                                    notifyDataSetChanged();
                                }
                            });
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("请允许权限");
                        }
                    }).request();
                }
            });
        } else {
            holder.viewGroup.setVisibility(View.GONE);
            // An entry with an empty path is an empty add slot.
            if (TextUtils.isEmpty(item.path)) {
                holder.nophone.setVisibility(View.VISIBLE);
                holder.yesphone.setVisibility(View.GONE);
                // Holders are recycled between positions, so the video-pane overlay and icon state
                // left from slot 0 are reset here.
                holder.ss.setVisibility(View.GONE);
                holder.phone.setImageResource(R.mipmap.wd_pj_tjtp);
                holder.nophone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PermissionUtils.permission(PermissionConstants.CAMERA, PermissionConstants.STORAGE).callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                Intent i = new Intent(activity, MultiImageSelectorActivity.class);
                                i.putExtra("show_camera", true);
                                // The selector allows 7 minus the current list size. For example,
                                // a list of 3 entries (video, one picture, one empty slot) allows
                                // 4 more.
                                i.putExtra("max_select_count", 7 - orderGoodItem.evaluatePhone.size());
                                i.putExtra("select_count_mode", 1);
                                // The selector's result goes to the activity's result handler,
                                // with evaluatState as the request code.
                                activity.startActivityForResult(i, orderGoodItem.evaluatState);
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showShort("请允许权限");
                            }
                        }).request();
                    }
                });
            } else {
                // An entry with a path shows its image and the delete button.
                holder.yesphone.setVisibility(View.VISIBLE);
                holder.nophone.setVisibility(View.GONE);
                GlideLoader.getInstance().get(activity, item.path, holder.image);
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The item is removed by object, not by position. Then, if exactly 6
                        // entries remain and entry 5 has a path, an empty entry is appended. For
                        // example, removing one picture from a 7-entry list leaves 6; if entry 5
                        // still has a path, the list grows back to 7.
                        orderGoodItem.evaluatePhone.remove(item);
                        notifyDataSetChanged();
                        if (orderGoodItem.evaluatePhone.size() == 6 && !TextUtils.isEmpty(orderGoodItem.evaluatePhone.get(5).path)) {
                            orderGoodItem.evaluatePhone.add(new ButtonVideoItem());
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // At most six cells are drawn, and entries past index 5 stay in the list unseen. For
        // example, 7 entries give 6 cells and 4 entries give 4.
        return orderGoodItem.evaluatePhone.size() <= 6 ? orderGoodItem.evaluatePhone.size() : 6;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same constant view type for every slot.
        return 7;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bottom_phone)
        ImageView phone;
        @BindView(R.id.bottom_phone_ss)
        ImageView ss;
        @BindView(R.id.item_evaluate_video)
        ViewGroup viewGroup;
        @BindView(R.id.item_evaluate_nophone)
        ViewGroup nophone;
        @BindView(R.id.evaluate_image)
        ImageView image;
        @BindView(R.id.evaluate_delete)
        ImageView delete;
        @BindView(R.id.item_evaluate_yesphone)
        ViewGroup yesphone;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
