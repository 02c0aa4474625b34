package g;

/** Gson's record helper under its R8 name. */
public final class h_2 {
}
