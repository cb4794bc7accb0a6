/*
 * Fills a list of areas from a ProvineCityPost request sent when the adapter is built, shows each
 * name as a text row and lets one row be chosen. The list starts empty, so the section has no rows
 * until the request succeeds; the callback then replaces the contents and redraws. The choice
 * lives in each entry's isChoose flag, and a tap moves it to the tapped entry.
 */
package com.lc.fxmedia.im.ui.adapter.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ProvineCityPost;
import com.lc.fxmedia.recycler.item.ExpressAddressItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom of the area picker: the provinces (loaded when the adapter is built); a tap marks one.
 */
public class SetAreaBottomAdapter extends DelegateAdapter.Adapter<TitleAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * The list is never replaced, only cleared and refilled, so the adapter and the callback
     * always share the same list.
     */
    private List<ExpressAddressItem> list = new ArrayList<>();

    public SetAreaBottomAdapter(Context context) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        ProvineCityPost post = new ProvineCityPost(new AsyCallBack<ProvineCityPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, ProvineCityPost.Info info) throws Exception {
                // A null reply or a non-zero code leaves the list as it was.
                if (info != null && info.code == 0) {
                    list.clear();
                    list.addAll(info.list);
                    notifyDataSetChanged();
                }
            }
        });
        // The request is sent with type 1 and parent_id "0", and the same type is also passed to
        // execute.
        post.type = 1;
        post.parent_id = "0";
        post.execute(context, false, post.type);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public TitleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_text, parent, false)));
    }

    @Override
    public void onBindViewHolder(TitleAdapter.ViewHolder holder, int position) {
        final ExpressAddressItem item = list.get(position);
        holder.title.setText(item.name);
        // Both branches set a color so that a recycled row never keeps the chosen color.
        if (item.isChoose) {
            ChangeUtils.setTextColor(holder.title);
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.s33));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single choice: with three areas and the third tapped, isChoose becomes false,
                // false, true.
                for (ExpressAddressItem one : list) {
                    one.isChoose = false;
                }
                item.isChoose = true;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 127;
    }
}
