/*
 * Static helpers for TextView and EditText. They draw text into a bitmap image span, scale a
 * drawable resource into an image span, and style ranges with color, style and pixel size. They
 * also measure text, give a group of TextViews one shared width, turn links found in text into
 * colored clickable spans, let a scrollable TextView keep touches from enclosing scroll
 * containers, filter EditText input for decimals or an upper value, and trim or page text by line
 * count. Several methods read getWidth, getLayout or getLineCount, so they give useful results
 * only after the view has been laid out.
 */
package com.miretix.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.Selection;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * @Note: TextView friendly tips
 */

public class TextViewUtil {

    /**
     * Gets a drawable string
     *
     * @param context
     * @param str
     * @param color   The color
     * @return
     */

    public static SpannableString getWholeCharByStr(Context context, String str, float textsize, int color) {

        // One paint both measures and draws, so the bitmap size and the drawn glyphs use the same
        // size and color.
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mPaint.setTextSize(textsize);

        Rect bounds = new Rect();
        // The ink bounds are relative to the baseline, so top is negative for glyphs above it and
        // bottom is positive for descenders.
        mPaint.getTextBounds(str, 0, str.length(), bounds);

        // Width is the advance width from measureText and height is the ink height. An empty
        // string gives a zero size, and createBitmap rejects that with IllegalArgumentException.
        Bitmap bmp = Bitmap.createBitmap((int) mPaint.measureText(str), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        // Drawing the baseline at height - bottom puts the lowest ink on the last row. With top
        // -20 and bottom 5, the height is 25 and the baseline is at y 20.
        canvas.drawText(str, bounds.left, bounds.height() - bounds.bottom, mPaint);
        SpannableString ss = new SpannableString(str);
        ImageSpan span = new ImageSpan(context, bmp);
        // One ImageSpan covers the whole string, so the bitmap is shown in place of the
        // characters.
        ss.setSpan(span, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Adaptive set string image
     * view : scale view width and height
     * resId : scale file id
     *
     * @return
     */

    public static SpannableString createSpannableByResId(Context context,View view, int resId, String str) {

        // Before layout these are 0. Any failure that follows lands in the catch, which returns
        // the plain string.
        float vW = view.getWidth();
        float vH = view.getHeight();

        try {
            // images to calculate the size, calculate the minimum scale
            Bitmap bit = BitmapFactory.decodeResource(context.getResources(), resId);
            float bW = (float) bit.getWidth();
            float bH = (float) bit.getHeight();
            // Each ratio is the smaller side over the larger, then halved. A 200px view with a
            // 100px bitmap gives 0.5, then 0.25, so the bitmap shrinks to 25px. A 50px view gives
            // the same 0.25.
            float rationW = vW < bW ? vW / bW : bW / vW;
            rationW = rationW / 2;
            float rationH = vH < bH ? vH / bH : bH / vH;
            rationH = rationH / 2;
            // Width and height are scaled separately, so the aspect ratio of the image can change.
            Matrix matrix = new Matrix();
            //set size
            matrix.postScale(rationW, rationH);

            // recreate
            Bitmap dstbmp = Bitmap.createBitmap(bit, 0, 0, bit.getWidth(), bit.getHeight(), matrix, true);
            // SpannableString building resources
            ImageSpan imageSpan = new ImageSpan(context, dstbmp);
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(imageSpan, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } catch (Exception e) {
            // decodeResource returns null for resources it cannot decode, and the resulting
            // exception also ends here with an unstyled string.
            e.printStackTrace();
            SpannableString spannableString = new SpannableString(str);
            return spannableString;
        }

    }


    /**
     * @Note : set text color
     * @param str   :String
     * @param start :begin position
     * @param end   ：end position
     * @param color ：char color
     * @param size  :text size
     * @return
     */
    public static SpannableStringBuilder setStyle(String str, int start, int end, int color, int size) {
        // start and end index into str and must lie within it. Style 0 is normal, and
        // TextAppearanceSpan reads size in pixels.
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        style.setSpan(new TextAppearanceSpan(null, 0, size, colorStateList, null), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * Obtain the width of the view information
     *
     * @param view
     * @return
     */
    public static int getTextWidth(TextView view) {
        // Only the plain text is measured, without spans or padding. Rounding up keeps a
        // fractional width from cutting off the last glyph.
        TextPaint textPaint = view.getPaint();
        textPaint.setTextSize(view.getTextSize());
        int width = (int) Math.ceil(textPaint.measureText(view.getText().toString()));
        return width;
    }

    public static int getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so descent - ascent is the full line box. For example, -28.5 and 7.3
        // give 35.8, which rounds up to 36.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * @Deprecated Get the width and height of the text
     */
    @Deprecated
    public static Rect getTextRect(String text, float textSize) {
        // A fresh paint with the default typeface is used, so the bounds can differ from a
        // TextView that uses another font.
        Paint newPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        newPaint.setTextSize(textSize);
        Rect rect = new Rect();
        newPaint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }


    /**
     * TextView of the statistical process of width
     * Set the same width(Take the maximum width)
     * Example：
     * tv1  example Refunded:90000
     * tv2  example waitprocess:9000
     * tv3  example success:10000
     * The system default is left align,
     * The width of all TV in LInearLayout is automatically measured according to the width of the current TextView.
     * It is forced to be the same width here
     *
     * @param arr
     * @param lp  two choise
     */

    public static void setSameWidth(TextView[] arr, ViewGroup.LayoutParams lp) {
        // Widths come from getTextWidth, and the largest one is kept. An empty array leaves the
        // maximum at 0 and changes no view.
        float[] widthsele = new float[arr.length];
        //To get the width of textview
        for (int i = 0; i < arr.length; i++) {
            widthsele[i] = getTextWidth(arr[i]);
        }
        //Gets the maximum width
        float maxwidth = 0;
        for (int i = 0; i < arr.length; i++) {
            maxwidth = widthsele[i] > maxwidth ? widthsele[i] : maxwidth;
        }
        // When no params are passed, LinearLayout wrap-content params are built. Given params are
        // changed in place, and the one object is shared by every view in the array.
        if (lp == null) {
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Widths 120, 95 and 110 give all three views a width of 120.
        lp.width = (int) maxwidth;
        for (TextView v : arr) {
            v.setLayoutParams(lp);
        }
    }


    //**********************************************************************************//

    /**
     * Listener for clicks on a hyperlink
     */
    public static abstract class OnHyperlinkListener extends ClickableSpan {
        /**
         * Called with the matched link text after onClick, by the span that setHyperlink builds.
         */
        public abstract void onClickHyperlink(String hyperlink);

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
        }

        /**
         * Left empty so subclasses only need onClickHyperlink; the span in setHyperlink calls this
         * first.
         */
        @Override
        public void onClick(View widget) {

        }
    }

    /**
     * LinkMovementMethod is needed for taps on the ClickableSpan to reach onClick.
     */
    public static void setHyperlink(TextView tv, CharSequence src, ClickableSpan span, int start, int end) {
        SpannableString spanStr = new SpannableString(src);
        spanStr.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spanStr);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public static void setHyperlink(TextView tv, CharSequence content, final Object color,
                                    final int textStyle, final OnHyperlinkListener hyperlinkListener) {
        tv.setText(content);
        int startSearch = 0;
        // Each link matches the next occurrence after the previous match start. A link that is not
        // found sets startSearch to 0, so later links are searched again from the beginning.
        for (final String link : BaseUtil.parseHyperlink(content.toString())) {
            if (BaseUtil.isEmpty(content) || BaseUtil.isEmpty(link)) {
                continue;
            }
            int indexOf = content.toString().indexOf(link, startSearch);
            int end = indexOf + link.length();
            startSearch = indexOf + 1;
            if (indexOf < 0) {
                continue;
            }

            // An Integer is used as the color directly. A String gets a "#" if it lacks one and
            // goes to Color.parseColor, which throws on bad input. Any other type, or 0, falls
            // back to the current text color, and the link is skipped if that is 0 too.
            int colorInt = 0;
            if (color instanceof Integer) {
                colorInt = (int) color;
            } else if (color instanceof String) {
                String colorStr = (String) color;
                if (!colorStr.startsWith("#")) {
                    colorStr = String.format("#%s", colorStr);
                }
                colorInt = Color.parseColor(colorStr);
            }
            //Use the default color
            if (colorInt == 0) {
                colorInt = tv.getCurrentTextColor();
            }
            if (colorInt == 0) {
                continue;
            }

            // Each pass starts from tv.getText(), which still holds the spans from earlier links,
            // and sets the text again.
            SpannableStringBuilder style = new SpannableStringBuilder(tv.getText());
            ColorStateList colorStateList = ColorStateList.valueOf(colorInt);
            TextAppearanceSpan appearanceSpan = new TextAppearanceSpan(null, textStyle, (int) tv.getTextSize(), colorStateList, null);
            // Clicks go to the listener's onClick and then to onClickHyperlink with this link. The
            // underline is removed first, but the listener's updateDrawState runs last, so what it
            // sets on ds wins.
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (hyperlinkListener != null) {
                        hyperlinkListener.onClick(widget);
                        if (hyperlinkListener != null) {
                            hyperlinkListener.onClickHyperlink(link);
                        }
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);//去掉超链接的下划线
                    if (hyperlinkListener != null) {
                        hyperlinkListener.updateDrawState(ds);
                    }
                }
            }, indexOf, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // This span sets the color, the given style and the view's current text size in pixels
            // on the same range.
            style.setSpan(appearanceSpan, indexOf, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            tv.setText(style);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            //highlight color
            tv.setHighlightColor(0x00000000);
        }
    }


    public static void handleHyperlink(TextView tv, final Object color,
                                       final int textStyle, final OnHyperlinkListener hyperlinkListener) {

        // A null view or empty text does nothing; otherwise the view's own text is parsed again
        // for links.
        if (tv == null || TextUtils.isEmpty(tv.getText().toString())) {
            return;
        }
        CharSequence content = tv.getText();
        setHyperlink(tv, content, color, textStyle, hyperlinkListener);

    }

    //※************************** change color ******************************※//

    public static void setStyle(TextView tv, String content, final Object color,
                                final int textStyle, String... changeStr) {
        tv.setText(content);
        int startSearch = 0;

        for (final String str : changeStr) {
            if (BaseUtil.isEmpty(content) || BaseUtil.isEmpty(str)) {
                continue;
            }
            // Matching and color choice work as in setHyperlink, with styling only. A later string
            // is searched from one past the previous match, so repeats map to later occurrences.
            int begin = content.indexOf(str, startSearch);
            int end = begin + str.length();
            startSearch = begin + 1;
            if (begin < 0) {
                continue;
            }

            int colorInt = 0;
            if (color instanceof Integer) {
                colorInt = (int) color;
            } else if (color instanceof String) {
                String colorStr = (String) color;
                if (!colorStr.startsWith("#")) {
                    colorStr = String.format("#%s", colorStr);
                }
                colorInt = Color.parseColor(colorStr);
            }
            //Use the default color
            if (colorInt == 0) {
                colorInt = tv.getCurrentTextColor();
            }
            if (colorInt == 0) {
                continue;
            }
            SpannableStringBuilder style = new SpannableStringBuilder(tv.getText());
            ColorStateList colorStateList = ColorStateList.valueOf(colorInt);
            TextAppearanceSpan textSpan = new TextAppearanceSpan(null, textStyle, (int) tv.getTextSize(), colorStateList, null);
            style.setSpan(textSpan, begin, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // The text is set again each pass, so earlier ranges keep their spans.
            tv.setText(style);
        }
    }

    /**
     * @param tv  :特殊的TextView
     * @param sv  ：ScrollView
     * @param nsv ：NestedScrollView
     * @param lv  ：ListView
     * @param gv  ：GridView
     */
    public static void setScroll(TextView tv, final ScrollView sv, final NestedScrollView nsv, final ListView lv, final GridView gv) {
        // ScrollingMovementMethod lets the TextView scroll its own content. On ACTION_DOWN each
        // non-null container is told not to intercept, so drags scroll the text; ACTION_UP hands
        // touches back.
        tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        if (sv != null) sv.requestDisallowInterceptTouchEvent(true);
                        if (nsv != null) nsv.requestDisallowInterceptTouchEvent(true);
                        if (lv != null) lv.requestDisallowInterceptTouchEvent(true);
                        if (gv != null) gv.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (sv != null) sv.requestDisallowInterceptTouchEvent(false);
                        if (nsv != null) nsv.requestDisallowInterceptTouchEvent(false);
                        if (lv != null) lv.requestDisallowInterceptTouchEvent(false);
                        if (gv != null) gv.requestDisallowInterceptTouchEvent(false);
                }
                // Returning false lets the TextView still process the event and scroll.
                return false;
            }
        });
    }

    /**
     * EditText to prevent users from entering illegal characters
     *
     * @param edit
     * @param integerNumber Maximum number of integer digits, the decimal point not included; 0 means no limit
     * @param decimalNumber Input decimal places
     * @param filter        Custom filters
     */
    public static void setInputReservedDecimal(EditText edit, final int integerNumber, final int decimalNumber, InputFilter filter) {
        // setFilters replaces any filters already set. In a filter, null keeps the typed text, ""
        // drops it, and any other string is inserted in its place.
        edit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String cou = source.toString();
                String pue = dest.toString();
                // If the field starts with a digit, letters are refused. A field that starts with
                // a letter takes anything, with no further checks.
                if (!"".equals(pue) && !"".equals(cou)) {
                    //Enter the letters after the number is invalid
                    if (Character.isDigit(pue.charAt(0)) && Character.isLetter(cou.charAt(0))) {
                        return "";
                    }
                    //The letter is the start of letter,if pue'value be Character
                    if (Character.isLetter(pue.charAt(0))) {
                        return null;
                    }
                }
                // On deletion the source is empty, and returning "" lets the deletion go ahead.
                if (TextUtils.isEmpty(cou)) {
                    return "";
                }
                //"."The default digit=0
                if (cou.equals(".") && pue.length() == 0) {
                    return "0.";
                }
                //The first digit is 0
                if (cou.equals("0") && pue.length() == 0) {
                    return "0.";
                }
                //Two digits to prevent the beginning of 0
                if (pue.startsWith("0") && !pue.contains(".") && !cou.equals(".")) {
                    return "." + cou;
                }
                //There are decimal points for judging decimal places
                if (pue.contains(".")) {
                    // pointDigit counts from the point to the cursor. With "1.23", a limit of 2
                    // and the cursor at the end, it is 4 - 1 = 3, so the digit is refused. A
                    // second point is always refused.
                    int dPosition = pue.indexOf(".");
                    int pointDigit = dend - dPosition;
                    if (pointDigit >= decimalNumber + 1 || cou.equals(".")) {
                        //Over the limit, or a second decimal point
                        return "";
                    }
                } else {
                    //There are only no decimal points to limit the integer length
                    if (integerNumber == 0) return null;
                    // When the integer part is full, a digit is turned into a decimal one. With a
                    // limit of 3, "123" then "4" becomes "123.4".
                    int pointDigit = pue.length();
                    if (pointDigit == integerNumber && !cou.equals(".")) {
                        //Over the limit
                        return "." + cou;
                    }
                }
                return null;
            }
        }, (filter == null) ? new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return null;
            }
        } : filter});
    }

    /**
     * Input numeric upper limit setting
     *
     * @param edit
     */

    public static void setInputMaxMath(final EditText edit, final int maxMath) {

        edit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String pue = dest.toString();
                String cou = source.toString();
                // Typed text is appended to the end whatever the cursor position. With max 59, "5"
                // then "9" gives 59 and is kept, while "6" then "0" sets the text to "59".
                pue += cou;
                try {
                    int hour = Integer.parseInt(pue);
                    if (hour <= maxMath) {
                        return null;
                    }
                    edit.setText(String.valueOf(maxMath));
                    edit.setSelection(String.valueOf(maxMath).length());
                    return "";
                } catch (Exception e) {
                    // Text that is not a number, or too big for an int, fails parsing and is
                    // accepted without a check.
                    return null;
                }
            }
        }});

    }

    /**
     * EditText on the maximum number of rows in processing
     * Call after setting the maximum rows of EditText
     *
     * @param editText
     */
    public static void setMaxLinesListener(EditText editText, int maxLines, final OnInputMaxLinesListener onInputMaxLinesListener) {
        editText.setMaxLines(maxLines);
        final EditText editText1 = editText;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            private boolean trimming;

            @Override
            public void afterTextChanged(Editable s) {
                // The deletions below call afterTextChanged again, and this flag makes those inner
                // calls return at once.
                if (trimming) {
                    return;
                }
                int lineCount = editText1.getLineCount();
                StringBuilder sb = new StringBuilder();
                trimming = true;
                try {
                    // Characters are removed from the end until the line count fits. Inserting at
                    // index 0 keeps the removed text in order, so an overflowing "yz" is reported
                    // as "yz".
                    while (lineCount > editText1.getMaxLines()) {
                        sb.insert(0, s.toString().charAt(s.length() - 1));
                        s.delete(s.length() - 1, s.length());
                        lineCount = editText1.getLineCount();
                    }
                } finally {
                    trimming = false;
                }
                // The listener hears only when something was cut.
                if (sb.length() > 0 && onInputMaxLinesListener != null) {
                    onInputMaxLinesListener.onSurplusString(sb.toString());
                }
            }
        });
    }

    /**
     * Get the current cursor position of the line：
     * This is a method to get EditText rows when the method
     */

    public static int getCurrCursorLine(EditText editText) {
        // getSelectionStart is -1 when there is no cursor. getLayout is null before layout, so the
        // EditText must be laid out first.
        int selectionStart = Selection.getSelectionStart(editText.getText());
        Layout layout = editText.getLayout();
        if (selectionStart != -1) {
            return layout.getLineForOffset(selectionStart);
        }
        return -1;
    }

    /**
     * Set up TextView
     *
     * @param tv
     * @param totalHeight： TextView height of the total value
     * @return Maximum lines
     */
    public static int setMaxLines(TextView tv, int totalHeight) {
        // Integer division rounds down, so 100px with 30px lines gives 3. setLines also fixes the
        // view height to that count.
        int maxLines = totalHeight / tv.getLineHeight();
        tv.setMaxLines(maxLines);
        tv.setLines(maxLines);
        return maxLines;
    }


    /**
     * This is a TextView by the height of the data splitting page
     *
     * @param tv
     * @param str text
     * @return
     */
    public static ArrayList<String> splitPage(TextView tv, String str) {
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        // Line offsets come from the view's current layout, so str must be the same text that
        // layout was built from.
        Layout layout = tv.getLayout();
        if (layout == null) {
            return new ArrayList<>();
        }
        int maxRow = tv.getMaxLines();
        int totalRow = layout.getLineCount();
        // A ceiling division: 25 lines with 10 per page gives 3 pages.
        int pageCount = totalRow / maxRow + (totalRow % maxRow > 0 ? 1 : 0);
        ArrayList<String> splitStringList = new ArrayList<>();
        for (int j = 0; j < pageCount; j++) {
            StringBuilder spageStr = new StringBuilder();
            try {
                // The last page can ask for lines past the end. The empty catch keeps what that
                // page gathered before any exception.
                for (int i = j * maxRow; i < (j + 1) * maxRow; i++) {
                    spageStr.append(str.substring(layout.getLineStart(i), layout.getLineEnd(i)));
                }
            } catch (Exception ex) {
            }

            splitStringList.add(spageStr.toString());
        }

        return splitStringList;
    }

    /**
     * @return EditText over the maximum number of rows, beyond the maximum number of rows of content
     */
    public static String getSurplusStr(EditText editText) {
        // Unlike the watcher in setMaxLinesListener, this trims the EditText once, on call. It
        // removes the overflow from the field and returns it in its original order.
        Editable editable = editText.getText();
        if (editable.length() <= 0) {
            return "";
        }
        int maxRow = editText.getMaxLines();
        int lineCount = editText.getLineCount();
        StringBuilder sb = new StringBuilder();

        while (lineCount > maxRow) {
            sb.insert(0, editable.toString().charAt(editable.length() - 1));
            editable.delete(editable.length() - 1, editable.length());
            lineCount = editText.getLineCount();
        }
        return sb.toString();
    }

    /**
     * Receives the text cut from the end when input goes past the maximum line count.
     */
    public interface OnInputMaxLinesListener {
        public void onSurplusString(String surplusStr);
    }

}
