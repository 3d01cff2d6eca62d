/*
 * Robolectric tests of the game activity's start-up and of the static entry points that the engine
 * calls, each run on a fresh AppActivity set up by GameTestBase. They check that the promotion
 * settings fill the static lists and Constant values, and that the banner sits at the bottom and
 * can be hidden. They also check that the interstitial passes through a spinner and a readiness
 * interval, and that the custom full ad, More Apps and exit dialog open only under their
 * conditions. Expected names and numbers must match the promotion.json the test build reads.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.valtario.lib.Constant;
import com.valtario.lib.ads.CustomFullAd;
import com.valtario.lib.ads.MTBActivity;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class AppActivityTest extends GameTestBase {

    @Test
    public void startFillsTheListsFromThePromotionSettings() {
        assertSame(game, MTBActivity.context);
        // loadPromotionSettings adds exactly one promotion, so index 0 is that promotion.
        assertEquals("Sample Racer", AppActivity.promotionAppsList.get(0).getFullAdsGameName());
        assertEquals(2, AppActivity.moreAppsList.size());
        assertEquals("com.example.racer", AppActivity.moreAppsList.get(1).getLink());
        assertTrue(Constant.SHOULD_SHOW_CUSTOM_FULL_ADS);
        assertEquals(10, Constant.CUSTOM_AD_INTERVAL);
    }

    @Test
    public void bannerLoadsAtTheBottomOverTheGame() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner().getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, params.gravity);
        // 50 dp converted to pixels, for example 50 × density 2.0 = 100 px; the delta of 1 allows
        // for the stub's Math.round.
        assertEquals(50 * game.getResources().getDisplayMetrics().density, banner().getHeight(), 1);
        assertEquals("Test Ad", banner().getText().toString());
    }

    @Test
    public void hideAndShowBanner() {
        MTBActivity.hideAdmobBanner();
        assertEquals(View.GONE, banner().getVisibility());
        MTBActivity.showAdmobBanner();
        assertEquals(View.VISIBLE, banner().getVisibility());
    }

    @Test
    public void interstitialShowsAfterTheSpinnerAndOnlyOncePerInterval() {
        MTBActivity.showInterstitialAd();
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner instanceof ProgressDialog && spinner.isShowing());
        assertTrue(Cocos2dxGLSurfaceView.getInstance().paused);

        // Advances the main looper by 2000 ms so the posted and delayed steps between spinner and
        // ad run.
        idle(2000);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertFalse(spinner.isShowing());
        assertFalse(Cocos2dxGLSurfaceView.getInstance().paused);
        assertTrue(ad.isShowing());

        MTBActivity.showInterstitialAd();
        // A second request while the ad is up starts no new spinner, so the latest dialog is still
        // the ad.
        assertSame(ad, ShadowDialog.getLatestDialog());

        ad.dismiss();
        // After dismissal, waiting ADMOB_AD_INTERVAL seconds of looper time makes the interstitial
        // ready again, so the next call shows a fresh spinner.
        idle(Constant.ADMOB_AD_INTERVAL * 1000);
        MTBActivity.showInterstitialAd();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void screenSizeHeightIsTheDisplayHeightInPixels() {
        // h640dp at xhdpi (density 2.0) gives 640 × 2 = 1280 pixels.
        assertEquals(1280, MTBActivity.getScreenSizeHeight());
    }

    @Test
    public void destroyReleasesBothAds() {
        AdView banner = banner();
        controller.pause().stop().destroy();
        // The stub's destroy clears the banner text. A destroyed interstitial stub reports an
        // error instead of loading, so no dialog appears.
        assertEquals("", banner.getText().toString());
        MTBActivity.showInterstitialAd();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void customFullAdShowsOncePerInterval() {
        AppActivity.showCustomFullAd();
        TextView name = next(CustomFullAd.class).get().findViewById(com.gamefrog.cookingcrazepizzaburger.R.id.gamename);
        assertEquals("Sample Racer", name.getText().toString());
        AppActivity.showCustomFullAd();
        // IS_CUSTOM_FULL_AD_READY stays false until the delayed reset runs. With an interval of 10
        // this happens after idle(10000), so the second call starts nothing.
        assertNull(shadowOf(game).getNextStartedActivity());
        idle(Constant.CUSTOM_AD_INTERVAL * 1000);
        AppActivity.showCustomFullAd();
        next(CustomFullAd.class);
    }

    @Test
    public void moreAppsOpensOnlyWhenEnabled() {
        // Set after setup, so this overrides the value that promotion.json gave.
        Constant.SHOULD_SHOW_MORE_APPS = false;
        AppActivity.showMoreApps();
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void exitRequestOpensOneDialog() {
        AppActivity.showExitDialog();
        AppActivity.showExitDialog();
        assertTrue(AppActivity.isActiveExitDialog);
        assertTrue(shadowOf(game).getNextStartedActivity() != null);
        // Only one intent was queued because the second call saw isActiveExitDialog already true.
        // The flag stays true since no ExitDialog was destroyed.
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
