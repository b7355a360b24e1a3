package solrirel.fakecurrencydetector;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dontopen.InterstitialAdWrapper;

/**
 * Holds the interstitial the ticket forms preload, so it outlives each form, and the ad settings
 * that pick which network serves it.
 */
public class MyApp extends Application {

    AdClass adClass = new AdClass();
    AdRequest mAdRequest;
    InterstitialAd interstitialAd3;
    InterstitialAdWrapper finterstitialAd3;

    /** Google's interstitial is used when both are set, the second network's when only isSecond is. */
    static class AdClass {
        boolean isGoogle = true;
        boolean isSecond = true;
    }
}
