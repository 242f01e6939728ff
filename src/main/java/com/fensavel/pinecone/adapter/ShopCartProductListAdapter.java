/*
 * Lists the products of one named cart, showing each product's image, name, coupon tip,
 * no-cashback notice, package deal text and price line. Delete and apply-coupon taps go to the
 * callback together with the cart name and the cart item id. The constructor copies the given
 * items into a list the adapter owns, so later changes to the caller's list are not seen. Click
 * handlers capture the bind-time position and read the item at tap time.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.model.ShopCartCoupon;
import com.fensavel.pinecone.model.ShopCartProductItems;
import com.fensavel.pinecone.model.Volumes;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class ShopCartProductListAdapter extends RecyclerView.Adapter<ShopCartProductViewHolder> {

    private String TAG = "ShopCartProductListAdapter";
    private Context mContext;
    private String cartName;
    private ArrayList<ShopCartProductItems> shopCartProductItems;
    private ShopCartProductAdapterCallback mCartProductCallback;

    public ShopCartProductListAdapter(Context context, String cartName, ArrayList<ShopCartProductItems> shopCartProductItems, ShopCartProductAdapterCallback productAdapterCallback) {
        this.mContext = context;
        this.cartName = cartName;
        // The field is always null inside the constructor, so a fresh list is created every time,
        // and a null or empty argument leaves it empty.
        if (this.shopCartProductItems == null) {
            this.shopCartProductItems = new ArrayList<>();
        }
        this.shopCartProductItems.clear();
        if (shopCartProductItems != null && !shopCartProductItems.isEmpty()) {
            this.shopCartProductItems.addAll(shopCartProductItems);
        }
        this.mCartProductCallback = productAdapterCallback;
    }

    @Override
    public ShopCartProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_in_shopping_cart, parent, false);
        return new ShopCartProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopCartProductViewHolder holder, int position) {

        // When product is null, the image, name, coupon, and cashback views are left as they were.
        if (shopCartProductItems.get(position).product != null) {
            ResUtil.loadProductListImage(holder.mProductMerchantPicIv,
                    Uri.parse(shopCartProductItems.get(position).product.image),
                    false,
                    false);

            holder.mProductMerchantPicIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the product detail page for this product's id. The remaining arguments
                    // are passed as fixed values.
                    IntentUtil.launchProductDetailActivity(
                            mContext,
                            shopCartProductItems.get(position).product.id,
                            "",
                            false,
                            3,
                            5
                    );
                }
            });

            holder.mMerchantNameTv.setText(shopCartProductItems.get(position).product.name);

            // A null or empty coupon tip hides the tip line entirely.
            if (FormCheckUtil.checkEmptyNull(shopCartProductItems.get(position).coupon_tip)) {
                holder.mCouponsDescTv.setVisibility(View.GONE);

            } else {
                holder.mCouponsDescTv.setText(shopCartProductItems.get(position).coupon_tip);
                holder.mCouponsDescTv.setVisibility(View.VISIBLE);
            }

            // The button label shows whether a coupon is already applied to this item.
            holder.applyCouponBtnTextTv.setText(shopCartProductItems.get(position).has_coupon_applied ?
                    mContext.getString(R.string.label_coupon_button_text_is_applied_shop_cart_page)
                    :
                    mContext.getString(R.string.label_coupon_button_text_product_level_coupon_apply));

            // 如果該商品沒有現金回饋
            if (shopCartProductItems.get(position) != null
                    && shopCartProductItems.get(position).product != null
                    && !shopCartProductItems.get(position).product.is_cashbackable) {
                // The notice text comes from the app singleton, and an empty result hides the
                // line.
                String message = PineCone.getInstance(mContext).generateNoCashBackMessageFromValidAIDPartner();
                if (!FormCheckUtil.checkEmptyNull(message)) {
                    holder.mNoCashBackDescTv.setText(message);
                    holder.mNoCashBackDescTv.setVisibility(View.VISIBLE);
                } else {
                    holder.mNoCashBackDescTv.setVisibility(View.GONE);

                }
            } else {
                holder.mNoCashBackDescTv.setVisibility(View.GONE);
            }
        }
        // The package line needs both the product and its package. The volume options are joined
        // as "A X 2、B X 1", and options that are null or empty are skipped.
        if (shopCartProductItems.get(position).product != null
                && shopCartProductItems.get(position).product.pkg != null) {

            StringBuilder volumeOptionBuilder = new StringBuilder();

            for (Volumes volumes : shopCartProductItems.get(position).product.volumes) {

                if (!FormCheckUtil.checkEmptyNull(volumes.option)) {
                    if (volumeOptionBuilder.length() > 0) {
                        volumeOptionBuilder.append('、');
                    }
                    volumeOptionBuilder.append(volumes.option);
                    volumeOptionBuilder.append(" X ");
                    volumeOptionBuilder.append(volumes.volume_quantity);
                }

            }

            // Built as: preferential label, " : ", package size, package-count label, space,
            // package price with a dollar sign, cross symbol, then the product's package_num.
            String text = mContext.getString(R.string.label_preferential) + " : "
                    + shopCartProductItems.get(position).product.pkg.pkg
                    + mContext.getString(R.string.label_package_count) + " "
                    + ResUtil.getStringWithDollarSymbol(mContext, shopCartProductItems.get(position).product.pkg.price)
                    + ResUtil.getCrossSymbol(mContext)
                    + shopCartProductItems.get(position).product.package_num;

            // The volume list goes on a second line only when at least one option was collected.
            String packageInfo = !FormCheckUtil.checkEmptyNull(volumeOptionBuilder.toString()) ? (text + "\n" + volumeOptionBuilder.toString()) : text;
            holder.mPackageDescTv.setText(packageInfo);
            holder.mPackageDescTv.setVisibility(View.VISIBLE);
        } else {
            holder.mPackageDescTv.setText("");
            holder.mPackageDescTv.setVisibility(View.GONE);
        }

        // A positive discount selects the format that shows amount, discount, and final amount.
        // Otherwise only the amount is shown.
        if (shopCartProductItems.get(position).discount_amount > 0) {
            holder.mProductAmountTv.setText(mContext.getString(R.string.label_order_page_price_detail,
                    shopCartProductItems.get(position).amount,
                    shopCartProductItems.get(position).discount_amount,
                    shopCartProductItems.get(position).final_amount));
        } else {
            holder.mProductAmountTv.setText(mContext.getString(R.string.label_order_page_price_detail_without_discount,
                    shopCartProductItems.get(position).amount));
        }

        holder.mDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logs the removal, noting whether the item carries a coupon code, before the
                // callback handles the deletion.
                FirebaseAnalyticsManager.getInstance().logCartProductItemRemovedEvent("cart_remove_click", !FormCheckUtil.checkEmptyNull(shopCartProductItems.get(position).coupon_code));

                mCartProductCallback.onDeleteProductClicked(cartName, shopCartProductItems.get(position).id);
            }
        });

        holder.mTapToApplyCouponBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCartProductCallback.onTapToApplyCouponClicked(cartName, shopCartProductItems.get(position).id, shopCartProductItems.get(position).coupons);
            }
        });

        // Hides the divider under the last product so the list ends without a trailing line.
        if (position == shopCartProductItems.size() -1) {
            holder.mProductDivider.setVisibility(View.GONE);
        } else {
            holder.mProductDivider.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return shopCartProductItems != null ? shopCartProductItems.size() : 0;
    }

    public interface ShopCartProductAdapterCallback {
        void onDeleteProductClicked(String cartName, String cartItemId);
        void onTapToApplyCouponClicked(String cartName, String cartItemId, ArrayList<ShopCartCoupon> coupons);
    }
}
