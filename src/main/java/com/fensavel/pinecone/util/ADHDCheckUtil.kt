/*
 * Picks out the adverts and themes that are live right now from lists the app singletons hold: an
 * item is kept when TimeUtil reports its start time as started and its end time as not overdue.
 * Each getter reads one list from PineCone.getInstance(context), or from the older Application
 * imported as OlderPineCone. It copies the live items in their stored order into a new ArrayList
 * and returns that, leaving the stored list as it was. Nothing is cached, so each call reflects
 * the clock and the singleton's contents at that moment; getValidAdvertList instead filters a list
 * handed in by the caller.
 */
package com.fensavel.pinecone.util

import android.content.Context

import com.fensavel.pinecone.model.Adverts
import com.fensavel.pinecone.model.AdvertsNew
import com.fensavel.pinecone.model.AdvertsPromote
import com.fensavel.pinecone.model.HomeTheme
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.app.PineCone as OlderPineCone

import java.util.ArrayList

import kotlin.jvm.JvmStatic

object ADHDCheckUtil {
    /**
     * Common product-list adverts. An empty stored list gives an empty result, and the context,
     * even null, is handed to getInstance unchanged.
     */
    @JvmStatic
    fun getValidAppProductListCommonAdverts(context: Context?): ArrayList<Adverts> {
        val validAppProductListCommonAdverts = ArrayList<Adverts>()
        val list = PineCone.getInstance(context).appProductListCommonAdvertsArrayList
        for (adverts in list) {
            // Both tests must pass: an advert that has not started yet, or one that is overdue, is
            // skipped, while one that has started and is not overdue is added.
            if (TimeUtil.isStart(adverts.startTime) && !TimeUtil.isOverdue(adverts.endTime)) {
                validAppProductListCommonAdverts.add(adverts)
            }
        }
        return validAppProductListCommonAdverts
    }

    fun getValidCheckInAdverts(context: Context?): ArrayList<Adverts> {
        val validCheckInAdverts = ArrayList<Adverts>()
        val list = PineCone.getInstance(context).appCheckInAdvertsArrayList
        for (adverts in list) {
            if (TimeUtil.isStart(adverts.startTime) && !TimeUtil.isOverdue(adverts.endTime)) {
                validCheckInAdverts.add(adverts)
            }
        }
        return validCheckInAdverts
    }

    /**
     * Coupon promotions are AdvertsPromote items, whose times sit in the lower-case starttime and
     * endtime fields; the rule is the same.
     */
    fun getValidCouponAdvertPromoteArrayList(context: Context?): ArrayList<AdvertsPromote> {
        val validCouponAdvertPromoteArrayList = ArrayList<AdvertsPromote>()
        val list = PineCone.getInstance(context).couponAdvertsPromoteArrayList
        for (advertsPromote in list) {
            if (TimeUtil.isStart(advertsPromote.starttime) && !TimeUtil.isOverdue(advertsPromote.endtime)) {
                validCouponAdvertPromoteArrayList.add(advertsPromote)
            }
        }
        return validCouponAdvertPromoteArrayList
    }

    /**
     * Service-ask entries, also AdvertsPromote, filtered on starttime and endtime.
     */
    fun getValidServiceAskArrayList(context: Context?): ArrayList<AdvertsPromote> {
        val validServiceAskArrayList = ArrayList<AdvertsPromote>()
        val list = PineCone.getInstance(context).serviceAskArrayList
        for (advertsPromote in list) {
            if (TimeUtil.isStart(advertsPromote.starttime) && !TimeUtil.isOverdue(advertsPromote.endtime)) {
                validServiceAskArrayList.add(advertsPromote)
            }
        }
        return validServiceAskArrayList
    }

    /**
     * New-member adverts; like the check-in getter, this is not static for Java callers.
     */
    fun getValidAppNewMemberAdverts(context: Context?): ArrayList<Adverts> {
        val validAppNewMemberAdverts = ArrayList<Adverts>()
        val list = PineCone.getInstance(context).appNewMemberArrayList
        for (adverts in list) {
            if (TimeUtil.isStart(adverts.startTime) && !TimeUtil.isOverdue(adverts.endTime)) {
                validAppNewMemberAdverts.add(adverts)
            }
        }
        return validAppNewMemberAdverts
    }

