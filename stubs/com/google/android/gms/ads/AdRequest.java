// Stands in for the ad SDK: a request for an ad, with nothing to set.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
