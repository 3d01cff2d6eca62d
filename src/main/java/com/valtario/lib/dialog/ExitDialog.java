/*
 * Asks the player whether to leave the game, choosing a portrait or landscape layout from the
 * orientation. The banner is hidden while it is open, and destroying it shows the banner again and
 * clears AppActivity.isActiveExitDialog. Its pause and resume also pause and resume the Cocos2d-x
 * engine.
 */
package com.valtario.lib.dialog;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.gamefrog.cookingcrazepizzaburger.R;
import com.valtario.lib.ads.MTBActivity;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public class ExitDialog extends AppCompatActivity {

    Button btn_yes;
    Button btn_no;

    @Override
    protected void onResume() {
        super.onResume();

        Cocos2dxHelper.onResume();
        Cocos2dxGLSurfaceView.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        Cocos2dxHelper.onPause();
        Cocos2dxGLSurfaceView.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppActivity.isActiveExitDialog = false;
        MTBActivity.showAdmobBanner();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MTBActivity.hideAdmobBanner();

        if (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            setContentView(R.layout.exit_dialog_portrait);
            // Each layout has its own button ids, so this pair must match the layout set just
            // above.
            btn_yes = findViewById(R.id.btnyes_p);
            btn_no = findViewById(R.id.btnno_p);
        } else {
            setContentView(R.layout.exit_dialog_landscape);
            btn_yes = findViewById(R.id.btnyes_l);
            btn_no = findViewById(R.id.btnno_l);
        }

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Cocos2dxHelper.getActivity().finish();
                // After finishing the game activity, System.exit(0) ends the whole process with
                // status 0.
                System.exit(0);
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only this activity returns to the game, and onDestroy then restores the
                // banner.
                ExitDialog.this.finish();
            }
        });
    }
}
