package y3;

/** Unity's ScarAdMetadata under its R8 name: a is the placement id, b the query id. */
public final class c_2 {
    public final String a;
    public final String b;

    public c_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
