/*
 * Sends product-view, wishlist and search events to Facebook App Events and attaches the user's
 * hashed email and phone as user data. One shared instance must get a Context through init before
 * any event, because getLogger builds a new logger from that Context on each call. Each event
 * method fills a Bundle with content type, content id and either a description or a search string,
 * then logs it through getLogger. SHA256 turns a string into Base64 text of its SHA-256 digest.
 */
package com.fensavel.pinecone.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.fensavel.pinecone.util.PconePersistentDbRepository;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FacebookEventLogger {

    private static final String TAG = FacebookEventLogger.class.getName();

    /**
     * Stays null until init runs, and getLogger reads it on every event.
     */
    private Context mContext;

    private static final FacebookEventLogger sInstance = new FacebookEventLogger();

    public static FacebookEventLogger getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        mContext = context;
    }

    public AppEventsLogger getLogger() {
        // No logger is cached, so every event gets a new one.
        AppEventsLogger logger = AppEventsLogger.newLogger(mContext);
        // Email and phone come from the persistent repository, and both must be non-empty before
        // user data is set.
        String email = PconePersistentDbRepository.INSTANCE.getUserEmail();
        String phone = PconePersistentDbRepository.INSTANCE.getUserPhone();

        // Hashed user data is only set once, when the logger has none yet
        if (AppEventsLogger.getUserData().isEmpty() && !email.isEmpty() && !phone.isEmpty()) {
            setUserData(SHA256(email), SHA256(phone));
        }
        return logger;
    }

    private void setUserData(String sha256Email, String sha256Phone) {
        // The values follow the SDK's parameter order: the email fills the first slot and the
        // phone the fourth, and all other slots are null.
        AppEventsLogger.setUserData(
                sha256Email, null, null, sha256Phone, null, null, null, null, null, null
        );
    }

    public void logViewContent(String id, String productName) {
        Bundle params = new Bundle();
        // All three event methods tag the content as "product".
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, id);
        params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, productName);

        // When called on the shared instance, this goes through the same object, so it reads the
        // same mContext.
        FacebookEventLogger.getInstance().getLogger().logEvent(
                AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params);
    }

    public void addToWishList(String id, String productName) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, id);
        params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, productName);

        FacebookEventLogger.getInstance().getLogger().logEvent(
                AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, params);
    }


    /**
     * A search: the keyword and the id of the first product found.
     */
    public void logSearch(String keyword, String id) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, id);
        // The keyword takes the search-string parameter where the other events put a description.
        params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, keyword);
        FacebookEventLogger.getInstance().getLogger().logEvent(
                AppEventsConstants.EVENT_NAME_SEARCHED, params);
    }

    /**
     * Returns "" when the platform has no SHA-256 provider. The text is turned into bytes with the
     * platform's default charset.
     */
    public static String SHA256(String text) {
        String encodedString = "";
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(text.getBytes());
            // With DEFAULT flags, the 32-byte digest becomes 44 Base64 characters followed by a
            // newline.
            encodedString = Base64.encodeToString(md.digest(), Base64.DEFAULT);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return encodedString;
    }

}
