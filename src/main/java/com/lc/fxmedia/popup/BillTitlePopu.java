/*
 * The constructor builds a ListView over two parallel lists, starts the window at height 0 and
 * sends the GetRiseHistory request; fill then keeps only the list for this type and sizes the
 * window by its row count. A tap dismisses first and then calls the select method matching the
 * entry's class. Both an empty list and a failed request close the popup, so a caller may show it
 * at once and let the data decide.
 */
package com.lc.fxmedia.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lc.fxmedia.conn.GetRiseHistory;
import com.lc.fxmedia.entity.BillHistoryBean;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down of invoice titles used before, under an invoice field: type 0 personal titles, 1
 * company titles, 2 VAT companies. The list is fetched when the popup is made; a tap hands the
 * entry to selectPerson / selectCompany / selectTax and closes it. It closes by itself when there
 * is nothing to offer. It does not take the focus, so typing goes on in the field.
 */
public abstract class BillTitlePopu extends PopupWindow {

    /**
     * Beyond four rows the list scrolls inside the popup.
     */
    private static final int MAX_ROWS = 4;

    private final int type;
    private final float density;
    private final ListView listView;
    /**
     * entries and names share indices: names.get(i) is the label of entries.get(i).
     */
    private final List<Object> entries = new ArrayList<>();
    private final List<String> names = new ArrayList<>();

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return entries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when it is a TextView; otherwise a new one is made.
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            row.setText(names.get(position));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setSingleLine(true);
            row.setTextColor(Color.parseColor("#333333"));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = (int) (12 * density);
            row.setPadding(pad, 0, pad, 0);
            // Every row is at least this high, which the height computed in fill depends on.
            row.setMinHeight(rowHeight());
            return row;
        }
    };

    public BillTitlePopu(Context context, int type) {
        super(context);
        this.type = type;
        density = context.getResources().getDisplayMetrics().density;
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object entry = entries.get(position);
                // The popup is closed before the subclass reacts, so the selection can, for
                // example, fill the field with the popup already gone.
                dismiss();
                if (entry instanceof BillHistoryBean.DataBean.PersonData) {
                    selectPerson((BillHistoryBean.DataBean.PersonData) entry);
                } else if (entry instanceof BillHistoryBean.DataBean.CompanyData) {
                    selectCompany((BillHistoryBean.DataBean.CompanyData) entry);
                } else if (entry instanceof BillHistoryBean.DataBean.TaxData) {
                    selectTax((BillHistoryBean.DataBean.TaxData) entry);
                }
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Zero height until fill knows how many rows there are, so a popup shown before the data
        // arrives takes no space.
        setHeight(0);
        // Not focusable, so the field keeps the focus and the keyboard; a background is set so
        // that outside touches close the popup.
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Lets the popup stay up while the keyboard is shown.
        setInputMethodMode(INPUT_METHOD_NEEDED);

        new GetRiseHistory(new AsyCallBack<BillHistoryBean>() {
            @Override
            public void onSuccess(String toast, int what, BillHistoryBean bean) throws Exception {
                fill(bean);
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                // A failed request closes the popup as if there were nothing to offer.
                dismiss();
            }
        }).execute(context, false);
    }

    private int rowHeight() {
        return (int) (44 * density);
    }

    /**
     * Rebuilds both lists from the answer; a type other than 0, 1 or 2, or a missing list, leaves
     * them empty.
     */
    private void fill(BillHistoryBean bean) {
        entries.clear();
        names.clear();
        BillHistoryBean.DataBean data = bean == null ? null : bean.getData();
        if (data != null) {
            if (type == 0 && data.getPerson() != null) {
                for (BillHistoryBean.DataBean.PersonData person : data.getPerson()) {
                    entries.add(person);
                    names.add(person.getRise_name());
                }
            } else if (type == 1 && data.getCompany() != null) {
                for (BillHistoryBean.DataBean.CompanyData company : data.getCompany()) {
                    entries.add(company);
                    names.add(company.getRise_name());
                }
            } else if (type == 2 && data.getTax() != null) {
                for (BillHistoryBean.DataBean.TaxData tax : data.getTax()) {
                    entries.add(tax);
                    names.add(tax.getRise_name());
                }
            }
        }
        adapter.notifyDataSetChanged();
        if (names.isEmpty()) {
            // Nothing to offer, so the popup closes instead of showing an empty list.
            dismiss();
            return;
        }
        // Six titles give min(6, 4) × 44 dp = 176 dp, 352 px at density 2; three titles give 132
        // dp.
        int height = Math.min(names.size(), MAX_ROWS) * rowHeight();
        setHeight(height);
        // A popup already on screen is resized in place; otherwise the new height applies when it
        // is shown.
        if (isShowing()) {
            update(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
    }

    public abstract void selectPerson(BillHistoryBean.DataBean.PersonData data);

    public abstract void selectCompany(BillHistoryBean.DataBean.CompanyData data);

    public abstract void selectTax(BillHistoryBean.DataBean.TaxData data);
}
