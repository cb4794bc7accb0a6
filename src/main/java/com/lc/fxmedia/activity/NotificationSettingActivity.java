/*
 * Settings screen for new-message notifications. The remind switch sets or removes all-day quiet
 * hours through the Rong IM client and records the outcome in app preferences. The sound row lets
 * the user pick a built-in sound from a list, a system notification ringtone, or a local audio
 * file. Picker results come back through onActivityResult and go to selectExternalSound, which
 * checks that the sound can be read and played as a preview before saving it and asking
 * MessageSoundManager to apply it. One MediaPlayer field holds the current preview: each new
 * preview stops the old one first, and dialog dismissal and onDestroy release it.
 */
package com.lc.fxmedia.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.MessageSoundManager;
import com.lc.fxmedia.view.AddressVisibleView;

import io.rong.imkit.RongIM;
import io.rong.imkit.notification.MessageNotificationManager;
import io.rong.imlib.RongIMClient;

public class NotificationSettingActivity extends BaseActivity {

    /**
     * These codes tell the two picker results apart in onActivityResult, so they only need to
     * differ from each other within this activity.
     */
    private static final int REQUEST_SYSTEM_SOUND = 4101;
    private static final int REQUEST_LOCAL_SOUND = 4102;

    @BindView(R.id.cb_new)
    AddressVisibleView cbNew;
    @BindView(R.id.cb_media)
    AddressVisibleView cbMedia;
    @BindView(R.id.cb_vibrate)
    AddressVisibleView cbVibrate;
    @BindView(R.id.tv_sound_name)
    TextView tvSoundName;

