/*
 * Builds the country step of the store sign-up: a text view for the choice, and a country list
 * kept in a fragment-scoped view model so it survives recreation. The list is built once from the
 * device's ISO codes. It is then observed through PaymentUiObserver, which receives the current
 * list as soon as it starts observing.
 */
package com.app.tgtg.activities.storesignup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.tgtg.R;
import com.app.tgtg.model.remote.Country;

import java.util.ArrayList;
import java.util.Locale;

import app.checkout.PaymentUiObserver;
import app.rating.DropdownPopup;

/**
 * The country step of the store sign-up: a label showing the chosen country; tapping it opens the
 * dropdown of countries (PaymentUiObserver kind 7 builds it when the countries arrive). The
 * countries are the device's list of ISO countries, by name.
 */
public class StoreSignupCountryFragment extends Fragment {
    public static final int DEFAULT_FLAGS = 0;

    /** The step's state: the countries offered and the one chosen. */
    public static final class CountryViewModel extends ViewModel {
        public final MutableLiveData<ArrayList<Country>> countries = new MutableLiveData<>();
        public Country selectedCountry;
    }

    public DropdownPopup countryPopup;
    public TextView countryText;

    /**
     * Each call asks a new provider for the fragment's own store, so all calls return the same
     * instance; NewInstanceFactory works because CountryViewModel is a static class with a
     * no-argument constructor.
     */
    public CountryViewModel getViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CountryViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        countryText = new TextView(inflater.getContext());
        countryText.setHint(R.string.store_signup_country);
        // 12 dp in pixels: at density 2.0 the padding is 24 px above and below.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        countryText.setPadding(0, padding, 0, padding);
        root.addView(countryText);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model outlives the view, so after a rotation the list is already there and is
        // not rebuilt.
        if (getViewModel().countries.getValue() == null) {
            ArrayList<Country> countries = new ArrayList<>();
            for (String iso : Locale.getISOCountries()) {
                countries.add(new Country(iso, new Locale("", iso).getDisplayCountry()));
            }
            // Plain String.compareTo, so the order is by character code, not by locale collation.
            countries.sort((a, b) -> a.getName().compareTo(b.getName()));
            getViewModel().countries.setValue(countries);
        }
        getViewModel().countries.observe(getViewLifecycleOwner(), new PaymentUiObserver(this, 7));
    }
}
