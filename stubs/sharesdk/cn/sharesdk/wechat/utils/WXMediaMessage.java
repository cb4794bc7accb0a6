// Stand-in for ShareSDK (not served by any registry): only the members this app calls. Sharing and
// sign-in go through the WeChat app, which is not here: every share or sign-in reports an error to
// the PlatformActionListener the caller registered.
package cn.sharesdk.wechat.utils;

/** A message WeChat hands to the app's WeChat entry activity. */
public class WXMediaMessage {
    public IMediaObject mediaObject;
    public String wxminiprogram_ext_msg;

    public interface IMediaObject {
    }
}
