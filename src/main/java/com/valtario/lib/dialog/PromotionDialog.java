/*
 * Builds, shows and hides one static promotion dialog fed from the first entry of
 * AppActivity.promotionAppsList, with Picasso loading the icon. setupPromotionDialog must run
 * before showPromotionDialog, which also needs a non-empty list. Show and hide post to
 * AppActivity.me's UI thread and keep isPromotionDialogExist in step. The Yes button opens the
 * entry's play URL through an ACTION_VIEW intent.
 */
package com.valtario.lib.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gamefrog.cookingcrazepizzaburger.R;
import com.valtario.lib.ads.MTBActivity;
import com.squareup.picasso.Picasso;

import org.cocos2dx.cpp.AppActivity;

/**
 * Static promotion dialog for the first entry of AppActivity.promotionAppsList. Show and hide
 * do nothing until setupPromotionDialog has built alertDialog.
 */
public class PromotionDialog extends AppActivity {

    static AlertDialog alertDialog;
    /**
     * True after show and false after hide; dismissing through the dialog's buttons does not reset
     * it.
     */
    static boolean isPromotionDialogExist = false;

    public PromotionDialog(Context context) {
    }

    public PromotionDialog() {
    }

    /**
     * When the list is empty, the dialog is still built, but with the bare layout and no button
     * listeners. An exception is logged and leaves no dialog, so an old one is never shown.
     */
    public static void setupPromotionDialog() {
        try {
            Log.d("alertDialog", "onCreate: alertDialog");
            // The builder uses MTBActivity.context, so MTBActivity.onCreate must already have run.
            AlertDialog.Builder builder = new AlertDialog.Builder(MTBActivity.context);
            View view = AppActivity.me.getLayoutInflater().inflate(R.layout.layout_dialog, null);
            if (!AppActivity.promotionAppsList.isEmpty()) {
                TextView title = view.findViewById(R.id.tvTitle);
                title.setText(AppActivity.promotionAppsList.get(0).getAlertGameName());


                ImageView myImage = view.findViewById(com.example.moreapp.R.id.image);
                Picasso.get().load(AppActivity.promotionAppsList.get(0).getAlertIconUrl()).into(myImage);

                TextView message = view.findViewById(R.id.tvMessage);
                // With an alert name of Pizza the message reads "Would you like to try Pizza?".
                message.setText("Would you like to try " + AppActivity.promotionAppsList.get(0).getAlertGameName() + "?");

                Button btnyes = view.findViewById(R.id.btnYes);

                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        // The list is read again at click time, so the URL comes from whichever
                        // entry is first at that moment.
                        browserIntent.setData(Uri.parse(AppActivity.promotionAppsList.get(0).getAlertPlayUrl()));
                        AppActivity.me.startActivity(browserIntent);
                        alertDialog.dismiss();
                    }
                });

                Button btnno = view.findViewById(R.id.btnNo);
                btnno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            }

            builder.setView(view);

            alertDialog = builder.create();

            // The window animation is set on the created dialog, before it is first shown.
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

        }catch (Exception e){
            e.printStackTrace();
            alertDialog = null;
        }
    }

    public static void showPromotionDialog() {
        // Both checks run on the calling thread, before the show is posted to the UI thread.
        if (!AppActivity.promotionAppsList.isEmpty() && alertDialog != null) {
            AppActivity.me.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    alertDialog.show();
                    isPromotionDialogExist = true;
                }
            });
        }
    }

    public static void hidePromotionDialog() {
        AppActivity.me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (alertDialog != null) {
                    // hide keeps the dialog, so a later showPromotionDialog can display it again
                    // without rebuilding it.
                    alertDialog.hide();
                }
                isPromotionDialogExist = false;
            }
        });
    }
}
