package ads;

/**
 * What both interstitial managers track: the cooldown between shows (configured as baseCooldown
 * and grown after each closed ad), the time of the last show, whether a load is under way, and the
 * load attempts counted against the retry limit.
 */
public abstract class BaseAdHolder {
    public long baseCooldown;
    public long cooldown;
    public long timestamp;
    public boolean loading;
    public int retryCount;

    /** HomeActivity sets state to loadingState before it starts the SDK that loads the first ad. */
    public final boolean getState() {
        return loading;
    }

    public final void setState(boolean state) {
        loading = state;
    }

    public final boolean getLoadingState() {
        return true;
    }
}
