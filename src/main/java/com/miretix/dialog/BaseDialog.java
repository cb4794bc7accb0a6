/*
 * Wraps an AlertDialog around a given content view and sets its width to 90% of the real screen
 * width on creation. Chainable setters change the window's size, gravity, padding, background and
 * animation. show() and cancel() post messages to a main-looper handler, which shows or cancels
 * only when the context is a FragmentActivity that is not destroyed. For such a context, a
 * lifecycle observer cancels a showing dialog when the activity is destroyed. A touch listener on
 * the decor view cancels the dialog on touches outside the content while outside-cancel is on.
 */
package com.miretix.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.miretix.utils.HolderUtil;
import com.miretix.utils.ScreenUtil;
import com.miretix.utils.VirtualBtnUtil;
import com.miretix.utils.listeners.MyLifecycleObserver;

/**
 * 基于 AlertDialog 的对话框基类，提供窗口大小、位置、背景、动画及点击外部取消等设置
 */


public abstract class BaseDialog extends AlertDialog implements View.OnTouchListener
{
	/**
	 * Set once in initDialog and left null if getWindow returns null; the setters that check for
	 * null return early in that case.
	 */
	protected Window window;
	protected WindowManager.LayoutParams attributes;
	protected Context context;
	protected View inflate;
	/**
	 * Real screen size in pixels, read once at construction. Later size setters scale these
	 * values, not the live window size.
	 */
	protected int screenHeight, screenWidth;
	private DisplayMetrics metrics;
	/**
	 * Also gates onTouch, so turning it off stops the decor-view listener from cancelling.
	 */
	private boolean isOutside = true;    //点击范围外，默认可取消的状态

	protected BaseDialog( Context context, View inflater, int themeDialog)
	{
		super( context, themeDialog);
		this.context = context;
		this.inflate = inflater;
		initDialog();
	}

	/**
	 * Inflates without a parent, so the root's layout_ attributes from XML are not applied.
	 */
	protected BaseDialog( Context context, int inflaterId)
	{
		this( context, View.inflate( context, inflaterId, null), 0);
	}

	protected BaseDialog( Context context, int inflaterId, int themeDialog)
	{
		this( context, View.inflate( context, inflaterId, null), themeDialog);
	}

	protected BaseDialog( Context context, View inflater)
	{
		this( context, inflater, 0);
	}

	protected void initDialog()
	{
		// Requested before the content view is set, because window features cannot be requested
		// after content exists.
		requestWindowFeature( Window.FEATURE_NO_TITLE);
		setView( inflate);
		window = getWindow();
		if( window == null) return;
		attributes = window.getAttributes();
		screenWidth = ScreenUtil.getRealWidth( getContext());
		screenHeight = ScreenUtil.getRealHeight( getContext());
		metrics = getContext().getResources().getDisplayMetrics();
		window.getDecorView().setOnTouchListener( this);
		// For example, a 1080 px wide screen gives 972 px; the size setters below overwrite this
		// value.
		attributes.width = ( int) ( screenWidth * 0.9f);
		window.setAttributes( attributes);
		if( context instanceof FragmentActivity)
		{
			VirtualBtnUtil.registerNavBarListener( ( FragmentActivity) context);

			Lifecycle lifecycle = ( ( FragmentActivity) context).getLifecycle();
			lifecycle.addObserver( new MyLifecycleObserver()
			{
				@Override
				public void onDestroy()
				{
					// Calls AlertDialog's cancel directly rather than queueing through the
					// handler, so the dialog closes during the destroy callback itself.
					if( isShowing()) BaseDialog.super.cancel();
					lifecycle.removeObserver( this);
				}
			});
		}
	}

	/**
	 * Searches only the content view, not the whole dialog window.
	 */
	public < T extends View > T getView( int id)
	{
		return inflate.findViewById( id);
	}

	@Override
	public < T extends View > T findViewById( int id)
	{
		return inflate.findViewById( id);
	}

	public void setOnClickListener( int id, View.OnClickListener listener)
	{
		View view = inflate.findViewById( id);
		if( view != null) view.setOnClickListener( listener);
	}

	public void performClick( int id)
	{
		inflate.findViewById( id).performClick();
	}

	// ---------------------------------显示相关（操作取消、隐藏等）-------------------------------------------

	public void show( View anchor)
	{
		show( anchor, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP, 0, 0);
	}

	public void show( View anchor, int y)
	{
		show( anchor, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP, 0, y);
	}

