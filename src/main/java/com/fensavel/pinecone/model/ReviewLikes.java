/*
 * Realm-stored record that a user liked a review; both fields are indexed for lookups. The class
 * implements Realm's proxy interface directly. The realmGet$ and realmSet$ methods read and write
 * the plain fields, and the constructor wires in Realm's object context when the instance is a
 * Realm proxy.
 */
package com.fensavel.pinecone.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.com_fensavel_pinecone_model_ReviewLikesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ReviewLikes extends RealmObject implements com_fensavel_pinecone_model_ReviewLikesRealmProxyInterface {
    @Index
    public String userId;
    @Index
    public long reviewId;

    public ReviewLikes() {
        // Only Realm-managed proxy subclasses get the context injected; a plain new ReviewLikes()
        // skips the cast.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public long realmGet$reviewId() {
        return reviewId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$reviewId(long reviewId) {
        this.reviewId = reviewId;
    }
}
