// Stand-in for the Tencent SuperPlayer demo module's PlayerManager (not served): hands out one TXVodPlayer
// stand-in per video URL. Written from the app's calls, only the members they use.
package com.tencent.liteav.demo.superplayer.ui.player;

import android.content.Context;

import com.tencent.rtmp.TXVodPlayer;

import java.util.HashMap;
import java.util.Map;

public class PlayerManager {
    private static PlayerManager instance;
    private final Context context;
    private final Map<String, TXVodPlayer> players = new HashMap<>();

    private PlayerManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new PlayerManager(context);
        }
        return instance;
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
}
