/*
 * Collects shopping carts one by one, splits out products whose status is not "buyable", and
 * publishes the results to the UI through LiveData. Callers first set the expected cart names with
 * setCartNameList. They then hand each loaded cart to setShopCartHashMap. Once every name has
 * arrived, the filter pass publishes three things: the ordered buyable carts, the not-buyable
 * products and the product id list. It also recomputes the empty-page flag. setNewOrder separately
 * copies one cart into a NewOrder for checkout. The removal methods edit the published lists in
 * place, because those lists are the same objects held as LiveData values.
 */
package com.fensavel.pinecone.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.ShipmentItem
import com.fensavel.pinecone.model.NewOrder
import com.fensavel.pinecone.model.ShopCartProductItems
import com.fensavel.pinecone.model.ShoppingCartItem
import com.fensavel.pinecone.util.FormCheckUtil
import kotlinx.coroutines.launch

class KTShoppingCartViewModel : ViewModel() {

    private val tag = "KTShoppingCartViewModel"

    private var cartNameList = ArrayList<String>()

    /**
     * Only its getter creates this field. checkIfShoppingCartPageIsEmpty writes to it directly, so
     * the getter must be called before any filter or removal runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shoppingCartIsEmptyLiveData: MutableLiveData<Boolean>

    private val shopCartHashMapLiveData = MutableLiveData<ArrayList<ShoppingCartItem>>()
    private val notBuyableHashMapLiveData = MutableLiveData<ArrayList<ShopCartProductItems>>()

    /**
     * Keyed by cart name. setShopCartHashMap fills it, and the filter pass prunes it by dropping
     * carts left with no items.
     */
    private val shopCartHashMap = HashMap<String, ShoppingCartItem>()

    private val shopCartProductIdsLiveData = MutableLiveData<ArrayList<String>>()

    // 把結帳所需的結構塞進去 mNewOrder
    fun setNewOrder(cartItem: ShoppingCartItem, mNewOrder: NewOrder) {

        mNewOrder.display_id = ""

        mNewOrder.cart = cartItem

        // Removes non-buyable products from the cart's own list in place. The caller's
        // ShoppingCartItem therefore loses them too before the list is assigned as
        // cartProductList.
        if (!cartItem.items.isNullOrEmpty()) {
            val iterator = cartItem.items.iterator()
            while (iterator.hasNext()) {
                if ("buyable" != iterator.next().status) {
                    iterator.remove()
                }
            }
        }

        mNewOrder.cartProductList = cartItem.items
        Log.d(tag, "setNewOrder: mNewOrder.cartProductList=${mNewOrder.cartProductList}")

        mNewOrder.coupon_code = cartItem.coupon_code
        mNewOrder.merchant_name = cartItem.merchant.name
        mNewOrder.amount = cartItem.final_amount
        mNewOrder.discount_amount = cartItem.cart_discount_amount
        mNewOrder.is_happygo_useable = cartItem.is_happygo_useable
        mNewOrder.happygo_disable_message = cartItem.happygo_disable_message
        mNewOrder.is_creditcard_only = cartItem.is_creditcard_only
        mNewOrder.creditcard_enabled = cartItem.is_creditcard_enabled
        mNewOrder.invoice_type = cartItem.merchant.invoice_type
        mNewOrder.no_partial_refund = cartItem.merchant.no_partial_refund

        // Any invoice_type other than "receipt", including null, gives 2.
        if ("receipt" == mNewOrder.invoice_type) {
            mNewOrder.invoice = 1
        } else {
            mNewOrder.invoice = 2
        }

        if (mNewOrder.shipmentItemList == null) {
            mNewOrder.shipmentItemList = ArrayList()
        }

        // Shipment options are rebuilt only when costs exist. Otherwise the list the order already
        // held is kept unchanged.
        if (cartItem.shipping != null && cartItem.shipping.costs != null) {

            mNewOrder.shipmentItemList.clear()

            val shipmentList = ArrayList<ShipmentItem>()
            for (cost in cartItem.shipping.costs) {

                var iconId = R.drawable.ic_logo_red_truck_24dp
                var shipmentDisable = false

                // Names outside these four keep the truck icon, and shipmentDisable stays false
                // whatever their disable_message says.
                when (cost.name) {
                    "7-11" -> {
                        iconId = R.drawable.ic_logo_7_11_24dp
                        shipmentDisable = FormCheckUtil.checkEmptyNull(cost.disable_message)
                    }
                    "fami" -> {
                        iconId = R.drawable.ic_logo_fami_24dp
                        shipmentDisable = FormCheckUtil.checkEmptyNull(cost.disable_message)
                    }
                    "customized" -> {
                        iconId = R.drawable.ic_logo_red_truck_24dp
                        shipmentDisable = FormCheckUtil.checkEmptyNull(cost.disable_message)
                    }
                    "home" -> {
                        iconId = R.drawable.ic_logo_red_truck_24dp
                        shipmentDisable = FormCheckUtil.checkEmptyNull(cost.disable_message)
                    }
                }

                shipmentList.add(
                    ShipmentItem(
                        iconId,
                        cost.name,
                        cost.display_name,
                        cost.amount,
                        cost.free_threshold,
                        "",
                        shipmentDisable,
                        cost.disable_message
                    )
                )
            }
            mNewOrder.shipmentItemList.addAll(shipmentList)
        }
    }

