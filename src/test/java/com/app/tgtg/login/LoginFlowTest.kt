/*
 * Robolectric tests that drive the login screens end to end against a local BackendServer, which
 * is started before each test and stopped after it. Each screen is opened through open(), which
 * records its controller so tearDown can close every screen, newest first. Navigation is read from
 * Robolectric's started-activity queue: a screen's start request is recorded but not run, so the
 * test takes the intent with awaitStarted or startedSoFar and opens the next activity itself from
 * that intent. Backend replies arrive asynchronously, and waitFor handles them by advancing the
 * main looper until a condition holds. Results are checked in AppConfig.instance and in the
 * backend's store.
 */
package com.app.tgtg.login

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.login.email.EmailAccessActivity
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.activities.login.optin.OptInActivity
import com.app.tgtg.activities.login.optin.OptInContext
import com.app.tgtg.activities.login.terms.Term
import com.app.tgtg.activities.login.terms.TermsAccessActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.logIn
import com.app.tgtg.startBackend
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import config.AppConfig
import settings.UserSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import utils.DimensionUtils
import java.time.Duration

/** The login jobs from the landing, through the real screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    /**
     * A new server for every test, set in setUp; tests seed accounts and read email logins through
     * its store.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // Runs before each test, so no test sees another test's accounts or email logins; the
        // empty-address test relies on this when it expects emailLogins to be empty.
        backend = startBackend()
    }

    /** Screens opened by the test; closed afterwards so none keeps observing the shared polling state. */
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * The controller is recorded before setup() runs, so a screen whose setup throws is still
     * closed in tearDown. The activity is returned already resumed, and the optional intent
     * carries a captured start request's extras.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened.add(it) }.setup().get()

    @After
    fun tearDown() {
        // Closing in reverse order tears down the newest screens first. runCatching keeps a screen
        // that is already finished, or that fails to pause, from skipping the others and
        // backend.stop.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        backend.stop()
    }

    /**
     * Polls the condition. Each round sleeps 20 ms of real time so backend threads can answer,
     * then advances the paused main looper by 200 ms of virtual time so posted and delayed
     * callbacks run. It fails after 10 s of wall-clock time, and returns at once, without idling,
     * when the condition already holds.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    /** The screens started so far (one queue for the whole app), oldest first; the queue is emptied. */
    private fun startedSoFar(activity: Activity): List<String> =
        generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component!!.className }.toList()

    /**
     * Only peeks, without removing, so waitFor conditions can check it again and again; null means
     * no screen was started.
     */
    private fun started(activity: Activity): Intent? = shadowOf(activity).peekNextStartedActivity()

    /** Waits for the next started screen and takes it from the queue. */
    private fun awaitStarted(activity: Activity, what: String): Intent {
        // After the peek succeeds, the intent is taken off the queue, so the next awaitStarted
        // waits for a newer start.
        waitFor(what) { started(activity) != null }
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * The landing opened with no intent, as from the launcher.
     */
    private fun landing() = open(LoginActivity::class.java)

    /** Landing → e-mail button → address screen; returns it after typing [email] and submitting. */
    private fun submitEmail(email: String, mailConsent: Boolean = false): EmailAccessActivity {
        val login = landing()
        login.findViewById<View>(R.id.btnEmail).performClick()
        // The e-mail button starts the address screen synchronously, so the queue is read directly
        // instead of waited for.
        val next = shadowOf(login).nextStartedActivity
        assertEquals(EmailAccessActivity::class.java.name, next.component!!.className)
        // Opened from the captured intent so any extras set by the landing reach the address
        // screen.
        val screen = open(EmailAccessActivity::class.java, next)
        screen.findViewById<EditText>(R.id.emailInput).setText(email)
        // A click toggles the box, so it is touched only when consent is wanted and otherwise
        // stays as the screen sets it.
        if (mailConsent) screen.findViewById<View>(R.id.cbMailConsent).performClick()
        // Submits and returns at once; any backend request may still be running, so callers wait
        // for its effect.
        screen.findViewById<View>(R.id.btnSignup).performClick()
        return screen
    }

    /**
     * The code screen starts only after the backend has answered the submit, so this waits rather
     * than reading the queue directly.
     */
    private fun codeScreen(from: EmailAccessActivity): EmailCodeAccessActivity {
        val next = awaitStarted(from, "the code screen")
        assertEquals(EmailCodeAccessActivity::class.java.name, next.component!!.className)
        return open(EmailCodeAccessActivity::class.java, next)
    }

    @Test
    fun emailLoginWithThePinLandsOnMainLoggedIn() {
        // A known account skips the terms, so the address screen goes straight to the code screen.
        backend.store.createAccount("ann@example.com", "Ann", "DK", false)
        val code = codeScreen(submitEmail(" ann@example.com "))
        assertTrue(code.findViewById<TextView>(R.id.tvCodeSentTo).text.contains("ann@example.com"))

        // A wrong pin shows the error and logs nobody in.
        code.findViewById<EditText>(R.id.etPin).setText("000000".takeIf { it != backend.store.emailLogins.values.single().pin } ?: "111111")
        // The error appears only after the backend rejects the pin, so the test waits for it.
        waitFor("the pin error") { code.findViewById<View>(R.id.tvPinError).visibility == View.VISIBLE }
        assertFalse(AppConfig.instance.isLoggedIn())

        // single() requires exactly one email login on the backend and throws on none or several.
        val pin = backend.store.emailLogins.values.single().pin
        // Entering the text alone triggers the check; no button is pressed.
        code.findViewById<EditText>(R.id.etPin).setText(pin)
        assertEquals(MainActivity::class.java.name, awaitStarted(code, "the main screen").component!!.className)
        // The code screen finishes itself once the login succeeds.
        assertTrue(code.isFinishing)
        assertTrue(AppConfig.instance.isLoggedIn())
        assertEquals("ann@example.com", AppConfig.instance.getUser().email)
    }

    @Test
    fun newAddressAcceptsTheTermsIsSignedUpAndThePollSeesTheConfirmedLink() {
        val screen = submitEmail("new@example.com", mailConsent = true)
        // Insets: the header takes the status bar's height.
        val insets = WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 40, 0, 20)).build()
        // Only the top inset of 40 becomes the header's top padding; the bottom 20 is not expected
        // there.
        ViewCompat.dispatchApplyWindowInsets(screen.window.decorView, insets)
        assertEquals(40, screen.binding!!.header.paddingTop)
        // An unknown address (state TERMS) goes to the terms first; nothing is signed up yet.
        waitFor("the terms") { started(screen) != null }
        // The terms are started for a result. The same start is also recorded in the plain queue,
        // which is drained on the next line so codeScreen does not pick up the terms intent.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(TermsAccessActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // No account exists until the terms are accepted.
        assertNull(backend.store.accountByEmail("new@example.com"))
        // Opened from the request's own intent so the result can be matched to it.
        val terms = open(TermsAccessActivity::class.java, request.intent)
        waitFor("the terms") { terms.binding.termsList.childCount == 2 } // terms and privacy, each a row
        // Their addresses are the ones the stand-in serves.
        assertEquals(listOf(backend.store.termsUrl, backend.store.privacyUrl), (0..1).map { (terms.adapter.getItem(it) as Term).url })
        // A tapped document opens under its own title.
        terms.binding.termsList.getChildAt(1).performClick()
        // The tapped document shows in an alert dialog. Row 1 is the privacy document, since the
        // rows follow the order terms, then privacy.
        val page = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(terms.getString(R.string.webview_privacy_title), shadowOf(page).title.toString())
        // Closed before accepting, so only the terms screen remains in front.
        page.dismiss()
        terms.binding.btnAccept.performClick()
        // Robolectric does not deliver the result by itself, so the next line hands RESULT_OK to
        // the address screen, which then signs the address up and asks for a code.
        assertEquals(Activity.RESULT_OK, shadowOf(terms).resultCode)
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null)
        val code = codeScreen(screen)
        // The new address was signed up, with the mail consent ticked on the address screen.
        assertTrue(backend.store.accountByEmail("new@example.com")!!.user.get("newsletterOptIn").asBoolean)
        // The account exists, but nobody is logged in until the pin or the link is confirmed.
        assertFalse(AppConfig.instance.isLoggedIn())
        // The user opens the link in the e-mail; the next poll sees the login confirmed.
        backend.store.emailLogins.values.single().confirmed = true
        // No pin is typed. The looper advances inside awaitStarted let the code screen's polling
        // see the confirmed flag.
        assertEquals(MainActivity::class.java.name, awaitStarted(code, "the main screen").component!!.className)
        assertEquals("new@example.com", AppConfig.instance.getUser().email)
    }

    @Test
    fun newAddressWithoutMailConsentGetsTheOptInAfterTheCode() {
        // Without the consent box the account is created without a newsletter.
        val screen = submitEmail("neo@example.com")
        // Here the terms start is taken from the plain queue, and that intent is used to return
        // RESULT_OK.
        val request = awaitStarted(screen, "the terms")
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null)
        val code = codeScreen(screen)
        // The right pin, read from the single email login on the backend.
        code.findViewById<EditText>(R.id.etPin).setText(backend.store.emailLogins.values.single().pin)
        val next = awaitStarted(code, "the opt-in")
        assertEquals(OptInActivity::class.java.name, next.component!!.className)
        // The sign-up context is passed as a serializable extra under OPT_IN_CONTEXT.
        assertEquals(OptInContext.SIGNUP, next.getSerializableExtra("OPT_IN_CONTEXT"))
        // The code screen finishes even when it moves on to the opt-in rather than to main.
        assertTrue(code.isFinishing)
    }

    @Test
    fun emptyOrInvalidAddressShowsTheErrorAndSendsNothing() {
        // Empty, blank, missing domain and no @ at all; each case reruns submitEmail on a fresh
        // landing.
        for (typed in listOf("", "   ", "ann@", "not an address")) {
            val screen = submitEmail(typed)
            // Validation happens on the device, so a single idle is enough and nothing is awaited.
            shadowOf(Looper.getMainLooper()).idle()
            // The typed input is the assertion message, so a failure names the input that slipped
            // through.
            assertEquals(typed, View.VISIBLE, screen.findViewById<View>(R.id.emailError).visibility)
            assertNull(typed, started(screen))
        }
        // None of the four inputs reached the backend.
        assertTrue(backend.store.emailLogins.isEmpty())
        // The helper returns true for an invalid address and false for a valid one.
        assertTrue(DimensionUtils.isInvalidEmail("ann@"))
        assertFalse(DimensionUtils.isInvalidEmail("ann@example.com"))
    }

    @Test
    fun tooManyAttemptsIsCode8AndShowsTheDialog() {
        backend.store.createAccount("ann@example.com", "Ann", "DK", false)
        // Zero allowed attempts makes the backend refuse the first request, which the screen shows
        // as the too-many-attempts dialog.
        backend.store.maxEmailAttempts = 0
        val screen = submitEmail("ann@example.com")
        waitFor("the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals(screen.getString(R.string.email_login_too_many_attempts_title), shadowOf(dialog).title)
        // Confirming the dialog must leave the address screen idle.
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The loading indicator is hidden again and no next screen was started.
        assertEquals(View.GONE, screen.binding!!.loading.visibility)
        assertNull(started(screen))
    }

    @Test
    fun googleSignInOfANewUserSignsUpAndLandsOnMain() {
        val login = landing()
        val google = login.findViewById<View>(R.id.btnGoogle)
        // The Google button is shown on this setup, so a click reaches it.
        assertTrue(google.isShown)
        google.performClick()
        // Sign-in is started for a result, carrying LoginActivity.REQUEST_CODE, which the landing
        // uses to match the reply.
        val signIn = shadowOf(login).nextStartedActivityForResult
        assertEquals(SignInHubActivity::class.java.name, signIn.intent.component!!.className)
        assertEquals(LoginActivity.REQUEST_CODE, signIn.requestCode)
        // Drains the plain queue, which must hold only the sign-in screen, so awaitStarted later
        // sees the opt-in.
        assertEquals(listOf(SignInHubActivity::class.java.name), startedSoFar(login))
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, SignInHubActivity.resultFor("gina@example.com"))
        // The new account has no newsletter yet: the sign-up opt-in comes before the main screen.
        val next = awaitStarted(login, "the opt-in")
        assertEquals(OptInActivity::class.java.name, next.component!!.className)
        assertEquals(OptInContext.SIGNUP, next.getSerializableExtra("OPT_IN_CONTEXT"))
        // The landing finishes once it moves on.
        assertTrue(login.isFinishing)
        // The user is already logged in before the opt-in is answered.
        assertEquals("gina@example.com", AppConfig.instance.getUser().email)

        val optIn = open(OptInActivity::class.java, next)
        assertEquals(optIn.getString(R.string.newsletter_opt_in_title), optIn.binding.tvTitle.text.toString())
        // Accepting updates the newsletter flag on both the backend account and the local user,
        // then moves to main.
        optIn.binding.btnPositive.performClick()
        assertEquals(MainActivity::class.java.name, awaitStarted(optIn, "the main screen").component!!.className)
        assertTrue(optIn.isFinishing)
        assertTrue(backend.store.accountByEmail("gina@example.com")!!.user.get("newsletterOptIn").asBoolean)
        assertTrue(AppConfig.instance.getUser().wantsNewsletter())
    }

    /**
     * Opens the opt-in directly with a type string and a context, without going through a login.
     */
    private fun optIn(type: String, context: OptInContext) = open(OptInActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), OptInActivity::class.java)
            .putExtra("OPT_IN_TYPE", type).putExtra("OPT_IN_CONTEXT", context))

    @Test
    fun decliningTheNewsletterOptInMovesOnToMainWithoutAChange() {
        // logIn returns the backend account, so its newsletter flag can be checked afterwards.
        val account = backend.logIn("ann@example.com", "Ann")
        val screen = optIn("newsletter", OptInContext.SIGNUP)
        screen.onBackPressed() // back does nothing outside re-opt-in
        assertFalse(screen.isFinishing)
        // Declining in the sign-up context still goes to main.
        screen.binding.btnNegative.performClick()
        assertEquals(MainActivity::class.java.name, awaitStarted(screen, "the main screen").component!!.className)
        assertTrue(screen.isFinishing)
        // The account's newsletter flag stays false.
        assertFalse(account.user.get("newsletterOptIn").asBoolean)
    }

    @Test
    fun pushOptInAcceptedShowsTheAlertThenCloses_declinedReOptInCloses() {
        backend.logIn("ann@example.com", "Ann")
        // In re-opt-in the back arrow is visible.
        val screen = optIn("push", OptInContext.REOPTIN)
        assertEquals(screen.getString(R.string.push_opt_in_title), screen.binding.tvTitle.text.toString())
        assertEquals(View.VISIBLE, screen.binding.ivBack.visibility)
        // Accepting push shows an alert, and confirming that alert closes the screen.
        screen.binding.btnPositive.performClick()
        waitFor("the push alert") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals(screen.getString(R.string.order_card_push_alert_title), shadowOf(dialog).title)
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)

        val declined = optIn("push", OptInContext.REOPTIN)
        // Declining a re-opt-in closes the screen and starts nothing.
        declined.binding.btnNegative.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(declined.isFinishing)
        assertNull(started(declined))
    }

    @Test
    fun newsletterReOptInAcceptedWithNotificationsOffGoesOnToThePushReOptIn() {
        val account = backend.logIn("ann@example.com", "Ann")
        // Notifications are switched off in Robolectric's NotificationManager, which routes an
        // accepted newsletter re-opt-in on to the push re-opt-in.
        shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val screen = optIn("newsletter", OptInContext.REOPTIN)
        assertEquals(screen.getString(R.string.newsletter_re_opt_in_title), screen.binding.tvTitle.text.toString())
        screen.binding.btnPositive.performClick()
        val next = awaitStarted(screen, "the push re-opt-in")
        assertEquals(OptInActivity::class.java.name, next.component!!.className)
        assertEquals("push", next.getStringExtra("OPT_IN_TYPE"))
        assertEquals(OptInContext.REOPTIN, next.getSerializableExtra("OPT_IN_CONTEXT"))
        // The per-user key, the userId followed by _reOptInPushSeen, is set in
        // UserSettings.usersettings when the push re-opt-in is shown.
        assertTrue(UserSettings.usersettings.getBoolean(account.user.get("userId").asString + "_reOptInPushSeen", false))
        // The newsletter acceptance also reached the backend account.
        assertTrue(account.user.get("newsletterOptIn").asBoolean)
    }

    @Test
    fun facebookSignInOfAKnownUserLogsIn_andACancelIsCode4() {
        backend.store.createAccount("fred@example.com", "Fred", "DK", false)
        val login = landing()
        login.findViewById<View>(R.id.btnFacebook).performClick()
        var request = shadowOf(login).nextStartedActivityForResult
        // A cancelled Facebook result is reported as code 4 on the landing's loginResult and logs
        // nobody in.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertEquals(4, login.viewModel.loginResult.value!!.peekContent().code)
        assertFalse(AppConfig.instance.isLoggedIn())

        // A second attempt on the same landing is started for a result again.
        login.findViewById<View>(R.id.btnFacebook).performClick()
        request = shadowOf(login).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, request.intent.component!!.className)
        // Drains the plain queue of both Facebook starts, so awaitStarted returns the main screen.
        startedSoFar(login)
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, FacebookActivity.resultFor("fred@example.com"))
        assertEquals(MainActivity::class.java.name, awaitStarted(login, "the main screen").component!!.className)
        // The name comes from the existing backend account, which shows the login matched Fred's
        // account.
        assertEquals("Fred", AppConfig.instance.getUser().name)
    }
}
