/*
 * Exposes a private static flag, false from the start, through the static isEnabled getter.
 */
package app.routing;

/**
 * The setting that makes the COM client send the short command and log the reply.
 */
public class ConfigChecker {
    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }
}
