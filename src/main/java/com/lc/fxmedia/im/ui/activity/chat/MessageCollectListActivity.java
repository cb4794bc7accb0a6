/*
 * Shows the user's favorited items page by page and, after a confirm dialog, sends the chosen one
 * into the conversation given by the intent extras "targetId" and "type", where type 0 means a
 * private chat and any other value a group. Text and link favorites are built into messages and
 * handed to IMController at once. Image favorites are resolved to a local file, copied to the IM
 * kit's image save directory and sent as an image message. Video favorites are first downloaded by
 * the IM SDK and then sent as a sight message with their stored duration, while voice favorites
 * are refused with a toast. Pull-to-refresh and load-more both run getData, which replaces or
 * appends list pages and shows an empty view when nothing is left.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.entity.FxCollectItem;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.MessageFavoriteListDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.MessageFavoriteListEntity;
import com.lc.fxmedia.im.ui.adapter.quick.MessageCollectAdapter;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;
import com.zcx.helper.util.UtilToast;

import butterknife.BindView;
import io.rong.common.FileUtils;
import io.rong.eventbus.EventBus;
import io.rong.imageloader.core.ImageLoader;
import io.rong.imkit.RongIM;
import io.rong.imkit.utilities.KitStorageUtils;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 * 消息收藏转发页面
 */
