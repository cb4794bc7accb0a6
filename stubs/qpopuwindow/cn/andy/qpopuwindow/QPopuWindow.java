// Stand-in for QPopuWindow (cn.andy.qpopuwindow, not served by any registry): only the members this app calls.
package cn.andy.qpopuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Small dark bar of text items shown at a touch point (above it, or below when there is no room).
 * Tapping an item closes the bar and reports the item's index.
 */
public class QPopuWindow extends PopupWindow {

    /** Sets the popup up and shows it. */
    public final Builder builder = new Builder();

    private final Context mContext;

    private QPopuWindow(Context context) {
        super(context);
        mContext = context;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** A new popup for the given context. */
    public static QPopuWindow getInstance(Context context) {
        return new QPopuWindow(context);
    }

    public interface OnPopuListItemClickListener {
        /** The item at position was chosen in the popup shown for anchorView. */
        void onPopuListItemClick(View anchorView, int position);
    }

    public class Builder {

        private View mAnchorView;
        private String[] mItems = new String[0];
        private int mRawX;
        private int mRawY;
        private OnPopuListItemClickListener mListener;

        /** The view the popup is for (its window shows the popup); the position is not used. */
        public Builder bindView(View anchorView, int anchorViewPosition) {
            mAnchorView = anchorView;
            return this;
        }

        public Builder setPopupItemList(String[] items) {
            mItems = items == null ? new String[0] : items;
            return this;
        }

        /** The touch point on the screen the popup is shown at. */
        public Builder setPointers(int rawX, int rawY) {
            mRawX = rawX;
            mRawY = rawY;
            return this;
        }

        public Builder setOnPopuListItemClickListener(OnPopuListItemClickListener listener) {
            mListener = listener;
            return this;
        }

        public void show() {
            float density = mContext.getResources().getDisplayMetrics().density;
            LinearLayout bar = new LinearLayout(mContext);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xE6333333);
            background.setCornerRadius(6 * density);
            bar.setBackground(background);
            int padH = (int) (14 * density + 0.5f);
            int padV = (int) (9 * density + 0.5f);
            for (int i = 0; i < mItems.length; i++) {
                final int position = i;
                if (i > 0) {
                    View divider = new View(mContext);
                    divider.setBackgroundColor(0x66FFFFFF);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.topMargin = lp.bottomMargin = padV;
                    bar.addView(divider, lp);
                }
                TextView item = new TextView(mContext);
                item.setText(mItems[i]);
                item.setTextColor(Color.WHITE);
                item.setTextSize(14);
                item.setGravity(Gravity.CENTER);
                item.setPadding(padH, padV, padH, padV);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (mListener != null) {
                            mListener.onPopuListItemClick(mAnchorView, position);
                        }
                    }
                });
                bar.addView(item);
            }
            setContentView(bar);
            bar.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            int width = bar.getMeasuredWidth();
            int height = bar.getMeasuredHeight();
            int gap = (int) (8 * density + 0.5f);
            int x = Math.max(0, Math.min(mRawX - width / 2, metrics.widthPixels - width));
            int y = mRawY - height - gap;
            if (y < 0) {
                y = mRawY + gap;
            }
            showAtLocation(mAnchorView, Gravity.NO_GRAVITY, x, y);
        }
    }
}
