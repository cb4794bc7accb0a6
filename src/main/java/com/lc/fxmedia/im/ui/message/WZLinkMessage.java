/*
 * Shared-link message content with two encodings: JSON bytes through MessageJson for sending and
 * storage, and a Parcel for passing between components. Every field is a string with a setter, and
 * encode() and writeToParcel read the current values. Whether file holds a picture or an address
 * depends on article_id, so readers have to check article_id before using file.
 */
package com.lc.fxmedia.im.ui.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/**
 * 文章链接消息: an article shared by a user (article_id set, file = its picture) or a plain link
 * (article_id empty, file = the address), with its title and where it came from. The JSON keys are
 * those of WZLinkEntity. Unlike WenZhangMessage (the subscription push, tag "SubscriptionMessage",
 * with describe and subscription_name) this is a message users send each other.
 */
@MessageTag(value = "app:RcWZLink", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class WZLinkMessage extends MessageContent {

    private String title;
    /**
     * A picture when article_id is set and the link's address when it is empty, so it must be read
     * together with article_id.
     */
    private String file;
    /**
     * A non-empty value marks an article; empty marks a plain link.
     */
    private String article_id;
    private String from;

    /**
     * Read order must match writeToParcel: title, file, article_id, from.
     */
    public WZLinkMessage(Parcel in) {
        setTitle(ParcelUtils.readFromParcel(in));
        setFile(ParcelUtils.readFromParcel(in));
        setArticle_id(ParcelUtils.readFromParcel(in));
        setFrom(ParcelUtils.readFromParcel(in));
    }

    /**
     * Decodes the UTF-8 JSON built by encode(). A missing key leaves its field null.
     */
    public WZLinkMessage(byte[] data) {
        super(data);
        JSONObject jsonObj = MessageJson.read(data);
        setTitle(MessageJson.get(jsonObj, "title", getTitle()));
        setFile(MessageJson.get(jsonObj, "file", getFile()));
        // A null article_id is left out by encode() and decodes back as null, not "", so code that
        // tells links from articles must treat null like empty.
        setArticle_id(MessageJson.get(jsonObj, "article_id", getArticle_id()));
        setFrom(MessageJson.get(jsonObj, "from", getFrom()));
    }

    @Override
    public byte[] encode() {
        // Null fields are dropped from the JSON, so they come back as null after decoding.
        return MessageJson.write("title", title, "file", file, "article_id", article_id, "from", from);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads; both must change together.
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getFile());
        ParcelUtils.writeToParcel(dest, getArticle_id());
        ParcelUtils.writeToParcel(dest, getFrom());
    }

    /**
     * Android calls this to rebuild the message from a Parcel, going through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<WZLinkMessage> CREATOR = new Parcelable.Creator<WZLinkMessage>() {
        @Override
        public WZLinkMessage createFromParcel(Parcel source) {
            return new WZLinkMessage(source);
        }

        @Override
        public WZLinkMessage[] newArray(int size) {
            return new WZLinkMessage[size];
        }
    };
}
