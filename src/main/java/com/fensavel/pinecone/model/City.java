/*
 * Stores a city as a Realm object keyed by city_id, with a name, an island flag and a RealmList of
 * District objects. The realmGet$ and realmSet$ methods implement Realm's generated proxy
 * interface, and on this class each one simply reads or writes the matching public field.
 */
package com.fensavel.pinecone.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_fensavel_pinecone_model_CityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class  City extends RealmObject implements com_fensavel_pinecone_model_CityRealmProxyInterface {
    /**
     * Primary key: a Realm file holds at most one City for each city_id.
     */
    @PrimaryKey
    public int city_id;
    public String city_name;
    public boolean is_island;
    /**
     * The linked districts are separate Realm objects, each keyed by its own district_id.
     */
    public RealmList<District> district;

    /**
     * When the instance is a Realm proxy, its object context is injected here, before any accessor
     * runs.
     */
    public City() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$city_id() {
        return city_id;
    }

    @Override
    public String realmGet$city_name() {
        return city_name;
    }

    @Override
    public RealmList<District> realmGet$district() {
        return district;
    }

    @Override
    public boolean realmGet$is_island() {
        return is_island;
    }

    @Override
    public void realmSet$city_id(int city_id) {
        this.city_id = city_id;
    }

    @Override
    public void realmSet$city_name(String city_name) {
        this.city_name = city_name;
    }

    @Override
    public void realmSet$district(RealmList district) {
        this.district = district;
    }

    @Override
    public void realmSet$is_island(boolean is_island) {
        this.is_island = is_island;
    }
}
