/*
 * Holds one shared logger, created when this class first loads.
 */
package app.logging;

public final class LoggerHolder {
    public static final app.log.Logger logger = new app.log.Logger();
}
