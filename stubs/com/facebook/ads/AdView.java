/* Stand-in for the Meta Audience Network SDK: shows and loads nothing. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty view that the app adds where the banner would be. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void loadAd() {
    }

    public void loadAd(LoadConfig config) {
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void destroy() {
    }

    public static class LoadConfig {
        public LoadConfig withAdListener(AdListener listener) {
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
