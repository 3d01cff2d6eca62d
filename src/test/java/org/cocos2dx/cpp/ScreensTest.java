package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gamefrog.cookingcrazepizzaburger.R;
import com.valtario.lib.Constant;
import com.valtario.lib.ads.CustomFullAd;
import com.valtario.lib.dialog.ExitDialog;
import com.valtario.lib.dialog.PromotionDialog;
import com.valtario.lib.more.ItemsPromotion;
import com.valtario.lib.more.MoreActivity;
import com.valtario.lib.permission.PermissionHelper;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

public class ScreensTest extends GameTestBase {

    /**
     * A store link counts as opened when the intent is ACTION_VIEW and carries exactly the
     * expected URI string.
     */
    private static void assertOpens(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    /**
     * Each call uses up the readiness flag, so a test that opens the ad again must set
     * IS_CUSTOM_FULL_AD_READY back to true in between.
     */
    private CustomFullAd customFullAd() {
        AppActivity.showCustomFullAd();
        return next(CustomFullAd.class).get();
    }

    @Test
    public void customFullAdInstallOrIconOpensTheStoreAndCloseFinishes() {
        CustomFullAd ad = customFullAd();
        assertEquals("Sample Racer", ((TextView) ad.findViewById(R.id.gamename)).getText().toString());
        ad.findViewById(R.id.installbtn).performClick();
        assertOpens("market://details?id=com.example.racer", shadowOf(ad).getNextStartedActivity());
        assertTrue(ad.isFinishing());

        // Resets readiness directly instead of idling through CUSTOM_AD_INTERVAL.
        Constant.IS_CUSTOM_FULL_AD_READY = true;
        ad = customFullAd();
        ad.findViewById(R.id.gameicon).performClick();
        assertOpens("market://details?id=com.example.racer", shadowOf(ad).getNextStartedActivity());
        assertTrue(ad.isFinishing());

        Constant.IS_CUSTOM_FULL_AD_READY = true;
        ad = customFullAd();
        ad.findViewById(R.id.closebtn).performClick();
        assertTrue(ad.isFinishing());
        // Close finishes the ad without queuing any store intent.
        assertNull(shadowOf(ad).getNextStartedActivity());
    }

    @Test
    public void customFullAdUsesTheLandscapeLayoutInLandscape() {
        // Adds the landscape qualifier before the ad is built, so the landscape layout is
        // inflated, where the icon's parent row is horizontal.
        RuntimeEnvironment.setQualifiers("+land");
        LinearLayout parent = (LinearLayout) customFullAd().findViewById(R.id.gameicon).getParent();
        assertEquals(LinearLayout.HORIZONTAL, parent.getOrientation());
    }

    private ActivityController<ExitDialog> exitDialog() {
        AppActivity.showExitDialog();
        return next(ExitDialog.class);
    }

    @Test
    public void exitDialogNoClosesItAndTheEngineFollowsIt() {
        ActivityController<ExitDialog> dialog = exitDialog();
        // The banner is hidden as soon as the exit dialog is up, but the engine is not paused
        // until the dialog's own onPause runs.
        assertEquals(View.GONE, banner().getVisibility());
        assertFalse(Cocos2dxGLSurfaceView.getInstance().paused);
        dialog.get().findViewById(R.id.btnno_p).performClick();
        assertTrue(dialog.get().isFinishing());
        // finish does not drive lifecycle callbacks here, so pause, stop and destroy are called by
        // hand. This is how the test sees the engine paused and then the banner and the flag
        // restored.
        dialog.pause();
        assertTrue(Cocos2dxGLSurfaceView.getInstance().paused);
        dialog.stop().destroy();
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertFalse(AppActivity.isActiveExitDialog);
        AppActivity.showExitDialog();
        // The cleared flag means a new exit request is accepted again.
        assertTrue(AppActivity.isActiveExitDialog);
    }

    @Test
    public void exitDialogYesFinishesTheGameAndEndsTheProcess() {
        ExitDialog dialog = exitDialog().get();
        // A checkExit that throws turns System.exit into a SecurityException the test can catch.
        // The empty checkPermission lets installing and removing the manager go through. Clearing
        // it in finally keeps later tests normal.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.findViewById(R.id.btnyes_p).performClick();
            fail("the process did not exit");
        } catch (SecurityException expected) {
            // The dialog exits with status 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(game.isFinishing());
    }

    @Test
    public void promotionDialogAsksAndOpensTheStore() {
        PromotionDialog.showPromotionDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title and message are built from the promotion entry named Sample Puzzle.
        assertEquals("Sample Puzzle", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Would you like to try Sample Puzzle?",
                ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        dialog.findViewById(R.id.btnYes).performClick();
        assertOpens("market://details?id=com.example.puzzle", shadowOf(game).getNextStartedActivity());
        assertFalse(dialog.isShowing());

        // The later checks reuse the first Dialog object, so they rely on showPromotionDialog
        // showing the same dialog again.
        PromotionDialog.showPromotionDialog();
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(game).getNextStartedActivity());

        PromotionDialog.showPromotionDialog();
        PromotionDialog.hidePromotionDialog();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void promotionDialogNeverShowsWithoutAPromotion() {
        // With no promotion, no dialog is created at all, so getLatestDialog stays null.
        AppActivity.promotionAppsList.clear();
        PromotionDialog.showPromotionDialog();
        assertNull(ShadowDialog.getLatestDialog());
    }

    private MoreActivity moreActivity() {
        AppActivity.showMoreApps();
        MoreActivity more = next(MoreActivity.class).get();
        // Gives the RecyclerView looper time to lay out its rows before they are counted.
        idle(100);
        return more;
    }

    @Test
    public void moreAppsListsTheAppsAndOpensTheTappedOne() {
        MoreActivity more = moreActivity();
        assertEquals("More Apps", more.getSupportActionBar().getTitle());
        RecyclerView list = more.findViewById(R.id.recycler_view);
        assertEquals(2, list.getChildCount());
        assertEquals("Sample Puzzle", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        list.getChildAt(1).performClick();
        assertOpens("market://details?id=com.example.racer", shadowOf(more).getNextStartedActivity());

        Toolbar toolbar = more.findViewById(R.id.toolbar);
        // Child 1 of the toolbar is clicked as its up button, which depends on the order in which
        // the toolbar adds its views.
        toolbar.getChildAt(1).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void moreAppsWithAnEmptyListIsBlank() {
        AppActivity.moreAppsList.clear();
        RecyclerView list = moreActivity().findViewById(R.id.recycler_view);
        // An empty list gives no rows and no error.
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void requestPermissionAsksForStorageForTheGame() {
        PermissionHelper.requestPermission();
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        // The request uses code 200 and asks for read and then write storage, in that order.
        assertEquals(200, request.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[1]);
    }

    @Test
    public void promotionSettingsKeepEveryFieldInAParcel() {
        // Each setter gets a distinct value, so a field written and read in different orders shows
        // up in the toString comparison. setDataPosition(0) rewinds the parcel before it is read.
        ItemsPromotion promotion = new ItemsPromotion();
        promotion.setShouldShowMoreApps("1");
        promotion.setShouldShowCustomFullAds("2");
        promotion.setAlertPlayUrl("3");
        promotion.setFullAdsGameName("4");
        promotion.setShouldShowExitAds("6");
        promotion.setFullAdsPlayUrl("7");
        promotion.setAlertIconUrl("8");
        promotion.setCustomAdInterval("9");
        promotion.setFullAdsIconUrl("11");
        Parcel parcel = Parcel.obtain();
        promotion.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(promotion.toString(), ItemsPromotion.CREATOR.createFromParcel(parcel).toString());
    }
}
