/*
 * Shows a full-screen promotion for the first entry of AppActivity.promotionAppsList. It picks a
 * portrait or landscape layout from the current orientation, sets the title from that entry and
 * has Picasso load the icon from its URL. Tapping the icon or the install button opens the entry's
 * play URL with an ACTION_VIEW intent and then closes the screen; the close button only closes it.
 */
package com.valtario.lib.ads;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.gamefrog.cookingcrazepizzaburger.R;
import com.squareup.picasso.Picasso;

import org.cocos2dx.cpp.AppActivity;

public class CustomFullAd extends AppCompatActivity {

    ImageButton installbtn;
    ImageButton close;
    TextView gametitle;
    ImageView game_icon;
    ImageView icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            setContentView(R.layout.content_main_portrait);
        } else {
            setContentView(R.layout.content_main_landscape);
        }

        close = findViewById(R.id.closebtn);
        icon = findViewById(R.id.gameicon);
        installbtn = findViewById(R.id.installbtn);
        gametitle = findViewById(R.id.gamename);
        // Index 0 is read directly, so the list must hold at least one entry before this activity
        // starts, or get throws.
        gametitle.setText(AppActivity.promotionAppsList.get(0).getFullAdsGameName());

        // This is the same view id as icon, so the Picasso image lands in the view whose click
        // opens the play URL.
        game_icon = findViewById(R.id.gameicon);
        Picasso.get().load(AppActivity.promotionAppsList.get(0).getFullAdsIconUrl()).into(game_icon);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomFullAd.this.finish();
            }
        });

        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(AppActivity.promotionAppsList.get(0).getFullAdsPlayUrl()));
                startActivity(browserIntent);
                // Finishing after startActivity takes the ad off the back stack, so coming back
                // from the opened URL does not return to it.
                CustomFullAd.this.finish();
            }
        });

        installbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(AppActivity.promotionAppsList.get(0).getFullAdsPlayUrl()));
                startActivity(browserIntent);
                CustomFullAd.this.finish();
            }
        });
    }
}
