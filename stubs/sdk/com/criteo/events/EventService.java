// Stand-in for Criteo's EventService (com.criteo.events): there is no tracking service to send to, so each event is
// written to logcat with the account it belongs to and dropped.
package com.criteo.events;

import android.content.Context;
import android.util.Log;

public class EventService {

    private static final String TAG = "CriteoEventService";

    public enum EmailType {
        HASHED_MD5
    }

    private String country;
    private String language;
    private String accountName;
    private String customerId;
    private String email;

    public EventService(Context context) {
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEmail(String email, EmailType type) {
        this.email = email;
    }

    public void send(Event event) {
        Log.d(TAG, accountName + " " + country + "/" + language + " customer=" + customerId + ": " + event);
    }
}
