// Stand-in for Google Maps' GoogleMap (play-services-maps): the map the renderers draw on; no members are called.
package com.google.android.gms.maps;

public class GoogleMap {
}
