// Stand-in for the ad SDK, which can't be had here: it shows no ad and sends nothing.
package com.startapp.sdk.adsbase;

public class AutoInterstitialPreferences {

    public AutoInterstitialPreferences setSecondsBetweenAds(int seconds) {
        return this;
    }
}
