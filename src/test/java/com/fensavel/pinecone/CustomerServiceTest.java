/*
 * Drives the customer-service pages in Robolectric against a stub shop server that is started
 * before each test and stopped after it. Tests sign in by planting the session cookie and the
 * stored login flag. They launch activities through AppDriver, then call settle so the main looper
 * and the server's answers run before any views are read. List rows are flattened to text with
 * rows and text, and the pages an activity starts are read from the shadow application's start
 * queue. Several tests create tickets straight through APIRequest and have the stub post staff
 * replies, so the pages open on threads that already exist.
 */
package com.fensavel.pinecone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fensavel.pinecone.page.customservice.ContactCSNewActivity;
import com.fensavel.pinecone.page.customservice.CustomerServiceActivity;
import com.fensavel.pinecone.page.customservice.KTFAQListActivity;
import com.fensavel.pinecone.page.customservice.KTTicketListActivity;
import com.fensavel.pinecone.page.customservice.KTTicketReplyActivity;
import com.fensavel.pinecone.page.customservice.ProductTicketActivity;
import com.fensavel.pinecone.page.general.KTProblemSolveActivity;
import com.fensavel.pinecone.page.general.PineCone;
import com.fensavel.pinecone.page.message.KTMessageSendActivity;
import com.fensavel.pinecone.util.PconePersistentDbRepository;
import java.net.HttpCookie;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import shopstub.ShopStubServer;

/** Customer service: FAQ topics and answers, "helpful", a new question's ticket and its thread, product questions. */
@RunWith(AppTestRunner.class)
public class CustomerServiceTest {
    /**
     * The signed-in member's phone; signIn, staffReply and placeOrder all take this same phone to
     * tie sessions, tickets and orders to one member.
     */
    private static final String PHONE = "0912345678";
    private ShopStubServer server;

    @Before
    public void startServer() {
        // A new server for every test, paired with the stop in the @After method, so each test
        // talks to its own instance.
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs in as the app keeps a session: the session cookie and the stored login flag. */
    static void signIn(ShopStubServer server, String phone) {
        HttpCookie cookie = new HttpCookie("pcone_user_token", server.signIn(phone));
        cookie.setDomain(".shop.example");
        cookie.setPath("/");
        cookie.setVersion(0);
        PineCone.Companion.getInstance(RuntimeEnvironment.getApplication()).getCookieStore()
                .add(URI.create("https://www.shop.example/"), cookie);
        // The cookie serves requests to the server, while the stored flag is what pages read
        // locally to treat the member as logged in, so both are set.
        PconePersistentDbRepository.INSTANCE.setUserLogin(true);
    }

    /** Lets the main looper run frames and the server's answers for a while. */
    static void settle(long millis) throws InterruptedException {
        // Runs in real time, not looper time. Each round idles the looper for 50 ms of virtual
        // time, then sleeps 20 ms of real time so network threads can deliver answers, which run
        // on the next idle; settle(1_000) gives at most about 50 rounds.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The visible text of a list's rows, each row's TextViews joined by "|". */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only attached children are read, so rows outside the laid-out area are missing; the
        // assertions rely on short lists.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i)));
        }
        return rows;
    }

