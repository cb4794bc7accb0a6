/*
 * Subclasses must handle delete-mode and select-all changes; onTotalChange and onAccountingEnd are
 * optional, empty by default.
 */
package com.lc.fxmedia.listener;

/**
 * Changes of a selectable list's state. The total and the end of an accounting pass are optional.
 */
public abstract class ShopCarCallBack {

    public abstract void onDeleteTypeChange(boolean isDeleteType);

    public abstract void onSelectAllChange(boolean isSelectAll);

    public void onTotalChange(float total) {
    }

    public void onAccountingEnd() {
    }
}
