// Stands in for the ad SDK: a banner that loads as InterstitialAd does.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private final InterstitialAd ad;

    public AdView(Context context) {
        super(context);
        ad = new InterstitialAd(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        ad.setAdUnitId(adUnitId);
    }

    public void setAdListener(AdListener adListener) {
        ad.setAdListener(adListener);
    }

    public void loadAd(AdRequest adRequest) {
        ad.loadAd(adRequest);
    }
}
