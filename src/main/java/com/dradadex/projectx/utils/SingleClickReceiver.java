package com.dradadex.projectx.utils;

import android.view.View;

/**
 * The callback of {@link OnSingleClickListener}. Declared in Java so that overrides may take the view as
 * {@code View} or {@code View?}, as its implementations do.
 */
public interface SingleClickReceiver {
    void onSingleClick(View v);
}
