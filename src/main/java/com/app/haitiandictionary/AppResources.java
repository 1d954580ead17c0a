/*
 * Collects the view ids the screens look up into two holder classes, Id for the online translator
 * and ViewIds for the word detail, learn words and sentences screens. Each constant copies the
 * R.id field of the same name, so a screen can refer to a view through either holder. The outer
 * class cannot be instantiated and only serves as a namespace. back_image appears in both holders
 * with the same value.
 */
package com.app.haitiandictionary;

import com.translate.dictionary.englishtohaitiantranslator.R;

/** The view ids the screens look up, each the R.id of the same name. */
public final class AppResources {
    /**
     * Private, so AppResources is never instantiated and only groups the two nested holders.
     */
    private AppResources() {
    }

    /** The online translator's views. */
    public static final class Id {
        /**
         * Each name must match the R.id field it copies, so renaming an id in a layout means
         * renaming it here too.
         */
        public static final int back_image = R.id.back_image;
        public static final int bangla_header_txt = R.id.bangla_header_txt;
        public static final int clear_img = R.id.clear_img;
        public static final int english_header_Txt = R.id.english_header_Txt;
        public static final int english_txt = R.id.english_txt;
        public static final int fbads = R.id.fbads;
        public static final int progressbar = R.id.progressbar;
        public static final int sq_translation = R.id.sq_translation;
        public static final int transfer_lang = R.id.transfer_lang;
        public static final int translated_ll = R.id.translated_ll;
        public static final int translated_more_sq = R.id.translated_more_sq;
        public static final int translated_rate_sq = R.id.translated_rate_sq;
        public static final int translated_txt = R.id.translated_txt;
        public static final int translated_txt_copy = R.id.translated_txt_copy;
        public static final int translated_txt_share = R.id.translated_txt_share;
        public static final int translater_ad_fav = R.id.translater_ad_fav;
        /**
         * Spelt exactly as the R.id field it copies; changing one spelling alone stops the build.
         */
        public static final int trasnlator_share_sq = R.id.trasnlator_share_sq;
    }

    /** The views of the word detail, learn words and sentences screens. */
    public static final class ViewIds {
        /**
         * Holds the same value as Id.back_image, since both copy R.id.back_image.
         */
        public static final int back_image = R.id.back_image;
        public static final int card_relative = R.id.card_relative;
        public static final int clear_edt = R.id.clear_edt;
        public static final int dislike_btn = R.id.dislike_btn;
        public static final int eng_title = R.id.eng_title;
        public static final int explain_img = R.id.explain_img;
        public static final int explain_img_speak = R.id.explain_img_speak;
        public static final int explain_txt = R.id.explain_txt;
        public static final int fav_image_0 = R.id.fav_image_0;
        public static final int fav_image_1 = R.id.fav_image_1;
        public static final int fbads1 = R.id.fbads1;
        public static final int fbads_banner = R.id.fbads_banner;
        public static final int hindi_title = R.id.hindi_title;
        public static final int horizontal_suggestion = R.id.horizontal_suggestion;
        public static final int infinitecard = R.id.infinitecard;
        public static final int like_btn = R.id.like_btn;
        public static final int random_img = R.id.random_img;
        public static final int reload_btn = R.id.reload_btn;
        public static final int searchSentenceEdt = R.id.searchSentenceEdt;
        public static final int sentenceRv = R.id.sentenceRv;
        public static final int share_detailed_words = R.id.share_detailed_words;
        public static final int word_img = R.id.word_img;
    }
}
