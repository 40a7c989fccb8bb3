/*
 * Lifecycle calls a host forwards to a map view, plus asynchronous delivery of its MapController
 * once ready.
 */
package app.map

import android.os.Bundle

interface MapLifecycle
{
    fun onStart()
    fun onCreate(savedInstanceState : Bundle?)
    fun onSaveInstanceState(outState : Bundle)
    fun getMapAsync(onMapReadyCallback : (MapController) -> Unit)
    fun onResumeHost()
    fun onPauseHost()
    fun onStopHost()
    fun onDestroyHost()
    fun onLowMemory()
}
