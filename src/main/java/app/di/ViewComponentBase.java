/*
 * View-scoped Hilt component base; implementing DescriptionModuleInjector lets views of that
 * module be injected from it.
 */
package app.di;

import app.itemview.hilt.DescriptionModuleInjector;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewComponentBase implements ViewComponent, GeneratedComponent, DescriptionModuleInjector {
}
