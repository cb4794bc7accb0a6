/*
 * Shows one article whose id arrives as the "article_id" extra. onCreate binds views, installs the
 * keyboard, touch and font-size handlers, configures the WebView in initWeb, then fetches details
 * through detailsPost. Its success fills the header and counters and loads the article HTML after
 * getNewContent rewrites it with jsoup. Once the page finishes, the WebView is resized to its
 * content and initInlineComments builds the comment list under it, exactly once. Like and
 * bottom-bar favorite taps flip local counters only when the server reports success. Sharing
 * either opens a friend picker whose result (request 200) becomes an IM link message, or publishes
 * the article to the circle.
 */
package com.lc.fxmedia.activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.CommentOuterAdapter;
import com.lc.fxmedia.conn.ArticleCommentDelPost;
import com.lc.fxmedia.conn.ArticleCommentListPost;
import com.lc.fxmedia.conn.ArticleFavoritePost;
import com.lc.fxmedia.conn.ArticleLikePost;
import com.lc.fxmedia.conn.ArticleReplyAddPost;
import com.lc.fxmedia.conn.HomeArticleDetailsViewPost;
import com.lc.fxmedia.conn.MessageCancleCollectPost;
import com.lc.fxmedia.dialog.ArticleGoodsListDialog;
import com.lc.fxmedia.dialog.ArticleRecommendDialog;
import com.lc.fxmedia.dialog.ShareDialog;
import com.lc.fxmedia.entity.ArticleCommentItemBean;
import com.lc.fxmedia.entity.ArticleViewResult;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.entity.CommentDataBean;
import com.lc.fxmedia.eventbus.CollectChangeEvent;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.MessageCollectDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.ContractEntity;
import com.lc.fxmedia.im.ui.activity.contract.SelectFriends2Activity;
import com.lc.fxmedia.im.ui.activity.user.PublishGoodsActivity;
import com.lc.fxmedia.utils.KeyboardUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 文章详情
 */
public class ArticleFxDetailsActivity extends BaseActivity {
    /**
     * Handles the bottom action bar. Like and favorite send the current is_liked / is_favorite
     * value as the action to perform, and the counters change only in the post callbacks.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_journal_love://点赞
                articleLikePost.is_liked = is_liked;
                articleLikePost.article_id = article_id;
                articleLikePost.execute();
                break;
            case R.id.ll_journal_collect://收藏
                articleFavoritePost.is_favorite = is_favorite;
                articleFavoritePost.article_id = article_id;
                articleFavoritePost.execute();
                break;
            case R.id.ll_journal_comment://评论
                focusInlineComment();
                break;
            case R.id.ll_journal_share://分享
                new ShareDialog(ArticleFxDetailsActivity.this, result, new ShareDialog.SharediaOnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        // Position 2 picks a friend through SelectFriends2Activity and continues
                        // in onActivityResult under request code 200; position 3 publishes to the
                        // circle. Other positions do nothing here.
                        if (position == 2) {
                            selcecteDataType = 0;
                            Intent intent = new Intent(context, SelectFriends2Activity.class);
                            intent.putExtra("type", "share");
                            intent.putExtra("dataSorceType", "private");
                            startActivityForResult(intent, 200);
                        } else if (position == 3) {
                            publishArticleToCircle();
                        }
                    }
                }).show();
                break;
        }
    }


    /**
     * Loads the article. It is the only place that sets result, detailHtml and the initial like
     * and favorite state, so the share, goods and publish actions read fields this callback fills.
     */
    private HomeArticleDetailsViewPost detailsPost = new HomeArticleDetailsViewPost(new AsyCallBack<ArticleViewResult>() {
        @Override
        public void onSuccess(String toast, int type, ArticleViewResult articleViewResult) throws Exception {
            // Only code 0 updates the screen; any other code leaves every view and field at its
            // previous value.
            if (articleViewResult.code == 0) {
                result = articleViewResult;
                // The goods entry is hidden when the article has no associated goods and otherwise
                // shows the count, e.g. 3 goods gives "商品 (3)".
                associatedGoodsTv.setVisibility(result.goods.size() == 0 ? View.GONE : View.VISIBLE);
                associatedGoodsTv.setText("商品 (" + result.goods.size() + ")");
                detailHtml = result.result.web_content;
                // The first page load happens here, so the WebView stays empty until details
                // arrive.
                loadRichData();

                favorite_id=result.result.favorite_id;
                setCollectImg();

                tv_wz_title.setText(articleViewResult.result.title);
                tv_wz_name.setText(articleViewResult.result.subscription_name);
                tv_wz_time.setText(articleViewResult.result.new_create_time);
                tv_wz_num.setText("阅读 "+articleViewResult.result.hits);
                if (!TextUtil.isNull(articleViewResult.result.file)) {
                    GlideLoader.getInstance().get(articleViewResult.result.file, img_wz_head);
                    GlideLoader.getInstance().get(articleViewResult.result.file, ivAvatar);
                }

                tvName.setText(String.valueOf(articleViewResult.result.subscription_name));

                likeNum = articleViewResult.result.likes;
                tvLove.setText(String.valueOf(likeNum));

                favoriteNum = articleViewResult.result.favorite_count;
                tvCollect.setText(String.valueOf(favoriteNum));

                ivLove.setImageResource(articleViewResult.result.is_liked == 1 ? R.drawable.ic_love_red_small : R.drawable.ic_love_white_small);
                ivCollect.setImageResource(articleViewResult.result.favorite_id == 0 ? R.drawable.ic_collect_white_small : R.drawable.ic_collect_red_small);

                // Stores the action the next tap should request, not the current state.
                // favorite_id 0 (not favorited) gives 1 (favorite next); any other id gives 0
                // (unfavorite next).
                is_favorite = articleViewResult.result.favorite_id == 0 ? 1 : 0;
                // Same inversion for likes. The server's is_liked 0 becomes 1, so the next tap
                // likes. With 10 likes, a successful tap shows 11, turns the heart red and stores
                // 0.
                is_liked = articleViewResult.result.is_liked==0 ? 1 : 0;
                tvNum.setText("阅读量" + articleViewResult.result.hits);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });
    /**
     * Raw HTML from the details response. It is static, so it is shared by every instance of this
     * class. loadRichData returns early while it is still null.
     */
    private static String detailHtml;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    private ArticleGoodsListDialog listDialog;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_wz_title)
    TextView tv_wz_title;
    @BindView(R.id.tv_wz_name)
    TextView tv_wz_name;
    @BindView(R.id.tv_wz_time)
    TextView tv_wz_time;
    @BindView(R.id.tv_wz_num)
    TextView tv_wz_num;
    @BindView(R.id.img_wz_head)
    RoundedImageView img_wz_head;
    @BindView(R.id.tv_love)
    TextView tvLove;
    @BindView(R.id.iv_love)
    ImageView ivLove;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    /**
     * Full details response. It stays null until detailsPost succeeds, and the share, goods and
     * publish paths dereference it.
     */
    private ArticleViewResult result;
    //收藏
    private int favorite_id;
    /**
     * Created in initInlineComments. The comment-list callbacks notify it, so they rely on the
     * list having been set up first.
     */
    CommentOuterAdapter outerAdapter;
    @BindView(R.id.articleScroll)
    NestedScrollView articleScroll;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.llyChangeFont)
    LinearLayout llyChangeFont;

