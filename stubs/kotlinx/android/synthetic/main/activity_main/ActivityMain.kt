// Stand-in for the kotlin-android-extensions view accessors of layout activity_main (the compiler
// plugin runs under no Kotlin compiler that Maven's plugin runs): each view as a property of the
// activity, found by its R.id.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.haitiandictionary.view.CustomSquareLayout
import com.translate.dictionary.englishtohaitiantranslator.R

val Activity.searchEdt: EditText get() = findViewById(R.id.searchEdt)
val Activity.search_clear_img: ImageView get() = findViewById(R.id.search_clear_img)
val Activity.recyclerview: RecyclerView get() = findViewById(R.id.recyclerview)
val Activity.container_animation: ScrollView get() = findViewById(R.id.container_animation)
val Activity.english_random_rl: RelativeLayout get() = findViewById(R.id.english_random_rl)
val Activity.english_word: TextView get() = findViewById(R.id.english_word)
val Activity.refresh_english_word: ImageView get() = findViewById(R.id.refresh_english_word)
val Activity.eng_hindi_txt: TextView get() = findViewById(R.id.eng_hindi_txt)
val Activity.fav_eng_hindi_fav_more_txt: ImageView get() = findViewById(R.id.fav_eng_hindi_fav_more_txt)
val Activity.hindi_random_word: RelativeLayout get() = findViewById(R.id.hindi_random_word)
val Activity.hindi_word: TextView get() = findViewById(R.id.hindi_word)
val Activity.refresh_hindi_word: ImageView get() = findViewById(R.id.refresh_hindi_word)
val Activity.hindi_eng_txt: TextView get() = findViewById(R.id.hindi_eng_txt)
val Activity.fav_hindi_eng_fav_more_txt: ImageView get() = findViewById(R.id.fav_hindi_eng_fav_more_txt)
val Activity.qoutes_txt: TextView get() = findViewById(R.id.qoutes_txt)
val Activity.copy_qoute: ImageView get() = findViewById(R.id.copy_qoute)
val Activity.share_img: ImageView get() = findViewById(R.id.share_img)
val Activity.sqare_english: CustomSquareLayout get() = findViewById(R.id.sqare_english)
val Activity.sqare_hindi: CustomSquareLayout get() = findViewById(R.id.sqare_hindi)
val Activity.online_square: CustomSquareLayout get() = findViewById(R.id.online_square)
val Activity.sentense_square: CustomSquareLayout get() = findViewById(R.id.sentense_square)
val Activity.fav_square: CustomSquareLayout get() = findViewById(R.id.fav_square)
val Activity.rate_square: CustomSquareLayout get() = findViewById(R.id.rate_square)
val Activity.share_square: CustomSquareLayout get() = findViewById(R.id.share_square)
val Activity.more_square: CustomSquareLayout get() = findViewById(R.id.more_square)
val Activity.fbads1: RelativeLayout get() = findViewById(R.id.fbads1)
val Activity.fbads: FrameLayout get() = findViewById(R.id.fbads)
