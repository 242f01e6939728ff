/*
 * Maps ids from Gson-parsed reference data to city and district names or list positions. Every
 * lookup walks areaList, and a district is reached through its city's index.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ImmutableData(
	@SerializedName("area_list") val areaList: List<Area>?,
	@SerializedName("love_code_list") val loveCodeList: List<LoveCode>?,
	@SerializedName("offshore_islands_list") val offshoreIslandsList: List<String>?,
	@SerializedName("installment_bank_list") val InstallmentBankList: InstallmentBank?
){
	/**
	 * Cities with a null name are skipped, so an index here can differ from the same city's index
	 * in areaList.
	 */
	fun getCities(): List<String> {
		val list = mutableListOf<String>()
		areaList?.map { area -> area.city?.let { list.add(it) } }
		return list.toList()
	}
	fun getAreas(cityPosition: Int): List<String> {
		val list = mutableListOf<String>()
		areaList?.get(cityPosition)?.districts?.map { region ->
			region.area?.let { list.add(it) }
		}
		return list
	}
	/**
	 * If several cities share the id, the last one wins; no match gives null.
	 */
	fun getCityFromId(id: String?): String? {
		var city: String? = null
		areaList?.map {
			if (it.id == id) city = it.city
		}
		return city
	}
	fun getAreaFromId(cityId: String?, areaId: String?): String? {
		var area: String? = null
		// An unmatched cityId gives position 0, so the first city's districts are searched
		// instead.
		val cityP = if (cityId.isNullOrBlank()) null else getCityPosition(cityId)
		cityP?.let {
			areaList?.get(it)?.districts?.map { region ->
				if (region.id == areaId) area = region.area

			}
		}
		return area
	}
	// address_city + address_area + address
	fun getUserFullAddress(cityId: String?, areaId: String?, address: String?): String
		= "${getCityFromId(cityId)} ${getAreaFromId(cityId, areaId)} ${address?.trim()}"

	/**
	 * Returns the last matching index, or 0 when nothing matches or areaList is null.
	 */
	fun getCityPosition(defaultUserCityId: String): Int {
		var position: Int = 0
		areaList?.forEachIndexed { index, area -> if (defaultUserCityId == area.id) position = index }
		return position
	}
	fun getAreaPosition(cityPosition: Int, defaultUserAreaId: String): Int {
		var position: Int = 0
		areaList?.get(cityPosition)?.districts?.forEachIndexed { index, district ->
			if (defaultUserAreaId == district.id)
				position = index
		}
		return position
	}
}
