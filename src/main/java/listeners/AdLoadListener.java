package listeners;

/** Told when the holder's ad has loaded. */
public interface AdLoadListener {
    void onAdLoaded();
}
