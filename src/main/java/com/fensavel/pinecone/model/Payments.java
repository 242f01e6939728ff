/*
 * Realm-stored payment option keyed by name, so each name appears at most once in the table, with
 * its title, description and fee.
 */
package com.fensavel.pinecone.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Payments extends RealmObject{
    @PrimaryKey
    public String name;
    public String title;
    public String description;
    public int payment_fee;
}
