/*
 * Drives a two-way translation screen: the user types text, picks a direction, and a tap sends the
 * text to a remote translate service whose nested JSON reply is parsed into the result box. The
 * englishToHaitian flag is the shared state: requestTranslation reads it for the target language
 * code, speak reads it for the voice locale, and the header taps, the swap control and
 * setEnglishToHaitian write it. Views are looked up through findCachedView, which memoizes
 * findViewById per id until onDestroyView empties the map, so lookups only succeed between
 * onViewCreated and onDestroyView. The result can then be spoken aloud, copied, shared, or saved
 * as a favourite through the application's database helper.
 */
package com.app.haitiandictionary.translator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.haitiandictionary.AppResources;
import com.app.haitiandictionary.HaiApplicationClass;
import com.app.haitiandictionary.api.ApiClient;
import com.app.haitiandictionary.model.DictionaryEntry;
import com.app.haitiandictionary.util.DebugLog;
import com.app.haitiandictionary.util.DictionaryStore;
import com.app.haitiandictionary.util.ShareHelper;
import com.app.haitiandictionary.util.SnackbarHelper;
import com.app.haitiandictionary.hai_act.Hai_HomeActivity;
import com.app.haitiandictionary.view.CustomSquareLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;
import com.translate.dictionary.englishtohaitiantranslator.R;

import retrofit2.Response;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;

/**
 * Implements TextToSpeech.OnInitListener so the speech engine built in onViewCreated reports its
 * start-up result to onInit on this fragment.
 */
public final class TranslatorFragment extends Fragment implements TextToSpeech.OnInitListener {
    /**
     * Singleton set by the static initializer; its newInstance packs the two strings into the
     * arguments Bundle.
     */
    public static final Companion Companion;
    /**
     * Bundle keys used both by Companion.newInstance when writing and by onCreate when reading, so
     * the two sides stay matched.
     */
    private static String ARG_PARAM1 = "param1";
    private static String ARG_PARAM2 = "param2";

    /**
     * Copies of the two arguments; they stay null when the fragment was created without a Bundle
     * or a key is absent.
     */
    private String param1;
    private String param2;
    /**
     * Application singleton fetched at construction; saveTranslation reaches the database through
     * its getDbHelper2.
     */
    private HaiApplicationClass app = HaiApplicationClass.Companion.getInstance();
    /**
     * Direction flag: true makes the target language "ht", false makes it "en". It starts true.
     */
    private boolean englishToHaitian = true;
    /**
     * Created at the end of onViewCreated and asked to load an ad into the fbads frame.
     */
    private DictionaryStore adManager;
    /**
     * Raw map from Integer view id to View; created lazily by findCachedView and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;
    /**
     * Stays null until onViewCreated, and stays null if the TextToSpeech constructor throws; speak
     * and onDestroyView both check for that.
     */
    private TextToSpeech tts;

    /**
     * Static accessors for the argument keys, used by Companion.newInstance.
     */
    public static final String getArgParam1Key() {
        return ARG_PARAM1;
    }

