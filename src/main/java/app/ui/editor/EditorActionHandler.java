/*
 * Handles the IME action or the Enter key for three screens by switching on type. The search
 * header acts only on action 6, IME done: it runs its search callback and collapses. The input
 * dialog and the edit-data screen submit on action 6 or on an Enter release, which is key code 66
 * with action up. Those two always report the event as handled, while the search header always
 * reports it as unhandled.
 */
package app.ui.editor;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.app.tgtg.R;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;

import kotlin.jvm.internal.Intrinsics;

import dialogs.InputDialog;

import java.util.Objects;

/**
 * One listener serves three screens, picked by type: 0 the search header, 1 the input dialog,
 * anything else the edit-data activity. The target must match the type or the cast throws.
 */
public final class EditorActionHandler implements android.widget.TextView.OnEditorActionListener {
    public final int type;
    public final Object target;

    public EditorActionHandler(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        switch (this.type) {
            case 0:
                SearchHeaderFragment searchHeader = (SearchHeaderFragment)this.target;
                Intrinsics.checkNotNullParameter(searchHeader, "this$0");
                if (actionId == 6) {
                    ((EditText)searchHeader.findCachedViewById(R.id.searchText)).getText().toString();
                    searchHeader.onSearch.invoke(searchHeader);
                    searchHeader.setExpanded(false);
                }
                break;
            case 1:
                InputDialog inputDialog = (InputDialog)this.target;
                // Reading the static field forces class initialization.
                int dialogInit = InputDialog.classInit;
                Objects.requireNonNull(inputDialog);
                // && binds tighter than ||, so action 6 alone submits even when keyEvent is null;
                // the null check guards only the key-event branch.
                if (keyEvent != null && keyEvent.getAction() == 1 && keyEvent.getKeyCode() == 66 || actionId == 6) {
                    inputDialog.binding.submitButton.performClick();
                }
                // Returning true for every event, not only for submits, stops the field from
                // processing the key any further.
                handled = true;
                break;
            default:
                EditDataActivity editDataActivity = (EditDataActivity)this.target;
                int activityInit = EditDataActivity.classInit;
                Intrinsics.checkNotNullParameter(editDataActivity, "this$0");
                if (keyEvent != null && keyEvent.getAction() == 1 && keyEvent.getKeyCode() == 66 || actionId == 6) {
                    editDataActivity.submit();
                }
                handled = true;
                break;
        }
        return handled;
    }
}
