/*
 * Lets the user pick a pickup point from a bottom list, and hands the chosen SelfLiftingItem to
 * the subclass through onComplete when complete is tapped. Entries come from orderBottomItem.list,
 * shown at once with its first entry selected. Without such a list, they come from a
 * selfLiftingListPost request whose success callback adds them, but only when stored lat, lng and
 * city are all non-empty. Either adapter reports taps through OnZtdChoose into selectItem, which
 * is what onClick reads. provineCityPost, once executed, fills a names list and opens an options
 * picker; confirming that picker runs selfLiftingListPost again with select_id.
 */
package com.lc.fxmedia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ProvineCityPost;
import com.lc.fxmedia.conn.SelfLiftingListPost;
import com.lc.fxmedia.deleadapter.CarSelfLiftingAdapter;
import com.lc.fxmedia.entity.SelfLiftingItem;
import com.lc.fxmedia.recycler.item.ExpressAddressItem;
import com.lc.fxmedia.recycler.item.OrderBottomItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract, so every caller must supply onComplete when creating the dialog.
 */
public abstract class ChooseZtdDialog extends BaseDialog implements View.OnClickListener{

    /**
     * The initial wheel index handed to setSelectOptions. It is read only when the picker is first
     * built in setDia.
     */
    public int position = 0;

    public RecyclerView recyclerView;
    public ImageView delete;
    private OptionsPickerView pvCustomOptions;
    /**
     * Names from the provineCityPost result, in the order of info.list. This is the option data
     * for the picker.
     */
    private List<String> list = new ArrayList<>();

    private ProvineCityPost.Info proInfo;

