/*
 * Declares 24 top-level Int constants with distinct consecutive values from 0 to 23, usable as
 * type keys. The JvmName annotation makes Java code see them as static fields of the class
 * ItemRepositoryKt.
 */
@file:JvmName("ItemRepositoryKt")

package com.dradadex.projectx.item

const val ANNOUNCEMENT = 0
const val IMAGE_VIEWER = 1
const val COMMODITY_CAMPAIGN = 2
const val CAMPAIGN = 3
const val COMMODITY = 4
const val ALCOHOL_VERIFY_ENTRANCE = 5
const val DISCOUNT = 6
const val DELIVERY_INFO = 7
const val REWARD = 8
const val ACTIVITY = 9
const val LIGHT_BREADCRUMB = 10
const val STORE_INFO = 11
const val MERCHANT_RECOMMEND = 12
const val BEST_SELLERS_RANK = 13
const val RECOMMEND = 14
const val COMPARISON_REPORT = 15
const val PACKAGE = 16
const val OPTIONS = 17
const val COMMODITY_DESCRIPTION = 18
const val COMMODITY_SPECIFICATION = 19
const val RATING = 20
const val CORP_NAME = 21
const val BREADCRUMB = 22
const val NEW_PRODUCT_TAG = 23
