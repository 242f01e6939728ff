package com.fensavel.pinecone.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dradadex.projectx.widget.XGestureImageView;

/**
 * The zoomable page of the older photo pager: XGestureImageView's pinch and double-tap zoom and
 * panning, under the name that pager uses.
 */
public class PhotoView extends XGestureImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
