/*
 * Plays one URL in a TextureView through a lazily built ExoPlayer that repeats the clip.
 * setVideoUrl must come first: it creates the player if needed and prepares the item, while play
 * and pause set playWhenReady and a local isPlaying flag. Player state changes also update that
 * flag, and each change is mirrored to the play/pause listener. The first READY state per URL
 * fires onPrepared. Errors are retried after a delay up to MAX_RETRY times, then logged, toasted
 * and passed to onError. Size reports feed a scale matrix that keeps the picture's aspect ratio,
 * and release frees the player until the next setVideoUrl.
 */
package com.lc.fxmedia.im.ui.activity.video;

import android.content.Context;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoListener;

/*
@Description 短视频播放容器（ExoPlayer 方案）
*/
public class TextureVideoView extends TextureView {

    private static final String TAG = "ShortVideoPlayer";
    /**
     * Retries allowed per URL; retryCount resets on setVideoUrl and on the first READY state.
     */
    private static final int MAX_RETRY = 2;

    private SimpleExoPlayer player;
    // 视频是否准备完成
    private boolean isPrepared;
    // 当前播放状态：true=播放中，false=当前不播放
    private boolean isPlaying;
    private String videoUrl;
    private int retryCount;
    // The pending retry, cancelled when another URL is set so it cannot prepare the new clip.
    private Runnable retryTask;

    // 用于修正 TextureView 的视频缩放比例，避免画面拉伸（类似 ImageView 的 fitCenter）
    private int videoWidth;
    private int videoHeight;
    /**
     * Rotation the player reports as not applied; 90 or 270 makes applyVideoTransform swap width
     * and height.
     */
    private int videoRotationDegrees;
    /**
     * Width-to-height ratio of one video pixel, 1 for square pixels; it multiplies the video
     * width.
     */
    private float pixelWidthHeightRatio = 1f;

