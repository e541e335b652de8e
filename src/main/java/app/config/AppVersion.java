/*
 * Holds one compile-time version number, here 6, for other code to read.
 */
package app.config;

public class AppVersion {
    public static final int VERSION = 6;

}
