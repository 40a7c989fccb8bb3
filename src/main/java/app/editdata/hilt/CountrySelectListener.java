package app.editdata.hilt;

import android.view.View;
import android.widget.ImageButton;

import app.databinding.ActivityEditDataBinding;

import c9.q_2;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;

/**
 * Selecting a row records its ISO code and redraws the list so the previous mark clears.
 */
public final class CountrySelectListener implements q0.a_2 {
  public final EditDataActivity.CountryAdapter adapter;
  public final int position;
  public final EditDataActivity activity;

  @Override
  public final void accept(Object it) {
    EditDataActivity.CountryAdapter countryAdapter = this.adapter;
    int selectedPosition = this.position;
    EditDataActivity editActivity = this.activity;
    View view = (View) it;
    q_2.i(countryAdapter, "this$0");
    q_2.i(editActivity, "this$1");
    countryAdapter.selectedIso = countryAdapter.countries.get(selectedPosition).getIso();
    countryAdapter.notifyDataSetChanged();
    // Save is shown only when the chosen ISO code differs from the initial country.
    ActivityEditDataBinding binding = editActivity.binding;
    // A country cannot be picked before binding is set, because this path throws.
    if (binding == null) {
      q_2.w("binding");
      throw null;
    }

    ((ImageButton) binding.toolbar.saveButton).setVisibility(q_2.c(countryAdapter.selectedIso, editActivity.getViewModel().initialCountry) ? View.GONE : View.VISIBLE);
  }

  public CountrySelectListener(EditDataActivity.CountryAdapter adapter, int position, EditDataActivity activity) {
    this.adapter = adapter; this.position = position; this.activity = activity;
  }
}
