/*
 * Manages the sound played for new messages. The choice is stored in
 * BaseApplication.basePreferences as a sound id, plus a content Uri and a display name for the
 * external choice. In applyCurrentSound, getCurrentSoundId first validates the stored id, and
 * getSoundUri then turns it into a Uri. ensureChannel makes sure a notification channel carrying
 * that sound exists, and the Uri is handed to RongPushClient and RongContext. When the preferences
 * object is null, each path falls back to the system sound.
 */
package com.lc.fxmedia.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;

import io.rong.imkit.RongContext;
import io.rong.push.RongPushClient;

import java.security.MessageDigest;

public final class MessageSoundManager {

    private static final String TAG = "FxMessageSound";
    /**
     * Suffix on every custom channel id. Changing it produces new ids, so ensureChannel would
     * create fresh channels instead of finding the existing ones.
     */
    private static final String CHANNEL_VERSION = "_v1";
    public static final String DEFAULT_CHANNEL_ID = "rc_notification_id";
    public static final String SOUND_SYSTEM = "system";
    public static final String SOUND_CLEAR = "msg_clear";
    public static final String SOUND_CHIME = "msg_chime";
    public static final String SOUND_CLASSIC = "classic";
    public static final String SOUND_URI = "uri";

    private MessageSoundManager() {
    }

    /**
     * One built-in choice. resId 0 marks the option that follows the system sound, and
     * isCustomSound relies on that.
     */
    public static final class SoundOption {
        public final String id;
        public final String name;
        public final int resId;
        public final String rawResourceName;

        SoundOption(String id, String name, int resId, String rawResourceName) {
            this.id = id;
            this.name = name;
            this.resId = resId;
            this.rawResourceName = rawResourceName;
        }
    }

    public static SoundOption[] getSoundOptions() {
        return new SoundOption[]{
                new SoundOption(SOUND_SYSTEM, "跟随系统", 0, ""),
                new SoundOption(SOUND_CLEAR, "清脆", R.raw.msg_clear, SOUND_CLEAR),
                new SoundOption(SOUND_CHIME, "风铃", R.raw.msg_chime, SOUND_CHIME),
                new SoundOption(SOUND_CLASSIC, "经典", R.raw.sound_voice, "sound_voice")
        };
    }

    public static String getCurrentSoundId(Context context) {
        if (BaseApplication.basePreferences == null) {
            return SOUND_SYSTEM;
        }
        String id = BaseApplication.basePreferences.readMessageSoundId();
        // The external Uri choice is re-checked on each call. If its content is no longer
        // readable, the stored id is reset to SOUND_SYSTEM, so later calls skip the check.
        if (SOUND_URI.equals(id)) {
            if (isSoundUriReadable(context, getExternalSoundUri())) {
                return SOUND_URI;
            }
            Log.w(TAG, "External message sound unavailable, fallback to system");
            BaseApplication.basePreferences.saveMessageSoundId(SOUND_SYSTEM);
            return SOUND_SYSTEM;
        }
        // An unknown or null id falls back to SOUND_SYSTEM without rewriting the preference.
        return findOption(id) == null ? SOUND_SYSTEM : id;
    }

    public static String getSoundName(String soundId) {
        if (SOUND_URI.equals(soundId) && BaseApplication.basePreferences != null) {
            String name = BaseApplication.basePreferences.readMessageSoundName();
            return TextUtils.isEmpty(name) ? "自定义铃声" : name;
        }
        SoundOption option = findOption(soundId);
        return option == null ? "跟随系统" : option.name;
    }

    /**
     * True for the external Uri and for built-in options with a raw resource. For example,
     * SOUND_SYSTEM has resId 0 and returns false, as does any unknown id.
     */
    public static boolean isCustomSound(String soundId) {
        if (SOUND_URI.equals(soundId)) {
            return true;
        }
        SoundOption option = findOption(soundId);
        return option != null && option.resId != 0;
    }

