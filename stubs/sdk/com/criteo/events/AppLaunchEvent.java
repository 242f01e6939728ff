// Stand-in for Criteo's AppLaunchEvent (com.criteo.events).
package com.criteo.events;

public class AppLaunchEvent extends Event {

    @Override
    public String toString() {
        return "AppLaunchEvent";
    }
}
