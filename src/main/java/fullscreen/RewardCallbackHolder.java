package fullscreen;

/** mediation.BannerCallbackHolder under another name. */
public class RewardCallbackHolder extends mediation.BannerCallbackHolder {
}
