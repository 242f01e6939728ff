/*
 * A feed item with a thumbnail and link, and body text split into prefix, infix and postfix parts,
 * each with its own colour and underline flag.
 */
package com.fensavel.pinecone.model;

public class Feeds {
    public String thumbnail, link;

    public String prefix_body, infix_body, postfix_body;
    public String prefix_style_color, infix_style_color, postfix_style_color;
    public boolean prefix_style_underline, infix_style_underline, postfix_style_underline;
}
