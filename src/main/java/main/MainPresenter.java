/*
 * Holds one LiveData flag for the tabs, starting at false.
 */
package main;

import androidx.lifecycle.MutableLiveData;

/**
 * The main screen's state shared by its tabs: whether the app is in business (store) mode. Tabs
 * observe businessMode; the More tab's switch sets it.
 */
public final class MainPresenter {
    public final MutableLiveData<Boolean> businessMode = new MutableLiveData<>(false);

    public void setBusinessMode(boolean business) {
        // setValue must run on the main thread, and observers then receive the new value.
        businessMode.setValue(business);
    }

    public boolean isBusinessMode() {
        // A null value counts as not in business mode.
        return Boolean.TRUE.equals(businessMode.getValue());
    }
}
