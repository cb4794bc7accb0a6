// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imageloader.core;

import android.graphics.Bitmap;

import io.rong.imageloader.core.assist.ImageScaleType;

public class DisplayImageOptions {
    final boolean cacheInMemory;
    final boolean cacheOnDisk;
    final Bitmap.Config bitmapConfig;
    final boolean considerExifParams;
    final ImageScaleType imageScaleType;

    private DisplayImageOptions(Builder b) {
        cacheInMemory = b.cacheInMemory;
        cacheOnDisk = b.cacheOnDisk;
        bitmapConfig = b.bitmapConfig;
        considerExifParams = b.considerExifParams;
        imageScaleType = b.imageScaleType;
    }

    /**
     * Turns on both caches in this stub; the library's createSimple keeps the builder defaults,
     * which cache nothing.
     */
    static DisplayImageOptions createSimple() {
        return new Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    public static class Builder {
        private boolean cacheInMemory;
        private boolean cacheOnDisk;
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        private boolean considerExifParams;
        /**
         * NONE by default here, unlike the library's IN_SAMPLE_POWER_OF_2.
         */
        private ImageScaleType imageScaleType = ImageScaleType.NONE;

        public Builder cacheInMemory(boolean value) {
            cacheInMemory = value;
            return this;
        }

        public Builder cacheOnDisk(boolean value) {
            cacheOnDisk = value;
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config config) {
            bitmapConfig = config;
            return this;
        }

        public Builder considerExifParams(boolean value) {
            considerExifParams = value;
            return this;
        }

        public Builder imageScaleType(ImageScaleType type) {
            imageScaleType = type;
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
