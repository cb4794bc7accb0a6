/*
 * Shows a single countdown header for a flash-sale session inside a vlayout DelegateAdapter page.
 * Binding starts CountDownService, asks it to count down the item's time under the adapter's tag,
 * and gives the CountDownFourView the same tag. A timer-state callback registered under that tag
 * posts a RushTimeOverEvent on the default EventBus. The item's states value picks the header
 * texts.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.eventbus.RushTimeOverEvent;
import com.lc.fxmedia.recycler.item.NewRimeItem;
import com.lc.fxmedia.recycler.view.CountDownFourView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.service.CountDownService;

import org.greenrobot.eventbus.EventBus;

public class NewRimeView extends DelegateAdapter.Adapter<NewRimeView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private NewRimeItem wntjItem;
    /**
     * Key shared by the countdown, its state callback and the view's timer.
     */
    private String tag;

    public NewRimeView(Activity activity, NewRimeItem banners, String tag) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.wntjItem = banners;
        this.tag = tag;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_new_rush, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Runs on every bind, so a rebind calls the service again and registers another callback
        // under the same tag.
        CountDownService.StartService(new CountDownService.OnServiceCallBack() {
            @Override
            public void onService(CountDownService countDownService) {
                countDownService.countDown(tag, wntjItem.time);
                // 如果要获取计时器完成信息，则增加这段代码
                countDownService.addDownTimerStateCallBack(tag, new CountDownService.OnTimerStateCallBack() {
                    @Override
                    public void onTimerState(boolean isFinsh) throws Exception {
                        // The event is posted only when the reported flag is false; a true flag
                        // does nothing here.
                        if (!isFinsh) {
                            RushTimeOverEvent timeOverEvent = new RushTimeOverEvent();
                            EventBus.getDefault().post(timeOverEvent);
                        }
                    }
                });
            }
        });

        holder.countDownFourView.setTimerTag(tag);

        // states "1" means the sale is running: the status line invites ordering and the label
        // counts down to the end. Any other value, null included, blanks the status and counts
        // down to the session's start.
        if ("1".equals(wntjItem.states)) {
            holder.status.setText("抢购中, 先下单先得哦");
            holder.show.setText("距离结束");
        } else {
            holder.status.setText("");
            holder.show.setText("距本场开始");
        }


    }

    @Override
    public int getItemCount() {
        // Always one row, for the single NewRimeItem.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView status;
        TextView show;
        CountDownFourView countDownFourView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
