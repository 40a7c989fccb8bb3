/*
 * Called after each edit; it shows the toolbar save button only if the name inputs form a valid
 * change from the view model's initial names, using a rule chosen by the field being edited.
 */
package app.editdata.hilt;

import android.view.View;

import app.databinding.ActivityEditDataBinding;
import utils.DimensionUtils;

import kotlin.jvm.internal.Intrinsics;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;

public final class EditDataButtonVisibility implements androidx.core.util.Consumer<Object> {
  public final ActivityEditDataBinding binding;
  public final EditDataActivity activity;

  @Override
  public final void accept(Object s) {
    Intrinsics.checkNotNullParameter(binding, "$this_with");
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // Any edit hides the previous error.
    binding.errorText.setVisibility(View.GONE);
    String firstNameInput = binding.firstNameField.getText().toString();
    String initialFirstName = activity.getViewModel().initialFirstName;
    String lastNameInput = binding.lastNameField.getText().toString();
    String initialLastName = activity.getViewModel().initialLastName;
    EditField editField = activity.getViewModel().getEditField();
    // A null edit field gives -1 and takes the default rule; otherwise the enum's ordinal goes
    // through the activity's switch table.
    int n = editField == null
        ? -1
        : EditDataActivity.WhenMappings.$EnumSwitchMapping$0[editField.ordinal()];
    boolean showSave;
    switch (n) {
    case 1:
      // Only the first name is compared, so any text unequal to the initial one shows save, even
      // blank text.
      showSave = !Intrinsics.areEqual(firstNameInput, initialFirstName);
      break;
    case 3:
      // Both names must be non-blank and at least one changed: initial "Ann"/"Lee" with input
      // "Ann"/"Li" shows save, while "Ann"/"" hides it.
      showSave =
          !DimensionUtils.isBlank(firstNameInput) && !DimensionUtils.isBlank(lastNameInput) && (!Intrinsics.areEqual(firstNameInput, initialFirstName) || !Intrinsics.areEqual(
          lastNameInput,
          initialLastName));
      break;
    default:
      // A non-blank first name that differs from the initial one shows save.
      showSave =
          !(DimensionUtils.isBlank(firstNameInput) || Intrinsics.areEqual(firstNameInput, initialFirstName));
      break;
    }
    if (showSave) {
      binding.toolbar.saveButton.setVisibility(View.VISIBLE);
    } else {
      binding.toolbar.saveButton.setVisibility(View.GONE);
    }
  }

  public EditDataButtonVisibility(ActivityEditDataBinding binding, EditDataActivity activity) {
    this.binding = binding; this.activity = activity;
  }
}
