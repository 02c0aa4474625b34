package s1;

/** Glide's ByteArrayLoader.Converter under its R8 name: a the data class, p the conversion. */
public interface c_2 {
    Class a();

    Object p(byte[] bytes);
}
