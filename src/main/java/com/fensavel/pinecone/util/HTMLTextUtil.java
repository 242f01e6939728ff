package com.fensavel.pinecone.util;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.fensavel.pinecone.page.general.PineCone;

public class HTMLTextUtil {

    /**
     * The new span copies the URLSpan's range and flags so it covers the same text. The URLSpan is
     * then removed so that a tap runs only this handler.
     */
    private static void makeLinkClickable(final Context context, SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                String deeplink;
                if (span != null) {
                    deeplink  = "pcone://" + span.getURL() ;
                } else {
                    deeplink = "";
                }
                PineCone.Companion.getDeeplinkManager().handleDeeplink(context, deeplink, "");
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    public static void setTextViewHTML(Context context, TextView text, String html) {
        html = BBCodeParserUtil.bbcode2Html(html);
        CharSequence sequence = Html.fromHtml(html, new HtmlRemoteImageGetter(context, text), null);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // The spans are collected before the loop, so the replacements made inside it are not
        // visited again.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(context, strBuilder, span);
        }
        text.setText(strBuilder);
        // Without LinkMovementMethod, taps on a ClickableSpan do not reach onClick.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
