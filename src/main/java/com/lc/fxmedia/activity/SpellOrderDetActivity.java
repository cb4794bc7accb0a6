/*
 * Shows one group buy: its initiator, price, participant slots, remaining count, a countdown and a
 * grid of other group-buy goods, plus a button that either joins or shares it. The order id comes
 * from a deep link or from the extra set by start, and onCreate passes it to the spellDetailsGet
 * request before wiring the button. Each successful response fills the views, stores the bean for
 * the button handler, and recomputes joined by matching participant ids against the logged-in uid.
 * When the countdown ends, the same request runs again, so the screen refreshes itself. Share
 * results come back as toasts through the three platform callbacks.
 */
package com.lc.fxmedia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.SpellDetailsGet;
import com.lc.fxmedia.dialog.ActivityGoodsShareDialog;
import com.lc.fxmedia.entity.SpellDetailsBean;
import com.lc.fxmedia.recycler.item.GoodTitleItem;
import com.lc.fxmedia.utils.GridItemDecoration;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.state_view.StateTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;

/**
 * 拼购详情 参与
 */
public class SpellOrderDetActivity extends BaseActivity implements PlatformActionListener {

    @BindView(R.id.title_name)
    TextView tvTitle;
    @BindView(R.id.title_right)
    TextView tvRight;

