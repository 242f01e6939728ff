// Stand-in for the interface that Realm's annotation processor generates for the Realm model
// com.fensavel.pinecone.model.City (the processor is not served): its realmGet$/realmSet$ accessors, as the model declares them.
package io.realm;


public interface com_fensavel_pinecone_model_CityRealmProxyInterface {
    int realmGet$city_id();
    String realmGet$city_name();
    RealmList<com.fensavel.pinecone.model.District> realmGet$district();
    boolean realmGet$is_island();
    void realmSet$city_id(int city_id);
    void realmSet$city_name(String city_name);
    void realmSet$district(RealmList district);
    void realmSet$is_island(boolean is_island);
}
