/* Stand-in for the document reader view (com.ycbjie.webviewlib.widget; a vendor renderer not served by any reachable registry): only the members this app calls. */
package com.ycbjie.webviewlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

/**
 * Plain stand-in for a vendor document renderer: it does not render the document, it only shows
 * the name of the file it was given.
 */
public class FileReaderView extends FrameLayout {

    private final TextView nameView;

    public FileReaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileReaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        nameView = new TextView(context);
        nameView.setGravity(Gravity.CENTER);
        nameView.setTextColor(Color.DKGRAY);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(nameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void show(String filePath) {
        nameView.setText(filePath == null ? "" : new File(filePath).getName());
    }

    public void stop() {
        nameView.setText("");
    }
}
