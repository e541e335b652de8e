/*
 * A plain mutable holder for one gallery entry, with public fields and no logic. It keeps the
 * entry's selection state beside its media store data.
 */
package com.welravel.pixdaddy.game.bean;

/**
 * One photo or video of the device's media store, as the gallery lists it.
 */
public class MediaInfo {
    /** The media store row id. */
    public int id;
    /** 1 for an image, 2 for a video. */
    public int mediaType;
    /** The content URI of the row. */
    public String uri;
    /** The file path of the row. */
    public String path;
    /** Milliseconds; 0 for an image. */
    public int duration;
    /**
     * Whether the entry is currently picked.
     */
    public boolean selected;
    /** Order of selection, from 1; 0 when unselected. */
    public int selectIndex;
}
