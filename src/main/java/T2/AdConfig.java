package T2;

/** ads.AdConfig under the name MainApplication uses. */
public final class AdConfig extends ads.AdConfig {
    public AdConfig(String platform, String gameId, String placementId, String adUnitId, long interval, boolean showImmediately) {
        super(platform, gameId, placementId, adUnitId, interval, showImmediately);
    }
}
