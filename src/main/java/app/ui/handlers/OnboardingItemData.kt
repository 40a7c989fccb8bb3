/*
 * Holds one onboarding page: animation asset name, title and body.
 */
package app.ui.handlers

data class OnboardingItemData(
    var animationFile: String,
    var title: String,
    var body: String
)
