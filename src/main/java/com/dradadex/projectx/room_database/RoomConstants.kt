/*
 * Holds the database file name and the table and column names that the Room entity annotations and
 * the hand-written migration SQL share, so both refer to the same strings. Changing a value
 * renames part of the stored schema and needs a matching migration.
 */
package com.dradadex.projectx.room_database

class RoomConstants {

    companion object {

        //db instance name
        const val x_room_database = "xproj_room_db"

        //history
        const val table_history = "historyTable"
        const val tag_keyword = "keyword"
        /**
         * Used as the column name in both the history table and the liked review table.
         */
        const val tag_timestamp = "timestamp"

        //like_review list
        const val table_liked_review = "likedReviewTable"
        const val tag_review_id = "reviewId"
        const val tag_product_id = "productId"
        /**
         * Shared as the user column name by the liked review table and the favour table.
         */
        const val tag_user_id = "user_id"
        const val tag_site = "site"

        // favour
        const val table_favour = "table_favour"
        const val tag_favour_id = "favour_id"
        const val tag_commodity_id = "commodity_id"

        //for nullable data
        const val tag_add_time = "add_time"


        // flash sale remind
        const val table_flash_sale_reminder = "tableFlashSaleReminder"
        const val flash_sale_remind_id = "flashSaleRemindId"
        const val flash_sale_user_id = "flashSaleUserId"
        const val flash_sale_add_time = "flashSaleAddTime"
        const val flash_sale_create_id = "createId"
        const val flash_sale_tab_display_id = "flashSaleTabDisplayId"
        const val flash_sale_commodity_display_id = "flashSaleCommodityDisplayId"



        //browse history
        const val table_browse_history = "browseHistoryTable"
        const val tag_commodity_json_data = "commodityJsonData"
        /**
         * Primary key column of the browse history table.
         */
        const val tag_display_id = "display_id"
        const val tag_browse_time = "browseTime"
    }
}
