// Stand-in for the Tencent LiteAV SDK's TXVodPlayer (com.tencent.liteav:LiteAVSDK_Player, not served): a video
// renderer, so it keeps its play and mute state and renders nothing. Written from the app's calls, only the
// members they use.
package com.tencent.rtmp;

import android.content.Context;

public class TXVodPlayer {
    private boolean playing;
    private boolean mute;

    public TXVodPlayer(Context context) {
    }

    /**
     * This sets the player to playing even if nothing was ever started. The SDK's resume only
     * continues a playback that was paused.
     */
    public void resume() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stopPlay(boolean clearLastFrame) {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }
}
