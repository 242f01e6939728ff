/*
 * Refund details for an order, made Parcelable so they can be written to and rebuilt from an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the fields in exactly the
 * same order and with matching types, because a Parcel is read back sequentially; CREATOR links
 * the constructor to the framework.
 */
package com.fensavel.pinecone.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Refund implements Parcelable {
    public String order_id;
    public String status;
    public String msg;
    public int order_count;
    public double product_unit_price;
    public String payment_method;
    public String atm_account;
    public int shipped;
    public boolean partial_refund_enable;
    public String partial_refund_msg;

    public Refund() {

    }

    public static class Shipped {
        public static final int PARTIAL = 0;
        public static final int TOTAL = 1;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; a new field has to go at the same
     * position in both, or every later value is read from the wrong bytes.
     */
    protected Refund(Parcel in) {
        order_id = in.readString();
        status = in.readString();
        msg = in.readString();
        order_count = in.readInt();
        product_unit_price = in.readDouble();
        payment_method = in.readString();
        atm_account = in.readString();
        shipped = in.readInt();
        // The boolean travels as a byte written as 1 or 0, and any nonzero byte reads back as
        // true.
        partial_refund_enable = in.readByte() != 0;
        partial_refund_msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_id);
        dest.writeString(status);
        dest.writeString(msg);
        dest.writeInt(order_count);
        dest.writeDouble(product_unit_price);
        dest.writeString(payment_method);
        dest.writeString(atm_account);
        dest.writeInt(shipped);
        dest.writeByte((byte) (partial_refund_enable ? 1 : 0));
        dest.writeString(partial_refund_msg);
    }

    @Override
    public int describeContents() {
        // Zero declares no special contents such as file descriptors.
        return 0;
    }

    /**
     * Used by the framework to rebuild Refund instances and arrays from a Parcel.
     */
    public static final Creator<Refund> CREATOR = new Creator<Refund>() {
        @Override
        public Refund createFromParcel(Parcel in) {
            return new Refund(in);
        }

        @Override
        public Refund[] newArray(int size) {
            return new Refund[size];
        }
    };
}
