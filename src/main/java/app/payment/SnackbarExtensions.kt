package app.payment

import com.google.android.material.snackbar.Snackbar

/**
 * Snackbar's private "has action" flag, which setAction sets: true while the bar
 * shows an action button. Read and written through reflection, as the field is private.
 */
internal var Snackbar.hasAction: Boolean
    get() = hasActionField?.getBoolean(this) ?: false
    set(value) {
        hasActionField?.setBoolean(this, value)
    }

private val hasActionField: java.lang.reflect.Field? by lazy {
    try {
        Snackbar::class.java.getDeclaredField("hasAction").apply { isAccessible = true }
    } catch (e: NoSuchFieldException) {
        null
    }
}
