/*
 * Shows a single row_inte_sign card in its logged-out form: default avatar, fixed texts and a
 * button labelled 登录. The button calls LoginActivity.CheckLoginStartActivity. Once the callback's
 * login method runs with a token, an IntegralBean with value 3 is posted on the default EventBus
 * for its subscribers.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.eventbus.IntegralBean;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Sign-in card of the points page for a guest: its button logs in, after which the page is rebuilt
 * (IntegralBean 3).
 */
public class InteSignNoLoginAdapter extends DelegateAdapter.Adapter<InteSignNoLoginAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;

    public InteSignNoLoginAdapter(Context context) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_inte_sign, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All content is fixed, so every bind sets the same values. The avatar is set explicitly
        // because the member card, which uses the same layout, loads a picture into it.
        holder.avatar.setImageResource(R.mipmap.my_default);
        holder.name.setText("未登录");
        holder.hint.setText("登录后签到领积分");
        holder.button.setText("登录");
        // Styled through ChangeUtils.setViewBackground; the member card hides this button instead.
        ChangeUtils.setViewBackground(holder.button);
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        // The event is posted only inside the login callback, never on the tap
                        // itself.
                        EventBus.getDefault().post(new IntegralBean(3));
                    }
                }, 200);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one card; no data decides the count.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed type; InteOneItemAdapter uses 24 for its card on the same layout.
        return 23;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        TextView hint;
        TextView button;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.row_inte_sign_avatar);
            name = itemView.findViewById(R.id.row_inte_sign_name);
            hint = itemView.findViewById(R.id.row_inte_sign_hint);
            button = itemView.findViewById(R.id.row_inte_sign_button);
        }
    }
}
