/*
 * Supplies Fresco memory cache parameters, with the total cache size derived from the app's memory
 * class. Entry and eviction limits take one of two fixed sets: a larger one for pre-Lollipop
 * devices with plenty of RAM, and a tighter one for everything else.
 */
package com.fensavel.pinecone.util;

import android.app.ActivityManager;
import android.os.Build;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class LollipopBitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {

    /**
     * Both eviction limits reuse this same value of 96.
     */
    private static final int MAX_CACHE_ENTRIES = 96;
    private static final int MAX_CACHE_ASHM_ENTRIES = 256;
    private static final int MAX_CACHE_EVICTION_ENTRIES = MAX_CACHE_ENTRIES;
    private static final int MAX_CACHE_EVICTION_SIZE = MAX_CACHE_ENTRIES;
    private static final int MAX_CACHE_ENTRY_SIZE = Integer.MAX_VALUE;
    
    private ActivityManager activityManager;

    public LollipopBitmapMemoryCacheParamsSupplier(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    private long totalRamMemorySize() {
        try {
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memInfo);
            // Converts bytes to MiB. On any failure it returns 1500, which is below the 1800
            // threshold in get, so the tighter limits apply.
            return memInfo.totalMem / 1048576L;
        } catch (Throwable e) {
            return 1500L;
        }
    }

    public MemoryCacheParams get() {
        // Only pre-Lollipop devices with at least 1800 MiB of RAM get 256 entries and unbounded
        // eviction limits.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && this.totalRamMemorySize() >= 1800L) {
            return new MemoryCacheParams(this.getMaxCacheSize(), MAX_CACHE_ASHM_ENTRIES, Integer.MAX_VALUE, Integer.MAX_VALUE, MAX_CACHE_ENTRY_SIZE);
        } else {
            return new MemoryCacheParams(this.getMaxCacheSize(), MAX_CACHE_ENTRIES, MAX_CACHE_EVICTION_SIZE, MAX_CACHE_EVICTION_ENTRIES, MAX_CACHE_ENTRY_SIZE);
        }
    }

    private int getMaxCacheSize() {
        // For example, a memory class of 256 gives 268435456 bytes, which is above 64 MiB, so the
        // cache is a quarter of that: 64 MiB. A memory class of 48 gives 50331648 bytes, which
        // falls between 32 and 64 MiB and yields 6 MiB. Anything below 32 MiB gets 4 MiB.
        int maxMemory = Math.min(this.activityManager.getMemoryClass() * 1048576, 2147483647);
        if(maxMemory < 33554432) {
            return 4194304;
        } else{
            return maxMemory < 67108864?6291456:maxMemory / 4;
        }
    }
}
