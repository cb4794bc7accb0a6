/*
 * Makes the contact list a single choice. mark sets the tapped contact's isSelect and clears every
 * other one, then the base class redraws and calls onSelect.
 */
package com.lc.fxmedia.im.ui.adapter.delegate;

import android.content.Context;

import com.lc.fxmedia.im.entity.ContractEntity;
import com.lc.pinyinlibrary.cn.CNPinyin;

import java.util.List;

/**
 * Contacts in pinyin order under their first letters for picking one: a tap marks only that
 * contact and calls onSelect with it.
 */
public abstract class ContractAdapter2 extends ContractAdapter {

    public ContractAdapter2(Context context, List<CNPinyin<ContractEntity>> list) {
        super(context, list);
    }

    @Override
    protected void mark(CNPinyin<ContractEntity> info) {
        for (CNPinyin<ContractEntity> one : getList()) {
            // Uses an identity check: with three contacts and the second tapped, the flags become
            // false, true, false, and tapping it again keeps it selected.
            one.data.isSelect = one == info;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 122;
    }
}
