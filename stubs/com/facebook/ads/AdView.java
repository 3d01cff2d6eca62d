/* Stand-in for the Audience Network SDK (an ad service, not rebuilt here): no network, test ads only. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** A banner: a plain view of the size asked for that shows its test ad once loaded. */
public class AdView extends TextView implements Ad {
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setHeight(Math.round(adSize.height * density));
        setWidth(Math.round(320 * density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 224, 130));
        setTextColor(Color.BLACK);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    listener.onError(AdView.this, new AdError("Ad was destroyed"));
                } else {
                    setText("Test Ad");
                    listener.onAdLoaded(AdView.this);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        setText(null);
    }
}
