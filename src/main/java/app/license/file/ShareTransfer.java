/*
 * One public static flag, false until a caller sets it.
 */
package app.license.file;

/**
 * Holds the flag that LicenseFileWriter reads.
 */
public class ShareTransfer {
    public static boolean debugMode = false;
}
