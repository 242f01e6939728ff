/*
 * Realm-stored reason text with a unique int id as its primary key.
 */
package com.fensavel.pinecone.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Reason extends RealmObject {

    @PrimaryKey
    public int id;
    public String reason;
}
