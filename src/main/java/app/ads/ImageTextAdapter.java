/*
 * List adapter that shows each PackageItem as a title and an icon looked up by drawable name,
 * recycling rows through PackageRowHolder. It has no constructor, so activity, inflater and items
 * must be assigned before the list asks for a count or a view.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.studio.pak.allnetworkpackages.NetworkActivity;
import com.studio.pak.allnetworkpackages.R;

import java.util.ArrayList;

/**
 * BaseAdapter to show data within {@link ListView}
 */
public final class ImageTextAdapter extends BaseAdapter {
    /**
     * <p>Some sort of context required in
     * Resources.getIdentifier("icon", "drawable", activity.getPackageName())</p>
     */
    public NetworkActivity activity;

    public LayoutInflater inflater;
    /**
     * Holds PackageItem objects; getView casts each entry, so an entry of another type throws
     * ClassCastException.
     */
    public ArrayList items;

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
        // The position doubles as the id, so ids do not stay with an item if the items change
        // order.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PackageRowHolder holder;
        if (convertView == null) {
            holder = new PackageRowHolder();
            convertView = this.inflater.inflate(R.layout.row_main, null);
            holder.titleView = convertView.findViewById(R.id.mainTitleText);
            holder.iconView = convertView.findViewById(R.id.mainIcon);
            // attach the view holder to the view
            convertView.setTag(holder);
        } else {
            // view already defined, retrieve view holder
            holder = (PackageRowHolder) convertView.getTag();
        }
        holder.titleView.setText(((PackageItem) this.items.get(position)).name);
        // getIdentifier returns 0 when the name matches no drawable in this package.
        holder.iconView.setImageResource(this.activity.getResources().getIdentifier(((PackageItem) this.items.get(position)).iconName, "drawable", this.activity.getPackageName()));
        return convertView;
    }
}
