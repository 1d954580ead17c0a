package com.app.haitiandictionary.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import com.translate.dictionary.englishtohaitiantranslator.R;

/** Sharing, copying and the store links of the screens. */
public class ShareHelper {
    private final Context context;

    public ShareHelper(Context context) {
        this.context = context;
    }

    /** Offers the text to the apps that can send it. */
    public void shareText(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser, titled with the app name, asks the user to pick an app each time.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.app_name)));
    }

    /** Copies the text to the clipboard and says so under the screen's content. */
    public void copyText(String text) {
        // context must be an Activity, or this cast throws ClassCastException.
        copyQuote(text, ((Activity) context).findViewById(android.R.id.content));
    }

    /** Copies the text to the clipboard and says so in a snackbar on view. */
    public void copyQuote(String text, View view) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled with the app name.
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text));
        SnackbarHelper.showSnackbar(context, view, "Copied to clipboard");
    }

    /** Opens this app's page in the store. */
    public void rateApp() {
        // The market: scheme needs a store app; if none is installed, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    /** Opens the store's list of dictionary apps. */
    public void moreApps() {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=dictionary&c=apps")));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null with no active network, which counts as offline. AppTest.goOffline relies on this.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** The web address of this app in the store. */
    public static String getAppLink(Context context) {
        // The web form of rateApp's link; HomeTest expects the shared app text to end with it.
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }
}
