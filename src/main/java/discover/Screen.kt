package discover

/** A screen the main screen's navigator can show (a tab's current page). */
interface Screen
