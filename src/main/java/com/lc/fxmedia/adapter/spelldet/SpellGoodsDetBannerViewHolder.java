/*
 * Binds the banner section of a group-purchase goods detail page. This covers an image carousel
 * with a page counter, the product name with a long-press copy action, prices and group counts, an
 * inline list of open groups, and share, rules and more-groups buttons. onBind reads everything
 * from the item's result entity and skips the whole section when that is null; initBanner then
 * configures and starts the carousel. A join request from either the inline list or the
 * more-groups dialog is forwarded to the SpellClickListener passed into onBind.
 */
package com.lc.fxmedia.adapter.spelldet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.lc.fxmedia.activity.MedioPhoneActivity;
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia.adapter.MoreSpellMergeListAdapter;
import com.lc.fxmedia.dialog.SpellShopDialog;
import com.lc.fxmedia.entity.SpellGoodDetBean;
import com.lc.fxmedia.eventbus.ScrollProgress;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.listener.OnMoreActionListener;
import com.lc.fxmedia.im.utils.CopyUtil;
import com.lc.fxmedia.listener.SpellClickListener;
import com.lc.fxmedia.recycler.item.AdvertItem;
import com.lc.fxmedia.utils.BaseViewHolder;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.state_view.StateTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 拼购商品详情Banner
 */

public class SpellGoodsDetBannerViewHolder extends BaseViewHolder<BannerItem> {

  /**
   * None of these views is assigned in this class; onBind uses them directly, so they must already
   * be non-null when it runs.
   */
  Banner banner;
  TextView tvName,tvMergePrice,tvOrginPrice,tvSpellNum,tvSpellingNum;
    StateTextView tvPageNum,tvSpellPNum;
    // 分享
    ImageView ivShare;
    // 拼购规则
    LinearLayout llSpellRule;
    RecyclerView recyclerView;
    TextView tvMore;

    public SpellGoodsDetBannerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(int position, BannerItem iItem, SpellClickListener spellClickListener) {
        if (iItem.getGoodDetBean().getResult()!=null) {
            SpellGoodDetBean.ResultEntity resultEntity = iItem.getGoodDetBean().getResult();
            List<String> bannerRes = new ArrayList<>();
            // Copies the multiple_file URLs into a fresh list. When multiple_file is null or empty
            // the list stays empty, and initBanner then hides the page counter.
            if (resultEntity.getMultiple_file() != null && resultEntity.getMultiple_file().size() > 0) {
                for (int i = 0; i < resultEntity.getMultiple_file().size(); i++) {
                    bannerRes.add(resultEntity.getMultiple_file().get(i));
                }
            }

            initBanner(bannerRes);
            if (!TextUtils.isEmpty(resultEntity.getGoods_name())) {
                tvName.setText(resultEntity.getGoods_name());
                // The listener is replaced on every bind, so a long press always works with the
                // goods name of the current result.
                tvName.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {


                        // Of the popup callbacks, only onAdd does anything: it copies the goods
                        // name via CopyUtil and shows a confirmation toast.
                        IMController.showMoreActionPopuWindow(v.getContext(), new PopupWindow(v.getContext()), v, new OnMoreActionListener() {
                            @Override
                            public void onContacts() {

                            }

                            @Override
                            public void onAdd() {
                                CopyUtil.copy(v.getContext(),resultEntity.getGoods_name());
                                ToastUtils.showShort("复制成功");
                            }

                            @Override
                            public void onGroup() {

                            }

                            @Override
                            public void onScan() {

                            }

                            @Override
                            public void onHelp() {

                            }

                            @Override
                            public void onWallet() {

                            }

                            @Override
                            public void onVideo() {

                            }
                        },3);
                        // Returning true consumes the long press, so it is not also delivered as a
                        // normal click.
                        return true;
                    }
                });



            }
            // Each price gets a ¥ prefix and is written only when non-empty; an empty value leaves
            // the view's text unchanged.
            if (!TextUtils.isEmpty(resultEntity.getMerge_price())) {
                tvMergePrice.setText("¥" + resultEntity.getMerge_price());
            }
            if (!TextUtils.isEmpty(resultEntity.getShop_price())) {
                tvOrginPrice.setText("¥" + resultEntity.getShop_price());
            }

