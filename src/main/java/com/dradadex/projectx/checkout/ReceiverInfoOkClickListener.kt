package com.dradadex.projectx.checkout

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

/**
 * Confirms the receiver form. Store pickup keeps the chosen store for its delivery type and the
 * receiver becomes that store; home delivery takes the typed address with the chosen city and
 * area. Nothing is saved while checkInfoIfError reports a problem.
 */
class ReceiverInfoOkClickListener(
    scope: CoroutineScope,
    private val fragment: CheckoutCvsReceiverInfoFragment,
) : OnSingleClickListener(scope) {

    override fun onSingleClick(v: View) {
        if (fragment.checkInfoIfError()) return
        val fViewModel = fragment.fViewModel
        if (fViewModel.isCvsCod()) {
            val store = fragment.selectCvsStore
            when {
                fViewModel.isCvsFme() -> fViewModel.selectFamiStore = store
                fViewModel.isCvsSeven() -> fViewModel.selectSevenStore = store
                fViewModel.isFmeFrozen() -> fViewModel.selectFamiFrozenStore = store
            }
            fragment.setCvsSelectInfo(store)
        } else {
            val binding = fragment.binding
            val areaList = fViewModel.immutableData.value?.areaList
            val city = areaList?.getOrNull(binding.checkoutReceiverCity.selectedItemPosition)
            val cityId = city?.id
            val areaId = city?.districts?.getOrNull(binding.checkoutReceiverArea.selectedItemPosition)?.id
            val address = fragment.getInput(binding.receiverAddressInput)
            fViewModel.selectReceiverInfo = UserInfoDataBindData(
                name = fragment.getInput(binding.receiverNameInput),
                phone = fragment.getInput(binding.receiverPhoneInput),
                address = address,
                fullAddress = fViewModel.immutableData.value?.getUserFullAddress(cityId, areaId, address),
                cityId = cityId,
                areaId = areaId,
            )
            fViewModel.receivePersonalInfo.value = fViewModel.selectReceiverInfo
        }
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
