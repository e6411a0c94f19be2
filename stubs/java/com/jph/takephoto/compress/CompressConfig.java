/* Stand-in for TakePhoto (com.jph.takephoto; not served by any reachable registry): only the members this app calls. */
package com.jph.takephoto.compress;

/**
 * How a taken picture is compressed: at most maxPixel on its longer side and at most maxSize
 * bytes as JPEG. Unless reserveRaw, the uncompressed file is deleted when the library made it.
 */
public class CompressConfig {

    private final int maxSize;
    private final int maxPixel;
    private final boolean reserveRaw;

    private CompressConfig(Builder builder) {
        this.maxSize = builder.maxSize;
        this.maxPixel = builder.maxPixel;
        this.reserveRaw = builder.reserveRaw;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public boolean isEnableReserveRaw() {
        return reserveRaw;
    }

    public static class Builder {

        private int maxSize = 100 * 1024;
        private int maxPixel = 1200;
        private boolean reserveRaw = true;

        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            this.maxPixel = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean reserveRaw) {
            this.reserveRaw = reserveRaw;
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig(this);
        }
    }
}
