/** Stand-in for a service registry singleton: holds the URI opener. */
package services;

import support.UriOpener;

public class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();

    public final UriOpener uriOpener = new UriOpener();
}
