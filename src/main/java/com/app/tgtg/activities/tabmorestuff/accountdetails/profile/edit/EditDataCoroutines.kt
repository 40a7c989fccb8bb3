/*
 * JvmName gives the Java screen a class, EditDataCoroutines, on which to call these top-level
 * functions. Both start coroutines through the activity's launch. launchSubmit runs onError on any
 * failure and onDone only after submit returned. A cancellation is rethrown, so neither callback
 * runs.
 */
@file:JvmName("EditDataCoroutines")

package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit

import app.databinding.ActivityEditDataBinding
import app.editdata.hilt.CountryListLoader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Loads the country list into the screen (in the screen's scope). */
fun launchCountryLoad(activity: EditDataActivity, binding: ActivityEditDataBinding): Job =
    activity.launch { CountryListLoader(activity, binding).load() }

/**
 * Submits the edited value in the screen's scope; [onDone] runs after the backend saved it,
 * [onError] when it failed.
 */
fun launchSubmit(
    activity: EditDataActivity,
    first: String,
    last: String,
    countryIso: String?,
    onDone: Runnable,
    onError: Runnable
): Job = activity.launch {
    try {
        activity.viewModel().submit(first, last, countryIso)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        onError.run()
        return@launch
    }
    onDone.run()
}
