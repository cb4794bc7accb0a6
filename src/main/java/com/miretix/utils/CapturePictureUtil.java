/*
 * Renders windows, single views and scrolling containers into Bitmaps. Each public capture method
 * gets its bitmap in one of three ways: from the decor view's drawing cache, by calling view.draw
 * on a new canvas, or by stitching per-item bitmaps for list-like views. The result then goes
 * through setCaptureBgColor, which returns a new bitmap with a solid color under the image. When
 * bgColor is Integer.MAX_VALUE it returns null, and the caller returns the bitmap without a
 * background. Widths and heights taken from views must be positive, because Bitmap.createBitmap
 * rejects zero sizes.
 */
package com.miretix.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 各种view截图的一些工具
 */

public class CapturePictureUtil {


    /**
     * 截取整个屏幕
     *
     * @param activity
     * @param bgColor  背景颜色，不设置背景颜色则传Integer.MAX_VALUE
     * @return
     */
    public static Bitmap captureScreen(Activity activity, int bgColor) {
        // 打开图形缓存
        activity.getWindow().getDecorView().setDrawingCacheEnabled(true);

        // 获取截图
        Bitmap bmp = activity.getWindow().getDecorView().getDrawingCache();
        // getDrawingCache returns the decor view's own cache bitmap, so with bgColor
        // Integer.MAX_VALUE the caller receives that bitmap itself.
        bmp.setConfig(Bitmap.Config.ARGB_8888);
        Bitmap tempBmp = setCaptureBgColor(bgColor, bmp);
        return tempBmp == null ? bmp : tempBmp;
    }

    /**
     * 根据传进来的view，将其生成为一张图片
     *
     * @param view
     * @param bgColor 背景颜色，不设置背景颜色则传Integer.MAX_VALUE
     * @return
     */
    public static Bitmap captureView(View view, int bgColor) {

        if (view == null) {
            return null;
        }

        // Uses the view's current laid-out size, so a view with 0 width or height makes
        // createBitmap throw. Painting the background, or white when there is none, gives
        // transparent areas an opaque base before the view draws.
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);

