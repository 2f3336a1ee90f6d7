package theme;

/**
 * The theme of the selected network, 1 to 5; read from VARIABLES before each screen is created.
 */
public final class ThemeStore {
    public static int current;
}
