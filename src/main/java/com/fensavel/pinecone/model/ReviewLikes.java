package com.fensavel.pinecone.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;

/**
 * With no primary key, the same user and review pair can be stored more than once.
 */
public class ReviewLikes extends RealmObject {
    @Index
    public String userId;
    @Index
    public long reviewId;
}