    /**
     * Brand top adverts. The returned list is new, but it holds the same advert objects, so
     * changing an advert in it changes the stored one too.
     */
    @JvmStatic
    fun getValidBrandTopAdverts(context: Context?): ArrayList<Adverts> {
        val validBrandTopAdverts = ArrayList<Adverts>()
        val list = PineCone.getInstance(context).brandTopAdvertsArrayList
        for (adverts in list) {
            if (TimeUtil.isStart(adverts.startTime) && !TimeUtil.isOverdue(adverts.endTime)) {
                validBrandTopAdverts.add(adverts)
            }
        }
        return validBrandTopAdverts
    }

    /**
     * Brand middle adverts, filtered the same way.
     */
    @JvmStatic
    fun getValidBrandMiddleAdverts(context: Context?): ArrayList<Adverts> {
        val validBrandMiddleAdverts = ArrayList<Adverts>()
        val list = PineCone.getInstance(context).brandMiddleAdvertsArrayList
        for (adverts in list) {
            if (TimeUtil.isStart(adverts.startTime) && !TimeUtil.isOverdue(adverts.endTime)) {
                validBrandMiddleAdverts.add(adverts)
            }
        }
        return validBrandMiddleAdverts
    }

    /**
     * Message middle adverts, read from appMessageMiddleAdvertsArrayList; Java code also reaches
     * this through INSTANCE.
     */
    fun getValidMessageMiddleAdvert(context: Context?): ArrayList<Adverts> {
        val validMessageMiddleAdverts = ArrayList<Adverts>()
        val appMessageMiddleAdverts = PineCone.getInstance(context).appMessageMiddleAdvertsArrayList
        for (adverts in appMessageMiddleAdverts) {
            if (TimeUtil.isStart(adverts.startTime) && !TimeUtil.isOverdue(adverts.endTime)) {
                validMessageMiddleAdverts.add(adverts)
            }
        }
        return validMessageMiddleAdverts
    }

    /**
     * Launch adverts. Stored order is kept: if three are stored and the second is overdue, the
     * result holds the first and third in that order.
     */
    @JvmStatic
    fun getValidAppLaunchAdverts(context: Context?): ArrayList<Adverts> {
        val valid = ArrayList<Adverts>()
        val list = PineCone.getInstance(context).appLaunchAdvertsArrayList
        for (adverts in list) {
            if (TimeUtil.isStart(adverts.startTime) && !TimeUtil.isOverdue(adverts.endTime)) {
                valid.add(adverts)
            }
        }
        return valid
    }

    /**
     * Reads appKDAdvertArrayList under the same start and end test.
     */
    @JvmStatic
    fun getValidAppKDAdverts(context: Context?): ArrayList<Adverts> {
        val valid = ArrayList<Adverts>()
        val list = PineCone.getInstance(context).appKDAdvertArrayList
        for (adverts in list) {
            if (TimeUtil.isStart(adverts.startTime) && !TimeUtil.isOverdue(adverts.endTime)) {
                valid.add(adverts)
            }
        }
        return valid
    }

    /**
     * Product promotions, AdvertsPromote items tested on starttime and endtime.
     */
    @JvmStatic
    fun getValidProductAdvertPromoteArrayList(context: Context?): ArrayList<AdvertsPromote> {
        val valid = ArrayList<AdvertsPromote>()
        val list = PineCone.getInstance(context).productAdvertsPromoteArrayList
        for (advertsPromote in list) {
            if (TimeUtil.isStart(advertsPromote.starttime) && !TimeUtil.isOverdue(advertsPromote.endtime)) {
                valid.add(advertsPromote)
            }
        }
        return valid
    }

    // The lists below are held only by the older Application, whose parsers fill them.

    @JvmStatic
    fun getValidAppProductListIndexAdverts(context: Context?): ArrayList<Adverts> {
        // Product-list index adverts; a fresh list is built on every call, so two calls never
        // share a result.
        val valid = ArrayList<Adverts>()
        val list = OlderPineCone.getInstance(context).appProductListIndexAdvertsArrayList
        for (adverts in list) {
            if (TimeUtil.isStart(adverts.startTime) && !TimeUtil.isOverdue(adverts.endTime)) {
                valid.add(adverts)
            }
        }
        return valid
    }

    @JvmStatic
    fun getValidAppIndexSpecialEventAdvert(context: Context?): ArrayList<Adverts> {
        // Home special-event adverts under the same rule.
        val valid = ArrayList<Adverts>()
        val list = OlderPineCone.getInstance(context).appIndexSpecialEventAdvertsArrayList
        for (adverts in list) {
            if (TimeUtil.isStart(adverts.startTime) && !TimeUtil.isOverdue(adverts.endTime)) {
                valid.add(adverts)
            }
        }
        return valid
    }

