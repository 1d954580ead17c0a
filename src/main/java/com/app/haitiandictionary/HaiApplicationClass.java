/*
 * Application subclass that builds the app-wide helpers once at startup, exposes the running
 * instance through a static field, and wraps a shared text-to-speech engine. The constructor
 * publishes the instance, and onCreate then fills the database helper, settings, store and engine
 * and starts the analytics and push libraries. The engine starts asynchronously: onInit runs
 * later, and speak does nothing while the engine field is still null.
 */
package com.app.haitiandictionary;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import android.app.Application;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.app.haitiandictionary.util.AdManager;
import com.app.haitiandictionary.util.DatabaseHelper;
import com.app.haitiandictionary.util.DictionaryStore;
import com.app.haitiandictionary.util.NotificationHandler;
import com.facebook.FacebookSdk;
import com.facebook.stetho.Stetho;
import com.onesignal.OneSignal;

import java.util.Locale;

public final class HaiApplicationClass extends Application implements android.speech.tts.TextToSpeech.OnInitListener {

    /**
     * Assigned in the constructor, so it is null only before the framework creates the application
     * object.
     */
    private static HaiApplicationClass instance;

    public static final Companion Companion = new Companion(null);

    public HaiApplicationClass() {
        instance = this;
    }

    public static HaiApplicationClass getInstance() {
        return instance;
    }

    /**
     * The notNull delegate throws IllegalStateException if read before a value is set, so
     * getDbHelper2 fails if called before onCreate has run setDbHelper2.
     */
    private final ReadWriteProperty<Object, Object> dbHelper = Delegates.INSTANCE.notNull();
    /**
     * Reflection metadata handed to the delegate on each get and set; the delegate uses it for the
     * property name in its error message.
     */
    static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HaiApplicationClass.class), "dbHelper", "getDbHelper()Lcom/app/haitiandictionary/hai_utils/SqliteManager;"))};

    public DatabaseHelper getDbHelper2() {
        return (DatabaseHelper) dbHelper.getValue(this, delegatedProperties[0]);
    }

    public final void setDbHelper2(DatabaseHelper helper) {
        Intrinsics.checkNotNullParameter(helper, "<set-?>");
        dbHelper.setValue(this, delegatedProperties[0], helper);
    }

    private final ReadWriteProperty<Object, Object> db = Delegates.INSTANCE.notNull();
    static final KProperty[] delegatedProperties1 = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HaiApplicationClass.class), "db", "getDb()Landroid/database/sqlite/SQLiteDatabase;"))};

    private AdManager appSettings;
    private DictionaryStore dictionaryStore;

    private TextToSpeech tts ;

    /**
     * Runs only on API 21 and above. Before the text is spoken, the language is reset to the fixed
     * tag, which overrides the US locale chosen in onInit. QUEUE_FLUSH drops any utterance still
     * queued or playing.
     */
    public final void speak(String speak) {
        Intrinsics.checkNotNullParameter(speak, "speak");
        Log.e("speak", "=>" + speak);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // The engine stays null if its constructor threw in onCreate, so each call on it is
            // guarded.
            if (tts != null) {
                tts.setLanguage(Locale.forLanguageTag("hin"));
            }

            if (tts != null) {
                tts.speak(speak, TextToSpeech.QUEUE_FLUSH, null, "");
            }
            Log.e("speak", "IN=>" + speak);


        }
    }

    private final ReadWriteProperty<Object, Object> database = Delegates.INSTANCE.notNull();
    static final KProperty[] delegatedProperties2 = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HaiApplicationClass.class), "database", "getDatabase()Lcom/facebook/stetho/inspector/protocol/module/Database;"))};

    @Override
    public void onCreate() {
        super.onCreate();

        // The database helper is set next, before any later step can read it through getDbHelper2.
        Stetho.initializeWithDefaults(this);
        setDbHelper2(new DatabaseHelper(this));
        this.appSettings = new AdManager(this);
        this.dictionaryStore = new DictionaryStore(this);
        try {
            // Initialisation finishes asynchronously; this class is the listener, so onInit
            // receives the status later.
            tts = new TextToSpeech(this, this);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The Facebook SDK and OneSignal share one try block, so an exception from the Facebook
        // calls also skips OneSignal start-up, and the app keeps running.
        try {
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.fullyInitialize();
            Log.d("AppLog", "key:" + FacebookSdk.getApplicationSignature(this));

            OneSignal.startInit(this)
                    .setNotificationOpenedHandler(new NotificationHandler(this))
                    .unsubscribeWhenNotificationsAreDisabled(true)
                    .init();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public
        /* synthetic */ Companion(DefaultConstructorMarker gVar) {
            this();
        }

        /**
         * Throws NullPointerException instead of returning null when no application instance has
         * been constructed yet.
         */
        public final HaiApplicationClass getInstance() {
            HaiApplicationClass application = HaiApplicationClass.getInstance();
            if (application == null) {
                Intrinsics.throwNpe();
            }
            return application;
        }
    }

    @Override
    public void onInit(int initStatus) {
        if (initStatus == TextToSpeech.SUCCESS) {
            if (tts == null) {
                Intrinsics.throwNpe();
            }
            // Set preferred language to US english.
            // Note that a language may not be available, and the result will indicate this.
            int result = tts.setLanguage(Locale.US);
            // A missing or unsupported language is only logged; the engine is kept and speak still
            // uses it.
            if (result == TextToSpeech.LANG_MISSING_DATA ||
                    result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "The Language specified is not supported!");
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }
}
