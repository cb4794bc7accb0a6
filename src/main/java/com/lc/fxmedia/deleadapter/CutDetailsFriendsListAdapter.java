/*
 * Lists the members who cut a price, one row per CutMember in the list given to the constructor,
 * as view type 1 in a linear layout. Each row shows the avatar, the nickname and the amount cut.
 * When the type flag is true, binding may also open a CutMoneyDialog. The shownMembers set records
 * the members whose dialog has already been shown.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.CutDetailsGet;
import com.lc.fxmedia.dialog.CutMoneyDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CutDetailsFriendsListAdapter extends DelegateAdapter.Adapter<CutDetailsFriendsListAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference; getItemCount and onBindViewHolder both read this list directly.
     */
    private List<CutDetailsGet.CutMember> cutMembers;
    private boolean type;
    /**
     * Membership is decided by CutMember's equals and hashCode, so two members that compare equal
     * get one dialog between them.
     */
    private Set<CutDetailsGet.CutMember> shownMembers = new HashSet<>();

    public CutDetailsFriendsListAdapter(Context activity, List<CutDetailsGet.CutMember> cutMember, boolean type) {
        this.context = activity;
        this.cutMembers = cutMember;
        this.type = type;
        // Calling size makes a null list throw here, before any binding.
        Log.e(" CutList", cutMember.size()+"====");
        Log.e("type", type+"====");
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns a new LinearLayoutHelper on each call rather than a stored one.
        return new LinearLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cut_detail_friend_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CutDetailsGet.CutMember cutMember = cutMembers.get(position);
        GlideLoader.getInstance().get(context,cutMember.avatar,holder.mCutListIv);
        // cut_price is shown as it is, so "3.5" reads 砍掉3.5元.
        holder.mCutListMoney.setText("砍掉"+cutMember.cut_price+"元");
        holder.mCutListName.setText(cutMember.nickname);
        // When type is true, the first bind of a member shows a CutMoneyDialog for that member;
        // rebinding the row does not show it again.
        if (type && shownMembers.add(cutMember)) {
            new CutMoneyDialog(context, cutMember).show();
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows and so no dialogs.
        return cutMembers.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mCutListBg;
        RoundedImageView mCutListIv;
        TextView mCutListName;
        TextView mCutListMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
