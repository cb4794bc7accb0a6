/*
 * A bottom dialog that lists goods parameters in a RecyclerView. The list is driven by vlayout's
 * VirtualLayoutManager and a DelegateAdapter holding a single ParaneterAdapter, all set up in the
 * constructor. Every click routed to onClick dismisses the dialog. Subclasses supply onComplete,
 * which runs first only when the complete button was the view tapped.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.deleadapter.ParaneterAdapter;
import com.lc.fxmedia.recycler.item.GoodParameterItem;

import java.util.List;

public abstract class ParameterDialog extends BaseDialog implements View.OnClickListener {

    RecyclerView mRec;
    TextView mComplete;


    public ParameterDialog(Context context, List<GoodParameterItem.Parameter> list) {
        super(context);
        setContentView(R.layout.dialog_parameter);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        // Binding must follow setContentView, or mRec and mComplete cannot be found.
        ButterKnife.bind(this);

        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        // The DelegateAdapter must share the same VirtualLayoutManager that the RecyclerView is
        // given below.
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager);



        mRec.setLayoutManager(virtualLayoutManager);

        mRec.setAdapter(delegateAdapter);

        ParaneterAdapter paraneterAdapter = new ParaneterAdapter(context,list);
        delegateAdapter.addAdapter(paraneterAdapter);

    }


    @Override
    public void onClick(View view) {
        // Any other view passed in skips onComplete but still closes the dialog.
        if (view.getId() == R.id.good_parameter_complete) {
            onComplete();
        }
        dismiss();
    }


    public abstract void onComplete();

}
