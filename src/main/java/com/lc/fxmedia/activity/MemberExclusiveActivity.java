/*
 * Shows a list of membership ranks. Once the layout is ready, the screen binds its views, sets the
 * title and runs one request. That request's success callback inflates one row per returned rank
 * into the vertical list. Rows are only appended, in list order, and the first row gets a
 * different text color from all later rows.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.MemberExclusivePost;
import com.lc.fxmedia.conn.MemberPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class MemberExclusiveActivity extends BaseActivity {


    TextView mMemberExclusiveTv;
    LinearLayout mMemberExclusiveList;

    /**
     * Runs only when the response code is 0; any other code leaves the list empty. Each row is
     * scaled by the screen helper before its texts are set, so its sizes match the other scaled
     * layouts.
     */
    public MemberExclusivePost memberExclusivePost = new MemberExclusivePost(new AsyCallBack<MemberExclusivePost.Info>() {

        @Override
        public void onSuccess(String toast, int type, MemberExclusivePost.Info info) throws Exception {
            if (info.code == 0) {
                for (int i = 0; i < info.list.size(); i++) {
                    MemberPost.Info.RankNext nextd = info.list.get(i);
                    View view = View.inflate(MemberExclusiveActivity.this, R.layout.item_hydj, null);
                    ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
                    TextView name = view.findViewById(R.id.exclusive_tv_1);
                    TextView state = view.findViewById(R.id.exclusive_tv_2);
                    name.setText(nextd.rank_name);
                    state.setText(nextd.mark);
                    // Index 0 is the first rank returned. For example, with three ranks, row 0
                    // uses blacke6 and rows 1 and 2 use fe9.
                    if (i == 0) {
                        name.setTextColor(getResources().getColor(R.color.blacke6));
                        state.setTextColor(getResources().getColor(R.color.blacke6));
                    } else {
                        name.setTextColor(getResources().getColor(R.color.fe9));
                        state.setTextColor(getResources().getColor(R.color.fe9));
                    }
                    mMemberExclusiveList.addView(view);
                }
            }
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_member_exclusive);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding must come before the request starts, because the callback writes rows into
        // mMemberExclusiveList.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.hyzxj));
        memberExclusivePost.execute();
    }
}