        view.draw(canvas);
        Bitmap tempBmp = setCaptureBgColor(bgColor, bmp);
        return tempBmp == null ? bmp : tempBmp;
    }

    /**
     * 截图某一区域布局
     *
     * @param window
     * @param view   截取view
     * @param wPlus  宽度要拓展多少(负数为缩小)
     * @param hPlus  高度要拓展多少(负数为缩小)
     * @return
     */
    public static Bitmap captureScreenByViewRect(Window window, View view, int wPlus, int hPlus, int bgColor) {
        View decor = window.getDecorView();
        decor.setDrawingCacheEnabled(true);
        decor.buildDrawingCache();
        Bitmap bmp = decor.getDrawingCache();
        if (bmp != null) {
            int left = 0, mTop = 0, mWidth, mHeight;

            // The crop starts at the view's on-screen position and its size is the view's size
            // grown or shrunk by wPlus and hPlus. For example, a 300x200 view at (40,120) with
            // wPlus 20 and hPlus -10 crops 320x190 from (40,120). The rectangle must fit inside
            // the decor bitmap or createBitmap throws.
            mWidth = view.getWidth() + wPlus;
            mHeight = view.getHeight() + hPlus;

            int[] position = new int[2];
            view.getLocationOnScreen(position);
            left = position[0];
            mTop = position[1];
            bmp = Bitmap.createBitmap(bmp, left, mTop, mWidth, mHeight);
        }
        Bitmap tempBmp = setCaptureBgColor(bgColor, bmp);
        return tempBmp == null ? bmp : tempBmp;
    }


    /**
     * 截图某一区域布局
     *
     * @param window
     * @param rect   截图区域
     * @return
     */
    public static Bitmap captureScreenByRect(Window window, Rect rect, int bgColor) {
        View decor = window.getDecorView();
        decor.setDrawingCacheEnabled(true);
        decor.buildDrawingCache();
        Bitmap bmp = decor.getDrawingCache();
        if (bmp != null) {
            int mWidth, mHeight;

            // Right and bottom are exclusive edges, so Rect(10,50,210,350) crops a 200x300 area
            // starting at (10,50).
            mWidth = rect.right - rect.left;
            mHeight = rect.bottom - rect.top;
            bmp = Bitmap.createBitmap(bmp, rect.left, rect.top, mWidth, mHeight);
        }
        Bitmap tempBmp = setCaptureBgColor(bgColor, bmp);
        return tempBmp == null ? bmp : tempBmp;
    }

    /**
     * 截取WebView的内容
     *
     * @param webView
     * @param bgColor 背景颜色，不设置背景颜色则传Integer.MAX_VALUE
     * @return 内容宽或高为0时返回null
     */
    public static <T extends WebView> Bitmap captureWebView(T webView, int bgColor) {
        // capturePicture records the whole page content, not just the visible part, so the bitmap
        // takes the content size. An empty picture has size 0, and null is returned before
        // createBitmap is reached.
        Picture picture = webView.capturePicture();
        int width = picture.getWidth();
        int height = picture.getHeight();
        if (width > 0 && height > 0) {
            Bitmap bmp = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            picture.draw(canvas);
            Bitmap tempBmp = setCaptureBgColor(bgColor, bmp);
            return tempBmp == null ? bmp : tempBmp;
        }
        return null;
    }


    /**
     * 截图Linearlayout
     *
     * @param bgColor
     * @return
     */
    public static Bitmap getLinearLayoutBitmap(LinearLayout linearLayout, int bgColor) {
        int h = 0;//高度
        Bitmap bitmap;
        //参数是状态,0为分割线不可见（默认值）,1为分割线在开头可见,2为分割线在子视图中间可见,4为分割线在结尾可见。 也可以多种状态组合*/
        Drawable dividerDrawable = linearLayout.getDividerDrawable();
        // The height is built up to the full content: a beginning divider, each child's height
        // plus its vertical margins, one divider per child when SHOW_DIVIDER_MIDDLE is set, and an
        // end divider. For example, three 100px children with 8px top and bottom margins and a 2px
        // middle divider give 3 × (100 + 16 + 2) = 354.
        if (dividerDrawable != null && (linearLayout.getShowDividers() & LinearLayout.SHOW_DIVIDER_BEGINNING) == LinearLayout.SHOW_DIVIDER_BEGINNING)
            h += dividerDrawable.getIntrinsicHeight();
        //便利叠加子布局中的布局高
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            h += linearLayout.getChildAt(i).getHeight();
            // The cast holds for LinearLayout children, whose LayoutParams extend
            // MarginLayoutParams.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) linearLayout.getChildAt(i).getLayoutParams();
            if (params != null)
                h = h + params.topMargin + params.bottomMargin;

            dividerDrawable = linearLayout.getDividerDrawable();
            if (dividerDrawable != null && (linearLayout.getShowDividers() & LinearLayout.SHOW_DIVIDER_MIDDLE) == LinearLayout.SHOW_DIVIDER_MIDDLE)
                h += dividerDrawable.getIntrinsicHeight();
        }
        dividerDrawable = linearLayout.getDividerDrawable();
        if (dividerDrawable != null && (linearLayout.getShowDividers() & LinearLayout.SHOW_DIVIDER_END) == LinearLayout.SHOW_DIVIDER_END)
            h += dividerDrawable.getIntrinsicHeight();
        bitmap = Bitmap.createBitmap(linearLayout.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        linearLayout.draw(canvas);
        Bitmap tempBmp = setCaptureBgColor(bgColor, bitmap);
        return tempBmp == null ? bitmap : tempBmp;
    }

    /**
     * 截图纵向ScrollView
     *
     * @param scrollView
     * @param bgColor    背景颜色，不设置背景颜色则传Integer.MAX_VALUE
     * @return
     */
    public static Bitmap getScrollViewBitmap(ScrollView scrollView, int bgColor) {
        int h = 0;//高度
        Bitmap bitmap;
        //便利叠加子布局中的布局高
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // Summing the children's heights sizes the bitmap for the whole scroll content rather
            // than only the viewport. The width stays the scroll view's own.
            h += scrollView.getChildAt(i).getHeight();
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        Bitmap tempBmp = setCaptureBgColor(bgColor, bitmap);
        return tempBmp == null ? bitmap : tempBmp;
    }

    /**
     * 截图纵向NestedScrollView
     *
     * @param bgColor 背景颜色，不设置背景颜色则传Integer.MAX_VALUE
     * @return
     */
    public static Bitmap getScrollViewBitmap(NestedScrollView nestedScrollView, int bgColor) {
        int h = 0;//高度
        Bitmap bitmap;
        //便利叠加子布局中的布局高
        for (int i = 0; i < nestedScrollView.getChildCount(); i++) {
            // Sums the children's heights the same way as the ScrollView overload, so the bitmap
            // covers the whole scroll content.
            h += nestedScrollView.getChildAt(i).getHeight();
        }
        bitmap = Bitmap.createBitmap(nestedScrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        nestedScrollView.draw(canvas);
        Bitmap tempBmp = setCaptureBgColor(bgColor, bitmap);
        return tempBmp == null ? bitmap : tempBmp;
    }

    /**
     * 截图EditText的全部文字内容
     *
     * @param bgColor 背景颜色，不设置背景颜色则传Integer.MAX_VALUE
     * @return
     */
    public static Bitmap getEdittextBitmap(EditText editText, int bgColor) {
        Bitmap bitmap;

        // The height covers every text line plus the vertical padding. For example, 5 lines of
        // 48px with 16px top and bottom padding give 5 × 48 + 32 = 272.
        int h = editText.getLineCount() * editText.getLineHeight() + editText.getPaddingTop() + editText.getPaddingBottom();
        bitmap = Bitmap.createBitmap(editText.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        editText.draw(canvas);
        Bitmap tempBmp = setCaptureBgColor(bgColor, bitmap);
        return tempBmp == null ? bitmap : tempBmp;
    }

    /**
     * 获取水平HorizontalScrollView的图片，为了后面拼接recyclerview所做的方法
     *
     * @param hScrollView
     * @param bgColor     背景颜色，不设置背景颜色则传Integer.MAX_VALUE
     * @return
     */
    public static Bitmap getHorizontalScrollViewBmp(HorizontalScrollView hScrollView, int bgColor) {

        Bitmap bitmap = null;
        // measure the actual width of the HScrollView
        int totalWidth = 0;
        // Summing the children's widths lets the full horizontal content fit. The height is the
        // scroll view's own.
        for (int i = 0; i < hScrollView.getChildCount(); i++) {
            View child = hScrollView.getChildAt(i);
            totalWidth += child.getWidth();
        }

        // create bitmap for storing HScrollView items
        bitmap = Bitmap.createBitmap(totalWidth, hScrollView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        // draw the view on the canvas
        hScrollView.draw(bitmapCanvas);
        Bitmap tempBmp = setCaptureBgColor(bgColor, bitmap);
        return tempBmp == null ? bitmap : tempBmp;
    }

    /**
     * 获取recycleview的水平方向的ScrollView视图的bitmap种的图片，且recyleview的水平方向的item的高相同
     *
     * @param recyclerView     只需要传入RecyclerView即可
     * @param divideSpaceDp    item的分割线,这跟RecycleView添加的分割线有所不同，设为0即可
     * @param bgColor 背景颜色，不设置背景颜色则传Integer.MAX_VALUE
     * @return
     */
    public static Bitmap getRecyclerViewByHorScrollViewBmp(RecyclerView recyclerView, int divideSpaceDp, int bgColor) {
        Bitmap bitmap = null;
        // Converts the dp gap to pixels, for example 4dp at density 2.5 gives 10px. The gap is
        // added after every item except the last.
        float divH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, divideSpaceDp, recyclerView.getResources().getDisplayMetrics());
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            Paint paint = new Paint();
            // LruCache counts entries with its default sizeOf, so this limit, computed in
            // kilobytes, acts as a maximum number of cached bitmaps. Each bitmap is keyed by its
            // adapter position as a string.
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024); //获取虚拟的内存
            int cacheMemory = maxMemory / 8; //取内存的1/8做缓存
            LruCache<String, Bitmap> bitmapLruCache = new LruCache<>(cacheMemory);
            int totalHeight = 0;
            for (int i = 0; i < itemCount; i++) {
                // Items on screen reuse their attached holder. The others are created and bound
                // offscreen, then measured at the RecyclerView's exact width with unbounded height
                // and laid out, so they have a size to draw.
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder == null) {
                    viewHolder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                    adapter.onBindViewHolder(viewHolder, i);
                    //对要截图的view进行测量
                    viewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    //布局
                    viewHolder.itemView.layout(0, 0, viewHolder.itemView.getMeasuredWidth(), viewHolder.itemView.getMeasuredHeight());
                }
                // The item view must be a ViewGroup or this cast throws. Only its direct
                // HorizontalScrollView children are captured.
                ViewGroup itemView = (ViewGroup) viewHolder.itemView;
                for (int j = 0; j < itemView.getChildCount(); j++) {
                    View child = itemView.getChildAt(j);
                    if (child instanceof HorizontalScrollView) {
                        Bitmap tempBmp = getHorizontalScrollViewBmp((HorizontalScrollView) child, bgColor);
                        if (tempBmp != null) {
                            // Rotating by 90° turns the strip's height into its width. Scaling by
                            // RecyclerView width / strip height then makes the rotated image
                            // exactly as wide as the list. For example, a 1200x300 strip in a
                            // 600px-wide list becomes 600x2400.
                            float scalCulateW = (float) recyclerView.getWidth() * 1.0f / (float) tempBmp.getHeight();
                            Matrix matrix = new Matrix();
                            matrix.postRotate(90); /*翻转90度*/
                            matrix.postScale(scalCulateW, scalCulateW);
                            int width = tempBmp.getWidth();
                            int height = tempBmp.getHeight();
                            Bitmap rotateBitmap = Bitmap.createBitmap(tempBmp, 0, 0, width, height, matrix, true);
                            bitmapLruCache.put(String.valueOf(i), rotateBitmap);
                            // The unrotated strip is recycled because only the rotated copy is
                            // drawn later.
                            tempBmp.recycle();
                            totalHeight = (int) (totalHeight + rotateBitmap.getHeight() + (i < itemCount - 1 ? divH : 0));
                        }
                    }
                }
            }

            // The width is the measured RecyclerView width and the height is the sum built above.
            // If no strip was captured, totalHeight stays 0 and createBitmap throws.
            bitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), totalHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            //设置父布局背景颜色
            Drawable viewBgDrawable = recyclerView.getBackground();
            // Only a plain ColorDrawable background is painted under the items. Any other
            // background leaves the canvas transparent there.
            if (viewBgDrawable instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) viewBgDrawable;
                int color = colorDrawable.getColor();
                canvas.drawColor(color);
            }

            int top = 0;
            for (int i = 0; i < itemCount; i++) {
                // Positions without a cached bitmap are skipped and do not advance top. Each drawn
                // bitmap is recycled right after drawing, so the cache can't be read again.
                Bitmap bm = bitmapLruCache.get(String.valueOf(i));
                if (bm == null) continue;
                canvas.drawBitmap(bm, 0, top, paint);
                top = (int) (top + bm.getHeight() + (i < itemCount - 1 ? divH : 0));
                bm.recycle();
            }
            Bitmap tempBmp = setCaptureBgColor(bgColor, bitmap);
            return tempBmp == null ? bitmap : tempBmp;
        }
        return bitmap;
    }




    /**
     * 借鉴截长图方法，截图RecyclerView，这是一个截图recyclerview中垂直显示item item的高可以获取的情况
     * 但是对于item的宽（水平方向的宽度），item的高（垂直方向的高），可以获取，但是其子视图中有真实中没有在RecyclerView本身上测量布局出来的东西，隐藏的，无高宽
     * 那么则这一些视图在绘制到canvas上时它的宽高则为0，所以要对其子视图进行特殊处理，其它就直接截图拼接。
     *
     * @param recyclerView
     * @param divideSpaceDp     item的分割线
     * @param bgColor 背景颜色，不设置背景颜色则传Integer.MAX_VALUE
     * @return
     */
    public static Bitmap getRecyclerViewBmp(RecyclerView recyclerView, int divideSpaceDp, int bgColor) {
        Bitmap bitmap = null;
        float divH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, divideSpaceDp, recyclerView.getResources().getDisplayMetrics());

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            Paint paint = new Paint();
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024); //获取虚拟的内存
            int cacheMemory = maxMemory / 8; //取内存的1/8做缓存
            LruCache<String, Bitmap> bitmapLruCache = new LruCache<>(cacheMemory);
            int totalHeight = 0;
            for (int i = 0; i < itemCount; i++) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder == null) {
                    viewHolder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                    adapter.onBindViewHolder(viewHolder, i);
                    //对要截图的view进行测量
                    viewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    //布局
                    viewHolder.itemView.layout(0, 0, viewHolder.itemView.getMeasuredWidth(), viewHolder.itemView.getMeasuredHeight());
                }

                //这里必须要设置生成drawCache，否则，getDrawingCache的bitmap为null可能报空指针
                viewHolder.itemView.setDrawingCacheEnabled(true);
                viewHolder.itemView.buildDrawingCache();
                // The cache bitmap belongs to the item view and can be rebuilt or destroyed along
                // with it, so a copy is stored instead.
                Bitmap bm = viewHolder.itemView.getDrawingCache();
                if (bm != null) {
                    bitmapLruCache.put(String.valueOf(i), Bitmap.createBitmap(bm));
                }
                // Each item's measured height is counted even when no cache bitmap was produced.
                // The compound += narrows the float gap to int at each step.
                totalHeight += viewHolder.itemView.getMeasuredHeight() + (i < itemCount - 1 ? divH : 0);
            }

            // The background painting and stitching steps match the horizontal-strip variant, with
            // each item's bitmap drawn at full size.
            bitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), totalHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            //设置父布局背景颜色
            Drawable viewBgDrawable = recyclerView.getBackground();
            if (viewBgDrawable instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) viewBgDrawable;
                int color = colorDrawable.getColor();
                canvas.drawColor(color);
            }

            int top = 0;
            for (int i = 0; i < itemCount; i++) {
                Bitmap bm = bitmapLruCache.get(String.valueOf(i));
                if (bm == null) continue;
                canvas.drawBitmap(bm, 0, top, paint);
                top = (int) (top + bm.getHeight() + (i < itemCount - 1 ? divH : 0));
                bm.recycle();
            }
            Bitmap tempBmp = setCaptureBgColor(bgColor, bitmap);
            return tempBmp == null ? bitmap : tempBmp;
        }
        return bitmap;
    }

    /**
     * 截图listView
     *
     * @param listview
     * @param bgColor  背景颜色，不设置背景颜色则传Integer.MAX_VALUE
     * @return
     */
    public static Bitmap shotListView(ListView listview, int bgColor) {
        Bitmap bitmap = null;
        ListAdapter adapter = listview.getAdapter();
        // Each row gets a fresh view from getView with no convertView, measured at the list's
        // exact width with unbounded height. Divider heights are not included in totalHeight.
        int itemCount = adapter.getCount();
        int totalHeight = 0;
        List<Bitmap> bitmapList = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            View view = adapter.getView(i, null, listview);
            view.measure(View.MeasureSpec.makeMeasureSpec(listview.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            //这里必须要设置生成drawCache，否则，getDrawingCache的bitmap为null
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            Bitmap cache = view.getDrawingCache();
            // The drawing cache bitmaps are stored as they are, not copied. Each one is recycled
            // once it has been drawn into the result.
            if (cache != null) bitmapList.add(cache);
            totalHeight += view.getMeasuredHeight();
        }

        bitmap = Bitmap.createBitmap(listview.getMeasuredWidth(), totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        int top = 0;
        for (int i = 0; i < bitmapList.size(); i++) {
            Bitmap bm = bitmapList.get(i);
            canvas.drawBitmap(bm, 0, top, paint);
            top += bm.getHeight();
            bm.recycle();
        }
        Bitmap tempBmp = setCaptureBgColor(bgColor, bitmap);
        return tempBmp == null ? bitmap : tempBmp;
    }


    /**
     * 设置截图的颜色底色
     *
     * @param bgColor 背景颜色，不设置背景颜色则传Integer.MAX_VALUE
     * @param bmp
     */
    private static Bitmap setCaptureBgColor(int bgColor, Bitmap bmp) {
        // Integer.MAX_VALUE means "no background". Any other int is painted as the base color with
        // the original bitmap drawn on top, and the original is not recycled here.
        if (bgColor != Integer.MAX_VALUE) {
            // 需要可绘制的位图，先画底色再画原图
            Bitmap backgroundBm = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(backgroundBm);
            canvas.drawColor(bgColor);
            canvas.drawBitmap(bmp, 0, 0, null);
            return backgroundBm;
        }
        return null;
    }


    /**
     * 根据传进来的view，将其生成为一张图片，这个方法过时了，所以用有一个采用draw(Canvas)方式较好
     *
     * @param view
     * @return
     */
    @Deprecated
    public static Bitmap captureView2(View view) {
        view.clearFocus();
        view.setPressed(false);
        // The view's caching flag and cache background color are saved and temporarily changed, so
        // the cache is built with caching allowed and a transparent background. Both are restored
        // after the copy.
        boolean willNotCache = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);
        int color = view.getDrawingCacheBackgroundColor();
        view.setDrawingCacheBackgroundColor(0);
        // A non-zero previous color means an existing cache was built with it. Destroying that
        // cache forces a rebuild with the new color.
        if (color != 0) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }
        // Copying the cache lets the result survive destroyDrawingCache below.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        bitmap.setConfig(Bitmap.Config.ARGB_8888);
        // Restore the view
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCache);
        view.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }


    /**
     * 按缩放后的内容高度，用组件自带的draw(Canvas)截取WebView
     *
     * @param webView
     * @return
     */
    @Deprecated
    private Bitmap captureWebViewLollipop(WebView webView) {

        // Content height is in unscaled units, so it is multiplied by the zoom and rounded by
        // adding 0.5 before truncating. For example, a content height of 2000 at scale 1.5 gives
        // 3000.
        float scale = webView.getScale(); //得到缩放倍数
        int width = webView.getWidth();
        int height = (int) (webView.getContentHeight() * scale + 0.5);  //得到总高度
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        webView.draw(canvas);   //自带的draw方法

        return bitmap;
    }
}
