package u4;

/** OkHttp's TlsVersion under its R8 name. */
public enum N_2 {
    TLS_1_3,
    TLS_1_2,
    TLS_1_1,
    TLS_1_0,
    SSL_3_0
}
