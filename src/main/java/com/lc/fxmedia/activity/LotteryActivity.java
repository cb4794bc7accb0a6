/*
 * Loads the board, the cost and the winners list once the layout is ready, and starts a draw when
 * the middle cell is tapped. The server's result starts a spin driven by posted handler steps that
 * move the highlight along RING, and the last step opens the prize dialog and reloads the board.
 * The running flag and ringIndex are shared by the spin, the cell drawing and the reload, and
 * onDestroy removes any step still waiting.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.LotteryHomePost;
import com.lc.fxmedia.conn.LotteryResultPost;
import com.lc.fxmedia.dialog.LetteryGoodDialog;
import com.lc.fxmedia.dialog.LotteryCouponDialog;
import com.lc.fxmedia.dialog.RedPocketGzDialog;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.recycler.item.LotteryRecordItem;
import com.lc.fxmedia.utils.PhoneUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.fxmedia.view.AutoPollRecyclerView;
import com.lc.fxmedia.view.MyLotteryView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分抽奖：a 3x3 board of eight prizes around the draw button (the middle cell). A draw spends
 * points on the server, the highlight runs round the board and stops on the prize won, then the
 * prize dialog opens (goods with a delivery address, anything else as a coupon-style result).
 * Below, the latest winners scroll by.
 */
public class LotteryActivity extends BaseActivity {

    /**
     * These views are first used right after ButterKnife.bind(this) in onAsyLayoutInit, so no code
     * may touch them before that.
     */
    RelativeLayout rule;
    TextView title;
    TextView right;
    AutoPollRecyclerView zjjl;
    MyRecyclerview nineLottery;
    ImageView circleBg;
    MyLotteryView lottery;

    /**
     * Board positions in the order the highlight runs round them (the middle cell, 4, is the
     * button).
     */
    private static final int[] RING = {0, 1, 2, 5, 8, 7, 6, 3};

    /**
     * Every spin step and the delayed result are posted here on the main thread, which lets
     * onDestroy cancel them all at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Expected to hold nine cells in grid order, with index 4 as the button; the spin runs only on
     * a full board.
     */
    private final List<LotteryHomePost.Prize> prizes = new ArrayList<>();
    private final List<LotteryRecordItem> records = new ArrayList<>();
    private BaseQuickAdapter<LotteryHomePost.Prize, BaseViewHolder> prizeAdapter;
    private BaseQuickAdapter<LotteryRecordItem, BaseViewHolder> recordAdapter;
    /**
     * Null until the first load succeeds, and draw does nothing while it is.
     */
    private LotteryHomePost.Info homeInfo;
    /**
     * True from the start of a spin until its last step; it blocks new draws, keeps a reload from
     * replacing the board, and is needed for a cell to draw as highlighted.
     */
    private boolean running;
    /**
     * Position in RING of the highlighted cell, kept between draws so the next spin starts where
     * the last one stopped; always 0 to 7.
     */
    private int ringIndex;

    private final LotteryHomePost lotteryHomePost = new LotteryHomePost(new AsyCallBack<LotteryHomePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, LotteryHomePost.Info info) throws Exception {
            homeInfo = info;
            title.setText(info.title);
            // The highlight only moves while drawing, so a reload during a draw keeps the board.
            if (!running) {
                prizes.clear();
                // The cell at index 4 of this list also supplies the pay_points shown on the
                // button.
                prizes.addAll(info.lottery_prize);
                prizeAdapter.notifyDataSetChanged();
            }
            records.clear();
            records.addAll(info.lottery_record);
            recordAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    private final LotteryResultPost lotteryResultPost = new LotteryResultPost(new AsyCallBack<LotteryResultPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, LotteryResultPost.Info info) throws Exception {
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                return;
            }
            run(info);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_lottery);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName("积分抽奖");
        right.setText("我的奖品");
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(v -> LoginActivity.CheckLoginStartActivity(context,
                token -> startActivity(new Intent(context, MyLuckDrawActivity.class)), 200));

