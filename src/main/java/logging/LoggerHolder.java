/*
 * Holds one shared logger.Logger, a subclass of this package's Logger, created at class load.
 */
package logging;

public final class LoggerHolder {
    public static final logger.Logger logger = new logger.Logger();
}
