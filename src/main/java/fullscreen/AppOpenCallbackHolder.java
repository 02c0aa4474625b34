package fullscreen;

/** mediation.BannerCallbackHolder under another name. */
public class AppOpenCallbackHolder extends mediation.BannerCallbackHolder {
}
