// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** A link card: title, text, picture and url. */
@MessageTag(value = "RC:ImgTextMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class RichContentMessage extends MessageContent {
    private String title;
    private String content;
    private String imgUrl;
    private String url;

    public RichContentMessage(byte[] data) {
        JSONObject json = JsonBytes.read(data);
        title = JsonBytes.str(json, "title");
        content = JsonBytes.str(json, "content");
        imgUrl = JsonBytes.str(json, "imageUri");
        url = JsonBytes.str(json, "url");
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        JsonBytes.put(json, "title", title);
        JsonBytes.put(json, "content", content);
        JsonBytes.put(json, "imageUri", imgUrl);
        JsonBytes.put(json, "url", url);
        return JsonBytes.write(json);
    }
}
