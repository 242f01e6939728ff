/*
 * Describes one payment option offered to the buyer: its name, texts and fee, whether it is
 * disabled with a message to show, and any event messages.
 */
package com.fensavel.pinecone.model;

import java.util.ArrayList;

public class PaymentMethod {
    public String name;
    public String title;
    public String description;
    public String detail;
    public int payment_fee;
    public boolean is_disabled = false;
    public String disabled_msg;
    public ArrayList<String> event_messages;
}
