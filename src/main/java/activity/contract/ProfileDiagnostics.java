package activity.contract;

import androidx.profileinstaller.ProfileInstaller;

/** ProfileInstaller's LOG_DIAGNOSTICS callback, which writes the diagnostics to the log. */
public final class ProfileDiagnostics {
    public static final ProfileInstaller.DiagnosticsCallback LOG_DIAGNOSTICS = new com.bumptech.glide.LibraryDefaults();

    private ProfileDiagnostics() {
    }
}
