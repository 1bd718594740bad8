// Stand-in for the maker's ad module (com.sy.module_ad_switch_manager): an ad service that is not
// available here, so no ad is ever shown.
package com.sy.module_ad_switch_manager;

import android.app.Activity;

public class AdSwitchManger {

    /** Would show an interstitial ad on the given page when ads are on and the user is not VIP. */
    public static void loadInteractionAd(boolean show, boolean adOpen, boolean isVip, Activity activity, String page) {
        // No ad service: nothing to show.
    }
}
