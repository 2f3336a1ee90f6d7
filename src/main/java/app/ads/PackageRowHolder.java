package app.ads;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Class for holding each row of the {@link ListView}
 */
public final class PackageRowHolder {
    /**
     * Looked up once when the row is inflated and reused on later binds through the view tag.
     */
    public TextView titleView;
    public ImageView iconView;
}
