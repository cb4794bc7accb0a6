/*
 * Base RecyclerView adapter that keeps a list of DATA items, can wrap them with one header and one
 * footer view, tracks single or multiple choice on click, and links paging to a
 * SmartRefreshLayout. With a header, data index i sits at adapter position i + 1. Each bind stores
 * the holder in vhMap under its data index and tags its view with that index; click handling,
 * performItemClick and the visible-area callback read both back. The refresh* methods change
 * dataList first and then send the matching notify calls. registerSmartRefreshLayout moves the
 * page counter, and refreshOrInsertData compares it with initPage to replace or append. Page-load
 * and visible-area listeners asked for before attach are registered in onAttachedToRecyclerView.
 */
package com.miretix.adapters;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class RVBaseAdapter<VH extends RecyclerView.ViewHolder, DATA> extends RecyclerView.Adapter<VH> {

  /**
   * getItemViewType returns only these three values, so onCreateHolder always receives TYPE_NORMAL
   * for data items.
   */
  protected final int TYPE_HEADER = 987654320, TYPE_FOOTER = 987654321, TYPE_NORMAL = 987654322; //recycler view type
  protected RecyclerView recyclerView;
  /**
   * Read on every click by setItemClick to choose between per-item toggling and moving one
   * selection.
   */
  protected boolean isMultipleChoice; // default false, support single choice.
  private View mHeaderView, mFooterView;
  /**
   * isGetViewHolder is a one-shot flag set by getVH and cleared by the next onBindViewHolder; the
   * two register flags defer listener setup until a RecyclerView is attached.
   */
  private boolean isRegisterPageLoad, isGetViewHolder, isRegisterVisibleRectListener, isRepeatChoiceCancel;
  private SmartRefreshLayout srlList;
  private FrameLayout flSrlDim = null; //dim the srl.
  private List<DATA> dataList = new ArrayList<>();
  /**
   * Holds the chosen items themselves, matched by equals, so two equal items in dataList both show
   * as selected on bind.
   */
  private final List<DATA> choiceDataList = new ArrayList<>();
  /**
   * Keyed by data index, not adapter position; a recycled holder can stay under an old index,
   * which is why later lookups compare the view tag.
   */
  private final SparseArray<VH> vhMap = new SparseArray<>();

  /**
   * currPosition is the last clicked data index and is shifted by removals; lastPosition is the
   * previous single-choice click; -1 means none.
   */
  private int lastPosition = -1, currPosition = -1, defaultChoicePos = -1;
  private boolean isRefreshNotFlash = true; //频繁刷新不闪屏
  /**
   * page goes up by one per load-more and back to initPage on refresh; pageSize is compared with
   * each refreshed batch size.
   */
  private int page = 1, initPage = 1, pageSize; //分页参数

  public RVBaseAdapter() {
  }

  public RVBaseAdapter(List<DATA> data) {
    dataList = data;
  }

  @Override
  public long getItemId(int position) {
    // With stable ids on, the id equals the adapter position, so an item keeps its id while its
    // position is unchanged.
    return isRefreshNotFlash ? position : super.getItemId(position);
  }

  @Override
  public int getItemViewType(int position) {
    // Example: header, 3 items and footer give a count of 5; position 0 is the header, 4 is the
    // footer and 1 to 3 are data.
    if (mHeaderView == null && mFooterView == null) {
      return TYPE_NORMAL;
    }
    if (mHeaderView != null && position == 0) {
      return TYPE_HEADER;
    }
    if (mFooterView != null && position == getItemCount() - 1) {
      return TYPE_FOOTER;
    }
    return TYPE_NORMAL;
  }

  /**
   * adds a header view at the top of the list.
   * the adapter positions of the data items shift by one.
   */
  public void addHeaderView(View headerView) {
    mHeaderView = headerView;
    // Reported at position 0; from then on every data index maps to the adapter position one
    // higher.
    super.notifyItemInserted(0);
  }

  public void addFooterView(View footerView) {
    mFooterView = footerView;
    // getItemCount already counts the new footer, so count minus one is its position: 3 items and
    // no header give position 3.
    super.notifyItemInserted(getItemCount() - 1);
  }

  @Override
  public VH onCreateViewHolder(ViewGroup parent, int viewType) {
    if (mHeaderView != null && viewType == TYPE_HEADER) {
      // Header and footer get bare anonymous holders around the stored views and are cast to VH,
      // so subclasses never create holders for them.
      return (VH) new RecyclerView.ViewHolder(mHeaderView) {
      };
    }
    if (mFooterView != null && viewType == TYPE_FOOTER) {
      return (VH) new RecyclerView.ViewHolder(mFooterView) {
      };
    }
    return onCreateHolder(parent, viewType);
  }

  //bind onClickListener to the cur item.
  private void setItemClick(VH vh) {
    // The data index is read from the view tag set in onBindViewHolder, so a recycled view acts
    // for the item it currently shows.
    vh.itemView.setOnClickListener(v -> {
      if (dataList.size() == 0) return;
      int tag = (int) v.getTag();
      currPosition = tag;
      DATA curData = dataList.get(tag);
      // Single choice: the first click selects; a different item moves the selection; the same
      // item toggles only with isRepeatChoiceCancel, otherwise nothing changes.
      if (!isMultipleChoice) {
        if (lastPosition >= 0) {
          if (lastPosition != tag) {
            choiceDataList.clear();
            choiceDataList.add(curData);
            vhMap.get(tag).itemView.setSelected(true);
            // The previous item is deselected through its stored holder only while that holder
            // still shows it; otherwise its next bind restores the state.
            VH lastVh = vhMap.get(lastPosition);
            if (lastVh != null && Integer.valueOf(lastPosition).equals(lastVh.itemView.getTag())) {
              lastVh.itemView.setSelected(false);
            }
          } else if (isRepeatChoiceCancel) {
            if (choiceDataList.contains(curData)) {
              choiceDataList.clear();
              vhMap.get(tag).itemView.setSelected(false);
            } else {
              choiceDataList.add(curData);
              vhMap.get(tag).itemView.setSelected(true);
            }
          }
        } else {
          choiceDataList.add(curData);
          vhMap.get(tag).itemView.setSelected(true);
        }
        // Updated even after a repeat click clears the choice, so the next click on the same item
        // takes the toggle branch and selects it again.
        lastPosition = tag;
      } else { // 多选时，再次点击取消选中
        // Multiple choice toggles the item's membership in choiceDataList and its selected state.
        if (!choiceDataList.contains(curData)) {
          choiceDataList.add(curData);
          vhMap.get(tag).itemView.setSelected(true);
        } else {
          choiceDataList.remove(curData);
          vhMap.get(tag).itemView.setSelected(false);
        }
      }
      // Runs after the selection is updated, so onItemClick sees the new choice list.
      onItemClick(vhMap.get(tag), v, tag, curData);
    });
  }

  /**
   * 1,get the data and bind it in every vh;
   * 2,in method , call setItemClick() to bind onClickListener to the cur item
   */
  @Override
  public void onBindViewHolder(VH vh, int position) {
    // getVH sets isGetViewHolder just before calling this method, so that one bind only fills in
    // the data: no tag, click listener or vhMap entry is set. The flag is cleared so the next bind
    // runs normally.
    if (isGetViewHolder || dataList.isEmpty()) {
      if (isGetViewHolder && getItemViewType(position) == TYPE_NORMAL && !dataList.isEmpty()) {
        // With a header, adapter position 3 becomes data index 2.
        int dataPos = mHeaderView != null ? position - 1 : position;
        onBindHolder(vh, dataPos, dataList.get(dataPos));
      }
      isGetViewHolder = false;
      return;
    }
    // Header and footer positions bind nothing; their views are shown as stored.
    if (getItemViewType(position) == TYPE_NORMAL) {
      int recyclerPosition = mHeaderView != null ? position - 1 : position;
      setItemClick(vh);
      // Each bind overwrites the entry for its index, so the map points at the newest holder
      // showing that index.
      vhMap.put(recyclerPosition, vh);
      vh.itemView.setTag(recyclerPosition);

      // Selection is recomputed from choiceDataList, so a recycled view shows its new item's state
      // rather than the old one.
      boolean isSelected = choiceDataList.contains(dataList.get(recyclerPosition));
      vhMap.get(recyclerPosition).itemView.setSelected(isSelected);
      onBindHolder(vh, recyclerPosition, dataList.get(recyclerPosition));
    }
  }

  @Override
  public int getItemCount() {
    // Example: 10 items with header and footer give 12.
    int count = dataList.size();
    if (mHeaderView != null) {
      count++;
    }
    if (mFooterView != null) {
      count++;
    }
    return count;
  }

  //when call notifyItemRangeChanged or notifyItemChanged frequently, not flash.
  //具体描述：刷新的时候不会闪。true和false只是闪烁效果不一样，并不会影响代码运行效果。
  public void setRefreshNotFlash(RecyclerView recyclerView, boolean isRefreshNotFlash) {
    this.isRefreshNotFlash = isRefreshNotFlash;
    // Passing false only stores the flag; stable ids and animator changes from an earlier true
    // call stay. RecyclerView rejects setHasStableIds once the adapter has observers, so call this
    // before setAdapter.
    if (isRefreshNotFlash) {
      setHasStableIds(true);
      RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
      if (itemAnimator instanceof SimpleItemAnimator) {
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        itemAnimator.setChangeDuration(0);
      }
      // After tuning the change animation, the animator is removed entirely, so no item animations
      // run at all.
      recyclerView.setItemAnimator(null);
    }
  }

  //根据分页的起始页参数，判断应该刷新还是插入数据
  public final void refreshOrInsertData(List<DATA> data) {
    // Example: with initPage 1, a refresh sets page 1 and the data replaces the list; after one
    // load-more page is 2 and it is appended.
    if (page == initPage) {
      refreshAllData(data);
    } else {
      refreshInsertOneGroupDataEnd(data);
    }
  }

  //刷新所有数据
  public final void refreshAllData(List<DATA> data) {
    dataList.clear();
    if (data != null && !data.isEmpty()) {
      dataList.addAll(data);
    }
    // Old indices no longer apply to the new data, so the selection starts empty.
    currPosition = lastPosition = -1;
    choiceDataList.clear();
    // The default choice applies only when defaultChoicePos is below the new data size.
    if (defaultChoicePos >= 0 && defaultChoicePos < dataList.size()) {
      choiceDataList.add(dataList.get(defaultChoicePos));
      currPosition = lastPosition = defaultChoicePos;
    }
    super.notifyDataSetChanged();
    if (srlList != null) {
      // Posted so the layout updates run after the current message. With pageSize 20, a batch of
      // 12 marks no more data; with pageSize 0 a non-empty batch never does.
      srlList.post(() -> {
        srlList.finishRefresh();
        if (data == null || data.isEmpty()) {
          srlList.finishLoadMoreWithNoMoreData();
        } else if (data.size() < pageSize) {
          srlList.finishLoadMoreWithNoMoreData();
        } else {
          srlList.setNoMoreData(false);
        }
        // Removes the touch-blocking overlay added when the refresh began.
        isEnableTouch(true);
      });
    }
  }

  public final void refreshListState() {
    super.notifyDataSetChanged();
  }

  //刷新修改某一条数据
  public final void refreshUpdateOneData(int position, DATA newData) {
    // footerCount is 1 when a header exists and shifts the data index to the adapter position.
    int footerCount = 0;
    if (mHeaderView != null) {
      footerCount++;
    }
    if (position >= dataList.size()) {
      return;
    }
    // A null newData keeps the stored item but still rebinds that row.
    if (newData != null) {
      dataList.set(position, newData);
    }
    super.notifyItemChanged(position + footerCount);
  }

  //刷新修改一段数据
  public final void refreshUpdateOneGroupData(int position, List<DATA> newDataLIst) {
    int footerCount = 0;
    if (mHeaderView != null) {
      footerCount++;
    }
    if (null == newDataLIst || newDataLIst.isEmpty() || position >= dataList.size()) {
      return;
    }
    // Example: 5 items, position 3 and 4 new items give diff 2; items 3 and 4 are overwritten by
    // the first two and the last two are appended.
    if (position + newDataLIst.size() <= dataList.size()) {
      for (int i = 0; i < newDataLIst.size(); i++) {
        dataList.set(position + i, newDataLIst.get(i));
      }
    } else {
      int diff = position + newDataLIst.size() - dataList.size();
      for (int i = 0; i < newDataLIst.size() - diff; i++) {
        dataList.set(position + i, newDataLIst.get(i));
      }
      List<DATA> tempLIst = newDataLIst.subList(newDataLIst.size() - diff, newDataLIst.size());
      dataList.addAll(tempLIst);
      super.notifyItemRangeInserted(position + footerCount, tempLIst.size());
    }
    // The change range runs from position to the end of the list, so every touched row is rebound.
    super.notifyItemRangeChanged(position + footerCount, dataList.size() - position);
  }

  //insert one data
  public final void refreshInsertOneData(int position, DATA data) {
    int footerPos = 0;
    if (mHeaderView != null) {
      footerPos++;
    }
    // List.add accepts position equal to size, which appends.
    if (position > dataList.size()) {
      return;
    }
    dataList.add(position, data);
    int realPos = footerPos + position;
    super.notifyItemInserted(realPos);
    // Rebinding every row from the insertion point on updates their view tags and vhMap keys to
    // the shifted indices.
    super.notifyItemRangeChanged(realPos, dataList.size() - position);
  }

  //insert one data to list end.
  public final void refreshInsertOneDataEnd(DATA data) {
    int footerPos = 0;
    if (mHeaderView != null) {
      footerPos++;
    }
    int dataPos = dataList.size();
    dataList.add(dataPos, data);
    int realPos = footerPos + dataPos;
    super.notifyItemInserted(realPos);
    super.notifyItemChanged(realPos);
  }

  //insert a group data at the given position.
  public final void refreshInsertOneGroupData(int position, List<DATA> newDataLIst) {
    int footerPos = 0;
    if (mHeaderView != null) {
      footerPos++;
    }
    if (null == newDataLIst || newDataLIst.isEmpty() || position > dataList.size()) {
      return;
    }
    dataList.addAll(position, newDataLIst);
    int realPos = footerPos + position;
    super.notifyItemRangeInserted(realPos, newDataLIst.size());
    super.notifyItemRangeChanged(realPos, dataList.size() - position);
  }

  //insert a group data end.
  public final void refreshInsertOneGroupDataEnd(List<DATA> newDataLIst) {
    int headerCount = 0;
    if (mHeaderView != null) {
      headerCount++;
    }
    // A null or empty batch appends nothing but still ends the load and marks no more data.
    if (null != newDataLIst && !newDataLIst.isEmpty()) {
      int addIndex = dataList.size();
      dataList.addAll(addIndex, newDataLIst);
      int realPos = headerCount + addIndex;
      super.notifyItemRangeInserted(realPos, newDataLIst.size());
      super.notifyItemRangeChanged(realPos, newDataLIst.size());
    }
    if (srlList != null) {
      srlList.post(() -> {
        srlList.finishLoadMore();
        if (newDataLIst == null || newDataLIst.isEmpty()) {
          srlList.finishLoadMoreWithNoMoreData();
        }
        isEnableTouch(true);
      });
    }
  }

  //recycler remove cur item
  public final void refreshRemoveOneData(int position) {
    int headerCount = 0;
    if (mHeaderView != null) {
      headerCount++;
    }
    if (dataList.isEmpty() || position >= dataList.size()) {
      return;
    }
    dataList.remove(position);
    // Keeps currPosition on the same item after the shift, or clears it if that item was removed.
    shiftChoiceOnRemove(position, 1);
    super.notifyItemRemoved(position + headerCount);
    // Rebinding the rows after the removed one gives them tags that match their new indices.
    super.notifyItemRangeChanged(position + headerCount, dataList.size() - position);
  }

  //recycler remove the given item.
  public final void refreshRemoveOneData(DATA data) {
    int headerCount = 0;
    if (mHeaderView != null) {
      headerCount++;
    }
    // indexOf matches by equals, so only the first equal item is removed.
    int pos = dataList.indexOf(data);
    if (pos < 0) return;
    dataList.remove(pos);
    shiftChoiceOnRemove(pos, 1);
    super.notifyItemRemoved(pos + headerCount);
    super.notifyItemRangeChanged(pos + headerCount, dataList.size() - pos);
  }

  //删除一组data
  public final void refreshRemoveOneGroupData(List<DATA> data) {
    int footerCount = 0;
    if (mHeaderView != null) {
      footerCount++;
    }
    if (data == null || data.isEmpty() || dataList.isEmpty()) return;
    HashSet<DATA> dataSet = new HashSet<>(dataList);
    // All-or-nothing: if any given item is absent, nothing is removed.
    if (!dataSet.containsAll(data)) return; // all must be in the list
    int minPos = Integer.MAX_VALUE;
    for (DATA datum : data) {
      // Each index is taken from the list as it stands after earlier removals, so each
      // notifyItemRemoved matches the current adapter state; minPos is the lowest index removed.
      int pos = dataList.indexOf(datum);
      minPos = Math.min(minPos, pos);
      dataList.remove(datum);
      shiftChoiceOnRemove(pos, 1);
      super.notifyItemRemoved(pos + footerCount);
    }
    super.notifyItemRangeChanged(minPos + footerCount, dataList.size() - minPos);
  }

  //删除一段数据
  public final void refreshRemoveRangeData(int pos, int len) {
    int headerCount = 0;
    if (mHeaderView != null) {
      headerCount++;
    }
    // The range must end within the list. The check pos + len > pos is true only for a positive len.
    if (dataList.isEmpty() || pos >= dataList.size() || len > dataList.size() - pos) return;
    if (pos + len > pos) {
      // Clearing the subList removes all len items from dataList in one step.
      dataList.subList(pos, pos + len).clear();
      shiftChoiceOnRemove(pos, len);
    }
    super.notifyItemRangeRemoved(pos + headerCount, len);
    super.notifyItemRangeChanged(pos + headerCount, dataList.size() - pos);
  }

  //create the vh for a normal item.
  protected abstract VH onCreateHolder(ViewGroup parent, int viewType);

  //bind data to the vh
  protected abstract void onBindHolder(VH vh, int position, DATA data);

  //on cur Item is clicked.
  protected void onItemClick(VH vh, View view, int position, DATA data) {
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    super.onAttachedToRecyclerView(recyclerView);
    if (isRegisterPageLoad) {
      registerPageLoad();
    }
    if (isRegisterVisibleRectListener) {
      registerVisibleRectListener();
    }
  }

  //注册分页回调事件，绑定前调用时会在绑定recyclerView时注册
  public void registerPageLoad() {
    isRegisterPageLoad = true;
    if (recyclerView != null) {
      // Calls onPageLoad when a downward scroll settles with the last adapter position visible;
      // the layout manager is cast to LinearLayoutManager.
      recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
        private int dy;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
          super.onScrollStateChanged(recyclerView, newState);
          LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
          int currLastItemPos = layoutManager.findLastVisibleItemPosition();
          // This is the last adapter position, header and footer included, not a count.
          int totalItemCount = recyclerView.getAdapter().getItemCount() - 1;
          if (dy > 0 && totalItemCount == currLastItemPos && newState == RecyclerView.SCROLL_STATE_IDLE) {
            onPageLoad();
          }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          // Stored because onScrollStateChanged gets no direction; only a positive last dy allows
          // a page load.
          this.dy = dy;
          super.onScrolled(recyclerView, dx, dy);
        }
      });
    }
  }

  protected void onPageLoad() {
  }

  //default false, support single choice.
  public void isMultipleChoice(boolean isMultipleChoice) {
    this.isMultipleChoice = isMultipleChoice;
  }

  //default false,重复点击取消选中(单选列表生效)
  public void setRepeatChoiceCancel(boolean isCancel) {
    this.isRepeatChoiceCancel = isCancel;
  }

  //get cur click data(if you use multiple choice, use this method.)
  public List<DATA> getChoiceData() {
    // Returns the field itself, so callers see, and can change, the live selection.
    return choiceDataList;
  }

  public List<DATA> getDataList() {
    return dataList;
  }

  public int getCurrPosition() {
    return currPosition;
  }

  public DATA getCurrData() {
    // A currPosition of -1 means no choice has been made, or the chosen item was removed, and
    // yields null.
    return currPosition == -1 ? null : dataList.get(currPosition);
  }

  /**
   * Example: remove pos 2 with len 2; currPosition 5 becomes 3, 2 or 3 becomes -1, and 0 or 1
   * stays.
   */
  private void shiftChoiceOnRemove(int pos, int len) {
    if (currPosition >= pos + len) {
      currPosition -= len;
    } else if (currPosition >= pos) {
      currPosition = -1;
    }
  }

  //模拟点击recycler item,默认初始选中，要符合项目中的选中样式才行，直接执行即可.
  public void performItemClick(int position) {
    if (recyclerView != null) {
      // Posting runs the click after pending layout. Only a stored holder that still shows the
      // given data index is clicked.
      recyclerView.post(() -> {
        VH vh = vhMap.get(position);
        if (position >= 0 && position < dataList.size() && vh != null
            && Integer.valueOf(position).equals(vh.itemView.getTag())) {
          vh.itemView.performClick();
        }
      });
    }
  }

  //position chosen by default after refreshAllData
  public void setDefaultChoice(int position) {
    // Used by the next refreshAllData only when inside the new data; -1 turns it off.
    defaultChoicePos = position;
  }

  //get vh for really position
  public VH getVH(int position) {
    if (recyclerView != null) {
      // Off-screen positions give null; a detached holder is then created, bound once, measured at
      // list width with free height and laid out so its size can be read.
      VH vh = (VH) recyclerView.findViewHolderForAdapterPosition(position);
      if (vh == null) {
        isGetViewHolder = true;
        vh = createViewHolder(recyclerView, getItemViewType(position));
        onBindViewHolder(vh, position);
        vh.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        vh.itemView.layout(0, 0, vh.itemView.getMeasuredWidth(), vh.itemView.getMeasuredHeight());
      }
      return vh;
    }
    return null;
  }

  public void setPage(int page) {
    this.page = page;
  }

  public int getPage() {
    return page;
  }

  public int getPageSize() {
    return pageSize;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  protected void onLoadMore(RefreshLayout refreshLayout) {
  }

  protected void onRefresh(RefreshLayout refreshLayout) {
  }

  //设置当前list显示区域发生变动的监听器
  public void registerVisibleRectListener() {
    if (recyclerView != null) {
      // Cleared once registered, so a later attach does not add a second listener.
      isRegisterVisibleRectListener = false;
      recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
          super.onScrollStateChanged(recyclerView, newState);
          RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
          if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
            int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPos = layoutManager.findLastVisibleItemPosition();
            ArrayList<VH> vhList = new ArrayList<>();
            ArrayList<DATA> dataList = new ArrayList<>();
            for (int i = firstVisibleItemPos; i <= lastVisibleItemPos; i++) {
              // Layout positions are shifted by the header to give data indices; header and footer
              // are skipped.
              int dataPos = mHeaderView != null ? i - 1 : i;
              if (dataPos < 0 || dataPos >= RVBaseAdapter.this.dataList.size()) continue;
              vhList.add(getVH(i));
              dataList.add(RVBaseAdapter.this.dataList.get(dataPos));
            }
            onVisibleRectListener(vhList, dataList, firstVisibleItemPos, lastVisibleItemPos);
          } else if (manager instanceof StaggeredGridLayoutManager) { // 小瀑布
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) manager;
            // Only the first span's first and last positions bound the reported range.
            int[] startPos = layoutManager.findFirstVisibleItemPositions(new int[layoutManager.getSpanCount()]);
            int firstVisibleItemPos = startPos[0];
            int[] endPos = layoutManager.findLastVisibleItemPositions(new int[layoutManager.getSpanCount()]);
            int lastVisibleItemPos = endPos[0];
            ArrayList<VH> vhList = new ArrayList<>();
            ArrayList<DATA> dataList = new ArrayList<>();
            for (int i = firstVisibleItemPos; i <= lastVisibleItemPos; i++) {
              int dataPos = mHeaderView != null ? i - 1 : i;
              if (dataPos < 0 || dataPos >= RVBaseAdapter.this.dataList.size()) continue;
              vhList.add(getVH(i));
              dataList.add(RVBaseAdapter.this.dataList.get(dataPos));
            }
            onVisibleRectListener(vhList, dataList, firstVisibleItemPos, lastVisibleItemPos);
          }
        }
      });
    } else {
      isRegisterVisibleRectListener = true;
    }
  }

  /**
   * 注册上拉加载刷新框架时调用，之后刷新，加载方法会自动执行相关逻辑
   *
   * @param srlList     SmartRefreshLayout
   * @param initPage    分页起始页
   * @param limitPageEd 设置一次分多少个
   */
  public void registerSmartRefreshLayout(SmartRefreshLayout srlList, int initPage, int limitPageEd) {
    // Paging restarts at initPage; pageSize decides when a refresh marks no more data.
    this.srlList = srlList;
    this.initPage = initPage;
    this.page = initPage;
    this.pageSize = limitPageEd;
    srlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // The overlay blocks touches until refreshAllData or refreshInsertOneGroupDataEnd
        // re-enables them.
        isEnableTouch(false);
        page += 1;
        RVBaseAdapter.this.onLoadMore(refreshLayout);
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        isEnableTouch(false);
        page = initPage;
        RVBaseAdapter.this.onRefresh(refreshLayout);
      }
    });
  }

  private void isEnableTouch(boolean isEnableTouch) {
    // Needs an Activity context to reach the window decor view; otherwise touch is left unchanged.
    if (srlList == null || !(srlList.getContext() instanceof Activity)) {
      return;
    }
    FrameLayout decor = (FrameLayout) ((Activity) srlList.getContext()).getWindow().getDecorView();
    if (!isEnableTouch) {
      // The overlay is built once and reused: a clickable, focusable full-screen frame that takes
      // all touches over the decor view.
      if (flSrlDim == null) {
        flSrlDim = new FrameLayout(srlList.getContext());
        flSrlDim.setFocusable(true);
        flSrlDim.setClickable(true);
        flSrlDim.setFocusableInTouchMode(true);
      }
      decor.addView(flSrlDim, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    } else {
      if (flSrlDim != null) {
        decor.removeView(flSrlDim);
      }
    }
  }

  //可见矩形区域发生变化
  protected void onVisibleRectListener(ArrayList<VH> vh, ArrayList<DATA> data,
                                       int firstVisibleItemPos, int lastVisibleItemPos) {
  }
}
