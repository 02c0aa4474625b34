package R1;

/** GMS's RemoteCall under its R8 name: u runs the call on a client and completes the task source. */
public interface i_2 {
    void u(S1.h_2 client, Object taskSource);
}
