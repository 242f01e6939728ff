/*
 * Splits each edit into an immediate callback and a delayed one posted on the main looper. Every
 * new edit cancels the pending delayed call, so only the last text of a burst of edits reaches
 * debounceOnTextChanged.
 */
package com.dradadex.projectx.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reports every text change at once through realTimeOnTextChanged, and the text again through
 * debounceOnTextChanged once it has stayed unchanged for DEBOUNCE_MILLIS.
 */
public abstract class DebounceTextChangedListener implements TextWatcher {

    private static final long DEBOUNCE_MILLIS = 500L;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Runnable pendingDebounce;

    public abstract void realTimeOnTextChanged(String s);

    public abstract void debounceOnTextChanged(String s);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is captured now, so the delayed call reports this edit's text even though the
        // Editable keeps changing.
        final String text = s == null ? null : s.toString();
        realTimeOnTextChanged(text);
        if (pendingDebounce != null) {
            handler.removeCallbacks(pendingDebounce);
        }
        pendingDebounce = () -> debounceOnTextChanged(text);
        handler.postDelayed(pendingDebounce, DEBOUNCE_MILLIS);
    }
}
