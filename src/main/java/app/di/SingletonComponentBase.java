/*
 * Base of the app-wide Hilt component. The concrete component fills in the abstract members, and
 * this class exposes them through the entry points Hilt looks up. MainApplication gets its fields
 * through injectApplication, and services get their builder from newServiceCBuilder. The
 * fragment-context flag is read from the set that the graph provides.
 */
package app.di;

import com.app.tgtg.MainApplication;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

/**
 * The application component's base: the activity-retained components are built from here.
 */
public abstract class SingletonComponentBase implements SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    public abstract void injectApplication(MainApplication application);

    public abstract Set<Boolean> getDisableFragmentGetContextFixFlags();

    public abstract ServiceComponentBuilder newServiceCBuilder();

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return getDisableFragmentGetContextFixFlags();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each build() makes a new ActivityRetainedCImpl tied to this component; the cast needs
        // the running component to be an AppComponentImpl.
        return () -> new AppComponentImpl.ActivityRetainedCImpl((AppComponentImpl) this);
    }
}
