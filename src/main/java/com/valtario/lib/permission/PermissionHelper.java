/*
 * Handles runtime permissions for external-storage read and write. requestPermission is static and
 * asks through the shared Cocos2dxActivity.me instance, so the grant result is delivered to that
 * activity with request code 200. checkPermission reports whether both permissions are already
 * granted.
 */
package com.valtario.lib.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class PermissionHelper extends AppCompatActivity {
    private static final String TAG = "PermissionHelper";

    /**
     * The grant result arrives tagged with this code, so a result handler can match on 200.
     */
    public static final int PERMISSION_REQUEST_CODE = 200;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private boolean checkPermission() {

        int result = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);


        // Returns true only when both permissions are granted. If either one is denied, the result
        // is false.
        if (result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED) {

            return true;

        } else {

            return false;

        }

    }

    public static void requestPermission() {
        Log.d(TAG, "requestPermission: ");
        // Because this runs against Cocos2dxActivity.me rather than this class, it can be called
        // without starting PermissionHelper.
        ActivityCompat.requestPermissions(Cocos2dxActivity.me, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);

    }

}
