/*
 * Base class for the Robolectric tests. Before each test, it takes the running HaiApplicationClass
 * and has its DatabaseHelper prepare the bundled database. It also offers helpers that start
 * activities, click views and run the main looper. Other helpers read back what the app produced:
 * started intents, shared text, the clipboard, the last spoken text, snackbars and list rows.
 */
package com.app.haitiandictionary;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.haitiandictionary.util.DatabaseHelper;
import com.translate.dictionary.englishtohaitiantranslator.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the app under Robolectric, with the bundled database in place as the splash leaves it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected HaiApplicationClass app;

    @Before
    public void prepareDatabase() {
        app = (HaiApplicationClass) RuntimeEnvironment.getApplication();
        // Must run before any query; DatabaseHelperTest relies on the file existing at the
        // helper's path.
        db().prepareDatabase();
    }

    protected DatabaseHelper db() {
        return app.getDbHelper2();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start, post-create, resume and visible, so
        // its views are laid out and clickable on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    protected static void idle() {
        // Runs every task already posted to the main looper, including Retrofit callbacks, which
        // ApiClient delivers there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 1000 rounds with a 10 ms sleep make the ten seconds; the sleep lets background work,
        // such as a network reply, arrive between rounds.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles afterwards, so work posted by the click has run before the test checks results.
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected Intent nextStarted() {
        // Removes the intent from the shadow's queue, so each started activity is returned once;
        // returns null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The text offered by the next started share chooser. */
    protected String nextShared() {
        Intent chooser = nextStarted();
        // The chooser built by ShareHelper.shareText carries the real send intent in EXTRA_INTENT.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    protected String clipboard() {
        // Reads the first item of the primary clip, where ShareHelper.copyQuote puts the text.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                .getItemAt(0).getText().toString();
    }

    protected static String lastSpoken() {
        // Uses the most recently created TextToSpeech instance, so a later instance would hide
        // what an earlier one spoke.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    protected void goOffline() {
        // With no active network, ShareHelper.isNetworkAvailable returns false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The text of the snackbar shown last in the activity's window. */
    protected static String snackbar(Activity activity) {
        // Idles first, so a snackbar posted by the last click is already in the view tree.
        idle();
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), R.id.snackbar_text, found);
        // The last match in tree order is taken as the latest snackbar; returns null when none is
        // shown.
        return found.isEmpty() ? null : ((TextView) found.get(found.size() - 1)).getText().toString();
    }

    private static void collect(View view, int id, List<View> found) {
        // Walks the tree depth-first, each view before its children.
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }

    /** The texts of the views with the given id in the list's items, after laying the list out. */
    protected static List<String> itemTexts(RecyclerView list, int id) {
        // Forces a 480 by 5000 px layout so the RecyclerView creates rows without a window; only
        // rows that fit in 5000 px are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
