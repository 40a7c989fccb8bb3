/*
 * Ignores its argument and acts on a fixed view: kind 0 hides the view with GONE, and any other
 * kind sets the star_selected drawable as its background.
 */
package app.ui.base;

import android.view.View;

import detail.DetailCardView;

import kotlin.jvm.internal.Intrinsics;

import com.app.tgtg.R;

public final class ViewVisibilityAction implements androidx.core.util.Consumer<Object> {
    public final int kind;
    public final View view;

    public ViewVisibilityAction(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void accept(Object obj) {
        // kind is fixed at construction, so each instance does the same one of the two actions on
        // every accept.
        switch (this.kind) {
            case 0: {
                View view = this.view;
                view.setVisibility(View.GONE);
                return;
            }
            default: {
                View view2 = this.view;
                DetailCardView.Companion companion = DetailCardView.Companion;
                Intrinsics.checkNotNullParameter(view2, "$view");
                view2.setBackgroundResource(R.drawable.star_selected);
                return;
            }
        }
    }
}
