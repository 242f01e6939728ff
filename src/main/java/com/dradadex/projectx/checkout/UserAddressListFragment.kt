/*
 * Lists the member's saved addresses so the user can choose the buyer or the home-delivery
 * receiver, depending on isSelectFromBuyer. onCreate refreshes the list through the view model,
 * and the userAddresses observer redraws AddressAdapter. After an add, the observer instead
 * applies the newest address at once. Ticking a row and pressing OK, or adding an address, ends in
 * applyAddress, which writes the address into the view model's buyer or receiver data and pops
 * back to the checkout. A delete goes through the view model and comes back as a refreshed list
 * tagged DELETE.
 */
package com.dradadex.projectx.checkout

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentUserAddressListBinding
import com.dradadex.projectx.model.UserAddress
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager

/**
 * The member's saved addresses, for the buyer (isSelectFromBuyer) or the home-delivery receiver:
 * one is ticked and confirmed, a new one is added (straight away when there is none), one is
 * deleted. An address just added is taken at once.
 */
class UserAddressListFragment :
    BaseFragment<CheckOutActivity, CheckOutViewModel, FragmentUserAddressListBinding>() {

    /**
     * Shared with the activity's other fragments, including the checkout this screen pops back to.
     */
    override val fViewModel: CheckOutViewModel by activityViewModels()

    val binding: FragmentUserAddressListBinding
        get() = _binding!!

    /**
     * Supplies isSelectFromBuyer, isStraightToAdd and isAlcohol; isAlcohol is only passed on to
     * the add form.
     */
    private val args: UserAddressListFragmentArgs by navArgs()
    /**
     * Created with the fragment, so it outlives any recreation of the view; onCreateView and the
     * observer refill it.
     */
    private val addressAdapter = AddressAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The member's addresses as they are now (another device may have changed them).
        fViewModel.getUserAddresses()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentUserAddressListBinding.inflate(inflater, container, false)
        binding.projectXInitializedManager = ProjectXInitializedManager
        binding.lifecycleOwner = viewLifecycleOwner
        rootActivity?.setActionBarTitle(
            getString(if (args.isSelectFromBuyer) R.string.title_activity_purchaser else R.string.title_activity_addressee)
        )
        // The last-used address section stays hidden on this screen in every case.
        binding.groupLastAddress.visibility = View.GONE
        binding.lastUseAddress.root.visibility = View.GONE
        binding.tvLastAddressTitle.visibility = View.GONE
        // The buyer note appears only when choosing the buyer; on the receiver path the text is
        // cleared.
        binding.tvBuyerNote.text = if (args.isSelectFromBuyer) getString(R.string.checkout_buyer_note) else ""

        binding.rvAddress.layoutManager = LinearLayoutManager(context)
        binding.rvAddress.adapter = addressAdapter
        // Shows the list the view model already holds until the refreshed one arrives through the
        // observer.
        addressAdapter.addresses = fViewModel.userAddresses.value?.addresses ?: emptyList()

        binding.rlAddressAddBtn.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                goAddAddress()
            }
        })
        // This text opens the same add form as the add button.
        binding.checkoutCvsCodText.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                goAddAddress()
            }
        })
        binding.okBtn.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                // The tick is stored on the UserAddress objects by row clicks in AddressAdapter;
                // if no address is ticked, a toast asks for a choice.
                val selected = addressAdapter.addresses.firstOrNull { it.isSelect }
                if (selected == null) {
                    Toast.makeText(requireContext(), R.string.checkout_select_address, Toast.LENGTH_SHORT).show()
                } else {
                    applyAddress(selected)
                }
            }
        })

        fViewModel.userAddresses.observe(viewLifecycleOwner) { model ->
            val list = model?.addresses ?: emptyList()
            // action tells why the list changed; any value other than ADD or DELETE just redraws.
            when (fViewModel.userAddresses.action) {
                UserAddressAction.ADD -> {
                    // The address just added is the last one: it becomes the buyer or receiver.
                    list.lastOrNull()?.let {
                        applyAddress(it)
                        // Returning skips the redraw because applyAddress has already left this
                        // screen; an empty list after ADD falls through to the redraw.
                        return@observe
                    }
                }
                UserAddressAction.DELETE -> {
                    // After a delete, the view model's buyer-side or receiver-side selection
                    // handler runs, and then the shorter list is drawn.
                    if (args.isSelectFromBuyer) fViewModel.setBuyerAddressListSelected()
                    else fViewModel.setReceiverAddressListSelected()
                }
                else -> {}
            }
            addressAdapter.addresses = list
        }

        // With no saved address, the list opens the form at once (only on the way in).
        if (args.isStraightToAdd && savedInstanceState == null && !straightToAddDone) {
            // Set on the first automatic jump, so coming back from the add form to this same
            // fragment instance does not open the form again.
            straightToAddDone = true
            goAddAddress()
        }
        return binding.root
    }

    /**
     * Initialised when the fragment is constructed, before onCreateView runs, and kept while the
     * view is recreated.
     */
    private var straightToAddDone = false

    private fun goAddAddress() {
        findNavController().navigate(
            UserAddressListFragmentDirections.actionUserAddressListFragmentToCheckoutAddAddressFragment()
                .setIsSelectFromBuyer(args.isSelectFromBuyer)
                .setIsAlcohol(args.isAlcohol)
        )
    }

    /** Sets the address as the buyer or the receiver and returns to the checkout. */
    private fun applyAddress(address: UserAddress) {
        // Built by immutableData from the city id, area id and street text; it is null when that
        // data has not loaded.
        val fullAddress = fViewModel.immutableData.value?.getUserFullAddress(address.areaCityId, address.areaCodeId, address.address)
        if (args.isSelectFromBuyer) {
            // An address carries no email, so the buyer keeps the email already entered, or else
            // falls back to the account email.
            fViewModel.buyerPersonalInfo.value = UserInfoDataBindData(
                name = address.name,
                phone = address.phone,
                email = fViewModel.buyerPersonalInfo.value?.email ?: fViewModel.userInfo.value?.email,
                address = address.address,
                fullAddress = fullAddress,
                cityId = address.areaCityId,
                areaId = address.areaCodeId,
                addressId = address.id,
            )
            fViewModel.setBuyerInfoColor(requireContext())
        } else {
            fViewModel.selectReceiverInfo = UserInfoDataBindData(
                name = address.name,
                phone = address.phone,
                address = address.address,
                fullAddress = fullAddress,
                cityId = address.areaCityId,
                areaId = address.areaCodeId,
                addressId = address.id,
            )
            // The plain field and the LiveData receive the same object.
            fViewModel.receivePersonalInfo.value = fViewModel.selectReceiverInfo
            fViewModel.setReceiverInfoColor(requireContext())
        }
        // Pops everything above checkoutFragment, including any add form and this list; false
        // keeps the checkout itself on the stack.
        findNavController().popBackStack(R.id.checkoutFragment, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is destroyed; reading binding after this throws.
        _binding = null
    }

    /** One row per address: name, phone and address, ticked when chosen, with a delete link. */
    inner class AddressAdapter : RecyclerView.Adapter<AddressAdapter.ViewHolder>() {
        /**
         * Every assignment redraws all rows through notifyDataSetChanged.
         */
        var addresses: List<UserAddress> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        inner class ViewHolder(val row: LinearLayout, val text: TextView, val delete: TextView) :
            RecyclerView.ViewHolder(row)

        /**
         * Rows are built in code rather than inflated: a horizontal LinearLayout that holds the
         * label and a delete link.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val context = parent.context
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val label = TextView(context).apply {
                // Zero width with weight 1 gives the label all the width the delete link leaves,
                // which pushes the link to the end of the row.
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            }
            val delete = TextView(context)
            delete.setText(R.string.action_delete)
            row.addView(label)
            row.addView(delete)
            return ViewHolder(row, label, delete)
        }

        override fun getItemCount(): Int = addresses.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val address = addresses[position]
            val fullAddress = fViewModel.immutableData.value?.getUserFullAddress(address.areaCityId, address.areaCodeId, address.address)
            // A ticked row starts with "✓ " followed by the name and phone, and the full address
            // goes on the second line; unticked rows drop the mark and use black text.
            holder.text.text = "${if (address.isSelect) "✓ " else ""}${address.name} ${address.phone}\n$fullAddress"
            holder.text.setTextColor(
                ContextCompat.getColor(holder.row.context, if (address.isSelect) R.color.color_hit else R.color.black)
            )
            holder.row.setOnClickListener {
                // Clearing every flag first keeps at most one address ticked, and the full redraw
                // repaints both the old row and the new one.
                addresses.forEach { it.isSelect = false }
                address.isSelect = true
                notifyDataSetChanged()
            }
            holder.delete.setOnClickListener {
                // An address without an id cannot be deleted, so the tap does nothing.
                val id = address.id ?: return@setOnClickListener
                // Kept on the view model alongside the request, which carries the DELETE action
                // that the observer matches on.
                fViewModel.deletedAddress = address
                fViewModel.deleteUserAddress(id, UserAddressAction.DELETE)
            }
        }
    }
}
