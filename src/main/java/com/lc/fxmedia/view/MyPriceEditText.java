/*
 * Decimal amount field whose filter builds the text as it would be after each edit and accepts the
 * edit only if that text is a valid amount.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Money amount field: digits with at most one point and two decimals ("12.34"); a leading point
 * becomes "0.".
 */
public class MyPriceEditText extends EditText {

    public MyPriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The text before the edit point, plus the new characters, plus the text after the
                // replaced range.
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                // Matches "", "12", "12." and "12.34" but not "12.345" or "1.2.3"; null keeps the
                // edit as typed.
                if (result.matches("\\d*(\\.\\d{0,2})?")) {
                    return null;
                }
                // Typing "." into an empty field gives ".", which fails the pattern; here "0" is
                // put in front, so the field shows "0.".
                if (result.startsWith(".") && result.substring(1).matches("\\d{0,2}") && dstart == 0) {
                    return "0" + source.subSequence(start, end);
                }
                // Returning the text being replaced cancels the edit, e.g. a third decimal is
                // simply not added.
                return dest.subSequence(dstart, dend);
            }
        }});
    }
}
