/*
 * Discover fragments get HiltFragment's behaviour and the discover.Screen type here, and each
 * subclass supplies its own source.
 */
package app.discover

import app.ui.handlers.HiltFragment
import util.IntentExtras

/** Base of the Discover tab: its view models come from the DI graph; [source] names it. */
abstract class BaseFragment : HiltFragment(), discover.Screen {
    abstract val source: IntentExtras.Source
}
