package app.ui.handlers

/**
 * Actions and results exchanged between the onboarding pager and its view model.
 */
sealed class OnboardingEvents {
    /** "Got it" on the last page: the user wants to sign in. */
    object TriggerAuth : OnboardingEvents()

    /** The view model handled [TriggerAuth]: go to sign-in. */
    object TriggerAuthConsumed : OnboardingEvents()

    /** Onboarding is over without signing in: go to the main screen. */
    object DismissOnboarding : OnboardingEvents()
}