	public void show( View anchor, int width, int gravity, int x, int y)
	{
		if( window == null) return;
		int realBarHeight = 0;
		if( context instanceof Activity) realBarHeight = VirtualBtnUtil.getNavigationBarHeight();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// The status bar height comes from the system dimen resource.
		int systemBar = Resources.getSystem().getDimensionPixelSize( Resources.getSystem().getIdentifier( "status_bar_height", "dimen", "android"));
		int[] location = new int[2];
		anchor.getLocationInWindow( location);
		layoutParams.x = x;
		// Places the window just below the anchor. For example, an anchor top of 200, height 100,
		// status bar 60 and offset 0 give y = 240.
		layoutParams.y = location[ 1] + anchor.getHeight() - systemBar + y;
		layoutParams.gravity = gravity;
		// A width of 0 is turned into WRAP_CONTENT.
		layoutParams.width = width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width;
		// Fills the space from the anchor's bottom down to the nav bar. For example, a 2000 px
		// screen, an anchor bottom of 300 and a 120 px nav bar give 1580.
		layoutParams.height = screenHeight - ( location[ 1] + anchor.getHeight() + y) - realBarHeight;
		window.setAttributes( layoutParams);
		show();
	}

	@Override
	public void show()
	{
		// Routed through the handler so calls from any thread act on the main thread; message 1
		// shows and message 2 cancels.
		handler.sendEmptyMessage( 1);
	}

	@Override
	public void cancel()
	{
		handler.sendEmptyMessage( 2);
	}

	@Override
	public void dismiss()
	{
		super.dismiss();
		// On the main thread super.dismiss() has already hidden the dialog, so the queued cancel
		// only acts if the dialog is showing again when it runs.
		handler.sendEmptyMessage( 2);
	}

	private void showDialog()
	{
		// Skips the call when the dialog is already showing. A context that is not a
		// FragmentActivity never gets shown.
		if( !isShowing() && ( context instanceof FragmentActivity))
		{
			FragmentActivity activity = ( FragmentActivity) context;
			if( activity.isDestroyed()) return;
			super.show();
		}
	}

	private void cancelDialog()
	{
		if( isShowing() && ( context instanceof FragmentActivity))
		{
			FragmentActivity activity = ( FragmentActivity) context;
			if( activity.isDestroyed()) return;
			super.cancel();
		}
	}

	/**
	 * Created per dialog on the main looper; the field exists by the time the constructor body
	 * calls initDialog.
	 */
	protected final Handler handler = new Handler( Looper.getMainLooper())
	{
		@Override
		public void handleMessage( Message msg)
		{
			switch( msg.what)
			{
				case 1:
					showDialog();
					break;
				case 2:
					cancelDialog();
					break;
			}
		}
	};

	// -----------------------------背景、效果相关（大小、位置、动画等）---------------------------------

