/*
 * Runs the store sign-up screen: it attaches the country fragment once and switches from the intro
 * to the form. On send it builds a request from the two text fields and the fragment's chosen
 * country, then posts it in lifecycleScope. Success swaps the form for the thank-you text and sets
 * RESULT_OK; a failure is shown and the form stays.
 */
package com.app.tgtg.activities.storesignup

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.requests.SelfOnboardRequest
import g7.BackendClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import utils.DimensionUtils

/**
 * Store sign-up: an intro (skipped with the SKIP_INTRO extra), then the form: the country step
 * ([StoreSignupCountryFragment]), the store's name and e-mail address, sent to the backend's self
 * onboarding. Sent, the screen thanks the user and its result is OK; a refusal shows the error.
 */
class StoreSignupActivity : AppCompatActivity() {

    private lateinit var country: StoreSignupCountryFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_signup)
        // After recreation the fragment manager restores the fragment itself, so it is added only
        // on a fresh start; commitNow makes it findable by tag on the next line.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.storeSignupCountry, StoreSignupCountryFragment(), TAG_COUNTRY).commitNow()
        }
        country = supportFragmentManager.findFragmentByTag(TAG_COUNTRY) as StoreSignupCountryFragment
        if (intent.getBooleanExtra("SKIP_INTRO", false)) showForm()
        findViewById<View>(R.id.btnStoreSignupStart).setOnClickListener { showForm() }
        findViewById<View>(R.id.btnStoreSignupSend).setOnClickListener { send() }
    }

    private fun showForm() {
        findViewById<View>(R.id.storeSignupIntro).visibility = View.GONE
        findViewById<View>(R.id.storeSignupForm).visibility = View.VISIBLE
    }

    private fun send() {
        // Both texts are trimmed; countryIso is null while no country has been picked, and is sent
        // that way.
        val request = SelfOnboardRequest(
            storeName = findViewById<EditText>(R.id.etStoreName).text.toString().trim(),
            email = findViewById<EditText>(R.id.etStoreEmail).text.toString().trim(),
            countryIso = country.getViewModel().selectedCountry?.iso
        )
        // The coroutine is tied to the activity's lifecycle, so leaving the screen cancels a
        // pending send; the CancellationException is rethrown rather than shown as an error.
        lifecycleScope.launch {
            try {
                BackendClient.apiService!!.selfOnboard(request)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                DimensionUtils.showError(this@StoreSignupActivity, e)
                return@launch
            }
            findViewById<View>(R.id.storeSignupForm).visibility = View.GONE
            findViewById<View>(R.id.tvStoreSignupDone).visibility = View.VISIBLE
            setResult(RESULT_OK)
        }
    }

    private companion object {
        const val TAG_COUNTRY = "country"
    }
}
