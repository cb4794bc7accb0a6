/*
 * A spinner whose closed view and drop-down rows are inflated from layout ids given in XML and
 * bound through an OnListener. setListAdapter must run after construction to create
 * MySpinnerAdapt. The selection listener set in the constructor forwards events to OnListener with
 * the holder and data that adapter holds for the chosen position. onMeasure moves the popup down
 * by the spinner's height so it opens below the spinner. The width and left-align options make
 * drop-down rows match the spinner's size and left padding.
 */
package com.miretix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.miretix.R;
import com.miretix.adapters.BaseSpinnerAdapter;

import java.lang.reflect.Constructor;

// 优化时记得考虑adaptWidth/leftAlign配置项的默认值
public class SelfSpinner<HOLDER extends BaseSpinnerAdapter.SpinnerHolder, DATA> extends AppCompatSpinner {

    /**
     * Null until setListAdapter succeeds.
     */
    private MySpinnerAdapt spinnerAdapt;
    private OnListener<HOLDER, DATA> onListener;
    /**
     * -1 means not set. Without attrs these stay -1, and both flags stay false instead of the
     * attribute default true.
     */
    private int layoutId = -1, dropDownLayoutId = -1;
    private boolean isAdaptWidth, isLeftAlign;

    public SelfSpinner(Context context) {
        this(context, null);
    }

    public SelfSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SelfSpinner);
            layoutId = ta.getResourceId(R.styleable.SelfSpinner_ssn_layout_id, -1);
            dropDownLayoutId = ta.getResourceId(R.styleable.SelfSpinner_ssn_drop_down_layout_id, -1);
            isAdaptWidth = ta.getBoolean(R.styleable.SelfSpinner_ssn_is_adapt_width, true);
            isLeftAlign = ta.getBoolean(R.styleable.SelfSpinner_ssn_is_left_align, true);
            ta.recycle();
        }

        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (onListener != null) {
                    // Reads spinnerAdapt directly, so setListAdapter must have run whenever a
                    // listener is set and a selection fires.
                    onListener.onItemSelected(spinnerAdapt.getHolder(position), spinnerAdapt.getData(position), parent, view, position, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (onListener != null) {
                    onListener.onNothingSelected(parent);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // The popup is moved down by the measured height so it opens below the spinner. Nothing
        // is changed for a 0 size or an unchanged offset, so a padding change alone doesn't move
        // it.
        if (getDropDownVerticalOffset() != height && height > 0) {
            setDropDownVerticalOffset(height);
            // Negative left padding lines the popup up with the spinner's edge; for example, 16px
            // padding gives an offset of -16.
            setDropDownHorizontalOffset(-getPaddingLeft());// 让下拉框显示在最左边
        }
    }

    public SelfSpinner<HOLDER,DATA> setListAdapter(Class<HOLDER> holderCls) {
        // Only the closed-view layout is checked; drop-down rows also inflate dropDownLayoutId, so
        // that attribute must be set too.
        if (layoutId != -1) {
            spinnerAdapt = new MySpinnerAdapt(holderCls);
            setAdapter(spinnerAdapt);
        }
        return this;
    }

    public void setOnListener(OnListener<HOLDER, DATA> onListener) {
        this.onListener = onListener;
    }

    public SelfSpinner<HOLDER, DATA>.MySpinnerAdapt getSpinnerAdapt() {
        return spinnerAdapt;
    }


    public class MySpinnerAdapt extends BaseSpinnerAdapter<HOLDER, DATA> {

        private final Class<HOLDER> holderCls;

        public MySpinnerAdapt(Class<HOLDER> holderCls) {
            this.holderCls = holderCls;
        }

        @Override
        protected HOLDER onCreateHolder(View convertView, ViewGroup parent) {
            View inflateView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            if (isAdaptWidth) {
                ViewGroup.LayoutParams lp = inflateView.getLayoutParams();
                // Inflating with the parent gives the view layout params. The parent's width is
                // used as measured at that moment.
                lp.width = parent.getWidth();
                inflateView.setLayoutParams(lp);
            }
            if (holderCls != null) {
                try {
                    // Needs a public constructor taking a View. On failure the stack trace is
                    // printed and a plain SpinnerHolder is returned, cast to HOLDER unchecked.
                    Constructor<HOLDER> constructor = holderCls.getConstructor(View.class);
                    constructor.setAccessible(true);
                    return constructor.newInstance(inflateView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return (HOLDER) new BaseSpinnerAdapter.SpinnerHolder(inflateView) {
            };
        }

        @Override
        protected HOLDER onCreateDropDownHolder(View convertView, ViewGroup parent) {
            View inflateView = LayoutInflater.from(parent.getContext()).inflate(dropDownLayoutId, parent, false);
            if (isAdaptWidth) {
                ViewGroup.LayoutParams lp = inflateView.getLayoutParams();
                // Drop-down rows take the spinner's current width and height, so every row matches
                // the closed spinner.
                lp.width = SelfSpinner.this.getWidth();
                lp.height = SelfSpinner.this.getHeight();
                inflateView.setLayoutParams(lp);
            }
            if (isLeftAlign) {// 优先使用paddingLeft，未设置时使用paddingStart
                int paddingStart = SelfSpinner.this.getPaddingLeft();
                // With paddingLeft 0 and paddingStart 12, rows get 12. Top, right and bottom
                // padding become 0, replacing any padding from the row layout.
                if (paddingStart <= 0) {
                    paddingStart = SelfSpinner.this.getPaddingStart();
                }
                inflateView.setPadding(paddingStart, 0, 0, 0);
            }
            if (holderCls != null) {
                try {
                    Constructor<HOLDER> constructor = holderCls.getConstructor(View.class);
                    constructor.setAccessible(true);
                    return constructor.newInstance(inflateView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return (HOLDER) new BaseSpinnerAdapter.SpinnerHolder(inflateView) {
            };
        }

        @Override
        protected void bindHolder(HOLDER holder, int position, DATA data, View convertView, ViewGroup parent) {
            // Without a listener, rows are inflated but never bound.
            if (onListener != null) {
                onListener.bindHolder(holder,position,data,convertView,parent);
            }
        }

        @Override
        protected void bindDropDownHolder(HOLDER holder, int position, DATA data, View convertView, ViewGroup parent) {
            if (onListener != null) {
                onListener.bindDropDownHolder(holder,position,data,convertView,parent);
            }
        }

    }

    /**
     * onNothingSelected has an empty default, so implementers may leave it out.
     */
    public interface OnListener<HOLDER, DATA> {
        void bindDropDownHolder(HOLDER holder, int position, DATA data, View convertView, ViewGroup parent);

        void bindHolder(HOLDER holder, int position, DATA data, View convertView, ViewGroup parent);

        void onItemSelected(HOLDER holder, DATA data, AdapterView<?> parent, View view, int position, long id);

        default void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