    /**
     * Depth-first: a TextView, EditText included, yields its own text, a ViewGroup joins its
     * descendants' non-empty texts with "|", and any other view yields "". For example, a row
     * holding TextViews "A" and "B" and an ImageView gives "A|B".
     */
    static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String child = text(group.getChildAt(i));
                // Empty texts are skipped so blank labels add no stray separators; a view that is
                // not shown still counts if it holds text.
                if (!child.isEmpty()) out.append(out.length() == 0 ? "" : "|").append(child);
            }
        }
        return out.toString();
    }

    static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * Removes and returns the next queued started-activity intent, or null once the queue is
     * empty.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void faqTopicsOpenTheirAnswersAndHelpfulIsRecorded() throws Exception {
        CustomerServiceActivity service = AppDriver.launch(CustomerServiceActivity.class,
                intent(CustomerServiceActivity.class)).get();
        // Three seconds lets the topic list arrive from the stub and be laid out before its rows
        // are read.
        settle(3_000);
        RecyclerView topics = service.findViewById(R.id.recyclerView);
        assertEquals(List.of("訂單與付款", "配送與取貨", "退貨與退款"), rows(topics));

        // Row 1 is the second topic. Robolectric only records the start, so the FAQ list is
        // launched by hand from the recorded intent.
        topics.getChildAt(1).performClick();
        Intent faqPage = AppDriver.awaitStartedActivity(2_000);
        assertEquals(KTFAQListActivity.class.getName(), faqPage.getComponent().getClassName());
        KTFAQListActivity faqList = AppDriver.launch(KTFAQListActivity.class, faqPage).get();
        settle(1_000);
        List<String> answers = rows(faqList.findViewById(R.id.recyclerView));
        // Each row of this topic carries a question and its answer together, which is why both
        // strings are looked for in the first row.
        assertEquals(2, answers.size());
        assertTrue(answers.get(0), answers.get(0).contains("多久可以收到商品？")
                && answers.get(0).contains("一般商品於付款後 1-5 個工作天內出貨"));

        // Contacting service: a topic's question shows its answer, and "yes, solved" reports it helpful.
        nextStarted();
        ContactCSNewActivity contact = AppDriver.launch(ContactCSNewActivity.class,
                intent(ContactCSNewActivity.class)).get();
        settle(2_000);
        RecyclerView questionTypes = contact.findViewById(R.id.recyclerView);
        // The contact page lists one more type than the FAQ page: the fourth, answerless type that
        // the next test opens.
        assertEquals(List.of("訂單與付款", "配送與取貨", "退貨與退款", "其他問題"), rows(questionTypes));
        questionTypes.getChildAt(2).performClick();
        settle(1_000);
        // The same view id now shows the chosen type's questions instead of the types, so the
        // list's content is replaced in place.
        RecyclerView questions = contact.findViewById(R.id.recyclerView);
        assertEquals(List.of("如何申請退貨？", "退款多久會入帳？"), rows(questions));
        questions.getChildAt(0).performClick();
        settle(1_000);
        assertEquals("於訂單明細點選「申請退貨」，填寫原因後送出即可。",
                ((TextView) contact.findViewById(R.id.answer)).getText().toString());
        // The solved page starting is not the whole check; the helpful report is checked
        // separately as a POST the stub logged.
        contact.findViewById(R.id.yes_btn).performClick();
        Intent solved = AppDriver.awaitStartedActivity(2_000);
        assertEquals(KTProblemSolveActivity.class.getName(), solved.getComponent().getClassName());
        settle(1_000);
        // Entries are "METHOD path" strings, so this checks that the call was made but not its
        // body.
        assertTrue(server.requests().contains("POST /api/faqHelped"));
    }
    @Test
    public void newQuestionChecksItsFormThenBecomesATicketInTheList() throws Exception {
        // Signing in first ties the new ticket to this member, which the later list check depends
        // on.
        signIn(server, PHONE);
        ContactCSNewActivity contact = AppDriver.launch(ContactCSNewActivity.class,
                intent(ContactCSNewActivity.class)).get();
        settle(2_000);
        // "其他問題" has one question without an answer: it goes straight to the form.
        ((RecyclerView) contact.findViewById(R.id.recyclerView)).getChildAt(3).performClick();
        settle(1_000);
        EditText summary = contact.findViewById(R.id.summary);
        EditText detail = contact.findViewById(R.id.detail);
        EditText name = contact.findViewById(R.id.name);
        EditText email = contact.findViewById(R.id.email);
        View send = contact.findViewById(R.id.send);
        // The form is shown at once because the chosen question has no answer to display first.
        assertEquals(View.VISIBLE, contact.findViewById(R.id.fillDetailLayout).getVisibility());

        // With every field empty, the first error the page sets is on the summary.
        send.performClick();
        assertEquals("請填寫問題摘要", String.valueOf(summary.getError()));
        summary.setText("發票要寄到哪裡？");
        detail.setText("我想索取紙本發票，請問會寄到收件地址嗎？");
        name.setText("王小明");
        // An address without "@" must be rejected on the client.
        email.setText("ming.example.com");
        send.performClick();
        assertEquals("Email 格式錯誤", String.valueOf(email.getError()));
        settle(500);
        // After half a second of settling, no create request has reached the stub, so the bad
        // email stopped the send before any network call.
        assertFalse(server.requests().contains("POST /api/createTicket"));

        email.setText("ming@example.com");
        send.performClick();
        // Up to five seconds covers the create request's round trip before the sent page is
        // started.
        Intent sent = AppDriver.awaitStartedActivity(5_000);
        assertNotNull(sent);
        assertEquals(KTMessageSendActivity.class.getName(), sent.getComponent().getClassName());

        KTTicketListActivity list = AppDriver.launch(KTTicketListActivity.class, intent(KTTicketListActivity.class)).get();
        settle(2_000);
        // An empty start queue shows that the list did not redirect a signed-in member to the
        // login page.
        assertNull("a member's question records start no login page", nextStarted());
        List<String> rows = rows(list.findViewById(R.id.recyclerView));
        assertEquals(rows.toString(), 1, rows.size());
        // A new ticket is listed with its summary and a waiting-for-reply status.
        assertTrue(rows.get(0), rows.get(0).contains("發票要寄到哪裡？") && rows.get(0).contains("待回覆"));
    }

    @Test
    public void staffReplyIsCountedUntilReadThenAnsweredAndClosed() throws Exception {
        signIn(server, PHONE);
        // Creates the ticket straight through the API, skipping the form, with an empty callback.
        // The settle below lets the request land before staffReply looks for it.
        com.fensavel.pinecone.connection.APIRequest.doCreateTicket(RuntimeEnvironment.getApplication(), "退款進度",
                "退貨已寄回，想確認退款進度。", "王小明", "ming@example.com", "", "302", null, response -> { }, null);
        settle(1_000);
        // staffReply answers this member's ticket and returns its id, which the thread pages take
        // as the ticket_id extra.
        String ticketId = server.service.staffReply(PHONE, "已收到退貨，退款將於 3 個工作天內入帳。");
        assertNotNull(ticketId);

        // The controller is kept so this page can be paused and resumed later, after the thread
        // has been read.
        org.robolectric.android.controller.ActivityController<CustomerServiceActivity> serviceController =
                AppDriver.launch(CustomerServiceActivity.class, intent(CustomerServiceActivity.class));
        CustomerServiceActivity service = serviceController.get();
        settle(1_500);
        TextView badge = service.findViewById(R.id.ticketCount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // One unread staff reply shows as "1" on the badge.
        assertEquals("1", badge.getText().toString());

        // Opening the thread reads it: the count drops to none.
        KTTicketReplyActivity thread = AppDriver.launch(KTTicketReplyActivity.class,
                intent(KTTicketReplyActivity.class).putExtra("ticket_id", ticketId)).get();
        settle(1_500);
        assertEquals("已回覆", ((TextView) thread.findViewById(R.id.ticket_status)).getText().toString());
        assertTrue(rows(thread.findViewById(R.id.recyclerView)).toString(),
                rows(thread.findViewById(R.id.recyclerView)).toString().contains("已收到退貨"));
        // The badge only changes after the page passes through pause and resume, so it is cycled
        // before the hidden badge is checked.
        serviceController.pause().resume();
        settle(1_500);
        assertEquals(View.GONE, badge.getVisibility());

        // "Still a problem" opens the reply form; the reply goes back to waiting for service.
        thread.findViewById(R.id.no_btn).performClick();
        ((EditText) thread.findViewById(R.id.replayText)).setText("請問會退回原信用卡嗎？");
        // Sending a reply starts the same sent page that a new question does.
        thread.findViewById(R.id.send).performClick();
        Intent sent = AppDriver.awaitStartedActivity(5_000);
        assertEquals(KTMessageSendActivity.class.getName(), sent.getComponent().getClassName());

        // After the next answer, "solved" closes the ticket.
        server.service.staffReply(PHONE, "是的，將退回原付款信用卡。");
        // A fresh launch loads the thread again, which now holds the member's reply and the second
        // staff answer.
        KTTicketReplyActivity again = AppDriver.launch(KTTicketReplyActivity.class,
                intent(KTTicketReplyActivity.class).putExtra("ticket_id", ticketId)).get();
        settle(1_500);
        assertTrue(rows(again.findViewById(R.id.recyclerView)).toString().contains("請問會退回原信用卡嗎？"));
        // "Solved" closes the ticket, and a newly launched list then shows it as closed.
        again.findViewById(R.id.yes_btn).performClick();
        Intent solved = AppDriver.awaitStartedActivity(5_000);
        assertEquals(KTProblemSolveActivity.class.getName(), solved.getComponent().getClassName());
        KTTicketListActivity list = AppDriver.launch(KTTicketListActivity.class, intent(KTTicketListActivity.class)).get();
        settle(2_000);
        assertTrue(rows(list.findViewById(R.id.recyclerView)).toString().contains("已結案"));
    }

    @Test
    public void aCancelledPhotoPickKeepsTheAddPhotoSlot() throws Exception {
        signIn(server, PHONE);
        com.fensavel.pinecone.connection.APIRequest.doCreateTicket(RuntimeEnvironment.getApplication(), "發票",
                "請問發票何時寄出？", "王小明", "ming@example.com", "", "302", null, response -> { }, null);
        settle(1_000);
        String ticketId = server.service.staffReply(PHONE, "將於出貨時一併寄出。");
        KTTicketReplyActivity thread = AppDriver.launch(KTTicketReplyActivity.class,
                intent(KTTicketReplyActivity.class).putExtra("ticket_id", ticketId)).get();
        settle(1_500);
        thread.findViewById(R.id.no_btn).performClick();
        GridView photos = thread.findViewById(R.id.replyImageGroup);
        // Position 0 is the add-photo slot; clicking it starts a picker for a result, read back
        // from the shadow below.
        photos.performItemClick(null, 0, 0);
        Intent picker = shadowOf(thread).getNextStartedActivityForResult().intent;
        // Cancelling returns no data. The grid must keep just its single add slot and gain no
        // empty photo.
        shadowOf(thread).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertEquals(1, photos.getAdapter().getCount());
    }

    @Test
    public void productQuestionIsStoredAndListed() throws Exception {
        signIn(server, PHONE);
        // The same intent is used for both launches, so both pages show the same product.
        Intent page = intent(ProductTicketActivity.class).putExtra("product_id", "PX10001");
        ProductTicketActivity product = AppDriver.launch(ProductTicketActivity.class, page).get();
        settle(2_000);
        EditText question = product.findViewById(R.id.detail);
        question.setText("這款耳機有保固嗎？");
        product.findViewById(R.id.createTicket).performClick();
        Intent sent = AppDriver.awaitStartedActivity(5_000);
        assertEquals(KTMessageSendActivity.class.getName(), sent.getComponent().getClassName());
        // The product id is passed on to the sent page.
        assertEquals("PX10001", sent.getStringExtra("product_id"));

        ProductTicketActivity again = AppDriver.launch(ProductTicketActivity.class, page).get();
        settle(2_000);
        String listed = text(again.findViewById(R.id.recyclerView));
        // The asker's phone is listed masked, showing the first four and last three digits with
        // the middle starred.
        assertTrue(listed, listed.contains("這款耳機有保固嗎？") && listed.contains("0912***678"));
        // the header: the product and its store, from /api/getProduct
        assertTrue(listed, listed.contains("無線藍牙降噪耳機") && listed.contains("松果數位館"));
    }

    @Test
    public void aQuestionAboutAnOrderShowsTheOrderedProductAndTheServicePromotion() throws Exception {
        signIn(server, PHONE);
        // Places a paid order for this member holding one product; the returned order number is
        // the only thing passed to the page.
        String order = server.placeOrder(PHONE, "paid", "PX10003");
        // as the orders page opens it: only the order number is known
        ContactCSNewActivity contact = AppDriver.launch(ContactCSNewActivity.class,
                intent(ContactCSNewActivity.class).putExtra("order_id", order)).get();
        settle(2_000);
        // Given only the order number, the page fetches the order itself to fill in the product
        // and store names.
        assertTrue(server.requests().contains("POST /api/getOrder"));
        assertEquals(View.VISIBLE, contact.findViewById(R.id.relativeOrder).getVisibility());
        assertEquals("智慧手環 心率監測", ((TextView) contact.findViewById(R.id.product_name)).getText().toString());
        assertEquals("松果數位館", ((TextView) contact.findViewById(R.id.merchant_name)).getText().toString());
        assertTrue(((TextView) contact.findViewById(R.id.order_id)).getText().toString().contains(order));
        // "view the order" opens the orders page on that order's detail
        contact.findViewById(R.id.view_detail).performClick();
        Intent detail = AppDriver.awaitStartedActivity(5_000);
        // The orders page is told to open in detail mode on this order.
        assertEquals("info", detail.getStringExtra("orderStatus"));
        assertEquals(order, detail.getStringExtra("orderNo"));

        // A promotion banner is fetched as well and shown with its text.
        assertTrue(server.requests().contains("GET /api/advert/promotions"));
        assertEquals(View.VISIBLE, contact.findViewById(R.id.advertPromoteView).getVisibility());
        assertEquals("訂單問題？先看常見問題，馬上找到答案",
                ((TextView) contact.findViewById(R.id.advertPromoteView).findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void leavingBeforeTheOrderIsAnsweredDoesNotCrash() throws Exception {
        signIn(server, PHONE);
        String order = server.placeOrder(PHONE, "paid", "PX10003");
        // a slow network: the page's requests are answered only after the member has left
        com.android.volley.RequestQueue queue =
                PineCone.Companion.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue();
        queue.stop();
        try {
            org.robolectric.android.controller.ActivityController<ContactCSNewActivity> contact = AppDriver.launch(
                    ContactCSNewActivity.class, intent(ContactCSNewActivity.class).putExtra("order_id", order));
            contact.get().finish();
            contact.pause().stop().destroy();
        } finally {
            // Restarted in finally so a failed launch still leaves the app's queue running.
            queue.start();
        }
        // The held requests now run and their answers reach a destroyed page; the test passes if
        // nothing throws and the order request reached the stub.
        settle(2_000);
        assertTrue(server.requests().contains("POST /api/getOrder"));
    }

    @Test
    public void anotherMembersOrderIsNotShown() throws Exception {
        // The order is placed for another phone before this member signs in.
        String order = server.placeOrder("0933000111", "paid", "PX10003");
        signIn(server, PHONE);
        ContactCSNewActivity contact = AppDriver.launch(ContactCSNewActivity.class,
                intent(ContactCSNewActivity.class).putExtra("order_id", order)).get();
        settle(2_000);
        assertTrue(server.requests().contains("POST /api/getOrder"));
        // For an order the member does not own, the product name stays empty.
        assertEquals("", ((TextView) contact.findViewById(R.id.product_name)).getText().toString());
    }

    @Test
    public void aClosedTicketTakesNoReplyAndAnotherMembersTicketDoesNotOpen() throws Exception {
        // A ticket is first made and answered while signed in as a second member.
        signIn(server, "0933000111");
        com.fensavel.pinecone.connection.APIRequest.doCreateTicket(RuntimeEnvironment.getApplication(), "別人的問題",
                "這是另一位會員的問題。", "李小華", "hua@example.com", "", "401", null, response -> { }, null);
        settle(1_000);
        String othersTicket = server.service.staffReply("0933000111", "已處理。");

        // A cookie with the same name, domain and path replaces the earlier one in the store,
        // switching the session to this member.
        signIn(server, PHONE);
        KTTicketReplyActivity thread = AppDriver.launch(KTTicketReplyActivity.class,
                intent(KTTicketReplyActivity.class).putExtra("ticket_id", othersTicket)).get();
        settle(1_500);
        // Opening another member's ticket finishes the page and shows a not-found toast.
        assertTrue(thread.isFinishing());
        View toast = org.robolectric.shadows.ShadowToast.getLatestToast().getView();
        assertEquals("找不到此問題", ((TextView) toast.findViewById(R.id.toastMsg)).getText().toString());

        com.fensavel.pinecone.connection.APIRequest.doCreateTicket(RuntimeEnvironment.getApplication(), "運費問題",
                "請問運費怎麼計算？", "王小明", "ming@example.com", "", "401", null, response -> { }, null);
        settle(1_000);
        String mine = server.service.staffReply(PHONE, "滿 299 元免運。");
        // Array slots let the lambdas keep the close and reply answers, since a lambda cannot
        // assign a local variable.
        org.json.JSONObject[] answer = new org.json.JSONObject[2];
        com.fensavel.pinecone.connection.APIRequest.doCloseTicket(RuntimeEnvironment.getApplication(), mine,
                response -> answer[0] = response, null);
        settle(1_000);
        // A reply after closing must be refused by the server with its already-closed message,
        // checked below.
        com.fensavel.pinecone.connection.APIRequest.doCreateTicketReply(RuntimeEnvironment.getApplication(), mine,
                "還有一個問題", null, response -> answer[1] = response, null);
        settle(1_000);
        assertEquals(0, answer[0].optInt("error"));
        assertEquals("此問題已結案，請重新提問", answer[1].optString("msg"));
        KTTicketReplyActivity closed = AppDriver.launch(KTTicketReplyActivity.class,
                intent(KTTicketReplyActivity.class).putExtra("ticket_id", mine)).get();
        settle(1_500);
        // A closed thread shows the closed notice and hides the send button.
        assertEquals(View.VISIBLE, closed.findViewById(R.id.ticket_closed).getVisibility());
        assertEquals(View.GONE, closed.findViewById(R.id.send).getVisibility());
    }
}
