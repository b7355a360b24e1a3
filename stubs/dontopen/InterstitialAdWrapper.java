package dontopen;

import android.content.Context;

/**
 * Stand-in for the second ad network's interstitial, whose SDK no registry here serves: no network
 * and no ad content; a load makes it loaded at once and a show uses it up.
 */
public class InterstitialAdWrapper {

    private boolean loaded;

    public InterstitialAdWrapper(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
