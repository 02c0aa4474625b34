package R1;

/** GMS's connection callbacks under their R8 name: onConnected, m when suspended. */
public interface c_2 {
    void m(int cause);

    void onConnected();
}
