/*
 * Parcelable cost line of a shopping cart, so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must write and read the same six fields in the same
 * order, because Parcel data is positional and a mismatch shifts every later value.
 */
package com.fensavel.pinecone.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopCartCost implements Parcelable {
    public String name;
    public String display_name;
    public int amount;
    public int free_threshold;
    public boolean show_amount;
    public String disable_message;

    public ShopCartCost(Parcel in) {
        name = in.readString();
        display_name = in.readString();
        amount = in.readInt();
        free_threshold = in.readInt();
        // The boolean travels as a byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        show_amount = in.readByte() != 0;
        disable_message = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Creator<ShopCartCost> CREATOR = new Creator<ShopCartCost>() {
        @Override
        public ShopCartCost createFromParcel(Parcel in) {
            return new ShopCartCost(in);
        }

        @Override
        public ShopCartCost[] newArray(int size) {
            return new ShopCartCost[size];
        }
    };

    /**
     * No-arg constructor for building a cost directly; all fields keep Java defaults until set.
     */
    public ShopCartCost() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(display_name);
        parcel.writeInt(amount);
        parcel.writeInt(free_threshold);
        parcel.writeByte((byte) (show_amount ? 1 : 0));
        parcel.writeString(disable_message);
    }
}
