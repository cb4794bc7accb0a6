/*
 * Renders a list of months, each row showing a month label and a seven-column grid of day cells,
 * and reports the day the user taps. For each row, the outer adapter builds an anonymous
 * DateAdapter over that month's days. A tap in the grid marks only that day as selected within the
 * month, refreshes the grid, and calls setDays. The row's override turns that day into a
 * year-month-day string and passes it to the abstract setDate, which subclasses supply to receive
 * the chosen date.
 */
package com.lc.fxmedia.im.ui.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.DateEntity;
import com.lc.fxmedia.im.ui.wiget.InnerGridView;

import java.util.Calendar;
import java.util.List;

public abstract class MonthDateAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Backs getCount and every per-row lookup; each entry supplies month, m and days for one row.
     */
    private List<DateEntity> dateEntityList;

    public MonthDateAdapter(Context context, List<DateEntity> dateEntityList) {
        this.context = context;
        this.dateEntityList = dateEntityList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dateEntityList.size();
    }

    @Override
    public Object getItem(int i) {
        return dateEntityList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Rows are recycled: a new view stores its holder as a tag and a reused view gets it back
        // from the tag, so findViewById runs once per inflated row.
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_date_month, viewGroup, false);
            holder = new ViewHolder();
            view.setTag(holder);
            holder.tvMonth = view.findViewById(R.id.tv_month);
            holder.gridView = view.findViewById(R.id.grid_view);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvMonth.setText(dateEntityList.get(position).month);
        holder.gridView.setNumColumns(7);
        // A fresh grid adapter is created every time a row is bound, wrapping the same days list,
        // so selection flags set in the grid live in that list and survive rebinding.
        DateAdapter dateAdapter = new DateAdapter(dateEntityList.get(position).days) {
            @Override
            public void setDays(String days) {
                // The year is always the current calendar year, and m and the day text are used as
                // they stand; for m of 3 and a tapped day "15" this yields "<current year>-3-15".
                String date = Calendar.getInstance().get(Calendar.YEAR) + "-" + dateEntityList.get(position).m + "-" + days;
                setDate(date);
            }
        };
        holder.gridView.setAdapter(dateAdapter);

        return view;
    }

    public abstract void setDate(String date);

    public class ViewHolder {
        private TextView tvMonth;
        private InnerGridView gridView;
    }

    public abstract class DateAdapter extends BaseAdapter {

        private List<DateEntity.Day> days;

        public DateAdapter(List<DateEntity.Day> days) {
            this.days = days;
        }

        @Override
        public int getCount() {
            return days.size();
        }

        @Override
        public Object getItem(int i) {
            return days.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            DateViewHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.item_date, viewGroup, false);
                holder = new DateViewHolder();
                view.setTag(holder);
                holder.tvDay = view.findViewById(R.id.tv);
            } else {
                holder = (DateViewHolder) view.getTag();
            }

            // A day value of "0" hides the cell with GONE; the isSelect flag decides between the
            // red oval background and none.
            holder.tvDay.setVisibility(days.get(position).day.equals("0") ? View.GONE : View.VISIBLE);
            holder.tvDay.setText(days.get(position).day);
            holder.tvDay.setBackgroundResource(days.get(position).isSelect ? R.drawable.shape_red_oval : 0);

            holder.tvDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing every flag before setting the tapped one keeps at most one selected
                    // day in this month's list.
                    for (int i = 0; i < days.size(); i++) {
                        days.get(i).isSelect = false;
                    }
                    days.get(position).isSelect = true;
                    notifyDataSetChanged();

                    // Passes the tapped day's text up to the anonymous override created in the
                    // outer getView.
                    setDays(days.get(position).day);
                }
            });

            return view;
        }

        public abstract void setDays(String days);

        class DateViewHolder {
            TextView tvDay;
        }
    }

}
