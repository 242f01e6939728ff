// Stand-in for Criteo's DeeplinkEvent (com.criteo.events): the app was opened by a link.
package com.criteo.events;

public class DeeplinkEvent extends Event {

    private final String deeplinkLaunchUrl;

    public DeeplinkEvent(String deeplinkLaunchUrl) {
        this.deeplinkLaunchUrl = deeplinkLaunchUrl;
    }

    @Override
    public String toString() {
        return "DeeplinkEvent " + deeplinkLaunchUrl;
    }
}
