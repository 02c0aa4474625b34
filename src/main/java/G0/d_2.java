package G0;

import androidx.webkit.WebMessageCompat;

import l.x_2;

/** androidx.webkit's WebMessageCompat under its R8 name. */
public final class d_2 extends WebMessageCompat {
    public d_2(String data, x_2[] ports) {
        super(data, ports);
    }

    public d_2(byte[] data, x_2[] ports) {
        super(data, ports);
    }
}
