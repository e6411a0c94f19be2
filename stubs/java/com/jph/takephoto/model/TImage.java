/* Stand-in for TakePhoto (com.jph.takephoto; not served by any reachable registry): only the members this app calls. */
package com.jph.takephoto.model;

/**
 * A taken picture: the file as picked, shot or cropped, and the compressed file if compression was
 * enabled (else null).
 */
public class TImage {

    private final String originalPath;
    private String compressPath;

    private TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public static TImage of(String originalPath) {
        return new TImage(originalPath);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
