/*
 * Renders each moments-feed post into item_friends_circle: avatar, likers line, delete or block
 * action, text, time and counts, then a media area chosen by the post type, and last the comment
 * and reply thread. Profile, media viewer and article screens are started directly on the context
 * given to the constructor. Praise, comment, delete, report, avatar and goods taps are reported as
 * item-child clicks. Taps on a comment or reply call the abstract reply hook with the row position
 * and ids. Posts with several images use the inner ImageGridAdapter in a three-column grid, and
 * every grid shares one spacing decoration.
 */
package com.lc.fxmedia.im.ui.adapter.quick;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.ArticleFxDetailsActivity;
import com.lc.fxmedia.activity.MedioPhoneActivity;
import com.lc.fxmedia.im.entity.FriendsCircleEntity;
import com.lc.fxmedia.im.ui.activity.user.FriendInfoActivity;
import com.lc.fxmedia.im.utils.TimeUtil;
import com.lc.fxmedia.recycler.item.AdvertItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public abstract class FriendsCircleAdapter extends BaseQuickAdapter<FriendsCircleEntity, BaseViewHolder> {

    /**
     * Used only to start activities from click handlers. Views are built with the library's
     * mContext.
     */
    private Context context;
    /**
     * A single decoration instance is created here and attached to every image grid this adapter
     * builds.
     */
    private RecyclerView.ItemDecoration itemDecoration;
    public FriendsCircleAdapter(Context context, @Nullable List<FriendsCircleEntity> data) {
        super(R.layout.item_friends_circle, data);
        this.context = context;

        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 5dp below it and 5dp to its right, except in the third column.
                // Positions 2, 5 and 8 give position % 3 == 2, so they get no right gap and the
                // row ends flush with the grid edge.
                outRect.bottom = ConvertUtils.dp2px(5);
                outRect.right = parent.getChildAdapterPosition(view) % 3 == 2 ? 0 : ConvertUtils.dp2px(5);
            }
        };
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendsCircleEntity item) {
        //设置头像
        if(TextUtils.isEmpty(item.avatar)){
            // With no avatar URL the placeholder is shown. Otherwise the image is blanked first,
            // so a recycled row does not show the previous post's avatar while the new one loads.
            helper.setImageResource(R.id.riv, R.mipmap.image_holder);
        }else {
            helper.setImageResource(R.id.riv,0);
            GlideLoader.getInstance().get(item.avatar, (ImageView) helper.getView(R.id.riv));
        }

        ImageView iv = helper.getView(R.id.report_img);
        TextView tv = helper.getView(R.id.delete_circle_tv);
        TextView likeName = helper.getView(R.id.like_name_tv);
        LinearLayout friendLike = helper.getView(R.id.friend_like_layout);

        // Liker names are joined with "、". For likers A and B the buffer holds "A、B、", and the
        // substring drops the last character to give "A、B".
        StringBuffer buffer = new StringBuffer();
        if ( null != item.fabulous_list && item.fabulous_list.size() > 0){
            friendLike.setVisibility(View.VISIBLE);
            for (int i = 0 ; i < item.fabulous_list.size() ; i++){
                buffer.append(item.fabulous_list.get(i).friend_name);
                buffer.append("、");
            }
            likeName.setText(buffer.substring(0,buffer.length() - 1));
        }else {
            friendLike.setVisibility(View.GONE);
        }


        // The signed-in member's own posts show 删除 (delete) with no report icon. Anyone else's
        // posts show 屏蔽 (block) together with the report icon.
        if(item.member_id.equals(BaseApplication.basePreferences.readMemberId())){
            tv.setVisibility(View.VISIBLE);
            tv.setText("删除");
            iv.setVisibility(View.GONE);
        }else {
            tv.setVisibility(View.VISIBLE);
            tv.setText("屏蔽");
            iv.setVisibility(View.VISIBLE);
        }
        // Tapping either the nickname or the avatar opens the author's profile, passing member_id
        // as targetId and add_type "0".
        helper.getView(R.id.tv_nickname).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FriendInfoActivity.class);
                intent.putExtra("targetId", item.member_id);
                intent.putExtra("add_type", "0");
                context.startActivity(intent);
            }
        });

        helper.getView(R.id.riv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FriendInfoActivity.class);
                intent.putExtra("targetId", item.member_id);
                intent.putExtra("add_type", "0");
                context.startActivity(intent);
            }
        });
        //设置文本内容
        helper.setText(R.id.tv_nickname, item.nickname)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_time, TimeUtil.publishTime(item.create_time))
                .setText(R.id.tv_praise, String.valueOf(item.fabulous_number))
                .setText(R.id.tv_comment, String.valueOf(item.moments_comment == null ? 0 : item.moments_comment.size()));
        //判断是否已经点赞
        helper.setImageResource(R.id.iv_praise, item.is_fabulous == 0 ? R.drawable.praise_icon : R.drawable.praised_icon);
        //点赞和评论点击事件
        helper.addOnClickListener(R.id.ll_praise)
                .addOnClickListener(R.id.tv_comment)
                .addOnClickListener(R.id.delete_circle_tv)
                .addOnClickListener(R.id.report_img)
                .addOnClickListener(R.id.riv)
                .addOnClickListener(R.id.cl_goods_info);

        LinearLayout media = helper.getView(R.id.ll_media);
        // setGone shows cl_goods_info only for types 4, 6 and 7, and ll_article_info only for type
        // 3. For every other type both are collapsed.
        helper.setGone(R.id.cl_goods_info, item.type == 4 || item.type == 6 || item.type == 7);
        helper.setGone(R.id.ll_article_info, item.type == 3);
        //媒体区域
        switch (item.type) {
            case 1://图片
                //移除所有的子布局
                media.removeAllViews();
                if (item.multiple_file != null) {
                    if (item.multiple_file.isEmpty()) {
                        media.setVisibility(View.GONE);
                    } else {
                        media.setVisibility(View.VISIBLE);
                        if (item.multiple_file.size() == 1) {
                            //单张图片
                            RoundedImageView imageView = new RoundedImageView(mContext);
                            // A single image is sized at a third of the post's stated width and
                            // height. For example, 900 by 600 gives a 300 by 200 pixel view, and
                            // FIT_XY stretches the picture to fill that box.
                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(item.width / 3, item.height / 3);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            imageView.setCornerRadius(5);
                            imageView.setLayoutParams(param);
                            //加载图片
                            GlideLoader.getInstance().get(item.multiple_file.get(0), imageView);
                            //添加到media
                            media.addView(imageView);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping opens the media viewer at position 0, with a
                                    // one-picture AdvertItem holding this image in both pics and
                                    // list.
                                    AdvertItem advertItem = new AdvertItem();
                                    AdvertItem.PicItem picItem = advertItem.new PicItem();
                                    picItem.picUrl = item.multiple_file.get(0);
                                    advertItem.pics.add(picItem);
                                    advertItem.list.add(picItem);
                                    context.startActivity(new Intent(context, MedioPhoneActivity.class).putExtra("position", 0).putExtra("shop_goods",advertItem));
                                }
                            });
                        } else {
                            // Two or more images go into a new RecyclerView laid out as a
                            // three-column grid that fills the width.
                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                            RecyclerView recyclerView = new RecyclerView(mContext);
                            recyclerView.setLayoutParams(param);
                            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                            // Removing before adding keeps the shared decoration from being
                            // attached twice to the same grid.
                            recyclerView.removeItemDecoration(itemDecoration);
                            recyclerView.addItemDecoration(itemDecoration);
                            ImageGridAdapter adapter = new ImageGridAdapter(item.multiple_file);
                            recyclerView.setAdapter(adapter);
                            media.addView(recyclerView);
                            // The AdvertItem is built once per bind and tags each picture with its
                            // index. Grid positions follow the same multiple_file order, so a tap
                            // on cell N opens the viewer at picture N.
                            AdvertItem advertItem = new AdvertItem();
                            for(int i = 0; i<item.multiple_file.size(); i++){
                                AdvertItem.PicItem picItem = advertItem.new PicItem();
                                picItem.picUrl = item.multiple_file.get(i);
                                picItem.position = i;
                                advertItem.pics.add(picItem);
                                advertItem.list.add(picItem);
                            }
                            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    context.startActivity(new Intent(context, MedioPhoneActivity.class).putExtra("position", position).putExtra("shop_goods",advertItem));
                                }
                            });
                        }
                    }
                }
                break;
            case 0://文本
                // Text-only posts hide the media area. Any old children stay in it, unseen, until
                // an image or video bind clears them.
                media.setVisibility(View.GONE);
                break;
            case 2://视频
                media.removeAllViews();
                media.setVisibility(View.VISIBLE);
                // The video box uses the same one-third scaling as a single image, and the cover
                // fills it completely.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(item.width / 3, item.height / 3);
                RelativeLayout videoParent = new RelativeLayout(mContext);
                videoParent.setLayoutParams(layoutParams);
                RoundedImageView imageView = new RoundedImageView(mContext);
                imageView.setCornerRadius(5);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                //加载封面图
                GlideLoader.getInstance().get(item.video_snapshot, imageView);
                videoParent.addView(imageView);

                // A 30dp play icon is centred over the cover image.
                ImageView video = new ImageView(mContext);
                video.setImageResource(R.drawable.rc_destruct_video_play);
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(30), ConvertUtils.dp2px(30));
                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                video.setLayoutParams(layoutParams1);
                videoParent.addView(video);
                media.addView(videoParent);
                // Tapping the cover opens the viewer at position 0, with one video entry that
                // carries the video URL and its snapshot.
                imageView.setOnClickListener(v->{
                    AdvertItem advertItem = new AdvertItem();
                    AdvertItem.PicItem picItem = advertItem.new PicItem();
                    picItem.videoUrl = item.video;
                    picItem.video_snapshot = item.video_snapshot;
                    advertItem.videos.add(picItem);
                    advertItem.list.add(picItem);
                    context.startActivity(new Intent(context, MedioPhoneActivity.class).putExtra("position", 0).putExtra("shop_goods",advertItem));
                });
                break;

            case 3://文章
                media.setVisibility(View.GONE);
                // Article posts show item.file as the picture and goods_name as the title. Tapping
                // the card opens article details for type_id.
                GlideLoader.getInstance().get(item.file, (ImageView) helper.getView(R.id.friend_article_img));
                helper.setText(R.id.friend_article_title_tv,item.goods_name);
                helper.getView(R.id.ll_article_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArticleFxDetailsActivity.launchActivity(context,item.type_id);
                    }
                });
                break;
            case 4: //商品
                media.setVisibility(View.GONE);
                String title, desc;
                // goods_type picks the title prefix and the description. For example, goods_type 4
                // gives "[示例砍价]" followed by goods_name. Any value other than 2 to 5 falls to the
                // default pair.
                switch (item.goods_type) {
                    case 2:
                        title = "参与拼购，好玩又有红包拿！";
                        desc = "参与拼购，好玩又有红包拿！";
                        break;
                    case 3:
                        title = "[示例拼团]";
                        desc = "拜托来参个团吧，这宝贝真不错";
                        break;
                    case 4:
                        title = "[示例砍价]";
                        desc = "我在参加砍价活动，快来帮帮我";
                        break;
                    case 5:
                        title = "[示例抢购]";
                        desc = "限时特价，快来一起抢购吧";
                        break;
                    default:
                        title = "[示例精选]";
                        desc = "这宝贝不错哦，你也来看看吧";
                        break;
                }
                helper.setText(R.id.tv_goods_title, title + item.goods_name);
                helper.setText(R.id.tv_goods_desc, desc);
                ImageView goodPic = helper.getView(R.id.iv_goods_picture);
                // The goods picture is loaded with Glide directly rather than through GlideLoader.
                Glide.with(mContext).load(item.file).into(goodPic);
                break;
            case 6:
            case 7:
                // Types 6 and 7 share the goods card, but show the post's own goods_name and
                // description with no prefix.
                media.setVisibility(View.GONE);
                helper.setText(R.id.tv_goods_title, item.goods_name);
                helper.setText(R.id.tv_goods_desc, item.description);
                ImageView shopPic = helper.getView(R.id.iv_goods_picture);
                Glide.with(mContext).load(item.file).into(shopPic);
                break;
            default:
                break;
        }

        //评论回复区域
        LinearLayout reply = helper.getView(R.id.ll_reply);
        // Each comment row is followed straight away by its replies. All of them are added as flat
        // rows to ll_reply.
        if (item.moments_comment != null) {
            if (item.moments_comment.isEmpty()) {
                reply.setVisibility(View.GONE);
            } else {
                reply.setVisibility(View.VISIBLE);
                // The thread is rebuilt from scratch on every bind because rows are recycled.
                reply.removeAllViews();
                for (int i = 0; i < item.moments_comment.size(); i++) {
                    // The row is inflated with no parent, so its layout params are set explicitly
                    // before it is added.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_friends_circle_reply, null);
                    TextView nickname = view.findViewById(R.id.tv_reply_nickname);
                    TextView content = view.findViewById(R.id.tv_reply_content);
                    nickname.setText(item.moments_comment.get(i).nickname + "：");
                    content.setText(item.moments_comment.get(i).content);
                    view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    reply.addView(view);
                    // The loop index is copied into a final local so that the click listener can
                    // capture it.
                    int finalI = i;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A top-level comment passes "0" as the reply id. The position is read
                            // when the tap happens, not at bind time, so it stays correct if rows
                            // move.
                            reply(helper.getAdapterPosition(), item.moments_comment.get(finalI).moments_comment_id, "0", finalI);
                        }
                    });
                    // Every comment's moments_reply must be a list, which may be empty, because it
                    // is iterated without a null check.
                    for (FriendsCircleEntity.CommentEntity.ReplyEntity replyEntity : item.moments_comment.get(i).moments_reply) {
                        View replyView = LayoutInflater.from(mContext).inflate(R.layout.item_friends_circle_reply, null);
                        TextView nickname1 = replyView.findViewById(R.id.tv_reply_nickname);
                        // The viewer's own replies leave out the author's name. For example, a
                        // reply by A to B shows "回复B：" to A and "A回复B：" to everyone else.
                        if(TextUtils.equals(BaseApplication.basePreferences.readMemberId(), replyEntity.member_id)) {
                            nickname1.setText("回复" + replyEntity.reply_member_nickname + "：");
                        }else {
                            nickname1.setText(replyEntity.nickname + "回复" + replyEntity.reply_member_nickname + "：");
                        }
                        TextView content1 = replyView.findViewById(R.id.tv_reply_content);
                        content1.setText(replyEntity.content);
                        replyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        reply.addView(replyView);
                       int commentIndex = i;
                        replyView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A reply tap passes the parent comment's id and index together
                                // with this reply's own comment_reply_id.
                                reply(helper.getAdapterPosition(), item.moments_comment.get(commentIndex).moments_comment_id, replyEntity.comment_reply_id, commentIndex);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * 回复
     *
     * @param pos               数据索引
     * @param commentId         评论ID
     * @param comment_reply_id  回复评论ID
     * @param itemPosition      评论详情索引
     */
    public abstract void reply(int pos, String commentId, String comment_reply_id, int itemPosition);

    /**
     * Binds each image URL into item_image_grid_layout. Picture taps are reported as item-child
     * clicks, which convert above turns into the media viewer at the tapped position.
     */
    public class ImageGridAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public ImageGridAdapter(@Nullable List<String> data) {
            super(R.layout.item_image_grid_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            GlideLoader.getInstance().get(item, (ImageView) helper.getView(R.id.item_fc_img));
            helper.addOnClickListener(R.id.item_fc_img);
        }
    }
}
