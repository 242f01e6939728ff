/*
 * Compile-time constants naming the database file, its tables and its columns, shared by the
 * entities, the DAO query strings and the migration SQL. They must be `const` so they can appear
 * inside annotation arguments such as `@Entity`, `@ColumnInfo` and `@Query`.
 */
package com.fensavel.pinecone.room_db

class PconeRoomConstants {
    companion object {
        /**
         * Room.databaseBuilder uses this as the file name, so changing it opens a different, empty
         * database instead of the existing one.
         */
        const val pcone_room_database: String = "pcone_room_db"

        const val table_pcone_favorite: String = "pconeFavoriteTable"
        /**
         * Used both as the entity table name and inside raw query strings, so a rename changes the
         * SQL table and needs a matching migration.
         */
        const val table_pcone_topic: String = "pconeTopicTable"
        const val table_pcone_review_like: String = "pconeReviewLikeTable"

        /**
         * Shared by the review-like entity, its DAO filters and MIGRATION_1_2, so all three must
         * stay in step.
         */
        const val tag_pcone_user_id: String = "user_id"
        const val tag_pcone_contract_id: String = "contract_id"
        const val tag_pcone_added_at: String = "added_at"
        const val tag_pcone_name: String = "name"
        const val tag_pcone_discount: String = "discount"
        const val tag_pcone_image: String = "image"
        const val tag_pcone_category: String = "category"
        const val tag_pcone_display_id: String = "display_id"
        const val tag_pcone_effect_box_link: String = "effect_box_link"
        const val tag_pcone_fallback_link: String = "fallback_link"
        const val tag_pcone_is_adult: String = "is_adult"

        const val tag_pcone_msrp: String = "msrp"
        const val tag_pcone_lowest_price: String = "lowest_price"
        const val tag_pcone_best_price: String = "best_price"
        const val tag_pcone_best_discount: String = "best_discount"
        const val tag_pcone_collect_count: String = "collect_count"
        const val tag_pcone_has_best_coupon: String = "has_best_coupon"
        const val tag_pcone_total_bought: String = "total_bought"
        const val tag_pcone_is_buyable: String = "is_buyable"
        const val tag_pcone_rating_count: String = "rating_count"
        const val tag_pcone_rating_avg: String = "rating_avg"
        const val tag_pcone_price_secret: String = "price_secret"
        const val tag_pcone_sync: String = "sync"

        // Table: topic faq
        const val tag_pcone_topic: String = "topic"
        const val tag_pcone_started_at: String = "started_at"
        const val tag_pcone_ended_at: String = "ended_at"
        const val tag_pcone_faq_dataset: String = "faq"
        /**
         * Primary-key column of the topic table; inserts with the same id overwrite the earlier
         * row.
         */
        const val tag_pcone_topic_id: String = "id"

        // Table: my_review_like
        const val tag_pcone_review_likes_hash: String = "review_likes_hash"
        /**
         * Created by MIGRATION_1_2 as INTEGER NOT NULL, which has to match the Long reviewId field
         * of PconeReviewLikeEntity.
         */
        const val tag_pcone_review_id: String = "review_id"
    }
}