    /**
     * store_id is the fallback store for the request. A null orderBottomItem, or one with an empty
     * list, selects the network path.
     */
    public ChooseZtdDialog(Context context, String store_id, OrderBottomItem orderBottomItem) {
        super(context);
        setContentView(R.layout.dialog_choose_ztd);
        getWindow().setGravity(Gravity.BOTTOM);//设置居下
        // Must follow setContentView, because the binding's lookups throw if the ids are not yet
        // in the window.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        recyclerView = (RecyclerView) findViewById(R.id.choose_ztd_rec);
        delete = (ImageView) findViewById(R.id.choose_ztd_cloose);
        // These direct listeners replace the debouncing ones ButterKnife.bind just set on the same
        // two views. Both kinds call onClick.
        delete.setOnClickListener(this);
        findViewById(R.id.choose_ztd_complete).setOnClickListener(this);

        ChangeUtils.setViewBackground(findViewById(R.id.choose_ztd_complete));

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        // adapter must be set before any request runs, because both request callbacks add to it.
        adapter = new DelegateAdapter(layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Instance field initializers run before this constructor body, so selfLiftingListPost
        // already exists here.
        selfLiftingListPost.store_id =store_id;

        // Marks the first entry selected and keeps its id in select_id. selectItem starts as
        // that entry until the adapter reports a choice.
        if (orderBottomItem!=null && orderBottomItem.list!=null && orderBottomItem.list.size()>0){
            orderBottomItem.list.get(0).isSelect = true;
            selectItem = orderBottomItem.list.get(0);
            select_id = orderBottomItem.list.get(0).id;
            // In this branch the request is only configured, not sent. A later execute from the
            // picker uses these values.
            selfLiftingListPost.store_id = orderBottomItem.store_id;
            selfLiftingListPost.lat = BaseApplication.basePreferences.readLat();
            selfLiftingListPost.lng = BaseApplication.basePreferences.readLng();
            selfLiftingListPost.keyword = "";
            // This callback stores whatever item it receives, null included, unlike the one in
            // selfLiftingListPost.
            adapter.addAdapter(selfLiftingAdapter = new CarSelfLiftingAdapter(getContext(), orderBottomItem.list, new CarSelfLiftingAdapter.OnZtdChoose() {
                @Override
                public void onZtd(SelfLiftingItem item) {
                    selectItem = item;
                }
            }));
        }else {
            // If any of the three stored values is empty, no request is sent and the list stays
            // empty, so complete passes a null selectItem. city is checked here but not sent.
            if (!TextUtils.isEmpty(BaseApplication.basePreferences.readLat()) && !TextUtils.isEmpty(BaseApplication.basePreferences.readLng()) && !TextUtils.isEmpty(BaseApplication.basePreferences.readCity())){
                selfLiftingListPost.lat = BaseApplication.basePreferences.readLat();
                selfLiftingListPost.lng = BaseApplication.basePreferences.readLng();
            selfLiftingListPost.area = "";
        selfLiftingListPost.execute();
        }
        }

    }

    /**
     * Stays null unless an entry was preselected. It is sent as the request id when the picker is
     * confirmed.
     */
    public String select_id;

    /**
     * Keeps the whole result in proInfo, appends each entry's name to list, then opens the picker.
     */
    public ProvineCityPost provineCityPost = new ProvineCityPost(new AsyCallBack<ProvineCityPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, ProvineCityPost.Info info) throws Exception {

            proInfo = info;
            for (int i = 0; i < info.list.size(); i++) {
                ExpressAddressItem item = info.list.get(i);
                list.add(item.name);
            }
            setDia();
        }
    });
    /**
     * Only code 0 changes the list: each success adds a new CarSelfLiftingAdapter to adapter and
     * points selfLiftingAdapter at it. Any other code leaves the dialog as it was.
     */
    public SelfLiftingListPost selfLiftingListPost = new SelfLiftingListPost(new AsyCallBack<SelfLiftingListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, SelfLiftingListPost.Info info) throws Exception {
            if (info.code == 0) {
                adapter.addAdapter(selfLiftingAdapter = new CarSelfLiftingAdapter(getContext(), info.list, new CarSelfLiftingAdapter.OnZtdChoose() {
                    @Override
                    public void onZtd(SelfLiftingItem item) {
                        // A null report keeps the previous selection.
                        if (item != null) {
                            selectItem = item;
                        }
                    }
                }));
            }
        }
    });

    public CarSelfLiftingAdapter selfLiftingAdapter;
    private DelegateAdapter adapter;
    public SelfLiftingItem selectItem;

    //初始化点击弹窗
    private void setDia() {

        // The picker is built once. Later calls skip this setup and only show the existing picker.
        if (pvCustomOptions == null) {
            pvCustomOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The chosen wheel indices are not used. The request goes out with select_id
                    // and whatever fields were already set on it.
                    selfLiftingListPost.id = select_id;
                    selfLiftingListPost.execute();
                }
            }).setLayoutRes(R.layout.dialog_tcsd_time, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView tx_finish = v.findViewById(R.id.tx_finish);
                    WheelView pro_wheel = v.findViewById(R.id.options1);
                    WheelView city_wheel = v.findViewById(R.id.options2);
                    TextView dialog_tv_cancle = v.findViewById(R.id.dialog_tv_cancle);
                    tx_finish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // returnData reports the current wheel positions to onOptionsSelect,
                            // which sends the request, before the picker closes.
                            pvCustomOptions.returnData();
                            pvCustomOptions.dismiss();
                        }
                    });
                    dialog_tv_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel closes the picker without calling onOptionsSelect, so no
                            // request is sent.
                            pvCustomOptions.dismiss();
                        }
                    });
                }
            }).setDividerColor(getContext().getResources().getColor(R.color.cb))
                    .setTextColorCenter(getContext().getResources().getColor(R.color.s56))
                    .setBgColor(getContext().getResources().getColor(R.color.ed))
                    .setContentTextSize(17)
                    .setLineSpacingMultiplier(2.2f)
                    .isDialog(true)
                    .build();

            //这里是拿到dialog并设置它的宽度为全屏
            Dialog mDialog = pvCustomOptions.getDialog();
            if (mDialog != null) {

                // MATCH_PARENT width with zero side margins makes the picker's container span the
                // screen width, anchored at the bottom.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                    dialogWindow.setGravity(Gravity.BOTTOM);
                }

                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) dialogWindow.getDecorView());
            }
            //添加主城市
            pvCustomOptions.setPicker(list);
            pvCustomOptions.setSelectOptions(position);
        }
        pvCustomOptions.show();
    }

    /**
     * Receives selectItem as it is when complete is tapped; it is null if no entry was
     * preselected and the adapter never reported a choice.
     */
    public abstract void onComplete(SelfLiftingItem selectItem);

    @Override
    public void onClick(View view) {
        // Close only dismisses. Complete calls onComplete before dismiss, so the subclass receives
        // selectItem while the dialog is still showing. The name and arrow ids have no case here
        // and are ignored.
        switch (view.getId()) {
            case R.id.choose_ztd_cloose:
                dismiss();
                break;
            case R.id.choose_ztd_complete:
                onComplete(selectItem);
                dismiss();
                break;
        }
    }
}
