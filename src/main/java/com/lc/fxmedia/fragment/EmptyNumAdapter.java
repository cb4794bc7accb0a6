/*
 * Supplies a vlayout DelegateAdapter section that holds one row inflated from empty_layout and
 * laid out by a LinearLayoutHelper. The row is scaled through ScaleScreenHelperFactory and bound
 * by ButterKnife. Nothing is bound per position, so the row always looks the same.
 */
package com.lc.fxmedia.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 项目: FXMedia
 * 包名： com.lc.fxmedia.fragment
 * 文件名: EmptyNumAdapter
 */


public class EmptyNumAdapter extends DelegateAdapter.Adapter<EmptyNumAdapter.ViewHolder>{
    private Context context;
    private int index = 0;
    private LinearLayoutHelper layoutHelper;//布局管理 可以控制间隔绘制方式等

    public EmptyNumAdapter(Context context) {
        this.context = context;
        index = 0;
        layoutHelper = new LinearLayoutHelper();//初始化layoutHelper
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;//返回一个布局管理器
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //解析布局
        View mContentView = LayoutInflater.from(context).inflate(
                R.layout.empty_layout, parent, false);

        //控件绑定到ViewHolder上
        EmptyNumAdapter.ViewHolder holder =
                new EmptyNumAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) mContentView));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout empty_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
