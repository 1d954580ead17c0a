/*
 * Covers start-up: the launcher activity read from the package manager, the database copy on a
 * first run, the hand-off to home with and without network, the application's database helper, the
 * notification-open handler, and a rendered picture of the filled home screen. launch() deletes
 * the database first, so each test starts as a first run.
 */
package com.app.haitiandictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.app.haitiandictionary.hai_act.Hai_HomeActivity;
import com.app.haitiandictionary.util.AdIds;
import com.onesignal.OneSignal;
import com.translate.dictionary.englishtohaitiantranslator.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The start: the application, then the manifest's launcher activity through the splash to home. */
public class StartTest extends AppTest {

    /** Starts the manifest's launcher activity, with the database not yet copied, as on a first run. */
    private Activity launch() throws Exception {
        // deleteDatabase returns true only when a database existed and was removed, so this also
        // checks that one was there before the test.
        assertTrue(app.deleteDatabase(AdIds.databaseName));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is resolved from the launch intent's component, so the test follows whichever
        // activity the manifest marks as launcher.
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return start(type, launcher);
    }

    private void assertHomeOpened(Activity splash) {
        idle();
        // Reads the next activity started after the main looper has run, and expects it to be
        // home.
        assertEquals(Hai_HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineTheSplashCopiesTheDatabaseAndOpensHomeAtOnce() throws Exception {
        goOffline();
        Activity splash = launch();
        assertTrue(app.getDatabasePath(AdIds.databaseName).exists());
        assertHomeOpened(splash);
    }

    @Test
    public void onlineTheSplashOpensHomeOnceBothInterstitialsFail() throws Exception {
        assertHomeOpened(launch());
    }

    @Test
    public void theApplicationKeepsItsDatabaseHelperWhichIsUnreadableBeforeStart() {
        assertNotNull(app.getDbHelper2());
        // An instance the framework has not started throws IllegalStateException from
        // getDbHelper2.
        assertThrows(IllegalStateException.class, () -> new HaiApplicationClass().getDbHelper2());
    }

    @Test
    public void anOpenedNotificationReachesTheHandlerAndToastsItsData() throws Exception {
        OneSignal.openNotification("{\"customkey\":\"x\"}");
        assertEquals("{\"customkey\":\"x\"}", ShadowToast.getTextOfLatestToast());
        // A null payload shows no toast, so the count stays at one.
        OneSignal.openNotification(null);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** The README's start: writes target/home.png, the home screen filled from the bundled data. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeScreenShowsTheBundledData() throws Exception {
        launch();
        idle();
        Activity home = start(Hai_HomeActivity.class, nextStarted());
        // The quote loads after start, so the test waits for its text before checking the word
        // views.
        idleUntil(() -> text(home, R.id.qoutes_txt).length() > 0);
        assertFalse(text(home, R.id.english_word).isEmpty());
        assertFalse(text(home, R.id.hindi_word).isEmpty());
        View screen = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; GraphicsMode NATIVE makes the draw
        // below produce real pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // mkdirs works relative to the working directory and does nothing if target already
        // exists.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
