/*
 * Collects a chosen package's id, quantity, option groups and commodity data; only commodityData
 * has no default.
 */
package com.dradadex.projectx.model

import java.util.ArrayList

data class SelectedPackageData(
  var packageId: String? = null,
  var packageQuantity: Int = 0,
  var optionGroups: ArrayList<SelectedPackageOptionGroup>? = null,
  var commodityData: CommodityData?,
  var selectedOptionId: Int? = null
)
