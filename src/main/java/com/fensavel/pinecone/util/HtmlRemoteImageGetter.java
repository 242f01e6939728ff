/*
 * Serves as the Html.ImageGetter for HTML rendering. Every img tag gets a new URLDrawable whatever
 * its source. The constructor records the screen's pixel size and the target TextView.
 */
package com.fensavel.pinecone.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.widget.TextView;

public class HtmlRemoteImageGetter implements Html.ImageGetter {

    private final Context context;
    private final int actX;
    private final int actY;
    private final TextView tvContent;

    public HtmlRemoteImageGetter(Context context, TextView content) {
        this.context = context;
        tvContent = content;

        DisplayMetrics mertics = context.getResources().getDisplayMetrics();
        actX = mertics.widthPixels;
        actY = mertics.heightPixels;
    }

    @Override
    public Drawable getDrawable(String src) {
        // The src argument is not read. Each call returns a fresh, empty drawable.
        return new URLDrawable();
    }

    public class URLDrawable extends BitmapDrawable {
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            // Draws nothing until bitmap is set. When set, it is drawn at the drawable's top-left
            // with the drawable's paint.
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }

}
