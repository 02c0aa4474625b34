package N;

import okhttp3.logging.HttpLoggingInterceptor;

/** The HTTP logger handed to HttpLoggingInterceptor: writes each line to the app's debug log. */
public final class h_2 implements HttpLoggingInterceptor.Logger {
    public h_2(int kind) {
    }

    @Override
    public void log(String message) {
        logging.Logger.debug(message);
    }
}
