/* Stand-in for RichText (com.zzhoujay.richtext; not served by any reachable registry): only the members this app calls. */
package com.zzhoujay.richtext;

/**
 * One image of a rich text: its source, its index among the text's images and its display size.
 */
public class ImageHolder {

    private final String source;
    private int width;
    private int height;

    public ImageHolder(String source, int position) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
