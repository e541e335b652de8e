/*
 * A single shared instance serves the settings screen: the size walks both cache folders
 * recursively and formats the byte total, clearing empties them but keeps the folders, and the
 * login is wiped by removing two keys from KvStore.
 */
package app.core.base.common.utils;

import android.content.Context;

import app.media.KvStore;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * The app's cache (its internal and external cache folders, where the image cache lives too) and the stored login:
 * the size shown in the settings, clearing it, and wiping the login on logout.
 */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /** Total size of the cache folders, e.g. "0.0KB", "812.5KB", "12.3MB". */
    public String getCacheSize(Context context) {
        // The external cache folder can be null when storage is unavailable; size counts that as
        // 0.
        long bytes = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        double kb = bytes / 1024.0;
        if (kb < 1024) return String.format(Locale.US, "%.1fKB", kb);
        // Example: 1,572,864 bytes is 1536 KB, past 1024, so it shows 1.5MB; Locale.US keeps the
        // point as decimal mark.
        if (kb < 1024 * 1024) return String.format(Locale.US, "%.1fMB", kb / 1024);
        return String.format(Locale.US, "%.1fGB", kb / 1024 / 1024);
    }

    /** Deletes everything in the cache folders; throws if something could not be deleted. */
    public void clearCache(Context context) throws IOException {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /** Forgets the signed-in user: the stored token and user id. */
    public void clearUserData() {
        // A null value makes KvStore remove the key.
        KvStore.getKv().put("mmkv_login_token", null);
        KvStore.getKv().put("mmkv_login_userid", null);
    }

    private static long size(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) total += size(child);
        }
        return total;
    }

    private static void deleteContents(File dir) throws IOException {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children are emptied first so a folder's own delete can succeed.
            deleteContents(child);
            // A child already gone counts as deleted; the first one that stays aborts the walk.
            if (!child.delete() && child.exists()) throw new IOException("cannot delete " + child);
        }
    }
}
