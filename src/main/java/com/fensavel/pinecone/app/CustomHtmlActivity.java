/*
 * Shows a fixed block of marked-up announcement text in a single TextView, with a toolbar title
 * and a fade animation on close. setupViews builds the text, turns its line breaks into HTML break
 * tags and hands it to HTMLTextUtil, with link tapping turned on for the view. onResume logs an
 * analytics event each time the screen comes back.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.util.HTMLTextUtil;

public class CustomHtmlActivity extends BaseActivity {

    private Context mContext;
    private Context mApplicationContext;

    private TextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        mApplicationContext = getApplicationContext();

        setContentView(R.layout.activity_custom_html);

        setTrackingTag(getString(R.string.ga_message_send));

        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Log AdWords event
        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");
    }

    private void setupViews() {
        setToolbar(R.string.title_activity_custom_online_system);
        updateToolbar();

        mTextView = findViewById(R.id.text);

        // The text mixes bracket tags such as b, highlight, img and url with plain newlines. The
        // bracket tags are left unchanged for HTMLTextUtil to handle.
        String HTMLString = "[b]客服調整[/b]\n" +
                "適逢春節假期，松果客服和各商店客服人員將於 01/27~02/01 暫停服務，我們將於 02/02 恢復上班後依序回覆。我們會盡力協助您，請您放心。\n\n" +
                "出貨調整\n" +
                "因應各商店及物流作業時間不同，01/23(二) 前付款訂單將於 01/24(三) 前完成出貨。[highlight]01/24(三)~02/06(一) 付款訂單，將於 02/07(二) 前陸續完成出貨。[/highlight][img]https://upload.wikimedia.org/wikipedia/commons/d/d2/IPhone_4S_No_shadow.png[/img]\n\n" +
                "[b]退貨調整[/b]\n\n" +
                "因應各商店及物流作業時間不同，物流人員可能會較晚才能派收您的退貨。您只要在[url=/product/3]退貨期限前[/url]提出申請，後續商店將聯繫您，請您安心。\n\n" +
                "感謝您的體諒與支持，敬祝新年快樂！";

        // As a regex, the pattern backslash-n matches a newline, so each line break becomes a br
        // tag before the text is passed on as HTML.
        HTMLString = HTMLString.replaceAll("\\n","<br />");
        HTMLString = HTMLString.replaceAll("\n","<br />");

        // Make links in the text clickable
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Set the HTML text to the TextView
        HTMLTextUtil.setTextViewHTML(mContext,mTextView, HTMLString);
    }

    @Override
    public void finish() {
        super.finish();

        // Called after super.finish so the fade pair replaces the default exit transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

}
