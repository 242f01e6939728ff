// Stand-in for Fabric 1.x (io.fabric.sdk.android): starts the given kits once, with the application context.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Fabric {

    private static Fabric singleton;

    private final List<Kit> kits = new ArrayList<>();

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            // Kits start synchronously here, unlike Fabric, which initializes them on background
            // threads.
            for (Kit kit : kits) {
                kit.onStart(appContext);
                singleton.kits.add(kit);
            }
        }
        return singleton;
    }
}
