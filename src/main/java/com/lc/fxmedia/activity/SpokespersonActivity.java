/*
 * Screen that explains how a user becomes a spokesperson and lets them apply. When the layout is
 * ready, onAsyLayoutInit binds views, registers with EventBus, recolours fixed texts and requests
 * the rule. The rule callback keeps the response in mInfo and shows the rule blocks matching its
 * type, or the no-rule layout for type 5. Clicks then either read mInfo or start further requests
 * whose callbacks choose the next screen, and onDestroy undoes the EventBus registration.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.DistributionInfomationPost;
import com.lc.fxmedia.conn.DistributionRebecomePost;
import com.lc.fxmedia.conn.DistributionRulePost;
import com.lc.fxmedia.entity.DistriInfomationList;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.Dist;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpokespersonActivity extends BaseActivity {

    TextView mTitleName;
    LinearLayout mSpokePersonTitle2;
    LinearLayout mSpokePersonRule1;
    RelativeLayout mSpokePersonRule2;
    RelativeLayout mSpokePersonRule3;
    RelativeLayout mSpokePersonSqdy1;
    RelativeLayout mSpokePersonSqdy2;
    RelativeLayout mSpokePersonSqdy3;
    TextView dist;
    LinearLayout mSpokeNorule;
    LinearLayout mSpokerule;
    TextView rulr;
    /**
     * Last successful rule response; null until rulePost returns code 0, and onClick ignores the
     * first apply button while it is null.
     */
    private DistributionRulePost.Info mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding and all layout work are deferred to onAsyLayoutInit rather than following
        // this call.
        setContentViewAsy(R.layout.activity_become_spokeperson);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.cwdyr));
        ChangeUtils.setViewColor(dist);
        // The rule texts are reached by child position; in mSpokePersonRule1 the text is child 1
        // of child 1, so reordering those layouts breaks these casts.
        ChangeUtils.setTextColor((TextView) ((ViewGroup) mSpokePersonRule1.getChildAt(1)).getChildAt(1));
        ChangeUtils.setTextColor((TextView) mSpokePersonRule2.getChildAt(1));
        ChangeUtils.setTextColor((TextView) mSpokePersonRule3.getChildAt(1));
        ChangeUtils.setTextColor(rulr);
        ((TextView) ((ViewGroup) mSpokePersonRule1.getChildAt(1)).getChildAt(1)).setText(
                MoneyUtils.setMiddleRedColor(context, ((TextView) ((ViewGroup) mSpokePersonRule1.getChildAt(1)).getChildAt(1)).getText().toString(), 3, 13, R.color.s82));
        ((TextView) mSpokePersonRule2.getChildAt(1)).setText(
                MoneyUtils.setMiddleRedColor(context, ((TextView) mSpokePersonRule2.getChildAt(1)).getText().toString(), 2, 28, R.color.s82));
        // The layout switches to rule or no-rule content only when this request's callback runs.
        rulePost.execute();
        ChangeUtils.setViewColor(mSpokePersonSqdy1);
        ChangeUtils.setViewColor(mSpokePersonSqdy2);
        ChangeUtils.setViewColor(mSpokePersonSqdy3);

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.spoke_person_sqdy1:
                // For type 1, audit status 2, 1 and 0 each open a different screen; any other
                // status, any other type, or a missing rule leaves this button without effect.
                if (null != mInfo) {
                    if (mInfo.type == 1) {
                        if (mInfo.audit_status == 2) {
                            startVerifyActivity(EndorsementActivity.class);
                        } else if (mInfo.audit_status == 1) {
                            startVerifyActivity(EndorsementGoodActivity.class);
                        } else if (mInfo.audit_status == 0) {
                            startVerifyActivity(ApplyEndorsementActivity.class);
                        }
                    }

                }
                break;
            case R.id.spoke_person_sqdy2:
                // Both buttons start the same request; where to go is decided in its callback.
                distributionInfomationPost.execute();
                break;
            case R.id.spoke_person_sqdy3:
                distributionInfomationPost.execute();
                break;
            case R.id.spoke_norule_dist:

                // One-step application; the result is handled in distributionRebecomePost's
                // callback.
                distributionRebecomePost.execute();
                break;
        }
    }

    public DistributionRulePost rulePost = new DistributionRulePost(new AsyCallBack<DistributionRulePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, DistributionRulePost.Info info) throws Exception {
            // On a non-zero code nothing changes on screen and mInfo keeps its previous value.
            if (info.code == 0) {
                mInfo = info;
                mSpokerule.setVisibility(View.VISIBLE);
                mSpokeNorule.setVisibility(View.GONE);
                // Type 1 writes the title into mSpokePersonRule1 and shows only that block; types
                // 2 to 4 write it into mSpokePersonTitle2 and show rule2 only, rule3 only, or
                // both.
                if (info.type == 1) {
                    ((TextView) ((ViewGroup) mSpokePersonRule1.getChildAt(0)).getChildAt(1)).setText(info.title);
                    mSpokePersonRule1.setVisibility(View.VISIBLE);
                    mSpokePersonTitle2.setVisibility(View.GONE);
                    mSpokePersonRule2.setVisibility(View.GONE);
                    mSpokePersonRule3.setVisibility(View.GONE);
                } else if (info.type == 2) {
                    ((TextView) mSpokePersonTitle2.getChildAt(1)).setText(info.title);
                    mSpokePersonTitle2.setVisibility(View.VISIBLE);
                    mSpokePersonRule1.setVisibility(View.GONE);
                    mSpokePersonRule2.setVisibility(View.VISIBLE);
                    mSpokePersonRule3.setVisibility(View.GONE);

                } else if (info.type == 3) {
                    ((TextView) mSpokePersonTitle2.getChildAt(1)).setText(info.title);
                    mSpokePersonTitle2.setVisibility(View.VISIBLE);
                    mSpokePersonRule1.setVisibility(View.GONE);
                    mSpokePersonRule3.setVisibility(View.VISIBLE);
                    // Rule3's text is then built from condition and rebuilt with
                    // setMiddleRedColor; the fixed prefix is 8 characters, so 8 is where condition
                    // begins, and the second bound 4 + condition.length() grows with it, e.g. 7
                    // for condition "100".
                    mSpokePersonRule2.setVisibility(View.GONE);
                    ((TextView) mSpokePersonRule3.getChildAt(1)).setText("在商城任意下单满" + info.condition + "元即可成\n为代言人");

                    ((TextView) mSpokePersonRule3.getChildAt(1)).setText(MoneyUtils.setMiddleRedColor(context, ((TextView) mSpokePersonRule3.getChildAt(1)).getText().toString(), 8, 4 + info.condition.length(), R.color.s82));
                } else if (info.type == 4) {
                    ((TextView) mSpokePersonTitle2.getChildAt(1)).setText(info.title);
                    mSpokePersonTitle2.setVisibility(View.VISIBLE);
                    mSpokePersonRule1.setVisibility(View.GONE);
                    mSpokePersonRule3.setVisibility(View.VISIBLE);
                    // Uses the same condition text and bounds as type 3.
                    mSpokePersonRule2.setVisibility(View.VISIBLE);
                    ((TextView) mSpokePersonRule3.getChildAt(1)).setText("在商城任意下单满" + info.condition + "元即可成\n为代言人");
                    ((TextView) mSpokePersonRule3.getChildAt(1)).setText(MoneyUtils.setMiddleRedColor(context, ((TextView) mSpokePersonRule3.getChildAt(1)).getText().toString(), 8, 4 + info.condition.length(), R.color.s82));
                } else if (info.type == 5) {
                    // Type 5 hides every rule block and shows the no-rule layout with its one-step
                    // apply button.
                    mSpokerule.setVisibility(View.GONE);
                    mSpokeNorule.setVisibility(View.VISIBLE);
                }


            }

        }
    });
    //一键成为代言人
    private DistributionRebecomePost distributionRebecomePost = new DistributionRebecomePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // The server message is shown whatever the code.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // On success a Dist event goes to any subscribers before the success screen opens
                // and this screen finishes.
                EventBus.getDefault().post(new Dist());
                startVerifyActivity(DistSuccessActivity.class);
                finish();

            }
        }
    });
    private DistributionInfomationPost distributionInfomationPost = new DistributionInfomationPost(new AsyCallBack<DistriInfomationList>() {
        // Routing depends only on info.data.click: the literal "appointSpeaker" opens
        // EndorsenmentGoodNewActivity, and any other value opens EndorsementGoodActivity.
        @Override
        public void onSuccess(String toast, int type, DistriInfomationList info) throws Exception {
            //判断类型然后再跳转
            if (info.data.click.equals("appointSpeaker")) {
                startVerifyActivity(EndorsenmentGoodNewActivity.class);
            } else {
                startVerifyActivity(EndorsementGoodActivity.class);
            }
        }
    });

    //监听通知

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(OrderItem integers) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onAsyLayoutInit, so EventBus drops its reference to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
