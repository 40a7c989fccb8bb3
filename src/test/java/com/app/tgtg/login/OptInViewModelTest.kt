package com.app.tgtg.login

import android.os.Looper
import com.app.tgtg.activities.login.optin.OptInContext
import com.app.tgtg.activities.login.optin.OptInViewModel
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.logIn
import com.app.tgtg.startBackend
import config.AppConfig
import navigation.NavigateEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OptInViewModelTest {

    @Test
    fun acceptingTheNewsletterUpdatesTheUserOnTheBackend_decliningOnlyMovesOn() {
        val backend = startBackend()
        try {
            val account = backend.logIn("ann@example.com", "Ann")
            val declined = OptInViewModel(false, "newsletter", true, OptInContext.SIGNUP)
            declined.skip()
            assertEquals(MainActivity::class.java, (declined.state.value as NavigateEvent).target)

            val model = OptInViewModel(false, "newsletter", true, OptInContext.SIGNUP)
            model.updateNewsletter()
            val end = System.currentTimeMillis() + 10_000
            while (model.state.value == null && model.errors.value == null && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            assertEquals(MainActivity::class.java, (model.state.value as NavigateEvent).target)
            assertTrue(account.user.get("newsletterOptIn").asBoolean)
            assertTrue(AppConfig.instance.getUser().newsletterOptIn)
        } finally {
            backend.stop()
        }
    }
}
