/* Stand-in for the AdMob SDK (Google Mobile Ads): shows and loads nothing. */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
