package com.app.tgtg.model.remote

data class AppSettings(
    val minimumAppVersion: String? = null,
    val latestAppVersion: String? = null
)
