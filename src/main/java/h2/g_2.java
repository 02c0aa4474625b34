package h2;

/** GMS's TaskCompletionSource under its R8 name. */
public final class g_2 {
}
