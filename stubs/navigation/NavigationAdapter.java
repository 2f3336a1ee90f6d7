/** Stand-in for Material's NavigationMenuPresenter adapter: keeps the checked item. */
package navigation;

import androidx.appcompat.view.menu.MenuItemImpl;

public class NavigationAdapter {
    public boolean updateSuspended;
    private MenuItemImpl checkedItem;

    public void setCheckedItem(MenuItemImpl item) {
        this.checkedItem = item;
    }
}
