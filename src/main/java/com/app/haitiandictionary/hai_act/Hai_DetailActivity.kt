/*
 * Hosts WordDetailFragment as the whole screen for the word passed in "selectedword".
 */
package com.app.haitiandictionary.hai_act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.haitiandictionary.translator.WordDetailFragment

/** Shows the detail of the word passed as the extra "selectedword". */
class Hai_DetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = WordDetailFragment.newInstance(intent.getStringExtra("selectedword") ?: "", "")
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }
}
