package a2;

/** A GMS parcel helper under its R8 name: a marks a present parcelable. */
public final class a_2 {
    public static final int a = 1;

    private a_2() {
    }
}
