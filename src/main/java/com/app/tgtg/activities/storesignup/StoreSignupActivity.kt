package com.app.tgtg.activities.storesignup

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.tgtg.R

/**
 * Store sign-up: tells a business how to join. SKIP_INTRO (boolean extra) skips the intro text.
 */
class StoreSignupActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        text.setText(if (intent.getBooleanExtra("SKIP_INTRO", false)) R.string.store_signup_form else R.string.store_signup_intro)
        setContentView(text)
    }
}
