/*
 * Passes each change of PackageActivity's search text to its package adapter's filter; a submit
 * gets no extra handling.
 */
package app.ads;

import androidx.appcompat.widget.SearchView;

import com.studio.pak.allnetworkpackages.PackageActivity;

/**
 * PackageActivity's search box listener (kind 11): filters its packages as the text changes.
 */
public final class PackageSearchListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Object target;

    public PackageSearchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to the SearchView's default handling.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // The adapter exists only once the packages are listed; until then there is nothing to filter.
        if (((PackageActivity) this.target).packageAdapter != null)
            ((PackageActivity) this.target).packageAdapter.filter(newText);
        // Returns true to mark the change as handled, even when there was no adapter to filter
        // yet.
        return true;
    }
}
