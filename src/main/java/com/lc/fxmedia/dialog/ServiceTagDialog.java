/*
 * Builds a dialog anchored to the bottom of the screen that lists the given tags in a vertical
 * RecyclerView, and closes when tv is tapped or the user touches outside it.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.basequick.ServiceTagAdapter;
import com.lc.fxmedia.entity.TagEntity;
import com.lc.fxmedia.utils.ChangeUtils;

import java.util.List;

/**
 * 底部弹出的服务标签列表弹窗
 */

public class ServiceTagDialog extends BaseDialog {
    private List<TagEntity> mList;

    public ServiceTagDialog(Context context, List<TagEntity> list) {
        super(context);
        setContentView(R.layout.dialog_service_tag);
        // Binding must come after setContentView because it looks up rv and tv in that layout.
        // Until it runs, both fields are null and the lines below would fail.
        ButterKnife.bind(this);
        this.mList=list;
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Each tag is shown with the item layout passed here, using the list given to the
        // constructor.
        ServiceTagAdapter adapter=new ServiceTagAdapter(R.layout.item_service_tag_dialog_rv_layout,mList);
        rv.setAdapter(adapter);
        tv.setOnClickListener(view -> dismiss());
        ChangeUtils.setViewBackground(tv);
    }
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rv)
    RecyclerView rv;
}
