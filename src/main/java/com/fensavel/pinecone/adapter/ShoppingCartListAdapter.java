/*
 * Shows one row per shopping cart, each holding its own nested product list, and keeps the list of
 * carts that callers replace, update or trim by cart name. Every row click goes to the
 * ShopCartItemCallback given to the constructor. Product-level events from each nested
 * ShopCartProductListAdapter also reach this class, because it passes itself in as that adapter's
 * callback, and they are relayed unchanged to the same host callback. Cart names act as the keys
 * that link rows, updates, removals and callback arguments.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.ShopCartCost;
import com.fensavel.pinecone.model.ShopCartCoupon;
import com.fensavel.pinecone.model.ShoppingCartItem;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class ShoppingCartListAdapter extends RecyclerView.Adapter<ShopCartViewHolder> implements ShopCartProductListAdapter.ShopCartProductAdapterCallback {

    private String TAG = ShoppingCartListAdapter.class.getSimpleName();

    /**
     * Receiver of every user action from cart rows and their nested product lists; the host screen
     * implements it and hands it to the constructor.
     */
    public interface ShopCartItemCallback {

        void onDeleteProductClicked(String cart_name, String item_id);

        void onTapToApplyCouponClicked(String cart_name, String item_id, ArrayList<ShopCartCoupon> coupons);

        void showShippingInfoBottomSheetDialog(int total_amount, boolean is_multiple_item, ArrayList<ShopCartCost> costs);

        void onShopCartMerchantStoreClicked(String merchant_id, String merchant_name, String store_id);

        void onCartCouponApplied(String cart_name, String coupon_code, ArrayList<ShopCartCoupon> coupons);

        void onGoToCheckoutClicked(String cart_name);

    }

    private Context mContext;
    /**
     * Owned by the adapter; updateCartList copies element references into it, so later changes to
     * the caller's list do not show until that list is passed in again.
     */
    private ArrayList<ShoppingCartItem> cartItems = new ArrayList<>();
    private ShopCartItemCallback mCallback;
    private final int CONST_CVS_MAX_LIMIT = 1;

    public ShoppingCartListAdapter(Context context, ShopCartItemCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * Replaces all carts with the given contents and refreshes every row; a null list leaves the
     * adapter empty rather than failing.
     */
    public void updateCartList(ArrayList<ShoppingCartItem> list) {
        cartItems.clear();
        if (list != null) {
            cartItems.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void ClearAllData() {
        cartItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes only the first cart whose name equals cartName and then redraws all rows; every cart
     * needs a non-null name because equals is called on it.
     */
    public void removeCartByCartName(String cartName) {
        if (cartItems != null) {
            Iterator<ShoppingCartItem> iterator = cartItems.iterator();
            while (iterator.hasNext()) {
                ShoppingCartItem cart = iterator.next();
                if (cart.name.equals(cartName)) {
                    iterator.remove();
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Finds the cart by name and replaces it in place, refreshing only that row when the new data
     * still has products. If its item list is null or empty, the cart is removed instead. For
     * example, updating cart "A" with zero items deletes row A, and a name with no match changes
     * nothing.
     */
    public void updateCartData(ShoppingCartItem cartItem) {
        if (cartItems != null && cartItem != null) {
            int cartSize = cartItems.size();
            for (int i = 0; i < cartSize; i++) {
                if (cartItem.name.equals(cartItems.get(i).name)) {
                    if (cartItem.items != null && !cartItem.items.isEmpty()) {
                        cartItems.set(i, cartItem);
                        notifyItemChanged(i);
                        break;
                    } else {
                        // The loop must stop right after this call, because the removal shrinks
                        // the list while cartSize still holds the old size.
                        removeCartByCartName(cartItem.name);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public ShopCartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart, parent, false);
        return new ShopCartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopCartViewHolder holder, int position) {

        // The merchant logo and name are only set when merchant data is present.
        if (cartItems.get(position).merchant != null) {
            ResUtil.loadMerchantImage(holder.shopCartMerchantPicIv, Uri.parse(cartItems.get(position).merchant.logo));
            holder.shopCartMerchantNameTv.setText(cartItems.get(position).merchant.name);
        }

        holder.shopCartPreOrderLabelTv.setText(cartItems.get(position).title);
        // The label is visible only when the title exactly equals one of these two fixed strings;
        // any other title hides it, even though its text was just set.
        holder.shopCartPreOrderLabelTv.setVisibility("\u8cfc\u7269\u8eca - \u9810\u8cfc".equals(cartItems.get(position).title) || "\u8cfc\u7269\u8eca - \u5ba2\u7d04".equals(cartItems.get(position).title) ? View.VISIBLE : View.GONE);

        // A new nested adapter is built on every bind, with this adapter as its callback, so
        // product deletions and coupon taps come back through the two relay methods below.
        holder.productListAdapter = new ShopCartProductListAdapter(mContext, cartItems.get(position).name, cartItems.get(position).items, this);
        holder.shopCartProductListRv.setAdapter(holder.productListAdapter);

        //coupon desc
        if (!FormCheckUtil.checkEmptyNull(cartItems.get(position).coupon_tip)) {
            holder.shopCartCouponsDescTv.setText(cartItems.get(position).coupon_tip);
            holder.shopCartCouponsDescTv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the coupon description's space in the row layout.
            holder.shopCartCouponsDescTv.setVisibility(View.INVISIBLE);
        }

        //has applied coupon
        holder.applyCouponBtnTextTv.setText(cartItems.get(position).has_coupon_applied ?
                mContext.getString(R.string.label_coupon_button_text_is_applied_shop_cart_page) : mContext.getString(R.string.label_coupon_button_text_apply_shop_cart_page));

        //click merchant store
        holder.shopCartMerchantPicIv.setOnClickListener(view -> {
            // Both the logo and the merchant name open the merchant's store, and both pass an
            // empty store id.
            if (cartItems.get(position).merchant != null) {
                mCallback.onShopCartMerchantStoreClicked(
                        cartItems.get(position).merchant.id,
                        cartItems.get(position).merchant.name,
                        "");
            }
        });

        holder.shopCartMerchantNameTv.setOnClickListener(view -> {
            if (cartItems.get(position).merchant != null) {
                mCallback.onShopCartMerchantStoreClicked(
                        cartItems.get(position).merchant.id,
                        cartItems.get(position).merchant.name,
                        "");
            }
        });

        //click apply coupon
        holder.shopCartApplyCouponBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The coupon button sends an empty coupon code together with the cart's full
                // coupon list.
                mCallback.onCartCouponApplied(cartItems.get(position).name, "", cartItems.get(position).coupons);
            }
        });

        //total amount
        holder.totalAmountTv.setText(mContext.getString(R.string.label_dollar_symbol_with_value_argument, cartItems.get(position).total_amount));

        //discount amount
        if (cartItems.get(position).cart_discount_amount > 0) {
            // Only a positive discount uses the minus-sign format. For example, 50 is shown with
            // the minus string, while 0 uses the plain dollar format.
            holder.dicountAmountTv.setText(mContext.getString(R.string.label_dollar_symbol_with_value_argument_and_minus, cartItems.get(position).cart_discount_amount));
        } else {
            holder.dicountAmountTv.setText(mContext.getString(R.string.label_dollar_symbol_with_value_argument, cartItems.get(position).cart_discount_amount));
        }

        //shipping amount
        if (cartItems.get(position).shipping == null) {
            // With no shipping data, the amount is blanked and all three shipping descriptions are
            // hidden, so nothing carries over from a recycled row.
            holder.shippingAmountTv.setText("");
            holder.shippingThresholdDescTv.setVisibility(View.GONE);
            holder.shippingNoteTv.setVisibility(View.GONE);
            holder.shippingTipDescTv.setVisibility(View.GONE);
        } else {
            holder.shippingAmountTv.setText(cartItems.get(position).shipping.amount);

            //shipping best cost desc
            if (FormCheckUtil.checkEmptyNull(cartItems.get(position).shipping.best_cost)) {
                // Each of best_cost, note and tip is shown only when FormCheckUtil.checkEmptyNull
                // reports it as non-empty; otherwise its view is removed from the layout.
                holder.shippingThresholdDescTv.setVisibility(View.GONE);
            } else {
                holder.shippingThresholdDescTv.setText(cartItems.get(position).shipping.best_cost);
                holder.shippingThresholdDescTv.setVisibility(View.VISIBLE);
            }

            //shipping note
            if (FormCheckUtil.checkEmptyNull(cartItems.get(position).shipping.note)) {
                holder.shippingNoteTv.setVisibility(View.GONE);
            } else {
                holder.shippingNoteTv.setText(cartItems.get(position).shipping.note);
                holder.shippingNoteTv.setVisibility(View.VISIBLE);
            }

            //shipping tip desc
            if (FormCheckUtil.checkEmptyNull(cartItems.get(position).shipping.tip)) {
                holder.shippingTipDescTv.setVisibility(View.GONE);
            } else {
                holder.shippingTipDescTv.setText(cartItems.get(position).shipping.tip);
                holder.shippingTipDescTv.setVisibility(View.VISIBLE);
            }
        }

        //final amount
        holder.finalAmountTv.setText(mContext.getString(R.string.label_dollar_symbol_with_value_argument, cartItems.get(position).final_amount));

        //click go to checkout
        holder.shopCartGoToCheckoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallback.onGoToCheckoutClicked(cartItems.get(position).name);
            }
        });

        //click show shipping info
        holder.shippingAmountTv.setOnClickListener(view -> {
            // The dialog receives the cart total, whether more than one cart is listed, and the
            // cost breakdown. Tapping the amount does nothing when there is no shipping data.
            if (cartItems.get(position).shipping != null) {
                mCallback.showShippingInfoBottomSheetDialog(
                        cartItems.get(position).total_amount,
                        cartItems.size() > 1,
                        cartItems.get(position).shipping.costs);
            }
        });

    }

    @Override
    public int getItemCount() {
        return cartItems != null ? cartItems.size() : 0;
    }

    @Override
    public void onDeleteProductClicked(String cart_name, String item_id) {
        // Both product-level events are passed on to the host unchanged, keeping the cart name the
        // nested adapter was built with.
        mCallback.onDeleteProductClicked(cart_name, item_id);
    }

    @Override
    public void onTapToApplyCouponClicked(String cart_name, String item_id, ArrayList<ShopCartCoupon> coupons) {
        mCallback.onTapToApplyCouponClicked(cart_name, item_id, coupons);
    }
}
