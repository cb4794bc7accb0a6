/*
 * Lets a user rate each good of one shop order, plus the shop and the delivery, and submits
 * everything as one report. onAsyLayoutInit builds one EvaluateGoodView per good from the intent,
 * followed by a bottom view for the shop and delivery stars. onActivityResult fills a good's
 * picture slots from the picker. The title-bar right action, onRightClick, builds a JSON entry per
 * good and uploads its video and pictures as needed; each stored entry counts down pendingGoods
 * through onGoodReady. When the count reaches zero, evaluateReportPost sends the report, and its
 * success callback posts an OrderItem event and opens the success screen.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.EvaluateReportPost;
import com.lc.fxmedia.conn.UploadPicPost;
import com.lc.fxmedia.conn.UploadVideoPost;
import com.lc.fxmedia.deleadapter.EvaluateBottomView;
import com.lc.fxmedia.deleadapter.EvaluateGoodView;
import com.lc.fxmedia.deleadapter.EvaluatePictureAdapter;
import com.lc.fxmedia.dialog.AffirmLeftConfirmDialog;
import com.lc.fxmedia.dialog.LoadingDialog;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.recycler.item.ButtonVideoItem;
import com.lc.fxmedia.recycler.item.EvaluateBottomItem;
import com.lc.fxmedia.recycler.item.MyOrderGoodItem;
import com.lc.fxmedia.recycler.item.MyOrderShopItem;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class EvaluateActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.evaluate_order_resualt_rec)
    MyRecyclerview recyclerview;
    public List<Item> list = new ArrayList<>();
    /**
     * Picker request codes, one per good, in the same order as evaluateGoodViews; onActivityResult
     * uses the matching position to find which good a result belongs to.
     */
    public List<Integer> integers = new ArrayList<>();

    @BindView(R.id.evaluate_order_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Shop part of the order, from the "shop" extra; only its order_attach_id is used here, copied
     * into the bottom item.
     */
    public MyOrderShopItem orderShopItem;
    /**
     * Read from the "rider_id" extra, 0 when absent, and passed on through the bottom item.
     */
    private int rider_id;
    private EvaluateBottomItem evaluateBottomItem;
    /**
     * Shown when the report is submitted, and dismissed when the report request ends or an upload
     * fails.
     */
    private LoadingDialog dialog;
    /**
     * Goods whose entry is not yet in goods_set for the current submission.
     */
    private int pendingGoods;
    /**
     * Request that sends the whole evaluation: onRightClick fills its star and express fields,
     * each goods entry is stored in goods_set, and onGoodReady executes it.
     */
    public EvaluateReportPost evaluateReportPost = new EvaluateReportPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // Only a zero code counts as success: an OrderItem event is posted for subscribers,
            // the success screen opens with status "1" and this screen closes. Otherwise the toast
            // is all the user sees and the form stays open.
            if (info.code == 0) {
                EventBus.getDefault().post(new OrderItem());
                startActivity(new Intent(EvaluateActivity.this, EvaluateSuccessActivity.class).putExtra("status", "1"));
                finish();
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            // onEnd and onFail both dismiss the loading dialog, so it comes down once the request
            // finishes either way.
            dialog.dismiss();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            dialog.dismiss();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_good_evaluate);
        // Camera permission is requested with code 103; onRequestPermissionsResult forwards the
        // answer to PermissionGen.
        PermissionGen.with(EvaluateActivity.this).
                addRequestCode(103)
                .permissions(
                        android.Manifest.permission.CAMERA)
                .request();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, PermissionGen would not see the result of the request made in
        // onCreate.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Runs once the asynchronously set layout is ready, which is why binding happens here and
        // not in onCreate.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.fbpj));
        setRightName(getResources().getString(R.string.fb));
        initRecyclerview(recyclerview);
        // Pull-to-refresh and load-more are both disabled; the listener only closes any refresh or
        // load-more animation at once.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });
        orderShopItem = (MyOrderShopItem) getIntent().getSerializableExtra("shop");
        rider_id = getIntent().getIntExtra("rider_id", 0);
        try {
            // A missing or wrongly typed "good" extra ends up in the catch with no good views, and
            // the bottom view is still added after it.
            List<MyOrderGoodItem> goodlist = (ArrayList<MyOrderGoodItem>) getIntent().getSerializableExtra("good");
            for (int i = 0; i < goodlist.size(); i++) {
                Log.e("商品status==", goodlist.get(i).status + "------");
                // each item gets its own request code for the picture picker
                goodlist.get(i).evaluatState = goodlist.get(i).evaluatState + i;
                // With three goods that all arrive with the same evaluatState N, the codes become
                // N, N+1 and N+2, and the same values go into integers.
                integers.add(goodlist.get(i).evaluatState);
                // Two placeholders: slot 0 is the video slot and slot 1 the empty trailer that
                // stays last. An evaluatePhone of size 2 whose slot 1 has no path therefore means
                // no pictures were picked.
                goodlist.get(i).evaluatePhone.add(new ButtonVideoItem());
                goodlist.get(i).evaluatePhone.add(new ButtonVideoItem());
                EvaluateGoodView evaluateGoodView = new EvaluateGoodView(EvaluateActivity.this, goodlist.get(i));
                evaluateGoodViews.add(evaluateGoodView);
                // The first view replaces the list content through setList and the rest are
                // appended, so the good views come before the bottom view added afterwards.
                if (i == 0) {
                    setList(evaluateGoodView);
                } else {
                    addList(evaluateGoodView);
                }
            }
        } catch (Exception e) {
        }
        // The bottom item holds the shop and delivery stars and the delivery text that
        // onRightClick reads, and carries rider_id and order_attach_id.
        evaluateBottomItem = new EvaluateBottomItem();
        evaluateBottomItem.rider_id = rider_id;
        evaluateBottomItem.order_attach_id = orderShopItem.order_attach_id;
        Log.e("评论页rider_id==", evaluateBottomItem.rider_id + "");
        Log.e("评论页order_attach_id==", orderShopItem.order_attach_id);
        addList(new EvaluateBottomView(context, evaluateBottomItem));
        dialog = new LoadingDialog(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Position i in integers is the same good as position i in evaluateGoodViews, because both
        // lists were filled in the same loop.
        for (int i = 0; i < integers.size(); i++) {
            if (requestCode == integers.get(i) && resultCode == RESULT_OK) {
                List<String> picarr = data.getStringArrayListExtra("select_result");
                Log.e("onActivityResult: ", "xxxxxx" + evaluateGoodViews.size());
                EvaluatePictureAdapter pictureAdapter = evaluateGoodViews.get(i).pictureAdapter;
                // The empty trailer is taken off, the picked paths are appended, and a new empty
                // slot is put back, so the list stays video slot, pictures, trailer. Example:
                // [video, empty] with two picks becomes [video, p1, p2, empty].
                pictureAdapter.orderGoodItem.evaluatePhone.remove(pictureAdapter.orderGoodItem.evaluatePhone.size() - 1);
                for (int j = 0; j < picarr.size(); j++) {
                    ButtonVideoItem videoItem = new ButtonVideoItem();
                    videoItem.path = picarr.get(j);
                    pictureAdapter.orderGoodItem.evaluatePhone.add(videoItem);
                }
                ButtonVideoItem videoItem = new ButtonVideoItem();
                pictureAdapter.orderGoodItem.evaluatePhone.add(videoItem);
                // Both the good view and its picture adapter are refreshed so the new thumbnails
                // show.
                evaluateGoodViews.get(i).notifyDataSetChanged();
                pictureAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Good views in intent order; index i here is the same i used for integers, for goods_set and
     * in the upload callbacks.
     */
    private List<EvaluateGoodView> evaluateGoodViews = new ArrayList<>();

    /**
     * Called once per stored goods entry; the report is sent when the last outstanding one
     * arrives. Example: with three goods, pendingGoods goes 3, 2, 1, 0, and only the third call
     * executes the post.
     */
    private void onGoodReady() {
        pendingGoods--;
        if (pendingGoods == 0) {
            evaluateReportPost.execute(false);
        }
    }

    /**
     * Uploads good i's pictures (slot 0 is the video slot, and the empty trailer is skipped by the
     * path check), then stores its entry with their URLs and reports it ready.
     */
    private void uploadPictures(final int i, JSONObject jsonObject) {
        // The JSON built so far is passed to execute and handed back as o in onSuccess, where the
        // uploaded file URLs are added under multiple_file.
        UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, Object o, UploadPicPost.Info info) throws Exception {
                JSONObject goodjsonObject = (JSONObject) o;
                goodjsonObject.put("multiple_file", info.fileurl);
                evaluateReportPost.goods_set.put(i, goodjsonObject);
                onGoodReady();
            }

            // A failure dismisses the dialog without calling onGoodReady, so pendingGoods stays
            // above zero and the report is not sent for this tap.
            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                ToastUtils.showShort("上传失败，请重试");
                dialog.dismiss();
            }
        });
        for (int j = 1; j < evaluateGoodViews.get(i).orderGoodItem.evaluatePhone.size(); j++) {
            if (!TextUtils.isEmpty(evaluateGoodViews.get(i).orderGoodItem.evaluatePhone.get(j).path)) {
                uploadPicPost.picArr.add(new File(evaluateGoodViews.get(i).orderGoodItem.evaluatePhone.get(j).path));
            }
        }
        uploadPicPost.execute(this, true, jsonObject);
    }

    @Override
    public void onRightClick(View v) {
        // The dialog stays up until the report request ends or an upload fails.
        dialog.show();
        // Stars are stored 0-based in the items and sent 1-based as strings: a storeStar of 4 is
        // sent as "5".
        evaluateReportPost.store_star_num = (evaluateBottomItem.storeStar + 1) + "";
        evaluateReportPost.express_star_num = (evaluateBottomItem.frightStar + 1) + "";
        evaluateReportPost.express_content = evaluateBottomItem.express_content;
        // An empty delivery text is replaced by a fixed placeholder sentence; empty goods content
        // gets the same treatment below.
        if (TextUtils.isEmpty(evaluateReportPost.express_content)) {
            evaluateReportPost.express_content = "此用户没有填写评价";
        }
        // Each good's JSON goes into goods_set at position i. evaluateReportPost.execute is called
        // once every good has filled its position.
        pendingGoods = evaluateGoodViews.size();
        for (int i = 0; i < evaluateGoodViews.size(); i++) {
            try {
                JSONObject jsonObject = new JSONObject();
                // Each entry carries anonymity, order_goods_id, attr (empty string when unset), a
                // 1-based star_num and content before video and pictures are added.
                jsonObject.put("is_anonymous", evaluateGoodViews.get(i).orderGoodItem.isNoName);
                jsonObject.put("order_goods_id", evaluateGoodViews.get(i).orderGoodItem.order_goods_id);
                jsonObject.put("attr", TextUtils.isEmpty(evaluateGoodViews.get(i).orderGoodItem.attr) ? "" : evaluateGoodViews.get(i).orderGoodItem.attr);
                jsonObject.put("star_num", evaluateGoodViews.get(i).orderGoodItem.star + 1 + "");
                if (TextUtils.isEmpty(evaluateGoodViews.get(i).orderGoodItem.content)) {
                    evaluateGoodViews.get(i).orderGoodItem.content = "此用户没有填写评价";
                }
                jsonObject.put("content", evaluateGoodViews.get(i).orderGoodItem.content);
                // A non-empty urr in slot 0 means a video was chosen. It is uploaded first, and
                // its URL goes under video before pictures are considered.
                if (!TextUtils.isEmpty(evaluateGoodViews.get(i).orderGoodItem.evaluatePhone.get(0).urr)) {
                    final int finalI = i;
                    UploadVideoPost uploadVideoPost = new UploadVideoPost(new AsyCallBack<UploadVideoPost.Info>() {
                        @Override
                        public void onSuccess(String toast, int type, UploadVideoPost.Info info) throws Exception {
                            jsonObject.put("video", info.url);
                            // A non-zero code is treated as a failed upload: the message is shown,
                            // the dialog is dismissed, and onGoodReady is not called for this
                            // good.
                            if (info.code == 0) {
                                // Each good reports through onGoodReady once its entry is stored.
                                if (finalI == evaluateGoodViews.size() - 1) {
                                    Log.e("onSuccess: ", "视频上传成功了，就一个商品了");
                                    // Both branches take the same steps: with no pictures the
                                    // entry is stored with an empty multiple_file, otherwise the
                                    // pictures are uploaded first.
                                    if (evaluateGoodViews.get(finalI).orderGoodItem.evaluatePhone.size() == 2 && TextUtils.isEmpty(evaluateGoodViews.get(finalI).orderGoodItem.evaluatePhone.get(1).path)) {
                                        Log.e("onRightClick: ", "没有图片");
                                        try {
                                            jsonObject.put("multiple_file", "");
                                            evaluateReportPost.goods_set.put(finalI, jsonObject);
                                            onGoodReady();
                                        } catch (Exception e) {

                                        }
                                    } else {
                                        Log.e("onRightClick: ", "有图片，先上传图片");
                                        uploadPictures(finalI, jsonObject);
                                    }
                                } else {
                                    Log.e("onSuccess: ", "视频上传成功了，至少一个商品，而且不是最后一个,再传图片");
                                    if (evaluateGoodViews.get(finalI).orderGoodItem.evaluatePhone.size() == 2 && TextUtils.isEmpty(evaluateGoodViews.get(finalI).orderGoodItem.evaluatePhone.get(1).path)) {
                                        Log.e("onRightClick: ", "没有图片 直接评论");
                                        try {
                                            jsonObject.put("multiple_file", "");
                                            evaluateReportPost.goods_set.put(finalI, jsonObject);
                                            onGoodReady();
                                        } catch (Exception e) {

                                        }
                                    } else {
                                        Log.e("onRightClick: ", "上传图片");
                                        uploadPictures(finalI, jsonObject);
                                    }
                                }
                            } else {
                                ToastUtils.showShort(info.message);
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            // A failed video request ends the submission the same way, with a
                            // toast and the dialog dismissed and no onGoodReady call.
                            ToastUtils.showShort("上传失败，请重试");
                            dialog.dismiss();
                        }
                    });
                    // The video file comes from slot 0's urr, not from its path.
                    uploadVideoPost.video = new File(evaluateGoodViews.get(i).orderGoodItem.evaluatePhone.get(0).urr);
                    uploadVideoPost.execute(false);
                } else {
                    // Without a video, the entry gets an empty video value at once and needs no
                    // upload for it.
                    jsonObject.put("video", "");
                    if (i == evaluateGoodViews.size() - 1) {
                        Log.e("onSuccess: ", "没有视频，这个是最后一个商品了");
                        if (evaluateGoodViews.get(i).orderGoodItem.evaluatePhone.size() == 2 && TextUtils.isEmpty(evaluateGoodViews.get(i).orderGoodItem.evaluatePhone.get(1).path)) {
                            Log.e("onRightClick: ", "没有图片 直接评论");
                            jsonObject.put("multiple_file", "");
                            evaluateReportPost.goods_set.put(i, jsonObject);
                            onGoodReady();
                        } else {
                            Log.e("onRightClick: ", "有图片 上传图片");
                            uploadPictures(i, jsonObject);
                        }
                    } else {
                        // An earlier good without a video is stored as built so far. Its
                        // pictures, if any, are uploaded first.
                        if (evaluateGoodViews.get(i).orderGoodItem.evaluatePhone.size() == 2 && TextUtils.isEmpty(evaluateGoodViews.get(i).orderGoodItem.evaluatePhone.get(1).path)) {
                            evaluateReportPost.goods_set.put(i, jsonObject);
                            onGoodReady();
                        } else {
                            uploadPictures(i, jsonObject);
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly: super is not called, and the screen finishes
        // only when the user confirms the dialog.
        new AffirmLeftConfirmDialog(context, getResources().getString(R.string.ts), getString(R.string.unevaluated_msg), getString(R.string.sure)) {
            @Override
            public void onAffirm() {
                finish();
            }
        }.show();
    }
}
