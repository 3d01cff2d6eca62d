/*
 * Starts AppActivity through Robolectric's full create, start and resume sequence before each
 * test. First it resets static state that would otherwise carry over between tests in the same
 * JVM. The helpers find the banner, advance the main looper clock, and build the next activity the
 * game started from the intent it queued.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;
import com.valtario.lib.Constant;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/** Starts the game as Android does, with the statics that outlive a test reset first. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected ActivityController<AppActivity> controller;
    protected AppActivity game;

    @Before
    public void startGame() throws Exception {
        // Picasso keeps a static singleton tied to the first test's context. Clearing it by
        // reflection and setting up PicassoProvider again lets Picasso.get() build a new one for
        // this test's application.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        Robolectric.setupContentProvider(PicassoProvider.class);
        // These static flags are flipped by earlier tests and are not reset by starting the
        // activity.
        Constant.IS_ADMOB_FULL_AD_READY = true;
        Constant.IS_CUSTOM_FULL_AD_READY = true;
        AppActivity.isActiveExitDialog = false;
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        game = controller.get();
        // Runs tasks that are already posted, such as the stub banner's load, before the test body
        // starts.
        idle(0);
    }

    protected AdView banner() {
        ViewGroup content = game.findViewById(android.R.id.content);
        // Takes the banner to be the last child of the content frame; the cast fails if any view
        // is added after it.
        return (AdView) content.getChildAt(content.getChildCount() - 1);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Builds the activity that the game started last, as Android would. */
    protected <T extends Activity> ActivityController<T> next(Class<T> type) {
        Intent intent = shadowOf(game).getNextStartedActivity();
        // Checking the class name first turns a wrong screen into a clear assertion failure rather
        // than a cast error.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }
}
