/*
 * Realm model for one FAQ question and its answer. Realm reaches the fields through the realmGet$
 * and realmSet$ accessors of the proxy interface.
 */
package com.fensavel.pinecone.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_fensavel_pinecone_model_FAQRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-stored FAQ entry of a topic. faqId is the primary key.
 */
public class FAQ extends RealmObject implements com_fensavel_pinecone_model_FAQRealmProxyInterface {
    @PrimaryKey
    public String faqId;
    public String question;
    public String answer;

    public FAQ() {
        // Only Realm's proxy subclasses pass this check; a plain new FAQ() stays unmanaged and
        // skips the context injection.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$faqId() {
        return faqId;
    }

    @Override
    public String realmGet$question() {
        return question;
    }

    @Override
    public String realmGet$answer() {
        return answer;
    }

    @Override
    public void realmSet$faqId(String faqId) {
        this.faqId = faqId;
    }

    @Override
    public void realmSet$question(String question) {
        this.question = question;
    }

    @Override
    public void realmSet$answer(String answer) {
        this.answer = answer;
    }
}