    @BindView(R.id.associated_goods_tv)
    TextView associatedGoodsTv;
    @BindView(R.id.id_rv_comment_list)
    RecyclerView recyclerView;
    @BindView(R.id.et_comment_add)
    EditText etContent;
    /**
     * Has no binding annotation. It is assigned only in initInlineComments.
     */
    Button btSend;
    @BindView(R.id.line_comment_list)
    LinearLayout inlineCommentsLayout;
    @BindView(R.id.view_keyboard_spacer)
    View keyboardSpacer;
    /**
     * Guards initInlineComments. Each font-size change reloads the page and fires onPageFinished
     * again, and this flag makes the comment setup run only once.
     */
    private boolean commentsInitialized;
    /**
     * Last computed keyboard height in pixels, or 0 when the keyboard is treated as hidden. It
     * lets the layout listener skip unchanged values.
     */
    private int keyboardInset;
    /**
     * Set from the page title in onReceivedTitle.
     */
    private boolean loadError = false;
    /**
     * Holds the action for the next like request: 1 means "like", 0 means "unlike". It starts at 1
     * until the details arrive.
     */
    private int is_liked = 1;//是否点过赞 1没点过
    private String article_id;
    private int likeNum = 0;
    /**
     * Next favorite action, with the same encoding as is_liked. detailsPost overwrites the initial
     * 0.
     */
    private int is_favorite = 0;
    private int favoriteNum = 0;
    /**
     * Target of the next submitted comment. 0 posts a top-level comment; otherwise it is the id of
     * the comment being replied to.
     */
    private int parentId = 0;

    private ArticleLikePost articleLikePost = new ArticleLikePost(new AsyCallBack<BaseModel>() {
        @Override
        public void onSuccess(String toast, int type, BaseModel commodityInfoPayBean) throws Exception {
            super.onSuccess(toast, type, commodityInfoPayBean);
            if (commodityInfoPayBean.code == 0) {
                // is_liked 0 means the request just sent was an unlike. The count drops by one and
                // the field flips back to 1 for the next tap.
                if (is_liked == 0) {

                    tvLove.setText(String.valueOf(--likeNum));
                    ivLove.setImageResource(R.drawable.ic_love_white_small);
                    is_liked = 1;
                } else {

                    tvLove.setText(String.valueOf(++likeNum));
                    ivLove.setImageResource(R.drawable.ic_love_red_small);
                    is_liked = 0;
                }
            }
        }
    });

