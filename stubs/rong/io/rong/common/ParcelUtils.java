// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.common;

import android.os.Parcel;

/** Writes a presence flag before each string so that null survives the round trip. */
public class ParcelUtils {
    public static void writeToParcel(Parcel out, String value) {
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(value);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == 1 ? in.readString() : null;
    }
}
