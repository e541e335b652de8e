/*
 * Holds one shared constant: a cache size limit of six.
 */
package app.feed.common;

public class PlayerConfig {

    public static final int MAX_CACHE_SIZE = 6;
}
