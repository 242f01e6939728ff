/*
 * Upgrades the on-device Realm schema step by step from an older version. migrate() runs a chain
 * of if blocks, and each block matches one old version number, changes the schema and then
 * increments oldVersion so that the next block also runs. A store at version 0 therefore passes
 * through every step in one call. Most steps add fields to the Favorite and History tables; others
 * create the History, SearchHistory and ReviewLikes tables. Required fields get a transform that
 * writes a default into existing rows. newVersion is never read, so the last block decides where
 * upgrading stops.
 */
package com.fensavel.pinecone.model;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class RealmMigrationModel implements RealmMigration {
    private static final String TAG = RealmMigrationModel.class.getCanonicalName();

    /**
     * Realm calls this with the stored and target versions. It works on the dynamic schema and
     * uses class simple names as table names, so each step is spelled out field by field instead
     * of following the current model classes.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        RealmSchema schema = realm.getSchema();
        // Version 0 to 1 adds a required sync flag to Favorite and sets it to false on each
        // existing row.
        if (oldVersion == 0) {
            // When the schema has no Favorite table the change is skipped, but the increment below
            // still advances the version.
            if (schema.contains(Favorite.class.getSimpleName())) {
                RealmObjectSchema favoriteSchema = schema.get(Favorite.class.getSimpleName());
                favoriteSchema.addField("sync", Boolean.class, FieldAttribute.REQUIRED)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.set("sync", false);
                            }
                        });
            }
            // Advancing the local copy lets the next block run in the same call; for example, a
            // store at version 0 moves through 1, 2 and onward up to 8.
            oldVersion++;
        }

        // Version 1 to 2 adds total_bought to Favorite and creates the History table with its full
        // field set.
        if (oldVersion == 1) {
            if (schema.contains(Favorite.class.getSimpleName())) {
                RealmObjectSchema favoriteSchema = schema.get(Favorite.class.getSimpleName());
                // An int.class field is a non-null column, so existing rows read 0 without a
                // transform.
                favoriteSchema.addField("total_bought", int.class);
            }
            // schema.create expects that no History table exists yet; unlike later steps, there is
            // no contains check here.
            schema.create(History.class.getSimpleName())
                    .addField("display_id", String.class, FieldAttribute.INDEXED)
                    .addField("contract_id", String.class)
                    .addField("image", String.class)
                    .addField("discount", String.class)
                    .addField("name", String.class)
                    .addField("msrp", int.class)
                    .addField("total_bought", int.class)
                    .addField("lowest_price", int.class)
                    .addField("is_buyable", int.class)
                    .addField("rating_avg", String.class)
                    .addField("rating_count", String.class)
                    .addField("collect_count", String.class)
                    .addField("userGUID", String.class)
                    .addField("userID", String.class)
                    .addField("added_at", String.class)
                    .addField("ended_at", long.class)
                    .addField("delete_at", String.class)
                    .addField("isDelete", Boolean.class, FieldAttribute.REQUIRED)
                    .addField("isCheck", Boolean.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // The table has just been created and holds no rows yet, so these
                            // defaults only matter for the required flags' initial state.
                            obj.set("isCheck", false);
                            obj.set("isDelete", false);
                        }
                    });
            oldVersion++;
        }

        //透過新增是否是成人商品欄位
        if (oldVersion == 2) {
            //若Favorite已存在則需透過版本間的轉換方式來新增欄位，並給繼初始值
            RealmObjectSchema favoriteSchema = schema.contains(Favorite.class.getSimpleName()) ? schema.get(Favorite.class.getSimpleName()) : null;
            // Version 2 to 3 gives both tables a required is_adult flag that defaults to false.
            // The hasField guard skips a field that already exists, so a repeated step does not
            // fail on a duplicate name.
            if(favoriteSchema != null && !favoriteSchema.hasField("is_adult")) {
                favoriteSchema.addField("is_adult", Boolean.class, FieldAttribute.REQUIRED)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.set("is_adult", false);
                            }
                        });
            }

            //若History已存在則需透過版本間的轉換方式來新增欄位，並給繼初始值
            RealmObjectSchema historySchema = schema.contains(History.class.getSimpleName()) ? schema.get(History.class.getSimpleName()) : null;
            // The same guard and false default apply to History, which may be missing if the store
            // never reached the step that creates it.
            if(historySchema != null && !historySchema.hasField("is_adult")) {
                historySchema.addField("is_adult", Boolean.class, FieldAttribute.REQUIRED)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.set("is_adult", false);
                            }
                        });
            }

            // The increment sits outside both guards, so the version advances even when neither
            // table exists.
            oldVersion++;
        }

        //搜索历史
        if(oldVersion == 3) {
            // Version 3 to 4 creates SearchHistory with an indexed keyword and two long time
            // fields.
            schema.create(SearchHistory.class.getSimpleName())
                    .addField("keyword", String.class, FieldAttribute.INDEXED)
                    .addField("ended_at", long.class)
                    .addField("updated_at", long.class);
            oldVersion++;
        }

        //收藏，历史记录添加的新增属性，category
        if(oldVersion == 4) {
            //若Favorite已存在则需透过版本间的转换方式来新增栏位，并给继初始值
            RealmObjectSchema favoriteSchema = schema.contains(Favorite.class.getSimpleName()) ? schema.get(Favorite.class.getSimpleName()) : null;
            // Version 4 to 5 adds a nullable category string to both tables; a String field needs
            // no transform, so existing rows read null.
            if(favoriteSchema != null && !favoriteSchema.hasField("category")) {
                favoriteSchema.addField("category", String.class);
            }

            RealmObjectSchema historySchema = schema.contains(History.class.getSimpleName()) ? schema.get(History.class.getSimpleName()) : null;
            if(historySchema != null && !historySchema.hasField("category")) {
                historySchema.addField("category", String.class);
            }
            oldVersion++;
        }

        //收藏，历史记录添加的新增属性，price_secret
        if(oldVersion == 5) {
            //若Favorite已存在则需透过版本间的转换方式来新增栏位，并给继初始值
            RealmObjectSchema favoriteSchema = schema.contains(Favorite.class.getSimpleName()) ? schema.get(Favorite.class.getSimpleName()) : null;
            if(favoriteSchema != null && !favoriteSchema.hasField("price_secret")) {
                // Version 5 to 6 adds price_secret as a required int to both tables and sets it to
                // 0 on each existing row.
                favoriteSchema.addField("price_secret", int.class, FieldAttribute.REQUIRED)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.set("price_secret", 0);
                            }
                        });
            }

            RealmObjectSchema historySchema = schema.contains(History.class.getSimpleName()) ? schema.get(History.class.getSimpleName()) : null;
            // This guard mirrors the Favorite one, so a History table that already has
            // price_secret is left untouched.
            if(historySchema != null && !historySchema.hasField("price_secret")) {
                historySchema.addField("price_secret", int.class, FieldAttribute.REQUIRED)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.set("price_secret", 0);
                            }
                        });
            }
            oldVersion++;
        }

        // reviewlikes realm migration
        if (oldVersion == 6){
            // Version 6 to 7 creates ReviewLikes with indexed userId and reviewId, matching the
            // @Index fields of the model class.
            schema.create(ReviewLikes.class.getSimpleName())
                    .addField("userId",   String.class, FieldAttribute.INDEXED)
                    .addField("reviewId", long.class,   FieldAttribute.INDEXED);
            oldVersion++;
        }

        //收藏，历史记录添加的新增属性，best_price, has_best_coupon, best_discount, effect_box_link
        if(oldVersion == 7) {
            //若Favorite已存在则需透过版本间的转换方式来新增栏位，并给继初始值
            RealmObjectSchema favoriteSchema = schema.contains(Favorite.class.getSimpleName()) ? schema.get(Favorite.class.getSimpleName()) : null;
            // Version 7 to 8 adds four fields to each table. Each field has its own hasField
            // guard, so a partly migrated table only gets the fields it lacks.
            if (favoriteSchema != null) {
                if (!favoriteSchema.hasField("best_price")) {
                    favoriteSchema.addField("best_price", int.class, FieldAttribute.REQUIRED)
                            .transform(new RealmObjectSchema.Function() {
                                @Override
                                public void apply(DynamicRealmObject obj) {
                                    // Old rows get -1 for best_price and best_discount, while
                                    // has_best_coupon gets 0.
                                    obj.set("best_price", -1);
                                }
                            });
                }
                if (!favoriteSchema.hasField("has_best_coupon")) {
                    favoriteSchema.addField("has_best_coupon", int.class, FieldAttribute.REQUIRED)
                            .transform(new RealmObjectSchema.Function() {
                                @Override
                                public void apply(DynamicRealmObject obj) {
                                    obj.set("has_best_coupon", 0);
                                }
                            });
                }
                if (!favoriteSchema.hasField("best_discount")) {
                    favoriteSchema.addField("best_discount", int.class, FieldAttribute.REQUIRED)
                            .transform(new RealmObjectSchema.Function() {
                                @Override
                                public void apply(DynamicRealmObject obj) {
                                    obj.set("best_discount", -1);
                                }
                            });
                }
                if (!favoriteSchema.hasField("effect_box_link")) {
                    // effect_box_link is a nullable string, so old rows hold null and need no
                    // transform.
                    favoriteSchema.addField("effect_box_link", String.class);
                }
            }

            RealmObjectSchema historySchema = schema.contains(History.class.getSimpleName()) ? schema.get(History.class.getSimpleName()) : null;
            // History receives the same four fields with the same defaults as Favorite: -1, 0, -1
            // and null.
            if (historySchema != null) {
                if (!historySchema.hasField("best_price")) {
                    historySchema.addField("best_price", int.class, FieldAttribute.REQUIRED)
                            .transform(new RealmObjectSchema.Function() {
                                @Override
                                public void apply(DynamicRealmObject obj) {
                                    obj.set("best_price", -1);
                                }
                            });
                }
                if (!historySchema.hasField("has_best_coupon")) {
                    historySchema.addField("has_best_coupon", int.class, FieldAttribute.REQUIRED)
                            .transform(new RealmObjectSchema.Function() {
                                @Override
                                public void apply(DynamicRealmObject obj) {
                                    obj.set("has_best_coupon", 0);
                                }
                            });
                }
                if (!historySchema.hasField("best_discount")) {
                    historySchema.addField("best_discount", int.class, FieldAttribute.REQUIRED)
                            .transform(new RealmObjectSchema.Function() {
                                @Override
                                public void apply(DynamicRealmObject obj) {
                                    obj.set("best_discount", -1);
                                }
                            });
                }
                if (!historySchema.hasField("effect_box_link")) {
                    historySchema.addField("effect_box_link", String.class);
                }
            }
            oldVersion++;
        }

        // Version 8 to 9 adds a nullable fallback_link to both tables. This block does not
        // increment oldVersion, so any later step needs that increment added here before its own
        // block can run.
        if(oldVersion == 8) {
            RealmObjectSchema favoriteSchema = schema.contains(Favorite.class.getSimpleName()) ? schema.get(Favorite.class.getSimpleName()) : null;
            if (favoriteSchema != null) {
                if (!favoriteSchema.hasField("fallback_link")) {
                    favoriteSchema.addField("fallback_link", String.class);
                }
            }

            RealmObjectSchema historySchema = schema.contains(History.class.getSimpleName()) ? schema.get(History.class.getSimpleName()) : null;
            if (historySchema != null) {
                if (!historySchema.hasField("fallback_link")) {
                    historySchema.addField("fallback_link", String.class);
                }
            }
        }
    }
}
