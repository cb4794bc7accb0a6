/*
 * Shows a bottom dialog that lists a video's comments and has an input for writing a new one.
 * onCreate binds views, sizes the window, wires the adapter and loads page 1. Scrolling down to
 * the last row asks for the next page while more pages remain and no load is running. Sending a
 * comment reloads from page 1. Deleting removes the row locally and decrements the count, and both
 * paths update the title and the optional count listener.
 */
package com.lc.fxmedia.im.ui.activity.video;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.AddCommentPost;
import com.lc.fxmedia.conn.CommentListPost;
import com.lc.fxmedia.conn.DeleteCommentPost;
import com.lc.fxmedia.dialog.BaseDialog;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import java.util.List;

/**
 * 小视频评论弹窗
 */
public class VideoCommentDialog extends BaseDialog {

    @BindView(R.id.rv_comment_list)
    RecyclerView rvCommentList;
    @BindView(R.id.tv_comment_empty)
    TextView tvCommentEmpty;
    @BindView(R.id.et_comment_input)
    EditText etCommentInput;
    @BindView(R.id.tv_comment_send)
    TextView tvCommentSend;
    @BindView(R.id.iv_comment_close)
    ImageView ivCommentClose;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;

    /**
     * The uid is sent with add and delete requests, and it decides which comments count as the
     * user's own.
     */
    private int mVideoId;
    private int mUid;
    private VideoCommentAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * mPage is the page in flight or last loaded and starts at 1. mTotalPage is replaced by every response.
     */
    private int mPage = 1;
    private int mTotalPage = 1;
    /**
     * Set before each page request and cleared in the callbacks, so scrolling cannot start a
     * second page load while one is pending.
     */
    private boolean isLoading = false;
    /**
     * Taken from the server's total on each load, then decremented locally after a delete.
     */
    private int mTotalCommentCount;
    private OnCommentCountChangeListener mCountListener;

    public interface OnCommentCountChangeListener {
        void onCommentCountChanged(int count);
    }

    public void setOnCommentCountChangeListener(OnCommentCountChangeListener listener) {
        this.mCountListener = listener;
    }

