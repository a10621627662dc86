/*
 * Holds one feed entry's title, which the grid cells show, and its video id; both stay null until
 * set.
 */
package com.torrerix.bhojpuri.model;

public class App_Model {

    private String title;
    private String video_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
}
