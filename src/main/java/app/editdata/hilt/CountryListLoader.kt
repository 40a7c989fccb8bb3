/*
 * Fetches countries via the activity's view model, hides the loading view and hands the list
 * (empty if null) and the selected country to the activity; anything thrown switches to the cached
 * list.
 */
package app.editdata.hilt

import android.view.View
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.model.remote.Country
import app.databinding.ActivityEditDataBinding

internal class CountryListLoader(
    private val activity: EditDataActivity,
    private val binding: ActivityEditDataBinding,
) {
    suspend fun load() {
        try {
            // A result that is not an ArrayList fails this cast and takes the cached path too.
            val countryList = (activity.viewModel().loadCountries()) as ArrayList<Country>?
            binding.loadingView.visibility = View.GONE
            activity.setCountries(countryList ?: ArrayList(), activity.viewModel().selectedCountry()!!)
        } catch (ex: Throwable) {
            // Fall back to the cached country list
            binding.loadingView.visibility = View.GONE
            activity.setCountries(activity.viewModel().countryCache.get().countries ?: ArrayList(), activity.viewModel().selectedCountry()!!)
        }
    }
}
