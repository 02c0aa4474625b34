package H0;

import androidx.webkit.internal.ApiFeature;
import androidx.webkit.internal.WebViewFeatureInternal;

/** androidx.webkit's WebViewFeatureInternal under its R8 name: d is WEB_MESSAGE_ARRAY_BUFFER. */
public final class t_2 {
    public static final t_2 d = new t_2(WebViewFeatureInternal.WEB_MESSAGE_ARRAY_BUFFER);

    private final ApiFeature feature;

    private t_2(ApiFeature feature) {
        this.feature = feature;
    }

    public boolean b() {
        return feature.isSupportedByWebView();
    }
}
