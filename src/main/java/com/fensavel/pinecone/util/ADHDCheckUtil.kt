package com.fensavel.pinecone.util

import android.content.Context

import com.fensavel.pinecone.model.Adverts
import com.fensavel.pinecone.model.AdvertsPromote
import com.fensavel.pinecone.page.general.PineCone

import java.util.ArrayList

import kotlin.jvm.JvmStatic

/**
 * Each method filters one advert list cached in PineCone down to the entries running now: the
 * start time has been reached and the end time has not passed. The result is a new list in source
 * order, and the cached list is left unchanged. An empty source gives an empty result.
 */
object ADHDCheckUtil {
    @JvmStatic
    fun getValidAppProductListCommonAdverts(context: Context?): ArrayList<Adverts> {
        val validAppProductListCommonAdverts = ArrayList<Adverts>()
        val list = PineCone.getInstance(context).appProductListCommonAdvertsArrayList
        for (adverts in list) {
            // Both bounds must hold. An advert that has started but is overdue is dropped, and so
            // is one that has not started yet.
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

    fun getValidCouponAdvertPromoteArrayList(context: Context?): ArrayList<AdvertsPromote> {
        val validCouponAdvertPromoteArrayList = ArrayList<AdvertsPromote>()
        val list = PineCone.getInstance(context).couponAdvertsPromoteArrayList
        for (advertsPromote in list) {
            // AdvertsPromote exposes lowercase starttime and endtime, unlike the startTime and
            // endTime of Adverts.
            if (TimeUtil.isStart(advertsPromote.starttime) && !TimeUtil.isOverdue(advertsPromote.endtime)) {
                validCouponAdvertPromoteArrayList.add(advertsPromote)
            }
        }
        return validCouponAdvertPromoteArrayList
    }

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
}
