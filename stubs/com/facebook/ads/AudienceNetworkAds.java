/* Stand-in for the Meta Audience Network SDK: shows and loads nothing. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
