/** Stand-in for Google Mobile Ads' AbstractAdViewAdapter: an empty marker (no network). */
package com.google.ads.mediation;

public class AbstractAdViewAdapter {
}
