// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.entity;

/** Crop settings of a picked photo. */
public class AppCrop {

    private boolean crop;
    private int aspectX = 1;
    private int aspectY = 1;
    private int outputX;
    private int outputY;

    public AppCrop setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public AppCrop setAspectX(int aspectX) {
        this.aspectX = aspectX;
        return this;
    }

    public AppCrop setAspectY(int aspectY) {
        this.aspectY = aspectY;
        return this;
    }

    public AppCrop setOutputX(int outputX) {
        this.outputX = outputX;
        return this;
    }

    public AppCrop setOutputY(int outputY) {
        this.outputY = outputY;
        return this;
    }
}
