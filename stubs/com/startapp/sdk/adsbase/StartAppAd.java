// Stand-in for the ad SDK, which can't be had here: it shows no ad and sends nothing.
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.sdk.ads.splash.SplashConfig;

public class StartAppAd {

    public static void onBackPressed(Context context) {
    }

    public static void disableSplash() {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig splashConfig) {
    }

    public static void setAutoInterstitialPreferences(AutoInterstitialPreferences preferences) {
    }

    public static void disableAutoInterstitial() {
    }

    public static void enableAutoInterstitial() {
    }
}
