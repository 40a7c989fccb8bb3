/*
 * Opens the fragment's country popup anchored to the tapped view, or does nothing if the popup has
 * not been created. It returns Unit because it implements Kotlin's Function1.
 */
package app.storesignup;

import android.view.View;

import com.app.tgtg.activities.storesignup.StoreSignupCountryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A tap on the country label of the store sign-up opens the country dropdown under it. */
public final class CountryClickListener implements Function1<View, Unit> {
    public final StoreSignupCountryFragment fragment;

    public CountryClickListener(StoreSignupCountryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view) {
        if (fragment.countryPopup != null) {
            fragment.countryPopup.show(view);
        }
        return Unit.INSTANCE;
    }
}
