package o4

import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.services.user.AuthPolling
import navigation.NavigateEvent

class EmailLoginSuccessAction(private val activity: EmailCodeAccessActivity) : () -> Unit {
    override fun invoke(){
        // Polling is handled before the navigation event is queued.
        AuthPolling.handle(activity)

        val viewModel = activity.viewModel
        // Where to go next depends on the screen the login was started from; from e-mail, the
        // screen the login or sign-up worked out (the opt-in for a new user without the newsletter).
        when ("email") {
            "email" -> viewModel.navigationEvent.send(
                viewModel.loginState.value as? NavigateEvent ?: NavigateEvent(MainActivity::class.java, clearTop = true, newTask = true)
            )
            "landing" -> Unit
        }
    }
}
