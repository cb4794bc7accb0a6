/*
 * Lets the user pick one of their saved addresses from a paged list and apply it to an order. The
 * order's id comes from the launching intent. onResume reloads page 1 each time the screen is
 * shown, and the pull listeners load more pages through getSecondData. Choosing a row in the
 * adapter only records member_address_id. A click on address_add sends ChangeAddressPost, and on
 * success it posts an OrderDetailRefresh event and finishes.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.AddressListPost;
import com.lc.fxmedia.conn.ChangeAddressPost;
import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.entity.AddressList;
import com.lc.fxmedia.eventbus.OrderDetailRefresh;
import com.lc.fxmedia.im.entity.ChangeAddressEntity;
import com.lc.fxmedia.im.ui.adapter.quick.ChangeAddressAdapter;
import com.lc.fxmedia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewAddressActivity extends BaseActivity {

    TextView mTitleName;
    LinearLayout ll_empty;
    RecyclerView rv_address;
    SmartRefreshLayout refreshLayout;

    private ChangeAddressAdapter changeAddressAdapter;
    private ArrayList<Address> addList = new ArrayList<>();
    /**
     * Next page to request. It is reset to 1 on refresh and resume, and raised only after a
     * successful page that is not the last one.
     */
    private int index = 1;
    /**
     * Read from the intent extra; sent unchanged as the order id in changeAddress.
     */
    private String order_attach_id;
    /**
     * Null until a row is chosen; onViewClicked refuses to submit while it is empty.
     */
    private String member_address_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_change);
        setTitleName("修改地址");
        order_attach_id = this.getIntent().getStringExtra("order_attach_id");

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                index = 1;
                getSecondData(index);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No increment here: index already points at the next page after the previous
                // successful load.
                getSecondData(index);
            }

        });

        rv_address.setLayoutManager(new LinearLayoutManager(this));
        changeAddressAdapter = new ChangeAddressAdapter(addList);
        rv_address.setAdapter(changeAddressAdapter);

        changeAddressAdapter.setOnListener(new ChangeAddressAdapter.OnListener() {
            @Override
            public void onSelect(Address address) {
                        member_address_id=address.member_address_id;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on the first show and on every return to the activity, reloading from page 1.
        index = 1;
        getSecondData(index);
    }


    public void onViewClicked(View view) {
        if(view.getId()==R.id.address_add){
            // Without a chosen address, the user is asked to pick one and no request is sent.
            if(TextUtils.isEmpty(member_address_id)){
                ToastUtils.showShort("请选择一个收货地址");
            }else{
                ToastUtils.showShort(member_address_id);
                changeAddress(order_attach_id,member_address_id);
            }
        }
    }

    /**
     * Requests the given page, then rebuilds or extends addList from the current_page the server
     * reports.
     */
    private void getSecondData(int acc) {
        AddressListPost addressListPost = new AddressListPost(new AsyCallBack<AddressList>() {

            @Override
            public void onSuccess(String toast, int type, AddressList t) throws Exception {
                // Non-zero codes leave the list and index untouched; onEnd still stops the
                // spinners.
                if (t.code == 0) {

                    AddressList.ResultBean results = t.result;
                    List<Address> addressList = results.data;
                    int last_page = results.last_page;
                    int current_page = results.current_page;
                    // Only the server-reported page 1 clears the list, so a refresh replaces the
                    // rows and later pages append.
                    if (current_page == 1) {
                        addList.clear();
                    }
                    addList.addAll(addressList);
                    // Switches between the empty placeholder and the list, based on the total
                    // count after the merge.
                    if (addList.size() > 0) {
                        ll_empty.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        ll_empty.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }

                    // Example: with last_page 3, page 1 raises index to 2 and page 2 raises it to
                    // 3. Page 3 equals last_page, so load-more is turned off and index stays at 3.
                    if (current_page == last_page) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                        index++;
                    }
                    changeAddressAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });

        addressListPost.page = acc;
        addressListPost.execute(false);
    }

    private void changeAddress(String order_attach_id,String member_address_id){
        ChangeAddressPost changeAddressPost = new ChangeAddressPost(new AsyCallBack<ChangeAddressEntity>() {

            @Override
            public void onSuccess(String toast, int type,ChangeAddressEntity changeAddressEntity) throws Exception {
                // Here the code is compared as the string "0", unlike the integer code in the
                // address list.
                if(changeAddressEntity.code.equals("0")){
                    ToastUtils.showShort(changeAddressEntity.message);
                    OrderDetailRefresh orderDetailRefresh = new OrderDetailRefresh();
                    orderDetailRefresh.setPosition("success");
                    // Tells order-detail subscribers that the change succeeded, before this screen
                    // closes.
                    EventBus.getDefault().post(orderDetailRefresh);
                    finish();
                }
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                // Stops any spinner that is still running, whether or not the change succeeded.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });

        changeAddressPost.order_attach_id=order_attach_id;
        changeAddressPost.address_id=member_address_id;
        changeAddressPost.execute(false);

    }

}
