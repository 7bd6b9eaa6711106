/* Stand-in for the AdMob SDK (Google Mobile Ads): shows and loads nothing. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
