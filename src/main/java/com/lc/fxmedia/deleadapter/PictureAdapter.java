/*
 * Manages a row of photo slots for picture upload, backed by a list of ButtonVideoItem owned by
 * the caller, where an item with an empty path is the add slot. Binding shows either the add
 * placeholder or the loaded photo with a delete button. Tapping the placeholder goes through
 * headPermission to the multi-image picker. Delete removes the item, may append a fresh empty slot
 * and refreshes the whole adapter. filledCount limits how many more images the picker allows.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.ButtonVideoItem;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.SnackBarUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 加载晒图的adapter
 */

public class PictureAdapter extends DelegateAdapter.Adapter<PictureAdapter.ViewHolder> {
    public Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * The caller's own list object, changed in place by the delete listener, so the caller sees
     * every removal and added slot.
     */
    private List<ButtonVideoItem> wntjItem;

    public PictureAdapter(Activity activity, List<ButtonVideoItem> banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        wntjItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type, so all rows share one holder pool.
        return 7;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.home_phone_upload, parent, false)));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Held as final so the delete listener removes this exact item, even if positions shift
        // before the tap.
        final ButtonVideoItem videoItem = wntjItem.get(position);
        // An empty or null path marks the add slot, and only that slot gets the picker click
        // listener.
        if (TextUtils.isEmpty(videoItem.path)) {
            holder.nophone.setVisibility(View.VISIBLE);
            holder.yesphone.setVisibility(View.GONE);
            holder.nophone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headPermission();
                }
            });
        } else {
            holder.nophone.setVisibility(View.GONE);
            holder.yesphone.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(activity, videoItem.path, holder.image);
            // Turning off adjustViewBounds keeps the ImageView from resizing itself to the photo's
            // aspect ratio.
            holder.image.setAdjustViewBounds(false);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove(Object) drops the first equal item. Example: with three photos [a, b,
                    // c] and no add slot, deleting a leaves [b, c]. The size is 2 and index 1 has
                    // a path, so an empty add slot is appended, giving [b, c, empty]. With [a, b,
                    // empty], deleting a gives [b, empty], and nothing is added because index 1 is
                    // already the add slot.
                    wntjItem.remove(videoItem);
                    if (wntjItem.size() == 2) {
                        if (!TextUtils.isEmpty(wntjItem.get(1).path)) {
                            ButtonVideoItem item = new ButtonVideoItem();
                            wntjItem.add(item);
                        }
                    }
                    // Refreshes every row, because a removal shifts positions and may add a row.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 开启上传的相机相册权限
     */
    private void headPermission() {
        // When both permissions are already held, the request still goes through PermissionUtils,
        // and the picker opens in onGranted.
        if(PermissionUtils.isGranted("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")){
            PermissionUtils.permission(PermissionConstants.CAMERA, PermissionConstants.STORAGE)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
                            // 是否显示调用相机拍照
                            intent.putExtra("show_camera", true);
                            // 最大可选择图片数量
                            intent.putExtra("max_select_count", Math.max(1, 3 - filledCount()));
                            // 选择模式
                            intent.putExtra("select_count_mode", 1);
                            // The picker result returns to the activity's onActivityResult with
                            // request code 200.
                            activity.startActivityForResult(intent, 200);
                        }

                        @Override
                        public void onDenied() {

                        }
                    })
                    .request();
        }else{
            // When the permissions are not held, an explanation dialog comes first. Confirming it
            // shows a snackbar note and then requests camera and storage permissions.
            MyStyleDialog styleDialog = new MyStyleDialog(activity, "相机与储存权限使用说明",
                    "“云帆”正在向您获取“相机使用权限”“外置储存器读取权限”\n" +
                            "同意后，您可以在云帆中拍摄照片或视频，读取储存中的图片、文件等内容，主要用于帮助您修改头像，发送照片等功能。",
                    "取消", "确认") {
                @Override
                protected void onCancel() {
                    dismiss();
                }

                @Override
                protected void OnConfirm() {
                    View view = activity.findViewById(android.R.id.content);
                    // The snackbar stays up during the system prompt and is dismissed in both the
                    // granted and the denied callback.
                    SnackBarUtil.show(activity, view, "相机和存储权限使用说明", "用于拍照或者选择手机图片作为店面图片");
                    PermissionUtils.permission(PermissionConstants.CAMERA, PermissionConstants.STORAGE)
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    SnackBarUtil.dismiss();
                                    Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
                                    // 是否显示调用相机拍照
                                    intent.putExtra("show_camera", true);
                                    // 最大可选择图片数量
                                    intent.putExtra("max_select_count", Math.max(1, 3 - filledCount()));
                                    // 选择模式
                                    intent.putExtra("select_count_mode", 1);
                                    activity.startActivityForResult(intent, 200);
                                }

                                @Override
                                public void onDenied() {
                                    SnackBarUtil.dismiss();
                                    // On denial, offers to open this app's system details settings
                                    // page, built from the package name, where the permission can
                                    // be granted by hand.
                                    MyStyleDialog styleDialog = new MyStyleDialog(activity,"相册权限未开启",
                                            "您拒绝了授权相册权限，请开启相册权限","取消","去设置") {
                                        @Override
                                        protected void onCancel() {
                                            dismiss();
                                        }

                                        @Override
                                        protected void OnConfirm() {
                                            Intent intent = new Intent();
                                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                                            intent.setData(uri);
                                            activity.startActivity(intent);
                                            dismiss();
                                        }
                                    };
                                    styleDialog.show();
                                }
                            })
                            .request();
                    // The explanation dialog closes right after the request starts, without
                    // waiting for the result.
                    dismiss();
                }
            };
            styleDialog.show();
        }
    }

    /**
     * Counts the items with a non-empty path. Null items and the add slot are skipped, so the
     * result lies between 0 and the list size.
     */
    private int filledCount() {
        int filledCount = 0;
        for (ButtonVideoItem video : wntjItem) {
            if (video != null && !TextUtils.isEmpty(video.path)) {
                filledCount++;
            }
        }
        return filledCount;
    }

    @Override
    public int getItemCount() {
        // Caps the visible rows at four. Items past index 3 stay in the list but are never bound.
        if (wntjItem.size() <= 4) {
            return wntjItem.size();
        } else {
            return 4;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView delete;
        ViewGroup nophone;
        ViewGroup yesphone;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
