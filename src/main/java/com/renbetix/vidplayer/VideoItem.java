/*
 * Read-only holder for one media-store video row: the DATA, TITLE and DISPLAY_NAME column strings
 * plus a content URI string, which MainActivity fills from its query cursor.
 */
package com.renbetix.vidplayer;

public class VideoItem {

    private String DATA;
    private String TITLE;
    private String DISPLAY_NAME;
    private String URI;

    public VideoItem(String DATA, String TITLE, String DISPLAY_NAME, String URI) {
        this.DATA = DATA;
        this.TITLE = TITLE;
        this.DISPLAY_NAME = DISPLAY_NAME;
        this.URI = URI;
    }

    public String getDATA() {
        return DATA;
    }

    public String getTITLE() {
        return TITLE;
    }

    public String getDISPLAY_NAME() {
        return DISPLAY_NAME;
    }

    public String getURI() {
        return URI;
    }
}
