/** Stand-in for AppCompat's ActionBarDrawerToggle: holds the drawer layout. */
package appcompat;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerToggle {
    public DrawerLayout drawerLayout;
}
