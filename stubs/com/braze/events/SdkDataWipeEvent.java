// Stand-in for Braze's SdkDataWipeEvent: posted after the SDK's data is wiped.
package com.braze.events;

public final class SdkDataWipeEvent {
}
