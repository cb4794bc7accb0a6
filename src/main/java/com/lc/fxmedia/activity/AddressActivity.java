/*
 * Shows the user's addresses as a paged list with pull-to-refresh and load-more, and reports the
 * outcome to whoever opened the screen through a static callback set by StartActivity. Every load
 * goes through addressListPost; its type argument decides in onSuccess whether page 1 replaces the
 * list (0) or a further page is appended (1). Picking an address sends it through onAddress and
 * marks the callback delivered. Leaving by back press or a real finish otherwise fires onReturn at
 * most once. An AddressResult event of type 0 reloads page 1.
 */
package com.lc.fxmedia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.AddressListPost;
import com.lc.fxmedia.deleadapter.AddressAdapter;
import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.entity.AddressList;
import com.lc.fxmedia.eventbus.AddressResult;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**地址管理页面
 */
public class AddressActivity extends BaseActivity {




    public AddressAdapter addressAdapter;
    public AddressList currentInfo;
    private boolean fromOrder;
    /**
     * Set by either selectAddress or the first onReturn; it keeps onReturn from firing after an
     * address was picked or a second time on back then destroy.
     */
    private boolean addressCallbackDelivered;
    /**
     * Static, so only one caller's callback is held at a time; a later StartActivity replaces an
     * earlier one.
     */
    public static AddressCallBack AddressCallBack;
    TextView mTitleName;
    MyRecyclerview mAddressRec;
    TextView mAddressAdd;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout ll_empty;

    public AddressListPost addressListPost = new AddressListPost(new AsyCallBack<AddressList>() {

        @Override
        public void onSuccess(String toast, int type, AddressList info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                // Load-more stays on only while the total exceeds the items covered by loaded
                // pages: total 25, page 2, 10 per page gives 25 > 20, on; at page 3, 25 > 30 is
                // false, off.
                smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
                smartRefreshLayout.setEnableRefresh(info.result.total != 0);
                // Hidden first on each success; a type 0 load that returns no rows shows it again.
                ll_empty.setVisibility(View.GONE);
                if (type == 0) {
                    // A fresh adapter is built for each first-page load, so the fromOrder value
                    // read in onAsyLayoutInit is applied to the new list.
                    setList(addressAdapter = new AddressAdapter(AddressActivity.this, info.result.data, fromOrder));
                    adapter.notifyDataSetChanged();
                    if (info.result.data.size() == 0) {
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Appending relies on addressAdapter having been created by an earlier type 0
                    // load.
                    addressAdapter.list.addAll(info.result.data);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after success or failure, so both spinners stop even when code is not 0.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_address);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Fills the view fields through the generated binding; everything below that touches them
        // must come after this call.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.address));
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initRecyclerview(mAddressRec);
        fromOrder = getIntent().getBooleanExtra("fromOrder", false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before the first successful load currentInfo is null, so load-more just stops
                // the spinner instead of requesting.
                if (currentInfo != null &&
                        currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page) {
                    // Asks for the page after the last one loaded, with type 1 so the rows are
                    // appended.
                    addressListPost.page = currentInfo.result.current_page + 1;
                    addressListPost.execute(AddressActivity.this, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                addressListPost.page = 1;
                addressListPost.execute(AddressActivity.this, 0);
            }
        });
        addressListPost.page = 1;
        addressListPost.execute(this, 0);

    }

    /**
     * POSTING delivers on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(AddressResult addressResult) {
        if (addressResult.type == 0) {
            addressListPost.page = 1;
            addressListPost.execute(this, false, 0);
        }
    }

    /**
     * Bound to the add button by the generated binding; fromOrder is passed on to the add screen.
     */
    public void onClick() {
        startActivity(new Intent(this, AddAddressActivity.class).putExtra("fromOrder", fromOrder));
    }


    @Override
    protected void onDestroy() {
        // isFinishing separates a real close from a teardown for a configuration change, where the
        // caller should not be told the screen returned.
        if (isFinishing()) {
            notifyAddressReturn();
        }
        super.onDestroy();
        // Cleared on a real finish so the static field does not outlive this screen.
        if (isFinishing()) {
            AddressCallBack = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        notifyAddressReturn();
        super.onBackPressed();
    }

    private void notifyAddressReturn() {
        if (!addressCallbackDelivered && AddressCallBack != null) {
            addressCallbackDelivered = true;
            AddressCallBack.onReturn();
        }
    }

    /**
     * The flag is set even without a callback, so a later back press will not fire onReturn.
     */
    public void selectAddress(Address address) {
        addressCallbackDelivered = true;
        if (AddressCallBack != null) {
            AddressCallBack.onAddress(address);
        }
    }

    public interface AddressCallBack {
        void onAddress(Address address);

        /**
         * Default is empty, so callers need only implement onAddress.
         */
        default void onReturn() {
        }
    }

    public static void StartActivity(Context context, boolean fromOrder, AddressCallBack addressCallBack) {
        AddressCallBack = addressCallBack;
        context.startActivity(new Intent(context, AddressActivity.class)
                .putExtra("fromOrder", fromOrder));
    }
}
