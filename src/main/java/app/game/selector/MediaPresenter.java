/*
 * setMediaType chooses photos or videos before loadMedia; each loadMedia starts its own thread,
 * reads the whole table into memory, then posts it in slices, so mediaList grows only on the main
 * thread, in query order, and each onAppend gets exactly the slice just added. Nothing here clears
 * mediaList, so every load appends after what is already there. selectedList is fed separately by
 * updateSelected.
 */
package app.game.selector;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.welravel.pixdaddy.game.bean.MediaInfo;

import app.json.JsonDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's photos (media type 1) or videos (2) from the media store, newest first, on a worker
 * thread, and appends them to its list in batches of 5 on the main thread, telling the append listener each
 * time.
 */
public class MediaPresenter {
    private static final int BATCH = 5;

    private final Context context;
    private final JsonDecoder decoder;
    private final List<MediaInfo> mediaList = new ArrayList<>();
    private final List<MediaInfo> selectedList = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int mediaType = 1;
    private AppendListener appendListener;

    public MediaPresenter(Context context, JsonDecoder decoder) {
        this.context = context.getApplicationContext();
        this.decoder = decoder;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public List<MediaInfo> getMediaList() {
        return mediaList;
    }

    public void setOnAppendListener(AppendListener listener) {
        this.appendListener = listener;
    }

    /** Keeps the media whose selectIndex is set, in selection order. */
    public void updateSelected(MediaInfo media) {
        // remove uses MediaInfo.equals; a media selected again goes to the end, one with
        // selectIndex 0 or less just leaves.
        selectedList.remove(media);
        if (media.selectIndex > 0) {
            selectedList.add(media);
        }
    }

    public void loadMedia() {
        // Copied so a setMediaType call during the load does not change it.
        final int type = mediaType;
        new Thread(() -> {
            List<MediaInfo> batch = new ArrayList<>();
            for (MediaInfo media : query(type)) {
                batch.add(media);
                // E.g. 12 rows go out as 5, 5 and 2.
                if (batch.size() == BATCH) {
                    append(batch);
                    // A new list instead of clear(), since the posted batch is still read later by
                    // its main-thread runnable.
                    batch = new ArrayList<>();
                }
            }
            if (!batch.isEmpty()) {
                append(batch);
            }
        }).start();
    }

    private void append(List<MediaInfo> batch) {
        mainHandler.post(() -> {
            mediaList.addAll(batch);
            if (appendListener != null) {
                appendListener.onAppend(batch);
            }
        });
    }

    private List<MediaInfo> query(int type) {
        List<MediaInfo> result = new ArrayList<>();
        boolean video = type == 2;
        // Any type other than 2 reads images.
        Uri table = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        ContentResolver resolver = context.getContentResolver();
        // Try-with-resources closes the cursor on every path, including the early return.
        try (Cursor cursor = resolver.query(table, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return result;
            }
            while (cursor.moveToNext()) {
                MediaInfo media = new MediaInfo();
                // Indexes follow the columns array: 0 id, 1 data path, 2 duration for videos.
                media.id = cursor.getInt(0);
                media.path = cursor.getString(1);
                media.mediaType = video ? 2 : 1;
                media.uri = ContentUris.withAppendedId(table, media.id).toString();
                media.duration = video ? cursor.getInt(2) : 0;
                result.add(media);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return result;
    }

    public interface AppendListener {
        void onAppend(List<MediaInfo> mediaInfoList);
    }
}
