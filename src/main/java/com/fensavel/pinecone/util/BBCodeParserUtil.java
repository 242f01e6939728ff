package com.fensavel.pinecone.util;

/**
 * Turns BBCode tags into HTML for Html.fromHtml: [b], [i], [u], [url], [img], [color], [size]
 * and line breaks. Unknown tags are left as they are.
 */
public class BBCodeParserUtil {

    private static final String[][] RULES = {
            {"(?is)\\[b\\](.*?)\\[/b\\]", "<b>$1</b>"},
            {"(?is)\\[i\\](.*?)\\[/i\\]", "<i>$1</i>"},
            {"(?is)\\[u\\](.*?)\\[/u\\]", "<u>$1</u>"},
            {"(?is)\\[url=([^\\]]+)\\](.*?)\\[/url\\]", "<a href=\"$1\">$2</a>"},
            {"(?is)\\[url\\](.*?)\\[/url\\]", "<a href=\"$1\">$1</a>"},
            {"(?is)\\[img\\](.*?)\\[/img\\]", "<img src=\"$1\"/>"},
            {"(?is)\\[color=([^\\]]+)\\](.*?)\\[/color\\]", "<font color=\"$1\">$2</font>"},
            {"(?is)\\[size=([^\\]]+)\\](.*?)\\[/size\\]", "<font size=\"$1\">$2</font>"},
            {"\r\n|\r|\n", "<br/>"},
    };

    public static String bbcode2Html(String bbcode) {
        if (bbcode == null) {
            return "";
        }
        String html = bbcode;
        for (String[] rule : RULES) {
            html = html.replaceAll(rule[0], rule[1]);
        }
        return html;
    }
}