    // 已知購物車頁面是否有沒有商品
    fun getShoppingCartIsEmptyLiveData(): MutableLiveData<Boolean> {
        if (!::shoppingCartIsEmptyLiveData.isInitialized) {
            shoppingCartIsEmptyLiveData = MutableLiveData()
        }
        return shoppingCartIsEmptyLiveData
    }

    fun setCartNameList(cartNameList: ArrayList<String>) {
        // Starts a new collection round. Previously gathered carts are dropped, so filtering waits
        // until every name in the new list is delivered again.
        shopCartHashMap.clear()
        this.cartNameList.clear()
        this.cartNameList = cartNameList
    }

    fun setShopCartHashMap(cart: ShoppingCartItem) {
        val name = cart.name
        shopCartHashMap[name] = cart
        // Filtering runs once all expected names are present. With an empty name list, containsAll
        // is true, so it runs on the first cart. Example: with names [A, B], nothing happens when
        // A arrives, and the filter runs when B arrives.
        if (shopCartHashMap.keys.containsAll(cartNameList)) {
            filterNotBuyableProducts()
        }
    }

    private fun filterNotBuyableProducts() {

        val notBuyableHashMap = HashMap<String, ShopCartProductItems>()

        for (name in cartNameList) {
            if (shopCartHashMap.containsKey(name)) {
                if (!shopCartHashMap[name]?.items.isNullOrEmpty()) {
                    val iterator = shopCartHashMap[name]?.items!!.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if ("buyable" != item.status) {
                            // Keyed by product id, so the same id found in two carts appears only
                            // once in the not-buyable list.
                            notBuyableHashMap[item.id] = item
                            iterator.remove()
                        }
                    }
                }

                // A cart with no buyable items left is removed, so it is absent from both the
                // published cart list and the product ids.
                val isEmpty = shopCartHashMap[name]?.items.isNullOrEmpty()
                if (isEmpty) {
                    shopCartHashMap.remove(name)
                }
            }
        }

        // already remove the not buyable items
        setNotBuyableHashMap(notBuyableHashMap)
        // Each of the two setters reruns the empty check, so the first check still sees the cart
        // list from before this pass.
        setFilteredCartHashMap(shopCartHashMap)

