/*
 * Sends list item clicks to the next screen, choosing the behaviour by kind and casting target to
 * the activity that owns the list. For an offer pick it puts the chosen offer into MainActivity's
 * static fields before starting PackageActivity, which reads them.
 */
package app.ads;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.studio.pak.allnetworkpackages.FavoriteActivity;
import com.studio.pak.allnetworkpackages.FinalActivity;
import com.studio.pak.allnetworkpackages.MainActivity;
import com.studio.pak.allnetworkpackages.NetworkActivity;
import com.studio.pak.allnetworkpackages.PackageActivity;

/**
 * Item clicks. Kind 2 is NetworkActivity's offer list: the last entry updates the offers, the one
 * before it opens the favourites and any other opens that offer's packages. Kind 3 is
 * PackageActivity's list and opens the clicked package's details.
 */
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Any kind other than 2 takes the default branch, so target must then be a PackageActivity
        // or the cast throws.
        switch (this.kind) {
            case 2:
                {
                    NetworkActivity activity = (NetworkActivity) this.target;
                    // The last two rows are fixed actions measured against offerTitles.length.
                    // With 6 titles, position 5 checks the version, position 4 opens favourites,
                    // and positions 0 to 3 pick offers 1 to 4.
                    int count = activity.offerTitles.length;
                    if (position == count - 1) {
                        activity.checkVersion();
                    } else if (position == count - 2) {
                        activity.startActivity(new Intent(activity, FavoriteActivity.class));
                    } else {
                        // Offer ids start at 1 in the order of the offer titles.
                        MainActivity.offerId = position + 1;
                        MainActivity.offerTitle = activity.offerTitles[position];
                        activity.startActivity(new Intent(activity, PackageActivity.class));
                    }
                    return;
                }
            default:
                {
                    PackageActivity activity = (PackageActivity) this.target;
                    Intent intent = new Intent(activity, FinalActivity.class);
                    // The adapter's item is cast to Serializable so it can travel as the extra
                    // that FinalActivity reads back as an Offer.
                    intent.putExtra("offer", (java.io.Serializable) parent.getItemAtPosition(position));
                    activity.startActivity(intent);
                    return;
                }
        }
    }
}
