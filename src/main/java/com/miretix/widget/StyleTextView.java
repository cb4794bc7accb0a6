/*
 * A text view that reads its own XML attributes and builds its text from either a literal string
 * or a format string with comma-separated fill values. It then styles parts of that text with
 * spans: a leading-margin indent over the whole text, and colour, size, typeface, underline and
 * strike spans over chosen substrings or index ranges. Each span step copies the current text,
 * with its existing spans, into a SpannableStringBuilder and calls setText, so later calls stack
 * on earlier ones. Any call that rebuilds the text from the stored strings drops those spans. The
 * view also places one compound-drawable icon and can configure uniform auto-size. It can scroll
 * its own text inside a scrolling parent, with a click emulated from touches, and can paint a
 * vertical gradient set up during layout.
 */
package com.miretix.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.miretix.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Public setters return this so calls can be chained. The setStyle overloads all end in
 * createStyle, which does the span work.
 */
public class StyleTextView extends AppCompatTextView {

    private int stvFirstLineIndent;
    private int stvOtherLineIndent;
    private String stvText;
    /**
     * Used only when stvText is empty; the format is filled from stvTextFormatFill.
     */
    private String stvTextFormat;
    /**
     * When read from XML this holds Strings split on commas, so the format must use specifiers
     * that accept a String, such as %s.
     */
    private Object[] stvTextFormatFill;
    /**
     * Fixed part of the text. setStvText highlights everything around it with the change style.
     */
    private String stvFixText;
    private String stvChangeText;
    /**
     * A value of 0 means "use the current text colour" once createStyle runs.
     */
    private int stvChangeColor;
    /**
     * When set, this replaces the single colour in every span built by createStyle.
     */
    private ColorStateList stvChangeColorSelector;
    /**
     * Stored in sp. createStyle treats 0 as "keep the current size".
     */
    private int stvChangeSize;
    /**
     * Bit flags built from the TYPEFACE_* constants.
     */
    private int stvChangeTypeface;

    /**
     * All three are in pixels. Auto-size is applied only when both min and max are non-zero.
     */
    private int stvAutoSizeMin, stvAutoSizeMax, stvAutoSizeStepGranularity;

    /**
     * TYPEFACE_BOLD_ITALIC is a separate bit, not BOLD|ITALIC. createStyle tests bit 4, then 2,
     * then 1, so a value of 3 resolves to italic only. UNDERLINE and STRIKE can be ORed with any
     * one of the typeface choices.
     */
    public final static int TYPEFACE_NORMAL = 0;
    public final static int TYPEFACE_BOLD = 1;
    public final static int TYPEFACE_ITALIC = 2;
    public final static int TYPEFACE_BOLD_ITALIC = 4;
    public final static int TYPEFACE_UNDERLINE = 8;
    public final static int TYPEFACE_STRIKE = 16;

    /**
     * Colour strings split on commas, for example "#FF0000,#0000FF". Each entry must be accepted
     * by Color.parseColor, so no spaces are allowed around the commas.
     */
    private CharSequence[] gradientColorArray;

    /**
     * Set by setVerScroll. After that, clicks are delivered from the touch listener instead of the
     * view's own click handling.
     */
    private boolean isVerScroll;
    private OnClickListener onClickListener; //点击事件

    public StyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setAntiAlias(true); //抗锯齿