	/**
	 * @param resId 动画设置
	 */
	public BaseDialog setWindowAnimations( int resId)
	{
		// 0 leaves the current animation unchanged.
		if( resId != 0)
		{
			attributes.windowAnimations = resId;
			window.setAttributes( attributes);
		}
		return this;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * 背景变暗程度设置
	 */
	public BaseDialog setDimAmount( float amount)
	{
		window.setDimAmount( amount);
		return this;
	}

	public BaseDialog setBackground( int id)
	{
		window.setBackgroundDrawableResource( id);
		return this;
	}

	public BaseDialog setBackground( Drawable drawable)
	{
		window.setBackgroundDrawable( drawable);
		return this;
	}

	public BaseDialog cancelDimBackground()
	{
		// Clearing FLAG_DIM_BEHIND removes the darkened backdrop altogether, unlike setDimAmount.
		window.clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		return this;
	}

	/**
	 * 设置无边框的背景
	 */
	public BaseDialog cancelBorder()
	{
		if( window == null) return this;
		window.setBackgroundDrawableResource( android.R.color.transparent);
		return this;
	}
	// ------------------------------------针对位置或者大小进行设定---------------------------------------

	/**
	 * 返回键及点击外部取消设置
	 */
	public BaseDialog setClickCancel( boolean isBack, boolean isOutside)
	{
		// Stored for onTouch, which cancels via the decor-view listener as well as through the
		// dialog's own outside-touch handling.
		this.isOutside = isOutside;
		this.setCancelable( isBack);
		this.setCanceledOnTouchOutside( isOutside);
		return this;
	}

	/**
	 * 方向设置
	 */
	public BaseDialog setGravity( int gravity)
	{
		if( window == null) return this;
		attributes.gravity = gravity;
		window.setAttributes( attributes);
		return this;
	}

	public BaseDialog setMaxWidth()
	{
		if( window == null) return this;
		cancelBorder();
		// MATCH_PARENT width with zero decor padding lets the content reach both screen edges.
		attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes( attributes);
		window.getDecorView().setPadding( 0, 0, 0, 0);
		return this;
	}

	public BaseDialog setWidthScale( float widthPercent)
	{
		if( window == null) return this;
		cancelBorder();
		attributes.width = ( int) ( screenWidth * widthPercent);
		window.setAttributes( attributes);
		window.getDecorView().setPadding( 0, 0, 0, 0);
		return this;
	}

	public BaseDialog setWrapHeight()
	{
		// Posted so the height is read after layout; before layout, getHeight returns 0.
		inflate.post( ( ) -> {
			attributes.height = inflate.getHeight();
			this.window.setAttributes( attributes);
		});
		return this;
	}

	public BaseDialog setLimitHeight( float limitPercent)
	{
		return setLimitHeight( 0, limitPercent);
	}

	public BaseDialog setLimitHeight( int lrPaddingDPi, float limitPercent)
	{
		if( window == null) return this;
		cancelBorder();
		// The dp value is converted and then halved; for example, 20 dp at density 3 gives 60 px,
		// so 30 px on each side.
		int lrPaddingPx = ( int) ( TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, lrPaddingDPi, metrics) / 2);
		// This is the unused share of the screen. With a 2000 px screen and 0.6, it gives 800 px
		// of padding.
		int limitHeightPx = screenHeight - ( int) ( screenHeight * limitPercent);
		attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes( attributes);
		// Padding goes on the side opposite the gravity: bottom gravity pads the top, top gravity
		// pads the bottom, and anything else splits it, for example 400 px above and 400 px below.
		if( ( attributes.gravity & Gravity.BOTTOM) == Gravity.BOTTOM)
			window.getDecorView().setPadding( lrPaddingPx, limitHeightPx, lrPaddingPx, 0);
		else if( ( attributes.gravity & Gravity.TOP) == Gravity.TOP)
			window.getDecorView().setPadding( lrPaddingPx, 0, lrPaddingPx, limitHeightPx);
		else window.getDecorView().setPadding( lrPaddingPx, limitHeightPx / 2, lrPaddingPx, limitHeightPx / 2);
		return this;
	}

	public BaseDialog setFullScreen( int lPaddingDPi, int tPaddingDPi, int rPadingDPi, int bPaddingDPi)
	{
		if( window == null) return this;
		cancelBorder();
		int lPaddingPx = ( int) ( TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, lPaddingDPi, metrics) / 2);
		int tPaddingPx = ( int) ( TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, tPaddingDPi, metrics) / 2);
		int rPaddingPx = ( int) ( TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, rPadingDPi, metrics) / 2);
		int bPaddingPx = ( int) ( TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, bPaddingDPi, metrics) / 2);
		// Full height minus the nav bar; the padding below uses the same halved dp conversion as
		// setLimitHeight.
		attributes.height = screenHeight - VirtualBtnUtil.getNavigationBarHeight();
		attributes.width = screenWidth;
		window.setAttributes( attributes);
		window.getDecorView().setPadding( lPaddingPx, tPaddingPx, rPaddingPx, bPaddingPx);
		inflate.post( ( ) -> {//内容视图宽高与窗口保持一致
			// post defers this until the view is attached, when it has layout params from its
			// parent.
			ViewGroup.LayoutParams params = inflate.getLayoutParams();
			params.height = screenHeight - VirtualBtnUtil.getNavigationBarHeight( );
			params.width = screenWidth;
			inflate.setLayoutParams( params);
		});
		return this;
	}

	public BaseDialog setFullScreenScale( float widthPercent, float heightPercent)
	{
		if( window == null) return this;
		cancelBorder();
		// For example, a 2000 px screen, 0.8 and a 120 px nav bar give 1480 px.
		attributes.height = ( int) ( screenHeight * heightPercent) - VirtualBtnUtil.getNavigationBarHeight();
		attributes.width = ( int) ( screenWidth * widthPercent);
		window.setAttributes( attributes);
		window.getDecorView().setPadding( 0, 0, 0, 0);
		inflate.post( ( ) -> {
			ViewGroup.LayoutParams params = inflate.getLayoutParams();
			params.height = ( int) ( screenHeight * heightPercent) - VirtualBtnUtil.getNavigationBarHeight( );
			params.width = ( int) ( screenWidth * widthPercent);
			inflate.setLayoutParams( params);
		});
		return this;
	}

	@Override
	public boolean onTouch( View v, MotionEvent event)
	{
		// Returns false so the touch still reaches the window's normal handling.
		if( isOutside && HolderUtil.isClickOutsideArea( inflate, event)) cancel(); //点击框体之外的区域即隐藏
		return false;
	}
}
