package com.app.tgtg.activities.login.optin

/** Where the opt-in screen was opened from (the OPT_IN_CONTEXT extra). */
enum class OptInContext { SIGNUP, LOGIN, REOPTIN, SETTINGS }
