/*
 * Lets the user pick one of their stores from a list fetched from the server and send a request to
 * join the organization whose id and name come in the launching Intent. Views are wired in
 * onAsyLayoutInit, which then starts loadStores; its reply refills the shared stores list that
 * StoreAdapter reads. A row tap sets selectedStoreId, which drives both the row highlight and the
 * ids that submit sends, and a successful submit closes the screen.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia2.beans.OrganizationStoreListBean;
import com.lc.fxmedia2.net.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CommerceJoinActivity extends BaseActivity {

  /**
   * Read from the "organization_id" extra with default 0, so a missing extra makes submit refuse
   * to send.
   */
  private int organizationId;
  private String organizationName;
  /**
   * Zero until a row is tapped; submit treats any value of 0 or below as no selection.
   */
  private int selectedStoreId;
  private StoreAdapter adapter;
  /**
   * Cleared before each refill so reloading does not duplicate rows; the adapter reads it by
   * position.
   */
  private final List<OrganizationStoreListBean.DataBean> stores = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentViewAsy(R.layout.activity_commerce_join);
  }

  @Override
  public void onAsyLayoutInit(Bundle savedInstanceState) {
    findViewById(R.id.tv_submit_join).setBackgroundResource(R.drawable.shape_red_solid_corners360);
    organizationId = getIntent().getIntExtra("organization_id", 0);
    organizationName = getIntent().getStringExtra("organization_name");
    setTitleName("申请加入商会");
    TextView orgTv = findViewById(R.id.tv_join_org);
    // A null name shows only the label prefix instead of the text "null".
    orgTv.setText("当前商会：" + (organizationName == null ? "" : organizationName));

    RecyclerView recyclerView = findViewById(R.id.rv_join_stores);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new StoreAdapter();
    recyclerView.setAdapter(adapter);
    findViewById(R.id.tv_submit_join).setOnClickListener(v -> submit());
    loadStores();
  }

  private void loadStores() {
    ApiRequest.getMemberStoreList(new ApiRequest.Callback<OrganizationStoreListBean>() {
      @Override
      public void onSuccess(String tip, OrganizationStoreListBean result) {
        stores.clear();
        // A null result or null list leaves the list empty, and the adapter is still notified so
        // earlier rows disappear.
        if (result != null && result.getResult() != null) {
          stores.addAll(result.getResult());
        }
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onError(Call call, Exception e) {
        ToastUtils.showShort("企业列表加载失败");
      }
    });
  }

  private void submit() {
    // Both a missing organization id and no chosen store give the same prompt and send nothing.
    if (organizationId <= 0 || selectedStoreId <= 0) {
      ToastUtils.showShort("请选择企业");
      return;
    }
    ApiRequest.applyOrganizationJoin(organizationId, selectedStoreId, new ApiRequest.Callback<HashMap>() {
      @Override
      public void onSuccess(String tip, HashMap result) {
        ToastUtils.showShort("申请已提交，请等待审核");
        finish();
      }

      @Override
      public void onError(Call call, Exception e) {
        ToastUtils.showShort("申请提交失败");
      }
    });
  }

  private class StoreAdapter extends RecyclerView.Adapter<StoreHolder> {
    @Override
    public StoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new StoreHolder(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_commerce_join_store, parent, false));
    }

    @Override
    public void onBindViewHolder(StoreHolder holder, int position) {
      OrganizationStoreListBean.DataBean item = stores.get(position);
      boolean selected = item.getStore_id() == selectedStoreId;
      holder.name.setText(item.getStore_name());
      holder.itemView.setSelected(selected);
      holder.selected.setVisibility(selected ? View.VISIBLE : View.GONE);
      // The selection is kept as a store id, not a position, so it still matches after a reload;
      // the whole list is redrawn so the previously selected row loses its mark.
      holder.itemView.setOnClickListener(v -> {
        selectedStoreId = item.getStore_id();
        notifyDataSetChanged();
      });
    }

    @Override
    public int getItemCount() {
      return stores.size();
    }
  }

  private static class StoreHolder extends RecyclerView.ViewHolder {
    final TextView name;
    final TextView selected;

    StoreHolder(View itemView) {
      super(itemView);
      name = itemView.findViewById(R.id.tv_store_name);
      selected = itemView.findViewById(R.id.tv_selected);
    }
  }
}
