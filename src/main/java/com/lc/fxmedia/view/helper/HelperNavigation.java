/*
 * Bottom tab bar helper configured by chained setters and then initView, which finds up to five
 * tab views, sets their labels and paints them unselected. Every tap, initClick and clickById goes
 * through click, which may send the user to the login class instead. Otherwise it moves the
 * highlight from the current tab to the new one and reports the index. Icons, titles and colours
 * are looked up by tab index in the arrays given earlier.
 */
package com.lc.fxmedia.view.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;

/**
 * The bottom tab bar. Each tab is one of the views navigation1..navigation5 with an icon and a
 * label inside; the chosen tab shows its selected icon and colour and is reported through
 * ItemClicked (from 0). Tabs from the check start position on need a login: tapped without a
 * stored token, they open the login screen instead.
 */
public class HelperNavigation {

    /**
     * Tab i is the view with id TAB_IDS[i]; icons, titles and reported indices all follow this
     * order.
     */
    private static final int[] TAB_IDS = {R.id.navigation1, R.id.navigation2, R.id.navigation3,
            R.id.navigation4, R.id.navigation5};

    public interface ItemClicked {
        void itemClicked(int which);
    }

    private final Activity activity;
    /**
     * Empty until set, so paint and initView skip icons and titles at indices past the array
     * lengths.
     */
    private int[] normalIcons = new int[0];
    private int[] selectedIcons = new int[0];
    private int[] titles = new int[0];
    private int normalColor;
    private int selectedColor;
    private ItemClicked itemClicked;
    private String loginClassName;
    /**
     * MAX_VALUE means no tab needs a login until setCheckStartPosition is called.
     */
    private int checkStartPosition = Integer.MAX_VALUE;
    private final View[] tabs = new View[TAB_IDS.length];
    private int current = -1;

    public HelperNavigation(Activity activity) {
        this.activity = activity;
    }

    public HelperNavigation addRes1(int... icons) {
        normalIcons = icons;
        return this;
    }

    public HelperNavigation addRes2(int... icons) {
        selectedIcons = icons;
        return this;
    }

    public HelperNavigation addStrRes(int... strings) {
        titles = strings;
        return this;
    }

    /**
     * Colour resources of a label when not chosen and when chosen.
     */
    public HelperNavigation addTextColor(int normalColorRes, int selectedColorRes) {
        // Resolved to colour values at once, so later theme changes aren't picked up.
        normalColor = activity.getResources().getColor(normalColorRes);
        selectedColor = activity.getResources().getColor(selectedColorRes);
        return this;
    }

    public HelperNavigation setItemClicked(ItemClicked itemClicked) {
        this.itemClicked = itemClicked;
        return this;
    }

    public HelperNavigation setLoginClassName(String loginClassName) {
        this.loginClassName = loginClassName;
        return this;
    }

    /**
     * Finds the tabs in the container and shows them unselected.
     */
    public HelperNavigation initView(View container) {
        // Uses the titles and icons set so far, so the add setters must come before initView. A
        // tab whose id is not in the container stays null, and paint skips it.
        for (int i = 0; i < TAB_IDS.length; i++) {
            tabs[i] = container.findViewById(TAB_IDS[i]);
            if (tabs[i] == null) {
                continue;
            }
            final int index = i;
            tabs[i].setOnClickListener(v -> click(index));
            TextView label = find(tabs[i], TextView.class);
            if (label != null && i < titles.length) {
                label.setText(titles[i]);
            }
            paint(i, false);
        }
        return this;
    }

    /**
     * Tabs at this position and after need a login.
     */
    public void setCheckStartPosition(int position) {
        checkStartPosition = position;
    }

    /**
     * Chooses the first tab.
     */
    public void initClick() {
        // Passes the same login check as a tap: with checkStartPosition 0 and no token it opens
        // the login screen instead.
        click(0);
    }

    public void clickById(int id) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == id) {
                click(i);
                return;
            }
        }
    }

    private void click(int index) {
        // A guarded tab without a token leaves current and the highlight unchanged, and the
        // listener is not called. Example: setCheckStartPosition(3) guards tabs 3 and 4.
        if (index >= checkStartPosition && TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
            openLogin();
            return;
        }
        // Tapping the current tab again repaints it and calls the listener once more.
        if (current >= 0) {
            paint(current, false);
        }
        current = index;
        paint(index, true);
        if (itemClicked != null) {
            itemClicked.itemClicked(index);
        }
    }

    private void openLogin() {
        // Without a login class, a guarded tap does nothing.
        if (loginClassName == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(activity, Class.forName(loginClassName)));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void paint(int index, boolean selected) {
        View tab = tabs[index];
        if (tab == null) {
            return;
        }
        tab.setSelected(selected);
        ImageView icon = find(tab, ImageView.class);
        int[] icons = selected ? selectedIcons : normalIcons;
        if (icon != null && index < icons.length) {
            icon.setImageResource(icons[index]);
        }
        TextView label = find(tab, TextView.class);
        // Colours are applied only once addTextColor has set a non-zero one; otherwise labels keep
        // their layout colour.
        if (label != null && (normalColor != 0 || selectedColor != 0)) {
            label.setTextColor(selected ? selectedColor : normalColor);
        }
    }

    /**
     * The view itself or its first descendant of the class.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        // Searches depth first and returns the first match, so a tab should hold one icon and one
        // label.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