            // The counts are joined with fixed text, so a merge_num of 3 shows "3人成团" and a
            // merge_success_num of 12 shows "已拼12件".
            tvSpellPNum.setText(resultEntity.getMerge_num() + "人成团");

            tvSpellNum.setText("已拼" + resultEntity.getMerge_success_num() + "件");
            tvSpellingNum.setText(resultEntity.getMerge_list_count() + "人");

            // Each bind installs a new LinearLayoutManager, replacing the previous one on the
            // nested list.
            this.recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

            // Sharing is not handled here: the tap only posts ScrollProgress(6) on the default
            // EventBus for whichever subscriber is registered.
            ivShare.setOnClickListener(v -> EventBus.getDefault().post(new ScrollProgress(6)));

            // The rules page opens through WebActivity, started from ActivityUtils' top activity
            // rather than from this view's context.
            llSpellRule.setOnClickListener(v -> {
                WebActivity.startActivitys(ActivityUtils.getTopActivity(),
                        "拼购规则",
                        "https://m.shop.example/v2.0/html/article_view?article_id=220");
            });

            MoreSpellMergeListAdapter adapter = new MoreSpellMergeListAdapter(recyclerView.getContext(), resultEntity.getMerge_list());
            // Joins from the inline list are passed on only when the outer listener is non-null;
            // otherwise they are dropped.
            adapter.setOnListener(new SpellClickListener() {
                    @Override
                    public void onToMerge(int id) {
                        if (spellClickListener != null)
                            spellClickListener.onToMerge(id);

                }
            });
            this.recyclerView.setAdapter(adapter);

            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A new dialog is built on every tap. It is shown first, and request is then
                    // called with the goods id converted to a string.
                    SpellShopDialog dialog = new SpellShopDialog(v.getContext(), new SpellClickListener() {
                        @Override
                        public void onToMerge(int id) {
                            if(spellClickListener!=null){
                                spellClickListener.onToMerge(id);
                            }
                        }
                    });
                    dialog.show();
                    dialog.request(resultEntity.getGoods_id()+"");
                }
            });

        }

    }


    /**
     * Sets the page counter, the Glide image loader, the page-change and click listeners, then
     * starts the carousel; the listeners capture bannerRes and the AdvertItem built here.
     */
    private void initBanner(final List<String> bannerRes) {

        // The counter starts at "1/n", so four images give "1/4"; with no images it is hidden.
        if (bannerRes.size() > 0) {
            tvPageNum.setVisibility(View.VISIBLE);
            tvPageNum.setText("1/" + bannerRes.size());
        } else {
            tvPageNum.setVisibility(View.GONE);
        }

        banner.setImages(bannerRes);
        // Each path is cast to String and loaded centre-cropped, so every entry in bannerRes must
        // be a String.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load((String) path).centerCrop().into(imageView);
            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page positions start at 0, so selecting the second of four images shows "2/4".
                tvPageNum.setText((position + 1) + "/" + bannerRes.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Wraps every image as a PicItem with a 1-based position, adding it to both list and pics;
        // the whole AdvertItem is sent to MedioPhoneActivity on click.
        AdvertItem advertItem = new AdvertItem();
        for (int i = 0; i < bannerRes.size(); i++) {
            // The inner PicItem needs an enclosing instance, which here is a separate new
            // AdvertItem rather than advertItem.
            AdvertItem.PicItem picItem = new AdvertItem().new PicItem();
            picItem.position = i + 1;
            picItem.picUrl = bannerRes.get(i);
            advertItem.list.add(picItem);
            advertItem.pics.add(picItem);
        }
        // The position is passed as is when advertItem.videos is empty and reduced by one
        // otherwise; the loop above adds only to list and pics.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Activity activity = ActivityUtils.getTopActivity();
                activity.startActivity(new Intent(activity, MedioPhoneActivity.class)
                        .putExtra("position", advertItem.videos.size() == 0 ? position : position - 1)
                        .putExtra("shop_goods", advertItem));
            }
        });
        // start() is called last so that the images, loader and listeners set above are all in
        // place; auto-play is turned off before it.
        banner.isAutoPlay(false);
        banner.start();

    }

}
