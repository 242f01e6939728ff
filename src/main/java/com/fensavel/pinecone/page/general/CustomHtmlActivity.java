/*
 * Shows a fixed notice about customer service, shipping and returns as formatted text, with a
 * toolbar, an analytics event on every resume and a fade transition when closing. The text is
 * built in setupViews, which onCreate calls only after the layout is inflated, and is converted to
 * styled HTML by HTMLTextUtil.
 */
package com.fensavel.pinecone.page.general;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.dradadex.projectx.utils.ExtensionKt;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.util.HTMLTextUtil;

/**
 * Title: CustomHtmlActivity.<br/>
 * Description: 自訂HTML頁<br/>
 */
public class CustomHtmlActivity extends BaseActivity {
    /************************************* property *********************************/
    private Context mContext;
    /**
     * Application context, used for the analytics call in onResume.
     */
    private Context mApplicationContext;
    private TextView mTextView;

    /************************************* override Method *********************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mApplicationContext = this.getApplicationContext();
        setContentView(R.layout.activity_custom_html);

        // 設定 Tracking tag
        setTrackingTag(getString(R.string.ga_message_send));
        // Must run after setContentView, because setupViews looks up the toolbar and the TextView
        // in the inflated layout.
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AdWord 上報流量
        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");
    }

    /************************************* private method *********************************/
    /**
     * 設定元件
     */
    private void setupViews() {
        // 設定 Toolbar
        setToolbar(R.string.title_activity_custom_online_system);
        updateToolbar();

        //顯示內容
        mTextView = findViewById(R.id.text);


        // The notice mixes bracket tags ([b], [highlight], [img], [url=...]) and newlines; the
        // tags are passed as-is to HTMLTextUtil.setTextViewHTML.
        String content = "[b]客服調整[/b]\n" +
                "適逢春節假期，範例客服和各商店客服人員將於 01/27~02/01 暫停服務，我們將於 02/02 恢復上班後依序回覆。我們會盡力協助您，請您放心。\n" +
                "\n" +
                "出貨調整\n" +
                "因應各商店及物流作業時間不同，01/23(二) 前付款訂單將於 01/24(三) 前完成出貨。[highlight]01/24(三)~02/06(一) 付款訂單，將於 02/07(二) 前陸續完成出貨。[/highlight][img]https://upload.wikimedia.org/wikipedia/commons/d/d2/IPhone_4S_No_shadow.png[/img]\n" +
                "\n" +
                "[b]退貨調整[/b]\n" +
                "\n" +
                "因應各商店及物流作業時間不同，物流人員可能會較晚才能派收您的退貨。您只要在[url=/product/3]退貨期限前[/url]提出申請，後續商店將聯繫您，請您安心。\n" +
                "\n" +
                "感謝您的體諒與支持，敬祝新年快樂！";

        // Turns every newline into an HTML line break so the paragraph spacing survives HTML
        // rendering, which would otherwise collapse plain newlines into spaces.
        content = content.replaceAll("\\n", "<br />").replaceAll("\n", "<br />");
        // Set before the HTML is applied, so link spans in the rendered text respond to taps
        // instead of being inert styled text.
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // 設定HTML的Style
        HTMLTextUtil.setTextViewHTML(mContext, mTextView, content);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), so the fade-in/fade-out resources are applied as the closing
        // transition.
        ExtensionKt.overrideOpenActivityTransition(this, R.anim.fade_in, R.anim.fade_out);
    }
}
