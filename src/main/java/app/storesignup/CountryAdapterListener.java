/*
 * Writes the chosen Country into the fragment's view model and shows its display name in the
 * country label when that view exists. Anything that is not a Country, including null, is ignored.
 */
package app.storesignup;

import com.app.tgtg.activities.storesignup.StoreSignupCountryFragment;
import com.app.tgtg.model.remote.Country;

import app.rating.DropdownPopup;

/** A country picked in the store sign-up dropdown becomes the selected country. */
public final class CountryAdapterListener implements DropdownPopup.ItemClickListener {
    public final StoreSignupCountryFragment fragment;

    public CountryAdapterListener(StoreSignupCountryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(Object item) {
        if (!(item instanceof Country)) {
            return;
        }
        Country country = (Country) item;
        // The view model is updated even when the label view is gone.
        fragment.getViewModel().selectedCountry = country;
        if (fragment.countryText != null) {
            fragment.countryText.setText(country.getDisplayName());
        }
    }
}
