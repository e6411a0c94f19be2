/*
 * Holds share content as five plain strings, each with a getter and a setter and no checks. Every
 * field is a String, so an instance can be written and read with Java serialization without extra
 * handling.
 */
package com.belnetia.question_jszg.bean;

import java.io.Serializable;

/** What to share: title, text, link, mini program path and picture. */
public class ShareBean implements Serializable {
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    /**
     * Kept apart from shareUrl, so a caller can set either, both or neither; an unset field reads
     * null.
     */
    private String sharePath;
    private String shareImageUrl;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSharePath() {
        return sharePath;
    }

    public void setSharePath(String sharePath) {
        this.sharePath = sharePath;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }
}
