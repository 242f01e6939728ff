/*
 * Realm-stored search keyword, kept unique as the primary key, with expiry and last search time as
 * longs. The migration step from version 3 creates its table.
 */
package com.fensavel.pinecone.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * 搜索历史model
 * keyword：必须，唯一
 * ended_at：有效至
 * updated_at：最新一次搜索时间
 */
public class SearchHistory extends RealmObject {
    @PrimaryKey
    @Index
    public String keyword;
    public long ended_at;
    public long updated_at;
}
