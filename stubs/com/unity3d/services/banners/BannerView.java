/* Stand-in for the Unity Ads SDK: shows and loads nothing. */
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;

/** An empty view that the app adds where the banner would be. */
public class BannerView extends View {
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void load() {
    }
}
