/*
 * Shows product search results in a RecyclerView, one row per ProductList with image, price,
 * badges, rating and a favourite toggle. When the small layout is in use (mIsLarge false) and
 * there are more than 10 products, only the first 10 are shown, followed by an extra "see more"
 * cell: getItemCount, getItemViewType and onCreateViewHolder must agree on that eleventh position,
 * view type 24. setItems supplies the list and setIsAdult changes how images load; both redraw
 * every row. Row taps, the "see more" tap and favourite changes go to
 * OnAdapterInteractionListener, while the favourite count shown on a row is adjusted locally from
 * the text it already displays.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class SearchHCPListAdapter  extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = SearchHCPListAdapter.class.getName();

    private final Context mContext;
    private ArrayList<ProductList> mValues;

    private OnAdapterInteractionListener mListener;

    /**
     * Passed with each item's own is_adult flag to ResUtil.loadProductListImage; it stays false
     * until setIsAdult is called.
     */
    private boolean mIsAdult = false;
    /**
     * Passed unchanged to ResUtil.loadProductListImage on every bind.
     */
    private boolean mEnableGif;

    //UI size 配置
    private boolean mIsLarge;

    /**
     * mValues stays null until setItems is called, so until then getItemCount returns 0 and
     * binding does nothing.
     */
    public SearchHCPListAdapter(Context context , OnAdapterInteractionListener interactionListener , boolean enableGif ,boolean isLarge ){
        mContext = context;
        mListener = interactionListener;
        mEnableGif = enableGif ;
        mIsLarge = isLarge;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder ;
        View view;
        //自訂義項目
        if( viewType == 24){
            // Type 24 is produced only for position 10 in the small layout with more than 10
            // products; every other type gets a product row.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list_more, parent, false);
            holder = new ViewHolderMore(view);
        }else {
            // ViewHolder looks up the same view IDs whichever of the two layouts is inflated here.
            if( mIsLarge ){
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hc_product_list, parent, false);
            }else{
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hc_product_list_small, parent, false);
            }
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if( viewHolder == null ) return;
        if( mValues == null ) return;
        // The bind path is chosen by the holder's class, which onCreateViewHolder fixed from the
        // view type.
        if( viewHolder instanceof ViewHolderMore ){
            onBindMoreView((ViewHolderMore)viewHolder);
        }else {
            onBindItemView((ViewHolder) viewHolder, position);
        }
    }
    @Override
    public int getItemCount() {
        if( mValues == null ) return 0;
        // The small layout caps the list: 25 products give 11 rows (positions 0 to 9 are products,
        // 10 is "see more"); exactly 10 give 10 rows and no extra cell; the large layout shows all
        // 25.
        if( mValues != null && mValues.size() > 10 && !mIsLarge){
            return 10 + 1;
        }else{
            return mValues.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same condition as getItemCount, so position 10 is the "see more" cell only when
        // that extra row exists.
        if( mValues != null && mValues.size() > 10 && position == 10 && !mIsLarge ){
            return 24 ;
        }
        return 20;
    }


    /**
     * The list is kept as given, not copied, and every row is redrawn.
     */
    public void setItems(ArrayList<ProductList> items) {
        mValues = items ;
        notifyDataSetChanged();
    }

    /**
     * Every row is redrawn because the adult flag feeds the image loading in onBindItemView.
     */
    public void setIsAdult(boolean isAdult){
        mIsAdult = isAdult;
        notifyDataSetChanged();
    }

    private void onBindItemView(ViewHolder vh, int position){
        if( mValues == null ) return;
        // An empty list also binds nothing, although getItemCount would report 0 rows in that case
        // anyway.
        if( mValues.size() == 0 ) return;
        vh.mItem = mValues.get(position);

        ResUtil.loadProductListImage(mContext,vh.mProductImageView, Uri.parse(vh.mItem.image),vh.mItem.is_adult, mIsAdult , mEnableGif,mIsLarge);
        vh.mProductName.setText(vh.mItem.name);

        // A positive best_price counts as a discount: that price is shown, the label joins
        // best_discount, the discount text and the currency symbol, and the original price is
        // hidden. Otherwise, with best_price 0, lowest_price 299 and msrp 399, the row shows "299"
        // and a struck-through symbol followed by "399".
        if( vh.mItem.best_price > 0 ) {
            vh.mDiscountPrice.setText(String.valueOf(vh.mItem.best_price));
            vh.mLabelDiscount.setText(vh.mItem.best_discount + mContext.getString(R.string.label_price_after_discount) + ResUtil.getDollarSymbol(mContext));
            vh.mOriginalPrice.setVisibility(View.GONE);
        }else{
            vh.mDiscountPrice.setText(String.valueOf(vh.mItem.lowest_price));
            vh.mLabelDiscount.setText(ResUtil.getDollarSymbol(mContext));
            vh.mOriginalPrice.setText(ResUtil.getDollarSymbol(mContext) + vh.mItem.msrp);
            // OR keeps the view's other paint flags; the strike flag is never cleared, but in the
            // discounted branch the view is hidden.
            vh.mOriginalPrice.setPaintFlags(vh.mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            vh.mOriginalPrice.setVisibility(View.VISIBLE);
        }

        // Every badge is set in both branches because holders are reused for other products.
        if(vh.mItem.is_pcone_selected){
            vh.mPineconeChoose.setVisibility(View.VISIBLE);
        }else{
            vh.mPineconeChoose.setVisibility(View.GONE);
        }
        //優惠券
        if( vh.mItem.has_coupon ){
            // INVISIBLE rather than GONE keeps the tag's space in the layout when there is no
            // coupon.
            vh.mCouponTag.setVisibility(View.VISIBLE);
        }else{
            vh.mCouponTag.setVisibility(View.INVISIBLE);
        }
        //超殺券
        if( vh.mItem.has_super_kill_coupon ){
            vh.mSuperKillTag.setVisibility(View.VISIBLE);
        }else{
            vh.mSuperKillTag.setVisibility(View.INVISIBLE);
        }
        //熱銷
        ResUtil.loadHotSaleCircleIcon(vh.mHotSale,vh.mItem.total_bought);
        //評價
        if(FormCheckUtil.checkEmptyNull(vh.mItem.rating_avg)){
            vh.mRatingBar.setRating(0);
        }else{
            vh.mRatingBar.setRating(ResUtil.getNormalizeRating(vh.mItem.rating_avg));
        }
        // The count appears only in the large layout, and not when it is empty or the text "0".
        if(!TextUtils.isEmpty(vh.mItem.rating_count) && !String.valueOf(0).equals(vh.mItem.rating_count) && mIsLarge) {
            vh.mRatingCount.setText("(" + vh.mItem.rating_count + ")");
            vh.mRatingCount.setVisibility(View.VISIBLE);
        }else{
            vh.mRatingCount.setText("");
            vh.mRatingCount.setVisibility(View.GONE);
        }
        //Hot 0 not display
        if(!TextUtils.isEmpty(vh.mItem.collect_count) && !String.valueOf(0).equals(vh.mItem.collect_count)) {
            vh.mFavCount.setText(vh.mItem.collect_count);
            vh.mFavCount.setVisibility(View.VISIBLE);
        }else{
            vh.mFavCount.setText("");
            vh.mFavCount.setVisibility(View.GONE);
        }


        // The old listener is removed first, so restoring this item's state on a reused holder
        // does not run the previous item's listener and report a false favourite change.
        vh.mFavBtn.setOnCheckedChangeListener(null);
        vh.mFavBtn.setChecked(vh.mItem.isCheck);
        // A checked item shows one more than collect_count: "5" with isCheck true displays "6".
        if(vh.mItem.isCheck) onUpdateFavCount(vh,true);
        vh.mFavBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Storing the state on the item lets a later bind restore the checkbox correctly.
                vh.mItem.isCheck = isChecked ;
                onUpdateFavCount(vh,isChecked);
                if( mListener != null ) mListener.onClickFav(vh.mItem,isChecked);
            }
        });
      Glide.with(vh.mPineconeChoose)
              .load(R.drawable.pconeselect)
              .into(vh.mPineconeChoose);
        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound.
                mListener.onClickHotSearchProduct(position,vh.mItem.display_id);
            }
        });
    }

    /**
     * Works from the number currently displayed, since collect_count itself is never changed. "3"
     * plus gives "4"; "1" minus gives 0, which clears and hides the view; the count never drops
     * below 0.
     */
    private void onUpdateFavCount( ViewHolder holder ,boolean isPlus){
        int count = 1;
        try{
            count = Integer.valueOf( holder.mFavCount.getText().toString());
            if( isPlus ){
                count++;
            }else if( count > 0 ){
                count--;
            }
            if( count == 0 ){
                holder.mFavCount.setText("");
                holder.mFavCount.setVisibility(View.GONE);
            }else{
                holder.mFavCount.setText(String.valueOf(count));
                holder.mFavCount.setVisibility(View.VISIBLE);
            }
        }catch (NumberFormatException e) {
            if( isPlus ){
                count = 1;
            }else{
                count = 0;
            }
            if( count == 0 ){
                holder.mFavCount.setText("");
                holder.mFavCount.setVisibility(View.GONE);
            }else{
                holder.mFavCount.setText(String.valueOf(count));
                holder.mFavCount.setVisibility(View.VISIBLE);
            }
        } catch (Throwable t) {
            if( isPlus ){
                count = 1;
            }else{
                count = 0;
            }
            if( count == 0 ){
                holder.mFavCount.setText("");
                holder.mFavCount.setVisibility(View.GONE);
            }else{
                holder.mFavCount.setText(String.valueOf(count));
                holder.mFavCount.setVisibility(View.VISIBLE);
            }
            throw t;
        }
    }

    /**
     * The "see more" cell always has a fixed title and arrow icon, and a tap on it calls
     * onClickMore.
     */
    private void onBindMoreView(ViewHolderMore viewHolderMore){
        viewHolderMore.mCatName.setText(R.string.action_see_more);

        Glide.with(viewHolderMore.mCateImageView)
                .load(R.drawable.ic_circle_right_arrow_48dp)
                .into(viewHolderMore.mCateImageView);

        viewHolderMore.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickMore();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The product last bound to this holder, read by the click and checkbox listeners.
         */
        public  ProductList mItem;
        public final View mView;
        public final TextView mProductName ;
        public final TextView mOriginalPrice;
        public final TextView mDiscountPrice;
        public final TextView mLabelDiscount;
        public final AppCompatImageView mProductImageView;
        public final AppCompatImageView mHotSale;
        public final RatingBar mRatingBar;
        public final TextView  mRatingCount;
        public final TextView mFavCount;
        public final AppCompatCheckBox mFavBtn;
        public final AppCompatImageView mPineconeChoose;
        public final TextView mCouponTag;
        public final TextView mSuperKillTag;

        public ViewHolder( View view) {
            super(view);
            mView = view;
            mProductName = view.findViewById(R.id.product_name);
            mOriginalPrice = view.findViewById(R.id.original_price);
            mDiscountPrice = view.findViewById(R.id.discount_price);
            mLabelDiscount = view.findViewById(R.id.label_discount);
            mProductImageView = view.findViewById(R.id.product_thumbnail);
            mHotSale = view.findViewById(R.id.hot_sale);
            mRatingBar = view.findViewById(R.id.my_rating);
            mRatingCount = view.findViewById(R.id.my_rating_count);
            mFavCount = view.findViewById(R.id.fav_count);
            mFavBtn = view.findViewById(R.id.fav_checkbox);
            mPineconeChoose = view.findViewById(R.id.pcone_choose);
            mCouponTag = view.findViewById(R.id.coupon_tag);
            mSuperKillTag = view.findViewById(R.id.super_kill_tag);
        }

    }


    public class ViewHolderMore extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mCatName;
        public final ImageView mCateImageView;

        public ViewHolderMore(@NonNull View view) {
            super(view);
            mView = view;
            mCatName = view.findViewById(R.id.category_title);
            // The arrow icon goes into the view with the product_thumbnail ID of the "see more"
            // layout.
            mCateImageView = view.findViewById(R.id.product_thumbnail);
        }

    }

    public interface OnAdapterInteractionListener {
        void onClickHotSearchProduct(int position,String displayId);
        void onClickMore();
        /**
         * isPlus is the checkbox's new checked state.
         */
        void onClickFav(ProductList product,boolean isPlus);
    }

}
