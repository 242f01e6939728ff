/*
 * Mutable state of one order being placed. It holds product, buyer, receiver, invoice, shipping
 * and convenience-store details as strings; ids, amounts and quantities as ints; and option flags.
 * It also keeps lists of volumes, order-flow steps, shipment items and cart products, plus a
 * single cart item.
 */
package com.fensavel.pinecone.model;

import com.fensavel.pinecone.adapter.ShipmentItem;

import java.util.ArrayList;

public class NewOrder {
    public String display_id, merchant_name, product_name, category, coupon_code, invoice_to, invoice_title,
            buyer_name, buyer_email, buyer_phone, buyer_full_add,
            receiver_name, receiver_phone, receiver_full_add, receiver_add_street, payment_method, product_icon,
            invoice_type, invoice_vat, cvs_711_add, cvs_711_name, cvs_fami_add, cvs_fami_name, volumeString,
            preorder_ended_at, cvs_711_store_id, cvs_fami_store_id, ship_started_at, ship_ended_at, shipping_type,
            cvs_shipping_partner, buyer_add_street, happygo_disable_message;
    /**
     * app starts at 1, while receiver_elevator and hgPoint are explicitly 0; the remaining ints
     * default to 0.
     */
    public int buyer_add_city, buyer_add_district, receiver_add_city, receiver_add_district,
            receiver_elevator = 0, app = 1, hgPoint = 0, discount_amount, quantity, amount, invoice, package_id,
            package_number, package_price, package_lowest_price, max_days, min_days, saveMoney, pkg;
    /**
     * creditcard_enabled and is_cashbackable start true; every other flag on these lines starts
     * false.
     */
    public boolean isCVSFamiEnable = false, isCVS711Enable = false, is_app_only = false, is_creditcard_only = false,
            creditcard_enabled = true, is_receiver_buyer_equal = false, is_happygo_useable = false, cannot_use_coupon = false,
            is_cashbackable = true;

    /**
     * The lists start empty rather than null, so they can be appended to or iterated at once,
     * though cart stays null until assigned.
     */
    public ArrayList<Volumes> volumeArrayList = new ArrayList<>();
    public ArrayList<OrderFlow> orderFlowArrayList = new ArrayList<>();
    public ArrayList<ShipmentItem> shipmentItemList = new ArrayList<>();

    /**
     * Both shipping_method and deliver_type start as the string home.
     */
    public String shipping_method = "home", deliver_type = "home";

    public ShoppingCartItem cart;
    public ArrayList<ShopCartProductItems> cartProductList = new ArrayList<>();

    /**
     * Has no initializer, so it starts false.
     */
    public boolean no_partial_refund;
}