    public VideoCommentDialog(Context context, int videoId, int uid) {
        super(context, R.style.DialogBottom);
        this.mVideoId = videoId;
        this.mUid = uid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_comment);
        // Binding must follow setContentView because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        // Order matters: initViews needs the bound views, and loadCommentList needs mAdapter,
        // which initViews creates.
        setupWindow();
        initViews();
        loadCommentList();
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setWindowAnimations(R.style.AnimBottom);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the input row stays above
        // it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.BOTTOM);

        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        // Height is 70% of the screen: 1920 px tall gives a 1344 px dialog.
        int dialogHeight = (int) (screenHeight * 0.7f);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
    }

    private void initViews() {
        mLayoutManager = new LinearLayoutManager(getContext());
        rvCommentList.setLayoutManager(mLayoutManager);
        mAdapter = new VideoCommentAdapter(getContext(), mUid);
        rvCommentList.setAdapter(mAdapter);

        etCommentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                // Send is enabled only when the trimmed text is non-empty, so input made only of
                // spaces keeps it disabled.
                tvCommentSend.setEnabled(!TextUtils.isEmpty(content));
            }
        });

        mAdapter.setOnCommentDeleteClickListener(new VideoCommentAdapter.OnCommentDeleteClickListener() {
            @Override
            public void onCommentDelete(VideoCommentBean comment) {
                // The uid is checked again here, so only the user's own comments reach
                // deleteComment.
                if (comment.uid == mUid) {
                    deleteComment(comment);
                }
            }
        });

        rvCommentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                    // For example, with 20 rows the last visible index 19 meets 20 - 1, and on
                    // page 1 of 3 this loads page 2. mPage rises before the request so the
                    // response knows to append, and onFail steps it back.
                    if (lastVisibleItem >= mAdapter.getItemCount() - 1 && mPage < mTotalPage && !isLoading) {
                        mPage++;
                        loadCommentList();
                    }
                }
            }
        });
    }

    private void loadCommentList() {
        isLoading = true;
        CommentListPost post = new CommentListPost(new AsyCallBack<CommentListPost.CommentListBean>() {
            @Override
            public void onSuccess(String toast, int type, CommentListPost.CommentListBean response) throws Exception {
                super.onSuccess(toast, type, response);
                isLoading = false;
                // A null response leaves the list, counts and title unchanged.
                if (response != null) {
                    mTotalCommentCount = response.total;
                    mTotalPage = response.totalPage;
                    tvCommentTitle.setText("评论 " + mTotalCommentCount);

                    List<VideoCommentBean> list = response.list;
                    // Page 1 replaces all rows (also after a send), and later pages append to the
                    // end.
                    if (mPage == 1) {
                        mAdapter.setData(list);
                    } else {
                        mAdapter.addData(list);
                    }
                    updateEmptyState();
                    if (mCountListener != null) {
                        mCountListener.onCommentCountChanged(mTotalCommentCount);
                    }
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                isLoading = false;
                // A failed later page steps mPage back so the next scroll retries the same page;
                // page 1 is never lowered.
                if (mPage > 1) {
                    mPage--;
                }
                ToastUtils.showShort(toast);
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                isLoading = false;
            }
        });
        post.video_id = mVideoId;
        // The page number sent starts at 1.
        post.pindex = mPage;
        post.execute();
    }

    private void updateEmptyState() {
        // Called after every load and delete, so the empty text shows exactly when the adapter has
        // no rows.
        boolean isEmpty = mAdapter.getItemCount() == 0;
        rvCommentList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        tvCommentEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_comment_close, R.id.tv_comment_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_comment_close:
                dismiss();
                break;
            case R.id.tv_comment_send:
                sendComment();
                break;
        }
    }

    private void sendComment() {
        String content = etCommentInput.getText().toString().trim();
        // Whitespace-only input is rejected with a toast and no request.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入评论内容");
            return;
        }

        AddCommentPost post = new AddCommentPost(new AsyCallBack<BaseModel>() {
            @Override
            public void onSuccess(String toast, int type, BaseModel response) throws Exception {
                super.onSuccess(toast, type, response);
                // A code of 0 means success; any other code shows the server's message and keeps
                // the typed text.
                if (response.code == 0) {
                    ToastUtils.showShort("评论成功");
                    etCommentInput.setText("");
                    // 刷新评论列表
                    mPage = 1;
                    loadCommentList();
                } else {
                    ToastUtils.showShort(response.message);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                ToastUtils.showShort(toast);
            }
        });
        post.uid = mUid;
        post.video_id = mVideoId;
        post.content = content;
        post.execute();
    }

    private void deleteComment(final VideoCommentBean comment) {
        DeleteCommentPost post = new DeleteCommentPost(new AsyCallBack<BaseModel>() {
            @Override
            public void onSuccess(String toast, int type, BaseModel response) throws Exception {
                super.onSuccess(toast, type, response);
                if (response.code == 0) {
                    ToastUtils.showShort("删除成功");
                    // The row is removed locally instead of reloading, so already loaded pages and
                    // the scroll position stay.
                    mAdapter.removeComment(comment.id);
                    // The count is adjusted locally, for example 15 becomes 14, and is not re-read
                    // from the server until the next load.
                    mTotalCommentCount--;
                    tvCommentTitle.setText("评论 " + mTotalCommentCount);
                    updateEmptyState();
                    if (mCountListener != null) {
                        mCountListener.onCommentCountChanged(mTotalCommentCount);
                    }
                } else {
                    ToastUtils.showShort(response.message);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                ToastUtils.showShort(toast);
            }
        });
        post.uid = mUid;
        post.id = comment.id;
        post.execute();
    }
}
