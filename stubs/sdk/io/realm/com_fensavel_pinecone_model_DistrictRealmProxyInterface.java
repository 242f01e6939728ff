// Stand-in for the interface that Realm's annotation processor generates for the Realm model
// com.fensavel.pinecone.model.District (the processor is not served): its realmGet$/realmSet$ accessors, as the model declares them.
package io.realm;


public interface com_fensavel_pinecone_model_DistrictRealmProxyInterface {
    int realmGet$area_code();
    int realmGet$district_id();
    String realmGet$district_name();
    boolean realmGet$is_island();
    void realmSet$area_code(int area_code);
    void realmSet$district_id(int district_id);
    void realmSet$district_name(String district_name);
    void realmSet$is_island(boolean is_island);
}
