package com.lc.fxmedia.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;

import java.math.BigDecimal;

/**
 * Price and count text. The span methods return text for TextView.setText; a proportion shrinks
 * (below 1) or enlarges (above 1) the part it applies to relative to the view's text size.
 */
public class MoneyUtils {

    private static final String SYMBOL = "¥";
    private static final float DEFAULT_PROPORTION = 0.75f;

    private static SpannableString text(String s) {
        return new SpannableString(s == null ? "" : s);
    }

    private static void size(SpannableString span, int start, int end, float proportion) {
        if (start >= 0 && end <= span.length() && start < end) {
            span.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static void color(SpannableString span, int start, int end, int color) {
        if (start >= 0 && end <= span.length() && start < end) {
            span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static void sizeSymbol(SpannableString span, float proportion) {
        int index = span.toString().indexOf(SYMBOL);
        if (index >= 0) {
            size(span, index, index + SYMBOL.length(), proportion);
        }
    }

    private static void sizeDecimals(SpannableString span, float proportion) {
        int point = span.toString().lastIndexOf('.');
        if (point >= 0) {
            size(span, point, span.length(), proportion);
        }
    }

    /**
     * "¥12.50": the symbol and the decimal part are sized by proportion.
     */
    public static SpannableString setMoneyAndSymbol(String money, float proportion) {
        SpannableString span = text(money);
        sizeSymbol(span, proportion);
        sizeDecimals(span, proportion);
        return span;
    }

    public static SpannableString setMoneyAndSymbol(String money) {
        return setMoneyAndSymbol(money, DEFAULT_PROPORTION);
    }

    /**
     * "¥12.50": only the symbol is sized by proportion.
     */
    public static SpannableString setMoneyAndSymbol2(String money, float proportion) {
        SpannableString span = text(money);
        sizeSymbol(span, proportion);
        return span;
    }

    public static SpannableString setSymbol(String money, float proportion) {
        return setMoneyAndSymbol2(money, proportion);
    }

    /**
     * A sale price such as "¥12.50": the symbol and the decimal part are sized by proportion.
     */
    public static SpannableString setSalemoney(String money, float proportion) {
        return setMoneyAndSymbol(money, proportion);
    }

    /**
     * A bare amount: the symbol is put in front and sized by proportion.
     */
    public static SpannableString setMoney2(String money, float proportion) {
        return setMoneyAndSymbol2(SYMBOL + (money == null ? "" : money), proportion);
    }

    /**
     * A total such as "合计: ¥12.50": the amount from the symbol on is shown in the theme colour.
     */
    public static SpannableString setMoney3(String text, Context context) {
        SpannableString span = text(text);
        String mainColor = BaseApplication.basePreferences.getMainTextColorString();
        int color = TextUtils.isEmpty(mainColor) ? context.getResources().getColor(R.color.main_color) : Color.parseColor(mainColor);
        int index = span.toString().indexOf(SYMBOL);
        color(span, index < 0 ? 0 : index, span.length(), color);
        return span;
    }

    /**
     * The first count characters are sized by proportion, e.g. "预估" of "预估¥3.00" with 2.
     */
    public static SpannableString setTextBefore(String text, float proportion, int count) {
        SpannableString span = text(text);
        size(span, 0, Math.min(count, span.length()), proportion);
        return span;
    }

    /**
     * The text between the first start characters and the last endCount characters is shown in
     * the colour resource, e.g. the amount in "推广最高收益8.5元" with 6 and 1.
     */
    public static SpannableString setMiddleRedColor(Context context, String text, int start, int endCount, int colorRes) {
        SpannableString span = text(text);
        color(span, start, span.length() - endCount, context.getResources().getColor(colorRes));
        return span;
    }

    /**
     * The first count characters are shown in the colour resource.
     */
    public static SpannableString setStartColor(Context context, String text, int count, int colorRes) {
        SpannableString span = text(text);
        color(span, 0, Math.min(count, span.length()), context.getResources().getColor(colorRes));
        return span;
    }

    /**
     * A pager counter such as "2/5": the current page number is shown larger.
     */
    public static SpannableString setViewPagerPosition(String position) {
        SpannableString span = text(position);
        int slash = span.toString().indexOf('/');
        if (slash > 0) {
            size(span, 0, slash, 1.4f);
        }
        return span;
    }

    /**
     * Strikes the text through, for an original price.
     */
    public static void setLine(TextView textView) {
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * "¥" in front of the price.
     */
    public static String getYMoney(String money) {
        return SYMBOL + (money == null ? "" : money);
    }

    /**
     * Yuan to fen for WeChat Pay, rounded: "12.5" gives 1250.
     */
    public static int getWXPrice(String money) {
        return new BigDecimal(money.trim()).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * Drops trailing zeros of the decimal part: "12.50" gives "12.5", "100.00" gives "100". Text
     * that is not a number is returned as it is.
     */
    public static String clearD(String money) {
        if (TextUtils.isEmpty(money)) {
            return "";
        }
        try {
            BigDecimal value = new BigDecimal(money.trim()).stripTrailingZeros();
            return value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
        } catch (NumberFormatException e) {
            return money;
        }
    }

    public static String ChangeLineToPoint(String text, String from, String to) {
        return text == null ? "" : text.replace(from, to);
    }

    /**
     * The characters from start up to end, both kept within the text.
     */
    public static String split(String text, int start, int end) {
        if (text == null) {
            return "";
        }
        int to = Math.min(end, text.length());
        int from = Math.min(Math.max(start, 0), to);
        return text.substring(from, to);
    }

    /**
     * A badge count: hidden at 0 or less, "99+" above 99.
     */
    public static void setmessage(TextView textView, int count) {
        if (count <= 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    /**
     * Shown only when there is at least one item.
     */
    public static void setGoodsVisible(ViewGroup viewGroup, int count) {
        viewGroup.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
