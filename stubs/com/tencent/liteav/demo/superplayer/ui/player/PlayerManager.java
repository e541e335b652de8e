// Stand-in for the Tencent SuperPlayer demo module's PlayerManager (not served): hands out one TXVodPlayer
// stand-in per video URL and keeps those of the feed's preload window. Written from the app's calls, only the
// members they use.
package com.tencent.liteav.demo.superplayer.ui.player;

import android.content.Context;

import com.tencent.rtmp.TXVodPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerManager {
    private static PlayerManager instance;
    private final Context context;
    private final Map<String, TXVodPlayer> players = new HashMap<>();
    private String workId;

    private PlayerManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new PlayerManager(context);
        }
        return instance;
    }

    /** The id of the work being played. */
    public void setWorkId(String workId) {
        this.workId = workId;
    }

    /** Keeps (makes if missing) the players of these URLs and stops and drops the others. */
    public void updateManager(List<String> urls) {
        players.entrySet().removeIf(e -> {
            if (urls.contains(e.getKey())) return false;
            e.getValue().stopPlay(true);
            return true;
        });
        for (String url : urls) {
            getPlayer(url);
        }
    }

    /** The player of this URL, made on first use. */
    public TXVodPlayer getPlayer(String url) {
        TXVodPlayer player = players.get(url);
        if (player == null) {
            player = new TXVodPlayer(context);
            players.put(url, player);
        }
        return player;
    }

    /** Stops and drops every player. */
    public void releasePlayer() {
        for (TXVodPlayer player : players.values()) {
            player.stopPlay(true);
        }
        players.clear();
        workId = null;
    }
}
