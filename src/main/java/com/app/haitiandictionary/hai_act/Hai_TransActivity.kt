/*
 * Hosts TranslatorFragment as the whole screen.
 */
package com.app.haitiandictionary.hai_act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.haitiandictionary.translator.TranslatorFragment

/** The online translator. */
class Hai_TransActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, because the restored fragment is already in place.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, TranslatorFragment()).commit()
        }
    }
}
