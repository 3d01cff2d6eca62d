package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.gson.Gson;
import com.valtario.lib.Constant;
import com.valtario.lib.ads.CustomFullAd;
import com.valtario.lib.ads.MTBActivity;
import com.valtario.lib.dialog.ExitDialog;
import com.valtario.lib.dialog.PromotionDialog;
import com.valtario.lib.more.Items;
import com.valtario.lib.more.ItemsPromotion;
import com.valtario.lib.more.MoreActivity;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * The game's start activity. It reads the promotion settings from assets/promotion.json and holds
 * the static entry points that the engine calls to show the promotion screens.
 */
public class AppActivity extends MTBActivity {

    public static List<ItemsPromotion> promotionAppsList = new ArrayList<>();
    public static List<Items> moreAppsList = new ArrayList<>();
    public static boolean isActiveExitDialog = false;

    /** The layout of assets/promotion.json. */
    static class PromotionSettings {
        ItemsPromotion promotion;
        List<Items> moreApps;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadPromotionSettings();
        initAdmob();
        PromotionDialog.setupPromotionDialog();
    }

    /** A missing or malformed file is only logged and leaves both lists empty. */
    void loadPromotionSettings() {
        promotionAppsList.clear();
        moreAppsList.clear();
        try (Reader reader = new InputStreamReader(getAssets().open("promotion.json"), "UTF-8")) {
            PromotionSettings settings = new Gson().fromJson(reader, PromotionSettings.class);
            ItemsPromotion promotion = settings.promotion;
            Constant.SHOULD_SHOW_CUSTOM_FULL_ADS = "true".equals(promotion.getShouldShowCustomFullAds());
            Constant.SHOULD_SHOW_MORE_APPS = "true".equals(promotion.getShouldShowMoreApps());
            Constant.CUSTOM_AD_INTERVAL = Integer.parseInt(promotion.getCustomAdInterval());
            moreAppsList.addAll(settings.moreApps);
            promotionAppsList.add(promotion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts CustomFullAd when it is enabled, ready and has a promotion; it is ready again
     * CUSTOM_AD_INTERVAL secs later.
     */
    public static void showCustomFullAd() {
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Constant.SHOULD_SHOW_CUSTOM_FULL_ADS && Constant.IS_CUSTOM_FULL_AD_READY
                        && !promotionAppsList.isEmpty()) {
                    Constant.IS_CUSTOM_FULL_AD_READY = false;
                    me.startActivity(new Intent(me, CustomFullAd.class));

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Constant.IS_CUSTOM_FULL_AD_READY = true;
                        }
                    }, Constant.CUSTOM_AD_INTERVAL * 1000);
                }
            }
        });
    }

    public static void showMoreApps() {
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Constant.SHOULD_SHOW_MORE_APPS) {
                    me.startActivity(new Intent(me, MoreActivity.class));
                }
            }
        });
    }

    /** Opens ExitDialog unless it is already open; its onDestroy clears the flag. */
    public static void showExitDialog() {
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isActiveExitDialog) {
                    isActiveExitDialog = true;
                    me.startActivity(new Intent(me, ExitDialog.class));
                }
            }
        });
    }
}
