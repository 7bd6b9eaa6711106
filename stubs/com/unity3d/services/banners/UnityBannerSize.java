/* Stand-in for the Unity Ads SDK: shows and loads nothing. */
package com.unity3d.services.banners;

public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
