/* Stand-in for the Meta Audience Network SDK: shows and loads nothing. */
package com.facebook.ads;

import android.content.Context;

/** Never loads, so its listener is never called and nothing is shown. */
public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public AdView.LoadConfig buildLoadAdConfig() {
        return new AdView.LoadConfig();
    }

    public void loadAd(AdView.LoadConfig config) {
    }

    public void show() {
    }

    public void destroy() {
    }
}
