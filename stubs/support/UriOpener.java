/** Stand-in for a URI-opening helper: starts an ACTION_VIEW intent for the uri. */
package support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UriOpener {
    public static void open(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
