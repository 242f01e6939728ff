/*
 * Realm model for one FAQ topic. Realm reads and writes its fields through the realmGet$ and
 * realmSet$ accessors, and faq links the topic to its FAQ objects.
 */
package com.fensavel.pinecone.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_fensavel_pinecone_model_TopicsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-stored FAQ topic. id is the primary key; faq holds the topic's questions.
 */
public class Topics extends RealmObject implements com_fensavel_pinecone_model_TopicsRealmProxyInterface {
    @PrimaryKey
    public String id;
    public String topic;
    /**
     * Holds references to FAQ records, each stored under its own faqId.
     */
    public RealmList<FAQ> faq;

    public Topics() {
        // Only Realm's proxy subclasses pass this check; new Topics() by itself stays an unmanaged
        // object.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$topic() {
        return topic;
    }

    @Override
    public RealmList<FAQ> realmGet$faq() {
        return faq;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$topic(String topic) {
        this.topic = topic;
    }

    @Override
    public void realmSet$faq(RealmList faq) {
        this.faq = faq;
    }
}
