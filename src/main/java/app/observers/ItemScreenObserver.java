package app.observers;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.app.tgtg.R;
import com.app.tgtg.activities.login.LoginActivity;

import navigation.ScreenState;
import navigation.NavigateEvent;

/**
 * Shared observer; kind selects the screen it updates.
 */
public final class ItemScreenObserver implements Observer<Object> {

    public final Object target;

    public final int kind;

    public ItemScreenObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            // Kind 6: Discover's item events. An item (or its id) opens the item screen.
            case 6: {
                app.discover.DiscoverFragment fragment = (app.discover.DiscoverFragment) target;
                String itemId = value instanceof com.app.tgtg.model.remote.item.response.Item
                        ? ((com.app.tgtg.model.remote.item.response.Item) value).getInformation().getItemId()
                        : value instanceof String ? (String) value : null;
                if (itemId != null && fragment.getActivity() != null) {
                    navigation.ItemDetailLauncher.launch(fragment.requireActivity(), itemId, null, "discover", null);
                }
                return;
            }
            // Kind 2: the item screen's item. A loaded item is shown (header, details, modules).
            case 2: {
                if (value instanceof com.app.tgtg.model.remote.item.response.Item) {
                    com.app.tgtg.activities.itemview.ItemScreenRenderer.show(
                            (com.app.tgtg.activities.itemview.ItemViewActivity) target,
                            (com.app.tgtg.model.remote.item.response.Item) value);
                }
                return;
            }
            // Kind 4: the landing's login state. A NavigateEvent opens the next screen and closes
            // the landing; an error is shown.
            case 4:
            default: {
                LoginActivity activity = (LoginActivity) target;
                if (value instanceof NavigateEvent) {
                    activity.startActivity(((NavigateEvent) value).createIntent(activity));
                    activity.finish();
                } else if (value instanceof ScreenState.Error) {
                    Toast.makeText(activity, R.string.generic_err_undefined_error, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
