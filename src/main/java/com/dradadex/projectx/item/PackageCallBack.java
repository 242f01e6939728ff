package com.dradadex.projectx.item;

import com.dradadex.projectx.model.CommodityOption;
import com.dradadex.projectx.model.CommodityOptionGroup;
import com.dradadex.projectx.model.CommodityPackage;

/**
 * Implemented by the package selection sheet; its package and option rows read the current
 * selection and report changes through it. Kept in Java so the rows can read the getters as
 * properties (selectedPackage, selectedPackageNum, selectedOption, trackingId) as well as call
 * them.
 */
public interface PackageCallBack {
    void packageSelect(CommodityPackage commodityPackage);

    CommodityPackage getSelectedPackage();

    int getSelectedPackageNum();

    void optionUpdate(CommodityOption commodityOption, CommodityOptionGroup commodityOptionGroup, int quantity);

    void optionClick(CommodityOption commodityOption, CommodityOptionGroup commodityOptionGroup);

    int getSelectedOptionNum(CommodityOptionGroup commodityOptionGroup, CommodityOption option);

    CommodityOption getSelectedOption();

    /**
     * The quantity chosen so far across all options of the group.
     */
    int getOptionsSum(CommodityOptionGroup optionGroup);

    /**
     * Like getOptionsSum, but without the given option's quantity.
     */
    int getOptionsSumExceptSpecificOption(CommodityOptionGroup optionGroup, CommodityOption option);

    String getTrackingId();

    void showToast(String message);
}
