/*
 * Passes the item at the clicked position to the popup's listener if one is set, then dismisses
 * the popup either way.
 */
package app.rating;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final DropdownPopup owner;

    public DropdownItemClickListener(DropdownPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        DropdownPopup owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        DropdownPopup.ItemClickListener listener = owner.listener;
        if (listener != null) {
            // position indexes owner.items directly, so the adapter must show items in that list's
            // order.
            listener.onItemSelected(owner.items.get(position));
        }
        owner.dismiss();
    }
}
