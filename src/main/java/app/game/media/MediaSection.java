/*
 * Groups a list of media entries under one tag.
 */
package app.game.media;

import com.welravel.pixdaddy.game.bean.MediaInfo;

import java.util.List;

public class MediaSection {
    public MediaTag  tag;
    public List<MediaInfo> mediaList;
}
