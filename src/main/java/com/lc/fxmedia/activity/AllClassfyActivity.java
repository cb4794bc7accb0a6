/*
 * Shows a two-pane category browser. On create it sets up two vertical lists and runs
 * AllclassfyDatasPost, whose success callback passes the top-level categories to fillDatas. The
 * left list has one row per top-level category and tracks the selected row; a tap redraws it and
 * passes that category's children and banner file to showRightViews. The right pane shows either
 * an empty-state view or one reused ClassfyRightAdapter, where each child is a section with a
 * three-column grid of its own children and the first section also carries the banner. Tapping
 * "more" or a grid cell opens ClassfyActivity with that category's id and title.
 */
package com.lc.fxmedia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.AllclassfyDatasPost;
import com.lc.fxmedia.entity.GoodsClassfyBean;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * @Descrip: 全部分类 --页面
 */
public class AllClassfyActivity extends BaseActivity {

    @BindView(R.id.rcy_left_classfy)
    RecyclerView rcyLeftClassfy;
    @BindView(R.id.rcy_right_classfy)
    RecyclerView rcyRightClassfy;
    /**
     * Rebuilt each time fillDatas runs, so it always wraps the latest result list.
     */
    ClassfyLeftAdapter leftAdapter;
    @BindView(R.id.lly_empty)
    View llyEmpty;
    @BindView(R.id.empty_data_tv)
    TextView tvEmptyData;

    /**
     * Category-tree request, created with the activity and run from initData. Only a non-null,
     * non-empty result list reaches fillDatas; otherwise the empty view keeps its loading text.
     */
    AllclassfyDatasPost datasPost = new AllclassfyDatasPost(new AsyCallBack<GoodsClassfyBean>() {
        @Override
        public void onSuccess(String toast, int type, GoodsClassfyBean goodsClassfyBean) throws Exception {
            if (goodsClassfyBean != null && goodsClassfyBean.getResult() != null && !goodsClassfyBean.getResult().isEmpty()) {
                fillDatas(goodsClassfyBean.getResult());
            }
        }

        @Override
        public void onFail(String toast, int type, Object o) throws Exception {
            super.onFail(toast, type, o);

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
        }
    });

    /**
     * Created by showRightViews the first time a category has children and reused after that; it
     * stays null while every shown category is empty.
     */
    ClassfyRightAdapter rightAdapter;

    /**
     * Launches the screen from any Context with no extras.
     */
    public static void startAllcfy(Context context) {
        context.startActivity(new Intent(context, AllClassfyActivity.class));
    }

    /**
     * Called only with a non-empty list, so index 0 exists. The first category fills the right
     * pane at once, which matches the left adapter's selectedPostion starting at 0.
     */
    private void fillDatas(List<GoodsClassfyBean> goodsClassfyBean) {

        leftAdapter = new ClassfyLeftAdapter(goodsClassfyBean) {
            @Override
            public void onItemClick(int position) {
                // The adapter's click listener has already stored the new selectedPostion, so
                // redrawing every row moves the white background and marker to the tapped row.
                notifyDataSetChanged();
                showRightViews(goodsClassfyBean.get(position).getChildren(), goodsClassfyBean.get(position).getFile());
            }
        };
        rcyLeftClassfy.setAdapter(leftAdapter);
        showRightViews(goodsClassfyBean.get(0).getChildren(), goodsClassfyBean.get(0).getFile());

    }

    /**
     * Switches the right pane between the empty view and the list. The empty text replaces the
     * "加载中..." placeholder from initData, and file becomes the banner path over the first section.
     */
    private void showRightViews(List<GoodsClassfyBean> getChildren, String file) {
        if (getChildren == null || getChildren.isEmpty()) {
            rcyRightClassfy.setVisibility(View.GONE);
            tvEmptyData.setText("暂无数据");
            llyEmpty.setVisibility(View.VISIBLE);
        } else {
            // One adapter serves every category; later selections only swap its data through
            // setDatas.
            if (rightAdapter == null) {
                rightAdapter = new ClassfyRightAdapter();
                rcyRightClassfy.setAdapter(rightAdapter);
            }
            rcyRightClassfy.setVisibility(View.VISIBLE);
            llyEmpty.setVisibility(View.GONE);
            rightAdapter.setDatas(getChildren, file);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_classfy);
        setTitleName("全部分类");
        initViews();
    }

