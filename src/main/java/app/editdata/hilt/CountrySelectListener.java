/*
 * Handles a tap on the country at a fixed list position: it stores that country's ISO code as the
 * adapter's selection, redraws the list, and shows the save button only when the selection differs
 * from the view model's initial country.
 */
package app.editdata.hilt;

import android.view.View;

import app.databinding.ActivityEditDataBinding;

import kotlin.jvm.internal.Intrinsics;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;

public final class CountrySelectListener implements androidx.core.util.Consumer<Object> {
  public final EditDataActivity.CountryAdapter adapter;
  public final int position;
  public final EditDataActivity activity;

  @Override
  public final void accept(Object it) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(activity, "this$1");
    adapter.selectedIso = adapter.countries.get(position).getIso();
    // Refreshing the whole list lets the previously selected row update too, not just the tapped
    // one.
    adapter.notifyDataSetChanged();
    ActivityEditDataBinding binding = activity.binding;
    // A binding not yet set makes the call throw, so the throw null after it is never reached.
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }

    binding.toolbar.saveButton.setVisibility(Intrinsics.areEqual(adapter.selectedIso, activity.getViewModel().initialCountry) ? View.GONE : View.VISIBLE);
  }

  public CountrySelectListener(EditDataActivity.CountryAdapter adapter, int position, EditDataActivity activity) {
    this.adapter = adapter; this.position = position; this.activity = activity;
  }
}
