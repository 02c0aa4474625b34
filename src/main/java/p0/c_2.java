package p0;

/** ProfileInstaller.DiagnosticsCallback under its R8 name: q a diagnostic, s a result code. */
public interface c_2 {
    void q();

    void s(int code, Object data);
}
