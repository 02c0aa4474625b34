/*
 * Runs a header parser over some source and returns the integer it yields.
 */
package app.decode;

import java.io.IOException;

public interface StreamParser {
    int parse(HeaderParser headerParser) throws IOException;
}
