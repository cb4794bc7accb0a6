/*
 * Opens a bottom dialog with a two-column picker of day and time-slot labels filled from fixed
 * strings. The constructor sets the layout and window, fills list and list2, and only then builds
 * and shows the picker, so the lists must be full before initCustomOptionPicker runs. The picker
 * reuses the same layout with a custom callback whose cancel text closes both the picker and this
 * dialog; picking an option changes nothing.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lc.fxmedia.R;

import java.util.ArrayList;
import java.util.List;

public class TcsdDialog extends BaseDialog{
    private List<String> list = new ArrayList();
    private List<String> list3 = new ArrayList();
    /**
     * Second-column data, matched to list by index.
     */
    private List<List<String>> list2 = new ArrayList();
    private OptionsPickerView pvCustomOptions;
    public TcsdDialog(@NonNull Context context) {
        super(context);

        setContentView(R.layout.dialog_tcsd_time);

        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setGravity(Gravity.CENTER);

        getWindow().setGravity(Gravity.BOTTOM);

        // Each of the sixteen rows adds one label to list, one more reference to the same list3
        // object to list2, and one slot to list3. list3 keeps growing after it has been added, so
        // every day ends up showing all sixteen slots.
        list.add("今天2018-06-18|周二"); list2.add(list3);list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二"); list2.add(list3);list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二"); list2.add(list3);list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二"); list2.add(list3);list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二"); list2.add(list3);list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二"); list2.add(list3);list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二"); list2.add(list3);list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二"); list2.add(list3);list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二"); list2.add(list3);list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二"); list2.add(list3);list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二"); list2.add(list3);list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二"); list2.add(list3);list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二"); list2.add(list3);list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二"); list2.add(list3);list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二"); list2.add(list3);list3.add("16:30-17:00");
        list.add("今天2018-06-18|周二"); list2.add(list3);list3.add("16:30-17:00");
        initCustomOptionPicker();

    }

    private void initCustomOptionPicker() {
        // isDialog(true) makes the picker run in its own dialog window, on top of this one.
        pvCustomOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

            }
        })
                .setLayoutRes(R.layout.dialog_tcsd_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The cancel view is looked up in the picker's own inflated view v, not in
                        // this dialog's content.
                        TextView dialog_tv_cancle = v.findViewById(R.id.dialog_tv_cancle);
                        dialog_tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both are dismissed because the picker has its own dialog window;
                                // closing only this dialog would not close the picker.
                                pvCustomOptions.dismiss();
                                TcsdDialog.this.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .build();

        // With two lists the picker is linked: the second column shows the list2 entry at the
        // index chosen in list.
        pvCustomOptions.setPicker(list, list2);//添加数据源
        pvCustomOptions.show();
    }
}
