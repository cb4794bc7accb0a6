/*
 * Binds rider review rows showing the reviewer's avatar and name, the satisfaction verdict, the
 * comment text and the time.
 */
package com.lc.fxmedia.rider.radapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.rbase.EAdapter;
import com.lc.fxmedia.rider.rbean.RiderAppraiseBean;
import com.lc.fxmedia.view.CircleImageView;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

//我的评价列表适配器
public class MyAppraiseAdapter extends EAdapter<RiderAppraiseBean.DataBeanX.DataBean, MyAppraiseAdapter.ViewHolder> {

    public MyAppraiseAdapter(Activity ctx, List<RiderAppraiseBean.DataBeanX.DataBean> list) {
        super(ctx, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_rider_my_appraise));
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        // The avatar and name are set only when info is present. With null info those two views
        // are reset to the default avatar and an empty name.
        if(list.get(position).info!=null){
            // The avatar is loaded from info.file, with my_default as the placeholder image.
            GlideLoader.getInstance().get(list.get(position).info.file,holder.avatar,R.mipmap.my_default);
            holder.userName.setText(list.get(position).info.name);
        } else {
            holder.avatar.setImageResource(R.mipmap.my_default);
            holder.userName.setText("");
        }
        // is_satisfied equal to 1 shows "满意", and any other value, such as 0, shows "不满意".
        holder.pingjiaText.setText("评价:"+(list.get(position).is_satisfied == 1 ? "满意" : "不满意"));
        holder.contentText.setText(list.get(position).content);
        holder.time.setText(list.get(position).create_time);
    }

    /**
     * Looks up the five row views once, when the holder is created.
     */
    public class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        protected CircleImageView avatar;
        protected TextView userName;
        protected TextView pingjiaText;
        protected TextView contentText;
        protected TextView time;

        public ViewHolder(View convertView) {
            super(convertView);
            initView(convertView);
        }

        private void initView(View view) {
            avatar = (CircleImageView) view.findViewById(R.id.avatar);
            userName = (TextView) view.findViewById(R.id.user_name);
            pingjiaText = (TextView) view.findViewById(R.id.pingjia_text);
            contentText = (TextView) view.findViewById(R.id.content_text);
            time = (TextView) view.findViewById(R.id.time);
        }
    }
}
