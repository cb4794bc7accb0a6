/*
 * Keeps one audio holder per id in a static map, each owning at most one MediaPlayer. Callers
 * fetch a holder by id, load a source from an asset, raw resource, file path or URL, then start,
 * pause or stop it. A load first releases any player already held, then builds a new one, prepares
 * it synchronously and installs a completion hook that runs the caller's listener and then
 * releases the player. A load that throws is printed and leaves the holder with no player, so
 * later play and pause calls do nothing. A per-holder switch gates starting playback.
 */
package com.miretix.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.util.HashMap;

public class AudioUtil {

    /**
     * Written on every getInstance call and used only to carry the return value.
     */
    private static AudioUtil instance;
    private MediaPlayer mediaPlayer = null;
    private boolean audioSwitch = true;
    /**
     * Entries are only ever added, so a holder and its player persist until stopAudio releases the
     * player.
     */
    private static HashMap<String, AudioUtil> mpMap = new HashMap<>();

    private AudioUtil() {

    }

    /**
     * Checks once without the lock and again inside it, so two threads asking for the same new id
     * share one holder; getInstance("bgm") twice returns the same holder, while "click" gets its
     * own.
     */
    public static AudioUtil getInstance(String audioId) {
        if (mpMap.get(audioId) == null) {
            synchronized (AudioUtil.class) {
                if (mpMap.get(audioId) == null) {
                    instance = new AudioUtil();
                    mpMap.put(audioId, instance);
                }
            }
        } else {
            instance = mpMap.get(audioId);
        }
        return instance;
    }

    public AudioUtil initAudioByAsset(Context context, String assetPath, boolean looping, final MediaPlayer.OnCompletionListener completionListener) {
        try {
            if (mediaPlayer != null) {
                stopAudio();
            }
            AssetManager assetManager = context.getResources().getAssets();
            //根据assets中的文件路径找到该音频的描述
            AssetFileDescriptor assetFileDescriptor = assetManager.openFd(assetPath);
            //创建播放器
            mediaPlayer = new MediaPlayer();
            //设置歌曲的长度，开始的位置，结束的位置
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            //采用同步准备的方式
            mediaPlayer.prepare();
            // 设置循环播放
            mediaPlayer.setLooping(looping);
            // When looping is true MediaPlayer does not report completion, so this hook only runs
            // for one-shot playback; afterwards the player is released and the holder must be
            // loaded again before it can play.
            mediaPlayer.setOnCompletionListener(mp -> {
                if (completionListener != null) {
                    completionListener.onCompletion(mp);
                }
                stopAudio();
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Releases the partly built player so mediaPlayer ends up null instead of
            // half-configured.
            stopAudio();
        }
        return this;
    }

    public AudioUtil initAudioByRaw(Context context, int resId, boolean looping, final MediaPlayer.OnCompletionListener completionListener) {
        try {
            if (mediaPlayer != null) {
                stopAudio();
            }
            mediaPlayer = new MediaPlayer();
            //根据raw中的歌曲的名字找到该首歌曲
            AssetFileDescriptor fd = context.getResources().openRawResourceFd(resId);
            //设置数据源 歌曲的长度  开始的位置  来设置歌曲
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            //设置循环播放
            mediaPlayer.setLooping(looping);
            // Same completion behaviour as the asset loader; here looping and the listener are set
            // before prepare.
            mediaPlayer.setOnCompletionListener(mp -> {
                if (completionListener != null) {
                    completionListener.onCompletion(mp);
                }
                stopAudio();
            });
            // 释放资源
            fd.close();
            //准备
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            stopAudio();
        }
        return this;
    }

    public AudioUtil initAudioByExternalFile(String filePath, boolean looping, final MediaPlayer.OnCompletionListener completionListener) {
        try {
            if (mediaPlayer != null) {
                stopAudio();
            }
            //实例化MediaPlayer
            mediaPlayer = new MediaPlayer();
            //设置播放音频的数据源
            mediaPlayer.setDataSource(filePath);
            //是否循环播放
            mediaPlayer.setLooping(looping);
            //设置音频播放结束的监听器
            mediaPlayer.setOnCompletionListener(mp -> {
                if (completionListener != null) {
                    completionListener.onCompletion(mp);
                }
                stopAudio();
            });
            //同步准备
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            stopAudio();
        }
        return this;
    }

    public AudioUtil initAudioByUrl(String url, boolean looping, final MediaPlayer.OnCompletionListener completionListener) {
        // A null or empty URL returns without touching the current player, so any previously
        // loaded source stays playable.
        if (TextUtils.isEmpty(url)) {
            return this;
        }
        try {
            if (mediaPlayer != null) {
                stopAudio();
            }
            mediaPlayer = new MediaPlayer();
            // 设置音频流的类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // 设置播放网络资源
            mediaPlayer.setDataSource(url);
            //是否循环播放
            mediaPlayer.setLooping(looping);
            mediaPlayer.setOnCompletionListener(mp -> {
                if (completionListener != null) {
                    completionListener.onCompletion(mp);
                }
                stopAudio();
            });
            // Synchronous prepare waits for the stream to buffer on the calling thread.
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            stopAudio();
        }
        return this;
    }

    /**
     * 播放单个音效
     */
    public void playSingleAudio(Context context, String audioPath) {
        // If loading fails, mediaPlayer is null and playAudio silently does nothing.
        initAudioByAsset(context, audioPath, false, null).playAudio();
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void playAudio() {
        // Calling this while already playing is a no-op; after stopAudio or completion it does
        // nothing until another load.
        if (audioSwitch && mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void pauseAudio() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stopAudio() {
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException when the player was never prepared, as after a
                // failed load.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // not prepared or in error state; reset and release below still apply
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Turning the switch off pauses and keeps the position; turning it on resumes from there, and
     * also starts a loaded player that was never started.
     */
    public void setSwitch(boolean audioSwitch) {
        this.audioSwitch = audioSwitch;
        if (audioSwitch) {
            playAudio();
        } else {
            pauseAudio();
        }
    }
}
