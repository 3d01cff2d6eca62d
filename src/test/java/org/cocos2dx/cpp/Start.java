/*
 * A JUnit test that doubles as a command. It starts the game, may invoke one named public static
 * no-argument method as the engine would, follows whatever that call started, and prints a text
 * outline of the screen in front. The method is looked up in AppActivity, PromotionDialog and
 * PermissionHelper in that order. After letting timers and images settle, it builds the started
 * activity from its intent, or reports a store link or a permission request. print then walks the
 * view tree.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtario.lib.dialog.PromotionDialog;
import com.valtario.lib.permission.PermissionHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * The start command: launches AppActivity as Android does, then, given -Dcall=NAME, plays the
 * engine's part by calling that static entry point once, and prints what is on the screen.
 */
public class Start extends GameTestBase {

    @Test
    public void start() throws Exception {
        String call = System.getProperty("call");
        Activity front = game;
        if (call != null) {
            Method method = null;
            // getMethod finds inherited public statics too, so MTBActivity entry points such as
            // showInterstitialAd are found through AppActivity; the first class that has the name
            // wins.
            for (Class<?> type : new Class<?>[] {AppActivity.class, PromotionDialog.class, PermissionHelper.class}) {
                try {
                    method = type.getMethod(call);
                } catch (NoSuchMethodException e) {
                    continue;
                }
                break;
            }
            // invoke takes a null target because the methods are static; a void method prints
            // null.
            System.out.println("Engine calls " + call + ": " + method.invoke(null));
            settle();
            Intent intent = shadowOf(game).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                front = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                settle();
            } else if (intent != null && intent.getData() != null) {
                System.out.println("Opens " + intent.getDataString());
            }
            ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
            if (request != null) {
                System.out.println("Asks for " + Arrays.toString(request.requestedPermissions)
                        + " with request code " + request.requestCode);
            }
        }
        System.out.println("In front: " + front.getClass().getSimpleName());
        print(front.getWindow().getDecorView(), "  ");
        // Dialogs float in their own window above the activity, so a showing one is printed
        // separately.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog over it: " + dialog.getClass().getSimpleName());
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    /** Lets the ad timers run and Picasso's images arrive. */
    private static void settle() throws InterruptedException {
        // Ten rounds of 100 ms real sleep plus 300 ms of looper time, 3 s in all. The sleeps let
        // Picasso's background threads finish, and each idle delivers what they posted and runs
        // delayed tasks that are due.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            idle(300);
        }
    }

    /** Prints each visible text and image, with its view id, size and place on the screen. */
    private static void print(View view, String indent) {
        // Returning here skips a hidden group's whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup && !(view instanceof TextView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
            return;
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        String what = view.getClass().getSimpleName();
        if (view instanceof TextView) {
            what = "text \"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof ImageView) {
            Drawable image = ((ImageView) view).getDrawable();
            what = image == null ? "no image" : "image " + image.getIntrinsicWidth() + "x" + image.getIntrinsicHeight();
        }
        // A view without an id has NO_ID (-1), so no name is printed for it.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
        System.out.println(indent + id + what + " (" + view.getWidth() + "x" + view.getHeight()
                + " at " + at[0] + "," + at[1] + ")");
    }
}
