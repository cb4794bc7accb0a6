/*
 * Describes one video entry (thumbnail bitmap, link, local path, placeholder resource id and type)
 * so it can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because a Parcel is read back in sequence.
 */
package com.lc.fxmedia.recycler.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ButtonVideoItem implements Serializable, Parcelable {

    // 封面
    public Bitmap thumb;
    // 链接
    public String urr;
    // 文件本地路径
    public String path;
    // 占位图
    public int resId;
    // 类型
    public int type;

    public ButtonVideoItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * would shift every value after the change.
     */
    protected ButtonVideoItem(Parcel in) {
        thumb = in.readParcelable(Bitmap.class.getClassLoader());
        urr = in.readString();
        path = in.readString();
        resId = in.readInt();
        type = in.readInt();
    }

    public static final Creator<ButtonVideoItem> CREATOR = new Creator<ButtonVideoItem>() {
        @Override
        public ButtonVideoItem createFromParcel(Parcel in) {
            return new ButtonVideoItem(in);
        }

        @Override
        public ButtonVideoItem[] newArray(int size) {
            return new ButtonVideoItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(thumb, flags);
        dest.writeString(urr);
        dest.writeString(path);
        dest.writeInt(resId);
        dest.writeInt(type);
    }
}
