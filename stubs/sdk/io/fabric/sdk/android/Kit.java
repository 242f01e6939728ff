// Stand-in for Fabric 1.x's Kit (io.fabric.sdk.android), which no registry serves: an SDK that Fabric.with starts.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    /** Called once by Fabric.with with the application context. */
    protected abstract void onStart(Context context);
}
