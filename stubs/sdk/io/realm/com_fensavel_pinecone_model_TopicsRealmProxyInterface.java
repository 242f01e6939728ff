// Stand-in for the interface that Realm's annotation processor generates for the Realm model
// com.fensavel.pinecone.model.Topics (the processor is not served): its realmGet$/realmSet$ accessors, as the model declares them.
package io.realm;


public interface com_fensavel_pinecone_model_TopicsRealmProxyInterface {
    String realmGet$id();
    String realmGet$topic();
    RealmList<com.fensavel.pinecone.model.FAQ> realmGet$faq();
    void realmSet$id(String id);
    void realmSet$topic(String topic);
    void realmSet$faq(RealmList faq);
}
