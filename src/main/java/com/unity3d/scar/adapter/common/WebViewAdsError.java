package com.unity3d.scar.adapter.common;

/** Unity's WebViewAdsError: an ad error of some domain, its type, message and params. */
public abstract class WebViewAdsError {
    public final Enum errorType;
    public final String message;
    public final Object[] params;

    public WebViewAdsError(Enum errorType, String message, Object[] params) {
        this.errorType = errorType;
        this.message = message;
        this.params = params;
    }

    public abstract String getDomain();
}