    private void initViews() {

        // Both lists get layout managers before the request starts, so the callback can attach
        // adapters and rows lay out at once.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcyLeftClassfy.setLayoutManager(layoutManager);

        LinearLayoutManager rightManager = new LinearLayoutManager(this);
        rcyRightClassfy.setLayoutManager(rightManager);

        initData();
    }

    private void initData() {
        // The empty view keeps this loading text until showRightViews hides it or replaces the
        // text.
        tvEmptyData.setText("加载中...");
        datasPost.execute();
    }

    @OnClick(R.id.lly_search)
    public void onViewClicked() {
        startActivity(new Intent(AllClassfyActivity.this, SearchGoodsActivity.class));
    }

    /**
     * @Descrip: 左边分类列表的adapter
     * delegate
     */
    abstract class ClassfyLeftAdapter extends DelegateAdapter.Adapter<ClassfyLeftAdapter.ViewHolder> {
        List<GoodsClassfyBean> datas;
        /**
         * Index of the highlighted row. Its default of 0 highlights the first category before any
         * tap.
         */
        int selectedPostion;

        public ClassfyLeftAdapter(List<GoodsClassfyBean> datas) {
            this.datas = datas;
        }


        @Override
        public LayoutHelper onCreateLayoutHelper()  {
            return new LinearLayoutHelper();
        }

