/*
 * Connects ReturnActivity's view fields to the views of its layout and sends clicks on five of
 * them to ReturnActivity.onClick. The constructor looks up each id in the source view, casts it to
 * the field's type and stores it on the target. The five clickable views are also kept here so
 * unbind can detach their listeners. unbind clears the target's fields and the listeners, and a
 * second call throws because target is already null.
 */
package com.lc.fxmedia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class ReturnActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that is how a repeated unbind is detected.
     */
    private ReturnActivity target;

    /**
     * These five references exist only so unbind can remove the click listeners later.
     */
    private View kdzsjClickView;
    private View shClickView;
    private View kdgsClickView;
    private View shmdClickView;
    private View commitClickView;

    /**
     * Uses the activity's decor view as the search root, so the content view must already be in
     * place; ReturnActivity binds in onAsyLayoutInit.
     */
    public ReturnActivity_ViewBinding(ReturnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReturnActivity_ViewBinding(final ReturnActivity target, View source) {
        this.target = target;

        // Each lookup names its field in the description, so a missing or wrongly typed view fails
        // with a message pointing at that field.
        target.mReturnGoodiv = Utils.findRequiredViewAsType(source, R.id.return_goodiv, "field 'mReturnGoodiv'", ImageView.class);
        target.mReturnGoodtitle = Utils.findRequiredViewAsType(source, R.id.return_goodtitle, "field 'mReturnGoodtitle'", TextView.class);
        target.mReturnGoodattr = Utils.findRequiredViewAsType(source, R.id.return_goodattr, "field 'mReturnGoodattr'", TextView.class);
        target.mReturnGoodprice = Utils.findRequiredViewAsType(source, R.id.return_goodprice, "field 'mReturnGoodprice'", TextView.class);
        // Each clickable view is found once, cast to its field type and stored for unbind. It then
        // gets a DebouncingOnClickListener that forwards to target.onClick, where the view id
        // picks the action.
        View view = Utils.findRequiredView(source, R.id.return_kdzsj, "field 'mReturnKdzsj' and method 'onClick'");
        target.mReturnKdzsj = Utils.castView(view, R.id.return_kdzsj, "field 'mReturnKdzsj'", TextView.class);
        kdzsjClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.return_sh, "field 'mReturnSh' and method 'onClick'");
        target.mReturnSh = Utils.castView(view, R.id.return_sh, "field 'mReturnSh'", TextView.class);
        shClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.return_kdgs, "field 'mReturnKdgs' and method 'onClick'");
        target.mReturnKdgs = Utils.castView(view, R.id.return_kdgs, "field 'mReturnKdgs'", RelativeLayout.class);
        kdgsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mReturnKddh and mReturnAddress get no listener; ReturnActivity only reads their EditText
        // child on commit.
        target.mReturnKddh = Utils.findRequiredViewAsType(source, R.id.return_kddh, "field 'mReturnKddh'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.return_shmd, "field 'mReturnShmd' and method 'onClick'");
        target.mReturnShmd = Utils.castView(view, R.id.return_shmd, "field 'mReturnShmd'", RelativeLayout.class);
        shmdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mReturnAddress = Utils.findRequiredViewAsType(source, R.id.return_address, "field 'mReturnAddress'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.return_rec, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.return_commit, "field 'commit' and method 'onClick'");
        target.commit = Utils.castView(view, R.id.return_commit, "field 'commit'", TextView.class);
        commitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReturnActivity target = this.target;
        // Rejects a second unbind instead of dereferencing already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.mReturnGoodiv = null;
        target.mReturnGoodtitle = null;
        target.mReturnGoodattr = null;
        target.mReturnGoodprice = null;
        target.mReturnKdzsj = null;
        target.mReturnSh = null;
        target.mReturnKdgs = null;
        target.mReturnKddh = null;
        target.mReturnShmd = null;
        target.mReturnAddress = null;
        target.recyclerView = null;
        target.commit = null;

        // Removing the listeners stops later clicks from reaching the released target.
        kdzsjClickView.setOnClickListener(null);
        kdzsjClickView = null;
        shClickView.setOnClickListener(null);
        shClickView = null;
        kdgsClickView.setOnClickListener(null);
        kdgsClickView = null;
        shmdClickView.setOnClickListener(null);
        shmdClickView = null;
        commitClickView.setOnClickListener(null);
        commitClickView = null;
    }
}
