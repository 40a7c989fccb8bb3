package com.app.tgtg.model.remote

import java.io.Serializable

data class UserItemPreferences(
    val dietaryPreferences: List<String>? = null,
    val itemCategories: List<String>? = null
) : Serializable
