/*
 * Shows the add-address form over the CheckOutViewModel the activity shares. onCreateView binds
 * the layout, labels it from the nav args, fills the city and district spinners from immutableData
 * and wires confirm to save. save runs checkForm, which reads the trimmed inputs, updates every
 * hint and returns the first message. When no message comes back, save posts the address with the
 * ids that the spinner positions map to. The view model drives closing: once finishAddAddress
 * turns true the fragment pops itself, and the binding exists only between onCreateView and
 * onDestroyView.
 */
package com.dradadex.projectx.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentCheckoutAddAddressBinding
import com.dradadex.projectx.model.PostUserAddressModel
import com.dradadex.projectx.model.UserAddress
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.RegularExpressionCheck

/**
 * The form that saves a new address (name, mobile number, city, district, street) to the member's
 * address list; each field's hint shows while it is not valid, and the first invalid field is
 * told on confirm. Once saved the form closes and the list takes the new address.
 */
class CheckoutAddAddressFragment :
    BaseFragment<CheckOutActivity, CheckOutViewModel, FragmentCheckoutAddAddressBinding>() {

    /**
     * activityViewModels, so this is the same instance the other checkout fragments of the
     * activity use.
     */
    override val fViewModel: CheckOutViewModel by activityViewModels()

    /**
     * Throws outside the view's lifetime, between onDestroyView and the next onCreateView.
     */
    val binding: FragmentCheckoutAddAddressBinding
        get() = _binding!!

    private val args: CheckoutAddAddressFragmentArgs by navArgs()
    private lateinit var areaAdapter: ArrayAdapter<String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentCheckoutAddAddressBinding.inflate(inflater, container, false)
        binding.viewModel = fViewModel
        binding.projectXInitializedManager = ProjectXInitializedManager
        binding.lifecycleOwner = viewLifecycleOwner
        rootActivity?.setActionBarTitle(getString(R.string.checkout_add_address))
        // Purchaser title when choosing for the buyer, addressee title otherwise.
        binding.checkoutUserInfoTitle.text =
            getString(if (args.isSelectFromBuyer) R.string.title_activity_purchaser else R.string.title_activity_addressee)
        binding.hint.text = if (args.isAlcohol) getString(R.string.checkout_alcohol_hint) else ""
        // Hints start hidden; checkForm shows them on the first confirm.
        listOf(binding.nameHint, binding.phoneHint, binding.addressHint).forEach { it.visibility = View.GONE }

        initSpinner()

        binding.okBtn.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                save()
            }
        })
        // Observed on the view lifecycle; only true pops the form, and false or null leaves it
        // open.
        fViewModel.finishAddAddress.observe(viewLifecycleOwner) { finished ->
            if (finished == true) findNavController().popBackStack()
        }
        return binding.root
    }

    private fun initSpinner() {
        // Read once: if immutableData is still null, both spinners start empty.
        val immutableData = fViewModel.immutableData.value
        binding.spinnerCity.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            immutableData?.getCities() ?: listOf()
        )
        areaAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            ArrayList(if (immutableData?.areaList.isNullOrEmpty()) listOf() else immutableData!!.getAreas(0))
        )
        binding.spinnerArea.adapter = areaAdapter
        binding.spinnerCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Refills the districts for the chosen city from the current immutableData; a null
            // value leaves the district spinner empty.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                areaAdapter.clear()
                areaAdapter.addAll(fViewModel.immutableData.value?.getAreas(position) ?: listOf())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Null text gives "", so an untouched field reaches the checks as an empty string.
     */
    private fun input(view: android.widget.EditText): String = view.text?.toString()?.trim() ?: ""

    /** The message of the first field that is not valid, with every field's hint updated; null when all are. */
    fun checkForm(): String? {
        // All three checks run before any return, so every hint reflects the current input and not
        // just the first failure.
        val nameOk = RegularExpressionCheck.checkName(input(binding.buyerNameInput))
        val phoneOk = RegularExpressionCheck.checkPhone(input(binding.buyerPhoneInput))
        val addressOk = RegularExpressionCheck.checkAddress(input(binding.buyerAddressInput))
        binding.nameHint.visibility = if (nameOk) View.GONE else View.VISIBLE
        binding.phoneHint.visibility = if (phoneOk) View.GONE else View.VISIBLE
        binding.addressHint.visibility = if (addressOk) View.GONE else View.VISIBLE
        // The order decides the message: name, phone, area, then street; e.g. a bad phone plus a
        // missing district shows the phone hint's text.
        return when {
            !nameOk -> binding.nameHint.text.toString()
            !phoneOk -> binding.phoneHint.text.toString()
            // An area failure has no hint view, so its message is fixed text.
            selectedCityId() == null || selectedAreaId() == null -> "請選擇你的區域"
            !addressOk -> binding.addressHint.text.toString()
            else -> null
        }
    }

    /**
     * The city spinner's position indexes areaList directly; missing data or an out-of-range
     * position gives null.
     */
    private fun selectedCityId(): String? =
        fViewModel.immutableData.value?.areaList?.getOrNull(binding.spinnerCity.selectedItemPosition)?.id

    /**
     * The district is looked up under the selected city, so both positions must index the same
     * areaList.
     */
    private fun selectedAreaId(): String? =
        fViewModel.immutableData.value?.areaList?.getOrNull(binding.spinnerCity.selectedItemPosition)
            ?.districts?.getOrNull(binding.spinnerArea.selectedItemPosition)?.id

    /**
     * An invalid field stops with a toast; otherwise the request goes out and the form stays open
     * until finishAddAddress turns true.
     */
    private fun save() {
        checkForm()?.let { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            return
        }
        // The inputs are read again, trimmed as in checkForm, and the two ids are non-null here
        // because checkForm just required them.
        fViewModel.postUserAddress(
            PostUserAddressModel(
                ProjectXInitializedManager.SITE,
                UserAddress(
                    address = input(binding.buyerAddressInput),
                    areaCityId = selectedCityId(),
                    areaCodeId = selectedAreaId(),
                    name = input(binding.buyerNameInput),
                    phone = input(binding.buyerPhoneInput),
                )
            ),
            UserAddressAction.ADD
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so nothing holds the destroyed view.
        _binding = null
    }
}
