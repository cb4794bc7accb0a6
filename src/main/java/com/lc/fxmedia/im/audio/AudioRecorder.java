/*
 * Records microphone audio through one MediaRecorder at a time, writing AAC in an MPEG-4 container
 * to a timestamped path under the public Music/AudioRecorder directory. startRecording builds the
 * path, configures and starts the recorder, and sets isRecording. When maxDuration is positive, it
 * also starts a countdown whose finish calls stopRecording. stopRecording stops and releases the
 * recorder, clears the flag and cancels the countdown, so a manual stop and a timed stop end in
 * the same state.
 */
package com.lc.fxmedia.im.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records microphone audio to a file under the public Music/AudioRecorder directory. Only one
 * recording runs at a time, and a countdown stops it after maxDuration, when one is given.
 */
public class AudioRecorder {

    private static final String TAG = "AudioRecorder";
    private MediaRecorder mediaRecorder;
    /**
     * Keeps startRecording from starting twice and stopRecording from stopping an idle recorder;
     * it is set only after start() succeeds.
     */
    private boolean isRecording = false;
    private String tempFilePath;  // 临时文件路径
    private String mp3FilePath;   // MP3 文件路径
    /**
     * Milliseconds, since CountDownTimer takes it as millisInFuture; for example, 60000 stops a
     * recording after 60 s.
     */
    private int maxDuration;
    private Context context;
    private CountDownTimer countDownTimer;

    public AudioRecorder(Context context) {
        this.context = context;
    }

    public AudioRecorder(Context context, int maxDuration) {
        this.context = context;
        this.maxDuration = maxDuration;
    }

    // 开始录音
    public boolean startRecording() {
        // A call while recording returns false and leaves the running recorder and its file
        // untouched.
        if (isRecording) {
            return false;
        }

        // 创建临时 AAC 文件路径
        tempFilePath = createTempFile();
        // A null path means the directory could not be made, so no recorder is built.
        if (tempFilePath == null) {
            return false;
        }

        mediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order: source, then format, then encoder, then rate, bit
            // rate and file, with prepare() before start(). A wrong order throws
            // IllegalStateException, which the catch below turns into false.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // 44100 Hz at 128000 bit/s, i.e. 16000 bytes of audio data per second before container
            // overhead.
            mediaRecorder.setAudioSamplingRate(44100);
            mediaRecorder.setAudioEncodingBitRate(128000);
            mediaRecorder.setOutputFile(tempFilePath);  // 先输出到临时文件

            mediaRecorder.prepare();
            mediaRecorder.start();
            isRecording = true;
            Log.e(TAG, "开始录音");
            // Without a maxDuration (the one-argument constructor) it records until stopRecording.
            if (maxDuration > 0) {
                startCountdown();  // 开始倒计时
            }
            return true;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "录音开始失败: " + e.getMessage());
            // Failure undoes everything: the recorder is reset and released and any temp file is
            // deleted, so isRecording stays false and a later start can try again.
            releaseRecorder();
            deleteTempFile();
            return false;
        }
    }

    // 停止录音
    public void stopRecording() {
        if (isRecording && mediaRecorder != null) {
            try {
                // stop() throws a RuntimeException when no valid audio was captured, e.g. when
                // called right after start; the finally block still releases the recorder and
                // resets state.
                mediaRecorder.stop();
                Log.e(TAG, "停止录音");
            } catch (RuntimeException e) {
                Log.e(TAG, "停止录音失败: " + e.getMessage());
            } finally {
                releaseRecorder();
                isRecording = false;
                // 取消倒计时，避免旧计时器停止后续的录音
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }
        }
    }

    // 开始倒计时
    private void startCountdown() {
        // Ticks every 1000 ms with an empty onTick; only onFinish matters, and it fires after
        // maxDuration ms.
        countDownTimer = new CountDownTimer(maxDuration, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                stopRecording();  // 录音结束
            }
        }.start();
    }

    // 释放录音器资源
    private void releaseRecorder() {
        if (mediaRecorder != null) {
            // reset() returns the recorder to idle before release() frees it; nulling the field
            // lets the null checks skip a released instance.
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    // 创建临时 AAC 文件路径
    private String createTempFile() {
        try {
            // 获取当前时间戳以创建唯一的临时文件名
            String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            String tempFileName = "TEMP_REC_" + timestamp + ".aac";

            // 获取外部存储目录
            File storageDir = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                    "AudioRecorder"
            );

            if (!storageDir.exists() && !storageDir.mkdirs()) {
                Log.e(TAG, "无法创建存储目录");
                return null;
            }

            File tempFile = new File(storageDir, tempFileName);
            return tempFile.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "创建临时文件失败: " + e.getMessage());
            return null;
        }
    }

    // 创建 MP3 文件路径
    private String createMp3File() {
        try {
            String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            String mp3FileName = "REC_" + timestamp + ".mp3";

            File storageDir = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                    "AudioRecorder"
            );

            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }

            File mp3File = new File(storageDir, mp3FileName);
            return mp3File.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "创建MP3文件失败: " + e.getMessage());
            return null;
        }
    }

    // 删除临时 AAC 文件
    private void deleteTempFile() {
        if (tempFilePath != null) {
            File tempFile = new File(tempFilePath);
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
    }

    // 获取录音状态
    public boolean isRecording() {
        return isRecording;
    }

    // 获取 MP3 文件路径
    public String getMp3FilePath() {
        return mp3FilePath;
    }
}
