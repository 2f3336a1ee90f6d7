/** Stand-in for Google Mobile Ads' AdRequest: keeps its builder (no network). */
package com.google.android.gms.ads;

public class AdRequest {
    public final Object a;

    /**
     * The Builder has no build() here, unlike the library's, so requests come only from this
     * constructor.
     */
    public AdRequest(Builder builder) {
        this.a = builder;
    }

    /** Stand-in for AdRequest.Builder: no targeting is set. */
    public static class Builder {
    }
}