        @NonNull
        @Override
        public ClassfyLeftAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_classfy_left, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ClassfyLeftAdapter.ViewHolder viewHolder, int position) {
            viewHolder.tvTitle.setText(datas.get(position).getTitle());
            // The selected row gets white and a visible marker; the others get the f5 color and an
            // INVISIBLE marker, which still takes up its space, so row layout does not shift.
            viewHolder.itemView.findViewById(R.id.rootview).setBackgroundColor(getResources().getColor(selectedPostion == position ? R.color.white : R.color.f5));
            viewHolder.ivLable.setVisibility(selectedPostion == position ? View.VISIBLE : View.INVISIBLE);
            // The listener captures the position at bind time. selectedPostion is set before
            // onItemClick so the redraw in fillDatas's override shows the new selection.
            viewHolder.itemView.findViewById(R.id.rootview).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedPostion = position;
                    onItemClick(selectedPostion);
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            ImageView ivLable;

            public ViewHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tv_title);
                ivLable = itemView.findViewById(R.id.iv_lable);
            }
        }

        /**
         * Implemented in fillDatas, which redraws this list and refills the right pane.
         */
        public abstract void onItemClick(int position);
    }


    /**
     * @Descrip: 右边分类的  item adapter
     */
    class ClassfyRightAdapter extends RecyclerView.Adapter<ClassfyRightAdapter.ViewHolder> {
        /**
         * Null until setDatas is called; getItemCount treats null as zero rows.
         */
        List<GoodsClassfyBean> datas;
        String bannerPath;

        public ClassfyRightAdapter() {
        }

        /**
         * Replaces the list and banner path together and redraws every section, so the banner
         * follows the newly selected top-level category.
         */
        public void setDatas(List<GoodsClassfyBean> getChildren, String file) {
            this.datas = getChildren;
            this.bannerPath = file;
            notifyDataSetChanged();
        }


        @NonNull
        @Override
        public ClassfyRightAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_classfy_right, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ClassfyRightAdapter.ViewHolder viewHolder, int position) {
            GoodsClassfyBean bean = datas.get(position);
            // Only section 0 can show the banner. Other positions hide it explicitly because a
            // recycled holder may still have it visible from position 0.
            if (position == 0) {
                // banner
                if (TextUtils.isEmpty(bannerPath)) {
                    viewHolder.banner.setVisibility(View.GONE);
                } else {
                    viewHolder.banner.setVisibility(View.VISIBLE);
                    // The banner always gets a single image, the category's file.
                    List<String> data = new ArrayList<>();
                    data.add(bannerPath);

                    viewHolder.banner.setDelayTime(3000);
                    viewHolder.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                    viewHolder.banner.setImages(data);
                    viewHolder.banner.setImageLoader(new ImageLoader() {


                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            Glide.with(context)
                                    .load((String) path)
                                    .centerCrop()
                                    .into(imageView);
                        }
                    });

                    // Autoplay is off; with only one image there is nothing to rotate.
                    viewHolder.banner.isAutoPlay(false);
                    //banner设置方法全部调用完毕时最后调用
                    viewHolder.banner.start();
                    viewHolder.banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                        }
                    });


                }
            } else {
                // Resets banner visibility on holders recycled from position 0.
                viewHolder.banner.setVisibility(View.GONE);
            }
            viewHolder.tvSubTitle.setText(bean.getTitle());
            // Sections without grandchildren hide their grid and clear the "more" listener, so a
            // recycled row cannot still open the previous section's category.
            if (bean.getChildren() != null && !bean.getChildren().isEmpty()) {
                viewHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, ClassfyActivity.class)
                                .putExtra("classify_id", bean.getGoods_classify_id())
                                .putExtra("classify_name",bean.getTitle())
                        );
                    }
                });
                viewHolder.recyclerView.setVisibility(View.VISIBLE);
                // Every bind creates a new three-column staggered grid and a new ClassThirdAdapter
                // over this section's children.
                viewHolder.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                viewHolder.recyclerView.setAdapter(new ClassThirdAdapter(bean.getChildren()));
            } else {
                viewHolder.tvMore.setOnClickListener(null);
                viewHolder.recyclerView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return datas == null ? 0 : datas.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            Banner banner;
            TextView tvSubTitle;
            TextView tvMore;
            RecyclerView recyclerView;

            public ViewHolder(View itemView) {
                super(itemView);

                banner = itemView.findViewById(R.id.banner_second);
                tvSubTitle = itemView.findViewById(R.id.tv_sub_title);
                recyclerView = itemView.findViewById(R.id.rcy_third);
                tvMore = itemView.findViewById(R.id.tv_more);
            }
        }

        class ClassThirdAdapter extends RecyclerView.Adapter<ClassThirdAdapter.ViewHolder> {

            List<GoodsClassfyBean> datas;

            public ClassThirdAdapter(List<GoodsClassfyBean> datas) {
                this.datas = datas;
            }

            @NonNull
            @Override
            public ClassThirdAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.layout_classfy_third_item, viewGroup, false);
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull ClassThirdAdapter.ViewHolder viewHolder, int i) {
                // The placeholder and error image are the same, so a slow, missing or failed
                // web_file shows that default square.
                GoodsClassfyBean bean = datas.get(i);
                viewHolder.tvTitle.setText(bean.getTitle());
                Glide.with(viewHolder.itemView.getContext())
                        .load(bean.getWeb_file())
                        .placeholder(R.mipmap.glide480_480)
                        .error(R.mipmap.glide480_480)
                        .centerCrop()
                        .into(viewHolder.ivFile);
                // Each cell opens ClassfyActivity with the same extras as the section's "more"
                // link, but for this third-level category.
                viewHolder.itemView.findViewById(R.id.view_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, ClassfyActivity.class)
                                .putExtra("classify_id", bean.getGoods_classify_id())
                                .putExtra("classify_name",bean.getTitle())
                        );
                    }
                });
            }

            @Override
            public int getItemCount() {
                // Null-safe, although the caller only builds this adapter with a non-empty list.
                return datas == null ? 0 : datas.size();
            }

            class ViewHolder extends RecyclerView.ViewHolder {
                ImageView ivFile;
                TextView tvTitle;

                public ViewHolder(View itemView) {
                    super(itemView);

                    ivFile = itemView.findViewById(R.id.iv_file);
                    tvTitle = itemView.findViewById(R.id.tv_third_title);
                }
            }
        }
    }
}
