/*
 * Builds the help centre's three categories anew on each call, each with a title resource, an
 * analytics name and its questions. Only the order questions set a button text and only the
 * how-it-works question sets showInsta; the others keep the defaults null and false. The
 * question's type is what tells the screens which path to take.
 */
package faq

import com.app.tgtg.R

/** The help centre's content: the categories the topic screen offers. */
object HelpCategories {

    /** Question type that leads to the store sign-up flow instead of an answer. */
    const val TYPE_STORE_SIGNUP = 7

    const val TYPE_ORDERS = 1

    const val TYPE_GENERAL = 2

    fun myOrders() = HelpCategory(
        R.string.helpdesk_category_my_orders, "MyOrders", listOf(
            HelpTopic(TYPE_ORDERS, R.string.helpdesk_question_order_missing, R.string.helpdesk_answer_order_missing, "OrderMissing", R.string.helpdesk_button_see_orders),
            HelpTopic(TYPE_ORDERS, R.string.helpdesk_question_order_cancelled, R.string.helpdesk_answer_order_cancelled, "OrderCancelled", R.string.helpdesk_button_see_orders)
        )
    )

    fun somethingElse() = HelpCategory(
        R.string.helpdesk_category_something_else, "SomethingElse", listOf(
            HelpTopic(TYPE_GENERAL, R.string.helpdesk_question_how_it_works, R.string.helpdesk_answer_how_it_works, "HowItWorks", showInsta = true),
            HelpTopic(TYPE_GENERAL, R.string.helpdesk_question_account, R.string.helpdesk_answer_account, "Account"),
            HelpTopic(TYPE_GENERAL, R.string.helpdesk_question_privacy, R.string.helpdesk_answer_privacy, "Privacy")
        )
    )

    /**
     * The join category mixes the sign-up type with a general question, so the type is chosen per
     * question and not per category.
     */
    fun join() = HelpCategory(
        R.string.helpdesk_category_join, "Join", listOf(
            HelpTopic(TYPE_STORE_SIGNUP, R.string.helpdesk_question_join_store, R.string.helpdesk_answer_join_store, "JoinStore"),
            HelpTopic(TYPE_GENERAL, R.string.helpdesk_question_join_info, R.string.helpdesk_answer_join_info, "JoinInfo")
        )
    )
}
