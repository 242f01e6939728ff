/*
 * Collects the receiver's name and phone for checkout, plus either a home address chosen with city
 * and area spinners or a pickup store, and writes the results into the activity-scoped
 * CheckOutViewModel. onCreateView picks the layout from fViewModel.isCvsCod(). The address path
 * builds cityAdapter and areaAdapter. The store path keeps a history list in cvsStoreList that
 * feeds checkoutCvsStoreAdapter and grows when a store arrives through receiveWebCvsStore. Text
 * watchers show hints as the user types, and checkInfoIfError repeats the same checks with toasts,
 * settling selectCvsStore on the way. The click listener objects are handed this fragment, and its
 * internal methods read binding, so they work only while the view exists.
 */
package com.dradadex.projectx.checkout

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentCheckoutCvsReceiverInfoBinding
import com.dradadex.projectx.model.CvsStore
import com.dradadex.projectx.model.ImmutableData
import com.dradadex.projectx.tracking.CheckOutTrackingManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.RegularExpressionCheck
import com.dradadex.projectx.utils.XLog
import org.jetbrains.anko.sdk27.coroutines.onClick

class CheckoutCvsReceiverInfoFragment :
    BaseFragment<CheckOutActivity, CheckOutViewModel, FragmentCheckoutCvsReceiverInfoBinding>() {
    /**
     * Scoped to the host activity, so the choices made here stay in the same CheckOutViewModel
     * instance after this fragment's view is gone.
     */
    override val fViewModel: CheckOutViewModel by activityViewModels()
    /**
     * Both adapters are assigned only in initSpinnerAdapter, which runs only on the non-COD path.
     * Touching them on the store path throws UninitializedPropertyAccessException, which is why
     * setSpinnerSelection is reached only behind !isCvsCod() checks.
     */
    lateinit var cityAdapter: ArrayAdapter<String>
    lateinit var areaAdapter: ArrayAdapter<String>

    /**
     * Throws NullPointerException whenever _binding is null, so use it only after onCreateView has
     * inflated the layout.
     */
    val binding: FragmentCheckoutCvsReceiverInfoBinding
        get() = _binding!!

    /**
     * One text is used both for the inline name hint on the isCvsSeven path and for the matching
     * error toast in checkInfoIfError.
     */
    private val sevenReceiverNameHintHit = "收件人姓名為必填，請使用中文並在 5 個字內"
    /**
     * Snapshot of fViewModel.immutableData taken in initSpinnerAdapter. The city listener and
     * setSpinnerSelection read their area lists from it.
     */
    var immutableData: ImmutableData? = null

    /**
     * The adapter is built on first access and takes whatever cvsStoreList holds at that moment.
     * setUpCvsStoreListAndSelectPosition fills the list before its first adapter call, so the
     * history appears on the first bind. Later replacements of the list have to be pushed again
     * through the adapter's cvsStoreList.
     */
    private val checkoutCvsStoreAdapter by lazy {
        CheckoutCvsStoreAdapter().apply {
            callback = CvsStoreCallback(this, this@CheckoutCvsReceiverInfoFragment)
            cvsStoreList = this@CheckoutCvsReceiverInfoFragment.cvsStoreList ?: mutableListOf()
        }
    }

    /**
     * Every assignment to this private list is non-null (mutableListOf or toMutableList), which
     * the !! uses below rely on.
     */
    private var cvsStoreList: MutableList<CvsStore>? = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflation must come first, because every step below reaches views through binding.
        _binding = FragmentCheckoutCvsReceiverInfoBinding.inflate(inflater, container, false)
        binding.viewModel = fViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.projectXInitializedManager = ProjectXInitializedManager
        // The checkbox drawable follows ProjectXInitializedManager.isFromBuy123(): the buy123
        // selector when true, the pcone selector otherwise.
        binding.sameCheckbox.setButtonDrawable(
            if (ProjectXInitializedManager.isFromBuy123()) {
                R.drawable.selector_circletick_checkbox_buy123
            } else {
                R.drawable.selector_circletick_checkbox_pcone
            },
        )
        // Falls back to an empty string when there are no arguments or the HASHKEY entry is
        // absent.
        hashkey = arguments?.getString(HASHKEY) ?: ""
        val args: CheckoutCvsReceiverInfoFragmentArgs by navArgs()
        XLog.e(TAG, "hashkey: " + args.hashKey + ",  hashkey:" + hashkey)
        XLog.i("CvsSelect", "onViewCreated: HASHKEY: " + hashkey)
        setActionBar()
        textChangeListener()
        // The address spinners and the store list are exclusive: the store path hides
        // receiverAddressInfoLayout instead of setting up spinners.
        if (!fViewModel.isCvsCod()) {
            initSpinnerAdapter()
        } else {
            initCvsStoreView()
        }

        initClick()

        // Defaults to false when there are no arguments.
        val isAlcohol = arguments?.getBoolean("isAlcohol") ?: false
        if (isAlcohol) {
            binding.receiverHint.visibility = View.VISIBLE
        }

        // The observer re-runs on every emission, but initAlcoholView copies only while
        // receivePersonalInfo is still null, so receiver data saved earlier is not overwritten.
        fViewModel.buyerPersonalInfo.observe(viewLifecycleOwner) {
            XLog.i(TAG, "onCreateView: buyerPersonalInfo.observe: $it")
            if (isAlcohol) initAlcoholView(binding, isAlcohol)
        }

        return binding.root
    }

    /**
     * Prefills the receiver from the buyer and ticks the same-as-buyer box only when buyer info
     * exists and no receiver info has been stored yet.
     */
    private fun initAlcoholView(binding: FragmentCheckoutCvsReceiverInfoBinding, isAlcohol: Boolean) {
        if (fViewModel.buyerPersonalInfo.value != null && fViewModel.receivePersonalInfo.value == null) {
            setReceiverInfoSameBuyer()
            binding.sameCheckbox.isChecked = true
        }
    }

    private fun setActionBar() {
        rootActivity?.run {
            setActionBarTitle(getString(R.string.checkout_receiver_title))
        }
    }

    /**
     * Chooses the history source by store type. The two history types merge saved stores with the
     * newly picked one; the frozen type shows only its selected store. The method then binds the
     * list and starts listening for stores returned from the web picker.
     */
    private fun initCvsStoreView() {
        if (fViewModel.isCvsSeven()) {
            binding.receiverNameHint.text = sevenReceiverNameHintHit
        }

        binding.receiverAddressInfoLayout.visibility = View.GONE
        binding.cvsCodLayout.visibility = View.VISIBLE

        if (fViewModel.isCvsFme()) {
            setUpCvsStoreListAndSelectPosition(
                fViewModel.userInfo.value?.famiStores,
                fViewModel.newFamiStore,
                fViewModel.selectFamiStore,
            )
        } else if (fViewModel.isCvsSeven()) {
            setUpCvsStoreListAndSelectPosition(
                fViewModel.userInfo.value?.sevenStores,
                fViewModel.newSevenStore,
                fViewModel.selectSevenStore,
            )
        } else if (fViewModel.isFmeFrozen()) {
            // When selectFamiFrozenStore is null, cvsStoreList keeps its initial empty list and no
            // entry is ticked.
            fViewModel.selectFamiFrozenStore?.let {
                cvsStoreList = mutableListOf(it)
            }

            if (!cvsStoreList.isNullOrEmpty()) {
                checkoutCvsStoreAdapter.checkboxPosition = 0
            }
        }

        binding.rvCvsCodHistory.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // For the two history types, the lazy adapter was first built inside
        // setUpCvsStoreListAndSelectPosition, after cvsStoreList was filled, so it starts with the
        // merged list.
        binding.rvCvsCodHistory.adapter = checkoutCvsStoreAdapter

        binding.cvsCodAddBtn.setOnClickListener(
            CvsCodAddClickListener(this, lifecycleScope),
        )

        // A null value and a store already in cvsStoreList (by CvsStore equality) are both
        // ignored. Otherwise the store is kept in the view-model field for its type and then put
        // at the head of the list.
        rootActivity?.getAViewModel()?.receiveWebCvsStore?.observe(viewLifecycleOwner) { cvsStore ->
            cvsStore?.let {
                if (!isRepeatStore(cvsStore)) {
                    if (fViewModel.isCvsFme()) {
                        fViewModel.newFamiStore = cvsStore
                    } else if (fViewModel.isCvsSeven()) {
                        fViewModel.newSevenStore = cvsStore
                    } else if (fViewModel.isFmeFrozen()) {
                        fViewModel.newFamiFrozenStore = cvsStore
                    }
                    updateCvsStoreAdapter(cvsStore)
                }
            }
        }
    }

    /**
     * Example: storeList [A, B, C], newStore D not yet present, selectStore B gives [D, A, B, C]
     * with position 2 ticked. An empty storeList leaves the current list in place. A null or
     * absent selectStore ticks position 0.
     */
    private fun setUpCvsStoreListAndSelectPosition(
        storeList: List<CvsStore>?,
        newStore: CvsStore?,
        selectStore: CvsStore?,
    ) {
        if (!storeList.isNullOrEmpty()) {
            cvsStoreList = storeList.toMutableList()
        }

        // The duplicate check runs against the list just copied from storeList, so a new store
        // that is already in the history is not added twice.
        if (newStore != null && !isRepeatStore(newStore)) {
            cvsStoreList?.add(0, newStore)
        }

        // indexOf uses CvsStore equality, and a missing store gives -1, the same result as a null
        // selectStore.
        val selectIndex = selectStore?.let { cvsStoreList!!.indexOf(it) } ?: -1
        checkoutCvsStoreAdapter.checkboxPosition =
            if (selectIndex != -1) {
                selectIndex
            } else {
                0
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData hands its last value to each new observer, so clearing it keeps a store from an
        // earlier visit from being re-added when the view is rebuilt.
        fViewModel.receiveWebCvsStore.value = null
    }

    private fun initClick() {
        binding.okBtn.setOnClickListener(ReceiverInfoOkClickListener(lifecycleScope, this))

        // A tap on the surrounding layout does not toggle the CheckBox, so this handler flips it
        // by hand before copying the buyer data, just as the checkbox's own handler does.
        binding.sameCheckboxLayout.onClick {
            binding.sameCheckbox.isChecked = !binding.sameCheckbox.isChecked
            CheckOutTrackingManager.sendSameAsBuyer("a_receiver_sameAsBuyer")
            setReceiverInfoSameBuyer()
        }
        binding.sameCheckbox.setOnClickListener {
            CheckOutTrackingManager.sendSameAsBuyer("a_receiver_sameAsBuyer")
            setReceiverInfoSameBuyer()
        }
    }

    /**
     * If buyerPersonalInfo has a value, its fields are used even when they are null, and a null
     * field gives "". Only when that value is null do the default address's buyer fields apply.
     * Example: buyerInfo with name null and phone "0912" fills name "" and phone "0912".
     */
    private fun setReceiverInfoSameBuyer() {
        XLog.i(TAG, "fViewModel.buyerPersonalInfo.value: ${fViewModel.buyerPersonalInfo.value}")

        val buyerInfo = fViewModel.buyerPersonalInfo.value
        val userInfo = fViewModel.userInfo.value
        val name = if (buyerInfo != null) buyerInfo.name else userInfo?.defaultAddress?.buyerName
        val phone = if (buyerInfo != null) buyerInfo.phone else userInfo?.defaultAddress?.buyerPhone
        setText(binding.receiverNameInput, name ?: "")
        setText(binding.receiverPhoneInput, phone ?: "")

        if (!fViewModel.isCvsCod()) {
            setText(binding.receiverAddressInput, buyerInfo?.address ?: "")
            // The city and area ids follow the same rule: buyer info first, then the default
            // address. A missing area id becomes "0".
            if (!buyerInfo?.cityId.isNullOrBlank()) {
                setSpinnerSelection(
                    buyerInfo?.cityId!!,
                    buyerInfo.areaId ?: "0",
                )
            } else {
                fViewModel.userInfo.value?.defaultAddress?.buyerAreaCityId?.let { buyerAreaCityId ->
                    setSpinnerSelection(
                        buyerAreaCityId,
                        fViewModel.userInfo.value?.defaultAddress?.buyerAreaCodeId ?: "0",
                    )
                }
            }
        }
    }

    /**
     * The store address goes into both zipAdd and address. Name and phone are read from the inputs
     * again after being copied into selectCvsReceiverInfo.
     */
    internal fun setCvsSelectInfo(selectStore: CvsStore?) {
        updateReceiverNameAndPhone()

        fViewModel.receivePersonalInfo.value =
            UserInfoDataBindData(
                name = getInput(binding.receiverNameInput),
                phone = getInput(binding.receiverPhoneInput),
                zipAdd = selectStore?.storeaddr,
                address = selectStore?.storeaddr,
                receiverCvsStoreInfo = selectStore,
            )
    }

    internal fun updateReceiverNameAndPhone() {
        fViewModel.selectCvsReceiverInfo.name = getInput(binding.receiverNameInput)
        fViewModel.selectCvsReceiverInfo.phone = getInput(binding.receiverPhoneInput)
    }

    /**
     * Returns true at the first failing rule after a toast for it, and false when all pass. The
     * order is: the isCvsSeven name rule, the general name rule, phone, then address and city
     * (non-COD only), then store (COD only).
     */
    internal fun checkInfoIfError(): Boolean {
        if (fViewModel.isCvsSeven() &&
            !RegularExpressionCheck.checkNameForCvsCod711(
                getInput(binding.receiverNameInput),
            )
        ) {
            Toast.makeText(
                requireActivity(),
                sevenReceiverNameHintHit,
                Toast.LENGTH_SHORT,
            ).show()
            return true
        }

        if (!RegularExpressionCheck.checkName(getInput(binding.receiverNameInput))
        ) {
            Toast.makeText(requireActivity(), "收件人姓名為必填，請使用中文並在 30 個字內", Toast.LENGTH_SHORT)
                .show()
            return true
        }

        if (!RegularExpressionCheck.checkPhone(getInput(binding.receiverPhoneInput))
        ) {
            Toast.makeText(requireActivity(), "手機號碼必須為 10 個數字", Toast.LENGTH_SHORT).show()
            return true
        }

        if (!fViewModel.isCvsCod() &&
            !RegularExpressionCheck.checkAddress(getInput(binding.receiverAddressInput))
        ) {
            Toast.makeText(requireActivity(), "詳細地址為必填且大於3個字，不能有特殊符號", Toast.LENGTH_SHORT)
                .show()
            return true
        }

        // A spinner with no adapter or no items gives null here, so the blank check also covers an
        // empty city list.
        val checkCityValue = binding.checkoutReceiverCity.selectedItem as? String

        if (!fViewModel.isCvsCod() && checkCityValue.isNullOrBlank()) {
            Toast.makeText(requireActivity(), "請選擇你的區域", Toast.LENGTH_SHORT).show()
            return true
        }

        // This check also has a side effect: when the user picked nothing but a history list
        // exists, the ticked entry becomes the selection. It must run before the store check below,
        // or a list that shows a default tick would still report "no store".
        if (selectCvsStore == null && !cvsStoreList.isNullOrEmpty()) {
            // getOrNull guards a tick position beyond the list; the get(0) fallback cannot fail
            // because the list was just checked to be non-empty.
            selectCvsStore = cvsStoreList?.getOrNull(checkoutCvsStoreAdapter.checkboxPosition) ?: cvsStoreList?.get(0)
        }

        if (fViewModel.isCvsCod() && selectCvsStore == null) {
            Toast.makeText(requireActivity(), "請選擇取貨門市", Toast.LENGTH_SHORT).show()
            return true
        }

        return false
    }

    /**
     * The frozen type keeps a single entry, replacing whatever was there. The other types prepend
     * and cap the list at 4, for example [A, B, C, D] plus E gives [E, A, B, C]. They then tick
     * and select the new store and hand the list to the adapter again.
     */
    private fun updateCvsStoreAdapter(cvsStore: CvsStore) {
        if (fViewModel.isFmeFrozen()) {
            if (!cvsStoreList.isNullOrEmpty()) {
                cvsStoreList?.clear()
            }
            cvsStoreList?.add(0, cvsStore)
            checkoutCvsStoreAdapter.cvsStoreList = cvsStoreList!!
        } else {
            if (!cvsStoreList.isNullOrEmpty()) {
                cvsStoreList!!.add(0, cvsStore)

                while (cvsStoreList!!.size > 4) {
                    cvsStoreList!!.removeLast()
                }
            } else {
                cvsStoreList?.add(0, cvsStore)
            }

            selectCvsStore = cvsStore
            checkoutCvsStoreAdapter.checkboxPosition = 0
            checkoutCvsStoreAdapter.cvsStoreList = cvsStoreList!!
        }
    }

    /**
     * Equality comes from CvsStore's own equals, so two objects with equal content count as a
     * repeat.
     */
    private fun isRepeatStore(cvsStoreData: CvsStore): Boolean =
        cvsStoreList!!.contains(cvsStoreData)

    /**
     * Each watcher fires on every edit, including the programmatic setText calls, so prefilled
     * values refresh their hints at once.
     */
    private fun textChangeListener() {
        binding.receiverNameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (fViewModel.isCvsSeven()) {
                    binding.receiverNameHint.visibility =
                        if (RegularExpressionCheck.checkNameForCvsCod711(
                                getInput(
                                    binding.receiverNameInput,
                                ),
                            )
                        ) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                } else {
                    binding.receiverNameHint.visibility =
                        if (RegularExpressionCheck.checkName(
                                getInput(
                                    binding.receiverNameInput,
                                ),
                            )
                        ) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                }
            }
        })
        binding.receiverPhoneInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.receiverPhoneHint.visibility =
                    if (RegularExpressionCheck.checkPhone(
                            getInput(
                                binding.receiverPhoneInput,
                            ),
                        )
                    ) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
        })
        binding.receiverAddressInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The hint also needs at least 4 characters, so "abc" keeps it visible even when
                // checkAddress accepts it.
                binding.receiverAddressHint.visibility =
                    if (RegularExpressionCheck.checkAddress(getInput(binding.receiverAddressInput)) &&
                        getInput(
                            binding.receiverAddressInput,
                        ).length >= 4
                    ) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
        })
    }

    /**
     * Area entries are looked up by the city's position in the adapter, so the city list order
     * must match the one getAreas expects.
     */
    private fun initSpinnerAdapter() {
        immutableData = fViewModel.immutableData.value
        cityAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            immutableData?.getCities() ?: listOf(),
        )
        binding.checkoutReceiverCity.adapter = cityAdapter
        areaAdapter =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                arrayListOf<String>(),
            )
        binding.checkoutReceiverArea.adapter = areaAdapter

        defaultSpinnerView()

        binding.checkoutReceiverCity.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    XLog.i(TAG, "onItemSelected: onNothingSelected ttttttttttttttttt")
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    XLog.i(TAG, "onItemSelected: ttttttttttttttttt")
                    areaAdapter.run {
                        // The area list is cleared and refilled in place, so the area spinner
                        // always shows only the areas of the selected city.
                        if (!isEmpty) clear()
                    }
                    areaAdapter.addAll(immutableData?.getAreas(position) ?: listOf())
                }
            }

        binding.checkoutReceiverArea.onItemSelectedListener = ReceiverAreaItemSelectedListener()
    }

    /**
     * Prefers the receiver ids already stored in the view model, then the default address's
     * receiver ids. If neither exists, no selection is applied.
     */
    private fun defaultSpinnerView() {
        val personalInfoValue = fViewModel.receivePersonalInfo.value

        if (!personalInfoValue?.cityId.isNullOrBlank()) {
            setSpinnerSelection(
                fViewModel.receivePersonalInfo.value?.cityId!!,
                fViewModel.receivePersonalInfo.value?.areaId ?: "0",
            )
        } else {
            fViewModel.userInfo.value?.defaultAddress?.receiverAreaCityId?.let { receiverAreaCityId ->
                setSpinnerSelection(
                    receiverAreaCityId,
                    fViewModel.userInfo.value?.defaultAddress?.receiverAreaCodeId?.toString() ?: "0",
                )
            }
        }
    }

    /**
     * Example: a cityId at position 3 selects city 3, loads that city's areas, then selects
     * areaId's position within them. Any id not found falls back to position 0.
     */
    private fun setSpinnerSelection(cityId: String, areaId: String) {
        val initCityIndex = fViewModel.immutableData.value?.getCityPosition(cityId)
        binding.checkoutReceiverCity.setSelection(initCityIndex ?: 0, true)
        areaAdapter.run {
            if (!isEmpty) {
                clear()
            }
        }
        // The area list is filled before the area selection is set, so the area index applies to
        // the new city's areas.
        areaAdapter.addAll(
            immutableData?.getAreas(initCityIndex ?: 0)
                ?: listOf(),
        )
        val initAreaIndex = fViewModel.immutableData.value?.getAreaPosition(initCityIndex ?: 0, areaId)
        binding.checkoutReceiverArea.setSelection(initAreaIndex ?: 0)
    }

    fun setText(appCompatEditText: AppCompatEditText?, text: String) {
        // setText notifies the TextWatchers, so hint visibility follows the copied text.
        appCompatEditText?.setText(text, TextView.BufferType.EDITABLE)
    }

    fun getInput(appCompatEditText: AppCompatEditText?): String =
        if (appCompatEditText?.toString() == null) "" else appCompatEditText.text.toString()

    /**
     * Null until a store is chosen. updateCvsStoreAdapter sets it to a newly added store, and
     * checkInfoIfError falls back to the ticked history entry.
     */
    var selectCvsStore: CvsStore? = null
    /**
     * Argument key that onCreateView reads into hashkey.
     */
    internal val HASHKEY = "HASHKEY"
    val TAG = CheckoutCvsReceiverInfoFragment::class.java.simpleName
    internal var hashkey = ""

    /**
     * True only when the selected delivery method's type equals the delivery_home_customized_px
     * string; a null selection gives false.
     */
    private fun isHomeCus(): Boolean =
        getString(R.string.delivery_home_customized_px) == fViewModel.selectDeliveryMethod.value?.type
}
