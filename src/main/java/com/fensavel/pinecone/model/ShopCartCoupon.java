/*
 * Carries one cart coupon across a Parcel. writeToParcel writes six strings, then two booleans as
 * bytes, and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.fensavel.pinecone.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A coupon offered for one cart line or one store's cart in the older shopping cart: what the
 * older coupon chooser reads. Parcelable, as the chooser gets its list through its arguments.
 */
public class ShopCartCoupon implements Parcelable {
    public String code;
    public String title;
    public String description;
    public String duration;
    public String label_text;
    public String cta_text;
    public boolean usable;
    public boolean is_applied;

    public ShopCartCoupon() {

    }

    /**
     * The read order must match writeToParcel exactly; a swap on one side shifts every later
     * field.
     */
    public ShopCartCoupon(Parcel in) {
        code = in.readString();
        title = in.readString();
        description = in.readString();
        duration = in.readString();
        label_text = in.readString();
        cta_text = in.readString();
        // Any non-zero byte reads as true; writeToParcel only writes 1 or 0.
        usable = in.readByte() != 0;
        is_applied = in.readByte() != 0;
    }

    public static final Creator<ShopCartCoupon> CREATOR = new Creator<ShopCartCoupon>() {
        @Override
        public ShopCartCoupon createFromParcel(Parcel in) {
            return new ShopCartCoupon(in);
        }

        @Override
        public ShopCartCoupon[] newArray(int size) {
            return new ShopCartCoupon[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(code);
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(duration);
        parcel.writeString(label_text);
        parcel.writeString(cta_text);
        // true is written as 1 and false as 0, the values the constructor tests.
        parcel.writeByte((byte) (usable ? 1 : 0));
        parcel.writeByte((byte) (is_applied ? 1 : 0));
    }
}
