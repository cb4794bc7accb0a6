/*
 * Shows ClassilyItem rows through ClassilyOneView and gives a horizontal layout manager whose
 * smooth scroll lands the target item in the centre of the list. notifyChanged is the refresh
 * path: it redraws every row, then on a UtilAsyHandler waits 100 ms and searches for the first
 * item whose isSelect flag is set. doComplete then jumps the RecyclerView to that index, or to
 * index 1 if none is found. Subclasses supply onItemCallBack for item actions.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;

import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.lc.fxmedia.view.ClassilyOneView;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.util.UtilAsyHandler;

public abstract class ChangeInteGoodAdapter extends AppRecyclerAdapter {


    public ChangeInteGoodAdapter(Context context) {
        super(context);
        addItemHolder(ClassilyItem.class, ClassilyOneView.class);
    }

    //  横向滚动：
    @Override
    public RecyclerView.LayoutManager horizontalLayoutManager(Context context) {  //创建横向滚动的layoutManager、
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {  //创建匿名内部类继承LinearLayoutManager
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) { //重写smoothScrollToPosition方法，这是RecyclerView调用item居中最重要的一步
                RecyclerView.SmoothScroller smoothScroller =
                        new LinearSmoothScroller(recyclerView.getContext()) {
                            @Override
                            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                                // Returns the gap between the box centre and the view centre, and
                                // ignores snapPreference. Example: box 0..1000 has centre 500 and
                                // view 600..800 has centre 700, giving -200, which moves the view
                                // 200 px so the two centres meet.
                                return (boxStart + (boxEnd - boxStart) / 2) -
                                        (viewStart + (viewEnd - viewStart) / 2); //这一步是关键，实现item居中
                            }

                            @Override
                            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                // At densityDpi 480 this gives 100/480 ≈ 0.21 ms per pixel, so one
                                // inch of scroll takes 100 ms on any density.
                                return 100f / displayMetrics.densityDpi; //MILLISECONDS_PER_INCH的值是100f
                            }
                        };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); //设置为横向滚动  这里可以设置横向还是纵向的、
        return layoutManager;  //返回manager实例
    }


    abstract public void onItemCallBack(final ClassilyItem item, int poistion);


    public void notifyChanged(final RecyclerView recyclerView) {

        // Rows are refreshed first; the search for the selected item and the jump happen after it.
        notifyDataSetChanged();
        new UtilAsyHandler<Integer>() {

            @Override
            protected Integer doHandler() {
                try {
                    // The search waits 100 ms after the refresh before it reads the list.
                    Thread.sleep(100);
                    for (int i = 0; i < getItemCount(); i++) {
                        if (((ClassilyItem) getList().get(i)).isSelect) {
                            return i;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached when no item is selected or the search threw, so the list jumps to index
                // 1, not 0.
                return 1;
            }

            @Override
            protected void doComplete(Integer buygoodBeans) {
                try {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(buygoodBeans, 0);//一定要用这个方法 否则定位item太严格了
                    Log.e("doComplete: ", "integer:" + buygoodBeans);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

    }

}
