/*
 * Butter Knife binding for NotificationSettingActivity. The constructor finds the views by id
 * under a root view, fills the activity's four view fields, and attaches debounced listeners that
 * forward clicks on cb_new, rl_media, rl_voice and rl_vibrate to the activity's onClick. The
 * clicked views are kept in fields so that unbind can detach their listeners and clear the
 * activity's fields.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.AddressVisibleView;

public class NotificationSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private NotificationSettingActivity target;

    private View viewCbNew;
    private View viewRlMedia;
    private View viewRlVoice;
    private View viewRlVibrate;

    public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole content view.
        this(target, target.getWindow().getDecorView());
    }

    public NotificationSettingActivity_ViewBinding(final NotificationSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The text names the field and method for
        // that error message.
        view = Utils.findRequiredView(source, R.id.cb_new, "field 'cbNew' and method 'onClick'");
        target.cbNew = Utils.castView(view, R.id.cb_new, "field 'cbNew'", AddressVisibleView.class);
        viewCbNew = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cbMedia = Utils.findRequiredViewAsType(source, R.id.cb_media, "field 'cbMedia'", AddressVisibleView.class);
        target.cbVibrate = Utils.findRequiredViewAsType(source, R.id.cb_vibrate, "field 'cbVibrate'", AddressVisibleView.class);
        target.tvSoundName = Utils.findRequiredViewAsType(source, R.id.tv_sound_name, "field 'tvSoundName'", TextView.class);
        // rl_media gets only a click listener and no field.
        view = Utils.findRequiredView(source, R.id.rl_media, "method 'onClick'");
        viewRlMedia = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_voice, "method 'onClick'");
        viewRlVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_vibrate, "method 'onClick'");
        viewRlVibrate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NotificationSettingActivity target = this.target;
        // A second call to unbind throws instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbNew = null;
        target.cbMedia = null;
        target.cbVibrate = null;
        target.tvSoundName = null;
        viewCbNew.setOnClickListener(null);
        viewCbNew = null;
        viewRlMedia.setOnClickListener(null);
        viewRlMedia = null;
        viewRlVoice.setOnClickListener(null);
        viewRlVoice = null;
        viewRlVibrate.setOnClickListener(null);
        viewRlVibrate = null;
    }
}
