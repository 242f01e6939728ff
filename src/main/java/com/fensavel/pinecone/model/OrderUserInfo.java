/*
 * Holds the buyer's and receiver's contact details, with city and district as int codes plus a
 * street string, and the chosen payment method and invoice settings for an order.
 */
package com.fensavel.pinecone.model;

public class OrderUserInfo {

    public String buyer_name;
    public String buyer_phone;
    public String buyer_email;
    public int buyer_add_city;
    public int buyer_add_district;
    public String buyer_add_street;
    public String receiver_name;
    public String receiver_phone;
    public int receiver_add_city;
    public int receiver_add_district;
    public String receiver_add_street;
    public String payment_method;
    public String invoice_to;
    public int invoice;
    public String invoice_title;
    public String invoice_vat;
}
