/*
 * A product question ticket holding a single Reply; Reply is a static nested class, so it can be
 * created without a ProductTicket.
 */
package com.fensavel.pinecone.model;

import java.util.ArrayList;

public class ProductTicket {
    public long ticket_id;
    public String description;
    public String updated_at;
    public String user_img;
    public String username;
    public Reply reply;

    public static class Reply {
        public int read;
        public long ticket_reply_id;
        public long user_id;
        public String comment;
        public String updated_at;
        public ArrayList<Images> imagesArrayList;
    }
}
