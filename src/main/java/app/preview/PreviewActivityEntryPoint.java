/*
 * BaseActivity.inject casts its generated component to this type and calls it once per activity.
 */
package app.preview;

import com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity;

/** Fills PackPreviewActivity's injected fields. */
public interface PreviewActivityEntryPoint {
    void injectPackPreviewActivity(PackPreviewActivity packPreviewActivity);
}
