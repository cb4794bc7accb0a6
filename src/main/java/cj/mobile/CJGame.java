/*
 * Opens CJGameActivity from the caller's activity and passes it a fixed game address plus the
 * caller's type and reward id as intent extras.
 */
package cj.mobile;

import android.app.Activity;
import android.content.Intent;

import cj.mobile.content.game.CJGameActivity;

public class CJGame {
    public void start(Activity activity,String type,String rewardId) {
            Intent intent = new Intent(activity,CJGameActivity.class);
            intent.putExtra("url","https://games.adsdk.example");
            intent.putExtra("type",type);
            intent.putExtra("rewardId",rewardId);
            activity.startActivity(intent);
    }
}
