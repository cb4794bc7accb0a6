/*
 * Supplies the shared fragment_recycler layout to AppV4Fragment and declares a ResultShopAdapter
 * field.
 */
package com.lc.fxmedia.fragment;

import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.basequick.ResultShopAdapter;
import com.zcx.helper.fragment.AppV4Fragment;

public class ResultShopFragment extends AppV4Fragment {

    ResultShopAdapter adapter;

    @Override
    protected int layoutId() {
        return R.layout.fragment_recycler;
    }
}