        prepareCartProductListForYahooS2S()
    }

    private fun setFilteredCartHashMap(cartHashMap: HashMap<String, ShoppingCartItem>) {

        val shopCartList = ArrayList<ShoppingCartItem>()
        // Output follows cartNameList order, and position is the index in that name list, not in
        // the output. Example: names [A, B, C] with B dropped give A at 0 and C at 2.
        for (index in cartNameList.indices) {
            val position = index
            val name = cartNameList[index]

            val cart = cartHashMap[name]
            if (cart != null) {
                cart.position = position
                shopCartList.add(cart)
            }
        }

        shopCartHashMapLiveData.value = shopCartList

        checkIfShoppingCartPageIsEmpty()
    }

    private fun setNotBuyableHashMap(notBuyableHashMap: HashMap<String, ShopCartProductItems>) {

        val notBuyableList: ArrayList<ShopCartProductItems> = ArrayList(notBuyableHashMap.values)
        notBuyableHashMapLiveData.value = notBuyableList

        checkIfShoppingCartPageIsEmpty()
    }

    fun removeNotBuyableArrayListLiveData(itemId: String) {

        val notBuyableHashMap = notBuyableHashMapLiveData.value

        viewModelScope.launch {

            // Works on the list that is the current LiveData value, then reposts that same object.
            // Only the first product with a matching id is removed.
            if (!notBuyableHashMap.isNullOrEmpty()) {
                val iterator = notBuyableHashMap.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().id == itemId) {
                        iterator.remove()
                        break
                    }
                }
            }

            notBuyableHashMapLiveData.postValue(notBuyableHashMap)

            checkIfShoppingCartPageIsEmpty()
        }
    }

    fun checkIfShoppingCartPageIsEmpty() {

        // True only when both the buyable cart list and the not-buyable list are null or empty.
        val shoppingCartIsEmpty = if (shopCartHashMapLiveData.value.isNullOrEmpty()
                && notBuyableHashMapLiveData.value.isNullOrEmpty()
            ) true
        else false

        shoppingCartIsEmptyLiveData.value = shoppingCartIsEmpty
    }

    fun getShopCartArrayListLiveData(): MutableLiveData<ArrayList<ShoppingCartItem>> {
        return shopCartHashMapLiveData
    }

    fun getNotBuyableArrayListLiveData(): MutableLiveData<ArrayList<ShopCartProductItems>> {
        return notBuyableHashMapLiveData
    }

    fun getShopCartProductIdsLiveData(): MutableLiveData<ArrayList<String>> {
        return shopCartProductIdsLiveData
    }

    /// remove cart
    fun removeCartByCartName(cartName: String?) {

        val shopCartHashMap = shopCartHashMapLiveData.value

        viewModelScope.launch {

            // Removes the first cart with the given name from the published list. The
            // shopCartHashMap field and the product id list are left as they were.
            if (!shopCartHashMap.isNullOrEmpty()) {
                val iterator = shopCartHashMap.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().name == cartName) {
                        iterator.remove()
                        break
                    }
                }
            }

            shopCartHashMapLiveData.postValue(shopCartHashMap)

            checkIfShoppingCartPageIsEmpty()
        }
    }

    fun checkCartContainsNotBuyable(shoppingCartItem: ShoppingCartItem): Boolean {
        // Returns true at the first product whose status is not "buyable". A cart with no items
        // gives false.
        for (productItem in shoppingCartItem.items) {
            if ("buyable" != productItem.status) {
                return true
            }
        }
        return false
    }

    fun prepareCartProductListForYahooS2S() {

        val cartProductList = ArrayList<String>()
        // Builds product ids in cart-name order and keeps repeats. After the filter pass, only
        // buyable products remain in the map.
        for (name in cartNameList) {
            if (shopCartHashMap.containsKey(name)) {
                val shoppingCartItem = shopCartHashMap[name] ?: continue

                for (item in shoppingCartItem.items) {
                    cartProductList.add(item.product.id)
                }
            }
        }

        shopCartProductIdsLiveData.value = cartProductList
    }
}
