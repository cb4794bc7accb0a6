/*
 * Sends a code to login/checkCode through the BasePcAsyPostForm base, together with the token
 * stored in the app preferences. The outcome comes back as an Info pair of a success flag and a
 * message. parser logs the raw reply and builds an Info only when a status key is present.
 */
package com.lc.fxmedia.conn;

import android.util.Log;

import com.lc.fxmedia.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("login/checkCode")
public class PCLoginPost extends BasePcAsyPostForm<PCLoginPost.Info> {
    public String code;
    public String token;

    public PCLoginPost(AsyCallBack<Info> back) {
        super(back);
        // The token is read once, at construction, so a token changed later is not picked up by
        // this instance.
        token = BaseApplication.basePreferences.getToken();

    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        Log.e("data", o.toString());
        try {
            boolean success = false;
            // Without a status key, the method falls through and returns null.
            if (o.has("status")) {
                int status = o.optInt("status");
                // Only status 1 counts as success. Any other value, including a non-numeric status
                // read as 0, gives isSuccess false.
                if (status == 1) {
                    success = true;
                }
                return new Info(success, o.optString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * A plain holder for the parsed outcome. Its fields are package-private and are reached
     * through the getters and setters.
     */
    public static class Info {
        boolean isSuccess;
        String message;

        public Info(boolean isSuccess, String message) {
            this.isSuccess = isSuccess;
            this.message = message;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setSuccess(boolean success) {
            isSuccess = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
