// Stand-in for the Tencent SuperPlayer demo module's PlayerManager (a pool of LiteAV TXVodPlayer instances, one per
// preview URL, preloaded for a window of items). No video is decoded here: a pooled player is the URL it plays.
// Only the members the app calls.
package com.tencent.liteav.demo.superplayer.ui.player;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlayerManager {
    private static PlayerManager instance;

    private final Map<String, Player> players = new LinkedHashMap<>();
    private String workId;

    /** A pooled player: the URL it plays. */
    public static final class Player {
        public final String url;

        Player(String url) {
            this.url = url;
        }
    }

    public static synchronized PlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    /** The id of the work being played. */
    public void setWorkId(String workId) {
        this.workId = workId;
    }

    /** Keeps a player for each URL of the window and drops the others. */
    public void updateManager(List<String> urls) {
        players.keySet().retainAll(urls);
        for (String url : urls) {
            getPlayer(url);
        }
    }

    /** The pooled player for the URL, made if missing. */
    public Player getPlayer(String url) {
        String key = url == null ? "" : url;
        Player player = players.get(key);
        if (player == null) {
            player = new Player(key);
            players.put(key, player);
        }
        return player;
    }

    public void releasePlayer() {
        players.clear();
        workId = null;
    }
}