    public static final String getArgParam2Key() {
        return ARG_PARAM2;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // checkNotNullParameter throws if the framework passes a null inflater.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        Window window;
        // Puts the host window in adjust-resize mode so the soft keyboard shrinks the layout
        // rather than covering the input and buttons; skipped when not attached to an activity.
        FragmentActivity x = getActivity();
        if (x != null) {
            window = x.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }

        // attachToRoot is false because the Fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_translator, viewGroup, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each getArguments call is checked again; throwNpe throws a NullPointerException if it
        // returned null.
        if (getArguments() != null) {
            Bundle args = getArguments();
            if (args == null) {
                Intrinsics.throwNpe();
            }

            // getString yields null when the key is missing, which leaves the field null.
            this.param1 = args.getString(ARG_PARAM1);
            args = getArguments();

            if (args == null) {
                Intrinsics.throwNpe();
            }

            this.param2 = args.getString(ARG_PARAM2);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Engine start-up is asynchronous and ends in onInit; an exception here is only printed
        // and leaves tts null, so speaking then does nothing.
        try {
            tts = new TextToSpeech(getActivity(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }


        ((TextView) findCachedView(AppResources.Id.bangla_header_txt)).setOnClickListener(new View.OnClickListener() {
            // The bangla_header_txt header forces the direction to true (target "ht") and
            // translates at once; unlike toggleLanguage it does not restyle the headers.
            public final void onClick(View it) {
                setEnglishToHaitian(true);

                TranslatorFragment translatorFragment = TranslatorFragment.this;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                translatorFragment.onTranslateClick(it);
            }
        });

        ((TextView) findCachedView(AppResources.Id.english_header_Txt)).setOnClickListener(new View.OnClickListener() {
            // The english_header_Txt header forces the direction to false (target "en") and
            // translates at once.
            public final void onClick(View it) {
                setEnglishToHaitian(false);

                TranslatorFragment translatorFragment = TranslatorFragment.this;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                translatorFragment.onTranslateClick(it);
            }
        });


        ((EditText) findCachedView(AppResources.Id.translated_txt)).setOnClickListener(new View.OnClickListener() {
            // Tapping the result box reads its current text aloud in the voice chosen by the
            // direction flag.
            public final void onClick(View it) {
                TranslatorFragment fragment = TranslatorFragment.this;
                EditText translatedText = (EditText) TranslatorFragment.this.findCachedView(AppResources.Id.translated_txt);
                Intrinsics.checkNotNullExpressionValue(translatedText, "translated_txt");
                fragment.speak(translatedText.getText().toString());
            }
        });
        ((RelativeLayout) findCachedView(AppResources.Id.transfer_lang)).setOnClickListener(new View.OnClickListener() {
            // The swap control flips direction and restyles the headers but sends no request.
            public final void onClick(View it) {
                toggleLanguage();
            }
        });
        ((RelativeLayout) findCachedView(AppResources.Id.back_image)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // The back control is deactivated before goBackToHome starts the home screen and
                // unwinds this fragment.
                RelativeLayout backImage = (RelativeLayout) TranslatorFragment.this.findCachedView(AppResources.Id.back_image);
                Intrinsics.checkNotNullExpressionValue(backImage, "back_image");
                backImage.setActivated(false);
                goBackToHome();
            }
        });
        ((ImageView) findCachedView(AppResources.Id.clear_img)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Emptying the input makes the text watcher below see length 0 and hide this clear
                // icon.
                EditText englishText = (EditText) TranslatorFragment.this.findCachedView(AppResources.Id.english_txt);
                Intrinsics.checkNotNullExpressionValue(englishText, "english_txt");
                englishText.getText().clear();
            }
        });
        ((EditText) findCachedView(AppResources.Id.english_txt)).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Hide the clear button while the input is empty
                if (charSequence != null && charSequence.length() == 0) {
                    ImageView clearImage = (ImageView) TranslatorFragment.this.findCachedView(AppResources.Id.clear_img);
                    Intrinsics.checkNotNullExpressionValue(clearImage, "clear_img");
                    clearImage.setVisibility(View.GONE);
                } else {
                    // A null sequence also lands in this branch and shows the clear icon.
                    ImageView clearImage = (ImageView) TranslatorFragment.this.findCachedView(AppResources.Id.clear_img);
                    Intrinsics.checkNotNullExpressionValue(clearImage, "clear_img");
                    clearImage.setVisibility(View.VISIBLE);
                }

            }
        });
        ((CustomSquareLayout) findCachedView(AppResources.Id.sq_translation)).setOnClickListener(new View.OnClickListener() {
            // The sq_translation tile translates with the direction left as it is.
            public final void onClick(View it) {
                TranslatorFragment translatorFragment = TranslatorFragment.this;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                translatorFragment.onTranslateClick(it);
            }
        });
        ((ImageView) findCachedView(AppResources.Id.translated_txt_copy)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Copies input and result joined by a newline, e.g. "hello" and "bonjou" become
                // "hello\nbonjou"; a null Editable would append the text "null", as StringBuilder
                // does for a null String.
                StringBuilder firstText = new StringBuilder();
                EditText secondText = (EditText) TranslatorFragment.this.findCachedView(AppResources.Id.english_txt);
                Intrinsics.checkNotNullExpressionValue(secondText, "english_txt");
                Editable englishEditable = secondText.getText();

                firstText.append(englishEditable != null ? englishEditable.toString() : null).append("\n");

                EditText newLineText = (EditText) TranslatorFragment.this.findCachedView(AppResources.Id.translated_txt);
                Intrinsics.checkNotNullExpressionValue(newLineText, "translated_txt");
                Editable newLineEditText = newLineText.getText();
                String startText = firstText.append(newLineEditText != null ? newLineEditText.toString() : null).toString();

                new ShareHelper(TranslatorFragment.this.getActivity()).copyText(startText);
            }
        });
        ((ImageView) findCachedView(AppResources.Id.translated_txt_share)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Builds the same input-newline-result text as the copy icon but hands it to
                // shareText instead of copyText.
                StringBuilder firstText = new StringBuilder();
                EditText secondText = (EditText) TranslatorFragment.this.findCachedView(AppResources.Id.english_txt);
                Intrinsics.checkNotNullExpressionValue(secondText, "english_txt");
                Editable englishEditable = secondText.getText();

                firstText.append(englishEditable != null ? englishEditable.toString() : null).append("\n");

                EditText newLineText = (EditText) TranslatorFragment.this.findCachedView(AppResources.Id.translated_txt);
                Intrinsics.checkNotNullExpressionValue(newLineText, "translated_txt");
                Editable newLineEditText = newLineText.getText();
                String startText = firstText.append(newLineEditText != null ? newLineEditText.toString() : null).toString();

                new ShareHelper(TranslatorFragment.this.getActivity()).shareText(startText);
            }
        });
        ((CustomSquareLayout) findCachedView(AppResources.Id.translater_ad_fav)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Favourite tile: a save is attempted only when both the input and the result are
                // non-empty; if either is empty the no_string message is shown.
                EditText trans = (EditText) TranslatorFragment.this.findCachedView(AppResources.Id.english_txt);
                Intrinsics.checkNotNullExpressionValue(trans, "english_txt");
                Editable englishEditable = trans.getText();
                Integer trans_length = englishEditable != null ? englishEditable.length() : null;
                if (trans_length == null) {
                    Intrinsics.throwNpe();
                }

                Context messageText;
                View trans2;
                TranslatorFragment transFragment;
                int trans_var;

                if (trans_length > 0) {
                    EditText trans1 = (EditText) TranslatorFragment.this.findCachedView(AppResources.Id.translated_txt);
                    Intrinsics.checkNotNullExpressionValue(trans1, "translated_txt");
                    Editable translatedEditable = trans1.getText();
                    Integer trans_length_1 = translatedEditable != null ? translatedEditable.length() : null;

                    if (trans_length_1 == null) {
                        Intrinsics.throwNpe();
                    }

                    if (trans_length_1 > 0) {
                        // On success the tile is disabled so the same pair cannot be added again
                        // until onTranslateClick re-enables it; on failure add_fav_error is shown
                        // and the tile stays enabled.
                        if (saveTranslation()) {
                            SnackbarHelper.showSnackbar(getContext(), view, getString(R.string.add_fav));
                            CustomSquareLayout trans3 = (CustomSquareLayout) TranslatorFragment.this.findCachedView(AppResources.Id.translater_ad_fav);
                            Intrinsics.checkNotNullExpressionValue(trans3, "translater_ad_fav");
                            trans3.setEnabled(false);
                        } else {
                            messageText = getContext();
                            trans2 = view;
                            transFragment = TranslatorFragment.this;
                            trans_var = R.string.add_fav_error;
                            SnackbarHelper.showSnackbar(messageText, trans2, transFragment.getString(trans_var));
                        }
                        // Returning here keeps the no_string message below for the case where a
                        // field is empty.
                        return;
                    }
                }
                messageText = getContext();
                trans2 = view;
                transFragment = TranslatorFragment.this;
                trans_var = R.string.no_string;
                SnackbarHelper.showSnackbar(messageText, trans2, transFragment.getString(trans_var));
            }
        });
        ((CustomSquareLayout) findCachedView(AppResources.Id.trasnlator_share_sq)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Share tile: needs both fields non-empty and sends them as "input :: result \n",
                // e.g. "hello :: bonjou \n".
                EditText editText = (EditText) TranslatorFragment.this.findCachedView(AppResources.Id.english_txt);
                Intrinsics.checkNotNullExpressionValue(editText, "english_txt");
                Editable editable = editText.getText();
                Integer textLength = editable != null ? editable.length() : null;
                if (textLength == null) {
                    Intrinsics.throwNpe();
                }

                if (textLength > 0) {
                    editText = (EditText) TranslatorFragment.this.findCachedView(AppResources.Id.translated_txt);
                    Intrinsics.checkNotNullExpressionValue(editText, "translated_txt");
                    editable = editText.getText();
                    textLength = editable != null ? editable.length() : null;
                    if (textLength == null) {
                        Intrinsics.throwNpe();
                    }

                    if (textLength > 0) {
                        StringBuilder shareBuilder = new StringBuilder();
                        editText = (EditText) TranslatorFragment.this.findCachedView(AppResources.Id.english_txt);
                        Intrinsics.checkNotNullExpressionValue(editText, "english_txt");
                        editable = editText.getText();
                        shareBuilder.append(editable != null ? editable.toString() : null).append(" :: ");
                        editText = (EditText) TranslatorFragment.this.findCachedView(AppResources.Id.translated_txt);
                        Intrinsics.checkNotNullExpressionValue(editText, "translated_txt");
                        editable = editText.getText();
                        String shareText = shareBuilder.append(editable != null ? editable.toString() : null).append(" \n").toString();
                        new ShareHelper(TranslatorFragment.this.getActivity()).shareText(shareText);
                        return;
                    }
                }

                // Reached when either the input or the result is empty.
                SnackbarHelper.showSnackbar(getContext(), view, getString(R.string.no_string));
            }
        });
        ((CustomSquareLayout) findCachedView(AppResources.Id.translated_rate_sq)).setOnClickListener(new View.OnClickListener() {

            public final void onClick(View it) {
                // Rating and the more-apps list are handed to ShareHelper with the current
                // activity.
                new ShareHelper(getActivity()).rateApp();
            }
        });
        ((CustomSquareLayout) findCachedView(AppResources.Id.translated_more_sq)).setOnClickListener(new View.OnClickListener() {

            public final void onClick(View it) {
                new ShareHelper(getActivity()).moreApps();
            }
        });

        // The ad is loaded after all listeners are set, into the fbads frame.
        this.adManager = new DictionaryStore(getActivity());
        adManager.loadAd((FrameLayout) findCachedView(AppResources.Id.fbads));

    }

    /**
     * Changes only the direction flag; header styling is left to toggleLanguage.
     */
    public final void setEnglishToHaitian(boolean englishToHaitian) {
        this.englishToHaitian = englishToHaitian;
    }

    public final void goBackToHome() {
        // Starts the home activity with CLEAR_TOP and NEW_TASK, then also unwinds this fragment:
        // it pops the back stack if it has entries, otherwise passes a back press to the activity.
        Intent intent = new Intent(getActivity(), Hai_HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
        Integer backStackCount = null;
        androidx.fragment.app.FragmentManager fragmentManager = this.getFragmentManager();
        if (fragmentManager != null) {
            backStackCount = fragmentManager.getBackStackEntryCount();
        }

        // A null fragment manager leaves the count null, and throwNpe then throws a
        // NullPointerException.
        if (backStackCount == null) {
            Intrinsics.throwNpe();
        }

        if (backStackCount > 0) {
            fragmentManager = this.getFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        } else {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }

    }

    /**
     * Checks the cache first and, on a miss, searches the root view and stores the result. Returns
     * null before the view exists or after it is gone; callers cast the result and
     * checkNotNullExpressionValue throws if it is null.
     */
    public View findCachedView(int it) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is autoboxed to an Integer key; a cached null from a failed findViewById
        // reads as a miss, so that id is searched again on the next call.
        View cachedView = (View) this.viewCache.get(it);
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                // With no root view nothing is cached, so a later call after the view exists still
                // finds it.
                return null;
            }
            cachedView = rootView.findViewById(it);
            this.viewCache.put(it, cachedView);
        }
        return cachedView;
    }

    /**
     * Called from onDestroyView so a new view never gets references from the old one.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Styles are chosen from the flag before it flips: with true, the english_header_Txt header
     * turns grey with dark text and the bangla_header_txt header turns primary with white text,
     * and the flag then becomes false. No request is sent.
     */
    public final void toggleLanguage() {
        if (this.englishToHaitian) {

            ((TextView) findCachedView(AppResources.Id.english_header_Txt)).setBackgroundResource(R.drawable.rounded_grey_background);
            ((TextView) findCachedView(AppResources.Id.bangla_header_txt)).setBackgroundResource(R.drawable.rounded_primary_background);

            ((TextView) findCachedView(AppResources.Id.english_header_Txt)).setTextColor(getResources().getColor(R.color.dark));
            ((TextView) findCachedView(AppResources.Id.bangla_header_txt)).setTextColor(getResources().getColor(R.color.white));

        } else {
            ((TextView) findCachedView(AppResources.Id.english_header_Txt)).setBackgroundResource(R.drawable.rounded_primary_background);
            ((TextView) findCachedView(AppResources.Id.bangla_header_txt)).setBackgroundResource(R.drawable.rounded_grey_background);

            ((TextView) findCachedView(AppResources.Id.bangla_header_txt)).setTextColor(getResources().getColor(R.color.dark));
            ((TextView) findCachedView(AppResources.Id.english_header_Txt)).setTextColor(getResources().getColor(R.color.white));
        }

        // The flip comes last because the branch above must read the old value.
        this.englishToHaitian = !this.englishToHaitian;
    }

    /**
     * Offline it only shows network_error and leaves the favourite tile as is. Online it
     * translates a non-empty input or shows no_string for an empty one, and in both online cases
     * re-enables the favourite tile.
     */
    public final void onTranslateClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (!ShareHelper.isNetworkAvailable(getContext())) {
            SnackbarHelper.showSnackbar(getContext(), view, getString(R.string.network_error));
        } else {
            EditText trans = (EditText) this.findCachedView(AppResources.Id.english_txt);
            Intrinsics.checkNotNullExpressionValue(trans, "english_txt");
            Editable editable = trans.getText();
            Integer textLength = editable != null ? editable.length() : null;
            if (textLength == null) {
                Intrinsics.throwNpe();
            }

            if (textLength > 0) {
                EditText englishText = (EditText) this.findCachedView(AppResources.Id.english_txt);
                Intrinsics.checkNotNullExpressionValue(englishText, "english_txt");
                editable = englishText.getText();
                // The whole input text is sent as the query without trimming.
                String query = editable != null ? editable.toString() : null;
                if (query == null) {
                    Intrinsics.throwNpe();
                }

                this.requestTranslation(query);
            } else {
                SnackbarHelper.showSnackbar(getContext(), view, getString(R.string.no_string));
            }

            // The favourite tile is re-enabled as soon as a request is sent, before any reply
            // arrives.
            CustomSquareLayout favButton = (CustomSquareLayout) this.findCachedView(AppResources.Id.translater_ad_fav);
            Intrinsics.checkNotNullExpressionValue(favButton, "translater_ad_fav");
            favButton.setEnabled(true);
        }
    }

    /**
     * Shows the progress bar and asks the service with source "auto" and a target from the
     * direction flag; the reply is handled later in the callback below, which hides the bar again.
     */
    public final void requestTranslation(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        ProgressBar progressBar = (ProgressBar) this.findCachedView(AppResources.Id.progressbar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressbar");
        progressBar.setVisibility(View.VISIBLE);
        String targetLanguage;

        // For example, true gives target "ht" and false gives "en".
        if (this.englishToHaitian) {
            targetLanguage = "ht";
        } else {
            targetLanguage = "en";
        }

        ApiClient.Companion.getService().translate("auto", targetLanguage, query).enqueue(new retrofit2.Callback<JsonElement>() {
            // Runs on success: hides the progress bar, reveals the result views and fills them.
            // Both callbacks look views up through the cache, so they do nothing once the view has
            // been destroyed (the user left the screen while the request was pending).
            public void onResponse(retrofit2.Call<JsonElement> call, Response<JsonElement> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // The body is logged as text; String.valueOf turns a null body into "null".
                DebugLog.log("response", "=" + String.valueOf(response.body()));
                if (TranslatorFragment.this.getView() == null) {
                    return;
                }
                ProgressBar progressBar = (ProgressBar) TranslatorFragment.this.findCachedView(AppResources.Id.progressbar);
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressbar");
                progressBar.setVisibility(View.GONE);
                EditText translatedText = (EditText) TranslatorFragment.this.findCachedView(AppResources.Id.translated_txt);
                Intrinsics.checkNotNullExpressionValue(translatedText, "translated_txt");
                translatedText.setVisibility(View.VISIBLE);
                LinearLayout translatedLayout = (LinearLayout) TranslatorFragment.this.findCachedView(AppResources.Id.translated_ll);
                Intrinsics.checkNotNullExpressionValue(translatedLayout, "translated_ll");
                translatedLayout.setVisibility(View.VISIBLE);
                // A null body becomes "null", which cannot be parsed as a JSON array, so
                // parseTranslation returns "" and the retry message below appears.
                String translation = TranslatorFragment.this.parseTranslation(String.valueOf(response.body()));
                ((EditText) TranslatorFragment.this.findCachedView(AppResources.Id.translated_txt)).setText(translation);
                // An error body or a reply of another shape parses to no text.
                if (translation.isEmpty()) {
                    Snackbar.make(TranslatorFragment.this.getView(), "Please Try Again", Snackbar.LENGTH_LONG).show();
                }
            }

            public void onFailure(retrofit2.Call<JsonElement> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Only the message of the failure is logged before the view check.
                DebugLog.log("response", "=" + t.getMessage());
                if (TranslatorFragment.this.getView() == null) {
                    return;
                }
                ProgressBar progressBar = (ProgressBar) TranslatorFragment.this.findCachedView(AppResources.Id.progressbar);
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressbar");
                progressBar.setVisibility(View.GONE);
                // Snackbar needs a view from the hierarchy to find a parent to attach to.
                View rootView = TranslatorFragment.this.getView();

                if (rootView == null) {
                    Intrinsics.throwNpe();
                }

                Snackbar.make(rootView, "Please Try Again", Snackbar.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Builds a DictionaryEntry with the current time in milliseconds as id, passing the input as
     * both def and etTitleText, the result as categoryId, then "" and "1", and inserts it through
     * the app's database helper. Returns false if any step throws.
     */
    public final boolean saveTranslation() {
        boolean saved = false;
        try {
            // Set before the work; any exception leaves through the catch with false, so true
            // means the insert returned normally.
            saved = true;
            // For example, a clock reading of 1234 ms gives the id "1234".
            String id = String.valueOf(System.currentTimeMillis());
            EditText word = (EditText) this.findCachedView(AppResources.Id.english_txt);
            Intrinsics.checkNotNullExpressionValue(word, "english_txt");
            Editable editable = word.getText();
            String def = editable != null ? editable.toString() : null;
            if (def == null) {
                Intrinsics.throwNpe();
            }

            word = (EditText) this.findCachedView(AppResources.Id.translated_txt);
            Intrinsics.checkNotNullExpressionValue(word, "translated_txt");
            Editable englishTxt = word.getText();
            String categoryId = englishTxt != null ? englishTxt.toString() : null;
            EditText etBodyText = (EditText) this.findCachedView(AppResources.Id.english_txt);
            Intrinsics.checkNotNullExpressionValue(etBodyText, "english_txt");
            editable = etBodyText.getText();
            String etTitleText = editable != null ? editable.toString() : null;
            if (etTitleText == null) {
                Intrinsics.throwNpe();
            }
            DictionaryEntry dictionaryEntry = new DictionaryEntry(id, def, categoryId, "", "1", etTitleText);
            app.getDbHelper2().insertWord(dictionaryEntry);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return saved;
    }

    @SuppressLint("NewApi")
    public final String parseTranslation(String res) {
        Intrinsics.checkNotNullParameter(res, "res");

        try {
            // The root must be a JSON array; an object or the text "null" throws here.
            JSONArray main = new JSONArray(res);
            DebugLog.log("res", "json0" + main);
            // Joins the first field of each sentence segment: a reply shaped like
            // [[["text. ",...],["more",...]],...] yields "text. more".
            JSONArray json1 = main.getJSONArray(0);
            DebugLog.log("res", "json1" + json1);
            StringBuilder translation = new StringBuilder();
            // An empty outer segment list leaves the builder empty, so "" is returned.
            for (int index = 0; index < json1.length(); index++) {
                JSONArray json2 = json1.getJSONArray(index);
                DebugLog.log("res", "json2" + json2.get(0).toString());
                translation.append(json2.get(0).toString());
            }
            return translation.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Runs only on API 21 and above because Locale.forLanguageTag and the four-argument speak need
     * it; on older releases nothing is spoken.
     */
    public final void speak(String speak) {
        Log.e("speak", "=>" + speak);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (tts != null) {
                // The text spoken is the translation, so the voice takes the target language.
                tts.setLanguage(Locale.forLanguageTag(this.englishToHaitian ? "ht" : "en"));
            }

            if (tts != null) {
                // QUEUE_FLUSH drops anything still being spoken; the utterance id is an empty
                // string.
                tts.speak(speak, TextToSpeech.QUEUE_FLUSH, null, "");
            }
            Log.e("speak", "IN=>" + speak);

        }

    }

    /**
     * Clears the cache when the view goes away, so a recreated view is not served stale references
     * from the old one, and shuts down the speech engine that onViewCreated started.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
        if (tts != null) {
            tts.shutdown();
        }
    }

    /**
     * On success it sets US English as the voice; speak later sets the locale again on each call.
     * A missing or unsupported language is only logged.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            if (tts == null) {
                Intrinsics.throwNpe();
            }
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "The Language specified is not supported!");
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }


    /**
     * Public no-argument constructor, which the Fragment framework needs to recreate the fragment;
     * values travel through the arguments Bundle.
     */
    public TranslatorFragment() {
    }

    static {
        // Creates the single Companion through the marker constructor with null.
        Companion = new Companion(null);
    }

    public static final class Companion {
        /**
         * Both strings must be non-null; they are stored under the argument keys and read back by
         * onCreate, and since they travel as arguments they are kept when the framework recreates
         * the fragment.
         */
        public final TranslatorFragment newInstance(String param1, String param2) {
            Intrinsics.checkNotNullParameter(param1, "param1");
            Intrinsics.checkNotNullParameter(param2, "param2");
            TranslatorFragment fragment = new TranslatorFragment();
            Bundle args = new Bundle();
            args.putString(TranslatorFragment.getArgParam1Key(), param1);
            args.putString(TranslatorFragment.getArgParam2Key(), param2);
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }

        /**
         * Ignores the marker and delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
