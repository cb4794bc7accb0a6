/*
 * Shows a list of MyWalletModle entries as rows of my_wallte_child, each with an icon resource, a
 * name and a value, and reports taps through OnCustomListen. Rows are scaled through
 * ScaleScreenHelperFactory when they are created. setDataList swaps the whole list and redraws
 * every row.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.MyWalletModle;
import com.lc.fxmedia.listener.OnCustomListen;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

public class MineWalletAdapter extends RecyclerView.Adapter<MineWalletAdapter.MineWalletViewHodler> {
    /**
     * The initial empty list is replaced by the constructor argument. Callers must pass a non-null
     * list, because getItemCount calls size on it.
     */
    private ArrayList<MyWalletModle> walletList = new ArrayList<>();
    private Context context;
    private OnCustomListen onCustomListen;

    public MineWalletAdapter(Context context, OnCustomListen onCustomListen, ArrayList<MyWalletModle> walletList) {
        this.context = context;
        this.onCustomListen = onCustomListen;
        this.walletList = walletList;
    }

    /**
     * Replaces the list reference rather than copying it, then notifyDataSetChanged rebinds all
     * rows.
     */
    public void setDataList(ArrayList<MyWalletModle> walletList) {
        this.walletList = walletList;
        notifyDataSetChanged();
    }

    @Override
    public MineWalletViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // loadViewGroup is applied to the inflated row before the holder looks up its children.
        MineWalletViewHodler mineWalletViewHodler = new MineWalletViewHodler(ScaleScreenHelperFactory.getInstance().loadViewGroup(((ViewGroup) LayoutInflater.from(context).inflate(R.layout.my_wallte_child, parent, false))));
        return mineWalletViewHodler;
    }

    @Override
    public void onBindViewHolder(MineWalletViewHodler holder, final int position) {
        // The listener keeps the position given at bind time. It reports that position together
        // with the row's name and an empty third argument. A full rebind, as setDataList triggers,
        // refreshes these positions.
        holder.mywallet_child_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCustomListen.setListen(position, walletList.get(position).name, "");
            }
        });
        // imgres is passed as a drawable resource id.
        holder.mywallet_child_img.setImageResource(walletList.get(position).imgres);
        holder.mywallet_child_name.setText(walletList.get(position).name);
        holder.mywallet_child_value.setText(walletList.get(position).num);
    }

    @Override
    public int getItemCount() {
        return walletList.size();
    }

    public class MineWalletViewHodler extends RecyclerView.ViewHolder {
        private LinearLayout mywallet_child_click;
        private ImageView mywallet_child_img;
        private TextView mywallet_child_name, mywallet_child_value;
        private View view;

        public MineWalletViewHodler(View itemView) {
            super(itemView);
            mywallet_child_click = (LinearLayout) itemView.findViewById(R.id.mywallet_child_click);
            mywallet_child_img = (ImageView) itemView.findViewById(R.id.mywallet_child_img);
            mywallet_child_name = (TextView) itemView.findViewById(R.id.mywallet_child_name);
            mywallet_child_value = (TextView) itemView.findViewById(R.id.mywallet_child_value);
            view = itemView.findViewById(R.id.view);
        }
    }
}
