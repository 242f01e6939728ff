// Stand-in for the interface that Realm's annotation processor generates for the Realm model
// com.fensavel.pinecone.model.FAQ (the processor is not served): its realmGet$/realmSet$ accessors, as the model declares them.
package io.realm;


public interface com_fensavel_pinecone_model_FAQRealmProxyInterface {
    String realmGet$faqId();
    String realmGet$question();
    String realmGet$answer();
    void realmSet$faqId(String faqId);
    void realmSet$question(String question);
    void realmSet$answer(String answer);
}
