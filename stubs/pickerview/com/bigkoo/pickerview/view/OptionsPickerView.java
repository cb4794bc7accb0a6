// Stand-in for the Android-PickerView library (not served by any registry at the API this app uses): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three wheels of options. setPicker links the second column to the row of the first,
 * setNPicker gives independent columns. The choice goes to the OnOptionsSelectListener on submit
 * (default layout) or when the caller calls returnData (custom layout).
 */
public class OptionsPickerView extends BasePickerView {
    private final WheelView[] wheels = new WheelView[3];
    private View resultView;
    private List<?> linkedSecond;
    private int selectOption1;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            resultView = custom;
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
            findWheels(custom);
        } else {
            resultView = createTitleBar(v -> {
                returnData();
                dismiss();
            });
            contentContainer.addView(resultView);
        }
        if (wheels[0] == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < 3; i++) {
                wheels[i] = new WheelView(context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            contentContainer.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        for (WheelView wheel : wheels) {
            if (wheel == null) {
                continue;
            }
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setDividerColor(options.dividerColor);
            wheel.setTextSize(options.textSizeContent);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        }
        if (wheels[0].getParent() instanceof View) {
            ((View) wheels[0].getParent()).setBackgroundColor(options.bgColorWheel);
        }
        wheels[0].setOnItemSelectedListener(this::onFirstChanged);
    }

    /** The wheels of a custom layout: the WheelViews with ids options1..options3, else all WheelViews in order. */
    private void findWheels(View custom) {
        String pkg = context.getPackageName();
        for (int i = 0; i < 3; i++) {
            int id = context.getResources().getIdentifier("options" + (i + 1), "id", pkg);
            View v = id == 0 ? null : custom.findViewById(id);
            if (v instanceof WheelView) {
                wheels[i] = (WheelView) v;
            }
        }
        if (wheels[0] == null) {
            List<WheelView> found = new ArrayList<>();
            collectWheels(custom, found);
            for (int i = 0; i < 3 && i < found.size(); i++) {
                wheels[i] = found.get(i);
            }
        }
    }

    private static void collectWheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i), out);
            }
        }
    }

    /** One column. */
    public <T> void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    /** Two linked columns: options2Items.get(i) is the second column while row i of the first is chosen. */
    public <T> void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        linkedSecond = options2Items;
        fill(0, options1Items);
        fill(2, null);
        wheels[0].setCurrentItem(selectOption1);
        fill(1, options2Items == null ? null : secondFor(wheels[0].getCurrentItem()));
        show(1, options2Items != null);
    }

    /** Independent columns; a null list hides its column. */
    public <T> void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linkedSecond = null;
        fill(0, options1Items);
        fill(1, options2Items);
        fill(2, options3Items);
        wheels[0].setCurrentItem(selectOption1);
    }

    /** Preselects a row of the first column. */
    public void setSelectOptions(int option1) {
        selectOption1 = option1;
        wheels[0].setCurrentItem(option1);
        if (linkedSecond != null) {
            fill(1, secondFor(wheels[0].getCurrentItem()));
        }
    }

    /** Hands the current rows to the OnOptionsSelectListener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(current(0), current(1), current(2), resultView);
        }
    }

    private int current(int column) {
        return wheels[column] == null ? 0 : wheels[column].getCurrentItem();
    }

    private void onFirstChanged(int index) {
        if (linkedSecond == null || wheels[1] == null) {
            return;
        }
        fill(1, secondFor(index));
        if (mPickerOptions.restoreItem) {
            wheels[1].setCurrentItem(0);
        }
    }

    private List<?> secondFor(int index) {
        if (linkedSecond == null || index < 0 || index >= linkedSecond.size()) {
            return new ArrayList<>();
        }
        Object rows = linkedSecond.get(index);
        return rows instanceof List ? (List<?>) rows : new ArrayList<>();
    }

    private void fill(int column, List<?> items) {
        WheelView wheel = wheels[column];
        if (wheel == null) {
            return;
        }
        List<String> rows = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                rows.add(String.valueOf(item));
            }
        }
        wheel.setItems(rows);
        show(column, items != null);
    }

    private void show(int column, boolean visible) {
        if (wheels[column] != null) {
            wheels[column].setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
