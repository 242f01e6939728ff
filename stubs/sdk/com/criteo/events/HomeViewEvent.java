// Stand-in for Criteo's HomeViewEvent (com.criteo.events).
package com.criteo.events;

public class HomeViewEvent extends Event {

    @Override
    public String toString() {
        return "HomeViewEvent";
    }
}
