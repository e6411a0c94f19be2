/* Stand-in for TakePhoto (com.jph.takephoto; not served by any reachable registry): only the members this app calls. */
package com.jph.takephoto.model;

/**
 * Crop to an aspect ratio (aspectX:aspectY). The crop is done in-process, centred, whatever
 * withOwnCrop says.
 */
public class CropOptions {

    private final int aspectX;
    private final int aspectY;

    private CropOptions(Builder builder) {
        this.aspectX = builder.aspectX;
        this.aspectY = builder.aspectY;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static class Builder {

        private int aspectX;
        private int aspectY;

        public Builder setAspectX(int aspectX) {
            this.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            this.aspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return new CropOptions(this);
        }
    }
}
