/*
 * Plain, non-Realm counterpart of City and District with the same field names, using ArrayList in
 * place of RealmList.
 */
package com.fensavel.pinecone.model;

import java.util.ArrayList;

public class CityModel {
    public int city_id;
    public String city_name;
    public boolean is_island;
    public ArrayList<DistrictModel> district;

    public static class DistrictModel {
        public int district_id, area_code;
        public String district_name;
        public boolean is_island;
    }
}