public class MessageCollectListActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the favorites list: getData replaces its data on refresh and appends on load-more, and
     * item clicks read FxCollectItem entries back from it by position.
     */
    MessageCollectAdapter collectAdapter;
    /**
     * Placeholder built once in onCreate and attached by getData's onEnd only when the adapter
     * ends up with no items.
     */
    private View emptyView;
    private TextView emptyTv;
    private ImageView emptyIv;
    /**
     * Unlike the other confirm dialogs, this one is kept in a field so the asynchronous callbacks
     * in saveVideo can dismiss it once the download or send finishes or fails.
     */
    MyStyleDialog videoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_collect);
        setTitleName("发送收藏内容");
        // Both values are captured by every confirm callback below; for example type 1 with
        // targetId "g1" sends to the group conversation "g1".
        String targetId = getIntent().getStringExtra("targetId");
        int type = getIntent().getIntExtra("type", 0);
        // Inflated without a parent because the adapter attaches it later as its empty view.
        emptyView = View.inflate(context, R.layout.empty_data_layout, null);
        emptyIv = emptyView.findViewById(R.id.empty_data_iv);
        emptyTv = emptyView.findViewById(R.id.empty_data_tv);
        emptyIv.setImageResource(R.mipmap.no_collect);
        emptyTv.setText("暂无收藏内容");
        recyclerView.setLayoutManager(new LinearLayoutManager(MessageCollectListActivity.this));
        collectAdapter = new MessageCollectAdapter(new ArrayList<>());
        recyclerView.setAdapter(collectAdapter);
        collectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Dispatches on the favorite's kind: 0 text, 1 image, 2 voice, 3 video, 4 link;
                // any other value matches no case and the click does nothing, and a missing item
                // throws through requireNonNull.
                switch (Objects.requireNonNull(collectAdapter.getItem(position)).type) {
                    case 0:
                        final FxCollectItem item = collectAdapter.getItem(position);
                        // Text is sent as soon as the user confirms, using the favorite's content
                        // as the body, and the page closes without waiting for the send result.
                        new MyStyleDialog(MessageCollectListActivity.this, "是否发送所选内容", "", "取消", "确认") {
                            @Override
                            protected void onCancel() {
                                dismiss();
                            }

                            @Override
                            protected void OnConfirm() {
                                TextMessage textMessage = TextMessage.obtain(item.content);
                                Message message = Message.obtain(targetId, type == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, textMessage);
                                IMController.sendMessage(message, type == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, targetId);
                                dismiss();
                                finish();
                            }
                        }.show();
                        break;
                    case 1:
                        final FxCollectItem item1 = collectAdapter.getItem(position);
                        new MyStyleDialog(MessageCollectListActivity.this, "是否发送所选内容", "", "取消", "确认") {
                            @Override
                            protected void onCancel() {
                                dismiss();
                            }

                            @Override
                            protected void OnConfirm() {
                                // There is no dismiss or finish here: saveImage shows a progress
                                // indicator and closes the page itself, and only after the image
                                // send succeeds.
                                saveImage(Uri.parse(item1.content), targetId, type);
                            }
                        }.show();
                        break;
                    case 2:
                        // Voice favorites cannot be forwarded, so only a toast is shown and no
                        // dialog opens.
                        UtilToast.show("收藏的语音消息不能转发");
                        break;
                    case 3:
                        final FxCollectItem item2 = collectAdapter.getItem(position);
                        videoDialog = new MyStyleDialog(MessageCollectListActivity.this, "是否发送所选内容", "", "取消", "确认") {
                            @Override
                            protected void onCancel() {
                                dismiss();
                            }

                            @Override
                            protected void OnConfirm() {
                                // The duration string must parse as an int, because saveVideo
                                // converts it with Integer.parseInt after the download completes.
                                saveVideo(item2.content, targetId, type, item2.duration);
                            }
                        };
                        videoDialog.show();
                        break;
                    case 4:
                        final FxCollectItem item3 = collectAdapter.getItem(position);
                        new MyStyleDialog(MessageCollectListActivity.this, "是否发送所选内容", "", "取消", "确认") {
                            @Override
                            protected void onCancel() {
                                dismiss();
                            }

                            @Override
                            protected void OnConfirm() {
                                // The link message is built from the favorite's title, file,
                                // content and subscription_name, and is sent and closed the same
                                // way as text.
                                MessageContent messageContent = IMController.createWZLinkMessage(item3.title, item3.file, item3.content, item3.subscription_name);
                                Message message = Message.obtain(targetId, type == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, messageContent);
                                IMController.sendMessage(message, type == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, targetId);
                                dismiss();
                                finish();
                            }
                        }.show();
                        break;
                }
            }
        });
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads page 1 and replaces the list, while load-more appends the next
                // page.
                getData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        // Fires onRefresh straight away, so the first page loads as soon as the screen opens.
        refreshLayout.autoRefresh();
    }

    private void saveImage(Uri largeImageUri, String targetId, int type) {
        Http.getInstance().show();
        File file = null;
        if (!largeImageUri.getScheme().startsWith("http") && !largeImageUri.getScheme().startsWith("https")) {
            file = new File(largeImageUri.getPath());
        } else {
            file = ImageLoader.getInstance().getDiskCache().get(largeImageUri.toString());
        }
        if (file != null && file.exists()) {
            String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // When requestPermissions reports the storage permissions as not yet held, the
            // indicator is hidden and nothing is sent on this tap.
            if (!PermissionCheckUtil.requestPermissions(this, perms)) {
                Http.getInstance().dismiss();
                return;
            }
            final String saveImagePath = KitStorageUtils.getImageSavePath(context);

            if (file != null && file.exists()) {
                // A name built from the current milliseconds lets each send write its own copy
                // rather than overwrite an earlier one.
                String picName = System.currentTimeMillis() + ".png";
                //工具类,用来拷贝一个文件到指定的地址
                FileUtils.copyFile(file, saveImagePath + File.separator, picName);

                // The same file URI of the copy is passed as both thumbnail and full image.
                ImageMessage imageMessage = ImageMessage.obtain(
                        Uri.parse("file://" + (saveImagePath + File.separator + picName)),
                        Uri.parse("file://" + (saveImagePath + File.separator + picName)));
                // Sends from the copied file and picks the private or group conversation the same
                // way as the other cases; only the error and success callbacks hide the progress
                // indicator.
                RongIMClient.getInstance().sendImageMessage(type == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, targetId, imageMessage, null, null, new RongIMClient.SendImageMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Http.getInstance().dismiss();
                    }

                    @Override
                    public void onSuccess(Message message) {
                        UtilToast.show("发送成功!");
                        // The copy is only needed for sending, so it is deleted once the send
                        // succeeds.
                        File file = new File(saveImagePath + File.separator + picName);
                        if (file.exists()) {
                            boolean delete = file.delete();
                            Log.e("delete", "delete= " + delete);
                        }
                        // Posts the sent message on the IM event bus before closing so that
                        // subscribers receive it.
                        EventBus.getDefault().post(message);
                        Http.getInstance().dismiss();
                        finish();
                    }

                    @Override
                    public void onProgress(Message message, int i) {

                    }
                });
            } else {

                Http.getInstance().dismiss();
            }
        } else {
            Http.getInstance().dismiss();
        }
    }

    /**
     * Downloads the favorite's video through the IM SDK for the target conversation, then sends it
     * as a sight message built from the returned local path and the stored duration. Each outcome
     * (download error, send error, send success) dismisses videoDialog if it is still showing, and
     * only a successful send closes the page.
     */
    private void saveVideo(String videoUri, String targetId, int type, final String duration) {
        RongIM.getInstance().downloadMedia(type == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, targetId, RongIMClient.MediaType.FILE, videoUri, new RongIMClient.DownloadMediaCallback() {
            @Override
            public void onProgress(int i) {
            }

            @Override
            public void onSuccess(String s) {
                String path = "file://" + s;
                final SightMessage messageContent = SightMessage.obtain(Uri.parse(path), Integer.parseInt(duration));
                Message message = Message.obtain(targetId, type == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, messageContent);
                RongIM.getInstance().sendMediaMessage(message, null, null, new IRongCallback.ISendMediaMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        UtilToast.show("发送成功!");
                        if (videoDialog != null && videoDialog.isShowing()) {
                            videoDialog.dismiss();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        UtilToast.show("发送失败,请重试!");
                        Log.e("onError1", errorCode.getMessage().toString());
                        if (videoDialog != null && videoDialog.isShowing()) {
                            videoDialog.dismiss();
                        }
                    }

                    @Override
                    public void onProgress(Message message, int i) {

                    }

                    @Override
                    public void onCanceled(Message message) {

                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                UtilToast.show("请重试");
                if (videoDialog != null && videoDialog.isShowing()) {
                    videoDialog.dismiss();
                }
            }
        });

    }

    /**
     * The second execute argument marks the request as refresh (0) or load-more (1) and comes back
     * as type in onSuccess, where it chooses between replacing and appending. Only result code "0"
     * updates the list.
     */
    public void getData(boolean loadMore) {
        MessageFavoriteListDao listDao = new MessageFavoriteListDao(new AsyCallBack<BaseEntity<MessageFavoriteListEntity>>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseEntity<MessageFavoriteListEntity> entity) throws Exception {
                if (entity.code.equals("0")) {
                    // Load-more stays enabled until the current page equals the last page; for
                    // example page 2 of 3 keeps it on and page 3 of 3 turns it off.
                    refreshLayout.setEnableLoadMore(entity.result.current_page != entity.result.last_page);
                    if (type == 0) {
                        collectAdapter.setNewData(entity.result.data);
                    } else {
                        collectAdapter.addData(entity.result.data);
                    }
                }
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Both spinners are stopped here, and if the list is still empty the adapter is
                // reset and the empty view is shown.
                if (collectAdapter.getData().size() == 0) {
                    collectAdapter.setNewData(null);
                    collectAdapter.setEmptyView(emptyView);
                }
            }
        });
        listDao.page = loadMore ? listDao.page + 1 : 1;
        listDao.execute(false,loadMore ?1:0);
    }
}