        if (attrs != null) {
            // Every attribute is read before recycle. Strike and underline are applied afterwards
            // from the booleans saved in locals.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StyleTextView);
            stvFirstLineIndent = typedArray.getDimensionPixelSize(R.styleable.StyleTextView_stv_first_line_indent, 0);
            stvOtherLineIndent = typedArray.getDimensionPixelSize(R.styleable.StyleTextView_stv_other_line_indent, 0);
            boolean isStrike = typedArray.getBoolean(R.styleable.StyleTextView_stv_is_strike, false);
            boolean isUnderline = typedArray.getBoolean(R.styleable.StyleTextView_stv_is_underline, false);
            stvText = typedArray.getString(R.styleable.StyleTextView_stv_text);
            stvTextFormat = typedArray.getString(R.styleable.StyleTextView_stv_text_format);
            String textFormatFill = typedArray.getString(R.styleable.StyleTextView_stv_text_format_fill);
            if (textFormatFill != null) {
                // For example "3,10" becomes {"3","10"}.
                stvTextFormatFill = textFormatFill.split(",");
            }
            stvFixText = typedArray.getString(R.styleable.StyleTextView_stv_fix_text);
            stvChangeText = typedArray.getString(R.styleable.StyleTextView_stv_change_text);
            stvChangeColor = typedArray.getColor(R.styleable.StyleTextView_stv_change_color, 0);
            stvChangeColorSelector = typedArray.getColorStateList(R.styleable.StyleTextView_stv_change_color_selector);
            // The pixel size is turned back into sp because createStyle works in sp and converts
            // back with sp2px. Example: 14sp at scaledDensity 3 gives 42px, then 42/3+0.5 = 14.5,
            // truncated to 14.
            stvChangeSize = px2sp(getContext(), typedArray.getDimensionPixelSize(R.styleable.StyleTextView_stv_change_size, 0));
            stvChangeTypeface = typedArray.getInt(R.styleable.StyleTextView_stv_change_typeface, 0);

            stvAutoSizeMin = typedArray.getDimensionPixelSize(R.styleable.StyleTextView_stv_auto_size_min, 0);
            stvAutoSizeMax = typedArray.getDimensionPixelSize(R.styleable.StyleTextView_stv_auto_size_max, 0);
            // A granularity of 0 is replaced by 2sp in autoSizeConfig.
            stvAutoSizeStepGranularity = typedArray.getDimensionPixelSize(R.styleable.StyleTextView_stv_auto_size_step_granularity, 0);

            String gradientColor = typedArray.getString(R.styleable.StyleTextView_stv_text_color_gradient);
            if (!TextUtils.isEmpty(gradientColor)) {
                gradientColorArray = gradientColor.split(",");
            }

            // -1 is the "no icon" sentinel checked below.
            int iconDrawableId = typedArray.getResourceId(R.styleable.StyleTextView_stv_icon, -1);
            // A colour of 0 leaves the drawable untinted in createIcon.
            int iconColor = typedArray.getColor(R.styleable.StyleTextView_stv_icon_color, 0);
            // The set*Icon methods take dp, so the pixel sizes read here are turned back into dp.
            float density = getResources().getDisplayMetrics().density;
            int iconWidth = Math.round(typedArray.getDimension(R.styleable.StyleTextView_stv_icon_width, 0) / density);
            int iconHeight = Math.round(typedArray.getDimension(R.styleable.StyleTextView_stv_icon_height, 0) / density);
            int iconTextPadding = Math.round(typedArray.getDimension(R.styleable.StyleTextView_stv_icon_text_space, 0) / density);
            // 0 to 3 map to left, top, right and bottom. Any other value places no icon.
            int iconDirection = typedArray.getInt(R.styleable.StyleTextView_stv_icon_direction, 0);
            if (iconDrawableId != -1) {
                switch (iconDirection) {
                    case 0:
                        setLeftIcon(iconDrawableId, iconWidth, iconHeight, iconColor, iconTextPadding);
                        break;
                    case 1:
                        setTopIcon(iconDrawableId, iconWidth, iconHeight, iconColor, iconTextPadding);
                        break;
                    case 2:
                        setRightIcon(iconDrawableId, iconWidth, iconHeight, iconColor, iconTextPadding);
                        break;
                    case 3:
                        setBottomIcon(iconDrawableId, iconWidth, iconHeight, iconColor, iconTextPadding);
                        break;
                }
            }
            typedArray.recycle();

            setStrike(isStrike);
            setUnderline(isUnderline);
        }

