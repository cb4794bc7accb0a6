/*
 * Generic RecyclerView adapter over a List held by reference. Subclasses create holders and fill
 * them in bindView, which onBindViewHolder forwards to. The add, remove and replace helpers change
 * the list and then refresh the view, mostly with notifyDataSetChanged. currentPosition tracks one
 * selected row, with -1 meaning none. It also offers resource, navigation and Toast helpers to
 * subclasses.
 */
package com.lc.fxmedia.rider.rbase;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.List;

public abstract class EAdapter<T, A extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<A> {

    protected Activity activity;

    protected LayoutInflater inflater;

    protected List<T> list;

    /**
     * Set to -1 whenever clear or replace empties the list, so getCurrentItem never indexes a
     * stale row after those calls.
     */
    protected int currentPosition = -1;

    protected UIUtil uiUtil;

    public OnItemClickedListener onItemClickedListener;
    public OnChildClickedListener onChildClickedListener;

    Toast toast;


    public interface OnItemClickedListener {
        void onItemClicked(int position);
    }

    public interface OnChildClickedListener {
        void OnChildClicked(int position, View view);
    }

    public EAdapter(Activity activity, List<T> list) {
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
        this.list = list;
        this.uiUtil = new UIUtil(activity);
    }

    /**
     * Gives no holder itself; concrete adapters supply holder creation.
     */
    @Override
    public A onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public abstract void bindView(A holder, int position);

    @Override
    public void onBindViewHolder(A holder, int position) {
        bindView(holder, position);
    }

    /**
     * Redraws every row so both the old and new selection update.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    public T getCurrentItem(){
        if (currentPosition > -1) {
            return list.get(currentPosition);
        }

        return null;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, but the mutating helpers below still expect a non-null
        // list.
        return this.list == null ? 0 : this.list.size();
    }

    public List<T> getData(){
        return list;
    }


    public void add(T item) {
        list.add(item);
        notifyDataSetChanged();
    }

    public T get(int position) {
        return list.get(position);
    }

    public void clear() {
        this.currentPosition = -1;
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps the same List object and swaps its contents, so any outside reference obtained from
     * getData or getList sees the new items.
     */
    public void replace(List<T> objs) {
        currentPosition = -1;
        list.clear();
        list.addAll(objs);
        notifyDataSetChanged();
    }

    public void addAll(List<T> pic) {
        list.addAll(pic);
        notifyDataSetChanged();
    }

    /**
     * 追加数据 带动画
     *
     * @param pic
     */
    public void addAll(int location, List<T> pic) {
        // A null list is ignored. Only the inserted range is announced: with 5 items, inserting 3
        // at location 2 marks rows 2 to 4 as new, and old rows 2 to 4 shift to 5 to 7.
        if (pic == null)
            return;
        list.addAll(location, pic);
        notifyItemRangeInserted(location, pic.size());
    }

    /**
     * Removes by index, while the overload below removes the first element equal to the given
     * item.
     */
    public void removeItem(int position) {
        this.list.remove(position);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        this.list.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Changes the list without notifying RecyclerView, so the caller must trigger a refresh before
     * the next layout.
     */
    public void onlyAppendItem(T item){
        list.add(item);
    }

    public void appendItem(T item) {
        list.add(item);
        notifyDataSetChanged();
    }

    public void insertItem(int position, T item) {
        list.add(position, item);
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    public void setOnItemClickedListener(OnItemClickedListener clickedListener) {
        this.onItemClickedListener = clickedListener;
    }


    public void setOnChildClickedListener(OnChildClickedListener clickedListener) {
        this.onChildClickedListener = clickedListener;
    }

    /**
     * 获取string
     *
     * @param resId
     * @return
     */
    protected String getString(int resId) {
        return activity.getResources().getString(resId);
    }


    /**
     * 获取颜色
     *
     * @param resId
     * @return
     */
    protected int getColor(int resId) {
        return activity.getResources().getColor(resId);
    }

    /**
     * 获取Drawale
     *
     * @param resId
     * @return
     */
    protected Drawable getDrawable(int resId) {
        return activity.getResources().getDrawable(resId);
    }

    /**
     * Activity 跳转
     */
    protected void startActivityForResult(Class<?> className,int requestCode) {
        activity.startActivityForResult(new Intent(activity, className),requestCode);
    }

    /**
     * Activity 跳转
     */
    protected void startActivity(Intent className) {
        activity.startActivity(className);
    }

    /**
     * Activity 跳转
     */
    protected void startActivity(Class<?> className) {
        activity.startActivity(new Intent(activity, className));
    }

    /**
     * 显示Taost
     *
     * @param message
     */
    protected void showToast(String message) {
        // Reuses one Toast, so quick repeated calls replace the shown text instead of queuing
        // several toasts.
        if (toast == null) {
            toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
        }

        toast.setText(message);
        toast.show();
    }
}
