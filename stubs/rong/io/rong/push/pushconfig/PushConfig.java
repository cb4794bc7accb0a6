// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.push.pushconfig;

/** Which vendor push channels to use (kept; push is not available here). */
public class PushConfig {
    private final boolean huawei;
    private final String miAppId;
    private final String oppoAppKey;
    private final boolean vivo;
    private final String meizuAppId;

    /**
     * Only the app ids and on/off flags are copied here; the keys and the secret given to the
     * Builder stay in it, while the library's PushConfig keeps them for registering the vendor
     * channels.
     */
    private PushConfig(Builder b) {
        huawei = b.huawei;
        miAppId = b.miAppId;
        oppoAppKey = b.oppoAppKey;
        vivo = b.vivo;
        meizuAppId = b.meizuAppId;
    }

    public static class Builder {
        private boolean huawei;
        private String miAppId;
        private String miAppKey;
        private String oppoAppKey;
        private String oppoAppSecret;
        private boolean vivo;
        private String meizuAppId;
        private String meizuAppKey;

        public Builder enableHWPush(boolean enable) {
            huawei = enable;
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            miAppId = appId;
            miAppKey = appKey;
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            oppoAppKey = appKey;
            oppoAppSecret = appSecret;
            return this;
        }

        public Builder enableVivoPush(boolean enable) {
            vivo = enable;
            return this;
        }

        public Builder enableMeiZuPush(String appId, String appKey) {
            meizuAppId = appId;
            meizuAppKey = appKey;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(this);
        }
    }
}