    private ArticleFavoritePost articleFavoritePost = new ArticleFavoritePost(new AsyCallBack<BaseModel>() {
        @Override
        public void onSuccess(String toast, int type, BaseModel commodityInfoPayBean) throws Exception {
            super.onSuccess(toast, type, commodityInfoPayBean);
            if (commodityInfoPayBean.code == 0) {
                // Mirrors the like toggle. It updates only the counter, bottom icon and
                // is_favorite; favorite_id and the toolbar icon keep their state.
                if (is_favorite == 0) {

                    tvCollect.setText(String.valueOf(--favoriteNum));
                    ivCollect.setImageResource(R.drawable.ic_collect_white_small);
                    is_favorite = 1;
                } else {

                    tvCollect.setText(String.valueOf(++favoriteNum));
                    ivCollect.setImageResource(R.drawable.ic_collect_red_small);
                    is_favorite = 0;
                }
            }
        }
    });

    private ArticleCommentListPost articleReplyListPost = new ArticleCommentListPost(new AsyCallBack<CommentDataBean>() {
        @Override
        public void onSuccess(String toast, int type, CommentDataBean commentDataBean) throws Exception {
            super.onSuccess(toast, type, commentDataBean);
            // Appends a page of comments. Only the newly added range is notified, and an empty
            // page notifies nothing. For example, 10 existing plus 5 new inserts positions 10 to
            // 14.
            List<ArticleCommentItemBean> temps = commentDataBean.data.list;
            int oldSize = commentList.size();
            commentList.addAll(temps);
            int itemChangeCount = commentList.size() - oldSize;
            if (itemChangeCount > 0) {
                outerAdapter.notifyItemRangeInserted(oldSize, itemChangeCount);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            ToastUtils.showShort(toast);
        }
    });

    private ArticleReplyAddPost articleReplyAddPost = new ArticleReplyAddPost(new AsyCallBack<ArticleCommentItemBean>() {
        @Override
        public void onSuccess(String toast, int type, ArticleCommentItemBean addBean) throws Exception {
            super.onSuccess(toast, type, addBean);
            // The input is cleared and reset to a top-level comment before the null check, so even
            // an empty response ends the reply mode.
            if (etContent != null) {
                etContent.setText("");
                etContent.setHint("评论");
                parentId = 0;
            }
            if (addBean == null) {
                return;
            }
            // The spacer is collapsed so the layout shrinks back before the scroll to the new
            // comment is measured.
            clearKeyboardSpacer();
            // A parent_id of 0 marks a top-level comment, which goes to the head of the list and
            // is scrolled to. A reply is attached instead to the top-level comment whose id equals
            // its root_id.
            if (addBean.parent_id == 0) {
                //父节点
                commentList.add(0, addBean);
                outerAdapter.notifyItemInserted(0);
                recyclerView.scrollToPosition(0);
                scrollArticleToBottomAfterLayout();
            } else {
                //子节点
                int parenId = addBean.root_id;
                // Linear search over the loaded top-level comments. If the root is not among them,
                // the reply is saved on the server but not shown locally.
                for (int i = 0; i < commentList.size(); i++) {
                    if (parenId == commentList.get(i).id) {
                        // children may be null for a comment without replies, so the list is
                        // created lazily before the first append.
                        if (commentList.get(i).children == null) {
                            commentList.get(i).children = new ArrayList<>();
                        }
                        commentList.get(i).children.add(addBean);
                        outerAdapter.updateInnerAdapterData(parenId, commentList.get(i).children);
                        scrollArticleToBottomAfterLayout();
                        break;
                    }
                }
            }
        }
    });


    /**
     * Removes the toolbar favorite. On code 0 it broadcasts CollectChangeEvent on the default
     * EventBus and resets favorite_id to 0 so both collect icons turn white.
     */
    private MessageCancleCollectPost canclePost = new MessageCancleCollectPost(new AsyCallBack<BaseModel>() {
        @Override
        public void onSuccess(String toast, int type, BaseModel commodityInfoPayBean) throws Exception {
            ToastUtils.showShort(commodityInfoPayBean.message);
            if (commodityInfoPayBean.code == 0) {
                EventBus.getDefault().post(new CollectChangeEvent());
                favorite_id = 0;

                setCollectImg();
            }
        }
    });


    /**
     * Adds the toolbar favorite. Success is code "0" as a string. favorite_id then becomes the
     * numeric article id, so the next toolbar tap takes the cancel path.
     */
    MessageCollectDao messageCollectDao = new MessageCollectDao(new AsyCallBack<BaseEntity>() {
        @Override
        public void onSuccess(String toast, int type, Object o, BaseEntity entity) throws Exception {
            ToastUtils.showShort(entity.message);
            if (entity.code.equals("0")) {
                favorite_id = Integer.parseInt(article_id);
                setCollectImg();
            }
        }

        @Override
        public void onFail(String toast, int type, Object o) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    /**
     * The same list instance is handed to CommentOuterAdapter, so the add, insert and remove calls
     * here must be followed by the matching adapter notification.
     */
    List<ArticleCommentItemBean> commentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_details_view_layout);
        ButterKnife.bind(this);
        // The inset listener is installed before anything else. It touches etContent only after a
        // null check, because the inline input does not exist yet.
        setupKeyboardInsetHandling();
        setTitleName("文章详情");
        setRightImage1(R.mipmap.collage_share);
        setRightImage2(R.mipmap.icon_report);
        setRightImage4(R.drawable.ic_fone_size);
        setRightImage3(R.mipmap.good_details_nocollect);
        // article_id comes from launchActivity's extra. The comment posts later parse it with
        // Integer.parseInt, which throws for a non-numeric id.
        article_id = getIntent().getStringExtra("article_id");


        webView.setFocusableInTouchMode(true);
        webView.setWebContentsDebuggingEnabled(false);

        // Opens tapped images in the IM picture viewer. ACTION_DOWN records the y position; an
        // ACTION_UP more than 5 px away is treated as a scroll and passed on to the WebView.
        webView.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        float touch = event.getY();
                        if (Math.abs(touchY - touch) > 5)
                            return false;

                        // The hit test reports the element under the last touch. Only plain images
                        // and images inside links open the viewer.
                        WebView.HitTestResult result = webView.getHitTestResult();
                        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                                result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                            String imageUrl = result.getExtra();
                            if (URLUtil.isValidUrl(imageUrl)) {


                                Intent intent = new Intent("io.rong.imkit.intent.action.picturepagerview");
                                intent.setPackage(context.getPackageName());
                                // The URL is wrapped as both the thumbnail and full image of an
                                // ImageMessage inside a group Message, because the viewer action
                                // is given a "message" extra.
                                ImageMessage imageMessage = ImageMessage.obtain(Uri.parse(imageUrl), Uri.parse(imageUrl));
                                imageMessage.setDestructTime(System.currentTimeMillis());
                                Message message = Message.obtain("", Conversation.ConversationType.GROUP, imageMessage);
                                intent.putExtra("message", message);
                                context.startActivity(intent);
                            }
                        }
                        // Every short tap is consumed, whether or not an image was hit.
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        touchY = event.getY();
                    }
                    return false;
                }
        );

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress scales the WebView text zoom and also rewrites the px font sizes in the
                // HTML. Progress 20 gives zoom 100 and fontSize 20/5+12 = 16; progress 40 gives
                // zoom 200 and fontSize 20.
                webView.getSettings().setTextZoom(progress * 5);
                fontSize = progress / 5 + 12;
                // Every progress change reloads the whole page, which runs onPageFinished and the
                // height adjustment again.
                loadRichData();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        initWeb();
        // Shows the loading indicator through Http. onReceivedTitle dismisses it once the page
        // reports a title.
        getListData(true, 0);
    }


    /**
     * y coordinate of the last ACTION_DOWN, used to tell a tap from a scroll.
     */
    float touchY = 0;



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 200 is the friend picker started from the share dialog.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // Expects the picker to return a ContractEntity under "currentEntity". The dialog
            // shows that friend and the article title, and the message is sent only on affirm.
            ContractEntity currentEntity = (ContractEntity) data.getSerializableExtra("currentEntity");
            ArticleRecommendDialog articleRecommendDialog = new ArticleRecommendDialog(context, currentEntity.avatar, currentEntity.friend_name, result.result.title) {
                @Override
                public void onAffirm() {

                    MessageContent messageContent = IMController.createWZLinkMessage(result.result.title, result.result.file, article_id, result.result.subscription_name);
                    // selcecteDataType 0 sends to a private conversation and any other value to a
                    // group. Both share paths set it to 0 before starting the picker.
                    Message message = Message.obtain(currentEntity.friend_id, selcecteDataType == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, messageContent);
                    IMController.sendMessage(message, selcecteDataType == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, currentEntity.friend_id);
                }
            };
            articleRecommendDialog.show();
        }
    }

    /**
     * Pixel size written into every inline font-size rule. The default 16 equals the value the
     * seek bar yields at progress 20.
     */
    int fontSize = 16;
    int selcecteDataType = 0;

    /**
     * Rebuilds the page from detailHtml with the current fontSize. It is called after details load
     * and after each seek bar change.
     */
    private void loadRichData() {
        if (detailHtml == null) {
            return;
        }
        String html = getNewContent(detailHtml);
        // A null base URL is passed, so relative links in the article have no base to resolve
        // against.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Adds "点击保存" only when the long-press hit an image. Choosing it enqueues a
        // DownloadManager request for that image URL.
        final WebView.HitTestResult result = webView.getHitTestResult();
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            MenuItem.OnMenuItemClickListener handler = new MenuItem.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
//保存被点击的图片链接
                    String imgUrl = result.getExtra();
                    if (URLUtil.isValidUrl(imgUrl)) {
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(imgUrl));
                        request.allowScanningByMediaScanner();
                        String[] only = imgUrl.split("/");
//以链接最后一段作为文件名保存到图片目录
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, only[only.length - 1]);
                        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        downloadManager.enqueue(request);
                        // The toast appears as soon as the request is queued, before the download
                        // itself finishes.
                        Toast.makeText(ArticleFxDetailsActivity.this, "下载成功", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ArticleFxDetailsActivity.this, "下载失败", Toast.LENGTH_LONG).show();
                    }
                    return false;
                }
            };
