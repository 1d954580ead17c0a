package com.app.haitiandictionary.util;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.translate.dictionary.englishtohaitiantranslator.R;

/** Helper class for showing a styled Snackbar */
public class SnackbarHelper {
    public static void showSnackbar(final Context context, final View view, final String message) {



        // The action has no listener, so the "Action" label only shows text and does nothing when
        // tapped.
        final Snackbar snackbar = Snackbar.make(view, message,
                Snackbar.LENGTH_LONG).setAction("Action", null);


// then we gonna get and set new background drawable to this
        View sbView = snackbar.getView();
        //Get the view
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();

        //Set your background drawable
        sbView.setBackgroundResource(R.drawable.rounded_light_blue_old);
        // The message TextView is found by the Material library's id so its text can be restyled
        // after the background has been replaced.
        View snackView = snackbarLayout.findViewById(R.id.snackbar_text);
        //Style the message text
        ((TextView)snackView).setTextAppearance(context,R.style.normal_text);

        //to get margin for the snackbar
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) sbView.getLayoutParams();
        // This adds 18 pixels to the existing left, right and bottom margins and keeps the top
        // margin, lifting the bar off the screen edges. The cast assumes the parent lays it out
        // with FrameLayout params.
        lp.setMargins(lp.leftMargin +18, lp.topMargin, lp.rightMargin+18, lp.bottomMargin + 18);
        sbView.setLayoutParams(lp);


        //Show the snackbar
        snackbar.show();
    }
}
