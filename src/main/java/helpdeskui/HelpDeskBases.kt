package helpdeskui

/** Base of the help-centre screens: DI view models; [onContentReady] once the views are bound. */
abstract class HelpDeskBaseActivity : activity.BaseActivity() {
    open fun onContentReady() {}
}

abstract class BaseChooseTopicActivity : HelpDeskBaseActivity()

abstract class BaseChooseQuestionActivity : HelpDeskBaseActivity()

abstract class BaseAnswerActivity : HelpDeskBaseActivity()
