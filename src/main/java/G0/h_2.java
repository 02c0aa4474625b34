package G0;

/** WebViewCompat.WebMessageListener under its R8 name. */
public interface h_2 {
}
