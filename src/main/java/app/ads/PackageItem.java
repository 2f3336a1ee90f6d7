/*
 * Plain row data for ImageTextAdapter: the shown name and the drawable resource name of its icon.
 */
package app.ads;

public final class PackageItem {
    public String iconName;
    public String name;
}
