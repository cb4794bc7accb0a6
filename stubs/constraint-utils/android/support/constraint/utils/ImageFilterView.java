// Stand-in for ImageFilterView of constraint-layout 2.x (android.support.constraint.utils; the support-namespace constraint-layout served is 1.1.3, which lacks it): only the members this app calls.
package android.support.constraint.utils;

import android.content.Context;
import android.graphics.Outline;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * ImageView whose image (and background) can be clipped to rounded corners: a fixed corner radius
 * (setRound) or a share of half the shorter side (setRoundPercent; 1 gives a circle or a pill).
 */
public class ImageFilterView extends AppCompatImageView {

    private float mRound;
    private float mRoundPercent;

    public ImageFilterView(Context context) {
        super(context);
    }

    /**
     * Unlike the library's ImageFilterView, this stub does not read the round and roundPercent
     * attributes from attrs when inflated, so rounding set in layout XML has no effect; only
     * setRound or setRoundPercent called from code applies it.
     */
    public ImageFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Corner radius in pixels; 0 turns the rounding off. */
    public void setRound(float round) {
        mRound = round;
        mRoundPercent = 0;
        applyRounding();
    }

    /** Corner radius as a share (0 to 1) of half the shorter side; 0 turns the rounding off. */
    public void setRoundPercent(float round) {
        mRoundPercent = round;
        mRound = 0;
        applyRounding();
    }

    private void applyRounding() {
        if (mRound <= 0 && mRoundPercent <= 0) {
            setClipToOutline(false);
            setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            return;
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int w = view.getWidth();
                int h = view.getHeight();
                float radius = mRoundPercent > 0 ? Math.min(w, h) * mRoundPercent / 2f : mRound;
                outline.setRoundRect(0, 0, w, h, radius);
            }
        });
        setClipToOutline(true);
        invalidateOutline();
    }
}
