// Stands in for the ad SDK: a load ends on the main looper, loaded when there is an ad unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        final boolean valid = adUnitId != null && !adUnitId.isEmpty();
        handler.post(() -> {
            loaded = valid;
            if (valid) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(1); // invalid request
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** With no screen to close, the close is posted at once. */
    public void show() {
        if (loaded) {
            loaded = false;
            handler.post(adListener::onAdClosed);
        }
    }
}
