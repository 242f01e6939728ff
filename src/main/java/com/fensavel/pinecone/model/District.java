/*
 * Stores a district as a Realm object keyed by district_id, with an area code, a name and an
 * island flag. Its realmGet$ and realmSet$ methods implement Realm's generated proxy interface,
 * and here each one reads or writes the matching public field directly.
 */
package com.fensavel.pinecone.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_fensavel_pinecone_model_DistrictRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class District extends RealmObject implements com_fensavel_pinecone_model_DistrictRealmProxyInterface {
    /**
     * Primary key: at most one District can be stored for each district_id, and City lists refer
     * to districts stored under these keys.
     */
    @PrimaryKey
    public int district_id;
    public int area_code;
    public String district_name;
    public boolean is_island;

    /**
     * If this instance is a Realm proxy, its object context is injected first, so later accessor
     * calls act on the managed object.
     */
    public District() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$area_code() {
        return area_code;
    }

    @Override
    public int realmGet$district_id() {
        return district_id;
    }

    @Override
    public String realmGet$district_name() {
        return district_name;
    }

    @Override
    public boolean realmGet$is_island() {
        return is_island;
    }

    @Override
    public void realmSet$area_code(int area_code) {
        this.area_code = area_code;
    }

    @Override
    public void realmSet$district_id(int district_id) {
        this.district_id = district_id;
    }

    @Override
    public void realmSet$district_name(String district_name) {
        this.district_name = district_name;
    }

    @Override
    public void realmSet$is_island(boolean is_island) {
        this.is_island = is_island;
    }
}
