/*
 * Keeps the views of one detail row so an adapter can take them from the row's tag instead of
 * looking them up each time the row is reused; whoever builds the row fills the public fields.
 */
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
    public TextView priceView;
    public TextView validityView;
    public TextView onNetView;
    public TextView offNetView;
    public TextView smsView;
    public TextView mbsView;
    public ImageView iconView;
    public Button subscribeButton;
    public LinearLayout onNetLayout;
    public LinearLayout offNetLayout;
    public LinearLayout smsLayout;
    public LinearLayout mbsLayout;
}
