package app.di;

import okhttp3.logging.HttpLoggingInterceptor;

/** The HTTP logger handed to HttpLoggingInterceptor: writes each line to the app's debug log; kind is not read. */
public final class HttpLogger implements HttpLoggingInterceptor.Logger {
    public HttpLogger(int kind) {
    }

    @Override
    public void log(String message) {
        logging.Logger.debug(message);
    }
}
