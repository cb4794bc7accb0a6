/*
 * Sets the phone's audio routing just before the stock voice item provider starts playback. The
 * earpiece flag, fixed by the constructor that was used, picks the routing. The routing is a
 * setting of the system AudioManager, so it stays in effect after playback until the next tap on
 * either kind of instance sets it again.
 */
package com.lc.fxmedia.im.ui.message;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.VoiceMessageItemProvider;
import io.rong.message.VoiceMessage;

/**
 * Voice messages. The registered template plays through the loudspeaker; the instance built with
 * the touch point for the long-press menu ("听筒播放") plays through the earpiece.
 */
@ProviderTag(messageContent = VoiceMessage.class, showReadState = true)
public class MyVoiceMessageItemProvider extends VoiceMessageItemProvider {

    private final Context context;
    /**
     * Screen point of the long press that opened the menu; only set on the earpiece instance.
     */
    private final int rawX;
    private final int rawY;
    /**
     * Fixed when the object is built: true only from the constructor that takes a touch point.
     */
    private final boolean earpiece;

    public MyVoiceMessageItemProvider(Context context) {
        this.context = context;
        this.rawX = 0;
        this.rawY = 0;
        this.earpiece = false;
    }

    public MyVoiceMessageItemProvider(Context context, int rawX, int rawY) {
        this.context = context;
        this.rawX = rawX;
        this.rawY = rawY;
        this.earpiece = true;
    }

    @Override
    public void onItemClick(View view, int position, VoiceMessage content, UIMessage message) {
        // Falls back to the constructor's context when no view is passed.
        Context ctx = view != null ? view.getContext() : context;
        AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            if (earpiece) {
                // Communication mode with the speakerphone off sends the sound to the earpiece;
                // normal mode with the speakerphone on sends it to the loudspeaker.
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                audioManager.setSpeakerphoneOn(false);
            } else {
                audioManager.setMode(AudioManager.MODE_NORMAL);
                audioManager.setSpeakerphoneOn(true);
            }
        }
        // Calling super last means playback starts with the routing above already set.
        super.onItemClick(view, position, content, message);
    }
}
