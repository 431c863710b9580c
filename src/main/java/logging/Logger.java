/*
 * Logging contract with six levels, from trace to fatal; most levels also have a variant that
 * takes a Throwable to report alongside the message.
 */
package logging;

public interface Logger {
    void error(String s, Throwable t);

    void error(String s);

    void warn(String s, Throwable t);

    void warn(String s);

    void info(String s, Throwable t);

    void info(String s);

    void debug(String s);

    void trace(String s);

    void debugWithThrowable(String s, Throwable t);

    void fatal(String s);

}