    @JvmStatic
    fun getValidAppNewMemberFloatingBannerAdverts(context: Context?): ArrayList<Adverts> {
        // New-member floating banners; an empty result means none is live now, not that none is
        // stored.
        val valid = ArrayList<Adverts>()
        val list = OlderPineCone.getInstance(context).appNewMemberFloatingBannerArrayList
        for (adverts in list) {
            if (TimeUtil.isStart(adverts.startTime) && !TimeUtil.isOverdue(adverts.endTime)) {
                valid.add(adverts)
            }
        }
        return valid
    }

    @JvmStatic
    fun getValidProductInfoTopAdverts(context: Context?): ArrayList<Adverts> {
        // Product page top adverts, filtered on startTime and endTime.
        val valid = ArrayList<Adverts>()
        val list = OlderPineCone.getInstance(context).productInfoTopAdvertsArrayList
        for (adverts in list) {
            if (TimeUtil.isStart(adverts.startTime) && !TimeUtil.isOverdue(adverts.endTime)) {
                valid.add(adverts)
            }
        }
        return valid
    }

    @JvmStatic
    fun getValidProductInfoMiddleAdverts(context: Context?): ArrayList<Adverts> {
        // Product page middle adverts, filtered the same way.
        val valid = ArrayList<Adverts>()
        val list = OlderPineCone.getInstance(context).productInfoMiddleAdvertsArrayList
        for (adverts in list) {
            if (TimeUtil.isStart(adverts.startTime) && !TimeUtil.isOverdue(adverts.endTime)) {
                valid.add(adverts)
            }
        }
        return valid
    }

    @JvmStatic
    fun getValidProductInfoFloatingBanner(context: Context?): ArrayList<Adverts> {
        // Floating banners for the product page, read from appProductInfoFloatingBannerArrayList.
        val valid = ArrayList<Adverts>()
        val list = OlderPineCone.getInstance(context).appProductInfoFloatingBannerArrayList
        for (adverts in list) {
            if (TimeUtil.isStart(adverts.startTime) && !TimeUtil.isOverdue(adverts.endTime)) {
                valid.add(adverts)
            }
        }
        return valid
    }

    /**
     * HomeTheme items carry startTime and endTime like Adverts, so themes use the same live test
     * as adverts.
     */
    @JvmStatic
    fun getValidAHSTArraryList(context: Context?): ArrayList<HomeTheme> {
        val valid = ArrayList<HomeTheme>()
        val list = OlderPineCone.getInstance(context).advertHomeSpecialThemeArrayList
        for (homeTheme in list) {
            if (TimeUtil.isStart(homeTheme.startTime) && !TimeUtil.isOverdue(homeTheme.endTime)) {
                valid.add(homeTheme)
            }
        }
        return valid
    }

    /**
     * Daily sale themes, from dailySaleThemeArrayList.
     */
    @JvmStatic
    fun getValidDSTArraryList(context: Context?): ArrayList<HomeTheme> {
        val valid = ArrayList<HomeTheme>()
        val list = OlderPineCone.getInstance(context).dailySaleThemeArrayList
        for (homeTheme in list) {
            if (TimeUtil.isStart(homeTheme.startTime) && !TimeUtil.isOverdue(homeTheme.endTime)) {
                valid.add(homeTheme)
            }
        }
        return valid
    }

    /**
     * Special themes from advertSpecialThemeArrayList, filtered the same way.
     */
    @JvmStatic
    fun getValidASTArraryList(context: Context?): ArrayList<HomeTheme> {
        val valid = ArrayList<HomeTheme>()
        val list = OlderPineCone.getInstance(context).advertSpecialThemeArrayList
        for (homeTheme in list) {
            if (TimeUtil.isStart(homeTheme.startTime) && !TimeUtil.isOverdue(homeTheme.endTime)) {
                valid.add(homeTheme)
            }
        }
        return valid
    }

    /**
     * Filters the caller's AdvertsNew list on started_at and ended_at; no singleton is read, and
     * the given list is not changed.
     */
    @JvmStatic
    fun getValidAdvertList(list: ArrayList<AdvertsNew>): ArrayList<AdvertsNew> {
        val valid = ArrayList<AdvertsNew>()
        for (advertsNew in list) {
            if (TimeUtil.isStart(advertsNew.started_at) && !TimeUtil.isOverdue(advertsNew.ended_at)) {
                valid.add(advertsNew)
            }
        }
        return valid
    }
}
