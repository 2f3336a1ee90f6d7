package U0;

import androidx.appcompat.widget.SearchView;

import com.studio.pak.allnetworkpackages.PackageActivity;

/**
 * Kind 11 is PackageActivity's search box listener and filters its packages as the text changes;
 * kind 27 is the ad request builder handed to m1.e_2.
 */
public final class f_2 implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Object target;

    public f_2(int kind) {
        this(kind, null);
    }

    public f_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // The adapter exists only once the packages are listed; until then there is nothing to filter.
        if (((PackageActivity) this.target).packageAdapter != null)
            ((PackageActivity) this.target).packageAdapter.filter(newText);
        return true;
    }
}
