/*
 * Base spinner adapter over a list of DATA that lets subclasses create and bind separate holders
 * for the closed view and the drop-down rows. Each getView or getDropDownView call fetches the
 * item (or null when the list is empty), asks the subclass for a holder, binds it and returns the
 * holder's itemView. Drop-down holders are remembered by position so callers can reach them later
 * with getHolder.
 */
package com.miretix.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import com.miretix.utils.BaseUtil;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseSpinnerAdapter<HOLDER extends BaseSpinnerAdapter.SpinnerHolder, DATA> extends BaseAdapter implements SpinnerAdapter {

    //点击下拉显示数据时
    private final HashMap<Integer, HOLDER> holderMap = new HashMap<>();
    //下拉的数据
    private ArrayList<DATA> dataList;

    @Override
    public int getCount() {
        // Null and empty lists both count as zero items.
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataList != null && dataList.size() > 0 ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DATA data = null;
        if (!BaseUtil.isEmpty(dataList)) {
            data = dataList.get(position);
        }
        // A holder is requested on every call; whether convertView is reused is left to the
        // subclass.
        HOLDER holder = onCreateHolder(convertView,parent);
        bindHolder(holder, position, data,convertView,parent);
        return ((SpinnerHolder) holder).itemView;
    }

    //下拉数据的视图
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        DATA data = null;
        if (!BaseUtil.isEmpty(dataList)) {
            data = dataList.get(position);
        }
        HOLDER holder = onCreateDropDownHolder(convertView,parent);
        bindDropDownHolder(holder, position, data,convertView,parent);
        // Only drop-down holders are recorded, so getHolder returns null for a position whose
        // drop-down row has not yet been built.
        holderMap.put(position, holder);
        return ((SpinnerHolder) holder).itemView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    protected abstract HOLDER onCreateHolder(View convertView, ViewGroup parent);

    protected abstract void bindHolder(HOLDER holder, int position,DATA data,View convertView, ViewGroup parent);

    //下拉视图
    protected abstract HOLDER onCreateDropDownHolder(View convertView, ViewGroup parent);

    protected abstract void bindDropDownHolder(HOLDER holder, int position,DATA data,View convertView, ViewGroup parent);

    public void setDataList(ArrayList<DATA> list) {
        // Keeps the given list itself, so later changes to it show after the next
        // notifyDataSetChanged.
        this.dataList = list;
        notifyDataSetChanged();
    }

    public ArrayList<DATA> getDataList() {
        return dataList;
    }
    public DATA getData(int position) {
        // Returns null instead of throwing when the list is null or the position is at or past its
        // end.
        return dataList !=null&&dataList.size()>position ? dataList.get(position) : null;
    }

    public HOLDER getHolder(int position) {
        return holderMap.get(position);
    }

    //自定义的holder对象
    public static abstract class SpinnerHolder{
        /**
         * Read directly by the outer adapter as the view to return.
         */
        private final View itemView;

        public SpinnerHolder(View itemView) {
            this.itemView=itemView;
        }
    }
}
