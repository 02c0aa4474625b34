package R3;

/** javax.inject.Provider. */
public interface a_2 extends javax.inject.Provider {
}
