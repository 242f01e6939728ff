/*
 * Shows the cart rows that cannot be bought in a RecyclerView, one row per ShopCartProductItems.
 * The owner supplies rows through updateNotBuyableItemList, which copies them and sorts them by
 * notBuyableLevel, and can drop rows with removeProductItemByItemId or ClearAllData. Each of these
 * refreshes the whole list. onBindViewHolder reads a row's merchant, product and status to fill a
 * NotBuyableViewHolder and to choose the reason text and which buttons show. Taps are forwarded to
 * the NotBuyableAdapterCallback given at construction, except the product image tap, which opens
 * product detail directly through IntentUtil.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.ShopCartProduct;
import com.fensavel.pinecone.model.ShopCartProductItems;
import com.fensavel.pinecone.model.Volumes;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class NotBuyableProductListAdapter
        extends RecyclerView.Adapter<NotBuyableViewHolder> {
    /**
     * Passed as the ref argument of every merchant store click callback raised by this adapter.
     */
    private final String DEJAVU_REF_CART_NOT_BUYABLE_MERCHANT_STORE_CLICKED = "";
    /**
     * Used for string and colour lookups while binding, and as the launch context for product
     * detail.
     */
    private Context mContext;
    private String TAG = NotBuyableProductListAdapter.class.getSimpleName();
    /**
     * Receives every row action except the product image tap; it is called without a null check,
     * so it must be non-null before any row is tapped.
     */
    private NotBuyableAdapterCallback mNotBuyableCallback;
    /**
     * Created here and never reassigned, so it is never null; the adapter keeps its own copy of
     * the rows, not the caller's list.
     */
    private ArrayList<ShopCartProductItems> notBuyableItems = new ArrayList<>();

    public NotBuyableProductListAdapter(Context context, NotBuyableAdapterCallback callback) {
        mContext = context;
        mNotBuyableCallback = callback;
    }

    /**
     * Replaces the rows with a copy of updateList sorted ascending by notBuyableLevel. A null list
     * is ignored and the current rows stay, while an empty list clears them. Collections.sort is
     * stable, so levels 2, 0, 2, 1 become 0, 1, 2, 2, and the two level-2 rows keep their input
     * order.
     */
    public void updateNotBuyableItemList(ArrayList<ShopCartProductItems> updateList) {
        if (updateList != null) {
            notBuyableItems.clear();
            notBuyableItems.addAll(updateList);
            Collections.sort(notBuyableItems, (ele1, ele2) -> ele1.notBuyableLevel - ele2.notBuyableLevel);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the rows, after which the RecyclerView reports zero items.
     */
    public void ClearAllData() {
        notBuyableItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes only the first row whose id equals itemId and then stops; the full refresh is sent
     * even when no row matched.
     */
    public void removeProductItemByItemId(String itemId) {
        Iterator<ShopCartProductItems> iterator = notBuyableItems.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().id.equals(itemId)) {
                iterator.remove();
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Every row uses the same layout, so viewType is not consulted.
     */
    @Override
    public NotBuyableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_not_buyable_product_in_shopping_cart, parent, false);
        return new NotBuyableViewHolder(view);
    }

    /**
     * Binds one row in three steps: the merchant header, then either the product block or a
     * cleared placeholder when product is null, then the divider. Click listeners look up
     * notBuyableItems at the captured position when they are tapped, not when they are bound.
     */
    @Override
    public void onBindViewHolder(NotBuyableViewHolder holder, final int position) {
        if (notBuyableItems == null || notBuyableItems.isEmpty()
                || notBuyableItems.get(position) == null) return;

        // The merchant logo, the name and their store click listeners are set only when the row
        // has a merchant.
        if (notBuyableItems.get(position).merchant != null) {
            ResUtil.loadMerchantImage(holder.cartNotBuyableMerchantPicIv,
                    Uri.parse(notBuyableItems.get(position).merchant.logo));
            holder.cartNotBuyableMerchantNameTv.setText(notBuyableItems.get(position).merchant.name);

            // The logo and the name both raise the same store callback with the merchant id and
            // name. The merchant is checked again at tap time because the row is read from the
            // list again then.
            holder.cartNotBuyableMerchantPicIv.setOnClickListener(v -> {
                if (notBuyableItems.get(position).merchant != null)
                    mNotBuyableCallback.onNotBuyableProductMerchantStoreClicked(
                            notBuyableItems.get(position).merchant.id,
                            notBuyableItems.get(position).merchant.name,
                            DEJAVU_REF_CART_NOT_BUYABLE_MERCHANT_STORE_CLICKED);
            });
            holder.cartNotBuyableMerchantNameTv.setOnClickListener(v -> {
                if (notBuyableItems.get(position).merchant != null)
                    mNotBuyableCallback.onNotBuyableProductMerchantStoreClicked(
                            notBuyableItems.get(position).merchant.id,
                            notBuyableItems.get(position).merchant.name,
                            DEJAVU_REF_CART_NOT_BUYABLE_MERCHANT_STORE_CLICKED);
            });
        }

        ShopCartProduct product = notBuyableItems.get(position).product;
        // When there is a product the image is made visible again, because the null-product branch
        // below sets it to INVISIBLE on a holder that may be recycled.
        if (product != null) {
            holder.cartNotBuyableProductMerchantPicIv.setVisibility(View.VISIBLE);
            ResUtil.loadProductListImage(holder.cartNotBuyableProductMerchantPicIv,
                    Uri.parse(notBuyableItems.get(position).product.image),
                    false,
                    false);

            // go to product detail
            holder.cartNotBuyableProductMerchantPicIv.setOnClickListener(view -> {
                // Rows with status unavailable show the image but ignore taps on it; every other
                // status opens product detail with the product id and the fixed arguments shown.
                if (!isProductUnavailable(notBuyableItems.get(position).status)) {
                    IntentUtil.launchProductDetailActivity(
                            mContext,
                            notBuyableItems.get(position).product.id,
                            "",
                            false,
                            3,
                            5
                    );
                }
            });


            holder.cartNotBuyableProductNameTv.setText(notBuyableItems.get(position).product.name);

            // volume: option x quantity、option x quantity
            String volumeValue = "";
            ArrayList<Volumes> volumesList = notBuyableItems.get(position).product.volumes;

            // Builds one entry per volume whose option is non-empty and separates entries with a
            // single separator character; null or empty options are skipped. For option Red with
            // quantity 2 and option Blue with quantity 1, the result is Red X 2, then the
            // separator, then Blue X 1.
            if (volumesList != null) {
                StringBuilder sb = new StringBuilder();
                for (Volumes volumes : notBuyableItems.get(position).product.volumes) {
                    if (!FormCheckUtil.checkEmptyNull(volumes.option)) {
                        if (sb.length() > 0) {
                            sb.append('\u3001');
                        }
                        sb.append(volumes.option);
                        sb.append(" X ");
                        sb.append(volumes.volume_quantity);
                    }
                }
                volumeValue = sb.toString();
            }
            // preferential: pkg, package price x package quantity
            String packageDetail = "";
            // The package line appears only when the product has a pkg. It joins the preferential
            // label, the package name, the package-count label, the package price with a dollar
            // sign, a cross symbol and package_num.
            if (notBuyableItems.get(position).product != null && notBuyableItems.get(position).product.pkg != null) {
                packageDetail = mContext.getString(R.string.label_preferential) + " : " +
                        notBuyableItems.get(position).product.pkg.pkg +
                        mContext.getString(R.string.label_package_count) + " " +
                        ResUtil.getStringWithDollarSymbol(mContext, notBuyableItems.get(position).product.pkg.price) +
                        ResUtil.getCrossSymbol(mContext) + notBuyableItems.get(position).product.package_num;
            }
            // The package line comes first and the volume text goes on the next line. With no
            // package line only the volumes show, and with no volumes the package line stays,
            // possibly empty.
            String displayText = packageDetail;
            if (!FormCheckUtil.checkEmptyNull(volumeValue)) {
                displayText = packageDetail.isEmpty() ? volumeValue : packageDetail + "\n" + volumeValue;
            }
            holder.cartNotBuyablePackageDescTv.setText(displayText);


            // For out_of_stock the product name gets the black text colour; any other status greys
            // the package text instead. Context.getColor exists only from API 23, so older
            // releases go through Resources.
            if ("out_of_stock".equals(notBuyableItems.get(position).status)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.cartNotBuyableProductNameTv.setTextColor(mContext.getColor(R.color.colorTextBlack));
                } else {
                    holder.cartNotBuyableProductNameTv.setTextColor(mContext.getResources().getColor(R.color.colorTextBlack));
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.cartNotBuyablePackageDescTv.setTextColor(mContext.getColor(R.color.colorCode_CECECE));
                } else {
                    holder.cartNotBuyablePackageDescTv.setTextColor(mContext.getResources().getColor(R.color.colorCode_CECECE));
                }
            }

            // Only outdated and out_of_stock produce reason text; for any other status the reason
            // view is hidden.
            String reasonText = getNotBuyableReasonByStatus(notBuyableItems.get(position).status);
            if (!FormCheckUtil.checkEmptyNull(reasonText)) {
                holder.notBuyableReasonTv.setText(reasonText);
                holder.notBuyableReasonTv.setVisibility(View.VISIBLE);
            } else {
                holder.notBuyableReasonTv.setVisibility(View.GONE);
            }

            // Unavailable rows replace the back-to-detail button with the unavailable marker.
            // Other rows show the button, which raises the callback with the product id.
            if (isProductUnavailable(notBuyableItems.get(position).status)) {
                holder.backToProductDetailBtn.setVisibility(View.GONE);
                holder.unavailableLogoTv.setVisibility(View.VISIBLE);
            } else {
                holder.backToProductDetailBtn.setVisibility(View.VISIBLE);
                holder.unavailableLogoTv.setVisibility(View.GONE);
                holder.backToProductDetailBtn.setOnClickListener(view -> {
                    if (notBuyableItems.get(position).product == null) {
                        return;
                    }
                    mNotBuyableCallback.onBackToProductDetailClicked(notBuyableItems.get(position).product.id);
                });
            }

            // Find similar passes the row's fallback_link to the callback unchanged.
            holder.findSimilarBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNotBuyableCallback.onFindSimilarClicked(notBuyableItems.get(position).fallback_link);
                }
            });

            // Delete only reports the cart name and item id; the row stays in the list until the
            // owner removes it, for example through removeProductItemByItemId.
            holder.removeThisProductBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNotBuyableCallback.onNotBuyableProductDeleted(
                            notBuyableItems.get(position).cartName,
                            notBuyableItems.get(position).id
                    );
                }
            });

        } else {
            // Without a product, the product views are blanked or hidden and their listeners
            // removed, so a recycled holder shows nothing from its previous row.
            holder.cartNotBuyableProductMerchantPicIv.setVisibility(View.INVISIBLE);
            holder.cartNotBuyableProductMerchantPicIv.setOnClickListener(null);
            holder.cartNotBuyableProductNameTv.setText("");
            holder.cartNotBuyablePackageDescTv.setText("");
            holder.notBuyableReasonTv.setVisibility(View.GONE);
            holder.backToProductDetailBtn.setVisibility(View.GONE);
            holder.unavailableLogoTv.setVisibility(View.GONE);
            holder.findSimilarBtn.setOnClickListener(null);
            holder.removeThisProductBtn.setOnClickListener(null);
        }

        // The divider is hidden only on the last row; with three rows, position 2 has none.
        holder.shopCartProductDivider.setVisibility(
                (position == notBuyableItems.size() - 1) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return notBuyableItems != null ? notBuyableItems.size() : 0;
    }

    /**
     * Maps a status to its reason text; null and unknown statuses return the empty string, the
     * same result as unavailable.
     */
    private String getNotBuyableReasonByStatus(String reason) {
        String reasonStr = "";
        if (reason == null) return reasonStr;
        switch (reason) {
            case "outdated":
                reasonStr = mContext.getString(R.string.label_not_buyable_reason_outdated);
                break;
            case "out_of_stock":
                reasonStr = mContext.getString(R.string.label_not_buyable_reason_out_of_stock);
                break;
            case "unavailable":
                reasonStr = "";
                break;
        }
        return reasonStr;
    }

    /**
     * Null-safe, because the literal is the receiver of equals.
     */
    private boolean isProductUnavailable(String reason) {
        return "unavailable".equals(reason);
    }


    /**
     * Actions raised by row taps; the adapter carries out none of them itself.
     */
    public interface NotBuyableAdapterCallback {
        public void onNotBuyableProductDeleted(String cartName, String ItemId);

        public void onNotBuyableProductMerchantStoreClicked(String merchantId, String merchantName, String ref);

        public void onBackToProductDetailClicked(String productId);

        public void onFindSimilarClicked(String fallback_link);
    }
}