//长按事件监听
            menu.add(0, 1, 0, "点击保存").setOnMenuItemClickListener(handler);
        }
    }

    //修改网页内容字体大小并适配屏幕宽度
    public String getNewContent(String htmltext) {

        Log.i("头条", htmltext.toString());
        // Forces every "font-size: Npx" rule with exactly one space to the current fontSize. For
        // example, "font-size: 14px" becomes "font-size: 16px" at the default size.
        String content = htmltext.replaceAll("font-size: [0-9]+px", "font-size: " + fontSize + "px");
        // Turns this em-based line height into a unitless multiplier, so it scales with the
        // rewritten font size.
        content = content.replace("line-height: 1.75em", "line-height: 1.75");
        // Wrapping the fragment in a body with line-height 1.6 gives the parsed document a default
        // spacing; jsoup adds the html and head around it.
        Document doc = Jsoup.parse("<body style=\"line-height:1.6;\">" + content + "</body>");
        if (doc.head() != null) {
            // A device-width viewport with scaling locked stops pinch zoom, so text size changes
            // only through the seek bar.
            doc.head().appendElement("meta")
                    .attr("name", "viewport")
                    .attr("content", "width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no");
            // Clamps every element to the screen width and forces wrapping so long words or tables
            // cannot scroll sideways. Headings get fixed sizes that do not follow fontSize.
            doc.head().appendElement("style")
                    .text("html,body{width:100%;max-width:100%;margin:0;padding:0;overflow-x:hidden;}"
                            + "body *{max-width:100%;box-sizing:border-box;white-space:normal !important;overflow-wrap:anywhere;word-wrap:break-word;word-break:break-all;}"
                            + "img,video,iframe{max-width:100%;height:auto;}"
                            + "h1{font-size:24px !important;line-height:1.4 !important;}"
                            + "h2{font-size:21px !important;line-height:1.4 !important;}"
                            + "h3{font-size:19px !important;line-height:1.4 !important;}"
                            + "table{width:100% !important;table-layout:fixed;word-break:break-word;}");
        }

        Elements imgs = doc.getElementsByTag("img");
        for (Element img : imgs) {
            // Appends to any existing inline style instead of replacing it; for example,
            // "border:0" becomes "border:0;max-width:100%;height:auto;display:block;".
            img.attr("width", "100%").attr("height", "auto").attr("style", img.attr("style") + ";max-width:100%;height:auto;display:block;");
        }
        return doc.toString();
    }

    /**
     * Configures the WebView for article HTML: JavaScript and DOM storage on, file access off, no
     * caching, mixed HTTP/HTTPS content allowed, and no zoom controls.
     */
    private void initWeb() {
//获取webView的设置
        WebSettings webSettings = webView.getSettings();
// 开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
//设置是否阻塞网络图片
        webSettings.setBlockNetworkImage(false);
        webView.setVerticalScrollBarEnabled(false);//作用:去除竖直滚动条
        webView.setHorizontalScrollBarEnabled(false);//作用:去除水平滚动条
        webView.setWebContentsDebuggingEnabled(false);
//关闭文件存取
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
//开启自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
//设置是否混合模式，可以混合加载Https和Http
        if (Build.VERSION.SDK_INT > 21) {
            // Above API 21, HTTPS pages may load HTTP images.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setDefaultTextEncodingName("utf-8");
//不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDisplayZoomControls(true);
//支持JS
        webSettings.setJavaScriptEnabled(true);
//开启插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
//设置不允许访问文件数据
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAppCacheEnabled(false);
//自适应手机屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("shouldOverng: ", url);
                view.loadUrl(url);//在当前的webview中跳转到新的url
                return true;
            }

            private void addImageClickListener(WebView webView) {//这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
                webView.loadUrl("javascript:(function(){" +
                        "var imgs=document.getElementsByTagName(\"img\");" +
                        "for(var i=0;i<imgs.length;i++){" +
                        "imgs[i].pos = i;"+
                        "imgs[i].\u03bfnclick=function(){" +
                        "window.imagelistner.openImage(this.src,this.pos);" +
                        "}" +
                        "}" +
                        "})()");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webView.setEnabled(false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                webView.getSettings().setBlockNetworkImage(false);
                if (!loadError) {
                    webView.setEnabled(true);
                } else {
                    webView.setEnabled(false);
                    webView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadError = true;
                webView.setVisibility(View.GONE);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title callback is used as the end-of-load signal to dismiss the Http loading
                // indicator.
                Http.getInstance().dismiss();
                // A page whose title contains "error", in any case, sets loadError; any other
                // non-empty title clears it.
                loadError = !TextUtils.isEmpty(title) && title.toLowerCase().contains("error") ? true : false;
            }
        });
        // This client is the one in effect after initWeb, since a WebView keeps one WebViewClient.
        // Its shouldOverrideUrlLoading keeps link navigation inside this view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("shouldOverng: ", url);
                view.loadUrl(url);//在当前的webview中跳转到新的url
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {

                // The 200 ms delay gives the WebView time to lay out the new content before its
                // height is read.
                webView.postDelayed(() -> {
                    // 获取 WebView 的实际内容高度
                    int webViewHeight = (int) (webView.getContentHeight() * webView.getScale());
                    if (webViewHeight > 0) {
                        // 设置 WebView 的高度为内容高度
                        ViewGroup.LayoutParams params = webView.getLayoutParams();
                        params.height = webViewHeight;
                        webView.setLayoutParams(params);
                    }
                    // Comments are first set up here, after the article has its full height, so
                    // the list starts below the rendered text.
                    initInlineComments();
                }, 200);
            }
        });
    }

    public class MJavascriptInterface {

        Context context;

        public MJavascriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String img,int pos) {
            ToastUtils.showShort("图片地址===" + img);
                Intent intent = new Intent("io.rong.imkit.intent.action.picturepagerview");
                intent.setPackage(context.getPackageName());

                Uri uri = Uri.parse(img);
                ImageMessage imageMessage = ImageMessage.obtain(uri, uri);
                intent.putExtra("message", imageMessage);
                context.startActivity(intent);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // pauseTimers pauses JavaScript timers for every WebView in the process, and onResume
            // restarts them with resumeTimers.
            webView.pauseTimers();
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
            webView.onResume();
        }
    }

    @Override
    public void onDestroy() {

        if (webView != null) {
            // The WebView is destroyed before super.onDestroy.
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRightImgClick(View view) {

        new ShareDialog(ArticleFxDetailsActivity.this, result, new ShareDialog.SharediaOnItemClick() {
            @Override
            public void onItemClick(int position) {
                if (position == 2) {
                    selcecteDataType = 0;
                    Intent intent = new Intent(context, SelectFriends2Activity.class);
                    intent.putExtra("type", "share");
                    intent.putExtra("dataSorceType", "private");
                    startActivityForResult(intent, 200);
                } else if (position == 3) {
                    publishArticleToCircle();
                }
            }
        }).show();
    }

    private void publishArticleToCircle() {
        // Posts a circle entry built from the loaded article's id, cover file and title, so result
        // must already be loaded.
        PublishGoodsActivity.publish(1, article_id, result.result.file, result.result.title, "3", "");
    }

    @Override
    public void onRightImgClick3(View view) {

        // Toolbar collect toggles on favorite_id. 0 creates a favorite through messageCollectDao;
        // otherwise the stored record id is cancelled through canclePost.
        if (favorite_id == 0) {
            messageCollectDao.content = article_id;
            messageCollectDao.type = 4;
            messageCollectDao.execute();
        } else {
            //已收藏  取消收藏
            canclePost.favorite_id = favorite_id;
            canclePost.execute();
        }

    }

    @Override
    public void onRightImgClick4(View view) {

        // Shows or hides the font-size seek bar panel.
        if(llyChangeFont.getVisibility()==View.VISIBLE){
            llyChangeFont.setVisibility(View.GONE);
        }else {
            llyChangeFont.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onRightImgClick2(View view) {
        ReportFeedbackActivity.launchActivity(context, article_id, 2);
    }

    private void setCollectImg() {
        // The toolbar icon checks favorite_id > 0 and the bottom icon checks == 0, so each id is
        // treated as collected by one check and uncollected by the other, except negative ids.
        setRightImage3(favorite_id > 0 ? R.mipmap.good_details_collect : R.mipmap.good_details_nocollect);
        ivCollect.setImageResource(favorite_id == 0 ? R.drawable.ic_collect_white_small : R.drawable.ic_collect_red_small);
    }


    /**
     * Entry point for other screens. The "article_id" extra is what onCreate reads.
     */
    public static void launchActivity(Context context, String article_id) {
        context.startActivity(new Intent(context, ArticleFxDetailsActivity.class)
                .putExtra("article_id", article_id));
    }

    @Override
    public void onBack(View view) {
        finish();
    }

    private void getListData(boolean isShow, int type) {
        // isShow and type are passed through unchanged to the post's execute.
        detailsPost.article_id = article_id;
        detailsPost.execute(isShow, type);
    }

    @OnClick(R.id.associated_goods_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.associated_goods_tv:
                // Uses the goods list from the loaded details. detailsPost hides this view when
                // that list is empty.
                listDialog = new ArticleGoodsListDialog(context, "文中商品", result.goods);
                listDialog.show();
                break;
        }
    }


    private void initInlineComments() {
        if (commentsInitialized) {
            return;
        }

        // The flag is set first, so a second onPageFinished while this runs cannot repeat the
        // setup.
        commentsInitialized = true;
        inlineCommentsLayout.setVisibility(View.VISIBLE);
        parentId = 0;

        // Replaces the ButterKnife-bound input and list with the inline ones. From here on, every
        // comment method works on these views.
        btSend = findViewById(R.id.bt_inline_comment);
        etContent = findViewById(R.id.et_inline_comment);
        recyclerView = findViewById(R.id.rv_inline_comments);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        // The adapter gets the shared commentList, the input field and this activity.
        outerAdapter = new CommentOuterAdapter(R.layout.item_comment_outter_list, commentList, context, etContent, this);
        recyclerView.setAdapter(outerAdapter);

        etContent.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // The 300 ms delay lets the keyboard start opening before the input is scrolled
                // into view.
                articleScroll.postDelayed(this::scrollCommentInputIntoView, 300);
            }
        });

        // Tapping a top-level comment switches to reply mode: the hint names the author and
        // parentId holds that comment's id until the next successful submit.
        outerAdapter.setOnItemClickListener((adapter, view, position) -> {
            String userName = commentList.get(position).getMember().getNickname();
            etContent.setHint("回复:" + userName);
            parentId = commentList.get(position).getId();
            etContent.requestFocus();
            KeyboardUtils.showKeyboard(context, etContent);
        });
        // Only the delete button among the child views triggers deletion.
        outerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_comment_outer_del) {
                delComment(position);
            }
        });

        btSend.setOnClickListener(v -> submitComment());
        // Only page 1, with 10 items, is requested here.
        articleReplyListPost.article_id = Integer.parseInt(article_id);
        articleReplyListPost.page = 1;
        articleReplyListPost.pagesize = 10;
        articleReplyListPost.execute();
    }

    private void submitComment() {
        // Whitespace-only input is rejected. Otherwise the text is sent with the current parentId,
        // and the reply callback resets the input.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入评论内容");
            return;
        }
        articleReplyAddPost.article_id = Integer.parseInt(article_id);
        articleReplyAddPost.content = content;
        articleReplyAddPost.parent_id = parentId;
        articleReplyAddPost.execute();
    }

    public void showCommentPopupWindow() {
        etContent.requestFocus();
        KeyboardUtils.showKeyboard(context, etContent);
    }

    public void updateParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * The comment id is read before the request. On success the row at the same position is
     * removed through the adapter.
     */
    public void delComment(int position) {
        int delId = commentList.get(position).getId();
        ArticleCommentDelPost post = new ArticleCommentDelPost(new AsyCallBack<BaseModel>() {
            @Override
            public void onSuccess(String toast, int type, BaseModel addBean) throws Exception {
                super.onSuccess(toast, type, addBean);
                outerAdapter.remove(position);
                Log.i("当前数据长度", commentList.size() + "");
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        });
        post.article_reply_id = delId;
        post.execute();
    }

    public void delChildComment(int outerItemId, int innerItemId) {


        // Both arguments are used as list positions, the first into commentList and the second
        // into that comment's children.
        int delId = commentList.get(outerItemId).children.get(innerItemId).id;
        int parenId = commentList.get(outerItemId).id;
        ArticleCommentDelPost post = new ArticleCommentDelPost(new AsyCallBack<BaseModel>() {
            @Override
            public void onSuccess(String toast, int type, BaseModel addBean) throws Exception {
                super.onSuccess(toast, type, addBean);
                // On success the reply is removed by index from the live children list, and the
                // inner list is refreshed through the parent's id.
                List<ArticleCommentItemBean> temps = commentList.get(outerItemId).children;
                temps.remove(innerItemId);
                outerAdapter.updateInnerAdapterData(parenId, temps);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        });
        post.article_reply_id = delId;
        post.execute();
    }

    private void focusInlineComment() {
        // Scrolls to the end first. After 200 ms the input is focused and the keyboard requested,
        // and the alignment is repeated at 300 and 600 ms while the keyboard and spacer grow.
        articleScroll.post(() -> articleScroll.fullScroll(View.FOCUS_DOWN));
        etContent.postDelayed(() -> {
            etContent.requestFocus();
            KeyboardUtils.showKeyboard(context, etContent);
            articleScroll.postDelayed(this::scrollCommentInputIntoView, 300);
            articleScroll.postDelayed(this::scrollCommentInputIntoView, 600);
        }, 200);
    }

    private void scrollCommentInputIntoView() {
        Rect visibleFrame = new Rect();
        etContent.getDrawingRect(visibleFrame);
        articleScroll.offsetDescendantRectToMyCoords(etContent, visibleFrame);

        // Places the input's bottom edge at the visible bottom, plus the spacer height and a 12 px
        // margin. For example, bottom 2400, scroll height 1600 and spacer 500 give 2400 − 1600 +
        // 500 + 12 = 1312.
        int targetY = visibleFrame.bottom - articleScroll.getHeight() + keyboardSpacer.getHeight() + 12;
        // Negative targets are clamped to 0 when the input is already near the top.
        targetY = Math.max(0, targetY);
        articleScroll.smoothScrollTo(0, targetY);
    }

    private void scrollArticleToBottomAfterLayout() {
        // Waits for the next layout of the list, so the scroll target includes the newly inserted
        // comment.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so it runs for one layout only.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                articleScroll.post(() -> {
                    // Scrolls once right away and again in a following post, so the second pass
                    // uses any height that changed after the first scroll.
                    scrollCommentInputToBottom();
                    articleScroll.post(ArticleFxDetailsActivity.this::scrollCommentInputToBottom);
                });
            }
        });
    }

    private void scrollCommentInputToBottom() {
        if (etContent == null) {
            return;
        }

        Rect visibleFrame = new Rect();
        etContent.getDrawingRect(visibleFrame);
        articleScroll.offsetDescendantRectToMyCoords(etContent, visibleFrame);
        // Same alignment as scrollCommentInputIntoView, but without the spacer or margin and with
        // an instant scroll.
        int targetY = visibleFrame.bottom - articleScroll.getHeight();
        articleScroll.scrollTo(0, Math.max(0, targetY));
    }

    private void clearKeyboardSpacer() {
        // Skips the layout change when the spacer is already collapsed.
        if (keyboardSpacer.getHeight() == 0) {
            return;
        }

        ViewGroup.LayoutParams params = keyboardSpacer.getLayoutParams();
        params.height = 0;
        keyboardSpacer.setLayoutParams(params);
    }

    private void setupKeyboardInsetHandling() {
        final View contentView = findViewById(android.R.id.content);
        // Runs on every global layout and treats the part of the root view below the visible frame
        // as the keyboard.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visibleFrame = new Rect();
            contentView.getWindowVisibleDisplayFrame(visibleFrame);
            int rootHeight = contentView.getRootView().getHeight();
            int inset = rootHeight - visibleFrame.bottom;
            // Insets up to one fifth of the root height count as no keyboard. For example, with
            // root 2000 px, 100 px counts as none while 800 px is kept as the keyboard height.
            if (inset <= rootHeight / 5) {
                inset = 0;
            }

            if (keyboardInset == inset) {
                return;
            }

            keyboardInset = inset;
            ViewGroup.LayoutParams params = keyboardSpacer.getLayoutParams();
            // The spacer is 60 dp shorter than the keyboard. At density 3, an 800 px inset gives
            // 800 − 180 = 620 px, and a negative result is clamped to 0.
            params.height = Math.max(0, keyboardInset - dpToPx(60));
            keyboardSpacer.setLayoutParams(params);

            // Re-aligns the input only when a keyboard is showing and the inline comment field has
            // focus.
            if (keyboardInset > 0 && etContent != null && etContent.hasFocus()) {
                articleScroll.postDelayed(this::scrollCommentInputIntoView, 100);
            }
        });
    }

    private int dpToPx(int dp) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel; for example, 60 dp
        // at density 2.75 is 165.5, which truncates to 165.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
