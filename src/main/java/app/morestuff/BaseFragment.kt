package app.morestuff

import app.common.Navigation.NavigationItem
import app.ui.handlers.HiltFragment

/** Base of the More tab: its view models come from the DI graph; it names its bottom-bar entry. */
abstract class BaseFragment : HiltFragment() {
    open fun getNavigationItem(): NavigationItem? = null
}
