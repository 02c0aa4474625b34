package y3;

/** Unity's IScarFullScreenAd under its R8 name. */
public interface a_2 {
}
