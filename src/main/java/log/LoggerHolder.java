/*
 * Holds one shared logging.Logger, created when this class first loads.
 */
package log;

public final class LoggerHolder {
    public static final logging.Logger logger = new logging.Logger();
}