    private OnPlayerListener playerListener;
    private OnPlayPauseListener playPauseListener;

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged();
    }

    public interface OnPlayerListener {
        void onPrepared();

        void onError();
    }

    // 播放暂停状态监听接口，用于通知外部切换暂停按钮
    public interface OnPlayPauseListener {
        // 播放状态变化回调（isPlaying=true 表示播放中，false 表示已暂停）
        void onPlayPauseChanged(boolean isPlaying);
    }

    public TextureVideoView(Context context) {
        super(context);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置视频链接并触发一次准备流程
     *
     * @param url 视频播放地址（本地路径或网络地址）
     */
    public void setVideoUrl(String url) {
        videoUrl = url;
        // Reset before the empty check, so each new URL gets a full retry budget and no stale
        // transform from the previous clip.
        retryCount = 0;
        removeCallbacks(retryTask);
        resetVideoSize();
        // 地址为空直接报错，不触发播放器准备
        if (TextUtils.isEmpty(url)) {
            reportError("empty_url", null);
            return;
        }
        ensurePlayer();
        // Cleared so the next READY state counts as a fresh preparation and fires onPrepared
        // again.
        isPrepared = false;
        // The old clip is being replaced, so the listener is told playback stopped; the new clip's
        // state changes drive the flag from here.
        if (isPlaying) {
            isPlaying = false;
            if (playPauseListener != null) {
                playPauseListener.onPlayPauseChanged(false);
            }
        }
        Log.i(TAG, "Prepare video: url=" + videoUrl);
        player.setMediaItem(MediaItem.fromUri(videoUrl));
        player.prepare();
    }

    /**
     * 初始化（或复用）ExoPlayer，并绑定到当前 TextureView
     */
    private void ensurePlayer() {
        if (player != null) {
            return;
        }
        // 每个 itemView 持有一个播放器，单个视频循环播放
        player = new SimpleExoPlayer.Builder(getContext()).build();
        // Repeating the single item restarts the clip at its end.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);

        // 绑定到 TextureView（Exo 会将视频内容渲染到这里）
        player.setVideoTextureView(this);

        player.addVideoListener(new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                videoWidth = width;
                videoHeight = height;
                videoRotationDegrees = unappliedRotationDegrees;
                TextureVideoView.this.pixelWidthHeightRatio = pixelWidthHeightRatio;
                applyVideoTransform();
            }
        });

        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // isPrepared limits this to once per URL, so READY after buffering or a loop
                // doesn't fire onPrepared again.
                if (playbackState == Player.STATE_READY && !isPrepared) {
                    isPrepared = true;
                    retryCount = 0;
                    if (playerListener != null) {
                        playerListener.onPrepared();
                    }
                }
                // Playing means both wanted and ready: playWhenReady true while BUFFERING gives
                // false, so the pause icon shows during buffering and hides again at READY.
                boolean nowPlaying = playWhenReady && playbackState == Player.STATE_READY;
                // 避免重复回调：同一个状态只通知一次
                if (isPlaying != nowPlaying) {
                    isPlaying = nowPlaying;
                    if (playPauseListener != null) {
                        playPauseListener.onPlayPauseChanged(nowPlaying);
                    }
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // 出错时延迟重试，最多 MAX_RETRY 次，之后再报告错误
                if (retryCount < MAX_RETRY && !TextUtils.isEmpty(videoUrl)) {
                    retryCount++;
                    Log.w(TAG, "Playback retry: attempt=" + retryCount + "/" + MAX_RETRY + ", url=" + videoUrl, error);
                    isPrepared = false;
                    // Runs on the view's handler 1500 ms later unless setVideoUrl cancels it.
                    // release() may have nulled the player meanwhile, which is why the check is
                    // inside.
                    postDelayed(retryTask = new Runnable() {
                        @Override
                        public void run() {
                            if (player == null || TextUtils.isEmpty(videoUrl)) {
                                return;
                            }
                            try {
                                player.setMediaItem(MediaItem.fromUri(videoUrl));
                                player.prepare();
                                // The retry resumes playing even if the clip was paused before the
                                // error.
                                player.setPlayWhenReady(true);
                            } catch (Exception e) {
                                reportError("retry_error", e);
                            }
                        }
                    }, 1500L);
                } else {
                    reportError("exo_error", error);
                }
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The scale depends on the view size too, so a resize recomputes it.
        applyVideoTransform();
    }

    private void resetVideoSize() {
        videoWidth = 0;
        videoHeight = 0;
        videoRotationDegrees = 0;
        pixelWidthHeightRatio = 1f;
        // A null transform returns the texture to filling the whole view until a new size is
        // reported.
        setTransform(null);
    }

    /**
     * 根据 View 尺寸与视频尺寸计算缩放矩阵，让画面居中且不拉伸
     */
    private void applyVideoTransform() {
        // Posted so it runs on the UI thread after pending layout, reading sizes at that moment;
        // it does nothing while either size is still 0.
        post(new Runnable() {
            @Override
            public void run() {
                int viewWidth = getWidth();
                int viewHeight = getHeight();
                if (viewWidth == 0 || viewHeight == 0 || videoWidth == 0 || videoHeight == 0) {
                    return;
                }

                // Pixel aspect ratio
                float videoDisplayWidth = videoWidth * pixelWidthHeightRatio;
                float videoDisplayHeight = videoHeight;

                // We only adjust aspect if rotation is 90/270.
                if (videoRotationDegrees == 90 || videoRotationDegrees == 270) {
                    float temp = videoDisplayWidth;
                    videoDisplayWidth = videoDisplayHeight;
                    videoDisplayHeight = temp;
                }

                // Example: a 1920x1080 clip, ratio 1, rotation 0 gives 1.778; a 1080x1920 view
                // gives 0.5625. The video is wider, so scaleY = 0.5625 / 1.778 ≈ 0.316, about 607
                // px tall by 1080 wide. With rotation 90 the clip becomes 1080x1920, aspect
                // 0.5625, and the else branch keeps scaleX at 1.
                float videoAspectRatio = videoDisplayWidth / videoDisplayHeight;
                float viewAspectRatio = viewWidth / (float) viewHeight;

                float scaleX = 1f;
                float scaleY = 1f;
                if (videoAspectRatio > viewAspectRatio) {
                    // fit width
                    scaleY = viewAspectRatio / videoAspectRatio;
                } else {
                    // fit height
                    scaleX = videoAspectRatio / viewAspectRatio;
                }

                Matrix matrix = new Matrix();
                // The texture fills the view by default, so shrinking one axis about the center
                // restores the aspect ratio and leaves bars on that axis.
                matrix.setScale(scaleX, scaleY, viewWidth / 2f, viewHeight / 2f);
                setTransform(matrix);
            }
        });
    }

    /**
     * 统一的播放失败处理
     * 1) 打印可读的错误细节，方便定位（网络、资源不可用等）
     * 2) 提示用户并通知外部监听
     *
     * @param stage  区分错误场景（empty_url / exo_error / retry_error）
     * @param error  异常对象
     */
    private void reportError(String stage, Exception error) {
        String detail = "none";
        // Only ExoPlaybackException gets its type broken out; other exceptions give class name and
        // message, and null leaves "none".
        if (error instanceof ExoPlaybackException) {
            ExoPlaybackException e = (ExoPlaybackException) error;
            String typeName;
            switch (e.type) {
                case ExoPlaybackException.TYPE_SOURCE:
                    typeName = "SOURCE(\u7f51\u7edc/\u8d44\u6e90\u52a0\u8f7d\u5931\u8d25)";
                    break;
                case ExoPlaybackException.TYPE_UNEXPECTED:
                    typeName = "UNEXPECTED(\u64ad\u653e\u5668\u5185\u90e8\u5f02\u5e38)";
                    break;
                default:
                    typeName = String.valueOf(e.type);
                    break;
            }
            detail = "type=" + typeName + ", cause=" + e.getCause();
        } else if (error != null) {
            detail = error.getClass().getSimpleName() + ": " + error.getMessage();
        }

        // 这里使用 Log.e 打印堆栈，配合 detail 提供“可追踪”的线索
        Log.e(TAG, "Video playback failed: stage=" + stage + ", url=" + videoUrl + ", detail=" + detail, error);
        // 用户提示
        post(() -> Toast.makeText(getContext(), "\u89c6\u9891\u64ad\u653e\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show());
        // The toast was only posted, so onError runs before the toast appears.
        if (playerListener != null) {
            playerListener.onError();
        }
    }

    public void play() {
        // Without a player only the flag and listener change; nothing plays until setVideoUrl
        // prepares one.
        if (player != null) {
            player.setPlayWhenReady(true);
        }
        // The flag turns true ahead of the player; a later state callback with the player not
        // READY sets it back to false and notifies again.
        if (!isPlaying) {
            isPlaying = true;
            if (playPauseListener != null) {
                playPauseListener.onPlayPauseChanged(true);
            }
        }
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        if (isPlaying) {
            isPlaying = false;
            if (playPauseListener != null) {
                playPauseListener.onPlayPauseChanged(false);
            }
        }
    }

    /**
     * Decides from the local flag rather than the player, and sets the given icon itself.
     */
    public void toggle(ImageView ivPause) {
        if (isPlaying) {
            pause();
            ivPause.setVisibility(View.VISIBLE);
        } else {
            play();
            ivPause.setVisibility(View.GONE);
        }
    }

    /**
     * 供外部获取播放状态：true 代表当前正在播放，false 代表当前处于暂停/停止/准备中等非播放状态
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    public void setOnPlayPauseListener(OnPlayPauseListener listener) {
        this.playPauseListener = listener;
    }

    /**
     * 完全释放播放器资源
     */
    public void release() {
        if (player != null) {
            // 解绑 View，避免泄漏
            player.setVideoTextureView(null);
            player.release();
            // With the player null, a pending retry returns early, and play and pause only touch
            // the flag.
            player = null;
        }
        // Cleared without notifying the play/pause listener.
        isPrepared = false;
        isPlaying = false;
        resetVideoSize();
    }

    public void setOnPlayerListener(OnPlayerListener listener) {
        this.playerListener = listener;
    }

    /**
     * 空实现，不保存监听
     */
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        // no-op
    }
}
