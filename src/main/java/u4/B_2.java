package u4;

import okhttp3.Protocol;

/** OkHttp's Protocol under its R8 name; o is the protocol's ALPN name. */
public enum B_2 {
    HTTP_1_0(Protocol.HTTP_1_0),
    HTTP_1_1(Protocol.HTTP_1_1),
    HTTP_2(Protocol.HTTP_2),
    H2_PRIOR_KNOWLEDGE(Protocol.H2_PRIOR_KNOWLEDGE),
    QUIC(Protocol.QUIC);

    public final String o;

    B_2(Protocol protocol) {
        this.o = protocol.toString();
    }
}
