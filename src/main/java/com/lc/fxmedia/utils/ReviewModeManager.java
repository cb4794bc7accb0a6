/*
 * Keeps one shared flag that a BaseIndexPost request fills. refresh queues callers' callbacks
 * under a lock on the pending list, so only one request runs at a time, and finish hands out every
 * queued callback when it ends. The flag is volatile, so every thread reads the latest answer.
 */
package com.lc.fxmedia.utils;

import android.os.Build;

import com.lc.fxmedia.conn.BaseIndexPost;
import com.lc.fxmedia.entity.ReviewModeInfo;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether the app is under app-store review, as the server's base/index answer says for the
 * store of this device's maker ("1" = under review). While under review the screens hide the
 * entries they gate with isReviewMode. The last answer stays in force until a new one arrives;
 * before any answer the app is not under review.
 */
public class ReviewModeManager {

    private static volatile boolean reviewMode;
    /**
     * Guarded by the pending lock. It is true from the start of a request until finish clears it.
     */
    private static boolean loading;
    private static final List<Runnable> pending = new ArrayList<>();

    public static boolean isReviewMode() {
        return reviewMode;
    }

    /**
     * Asks the server again and runs onDone on the main thread once the answer (or a failure) is
     * in. Calls made while a request is running wait for that request.
     */
    public static void refresh(Runnable onDone) {
        // The callback is queued before the loading check, so a call that arrives while a request
        // runs is still served when that request finishes.
        synchronized (pending) {
            if (onDone != null) {
                pending.add(onDone);
            }
            if (loading) {
                return;
            }
            loading = true;
        }
        try {
            new BaseIndexPost(new AsyCallBack<ReviewModeInfo>() {
                @Override
                public void onSuccess(String toast, int type, ReviewModeInfo info) throws Exception {
                    // A missing body or result leaves the previous answer in place. Any flag other
                    // than "1", null included, clears review mode.
                    if (info != null && info.result != null) {
                        reviewMode = "1".equals(flagFor(info.result));
                    }
                }

                @Override
                public void onEnd(String toast, int type) throws Exception {
                    // finish clears loading and drains the queue here. Without it, later refresh
                    // calls would only queue and never send a request.
                    finish();
                }
            }).execute(false);
        } catch (Exception e) {
            // If the request cannot even be started, finish still runs, so loading does not stay
            // true and the queued callbacks are not lost.
            e.printStackTrace();
            finish();
        }
    }

    private static void finish() {
        List<Runnable> callbacks;
        synchronized (pending) {
            loading = false;
            // Callbacks are copied and the list cleared inside the lock, but they run outside it.
            // A callback may therefore call refresh again, and its own callback goes to the next
            // round.
            callbacks = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : callbacks) {
            runnable.run();
        }
    }

    /**
     * The flag of the store this device installs from: Xiaomi, Huawei/Honor, vivo, OPPO (with
     * realme and OnePlus), and Tencent's store for every other maker.
     */
    private static String flagFor(ReviewModeInfo.Result result) {
        // Maker and brand are joined and lowercased so a match in either field counts. A device
        // that matches none of the tests falls to the last field.
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase();
        if (maker.contains("xiaomi") || maker.contains("redmi")) {
            return result.xiaomi_review_mode;
        }
        if (maker.contains("huawei") || maker.contains("honor")) {
            return result.huawei_review_mode;
        }
        if (maker.contains("vivo")) {
            return result.vivo_review_mode;
        }
        if (maker.contains("oppo") || maker.contains("realme") || maker.contains("oneplus")) {
            return result.oppo_review_mode;
        }
        return result.myapp_review_mode;
    }
}
