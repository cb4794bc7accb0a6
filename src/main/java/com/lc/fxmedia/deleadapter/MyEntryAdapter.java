/*
 * Base for single-row entries. Each instance inflates row_entry and shows its fixed title and the
 * text from value(). A tap asks LoginActivity.CheckLoginStartActivity to run a callback that
 * starts the target activity. Subclasses supply title and target through the constructor and may
 * override value(); this class does not override getItemViewType.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * An entry row (row_entry) of the mine page with its title and value(); a tap opens the target
 * screen (after login when state is 0, logged out).
 */
public abstract class MyEntryAdapter extends DelegateAdapter.Adapter<MyEntryAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    public int state;
    private String title;
    private Class<?> target;

    /**
     * Package-private, so only classes in this package create entries. target must be an Activity
     * class for the Intent in onBindViewHolder to start it.
     */
    MyEntryAdapter(Context context, int state, String title, Class<?> target) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.state = state;
        this.title = title;
        this.target = target;
    }

    /** The text at the end of the row; none by default. */
    String value() {
        return "";
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_entry, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(title);
        holder.value.setText(value());
        // The listener is set on every bind; the target screen opens only from the login callback,
        // never directly from the tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        // Started with a plain Intent carrying no extras, from the context given
                        // at construction.
                        context.startActivity(new Intent(context, target));
                    }
                }, 200);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always a single row per instance.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView value;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_entry_title);
            value = itemView.findViewById(R.id.row_entry_value);
        }
    }
}
