package app.registry;

/** Glide's framework connectivity monitor: register starts listening, unregister stops. */
public interface FrameworkConnectivityMonitor {
    boolean register();

    void unregister();
}