    @BindView(R.id.iv_pic)
    ImageView ivUserPic;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_spell_num)
    TextView tvSpellNum;
    @BindView(R.id.iv_good_pic)
    ImageView ivGoodPic;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_merge_info)
    TextView tvMergeInfo;
    @BindView(R.id.tv_orgin_price)
    TextView tvOrginPrice;
    @BindView(R.id.tv_need_num)
    TextView tvNeeNum;
    @BindView(R.id.countView)
    CountdownView countdownView;
    @BindView(R.id.tv_invy)
    StateTextView tvInvy;

    @BindView(R.id.layout_user_info)
    LinearLayout layoutInfoUser;
    @BindView(R.id.rv_recommend_goods)
    RecyclerView rvRecommendGoods;

    SpellDetailsBean spellDetailsBean;

    /**
     * Set only by the response handler; it decides whether the button opens the goods page or the
     * share dialog.
     */
    private boolean joined=false;

    /**
     * Launches from whichever activity is on top, so it needs no Context; the id travels under the
     * extra key that onCreate reads back.
     */
    public static void start(String id){
        Activity activity=ActivityUtils.getTopActivity();
        Intent intent=new Intent(activity,SpellOrderDetActivity.class);
        intent.putExtra("integral_order_id",id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spell_order_det);
        tvTitle.setText("拼购详情");
        tvRight.setVisibility(View.GONE);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        intent.getStringExtra("path");
        // A link opened through a VIEW intent carries the id as the orderid query parameter; any
        // other launch uses the extra from start.
        if(Intent.ACTION_VIEW.equals(intent.getAction())){
            Uri uri=intent.getData();
            merge_activity_attach_id=uri.getQueryParameter("orderid");
        }else{
            merge_activity_attach_id=getIntent().getStringExtra("integral_order_id");
        }
        // The id must be set on the request before execute, because the same request object is
        // reused by the countdown refresh.
        spellDetailsGet.merge_activity_attach_id=merge_activity_attach_id;
        spellDetailsGet.execute();


        tvInvy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first successful response do nothing.
                if(spellDetailsBean==null){
                    return;
                }
                // The user is not yet a participant, so this opens the goods page where they can
                // join.
                if(!joined){
                    //去拼购
                    GoodDetailsActivity.StartActivity(SpellOrderDetActivity.this,String.valueOf(spellDetailsBean.getResult().getGoods_id()));
                }else{
                    if(spellDetailsBean.getResult()==null){
                        ToastUtils.showShort("商品信息出错");
                        return;
                    }
                    // The dialog is built on the first tap and then reused, so its text keeps the
                    // counts from that moment even after a refresh.
                    if(shareDialog==null){
                        GoodTitleItem goodTitleItem=new GoodTitleItem();
                        goodTitleItem.title=spellDetailsBean.getResult().getGoods_name();
                        goodTitleItem.store_id=String.valueOf(spellDetailsBean.getResult().getStore_id());
                        goodTitleItem.good_id=spellDetailsBean.getResult().getGoods_id()+"";
                        goodTitleItem.is_merge=true;
                        goodTitleItem.merge_activity_id=merge_activity_attach_id;
                        // Remaining places are merge_num minus participants; with merge_num 3 and
                        // 1 participant the text starts "[仅剩2人]", and 2 is also passed to the
                        // dialog.
                        int participantCount=spellDetailsBean.getResult().getParticipant()==null?0:spellDetailsBean.getResult().getParticipant().size();
                        String spellDectRemd= "[仅剩"+(spellDetailsBean.getResult().getMerge_num()-participantCount)+"人]我"+spellDetailsBean.getResult().getSingle_price()
                                +"元领到了"+spellDetailsBean.getResult().getGoods_name()+",快来一起拼!";
                        shareDialog =new ActivityGoodsShareDialog(SpellOrderDetActivity.this,goodTitleItem,spellDetailsBean.getResult().getShare_h5(),
                                spellDetailsBean.getResult().getFile(), spellDectRemd, "[拼购商品分享]", "4",spellDetailsBean.getResult().getMerge_num()-participantCount);
                        shareDialog.setPlatformActionListener(SpellOrderDetActivity.this);
                    }
                    shareDialog.show();
                }
            }
        });
    }


    //分享
    ActivityGoodsShareDialog shareDialog;


    /**
     * onCreate replaces this with the id from the intent before the first request.
     */
    private String merge_activity_attach_id="0";

    /**
     * Field initialisers run before onCreate, so the request already exists when onCreate sets its
     * id; this callback runs on every successful response, including the countdown refresh.
     */
    private final SpellDetailsGet spellDetailsGet=new SpellDetailsGet(new AsyCallBack<SpellDetailsBean>() {
        @Override
        public void onSuccess(String toast, int type, Object o, SpellDetailsBean info) {

            // A response without a result leaves the previous bean and header views as they were,
            // but the recommend grid and the joined check below still run.
            if(info.getResult()!=null){
                spellDetailsBean=info;
                //发起人信息
                layoutInfoUser.removeAllViews();
                int allNum=0;
                if(info.getResult().getParticipant()!=null&&info.getResult().getParticipant().size()>0){
                    allNum=info.getResult().getParticipant().size();
                    // The first participant is shown as the initiator.
                    if(!TextUtils.isEmpty(info.getResult().getParticipant().get(0).getNickname())){
                        tvUserName.setText(info.getResult().getParticipant().get(0).getNickname());
                    }
                    if(!TextUtils.isEmpty(info.getResult().getParticipant().get(0).getAvatar())){
                        GlideLoader.getInstance().get(info.getResult().getParticipant().get(0).getAvatar(), ivUserPic);
                    }

                    //头像
                    if(info.getResult().getMerge_num()>0){
                        // One slot per required member: with merge_num 3 and 2 participants, slots
                        // 0 and 1 show those users and slot 2 shows the placeholder image. Slots
                        // are drawn only when at least one participant exists.
                        for(int i=0;i<info.getResult().getMerge_num();i++){
                            View v=LayoutInflater.from(SpellOrderDetActivity.this).inflate(R.layout.item_spell_user_avatar,null);
                            RoundedImageView ivAvator=v.findViewById(R.id.iv_avatar);
                            if(info.getResult().getParticipant().size()>i){
                                TextView tvUserName=v.findViewById(R.id.tv_user_name);
                                tvUserName.setText(info.getResult().getParticipant().get(i).getNickname());
                                GlideLoader.getInstance().get(info.getResult().getParticipant().get(i).getAvatar(), ivAvator);
                            }else{
                                ivAvator.setBackgroundResource(R.mipmap.pg_tx);
                            }
                            layoutInfoUser.addView(v);
                        }
                    }
                }
                tvSpellNum.setText("发起"+info.getResult().getMerge_num()+"人拼购");


                tvMergeInfo.setText(info.getResult().getMerge_num()+"人拼 ¥"+info.getResult().getSingle_price());
                tvOrginPrice.setText(" 原价 ¥"+info.getResult().getOriginal_price());
                if(!TextUtils.isEmpty(info.getResult().getFile())){
                    GlideLoader.getInstance().get(info.getResult().getFile(), ivGoodPic);
                }
                // The remaining count is written only when it is not negative; 3 required and 2
                // joined shows 1, while more participants than required leaves the old text.
                if(info.getResult().getMerge_num()>=allNum){
                    tvNeeNum.setText(String.valueOf(info.getResult().getMerge_num()-allNum));
                }
                if(!TextUtils.isEmpty(info.getResult().getGoods_name())){
                    tvGoodName.setText(info.getResult().getGoods_name());
                }

                if(info.getResult().getContinue_time()>0){
                    // continue_time is in seconds and the view takes milliseconds, so 90 becomes
                    // 90000.
                    countdownView.start(info.getResult().getContinue_time()*1000);
                    countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            // Reloads the same id when time runs out, so the status and counts
                            // update.
                            spellDetailsGet.execute();
                        }
                    });
                }

            }

            //推荐商品
            rvRecommendGoods.setLayoutManager(new GridLayoutManager(SpellOrderDetActivity.this,2));
            rvRecommendGoods.addItemDecoration(new GridItemDecoration.Builder(SpellOrderDetActivity.this).build());
            // Builds a two-column grid of other group-buy goods from merge_list; each item's
            // button opens that goods page.
            rvRecommendGoods.setAdapter(new CommonAdapter<SpellDetailsBean.Merge_listEntity>(SpellOrderDetActivity.this, R.layout.recycler_item_spell_recommend_goods,info.getMerge_list()) {
                @Override
                protected void convert(ViewHolder viewHolder, SpellDetailsBean.Merge_listEntity item, int position) {
                    //头像
                    Glide.with(mContext).load(item.getFile()).into((ImageView) viewHolder.getView(R.id.iv_avatar));
                    viewHolder.setText(R.id.tv_goods_name,item.getGoods_name())
                            .setText(R.id.tv_goods_desc,item.getMerge_num()+"拼 ￥"+item.getMerge_price())
                            .setText(R.id.tv_price,item.getShop_price())
                            .setOnClickListener(R.id.btn_spell, v -> GoodDetailsActivity.StartActivity(SpellOrderDetActivity.this,String.valueOf(item.getGoods_id())));
                }
            });

            //检查自己是否已经加入
            joined=false;
            // joined is reset on each response and then set if any participant's member id, as a
            // string, equals the stored uid.
            if(info.getResult()!=null&&info.getResult().getParticipant()!=null){
                for (SpellDetailsBean.ResultEntity.ParticipantEntity participantEntity: info.getResult().getParticipant()) {
                    if(String.valueOf(participantEntity.getMember_id()).equals(BaseApplication.basePreferences.readUid())){
                        joined=true;
                        break;
                    }
                }
            }
            // The label is set only in the not-joined case; when the user has joined, the button
            // keeps the text it already had.
            if(!joined){
                tvInvy.setText("参与拼购");
            }
        }
        @Override
        public void onEnd(String toast, int type) {

        }
    });

    /**
     * Called through the share dialog that the click handler registers.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShort("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShort("分享取消");
    }


    /**
     * Opens the group-buy rules article in WebActivity, launched from the top activity.
     */
    public void toDetail(View view){
        WebActivity.startActivitys(ActivityUtils.getTopActivity(),"拼购规则","https://m.shop.example/v2.0/html/article_view?article_id=220");

    }


}