    public static Uri getSoundUri(Context context, String soundId) {
        if (SOUND_URI.equals(soundId)) {
            Uri uri = getExternalSoundUri();
            return uri == null ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) : uri;
        }
        SoundOption option = findOption(soundId);
        if (option == null || option.resId == 0) {
            return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + option.resId);
    }

    /**
     * Worked values: SOUND_CHIME gives fx_msg_msg_chime_v1 and SOUND_SYSTEM gives
     * DEFAULT_CHANNEL_ID. SOUND_URI gives fx_msg_uri_, then 64 hex digits of the Uri's SHA-256,
     * then _v1, so each distinct file gets its own channel.
     */
    public static String getChannelId(String soundId) {
        if (SOUND_URI.equals(soundId)) {
            Uri uri = getExternalSoundUri();
            return uri == null
                    ? DEFAULT_CHANNEL_ID
                    : "fx_msg_uri_" + hashSoundUri(uri.toString()) + CHANNEL_VERSION;
        }
        return isCustomSound(soundId)
                ? "fx_msg_" + soundId + CHANNEL_VERSION
                : DEFAULT_CHANNEL_ID;
    }

    public static boolean isSoundUriReadable(Context context, Uri uri) {
        // Only content Uris are accepted, and normalizeScheme lowercases the scheme before the
        // comparison. Readability is probed by opening a read-only descriptor, which is closed in
        // finally whenever it was opened.
        if (context == null || uri == null || !ContentResolver.SCHEME_CONTENT.equals(uri.normalizeScheme().getScheme())) {
            return false;
        }
        AssetFileDescriptor descriptor = null;
        try {
            descriptor = context.getContentResolver().openAssetFileDescriptor(uri.normalizeScheme(), "r");
            return descriptor != null;
        } catch (Exception e) {
            Log.w(TAG, "Read external message sound failed", e);
            return false;
        } finally {
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static String ensureChannel(Context context, String soundId) {
        String channelId = getChannelId(soundId);
        // Nothing is created when the sound isn't custom, when the external choice has no stored
        // Uri (its id falls back to DEFAULT_CHANNEL_ID), or below API 26, where channels don't
        // exist.
        if (!isCustomSound(soundId) || DEFAULT_CHANNEL_ID.equals(channelId) || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return channelId;
        }

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // An existing channel is reused as is. Android fixes a channel's sound once it is created,
        // which is why each sound has its own channel id.
        if (notificationManager == null || notificationManager.getNotificationChannel(channelId) != null) {
            return channelId;
        }

        NotificationChannel channel = new NotificationChannel(
                channelId,
                "新消息（" + getSoundName(soundId) + "）",
                NotificationManager.IMPORTANCE_HIGH
        );
        channel.setDescription("方信新消息通知");
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        channel.setSound(getSoundUri(context, soundId), attributes);
        notificationManager.createNotificationChannel(channel);
        Log.i(TAG, "create message channel=" + channelId + ", sound=" + soundId);
        return channelId;
    }

    public static void applyCurrentSound(Context context) {
        String soundId = getCurrentSoundId(context);
        Uri soundUri = getSoundUri(context, soundId);
        try {
            // Creating the channel and passing the Uri to both Rong clients share one try block. A
            // failure in any step is logged, and the steps after it are skipped.
            ensureChannel(context, soundId);
            RongPushClient.setNotifiationSound(soundUri);
            RongContext rongContext = RongContext.getInstance();
            if (rongContext != null) {
                rongContext.setNotificationSound(soundUri);
            }
            Log.i(TAG, "apply message sound=" + soundId + ", channel=" + getChannelId(soundId));
        } catch (Exception e) {
            Log.e(TAG, "apply message sound failed: " + soundId, e);
        }
    }

    /**
     * Returns the stored Uri only when it parses to a content scheme. Empty strings, other schemes
     * and parse failures give null, which callers turn into the default notification sound or
     * DEFAULT_CHANNEL_ID.
     */
    private static Uri getExternalSoundUri() {
        if (BaseApplication.basePreferences == null) {
            return null;
        }
        String uriString = BaseApplication.basePreferences.readMessageSoundUri();
        if (TextUtils.isEmpty(uriString)) {
            return null;
        }
        try {
            Uri uri = Uri.parse(uriString).normalizeScheme();
            return ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) ? uri : null;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Hex-encodes the SHA-256 of the Uri text as two lowercase digits per byte, so byte 0xA3
     * becomes a3. If the digest fails, the shorter hex of String.hashCode is used instead.
     */
    private static String hashSoundUri(String uri) {
        try {
            byte[] bytes = MessageDigest.getInstance("SHA-256").digest(uri.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            for (byte item : bytes) {
                builder.append(Character.forDigit((item >> 4) & 0x0F, 16));
                builder.append(Character.forDigit(item & 0x0F, 16));
            }
            return builder.toString();
        } catch (Exception ignored) {
            return Integer.toHexString(uri.hashCode());
        }
    }

    /**
     * Matches the id against a freshly built option list in order. A null id matches nothing.
     */
    private static SoundOption findOption(String soundId) {
        if (soundId == null) {
            return null;
        }
        for (SoundOption option : getSoundOptions()) {
            if (soundId.equals(option.id)) {
                return option;
            }
        }
        return null;
    }
}
