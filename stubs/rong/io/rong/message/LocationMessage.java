// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;
    private Uri imgUri;

    public LocationMessage() {
    }

    public LocationMessage(byte[] data) {
        JSONObject json = JsonBytes.read(data);
        lat = json.optDouble("latitude");
        lng = json.optDouble("longitude");
        poi = JsonBytes.str(json, "poi");
        imgUri = JsonBytes.uri(json, "imgUri");
        setExtra(JsonBytes.str(json, "extra"));
    }

    public static LocationMessage obtain(double lat, double lng, String poi, Uri imgUri) {
        LocationMessage message = new LocationMessage();
        message.lat = lat;
        message.lng = lng;
        message.poi = poi;
        message.imgUri = imgUri;
        return message;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoi() {
        return poi;
    }

    public Uri getImgUri() {
        return imgUri;
    }

    public void setImgUri(Uri imgUri) {
        this.imgUri = imgUri;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        JsonBytes.put(json, "latitude", lat);
        JsonBytes.put(json, "longitude", lng);
        JsonBytes.put(json, "poi", poi);
        JsonBytes.put(json, "imgUri", imgUri);
        JsonBytes.put(json, "extra", getExtra());
        return JsonBytes.write(json);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<LocationMessage> CREATOR = JsonBytes.creator(LocationMessage::new, LocationMessage[]::new);
}
