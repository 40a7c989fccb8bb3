/*
 * Serves as the retained activity component: Hilt's entry points activityComponentBuilder and
 * getActivityRetainedLifecycle forward to abstract methods that a concrete subclass supplies.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityRetainedComponentBase implements ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * Each activityComponentBuilder call returns what this returns, so the subclass decides
     * whether builders are fresh.
     */
    public abstract ActivityComponentBuilder newActivityCBuilder();

    /**
     * The retained lifecycle that Hilt reads comes from here unchanged.
     */
    public abstract ActivityRetainedLifecycle getRetainedLifecycle();

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return newActivityCBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return getRetainedLifecycle();
    }
}
