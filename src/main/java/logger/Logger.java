package logger;

/** The logger facade under another name: logging.Logger serves. */
public class Logger extends logging.Logger {
}
