/*
 * HiltDescriptionModuleView casts its view component to this to inject itself.
 */
package app.itemview.hilt;

import com.app.tgtg.activities.itemview.modules.DescriptionModuleView;

public interface DescriptionModuleInjector {
  void injectDescriptionModuleView(DescriptionModuleView view);
}
