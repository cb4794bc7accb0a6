/*
 * Three-tab header whose tabs map to positions 0, 1 and 2 (rl_unused, rl_using, rl_overtime).
 * Every selection first calls init to grey all labels and hide all underlines, then colours one
 * label with main_color and shows its underline. Taps go through onClick, which also reports the
 * position to the listener; setCurrentTab changes only the look and reports nothing.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;

public class RedPockListTab extends LinearLayout implements View.OnClickListener {
    private final TextView tv_unused;
    private final TextView tv_using;
    private final TextView tv_overtime;
    private final View view_unused;
    private final View view_using;
    private final View view_overtime;
    public OnSelectListener onSelectListener;

    public RedPockListTab(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.tab_red_pocket_list, this);
        this.findViewById(R.id.rl_unused).setOnClickListener(this);
        this.findViewById(R.id.rl_using).setOnClickListener(this);
        this.findViewById(R.id.rl_overtime).setOnClickListener(this);

        tv_unused = findViewById(R.id.tv_unused);
        tv_using = findViewById(R.id.tv_using);
        tv_overtime = findViewById(R.id.tv_overtime);

        view_unused = findViewById(R.id.view_unused);
        view_using = findViewById(R.id.view_using);
        view_overtime = findViewById(R.id.view_overtime);

        init();
        // Selects tab 0 at creation; no listener can be set yet, so this first selection is never
        // reported.
        findViewById(R.id.rl_unused).performClick();
    }

    /**
     * Appends each count in parentheses to its label, in tab order 0, 1, 2.
     */
    public void setTabNum(String tab0,String tab1,String tab2){
        tv_unused.setText("未使用（"+ tab0+")");
        tv_using.setText("已使用（"+ tab1+")");
        tv_overtime.setText("已过期（"+ tab2+")");
    }
    /**
     * Changes the highlight only: the listener is not called, and positions outside 0 to 2 leave
     * every tab unselected.
     */
    public void setCurrentTab(int pos) {
        init();
        switch (pos) {
            case 0:
                tv_unused.setTextColor(getContext().getResources().getColor(R.color.main_color));
                view_unused.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv_using.setTextColor(getContext().getResources().getColor(R.color.main_color));
                view_using.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_overtime.setTextColor(getContext().getResources().getColor(R.color.main_color));
                view_overtime.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Resets all three tabs to the unselected state; callers then highlight one.
     */
    private void init() {
        tv_unused.setTextColor(getContext().getResources().getColor(R.color.s20));
        tv_using.setTextColor(getContext().getResources().getColor(R.color.s20));
        tv_overtime.setTextColor(getContext().getResources().getColor(R.color.s20));

        view_unused.setVisibility(GONE);
        view_using.setVisibility(GONE);
        view_overtime.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        init();
        // The clicked row's id picks the tab, and its position goes to onSelect only when a
        // listener is set.
        switch (v.getId()) {
            case R.id.rl_overtime:
                tv_overtime.setTextColor(getContext().getResources().getColor(R.color.main_color));
                view_overtime.setVisibility(VISIBLE);
                if (onSelectListener != null) {
                    onSelectListener.onSelect(2);
                }
                break;
            case R.id.rl_unused:
                tv_unused.setTextColor(getContext().getResources().getColor(R.color.main_color));
                view_unused.setVisibility(VISIBLE);
                if (onSelectListener != null) {
                    onSelectListener.onSelect(0);
                }
                break;
            case R.id.rl_using:
                tv_using.setTextColor(getContext().getResources().getColor(R.color.main_color));
                view_using.setVisibility(VISIBLE);
                if (onSelectListener != null) {
                    onSelectListener.onSelect(1);
                }
                break;
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Receives the position, 0, 1 or 2, of a tab selected by a click.
     */
    public interface OnSelectListener {
        void onSelect(int pos);
    }
}
