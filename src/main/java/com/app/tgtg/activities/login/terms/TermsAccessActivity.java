/*
 * Shows the documents a new account accepts and returns RESULT_OK when Accept is tapped. onCreate
 * binds the views, observes termsData through SwitchObserver kind 4, and then calls load. load
 * waits for AppConfig's settings fetch and then publishes the terms-and-conditions and privacy
 * entries, in that order. showTerms builds one row per adapter entry into termsList and only then
 * reveals the content. getViewModel returns the same model for this activity on every call.
 */
package com.app.tgtg.activities.login.terms;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.app.tgtg.R;

import java.util.ArrayList;

import app.databinding.TermsBinding;
import app.observers.SwitchObserver;
import config.AppConfig;
import ui.TermsAdapter;

/**
 * The terms a new account accepts: the terms and conditions and the privacy policy. The list
 * arrives through the view model (SwitchObserver kind 4); accepting closes with RESULT_OK.
 */
public class TermsAccessActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 1310;

    /** The terms to show: the documents (termsData) and their shown texts (terms). */
    public static class TermsViewModel extends ViewModel {
        public final MutableLiveData<ArrayList<Term>> termsData = new MutableLiveData<>();
        /**
         * May hold fewer texts than there are rows; extra rows keep their adapter text.
         */
        public ArrayList<String> terms = new ArrayList<>();

        /** The documents the app settings link to, fetched first. */
        public void load() {
            // The callback runs after the settings fetch, in the model's scope, so it is cancelled
            // when the model is cleared.
            AppConfig.getInstance().fetchSettings(ViewModelKt.getViewModelScope(this), () -> {
                AppConfig.Settings settings = AppConfig.getInstance().getSettings();
                ArrayList<Term> list = new ArrayList<>();
                list.add(new Term(R.string.webview_terms_and_condition_title, settings.getTermsUrl()));
                list.add(new Term(R.string.webview_privacy_title, settings.getPrivacyUrl()));
                termsData.setValue(list);
            });
        }
    }

    public TermsBinding binding;
    public TermsAdapter adapter;

    public TermsViewModel getViewModel() {
        return new ViewModelProvider(this).get(TermsViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TermsBinding.create(this);
        binding.title.setText(R.string.terms_title);
        binding.btnAccept.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        setContentView(binding.root);
        getViewModel().termsData.observe(this, new SwitchObserver(this, 4));
        // load runs on every onCreate, including after the activity is recreated, so the settings
        // are fetched again.
        getViewModel().load();
    }

    /** Shows one row per term (the adapter's rows, a tap opens the document), each with its shown text. */
    public void showTerms(ArrayList<String> shown) {
        // Clearing first keeps repeated calls from stacking rows.
        binding.termsList.removeAllViews();
        // adapter must be assigned before this runs; the row count comes from it, so 2 rows with 1
        // text leave the second row unchanged.
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, binding.termsList);
            // Only TextView rows take the shown text.
            if (i < shown.size() && row instanceof TextView) ((TextView) row).setText(shown.get(i));
            binding.termsList.addView(row);
        }
        binding.content.setVisibility(View.VISIBLE);
    }
}
