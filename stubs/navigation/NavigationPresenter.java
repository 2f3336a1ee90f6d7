/** Stand-in for Material's NavigationMenuPresenter: an adapter and a menu that invokes items. */
package navigation;

import androidx.appcompat.view.menu.MenuItemImpl;

public class NavigationPresenter {
    public static class Menu {
        public boolean performItemAction(MenuItemImpl item, NavigationPresenter presenter, int flags) {
            return item != null && item.invoke();
        }
    }

    public NavigationAdapter adapter;
    public Menu menu;

    public void updateMenuView() {
    }
}
