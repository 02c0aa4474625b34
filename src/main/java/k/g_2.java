package k;

/** CascadingMenuPopup's info about one shown menu, under its R8 name: b is the menu. */
public final class g_2 {
    public n_2 b;
}
