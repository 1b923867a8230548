/*
 * Stand-in for Google Play services' LocationRequest (Play services are not in Robolectric):
 * updates come from the GPS provider as often as it gives them.
 */
package com.google.android.gms.location;

public class LocationRequest {
}