    private MediaPlayer previewPlayer;
    private AlertDialog soundDialog;
    private AlertDialog moreSoundDialog;
    /**
     * Index into the options shown in the sound dialog. It is -1 when the stored sound id matches
     * no option, and the confirm button then saves nothing.
     */
    private int selectedSoundIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_setting);
        setTitleName("新消息通知");
        // The box shows the remind flag kept in preferences, which changes only after a
        // quiet-hours call to the server succeeds.
        cbNew.setCheck(BaseApplication.basePreferences.readMessageRemind());
        tvSoundName.setText(MessageSoundManager.getSoundName(MessageSoundManager.getCurrentSoundId(this)));
    }

    @OnClick({R.id.cb_new, R.id.rl_media, R.id.rl_voice, R.id.rl_vibrate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_new:
                // The box flips before the server call is made, so the error callbacks below must
                // set it back from the kept flag.
                cbNew.setCheck(!cbNew.isCheck());
                // Checked now means reminders on, so quiet hours are removed. Otherwise the span
                // is 24 * 60 - 1 = 1439 minutes from 00:00:00, which covers the day up to 23:59.
                if (cbNew.isCheck()) {
                    removeNotificationQuietHours();
                } else {
                    // Quiet hours spanning the whole day turn notifications off
                    setNotificationQuietHours("00:00:00", 24 * 60 - 1);
                }
                break;
            case R.id.rl_voice:
                showSoundDialog();
                break;
        }
    }

    private void showSoundDialog() {
        // Showing a dialog on a finishing or destroyed activity can throw, so the method returns
        // early instead.
        if (isFinishing() || isDestroyed()) return;
        MessageSoundManager.SoundOption[] options = MessageSoundManager.getSoundOptions();
        String[] names = new String[options.length];
        String currentSoundId = MessageSoundManager.getCurrentSoundId(this);
        // The index is reset on each opening. The loop then preselects the option whose id equals
        // the stored id; if two options share that id, the later one wins.
        selectedSoundIndex = -1;
        for (int i = 0; i < options.length; i++) {
            names[i] = options[i].name;
            if (options[i].id.equals(currentSoundId)) {
                selectedSoundIndex = i;
            }
        }

        soundDialog = new AlertDialog.Builder(this)
                .setTitle("选择消息提示音")
                .setSingleChoiceItems(names, selectedSoundIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A tap only records the index and plays a preview. Nothing is saved until
                        // the positive button is pressed.
                        selectedSoundIndex = which;
                        previewSound(options[which].id);
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no preselection and no tap, confirming leaves the stored sound
                        // unchanged.
                        if (selectedSoundIndex < 0) {
                            return;
                        }
                        MessageSoundManager.SoundOption selected = options[selectedSoundIndex];
                        // The id is saved before applyCurrentSound is called, and that call takes
                        // no sound argument.
                        BaseApplication.basePreferences.saveMessageSoundId(selected.id);
                        MessageSoundManager.applyCurrentSound(getApplicationContext());
                        tvSoundName.setText(selected.name);
                    }
                })
                .setNeutralButton("更多铃声", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Pressing an AlertDialog button dismisses the dialog, so the dismiss
                        // listener below stops any preview before the second dialog opens.
                        showMoreSoundDialog();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        // Runs on every way the dialog can close. It stops the preview and clears the field so
        // onDestroy does not dismiss the dialog a second time.
        soundDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopPreview();
                soundDialog = null;
            }
        });
        soundDialog.show();
    }

    private void showMoreSoundDialog() {
        if (isFinishing() || isDestroyed()) return;
        moreSoundDialog = new AlertDialog.Builder(this)
                .setTitle("更多铃声")
                .setItems(new String[]{"系统铃声", "本地音频"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is the system ringtone list; any other index opens the document
                        // picker.
                        if (which == 0) {
                            openSystemSoundPicker();
                        } else {
                            openLocalSoundPicker();
                        }
                    }
                })
                .create();
        moreSoundDialog.show();
    }

    private void openSystemSoundPicker() {
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String currentSoundId = MessageSoundManager.getCurrentSoundId(this);
        // When the stored kind is "uri", the stored custom URI is preselected in the picker, and
        // that includes a local file chosen earlier. Any other stored id preselects the default
        // notification sound.
        Uri existingUri = "uri".equals(currentSoundId)
                ? MessageSoundManager.getSoundUri(this, currentSoundId)
                : defaultUri;
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "选择系统铃声");
        // The Default entry is shown and Silent is hidden, so an OK result carries either a
        // ringtone URI or the default URI.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, existingUri);
        try {
            // Devices with no ringtone picker throw here, and the user gets a toast instead of a
            // crash.
            startActivityForResult(intent, REQUEST_SYSTEM_SOUND);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "当前设备无法打开系统铃声列表", Toast.LENGTH_SHORT).show();
        }
    }

    private void openLocalSoundPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");
        // Only on-device files are offered. The grant flags ask for read access that can later be
        // made persistent in selectLocalSound.
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_LOCAL_SOUND);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "当前设备无法打开文件选择器", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling, or getting a result with no data, ends here with no message.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_SYSTEM_SOUND) {
            Uri pickedUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            if (pickedUri == null) {
                Toast.makeText(this, "未获取到有效铃声", Toast.LENGTH_SHORT).show();
                return;
            }
            // normalizeScheme lowercases the scheme, so the equality test below and the stored
            // string use one form.
            Uri normalizedUri = pickedUri.normalizeScheme();
            // The Default entry is stored as the built-in id "system", not as a URI. It is
            // previewed through that id and skips the readability check.
            if (RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).equals(normalizedUri)) {
                BaseApplication.basePreferences.saveMessageSoundId("system");
                MessageSoundManager.applyCurrentSound(getApplicationContext());
                tvSoundName.setText(MessageSoundManager.getSoundName("system"));
                previewSound("system");
                return;
            }
            // Any other ringtone takes the shared external path and uses the ringtone's title as
            // its label.
            selectExternalSound(normalizedUri, getSystemSoundName(normalizedUri));
        } else if (requestCode == REQUEST_LOCAL_SOUND) {
            selectLocalSound(data);
        }
    }

    private void selectLocalSound(Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            Toast.makeText(this, "未获取到有效音频", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri normalizedUri = uri.normalizeScheme();
        try {
            // Only the read bit is taken from the result's flags. Without it, persisting would
            // fail, so the code throws here to share the same error path.
            int takeFlags = data.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION;
            if (takeFlags == 0) {
                throw new SecurityException("Missing readable URI permission");
            }
            // The persisted grant lets the saved URI stay readable after this process ends. On
            // failure nothing is saved.
            getContentResolver().takePersistableUriPermission(normalizedUri, takeFlags);
        } catch (SecurityException e) {
            Log.w("FxMessageSound", "Persist local sound permission failed", e);
            Toast.makeText(this, "该文件不支持长期授权，请选择其他音频", Toast.LENGTH_SHORT).show();
            return;
        }
        selectExternalSound(normalizedUri, getLocalSoundName(normalizedUri));
    }

    private void selectExternalSound(Uri uri, String soundName) {
        // The checks short-circuit, so a preview is tried only for a readable URI. A successful
        // preview serves as the playability test and keeps playing after the save.
        if (!MessageSoundManager.isSoundUriReadable(this, uri) || !previewSoundUri(uri)) {
            Toast.makeText(this, "无法读取或播放该音频，请重新选择", Toast.LENGTH_SHORT).show();
            return;
        }
        // The sound is stored as kind "uri" with the URI string and label. The label shown is then
        // read back through MessageSoundManager rather than taken from soundName.
        BaseApplication.basePreferences.saveMessageSound(
                "uri", uri.normalizeScheme().toString(), soundName);
        MessageSoundManager.applyCurrentSound(getApplicationContext());
        String currentSoundId = MessageSoundManager.getCurrentSoundId(this);
        tvSoundName.setText(MessageSoundManager.getSoundName(currentSoundId));
    }

    /**
     * Returns the ringtone's own title, or the generic system label when the lookup throws,
     * returns null or gives an empty title.
     */
    private String getSystemSoundName(Uri uri) {
        try {
            Ringtone ringtone = RingtoneManager.getRingtone(this, uri);
            if (ringtone != null) {
                String title = ringtone.getTitle(this);
                if (!TextUtils.isEmpty(title)) {
                    return title;
                }
            }
        } catch (Exception e) {
            Log.w("FxMessageSound", "Read system sound name failed", e);
        }
        return "系统铃声";
    }

    private String getLocalSoundName(Uri uri) {
        Cursor cursor = null;
        String displayName = null;
        try {
            // Only the DISPLAY_NAME column is requested. The cursor is closed in finally even when
            // the query throws.
            cursor = getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    displayName = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Log.w("FxMessageSound", "Read local sound name failed", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Fallback order: display name, then the URI's last path segment, then the generic custom
        // label.
        if (TextUtils.isEmpty(displayName)) {
            displayName = uri.getLastPathSegment();
        }
        return TextUtils.isEmpty(displayName) ? "自定义铃声" : displayName;
    }

    /**
     * Resolves a built-in id to a URI through MessageSoundManager and previews it. Callers in this
     * class ignore the returned flag.
     */
    private boolean previewSound(String soundId) {
        Uri uri = MessageSoundManager.getSoundUri(this, soundId);
        return previewSoundUri(uri);
    }

    private boolean previewSoundUri(Uri uri) {
        // Stopping first keeps at most one preview player alive.
        stopPreview();
        try {
            // MediaPlayer.create returns null when the source cannot be opened or prepared. That
            // case is reported as false, which selectExternalSound treats as unplayable.
            previewPlayer = MediaPlayer.create(this, uri);
            if (previewPlayer == null) {
                Log.w("FxMessageSound", "preview create failed");
                return false;
            }
            // API 21 and later take notification audio attributes; older releases fall back to the
            // notification stream type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                previewPlayer.setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build());
            } else {
                previewPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
            }
            // When playback ends, the player is released and the field goes back to null.
            previewPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPreview();
                }
            });
            previewPlayer.start();
            return true;
        } catch (Exception e) {
            Log.e("FxMessageSound", "preview failed", e);
            stopPreview();
            return false;
        }
    }

    /**
     * Returns at once when there is no player. stop runs only while playing, and release always
     * runs, even if stop threw.
     */
    private void stopPreview() {
        if (previewPlayer == null) {
            return;
        }
        try {
            if (previewPlayer.isPlaying()) {
                previewPlayer.stop();
            }
        } catch (Exception e) {
            Log.w("FxMessageSound", "stop preview failed", e);
        }
        previewPlayer.release();
        previewPlayer = null;
    }

    @Override
    protected void onDestroy() {
        if (soundDialog != null) {
            // The listener is removed before dismissing, so its callback does not run during
            // teardown. The preview is stopped explicitly below instead.
            soundDialog.setOnDismissListener(null);
            soundDialog.dismiss();
            soundDialog = null;
        }
        if (moreSoundDialog != null) {
            moreSoundDialog.dismiss();
            moreSoundDialog = null;
        }
        stopPreview();
        super.onDestroy();
    }


    public void setNotificationQuietHours(final String startTime, final int spanMinutes) {
        // The local notification manager and the remind flag change only after the server call
        // succeeds. On error, the flipped box goes back to the kept flag and the user is told.
        RongIMClient.getInstance().setNotificationQuietHours(startTime, spanMinutes, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // On success the local notification manager gets the same window, and reminders
                // are recorded as off.
                MessageNotificationManager.getInstance().setNotificationQuietHours(startTime, spanMinutes);
                BaseApplication.basePreferences.saveMessageRemind(false);
                Log.e("setNotific", "set = " + BaseApplication.basePreferences.readMessageRemind());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // The callback can arrive after the screen is gone. The box and the toast are then
                // skipped, and the kept flag is left unchanged.
                if (isDestroyed()) return;
                cbNew.setCheck(BaseApplication.basePreferences.readMessageRemind());
                Toast.makeText(NotificationSettingActivity.this, "设置失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void removeNotificationQuietHours() {
        // The remind flag turns back on only after removal succeeds. On error, the box goes back
        // to the kept flag and the user is told.
        RongIM.getInstance().removeNotificationQuietHours(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // Only the preference is turned back on here; the local notification manager is
                // not called.
                BaseApplication.basePreferences.saveMessageRemind(true);
                Log.e("setNotific", "remove = " + BaseApplication.basePreferences.readMessageRemind());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Same late-callback guard as in setNotificationQuietHours: nothing on screen is
                // touched after destroy.
                if (isDestroyed()) return;
                cbNew.setCheck(BaseApplication.basePreferences.readMessageRemind());
                Toast.makeText(NotificationSettingActivity.this, "设置失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
