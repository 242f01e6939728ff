// Stand-in for the interface that Realm's annotation processor generates for the Realm model
// com.fensavel.pinecone.model.ReviewLikes (the processor is not served): its realmGet$/realmSet$ accessors, as the model declares them.
package io.realm;


public interface com_fensavel_pinecone_model_ReviewLikesRealmProxyInterface {
    String realmGet$userId();
    long realmGet$reviewId();
    void realmSet$userId(String userId);
    void realmSet$reviewId(long reviewId);
}
