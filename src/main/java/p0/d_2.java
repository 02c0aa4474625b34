package p0;

/** ProfileInstaller under its R8 name: b is its LOG_DIAGNOSTICS callback. */
public final class d_2 {
    public static final c_2 b = new com.bumptech.glide.LibraryDefaults();

    private d_2() {
    }
}
