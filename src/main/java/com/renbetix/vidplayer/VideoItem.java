package com.renbetix.vidplayer;

public class VideoItem {

    private String DATA;
    private String TITLE;
    private String DISPLAY_NAME;

    public VideoItem(String DATA, String TITLE, String DISPLAY_NAME) {
        this.DATA = DATA;
        this.TITLE = TITLE;
        this.DISPLAY_NAME = DISPLAY_NAME;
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
}
