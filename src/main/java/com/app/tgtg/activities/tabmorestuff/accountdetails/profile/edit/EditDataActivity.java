/*
 * Sets up the edit screen for the field named by the view model. It fills the text fields or shows
 * the country list and records the starting values on the model. Only then does it attach the
 * watcher that drives the Save button through EditDataButtonVisibility. Submitting reads both
 * fields and the adapter's selected ISO, shows the spinner and hands the work to
 * EditDataCoroutines.launchSubmit. Its callbacks hide the spinner and either close with result
 * 1004 or show the error line. The country list arrives asynchronously: launchCountryLoad starts
 * the load, and setCountries puts the list in place.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivityEditDataBinding;
import app.editdata.hilt.CountrySelectListener;
import app.editdata.hilt.EditDataButtonVisibility;
import app.editdata.hilt.EditField;
import app.editdata.hilt.HiltComponentActivity;
import app.editdata.hilt.ResendEmailClickHandler;
import app.ui.editor.EditorActionHandler;

import com.app.tgtg.R;
import com.app.tgtg.model.remote.Country;

import java.util.ArrayList;
import java.util.List;


/**
 * Edits one field of the user's personal data, chosen by the "DATA" extra (EditField): the name
 * (first and last), the e-mail address (with a resend-verification button), the phone number or
 * the country (a list). Save appears once the value changed; Done/Enter or Save submits it to the
 * backend and closes the screen.
 */
public class EditDataActivity extends HiltComponentActivity {

    /** Read by callers only to make sure the class is initialised. */
    public static int classInit = 0;

    /**
     * Rule per field used by EditDataButtonVisibility (the case numbers of its switch): 1 = any
     * change shows Save (phone, may be cleared), 3 = both names non-blank and one changed (name),
     * other = non-blank and changed (e-mail, country).
     */
    public static final class WhenMappings {
        /**
         * Indexed by EditField ordinal; the array is sized from values(), so a constant not
         * assigned below keeps 0.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[EditField.values().length];
            mapping[EditField.PHONE.ordinal()] = 1;
            mapping[EditField.COUNTRY.ordinal()] = 2;
            mapping[EditField.NAME.ordinal()] = 3;
            mapping[EditField.EMAIL.ordinal()] = 4;
            $EnumSwitchMapping$0 = mapping;
        }

        private WhenMappings() {
        }
    }

    public ActivityEditDataBinding binding;
    private EditDataViewModel viewModel;
    private CountryAdapter countryAdapter;

    /** The list of countries; the tapped row becomes the selected one. */
    public final class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.Row> {
        public final List<Country> countries;
        /**
         * ISO code of the marked row, or null when none is marked; compared with equals against
         * each row's code.
         */
        public String selectedIso;

        public CountryAdapter(List<Country> countries, String selectedIso) {
            this.countries = countries;
            this.selectedIso = selectedIso;
        }

        final class Row extends RecyclerView.ViewHolder {
            final TextView text;

            Row(TextView text) {
                super(text);
                this.text = text;
            }
        }

        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // 16 dp at the sides and half that above and below: at density 3.0, 48 px and 24 px.
            int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad / 2, pad, pad / 2);
            return new Row(text);
        }

        @Override
        public void onBindViewHolder(Row holder, int position) {
            Country country = countries.get(position);
            // Only the row whose ISO equals selectedIso gets the check-mark prefix and the
            // selected state, so a null selectedIso marks none.
            boolean selected = country.getIso().equals(selectedIso);
            holder.text.setText(selected ? "\u2713 " + country.getName() : country.getName());
            holder.text.setSelected(selected);
            // The listener is rebuilt on each bind with that row's position, so a recycled view
            // never keeps an older row's position.
            CountrySelectListener listener = new CountrySelectListener(this, position, EditDataActivity.this);
            holder.text.setOnClickListener(listener::accept);
        }

