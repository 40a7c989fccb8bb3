package coroutines

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] in [owner]'s lifecycle scope: it is cancelled when the owner is destroyed. */
fun launchOnLifecycle(owner: LifecycleOwner, block: suspend () -> Unit): Job =
    owner.lifecycleScope.launch { block() }
