/*
 * Base view that injects itself from its constructor: it creates a view component manager, casts
 * the component to DescriptionModuleInjector and injects this object as a DescriptionModuleView.
 */
package app.itemview.hilt;

import android.content.Context;
import android.util.AttributeSet;

import com.app.tgtg.activities.itemview.modules.DescriptionModuleView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

abstract public class HiltDescriptionModuleView extends app.itemview.hilt.ItemModuleView implements dagger.hilt.internal.GeneratedComponentManager {

  public boolean injected;

  public ViewComponentManager componentManager;

  public HiltDescriptionModuleView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);

    // The flag keeps injection to at most one run per object.
    if (!injected) {
      injected = true;
      // The manager is created lazily because generatedComponent() can also create it, so both
      // paths share one component.
      if (componentManager == null) {
        componentManager = new ViewComponentManager(this, false);
      }
      ((DescriptionModuleInjector) componentManager.generatedComponent()).injectDescriptionModuleView((DescriptionModuleView) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager.generatedComponent();
  }

}