        @Override
        public int getItemCount() {
            return countries.size();
        }
    }

    public EditDataViewModel getViewModel() {
        // Cached after the first lookup; the provider would hand back the same instance for this
        // activity anyway.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(EditDataViewModel.class);
        }
        return viewModel;
    }

    /** The same as getViewModel(); Kotlin helpers call it as a function. */
    public EditDataViewModel viewModel() {
        return getViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and then set as the content view; every setup step below needs
        // binding to exist.
        binding = ActivityEditDataBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        // Back closes without sending anything; Save runs submit.
        binding.toolbar.backButton.setOnClickListener(v -> finish());
        binding.toolbar.saveButton.setOnClickListener(v -> submit());

        EditDataViewModel model = getViewModel();
        EditField field = model.getEditField();
        // Without a DATA extra the screen edits the name; this also keeps null out of the switch,
        // which would throw on an enum switch.
        if (field == null) {
            field = EditField.NAME;
        }
        EditorActionHandler onDone = new EditorActionHandler(this, 2);
        binding.firstNameField.setOnEditorActionListener(onDone);
        binding.lastNameField.setOnEditorActionListener(onDone);
        EditDataButtonVisibility visibility = new EditDataButtonVisibility(binding, this);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                visibility.accept(s);
            }
        };

        switch (field) {
            case NAME:
                binding.toolbar.title.setText(R.string.core_edit_data_title_name);
                binding.firstNameField.setText(model.initialFirstName);
                binding.lastNameField.setText(model.initialLastName);
                break;
            // For e-mail and phone the first-name field holds the value and the last-name field is
            // hidden; a null user shows an empty field.
            case EMAIL:
                binding.toolbar.title.setText(R.string.core_edit_data_title_email);
                binding.lastNameField.setVisibility(View.GONE);
                binding.firstNameField.setText(model.user.getValue() == null ? "" : model.user.getValue().getEmail());
                binding.resendButton.setVisibility(View.VISIBLE);
                ResendEmailClickHandler resend = new ResendEmailClickHandler(this);
                binding.resendButton.setOnClickListener(resend::invoke);
                break;
            case PHONE:
                binding.toolbar.title.setText(R.string.core_edit_data_title_phone);
                binding.lastNameField.setVisibility(View.GONE);
                binding.firstNameField.setText(model.user.getValue() == null ? "" : model.user.getValue().getPhoneNumber());
                break;
            // The country case shows the spinner until setCountries hides it and fills the list.
            case COUNTRY:
                binding.toolbar.title.setText(R.string.core_edit_data_title_country);
                binding.firstNameField.setVisibility(View.GONE);
                binding.lastNameField.setVisibility(View.GONE);
                binding.countryList.setVisibility(View.VISIBLE);
                binding.countryList.setLayoutManager(new LinearLayoutManager(this));
                binding.loadingView.setVisibility(View.VISIBLE);
                EditDataCoroutines.launchCountryLoad(this, binding);
                break;
        }
        // The initial values are set; from now on every edit re-evaluates the Save button.
        if (field == EditField.NAME) {
            // The names are read back from the fields, so the baseline is exactly the text the
            // user starts with.
            model.initialFirstName = binding.firstNameField.getText().toString();
            model.initialLastName = binding.lastNameField.getText().toString();
        } else if (field != EditField.COUNTRY) {
            // For e-mail and phone the baseline is this field's starting text, stored in
            // initialFirstName; the country case records none.
            model.initialFirstName = binding.firstNameField.getText().toString();
        }
        // Both fields share one watcher; hidden fields are never typed in, so in practice only the
        // visible ones fire it.
        binding.firstNameField.addTextChangedListener(watcher);
        binding.lastNameField.addTextChangedListener(watcher);
    }

    /** Shows the country list with [selected] marked. */
    public void setCountries(List<Country> countries, Country selected) {
        // The list is copied, so the adapter's rows don't change with the caller's list; a new
        // adapter replaces any earlier one, and a null selection marks no row.
        countryAdapter = new CountryAdapter(new ArrayList<>(countries), selected == null ? null : selected.getIso());
        binding.countryList.setAdapter(countryAdapter);
        binding.loadingView.setVisibility(View.GONE);
    }

    /** Sends the edited value, then closes the screen; a failure shows the error line. */
    public void submit() {
        EditDataViewModel model = getViewModel();
        String first = binding.firstNameField.getText().toString();
        String last = binding.lastNameField.getText().toString();
        // Both fields are read whatever is being edited, and the view model picks the one that
        // counts; iso is null until the country list has been shown.
        String iso = countryAdapter == null ? null : countryAdapter.selectedIso;
        binding.errorText.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        // The spinner stays until one of the two callbacks runs; neither runs if the screen's
        // scope is cancelled first.
        EditDataCoroutines.launchSubmit(this, first, last, iso, this::onSubmitDone, this::onSubmitFailed);
    }

    private void onSubmitDone() {
        // The result is set before finish so the caller receives it.
        binding.loadingView.setVisibility(View.GONE);
        // 1004: the data was changed (the contact form refreshes its e-mail popup on it).
        setResult(1004);
        finish();
    }

    private void onSubmitFailed() {
        binding.loadingView.setVisibility(View.GONE);
        // Every failure shows the same message; the exception itself is not shown.
        binding.errorText.setText(R.string.core_edit_data_error);
        binding.errorText.setVisibility(View.VISIBLE);
    }

    /** Before a resend: hide an old error. */
    public void prepareResend() {
        binding.errorText.setVisibility(View.GONE);
    }

    /** While a resend runs, the button is disabled and the spinner shows. */
    public void setResendInProgress(boolean inProgress) {
        // A disabled button can't start a second resend while one runs.
        binding.resendButton.setEnabled(!inProgress);
        binding.loadingView.setVisibility(inProgress ? View.VISIBLE : View.GONE);
    }

    /** After the resend was started: the field loses focus so the keyboard can close. */
    public void finishResend() {
        binding.firstNameField.clearFocus();
    }
}
