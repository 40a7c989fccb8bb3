/*
 * Implemented by the screen that hosts answers; a career entry also passes its list position.
 */
package helpdesk

import contactus.ContactUsEntry

/** Where an answer of the help centre can lead. */
interface AnswerNavigator {
    fun openPrivacy()
    fun openContactUs(entry: ContactUsEntry)
    fun openStoreSignup()
    fun openOrderList()
    fun onCareerClicked(career: String, position: Int)
}
