/*
 * List adapter for offer rows that supports text filtering and a subscribe button on each row. The
 * constructor snapshots the given list into allItems, and filter rebuilds the shown items from
 * that snapshot by title or offer code. getView binds each row through a recycled
 * PackageDetailHolder. It formats validity as hours, days or months, hides detail sections whose
 * value is null and attaches a SubscribeClickListener for the row's position.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.studio.pak.allnetworkpackages.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;

public final class FilterablePackageAdapter extends BaseAdapter {
    public final AppCompatActivity activity;
    public final ArrayList allItems;
    public final LayoutInflater inflater;
    /**
     * This is the same list object the caller passed in, so filter clears and refills the caller's
     * list as well.
     */
    public final ArrayList items;

    public FilterablePackageAdapter(AppCompatActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
        ArrayList allItems = new ArrayList();
        this.allItems = allItems;
        // allItems is fixed at construction, so offers added to items later are lost on the next
        // filter call.
        allItems.addAll(items);
    }

    /**
     * Drops a zero fraction: 3.0 gives "3" and 1.5 gives "1.5".
     */
    public static String formatNumber(float value) {
        return ((int) value) == value
                ? String.format("%d", (int) value)
                : "" + value;
    }

    public final void filter(String text) {
        // The title is lowercased for a case-insensitive match, but the offer code is compared
        // with the lowercased text as it is.
        String search = text.toLowerCase(Locale.getDefault());
        this.items.clear();
        // Empty text restores every offer from the snapshot.
        if (search.length() == 0) {
            this.items.addAll(this.allItems);
        } else {
            Iterator it = this.allItems.iterator();
            while (it.hasNext()) {
                Offer offer = (Offer) it.next();
                if (offer.getTitle().toLowerCase(Locale.getDefault()).contains(search)) {
                    this.items.add(offer);
                } else {
                    String offerCode = offer.code;
                    String dialCode = "";
                    // A null code throws here and is caught, leaving dialCode empty, and an empty
                    // string never contains non-empty search text.
                    try {
                        if (!offerCode.isEmpty()) {
                            dialCode = offerCode;
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    if (dialCode.contains(search)) {
                        this.items.add(offer);
                    }
                }
            }
        }
        // Notifies the list so it redraws with the new items.
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PackageDetailHolder holder;
        // Only a fresh view is inflated and looked up; a recycled view reuses the holder stored in
        // its tag.
        if (convertView == null) {
            holder = new PackageDetailHolder();
            convertView = this.inflater.inflate(R.layout.row_detail, null);
            holder.titleView = convertView.findViewById(R.id.titleText);
            holder.priceView = convertView.findViewById(R.id.descriptionText);
            holder.validityView = convertView.findViewById(R.id.validityText);
            holder.onNetView = convertView.findViewById(R.id.chargesText);
            holder.offNetView = convertView.findViewById(R.id.validFromText);
            holder.smsView = convertView.findViewById(R.id.validToText);
            holder.mbsView = convertView.findViewById(R.id.validTillText);
            holder.iconView = convertView.findViewById(R.id.detailIcon);
            holder.subscribeButton = convertView.findViewById(R.id.subscribeButton);
            holder.onNetLayout = convertView.findViewById(R.id.chargesLayout);
            holder.offNetLayout = convertView.findViewById(R.id.validFromLayout);
            holder.smsLayout = convertView.findViewById(R.id.validToLayout);
            holder.mbsLayout = convertView.findViewById(R.id.validTillLayout);
            convertView.setTag(holder);
        } else {
            holder = (PackageDetailHolder) convertView.getTag();
        }
        // A new listener is made on every bind, so a recycled row always subscribes to the offer
        // now shown at this position.
        holder.subscribeButton.setOnClickListener(new SubscribeClickListener(this, position));
        String stringValidity = ((Offer) this.items.get(position)).validity;
        String price = ((Offer) this.items.get(position)).price;
        // Worked cases: null gives "--", "0.5" gives "50 Hour", "60" gives "2 Month", "45" gives
        // "1.5 Month" and "7" gives "7 Day".
        try {
            // values below one are hours scaled by 100, values of 30 and more are shown in months
            stringValidity = stringValidity == null
                    ? "--"
                    : Float.valueOf(stringValidity).floatValue() < 1.0f
                    ? formatNumber(Float.valueOf(stringValidity).floatValue() * 100f)
                    .concat(" Hour")
                    : Float.valueOf(stringValidity).floatValue() / 30.0f >= 1.0f
                    ? formatNumber(Float.valueOf(stringValidity).floatValue() / 30.0f)
                    .concat(" Month")
                    : stringValidity.concat(" Day");
        } catch (Exception e) {
            // Non-numeric text makes Float.valueOf throw while stringValidity still holds the raw
            // text, so "abc" shows as "abc Day".
            stringValidity = stringValidity + " Day";
        }
        // A missing price is shown as "--".
        if (price == null) {
            price = "--";
        }
        holder.titleView.setText(((Offer) this.items.get(position)).getTitle());
        holder.priceView.setText(price);
        holder.validityView.setText(stringValidity);
        // Each optional section is shown or hidden on every bind, because a recycled row may still
        // carry the opposite state from its last offer.
        if (((Offer) this.items.get(position)).onNet != null) {
            holder.onNetView.setText(((Offer) this.items.get(position)).onNet);
            holder.onNetLayout.setVisibility(View.VISIBLE);
        } else {
            holder.onNetLayout.setVisibility(View.GONE);
        }
        if (((Offer) this.items.get(position)).offNet != null) {
            holder.offNetView.setText(((Offer) this.items.get(position)).offNet);
            holder.offNetLayout.setVisibility(View.VISIBLE);
        } else {
            holder.offNetLayout.setVisibility(View.GONE);
        }
        if (((Offer) this.items.get(position)).sms != null) {
            holder.smsView.setText(((Offer) this.items.get(position)).sms);
            holder.smsLayout.setVisibility(View.VISIBLE);
        } else {
            holder.smsLayout.setVisibility(View.GONE);
        }
        if (((Offer) this.items.get(position)).mbs != null) {
            holder.mbsView.setText(((Offer) this.items.get(position)).mbs);
            holder.mbsLayout.setVisibility(View.VISIBLE);
        } else {
            holder.mbsLayout.setVisibility(View.GONE);
        }
        notifyDataSetChanged();
        // The icon is found by drawable name at run time, and getIdentifier returns 0 when no
        // drawable has that name.
        holder.iconView.setImageResource(this.activity.getResources().getIdentifier(((Offer) this.items.get(position)).iconName, "drawable", this.activity.getPackageName()));
        return convertView;
    }
}
