/*
 * Drives drag-to-reorder for a RecyclerView as an ItemTouchHelper callback. It picks drag
 * directions from the layout manager and moves the item views on each hop with notifyItemMoved. It
 * reports the net move once the drag ends. onSelectedChanged records the start position and
 * applies the hover background. clearView then applies the normal background, hands (start, end)
 * to the OnDragListener and rebinds the affected rows. Swiping is disabled, and the adapter's data
 * is never reordered here, only reported through the listener.
 */
package com.miretix.adapters;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Description :
 * 1. RecyclerView item 拖动排序 回调类，配合 ItemTouchHelper 使用，可传入 OnDragListener 以在拖动结束后回调更新数据
 *
 * @see ItemTouchHelper 通过 ItemTouchHelper.Callback 实现对拖动事件的处理
 *
 * 【拖动排序】
 * RVItemDragHelper rvItemDragHelper= new RVItemDragHelper( context, (from, to) -> callBack)；
 * > 构造时需要传入 Context，OnDragListener 对象
 *
 * rvItemDragHelper.setLongPressDragEnabled(false);
 *  > 默认是 true，即长按启动拖动，可设置不启动
 * rvItemDragHelper.setBackground( R.drawable/R.color.ITEM_NORMAL, R.drawable/R.color.ITEM_HOVER);
 * 可设置 item 拖动过程中 hover、normal 状态的背景
 *
 * new ItemTouchHelper( rvItemDragHelper).attachToRecyclerView(recyclerView)；
 * > 把 RVItemDragHelper 放入 ItemTouchHelper 构造中即可实现拖动，并绑定到 RecyclerView
 */
public class RVItemDragHelper extends ItemTouchHelper.Callback
{
	private Context context;
	private OnDragListener onDragListener;

	/**
	 * Layout position captured when a drag starts; it stays -1 until the first drag begins.
	 */
	private int fromPosition = -1;

	private boolean isLongPressDragEnabled = true;

	/**
	 * Integer.MAX_VALUE means no background was set, and the private setBackground skips the
	 * change in that case. After setBackground(int, int) these hold either a drawable resource id
	 * or an already resolved ARGB color.
	 */
	private int defResId = Integer.MAX_VALUE;
	private int selResId = Integer.MAX_VALUE;

	public interface OnDragListener
	{
		/**
		 * 通知更新
		 *
		 * @param from   起点
		 * @param to     终点
		 */
		void onDragChanged(int from, int to);
	}

	public RVItemDragHelper(Context context, OnDragListener l)
	{
		this.context = context;
		this.onDragListener = l;
	}

