/*
 * Hosts the Cocos2d-x activity and drives Audience Network ads through static state shared with
 * the rest of the game. onCreate stores the activity in context and builds the progress dialog,
 * and initAdmob must run after it because banner and interstitial setup both use context.
 * showInterstitialAd gates display on Constant.IS_ADMOB_FULL_AD_READY, pauses the engine behind a
 * two-second spinner, then shows the ad and reopens the gate after the interval. Closing an
 * interstitial reloads it, and hideAdmobBanner and showAdmobBanner toggle the banner on the UI
 * thread.
 */
package com.valtario.lib.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.valtario.lib.Constant;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public class MTBActivity extends Cocos2dxActivity {
    /**
     * showInterstitialAd, loadInterstitialAd and both setup methods depend on this, so onCreate
     * must run before any of them.
     */
    public static Activity context;
    static String ADMOB_INTERSTITIAL_ID;
    static String ADMOB_REWARDVIDEO_ID;
    static String ADMOB_BANNER_ID;

    /**
     * Places the banner at the bottom centre with wrap-content size when it is added over the game
     * view.
     */
    public static FrameLayout.LayoutParams bottom_adParams;
    public static String TestDevice_Id = "";

    public static AlertDialog VideoalertDialog;

    private static ProgressDialog progressBar;

    private static AdView adView;
    private static InterstitialAd interstitialAd;

    public static void showInterstitialAd() {
        // The flag is cleared only when an ad is actually shown, so a call with no loaded ad
        // leaves the gate open for the next attempt.
        if (Constant.IS_ADMOB_FULL_AD_READY) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        // An invalidated ad returns here without being shown, without touching the
                        // flag and without a reload.
                        if (interstitialAd.isAdInvalidated()) {
                            return;
                        }

                        if (interstitialAd.isAdLoaded()) {
                            // The spinner and engine pause cover the 2000 ms wait before the ad
                            // appears. The flag is cleared at once, so calls that check it during
                            // that window do nothing.
                            progressBar.show();
                            Constant.IS_ADMOB_FULL_AD_READY = false;
                            Cocos2dxHelper.onPause();
                            Cocos2dxGLSurfaceView.getInstance().onPause();

                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    progressBar.dismiss();
                                    Cocos2dxHelper.onResume();
                                    Cocos2dxGLSurfaceView.getInstance().onResume();
                                    // The engine is resumed just before show, so the pause only
                                    // spans the spinner delay.
                                    interstitialAd.show();
                                }
                            }, 2000);

                            new Handler().postDelayed(new Runnable() {

                                // Using handler with postDelayed called runnable run method
                                @Override
                                public void run() {
                                    Constant.IS_ADMOB_FULL_AD_READY = true;
                                }
                            }, Constant.ADMOB_AD_INTERVAL * 1000);
                        }
                    }
                }
            });
        }
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        // The dialog cannot be cancelled, so it stays up until the delayed dismiss in
        // showInterstitialAd.
        progressBar = new ProgressDialog(this);
        progressBar.setCancelable(false);
        progressBar.setMessage("Please Wait ...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setMax(100);

        AudienceNetworkAds.initialize(this);
        AudienceNetworkAds.isInAdsProcess(this);

    }

    public static int getScreenSizeHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        // Reads the default display through Cocos2dxActivity.me rather than context; the result is
        // the height in pixels.
        Cocos2dxActivity.me.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        return metrics.heightPixels;
    }

    public static void initAdmob() {
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // The banner is set up first, then the interstitial. Each catches and prints its own
        // exceptions, so a failure in one does not stop the other.
        setupGoogleAdmobBanner();
        setupGoogleAdmobInterstital();
    }

    static void setupGoogleAdmobBanner() {
        AdSize adSize = AdSize.BANNER_HEIGHT_50;
        try {
            adView = new AdView(AppActivity.getContext(), "YOUR_BANNER_PLACEMENT_ID", adSize);

            bottom_adParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);

            context.addContentView(adView, bottom_adParams);

            adView.setAdListener(new AdListener() {
                @Override
                public void onError(com.facebook.ads.Ad ad, AdError error) {

                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }
            });

            adView.loadAd();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ============ Facebook Interstitial
    static void setupGoogleAdmobInterstital() {
        try {
            interstitialAd = new InterstitialAd(context, "YOUR_INTERSTITIAL_PLACEMENT_ID");
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.e("Facebook", "Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.e("Facebook", "Interstitial ad dismissed.");

                    // Reloading on dismiss keeps an ad loading for the next showInterstitialAd
                    // call.
                    loadInterstitialAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("Facebook", "Interstitial ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d("Facebook", "Interstitial ad is loaded and ready to be displayed!");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    Log.d("Facebook", "Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.d("Facebook", "Interstitial ad impression logged!");
                }
            });
            interstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static public void loadInterstitialAd() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The field is null when setup never ran or threw before the assignment.
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Both ad objects are destroyed before the activity goes, but the static fields still
        // refer to them afterwards.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    static public void hideAdmobBanner() {
        AppActivity.me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adView != null) {
                    // GONE takes the banner out of the layout, not just out of sight. The null
                    // check covers calls made before initAdmob.
                    adView.setVisibility(View.GONE);
                }
            }
        });
    }

    static public void showAdmobBanner() {
        AppActivity.me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adView != null) {
                    adView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
