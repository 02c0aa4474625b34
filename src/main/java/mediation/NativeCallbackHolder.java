package mediation;

/** mediation.BannerCallbackHolder under another name. */
public class NativeCallbackHolder extends mediation.BannerCallbackHolder {
}
