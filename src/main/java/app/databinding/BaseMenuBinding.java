/*
 * Base for the menu screen binding: keeps three menu item views, the scroll view holding them and
 * a toolbar binding that may be null, all supplied by a subclass from the mapped view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.customview.MenuItemView;

public abstract class BaseMenuBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public BaseMenuBinding(Object _bindingComponent, View _root,
            MenuItemView miMyProfile, MenuItemView miPaymentMethods,
            MenuItemView miRecommendations, ScrollView svMenuItems, ToolbarBinding toolbar) {
        // Zero local fields, so no child view or binding here is observed for changes.
        super(_bindingComponent, _root, 0);
        this.miMyProfile = miMyProfile;
        this.miPaymentMethods = miPaymentMethods;
        this.miRecommendations = miRecommendations;
        this.svMenuItems = svMenuItems;
        this.toolbar = toolbar;
    }
    public final MenuItemView miMyProfile;
    public final MenuItemView miPaymentMethods;
    public final MenuItemView miRecommendations;
    public final ScrollView svMenuItems;
    // Null when the layout has no toolbar view.
    public final ToolbarBinding toolbar;

}
