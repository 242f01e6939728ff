/*
 * Display settings for a home theme: font size, colours, background image, time window and four
 * margins.
 */
package com.fensavel.pinecone.model;

public class HomeTheme {
    public int fontSize;
    public String backgroundColor, backgroundImg, textColor, startTime, endTime;
    public int marginTop, marginBottom, marginLeft, marginRight;

    /**
     * Strings start as empty rather than null and every margin as 0, while fontSize starts at -1
     * instead of 0.
     */
    public HomeTheme() {
        backgroundImg = "";
        backgroundColor = "";
        fontSize = -1;
        textColor = "";
        startTime = "";
        endTime = "";
        marginTop = 0;
        marginBottom = 0;
        marginLeft = 0;
        marginRight = 0;
    }
}
