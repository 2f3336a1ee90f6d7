package app.ads;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one row_detail row, looked up once and kept as the row's tag.
 */
public final class PackageDetailHolder {
    public TextView titleView;
    public TextView descriptionView;
    public TextView validityView;
    public TextView chargesView;
    public TextView validFromView;
    public TextView validToView;
    public TextView validTillView;
    public ImageView iconView;
    public Button subscribeButton;
    public LinearLayout chargesLayout;
    public LinearLayout validFromLayout;
    public LinearLayout validToLayout;
    public LinearLayout validTillLayout;
}
