/*
 * Exercises the translator screen against a local HTTP translation server started once for the
 * class, whose URL is published in the translator.baseUrl system property. translate() types the
 * input, clears the output, clicks a button and waits until the progress bar is gone and text has
 * arrived. The tests cover translation direction set by the headers and the swap button, speech
 * language, copy, share, favourites, error snackbars, navigation, reply parsing, and a reply
 * arriving after the fragment is removed.
 */
package com.app.haitiandictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.app.haitiandictionary.hai_act.Hai_HomeActivity;
import com.app.haitiandictionary.hai_act.Hai_TransActivity;
import com.app.haitiandictionary.model.DictionaryEntry;
import com.app.haitiandictionary.translator.TranslatorFragment;
import com.sun.net.httpserver.HttpServer;
import com.translate.dictionary.englishtohaitiantranslator.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

import translateserver.TranslateServer;

/** The online translator, against the stand-in translation server on this machine. */
public class TranslatorTest extends AppTest {
    private static HttpServer server;
    private Hai_TransActivity screen;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress().getPort().
        server = TranslateServer.start(0);
        System.setProperty("translator.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        // Clearing the property keeps the server URL from leaking into later test classes.
        System.clearProperty("translator.baseUrl");
    }

    @Before
    public void openTranslator() {
        screen = start(Hai_TransActivity.class);
    }

    private static ShadowTextToSpeech voice() {
        // Wraps the most recently created TextToSpeech in its Robolectric shadow.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    private String translate(String input, int button) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.english_txt)).setText(input);
        ((EditText) screen.findViewById(R.id.translated_txt)).setText("");
        click(screen, button);
        idleUntil(() -> screen.findViewById(R.id.progressbar).getVisibility() == View.GONE
                && text(screen, R.id.translated_txt).length() > 0);
        return text(screen, R.id.translated_txt);
    }

    @Test
    public void translatesTheTypedTextAndTheHeadersAndSwapSetTheDirection() throws Exception {
        assertEquals("bon maten", translate("good morning", R.id.sq_translation));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.translated_ll).getVisibility());
        // The English header sets Haitian-to-English, and the next assert shows the voice
        // switching to "en"; the other header sets English-to-Haitian with voice "ht".
        assertEquals("good morning", translate("bon maten", R.id.english_header_Txt));
        click(screen, R.id.translated_txt);
        assertEquals("en", voice().getCurrentLanguage().getLanguage());
        assertEquals("bon maten", translate("good morning", R.id.bangla_header_txt));
        click(screen, R.id.translated_txt);
        assertEquals("ht", voice().getCurrentLanguage().getLanguage());
        // One swap reverses the direction; the second swap restores English-to-Haitian for the
        // last two checks.
        click(screen, R.id.transfer_lang);
        assertEquals("good morning", translate("bon maten", R.id.sq_translation));
        click(screen, R.id.transfer_lang);
        assertEquals("dlo", translate("water", R.id.sq_translation));
        // Two sentences with punctuation and capitals come back with both kept.
        assertEquals("Dlo. Bon maten!", translate("Water. Good morning!", R.id.sq_translation));
    }

    @Test
    public void leavingTheTranslatorShutsItsVoiceAndALateReplyIsDropped() throws Exception {
        ShadowTextToSpeech voice = voice();
        ((EditText) screen.findViewById(R.id.english_txt)).setText("water");
        screen.findViewById(R.id.sq_translation).performClick();
        FragmentManager fragments = screen.getSupportFragmentManager();
        // Removing the fragment hosted in android.R.id.content ends its lifecycle, and the assert
        // after it expects the voice to be shut down.
        fragments.beginTransaction().remove(fragments.findFragmentById(android.R.id.content)).commitNow();
        assertTrue(voice.isShutdown());
        idle();
        // Polls up to 1000 times 10 ms, about ten seconds, for the background reply to post work
        // to the main looper; the final idle runs that work against the removed fragment, and the
        // test passes if it throws nothing.
        for (int i = 0; i < 1000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        idle();
    }

    @Test
    public void emptyInputAndNoNetworkEachShowTheirSnackbar() {
        click(screen, R.id.sq_translation);
        // Empty input gives the no_string snackbar before any network check; once offline, the
        // network_error snackbar shows.
        assertEquals(app.getString(R.string.no_string), snackbar(screen));
        goOffline();
        click(screen, R.id.sq_translation);
        assertEquals(app.getString(R.string.network_error), snackbar(screen));
    }

    @Test
    public void theResultIsCopiedSharedSpokenAndSavedToFavouritesOnce() throws Exception {
        translate("good morning", R.id.sq_translation);
        click(screen, R.id.translated_txt_copy);
        // Copy and the first share join input and output with a newline; the other share uses
        // "input :: output \n".
        assertEquals("good morning\nbon maten", clipboard());
        click(screen, R.id.translated_txt_share);
        assertEquals("good morning\nbon maten", nextShared());
        click(screen, R.id.trasnlator_share_sq);
        assertEquals("good morning :: bon maten \n", nextShared());
        click(screen, R.id.translated_txt);
        assertEquals("bon maten", lastSpoken());

        click(screen, R.id.translater_ad_fav);
        assertEquals(app.getString(R.string.add_fav), snackbar(screen));
        // The favourite button is disabled after one save, so the pair is stored once.
        assertFalse(screen.findViewById(R.id.translater_ad_fav).isEnabled());
        // Reads the first favourite, which this test expects to be the pair it just saved.
        DictionaryEntry saved = db().getFavoriteWords().get(0);
        assertEquals("good morning", saved.getWord());
        assertEquals("bon maten", saved.getExplanations());
    }

    @Test
    public void rateMoreAppsClearAndBackDoTheirPart() {
        click(screen, R.id.translated_rate_sq);
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted().getDataString());
        click(screen, R.id.translated_more_sq);
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());

        EditText input = screen.findViewById(R.id.english_txt);
        input.setText("water");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clear_img).getVisibility());
        click(screen, R.id.clear_img);
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.clear_img).getVisibility());

        click(screen, R.id.back_image);
        Intent home = nextStarted();
        assertEquals(Hai_HomeActivity.class.getName(), home.getComponent().getClassName());
        // Checks the CLEAR_TOP bit with a mask, since other flags may also be set.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aReplyOfAnotherShapeGivesAnEmptyTranslation() {
        TranslatorFragment fragment = new TranslatorFragment();
        // The first element of the nested arrays is the translation; a JSON object of any other
        // shape yields an empty string.
        assertEquals("dlo", fragment.parseTranslation("[[[\"dlo\",\"water\",null,null,1]],null,\"en\"]"));
        assertEquals("", fragment.parseTranslation("{\"error\":\"quota\"}"));
    }
}
