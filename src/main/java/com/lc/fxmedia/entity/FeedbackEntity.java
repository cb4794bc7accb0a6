/*
 * The server fields are filled from JSON, and Parcelable lets a whole entity, including the local
 * selected flag, travel between screens. The parcel constructor must read values in exactly the
 * order writeToParcel writes them.
 */
package com.lc.fxmedia.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A feedback category. count 1 marks a leaf that opens its summary, 2 a category with children.
 * selected is the user's pick on the feedback screen, not server data.
 */
public class FeedbackEntity implements Parcelable {
    @SerializedName("feedback_classify_id")
    public String feedbackClassifyId;
    public String title;
    public String describe;
    public int count;
    public boolean selected;

    /**
     * Leaves every field at its default: nulls, count 0 and selected false.
     */
    public FeedbackEntity() {
    }

    protected FeedbackEntity(Parcel in) {
        feedbackClassifyId = in.readString();
        title = in.readString();
        describe = in.readString();
        count = in.readInt();
        // The boolean travels as one byte; any nonzero byte reads back as true.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (id, title, describe, count, selected) must match the reads in the
        // parcel constructor. Swapping two of the strings would silently mix them up.
        dest.writeString(feedbackClassifyId);
        dest.writeString(title);
        dest.writeString(describe);
        dest.writeInt(count);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android locates this static CREATOR by name to rebuild entities from a parcel.
     */
    public static final Creator<FeedbackEntity> CREATOR = new Creator<FeedbackEntity>() {
        @Override
        public FeedbackEntity createFromParcel(Parcel in) {
            return new FeedbackEntity(in);
        }

        @Override
        public FeedbackEntity[] newArray(int size) {
            return new FeedbackEntity[size];
        }
    };
}
