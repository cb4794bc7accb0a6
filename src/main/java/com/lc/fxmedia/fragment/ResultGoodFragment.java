/*
 * Supplies the shared fragment_recycler layout to AppV4Fragment and declares a ResultGoodAdapter
 * field.
 */
package com.lc.fxmedia.fragment;

import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.basequick.ResultGoodAdapter;
import com.zcx.helper.fragment.AppV4Fragment;

public class ResultGoodFragment extends AppV4Fragment {

    ResultGoodAdapter adapter;

    @Override
    protected int layoutId() {
        return R.layout.fragment_recycler;
    }

}