        nineLottery.setLayoutManager(new GridLayoutManager(context, 3));
        nineLottery.setAdapter(prizeAdapter = new BaseQuickAdapter<LotteryHomePost.Prize, BaseViewHolder>(R.layout.item_lottery_prize, prizes) {
            @Override
            protected void convert(BaseViewHolder helper, LotteryHomePost.Prize item) {
                // Adapter position 4 is the middle of the 3x3 grid and is drawn as the draw button
                // instead of a prize.
                boolean isButton = helper.getAdapterPosition() == 4;
                helper.setGone(R.id.lottery_prize_image, !isButton);
                helper.setText(R.id.lottery_prize_title, isButton ? "立即抽奖" : item.prize_title);
                // Cost text appears only on the button and only when pay_points is set, e.g.
                // pay_points "10" gives "消耗10积分"; the next line hides the view on every other
                // cell.
                helper.setText(R.id.lottery_prize_points, isButton && !TextUtils.isEmpty(item.pay_points) ? "消耗" + item.pay_points + "积分" : "");
                helper.setGone(R.id.lottery_prize_points, isButton);
                // A cell shows the selected background only while isChoose and running are both
                // true, so a leftover isChoose flag draws nothing once a spin ends.
                helper.setBackgroundRes(R.id.lottery_prize_bg, isButton ? R.drawable.btn_maincolor_corners25
                        : item.isChoose && running ? R.drawable.shape_seleceted3 : R.drawable.shape_unseleceted3);
                helper.setTextColor(R.id.lottery_prize_title, getResources().getColor(isButton ? R.color.white : R.color.color_333333));
                if (!isButton) {
                    GlideLoader.getInstance().get(context, item.file, (ImageView) helper.getView(R.id.lottery_prize_image));
                }
            }
        });
        prizeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the middle cell reacts, and Utils.notFastClick filters rapid repeat taps before
            // draw applies its own guards.
            if (position == 4 && Utils.notFastClick()) {
                draw();
            }
        });

        zjjl.setLayoutManager(new LinearLayoutManager(context));
        zjjl.setAdapter(recordAdapter = new BaseQuickAdapter<LotteryRecordItem, BaseViewHolder>(R.layout.item_lottery_record, records) {
            @Override
            protected void convert(BaseViewHolder helper, LotteryRecordItem item) {
                // Winners without a nickname are shown by masked phone, with a null phone passed
                // on as an empty string.
                String name = TextUtils.isEmpty(item.nickname) ? PhoneUtils.getAsteriskPhone(item.phone == null ? "" : item.phone) : item.nickname;
                helper.setText(R.id.lottery_record_text, "恭喜 " + name + " 抽中 " + item.prize_title);
                helper.setText(R.id.lottery_record_time, item.lottery_time);
            }
        });

        lotteryHomePost.execute(context, true);
    }

    public void onClick(View view) {
        // Only the rules view is handled; the rules text falls back to a fixed message when
        // nothing is loaded or the copy is empty.
        if (view.getId() == R.id.lottery_rule) {
            new RedPocketGzDialog(context, getResources().getString(R.string.hdgz),
                    homeInfo == null || TextUtils.isEmpty(homeInfo.copy_writer) ? "暂无活动规则" : homeInfo.copy_writer).show();
        }
    }

    private void draw() {
        // A draw during a spin, or before the board has loaded, is ignored.
        if (running || homeInfo == null) {
            return;
        }
        // Only the exact value "0" counts as closed; any other value, null included, lets the draw
        // go ahead.
        if ("0".equals(homeInfo.is_open)) {
            ToastUtils.showShort("抽奖活动暂未开启");
            return;
        }
        LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
            @Override
            public void login(String token) {
                // Before each draw the request gets the token from the login callback, the
                // activity id and the loaded board's update time.
                lotteryResultPost.refreshToken(token);
                lotteryResultPost.activity_id = homeInfo.activity_id;
                lotteryResultPost.update_time = homeInfo.update_time == null ? "" : homeInfo.update_time;
                lotteryResultPost.execute(context, true);
            }
        }, 200);
    }

    /**
     * Runs the highlight round the board at least three times, slowing down, and stops on the prize
     * the server drew.
     */
    private void run(final LotteryResultPost.Info info) {
        // The prize is located by prize_id in ring order; with duplicate ids the last match wins,
        // and the button cell at index 4 is never a target.
        int target = -1;
        for (int i = 0; i < RING.length && prizes.size() == 9; i++) {
            if (TextUtils.equals(prizes.get(RING[i]).prize_id, info.prize_id)) {
                target = i;
            }
        }
        if (target < 0) {
            // Not on a full board: nothing to point at, so the result shows at once.
            showResult(info, null);
            return;
        }
        running = true;
        // Three full rounds plus the forward distance to the target: from ringIndex 2 to target 6
        // that is 24 + (6 - 2 + 8) % 8 = 28 steps, and (2 + 28) % 8 = 6 lands on it.
        final int totalSteps = RING.length * 3 + (target - ringIndex + RING.length) % RING.length;
        step(0, totalSteps, info);
    }

    private void step(final int done, final int totalSteps, final LotteryResultPost.Info info) {
        for (LotteryHomePost.Prize prize : prizes) {
            prize.isChoose = false;
        }
        final LotteryHomePost.Prize current = prizes.get(RING[ringIndex]);
        current.isChoose = true;
        prizeAdapter.notifyDataSetChanged();
        // The final step leaves the highlight on the target, ends the spin and shows the result
        // 300 ms later unless the activity is finishing.
        if (done == totalSteps) {
            running = false;
            handler.postDelayed(() -> {
                if (!isFinishing()) {
                    showResult(info, current);
                }
            }, 300);
            return;
        }
        // 60 ms a step, slowing over the last round.
        long delay = totalSteps - done <= RING.length ? 60 + (RING.length - (totalSteps - done)) * 40 : 60;
        handler.postDelayed(() -> {
            // The index moves before the next step, so the step count from run ends exactly on the
            // target.
            ringIndex = (ringIndex + 1) % RING.length;
            step(done + 1, totalSteps, info);
        }, delay);
    }

    private void showResult(LotteryResultPost.Info info, LotteryHomePost.Prize prize) {
        // Reached with no prize only when run found no target, so the whole list is searched by id
        // again.
        if (prize == null) {
            for (LotteryHomePost.Prize item : prizes) {
                if (TextUtils.equals(item.prize_id, info.prize_id)) {
                    prize = item;
                }
            }
        }
        if (prize == null) {
            // With no matching prize, only a toast appears: the server message, or a fixed text
            // when that is empty.
            ToastUtils.showShort(TextUtils.isEmpty(info.message) ? "抽奖完成" : info.message);
        } else if (!TextUtils.isEmpty(info.order_id)) {
            // A goods prize comes with an order to ship, so the delivery address is asked for.
            new LetteryGoodDialog(context, info, prize).show();
        } else {
            new LotteryCouponDialog(context, info, prize).show();
        }
        // Points and the winners list have changed.
        lotteryHomePost.execute(context, false);
    }

    @Override
    protected void onDestroy() {
        // Removing pending steps keeps a spin from touching views or opening dialogs after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
