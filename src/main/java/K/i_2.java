package K;

/** A font file entry under its R8 name: c its weight, d whether it is italic. */
public final class i_2 {
    public int c;
    public boolean d;
}
