/*
 * Plain data holder: public mutable fields, no constructor logic or validation, filled and read
 * directly by its users.
 */
package app.feed.model;

/**
 * One game template of the find feed and of a detail page's recommended list: what a row shows, the video it
 * plays and what its play and create buttons send.
 */
public class VideoItem {
    /** The game template's id (gameTemplateId of its detail). */
    public String id;
    public String title;
    public String description;
    public String coverUrl;
    public String videoUrl;
    /** Seconds. */
    public long duration;
    public String gameId;
    public String gameType;
    public String webGameUrl;
    public String productionId;
    /**
     * Plain int counts, not formatted text.
     */
    public int playCount;
    public int favoriteCount;
}
