/*
 * Lays out a text child inset by half a handle, with a round delete handle whose centre sits on
 * the text's top-left corner. The showing flag is the only selection state: show and dismiss flip
 * it, toggle the handle, redraw the frame in dispatchDraw and notify copies of the callback list.
 * onTouchEvent tells a tap from a drag by the touch slop; a drag moves the view with setX/setY,
 * and a tap selects it or opens IMGTextEditDialog, whose result comes back through onText into
 * setText.
 */
package com.lc.fxmedia.img.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lc.fxmedia.img.IMGTextEditDialog;
import com.lc.fxmedia.img.core.IMGText;
import com.lc.fxmedia.img.core.sticker.IMGSticker;
import com.lc.fxmedia.img.core.sticker.IMGStickerPortrait;

import java.util.ArrayList;
import java.util.List;

/**
 * A text sticker over the picture. Dragging moves it. While shown (selected) it has a frame and a
 * delete handle in its corner; a tap on a shown sticker opens the text dialog to change its text,
 * a tap on a plain one shows it. onNormalEdit(false) takes the frame away, e.g. before the picture
 * is saved.
 */
public class IMGStickerTextView extends FrameLayout implements IMGSticker, IMGTextEditDialog.Callback {

    private final TextView textView;
    private final TextView removeView;
    /**
     * Strokes the frame drawn around the text child while showing.
     */
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each notify loop walks a copy of this list, so a callback may unregister itself while it is
     * being called.
     */
    private final List<IMGStickerPortrait.Callback> callbacks = new ArrayList<>();
    private final int touchSlop;
    private IMGText text;
    private boolean showing;
    private IMGTextEditDialog dialog;
    /**
     * Raw screen positions: last* give the delta of each move, down* are kept for the slop test.
     */
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    /**
     * Set once the finger has passed the slop in this gesture; it makes the gesture a drag, so no
     * tap action runs on ACTION_UP.
     */
    private boolean moved;

    public IMGStickerTextView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The handle is 22 dp square and the text margins are half of that, so the handle's centre
        // lands on the text's corner; at density 2 that is a 44 px handle and 22 px margins.
        int handle = (int) (22 * density);
        int half = handle / 2;

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        int pad = (int) (8 * density);
        textView.setPadding(pad, pad, pad, pad);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.setMargins(half, half, half, half);
        addView(textView, textParams);

        removeView = new TextView(context);
        removeView.setText("×");
        removeView.setGravity(Gravity.CENTER);
        removeView.setTextColor(Color.WHITE);
        removeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#F23030"));
        removeView.setBackground(circle);
        addView(removeView, new LayoutParams(handle, handle, Gravity.TOP | Gravity.START));
        removeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
            }
        });

        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        // At least 1 px wide, otherwise one dp; at density 3 the frame is 3 px.
        framePaint.setStrokeWidth(Math.max(1f, density));
        setWillNotDraw(false);
        // showing is forced true so that dismiss passes its guard and hides the handle; no
        // callback is registered yet, so nobody is notified.
        showing = true;
        dismiss();
    }

    public void setText(IMGText text) {
        this.text = text;
        // A null text is stored, but the TextView keeps whatever it showed before.
        if (text != null) {
            textView.setText(text.getText());
            textView.setTextColor(text.getColor());
        }
    }

    public IMGText getText() {
        return text;
    }

    /** true shows the sticker with its frame for editing, false shows it plain. */
    public void onNormalEdit(boolean edit) {
        if (edit) {
            show();
        } else {
            dismiss();
        }
    }

    @Override
    public void onText(IMGText text) {
        setText(text);
    }

    private void edit() {
        // Made on the first edit and reused afterwards.
        if (dialog == null) {
            dialog = new IMGTextEditDialog(getContext(), this);
        }
        // Reloaded with the current text on every edit; the dialog's answer arrives through
        // onText.
        dialog.setText(text);
        dialog.show();
    }

    @Override
    public boolean show() {
        if (showing) {
            return false;
        }
        showing = true;
        removeView.setVisibility(VISIBLE);
        // Draws this sticker above its siblings and lets it receive touches before them.
        bringToFront();
        invalidate();
        for (IMGStickerPortrait.Callback callback : new ArrayList<>(callbacks)) {
            callback.onShowing(this);
        }
        return true;
    }

    @Override
    public boolean dismiss() {
        if (!showing) {
            return false;
        }
        showing = false;
        removeView.setVisibility(INVISIBLE);
        invalidate();
        for (IMGStickerPortrait.Callback callback : new ArrayList<>(callbacks)) {
            callback.onDismiss(this);
        }
        return true;
    }

    @Override
    public boolean remove() {
        boolean handled = false;
        for (IMGStickerPortrait.Callback callback : new ArrayList<>(callbacks)) {
            // |= does not short-circuit, so every callback hears of the removal even after one has
            // returned true; the view leaves its parent only if none did, and remove always
            // reports true.
            handled |= callback.onRemove(this);
        }
        if (!handled && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        return true;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void registerCallback(IMGStickerPortrait.Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void unregisterCallback(IMGStickerPortrait.Callback callback) {
        callbacks.remove(callback);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because the view itself moves under the finger, which
                // would shift view-relative coordinates.
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                moved = false;
                if (getParent() != null) {
                    // Stops the parent from taking over this gesture, so the drag reaches the
                    // sticker.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // With slop 8, down at x 100, then moves to 105 and 110: the second move sets
                // moved and shifts the view by 5 (110 − 105), since lastX follows every move, not
                // the down point.
                if (!moved && (Math.abs(event.getRawX() - downX) > touchSlop || Math.abs(event.getRawY() - downY) > touchSlop)) {
                    moved = true;
                    // Dragging a plain sticker also selects it.
                    show();
                }
                if (moved) {
                    setX(getX() + event.getRawX() - lastX);
                    setY(getY() + event.getRawY() - lastY);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                // A tap on a selected sticker opens the editor; on a plain one it only selects it.
                if (!moved) {
                    if (showing) {
                        edit();
                    } else {
                        show();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is consumed and leaves the position and selection as they
                // are.
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showing) {
            // The frame follows the text child's bounds, padding included, and is drawn after the
            // children so it lies on top.
            canvas.drawRect(textView.getLeft(), textView.getTop(), textView.getRight(), textView.getBottom(), framePaint);
        }
    }
}
