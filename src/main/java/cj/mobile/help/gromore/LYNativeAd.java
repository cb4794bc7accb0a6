package cj.mobile.help.gromore;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;

/**
 * Express native ad wrapper. It holds the SDK-rendered view for the mediation layer.
 */
public class LYNativeAd extends MediationCustomNativeAd {

    public View expressView;

    @Override
    public boolean hasDislike() {
        // Returns true so SDK close events can be reported as dislike selections.
        return true;
    }

    @Override
    public void render() {
        super.render();
        // Render succeeds only once a view is set. Before layout its width and height are 0,
        // so the container is then sized as match_parent by wrap_content.
        if (expressView != null) {
            if (expressView.getWidth() > 0 && expressView.getHeight() > 0) {
                callRenderSuccess(expressView.getWidth(), expressView.getHeight());
            } else {
                callRenderSuccess(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public void setExpressView(View ad) {
        expressView = ad;
    }

    @Override
    public View getExpressView() {
        return expressView;
    }

}
