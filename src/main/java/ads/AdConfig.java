package ads;

/** The ad settings MainApplication reads from the preferences and strings for both managers. */
public class AdConfig {
    public final String platform;
    public final String gameId;
    public final String placementId;
    public final String adUnitId;
    /** The base cooldown between two shows, in ms. */
    public final long interval;
    /** The first show does not wait for a cooldown. */
    public final boolean showImmediately;

    public AdConfig(String platform, String gameId, String placementId, String adUnitId, long interval, boolean showImmediately) {
        this.platform = platform;
        this.gameId = gameId;
        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.interval = interval;
        this.showImmediately = showImmediately;
    }

    @Override
    public String toString() {
        return "AdConfig(platform=" + platform + ", gameId=" + gameId + ", placementId=" + placementId + ", adUnitId=" + adUnitId
                + ", interval=" + interval + ", showImmediately=" + showImmediately + ")";
    }
}
