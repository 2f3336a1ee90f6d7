/** Stand-in for Google Mobile Ads' MediationInterstitialListener: an empty marker interface. */
package z1;

public interface j_2 {
}
