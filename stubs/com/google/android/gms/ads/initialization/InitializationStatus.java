/** Stand-in for Google Mobile Ads' InitializationStatus: an empty marker (no network). */
package com.google.android.gms.ads.initialization;

/**
 * An empty class here, while the library's InitializationStatus is an interface with
 * getAdapterStatusMap().
 */
public final class InitializationStatus {
}