        // This runs even without attributes. With all fields null or zero it changes nothing.
        setStvText();
        autoSizeConfig();
        // When a fixed text is set, setStvText has already highlighted the parts around it.
        // Otherwise the XML change text is highlighted here, after the text and indent exist.
        if (TextUtils.isEmpty(stvFixText)) {
            setStyle(stvChangeText, stvChangeColor, stvChangeSize, stvChangeTypeface);
        }
    }

    /**
     * Sets or clears a flag on the view's paint, so it affects the whole text, unlike the
     * span-based styling. invalidate forces a redraw with the new flag.
     */
    public StyleTextView setStrike(boolean isStrike) {
        if (isStrike) {
            getPaint().setFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            getPaint().setFlags(getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
        invalidate();
        return this;
    }

    public StyleTextView setUnderline(boolean isUnderline) {
        if (isUnderline) {
            getPaint().setFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            getPaint().setFlags(getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
        }
        invalidate();
        return this;
    }

    /**
     * FAKE_BOLD_TEXT_FLAG thickens glyphs of the current typeface instead of switching to a bold
     * face.
     */
    public StyleTextView setBold(boolean isBold) {
        if (isBold) {
            getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG | getPaintFlags());
        } else {
            getPaint().setFlags(getPaintFlags() & (~Paint.FAKE_BOLD_TEXT_FLAG));
        }
        invalidate();
        return this;
    }

    /**
     * Writes the typeface straight to the paint and only requests a redraw. Passing NORMAL also
     * turns a bold face back to regular.
     */
    public StyleTextView setItalic(boolean isItalic) {
        if (isItalic) {
            getPaint().setTypeface(Typeface.create(getTypeface(), Typeface.ITALIC));
        } else {
            getPaint().setTypeface(Typeface.create(getTypeface(), Typeface.NORMAL));
        }
        invalidate();
        return this;
    }

    /**
     * Rebuilds the text from the stored strings, so spans added earlier by setStyle or
     * setHyperlink are lost. They must be applied again after this call.
     */
    public StyleTextView setStvText(String str) {
        stvText = str;
        setStvText();
        return this;
    }

    /**
     * Has an effect only while stvText is empty and fill values exist.
     */
    public StyleTextView setStvTextFormat(String str) {
        stvTextFormat = str;
        setStvText();
        return this;
    }

    public StyleTextView setStvTextFormatFill(Object... str) {
        stvTextFormatFill = str;
        setStvText();
        return this;
    }

    /**
     * Sizes are in dp. createIcon sets the other three compound drawables to null, so only one
     * icon is shown at a time.
     */
    public void setLeftIcon(@DrawableRes int iconDrawableId, int iconWidth, int iconHeight, @ColorInt int iconColor, int iconTextPadding) {
        createIcon(iconDrawableId, iconWidth, iconHeight, iconColor, iconTextPadding, 0);
    }

    public void setTopIcon(@DrawableRes int iconDrawableId, int iconWidth, int iconHeight, @ColorInt int iconColor, int iconTextPadding) {
        createIcon(iconDrawableId, iconWidth, iconHeight, iconColor, iconTextPadding, 1);
    }

    public void setRightIcon(@DrawableRes int iconDrawableId, int iconWidth, int iconHeight, @ColorInt int iconColor, int iconTextPadding) {
        createIcon(iconDrawableId, iconWidth, iconHeight, iconColor, iconTextPadding, 2);
    }

    public void setBottomIcon(@DrawableRes int iconDrawableId, int iconWidth, int iconHeight, @ColorInt int iconColor, int iconTextPadding) {
        createIcon(iconDrawableId, iconWidth, iconHeight, iconColor, iconTextPadding, 3);
    }

    /**
     * ScrollingMovementMethod makes the text scroll itself. The touch listener stops the given
     * parents (any may be null) from taking the gesture. Set the click listener after this call so
     * it is kept only for the touch listener.
     */
    public void setVerScroll(ScrollView scrollView, NestedScrollView nestedScrollView, RecyclerView recyclerView) {
        isVerScroll = true;
        setVerticalScrollBarEnabled(true);
        setMovementMethod(ScrollingMovementMethod.getInstance());
        requestDisallowInterceptTouchEvent(scrollView, nestedScrollView, recyclerView);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Stored in every case so the touch listener installed by setVerScroll can call it.
        onClickListener = l;
        if (!isVerScroll) {
            super.setOnClickListener(onClickListener);
        }
    }

    /**
     * Applies one style to the first occurrence of each string.
     */
    public StyleTextView setStyle(ArrayList<String> changeStrList, Object color, int sp, int typeface) {
        for (String str : changeStrList) {
            setStyle(str, color, sp, typeface);
        }
        return this;
    }

    /**
     * The lists are parallel to changeStrList. A list of size 1 applies its value to every string,
     * and a null list falls back to defaults (current colour, current size, normal face). Example:
     * strings ["a","b","c"] with colorList [red] and spList [12,14,16] make all three red, sized
     * 12, 14 and 16. Any other list must have at least as many entries as changeStrList.
     */
    public StyleTextView setStyle(ArrayList<String> changeStrList, ArrayList<Object> colorList, ArrayList<Integer> spList, ArrayList<Integer> typefaceList) {
        if (changeStrList != null && changeStrList.size() > 0) {
            for (int i = 0; i < changeStrList.size(); i++) {
                String changeStr = changeStrList.get(i);
                Object color = colorList != null ? (colorList.size() == 1 ? colorList.get(0) : colorList.get(i)) : null;
                int sp = spList != null ? (spList.size() == 1 ? spList.get(0) : spList.get(i)) : 0;
                int typeface = typefaceList != null ? (typefaceList.size() == 1 ? typefaceList.get(0) : typefaceList.get(i)) : 0;
                setStyle(changeStr, color, sp, typeface);
            }
        }
        return this;
    }

    public StyleTextView setStyle(String changeStr, Object color, int sp, int typeface, int offsetStart, int offsetEnd) {
        // Only the first occurrence is styled.
        if (!TextUtils.isEmpty(getText()) && !TextUtils.isEmpty(changeStr) && getText().toString().contains(changeStr)) {
            Integer start = getText().toString().indexOf(changeStr);
            // The end is inclusive. For "price 25" and "25", start is 6 and end is 7. Passing
            // Integers selects the Integer/Integer branch of createStyle.
            Integer end = start + changeStr.length() - 1;
            setStyle(start, end, color, sp, typeface, offsetStart, offsetEnd);
        }
        return this;
    }

    /**
     * Uses the colour, size and typeface configured in XML.
     */
    public StyleTextView setStyle(String changeStr) {
        return setStyle(changeStr, stvChangeColor, stvChangeSize, stvChangeTypeface);
    }

    public StyleTextView setStyle(String changeStr, Object color, int sp, int typeface) {
        setStyle(changeStr, color, sp, typeface, 0, 0);
        return this;
    }

    /**
     * start and end may each be an Integer index or a String to search for; createStyle explains
     * each pairing.
     */
    public StyleTextView setStyle(Object start, Object end, Object color, int sp, int typeface) {
        return setStyle(start, end, color, sp, typeface, 0, 0);
    }

    public StyleTextView setStyle(Object start, Object end, Object color, int sp, int typeface, int offsetStart, int offsetEnd) {
        createStyle(start, end, color, sp, typeface, offsetStart, offsetEnd);
        return this;
    }

    public void setHyperlink(String changeStr, Object color, int typeface, HyperlinkListener hyperlinkListener) {
        if (!TextUtils.isEmpty(getText()) && !TextUtils.isEmpty(changeStr) && getText().toString().contains(changeStr)) {
            createHyperlink(changeStr, color, typeface, hyperlinkListener);
        }
    }

    private void setStvText() {
        // A non-empty stvText wins over the format. If neither is usable, the existing text (for
        // example android:text) is kept and still gets indent and fix-text handling.
        if (TextUtils.isEmpty(stvText)) {
            if (!TextUtils.isEmpty(stvTextFormat) && stvTextFormatFill != null && stvTextFormatFill.length > 0) {
                setText(String.format(stvTextFormat, stvTextFormatFill));
            }
        } else {
            setText(stvText);
        }

        // Indent must come before highlighting because setLineIndent copies the current spans
        // forward.
        setLineIndent();

        if (!TextUtils.isEmpty(stvFixText)) {
            String text = getText().toString();
            // Example: text "Total: 25" with fixed text "Total: " gives change text "25". replace
            // removes every occurrence of the fixed text, not just the leading or trailing one.
            if (text.startsWith(stvFixText) || text.endsWith(stvFixText)) {
                stvChangeText = text.replace(stvFixText, "");
                setStyle(stvChangeText, stvChangeColor, stvChangeSize, stvChangeTypeface);
            } else {
                // Example: "3 of 10" split on " of " gives ["3","10"], and each is highlighted at
                // its first occurrence. split treats the fixed text as a regular expression and
                // drops trailing empty pieces. Empty pieces are skipped by setStyle's empty check.
                List<String> split = Arrays.asList(text.split(stvFixText));
                setStyle(new ArrayList<>(split), stvChangeColor, stvChangeSize, stvChangeTypeface);
            }
        }

    }

    private int sp2px(float spValue) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 rounds to nearest. Example: 14sp at scaledDensity 2.75 gives 38.5 + 0.5 = 39.
        return (int) (spValue * fontScale + 0.5f);
    }

    private int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    private void createIcon(int iconDrawableId, int iconWidth, int iconHeight, int iconColor, int iconTextSpace, int direction) {
        // Arguments arrive in dp and are converted to pixels here.
        int dpWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconWidth, getResources().getDisplayMetrics());
        int dpHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconHeight, getResources().getDisplayMetrics());
        int dpIconSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconTextSpace, getResources().getDisplayMetrics());
        Drawable drawable = ContextCompat.getDrawable(getContext(), iconDrawableId);

        if (drawable == null) return;
        if (iconColor != 0) {
            // SRC_ATOP paints the colour over only the drawable's non-transparent pixels.
            drawable.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);
        }

        // setCompoundDrawables draws using these bounds as given, so they must be set first. A
        // size of 0 in either direction falls back to the drawable's intrinsic size.
        drawable.setBounds(0, 0, (dpWidth == 0 ? drawable.getIntrinsicWidth() : dpWidth), (dpHeight == 0 ? drawable.getIntrinsicHeight() : dpHeight));
        switch (direction) {
            case 0:
                setCompoundDrawables(drawable, null, null, null);
                break;
            case 1:
                setCompoundDrawables(null, drawable, null, null);
                break;
            case 2:
                setCompoundDrawables(null, null, drawable, null);
                break;
            case 3:
                setCompoundDrawables(null, null, null, drawable);
                break;
        }
        setCompoundDrawablePadding(dpIconSpace);
    }

    private void createStyle(Object start, Object end, Object color, int sp, int changeTypeface, int offsetStart, int offsetEnd) {
        // Only one of the three face styles is chosen, tested in the order bold-italic, italic,
        // bold.
        int typeface = Typeface.NORMAL;
        if ((changeTypeface & TYPEFACE_BOLD_ITALIC) == TYPEFACE_BOLD_ITALIC) {
            typeface = Typeface.BOLD_ITALIC;
        } else if ((changeTypeface & TYPEFACE_ITALIC) == TYPEFACE_ITALIC) {
            typeface = Typeface.ITALIC;
        } else if ((changeTypeface & TYPEFACE_BOLD) == TYPEFACE_BOLD) {
            typeface = Typeface.BOLD;
        }

        int curSp = px2sp(getContext(), getTextSize());
        // A null colour or an Integer 0 falls back to the current text colour.
        Object objColor = (color == null || ((color instanceof Integer) && (int) color == 0)) ? getCurrentTextColor() : color;
        int chSp = sp == 0 ? curSp : sp;
        String text = getText().toString();
        if (!TextUtils.isEmpty(text)) {
            // end index is inclusive; -1 means up to the last character
            Integer startIndex = -2, endIndex = -2;
            // Integer end is inclusive and must be below the text length; -1 means the last
            // character.
            if (start instanceof Integer && end instanceof Integer && (Integer) end < getText().length()) {
                startIndex = (Integer) start;
                endIndex = (Integer) end == -1 ? text.length() - 1 : (Integer) end;
            } else if (start instanceof Integer && end instanceof String && text.contains((String) end)) {
                startIndex = (Integer) start;
                endIndex = text.indexOf((String) end, startIndex);
            } else if (start instanceof String && end instanceof String && text.contains((String) start) && text.contains((String) end)) {
                startIndex = text.indexOf((String) start);
                endIndex = text.indexOf((String) end, startIndex);
            } else if (start instanceof String && end instanceof Integer && text.contains((String) start) && (Integer) end < getText().length() - text.indexOf((String) start)) {
                startIndex = text.indexOf((String) start);
                endIndex = (Integer) end == -1 ? text.length() - 1 : startIndex + (Integer) end;
            }

            // -2 marks a pairing of types or strings that matched none of the branches above, and
            // nothing is styled.
            if (startIndex != -2 && endIndex != -2) {
                int intColor = 0;
                if (objColor instanceof Integer) {
                    intColor = (int) objColor;
                } else if (objColor instanceof String) {
                    // A hex string without '#' is prefixed, so "FF0000" parses as "#FF0000".
                    objColor = ((String) objColor).startsWith("#") ? objColor : String.format("#%s", objColor);
                    intColor = Color.parseColor((String) objColor);
                }

                // A parsed 0, or a colour object that is neither Integer nor String, stops the
                // styling.
                if (intColor == 0) return;
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getText());

                ColorStateList colorStateList = stvChangeColorSelector == null ? ColorStateList.valueOf(intColor) : stvChangeColorSelector;
                // Arguments are font family (none), face style, size in pixels, colour and link
                // colour (none).
                TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(
                        null
                        , typeface
                        , sp2px(chSp)
                        , colorStateList
                        , null);
                // Span ends are exclusive, hence endIndex + 1. The offsets widen or narrow the
                // range, for example offsetStart -1 also covers the preceding character.
                stringBuilder.setSpan(textAppearanceSpan, startIndex + offsetStart, endIndex + 1 + offsetEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                if ((changeTypeface & TYPEFACE_UNDERLINE) == TYPEFACE_UNDERLINE) {
                    stringBuilder.setSpan(new UnderlineSpan(), startIndex + offsetStart, endIndex + 1 + offsetEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

                if ((changeTypeface & TYPEFACE_STRIKE) == TYPEFACE_STRIKE) {
                    stringBuilder.setSpan(new StrikethroughSpan(), startIndex + offsetStart, endIndex + 1 + offsetEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

                // When an explicit size differs from the current one in centred text, this span
                // redraws the range centred on the line. The gravity is compared for equality, so
                // it must be exactly one of these two values.
                if (sp != 0 && curSp != sp && (getGravity() == Gravity.CENTER || getGravity() == Gravity.CENTER_VERTICAL)) {
                    stringBuilder.setSpan(new VerticalAlignTextSpan(sp), startIndex + offsetStart, endIndex + 1 + offsetEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                // The builder still carries earlier spans, so repeated setStyle calls stack.
                setText(stringBuilder);
            }
        }
    }

    private void createHyperlink(String changeStr, Object color, int changeTypeface, HyperlinkListener hyperlinkListener) {
        int typeface = Typeface.NORMAL;
        if ((changeTypeface & TYPEFACE_BOLD_ITALIC) == TYPEFACE_BOLD_ITALIC) {
            typeface = Typeface.BOLD_ITALIC;
        } else if ((changeTypeface & TYPEFACE_ITALIC) == TYPEFACE_ITALIC) {
            typeface = Typeface.ITALIC;
        } else if ((changeTypeface & TYPEFACE_BOLD) == TYPEFACE_BOLD) {
            typeface = Typeface.BOLD;
        }

        int startIndex = getText().toString().indexOf(changeStr);
        // Here the end is exclusive (start + length), unlike setStyle's inclusive end.
        int endIndex = startIndex + changeStr.length();
        if (startIndex < 0) return;

        int intColor = 0;
        if (color instanceof Integer) {
            intColor = (int) color;
        } else if (color instanceof String) {
            color = ((String) color).startsWith("#") ? color : String.format("#%s", color);
            intColor = Color.parseColor((String) color);
        }

        // A missing or zero colour falls back to the current text colour. If that is also 0,
        // nothing is linked.
        if (intColor == 0) {
            intColor = getCurrentTextColor();
        }
        if (intColor == 0) return;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getText());

        ColorStateList colorStateList = ColorStateList.valueOf(intColor);
        // Keeps the current pixel text size; only the face style and colour change.
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, typeface, (int) getTextSize(), colorStateList, null);

        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                if (hyperlinkListener != null) {
                    hyperlinkListener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The default link styling is applied first and its underline is removed. The
                // listener can then restyle the paint, and TYPEFACE_UNDERLINE can add an underline
                // back.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                if (hyperlinkListener != null) {
                    hyperlinkListener.updateDrawState(ds);
                }
            }
        };
        stringBuilder.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(textAppearanceSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        if ((changeTypeface & TYPEFACE_UNDERLINE) == TYPEFACE_UNDERLINE) {
            stringBuilder.setSpan(new UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        if ((changeTypeface & TYPEFACE_STRIKE) == TYPEFACE_STRIKE) {
            stringBuilder.setSpan(new StrikethroughSpan(), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        setText(stringBuilder);
        // LinkMovementMethod is what routes taps to the ClickableSpan. The transparent highlight
        // hides the pressed-link background.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    //Touch事件处理
    private void requestDisallowInterceptTouchEvent(ScrollView scrollView, NestedScrollView nestedScrollView, RecyclerView recyclerView) {
        // The anonymous listener keeps the down position between events to tell a tap from a drag.
        setOnTouchListener(new OnTouchListener() {
            private float downX, downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        if (scrollView != null) {
                            // On DOWN every given parent is told not to intercept, so the drag
                            // scrolls this view's text instead of the parent.
                            scrollView.requestDisallowInterceptTouchEvent(true);
                        }
                        if (recyclerView != null) {
                            recyclerView.requestDisallowInterceptTouchEvent(true);
                        }
                        if (nestedScrollView != null) {
                            nestedScrollView.requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (scrollView != null) {
                            // On UP the parents get interception back.
                            scrollView.requestDisallowInterceptTouchEvent(false);
                        }
                        if (recyclerView != null) {
                            recyclerView.requestDisallowInterceptTouchEvent(false);
                        }
                        if (nestedScrollView != null) {
                            nestedScrollView.requestDisallowInterceptTouchEvent(false);
                        }
                        // Movement under 5px on both axes counts as a tap. The stored click
                        // listener is called and the event is consumed; otherwise false lets the
                        // movement method scroll.
                        if (Math.abs(downX - event.getX()) < 5 && Math.abs(downY - event.getY()) < 5 && onClickListener != null) {
                            onClickListener.onClick(v);
                            return true;
                        }
                        break;
                }
                return false;
            }
        });
    }

    private void autoSizeConfig() {
        if (stvAutoSizeMin != 0 && stvAutoSizeMax != 0) {
            if (stvAutoSizeStepGranularity == 0) {
                // Example: at scaledDensity 3 the default step is 6px.
                stvAutoSizeStepGranularity = sp2px(2f);
            }
            // The uniform configuration on the next line then replaces these defaults with the XML
            // pixel values.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, stvAutoSizeMin, stvAutoSizeMax, stvAutoSizeStepGranularity, TypedValue.COMPLEX_UNIT_PX);
        }
    }

    private void setLineIndent() {
        if (stvFirstLineIndent != 0 || stvOtherLineIndent != 0) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getText());
            // The first value indents the first line of each paragraph and the second indents the
            // other lines. Covering the whole text means every paragraph gets it.
            LeadingMarginSpan leadingMarginSpan = new LeadingMarginSpan.Standard(stvFirstLineIndent, stvOtherLineIndent);
            stringBuilder.setSpan(leadingMarginSpan, 0, getText().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            setText(stringBuilder);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The gradient is rebuilt only when the layout size or position changed, because it spans
        // the view's height.
        if (changed && gradientColorArray != null) {
            int[] gradientColor = new int[gradientColorArray.length];
            for (int i = 0; i < gradientColorArray.length; i++) {
                gradientColor[i] = Color.parseColor(gradientColorArray[i].toString());
            }
            // Vertical from the top to getHeight, with colours spaced evenly (null positions).
            // CLAMP repeats the end colours beyond that range.
            LinearGradient linearGradient = new LinearGradient(
                    0, 0,
                    0, getHeight(),
                    gradientColor,
                    null,
                    Shader.TileMode.CLAMP);
            // A shader on the paint takes precedence over the paint's plain colour when drawing.
            getPaint().setShader(linearGradient);
        }
    }

    /**
     * Receives taps on a link made by setHyperlink. updateDrawState runs after the default link
     * styling without underline, so the implementer can change colour or other paint settings.
     */
    public interface HyperlinkListener {
        void onClick(View widget);

        void updateDrawState(TextPaint ds);
    }

    /**
     * Inner class so it can use the outer sp2px. It replaces the drawing of its range with text at
     * another size, centred on the line.
     */
    private class VerticalAlignTextSpan extends ReplacementSpan {

        /**
         * In sp; converted to pixels for each paint copy.
         */
        private final int fontSizeSp;

        public VerticalAlignTextSpan(int fontSizeSp) {
            this.fontSizeSp = fontSizeSp;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Width is measured at the span's own size. fm is left unchanged, so the line height
            // still comes from the surrounding text.
            Paint p = getCustomTextPaint(paint);
            return (int) p.measureText(text, start, end);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint p = getCustomTextPaint(paint);
            Paint.FontMetricsInt fm = p.getFontMetricsInt();
            // Moves the baseline so the glyph centre (baseline + (ascent+descent)/2) meets the
            // line centre (top+bottom)/2. Example: top 0, bottom 60, y 45, ascent -30, descent 8
            // gives (90-22)/2 = 34 and 34-30 = 4. The text is drawn at 41, so its centre is 41-11
            // = 30.
            canvas.drawText(text, start, end, x, y - ((y + y + fm.ascent + fm.descent) / 2 - (top + bottom) / 2), p);
        }

        private TextPaint getCustomTextPaint(Paint srcPaint) {
            // A copy, so the paint shared by the rest of the line keeps its size.
            TextPaint paint = new TextPaint(srcPaint);
            paint.setTextSize(sp2px(fontSizeSp));
            return paint;
        }
    }

}
