// Stand-in for Criteo's event base class (com.criteo.events), which no registry serves: an event EventService sends.
package com.criteo.events;

import java.util.Currency;

public abstract class Event {

    private Currency currency;

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public Currency getCurrency() {
        return currency;
    }
}