	@Override
	public int getMovementFlags( RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
	{
		int dragFlags, swipeFlags;
		RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
		// Without a layout manager, vertical dragging is the default.
		if( manager != null)
		{
			// Grids can move items on both axes, so all four directions are allowed. Any other
			// manager is cast to LinearLayoutManager and limited to its own axis.
			if( manager instanceof GridLayoutManager||manager instanceof StaggeredGridLayoutManager)
				dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
			else
			{
				if( ( ( LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL)
					dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
				else
					dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
			}
		} else dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
		//禁止滑动
		swipeFlags = 0;
		return makeMovementFlags( dragFlags, swipeFlags);
	}

	@Override
	public boolean onMove( RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) //禁止父容器拦截触摸事件
	{
		// Stops an enclosing scrolling parent from taking over the gesture in the middle of a
		// drag.
		recyclerView.getParent().requestDisallowInterceptTouchEvent( true);
		RecyclerView.Adapter adapter = recyclerView.getAdapter();
		int from = source.getLayoutPosition();
		int to = target.getLayoutPosition();
		if( adapter != null)
		{
			// Only the views move on each hop; the adapter data keeps its order until the listener
			// receives the net move in clearView.
			adapter.notifyItemMoved( from, to);
		}
		// Returning true tells ItemTouchHelper the hop was accepted, so it keeps swapping with
		// later targets.
		return true;
	}

	/**
	 * 拖动状态发生改变时回调，当拖动事件开始时(viewHolder不为空）、停止时(viewHolder为空) 时，各执行一次
	 * {@link ItemTouchHelper#ACTION_STATE_IDLE } 闲置状态
	 * {@link ItemTouchHelper#ACTION_STATE_DRAG } 拖动状态
	 * {@link ItemTouchHelper#ACTION_STATE_SWIPE } 滑动状态
	 */
	@Override
	public void onSelectedChanged( RecyclerView.ViewHolder viewHolder, int actionState)
	{
		// Only the start of a drag passes a holder. The end passes null and is handled by
		// clearView.
		if( viewHolder != null)
		{
			fromPosition = viewHolder.getLayoutPosition();
			setBackground( viewHolder, selResId);
		}
		super.onSelectedChanged( viewHolder, actionState);
	}

	private void setBackground( RecyclerView.ViewHolder viewHolder, int resId)
	{
		if( resId == Integer.MAX_VALUE) return;
		String resType = getResIdType( context, resId);
		Drawable drawable = viewHolder.itemView.getBackground();
		// "colorRes" has no case, so a value classified that way leaves the background unchanged.
		switch( resType)
		{
			case "drawable":
				viewHolder.itemView.setBackgroundResource( resId);
				break;
			// A plain color tints the existing background with SRC_ATOP, so the drawable keeps its
			// shape but takes the color. Without a background, the color is set directly.
			case "color":
				if( drawable != null)
				{
					// BlendModeColorFilter exists only from API 29 (Q); older versions use the
					// PorterDuff overload.
					if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
						drawable.setColorFilter( new BlendModeColorFilter( resId, BlendMode.SRC_ATOP));
					else drawable.setColorFilter( resId, PorterDuff.Mode.SRC_ATOP);
				}
				else viewHolder.itemView.setBackgroundColor( resId);
				break;
		}
	}

	/**
	 * 事件结束 并且 item 移动到新位置后触发的回调方法
	 */
	@Override
	public void clearView( RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
	{
		int toPosition = viewHolder.getLayoutPosition();
		setBackground( viewHolder, defResId);
		if( onDragListener != null) onDragListener.onDragChanged( fromPosition, toPosition);
		RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
		if( adapter != null)
		{
			// Rebinding from the lower of the two positions refreshes every row whose index may
			// have shifted; for example, a move from 5 to 2 rebinds from 2 on. The count passed is
			// the full item count.
			int start = Math.min( fromPosition, toPosition);
			adapter.notifyItemRangeChanged( start, adapter.getItemCount());
		}
		super.clearView( recyclerView, viewHolder);
	}

	@Override
	public void onSwiped( RecyclerView.ViewHolder viewHolder, int direction){}

	@Override
	public boolean isLongPressDragEnabled()
	{
		return isLongPressDragEnabled;
	}

	public void setLongPressDragEnabled( boolean longPressDragEnabled)
	{
		isLongPressDragEnabled = longPressDragEnabled;
	}

	/**
	 * Color resource ids are resolved to ARGB values here, once, so each drag does not have to
	 * resolve them again.
	 */
	public void setBackground( int defResId, int selResId)
	{
		this.defResId = defResId;
		this.selResId = selResId;
		if( "colorRes".equals( getResIdType( context, this.defResId))) this.defResId = ContextCompat.getColor( context, this.defResId);
		if( "colorRes".equals( getResIdType( context, this.selResId))) this.selResId = ContextCompat.getColor( context, this.selResId);
	}

	/**
	 * Classifies an int by what resolves. If getColor succeeds it is a color resource; otherwise,
	 * if getDrawable succeeds it is a drawable resource; otherwise it is treated as a raw color.
	 * Colors are tried first because a color id also loads as a drawable.
	 */
	String getResIdType( Context context, int id)
	{
		try
		{
			ContextCompat.getColor( context, id);
			return "colorRes";
		}
		catch( Exception e0)
		{
			try
			{
				ContextCompat.getDrawable( context, id); //仅用于验证是否为 drawable 资源
				return "drawable";
			}
			catch( Exception e1)
			{
				return "color";
			}
		}
	}
}
