/** Stand-in for Google Mobile Ads' SDK reference: an empty marker. */
package Z1;

public class e_2 {
}
