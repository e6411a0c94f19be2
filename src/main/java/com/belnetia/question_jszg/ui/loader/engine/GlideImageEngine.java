/*
 * Supplies the image browser library with a loader that hands each image URL to Glide, which loads
 * it into the given view.
 */
package com.belnetia.question_jszg.ui.loader.engine;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.maning.imagebrowserlibrary.ImageEngine;

public class GlideImageEngine implements ImageEngine {
    @Override
    public void loadImage(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context).load(imageUrl).into(imageView);
    }
}
