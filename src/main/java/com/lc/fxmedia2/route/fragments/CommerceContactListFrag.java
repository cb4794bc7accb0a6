/*
 * Shows a store's contacts, fetched by the store id in the fragment arguments, as a list whose
 * rows show name, position, enterprise and two phone numbers, each with a dial button. onCreateUI
 * builds the nav bar, list and adapter; onInitFinish reads the title and store id, then calls
 * loadData. A missing store id, a request error and a success all pass through showData, which
 * replaces the adapter's rows and shows an empty label when there are none. A dial button opens
 * the phone dialer for its number and is dimmed and disabled when that number is empty.
 */
package com.lc.fxmedia2.route.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia2.beans.StoreContactsListBean;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.widget.AppBarLayout;
import com.miretix.widget.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CommerceContactListFrag extends BaseFragment {
    private ContactAdapter adapter;
    private TextView emptyView;
    /**
     * 0 or less means no store, so loadData shows an empty list without sending a request.
     */
    private int storeId;

    @Override
    protected int getContentId() {
        return R.layout.frag_commerce_contact_list;
    }

    @Override
    protected void onCreateUI(View view, ViewGroup viewGroup, Bundle bundle) {
        AppBarLayout navBar = (AppBarLayout) findViewById(R.id.abl_action_bar);
        navBar.isImmersiveStatusBar(true);
        navBar.setLeftPadding(15, 0, 0, 0);
        navBar.setLeftIcon(R.drawable.icon_back_left, 22, 22, 0);
        navBar.setTitleSize(16);
        navBar.setOnClickCallback(type -> {
            // 100: left (back) button
            if (type == 100) {
                activity.finish();
            }
        });
        RecyclerView rvContacts = (RecyclerView) findViewById(R.id.rv_contacts);
        rvContacts.setLayoutManager(new LinearLayoutManager(activity));
        rvContacts.setAdapter(adapter = new ContactAdapter());
        emptyView = (TextView) findViewById(R.id.tv_empty);
    }

    @Override
    protected void onInitFinish(View view, Bundle bundle) {
        // Without arguments, or without a "title" key, the fixed default title is used.
        String title = getArguments() == null ? "\u901a\u8baf\u5f55" : getArguments().getString("title", "\u901a\u8baf\u5f55");
        // Missing arguments or a missing key give 0, which loadData treats as "no store".
        storeId = getArguments() == null ? 0 : getArguments().getInt("storeId", 0);
        ((AppBarLayout) findViewById(R.id.abl_action_bar)).setTitleText(title);
        loadData();
    }

    @Override
    protected void onShowChanged(boolean isShow) {}

    @Override
    public void onClick(View v) {}

    private void loadData() {
        if (storeId <= 0) {
            showData(null);
            return;
        }
        ApiRequest.getStoreContactsList(storeId, new ApiRequest.Callback<StoreContactsListBean>() {
            @Override
            public void onSuccess(String content, StoreContactsListBean response) {
                // A null response or null result becomes null, which showData turns into an empty
                // list.
                showData(response == null || response.result == null ? null : response.result.data);
            }

            @Override
            public void onError(Call call, Exception e) {
                showData(null);
            }
        });
    }

    private void showData(List<StoreContactsListBean.Contact> contacts) {
        // An empty list replaces null because setData passes it to addAll, which throws on null.
        adapter.setData(contacts == null ? new ArrayList<>() : contacts);
        // The label is decided from the count after replacement, so it appears for both errors and
        // empty results.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private class ContactAdapter extends RecyclerView.Adapter<ContactHolder> {
        private final List<StoreContactsListBean.Contact> data = new ArrayList<>();

        void setData(List<StoreContactsListBean.Contact> contacts) {
            // Clearing first means rows from an earlier load never remain; notifyDataSetChanged
            // then redraws all rows.
            data.clear();
            data.addAll(contacts);
            notifyDataSetChanged();
        }

        @Override
        public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ContactHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_commerce_contact, parent, false));
        }

        @Override
        public void onBindViewHolder(ContactHolder holder, int position) {
            holder.bind(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    private class ContactHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView positionView;
        private final TextView enterpriseView;
        private final TextView mobileView;
        private final TextView telephoneView;
        private final View mobileCallButton;
        private final View telephoneCallButton;

        ContactHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_contact_name);
            positionView = itemView.findViewById(R.id.tv_contact_position);
            enterpriseView = itemView.findViewById(R.id.tv_contact_enterprise);
            mobileView = itemView.findViewById(R.id.tv_contact_mobile);
            telephoneView = itemView.findViewById(R.id.tv_contact_telephone);
            mobileCallButton = itemView.findViewById(R.id.bt_call_mobile);
            telephoneCallButton = itemView.findViewById(R.id.bt_call_telephone);
        }

        void bind(StoreContactsListBean.Contact contact) {
            // Empty or null fields show "-" so no row is left with a blank label.
            nameView.setText(TextUtils.isEmpty(contact.name) ? "-" : contact.name);
            positionView.setText(TextUtils.isEmpty(contact.appointment) ? "-" : contact.appointment);
            enterpriseView.setText(TextUtils.isEmpty(contact.enterprise) ? "-" : contact.enterprise);
            mobileView.setText(TextUtils.isEmpty(contact.phone) ? "-" : contact.phone);
            telephoneView.setText(TextUtils.isEmpty(contact.backup_phone) ? "-" : contact.backup_phone);
            // Each number gets its own button, so a contact with only a backup number still has
            // one working dial button.
            bindCallButton(mobileCallButton, contact.phone);
            bindCallButton(telephoneCallButton, contact.backup_phone);
        }

        private void bindCallButton(View button, String number) {
            // Holders are recycled, so enabled state, alpha and listener are all reset on every
            // bind; a null listener stops a recycled button from dialing the previous contact's
            // number.
            boolean hasNumber = !TextUtils.isEmpty(number);
            button.setEnabled(hasNumber);
            button.setAlpha(hasNumber ? 1f : 0.45f);
            button.setOnClickListener(hasNumber ? v -> {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                startActivity(intent);
            } : null);
        }
    }
}
