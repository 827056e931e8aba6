// Stand-in for Umeng share 7.x (com.umeng.socialize.media.UMWeb), which no package registry serves.
// A web page to share: address and title.
package com.umeng.socialize.media;

/**
 * Holds no description or thumbnail, which Umeng's UMWeb takes through setDescription and
 * setThumb.
 */
public class UMWeb {

    private final String url;
    private String title;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
