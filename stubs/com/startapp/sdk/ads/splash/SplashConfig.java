// Stand-in for the ad SDK, which can't be had here: it shows no ad and sends nothing.
package com.startapp.sdk.ads.splash;

public class SplashConfig {

    public enum Theme { DEEP_BLUE }

    public SplashConfig setTheme(Theme theme) {
        return this;
    }
}
