package shopstub;

// Stand-in for the shop's API servers: customer service and messages. The FAQ topics and the
// service announcement come from catalog.json ("customer_service"); each member's tickets, product
// questions, messages and read marks, and the push-tracking events, are kept in memory.

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ServiceApi {
    static final int PAGE_SIZE = 20;

    /** The "customer_service" part of catalog.json. */
    static final class Data {
        String announcement;
        List<Topic> topics;
    }

    static final class Topic {
        int id;
        String topic;
        /** The screens that list it: faq (FAQ page), cs (contact service), order (contact the store). */
        List<String> content;
        String started_at;
        String ended_at;
        List<Faq> faq;
    }

    static final class Faq {
        String faq_id;
        String question;
        String answer;
        String owner_type;
    }

    private static final class CatalogFile {
        Data customer_service;
    }

    static final class Ticket {
        final String id;
        final String userId;
        final String title;
        final String description;
        final String faqId;
        final String orderId;
        final List<String> images;
        final String createdAt;
        String updatedAt;
        String status = "to_be_replied";
        /** 0 while the member has a staff reply not yet seen. */
        int read = 1;
        final List<Map<String, Object>> replies = new ArrayList<>();

        Ticket(String id, String userId, String title, String description, String faqId, String orderId,
               List<String> images, String createdAt) {
            this.id = id;
            this.userId = userId;
            this.title = title;
            this.description = description;
            this.faqId = faqId;
            this.orderId = orderId;
            this.images = images;
            this.createdAt = createdAt;
            this.updatedAt = createdAt;
        }
    }

    static final class ProductQuestion {
        final long id;
        final String productId;
        final String userId;
        final String username;
        final String description;
        final String createdAt;
        long replyId;
        String reply;
        String repliedAt;
        int replyRead;

        ProductQuestion(long id, String productId, String userId, String username, String description, String createdAt) {
            this.id = id;
            this.productId = productId;
            this.userId = userId;
            this.username = username;
            this.description = description;
            this.createdAt = createdAt;
        }
    }

    static final class Message {
        final String id;
        final String category;
        final String title;
        final String msg;
        final String link;
        final long createdAt;

        Message(String id, String category, String title, String msg, String link, long createdAt) {
            this.id = id;
            this.category = category;
            this.title = title;
            this.msg = msg;
            this.link = link;
            this.createdAt = createdAt;
        }
    }

    private static final String[] CATEGORIES = {"order", "promotion", "system"};

    private final ShopStubServer server;
    private final Data data = load();

    private int nextTicketId = 7001;
    private long nextReplyId = 1;
    private long nextQuestionId = 9001;
    private int nextSystemMessageId = 1;
    private final List<Ticket> tickets = new ArrayList<>();
    private final List<ProductQuestion> questions = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** Member id to that member's own messages (system notices), oldest first. */
    private final Map<String, List<Message>> ownMessages = new HashMap<>();
    private final Map<String, Set<String>> readMessages = new HashMap<>();
    /** Member (or visitor) key to the FAQ ids marked helpful. */
    private final Map<String, Set<String>> helpedFaqs = new HashMap<>();
    private final List<String> pushEvents = new ArrayList<>();

    ServiceApi(ShopStubServer server) {
        this.server = server;
    }

    void register(Router router) {
        router.add("GET", "/api/getFaq", this::getFaq);
        router.add("POST", "/api/faqHelped", this::faqHelped);
        router.add("GET", "/api/getAnnouncement/cs", req -> Reply.volley(Json.obj("announcement", data.announcement)));
        router.add("POST", "/api/getTicketCount", this::ticketCount);
        router.add("POST", "/api/getTicketList", this::ticketList);
        router.add("POST", "/api/getTicketDetail", this::ticketDetail);
        router.add("POST", "/api/createTicket", this::createTicket);
        router.add("POST", "/api/createTicketReply", this::createTicketReply);
        router.add("POST", "/api/closeTicket", this::closeTicket);
        router.add("POST", "/api/readTicket", this::readTicket);
        router.add("POST", "/api/readTicketReply", this::readTicketReply);
        router.add("POST", "/api/getOrder", this::getOrder);
        router.add("GET", "/api/getProductTicketList", this::productTicketList);
        router.add("POST", "/api/createProductTicket", this::createProductTicket);
        router.add("GET", "/static/upload/{name}", this::upload);
        router.add("POST", "/api/user/message", this::userMessage);
        router.add("POST", "/api/user/messageList", this::messageList);
        router.add("POST", "/api/user/readMessage", this::readMessage);
        // The app names the event (receive, click, dismiss) in the path: the promotion push by its
        // display_id, the other pushes by their whole data payload (data[...]).
        router.add("POST", "/push/{event}", req -> track(req, req.param("display_id", "")));
        router.add("POST", "/messagelog/{event}", req -> track(req, req.param("data[push_log_id]", "")));
    }

    // ---- what the shop's staff and merchants do (called by tests) ----

    /**
     * Customer service answers the member's latest ticket that is not closed: the ticket becomes
     * "replied", unread, and the member gets a system message. Returns the ticket id, or null.
     */
    public synchronized String staffReply(String phone, String reply) {
        String userId = server.state.userByPhone(phone).id;
        Ticket ticket = null;
        for (Ticket t : tickets) {
            if (t.userId.equals(userId) && !"closed".equals(t.status)) ticket = t;
        }
        if (ticket == null) return null;
        String now = now();
        ticket.replies.add(Json.obj("ticket_reply_id", nextReplyId++, "username", "客服人員", "reply", reply,
                "replied_at", now, "images", Json.list()));
        ticket.status = "replied";
        ticket.read = 0;
        ticket.updatedAt = now;
        addMessage(userId, "system", "客服已回覆您的問題", "「" + ticket.title + "」有新的回覆",
                "pcone://service/tickets?ticket_id=" + ticket.id);
        return ticket.id;
    }

    /** The store answers the latest unanswered question about a product; false when none waits. */
    public synchronized boolean merchantAnswer(String displayId, String comment) {
        for (int i = questions.size() - 1; i >= 0; i--) {
            ProductQuestion q = questions.get(i);
            if (q.productId.equals(displayId) && q.reply == null) {
                q.replyId = nextReplyId++;
                q.reply = comment;
                q.repliedAt = now();
                return true;
            }
        }
        return false;
    }

    /** Push tracking received, in order: "{event} {id}" (id: the push log id or display id). */
    public synchronized List<String> pushEvents() {
        return new ArrayList<>(pushEvents);
    }

    // ---- FAQ ----

    /** Topics of the screen named by content (faq, cs or order), or of one topic_id. */
    private Reply getFaq(Request req) {
        String content = req.param("content", "faq");
        String topicId = req.param("topic_id", "");
        List<Object> topics = Json.list();
        for (Topic topic : data.topics) {
            if (!topic.content.contains(content)) continue;
            if (!topicId.isEmpty() && !topicId.equals(String.valueOf(topic.id))) continue;
            List<Object> faqs = Json.list();
            for (Faq faq : topic.faq) {
                // faq_id for the contact-service screens, faqId for the FAQ page's cache.
                faqs.add(Json.obj("faq_id", faq.faq_id, "faqId", faq.faq_id, "question", faq.question,
                        "answer", faq.answer, "owner_type", faq.owner_type,
                        "started_at", topic.started_at, "ended_at", topic.ended_at));
            }
            topics.add(Json.obj("id", topic.id, "topic", topic.topic, "started_at", topic.started_at,
                    "ended_at", topic.ended_at, "faq", faqs));
        }
        return Reply.volley(Json.obj("topics", topics));
    }

    private Reply faqHelped(Request req) {
        Faq faq = faq(req.param("faq_id", ""));
        if (faq == null) return Reply.volleyError(1, "找不到此問題");
        String key = req.visitorKey();
        int count;
        synchronized (this) {
            if (key != null) helpedFaqs.computeIfAbsent(key, k -> new HashSet<>()).add(faq.faq_id);
            count = 0;
            for (Set<String> set : helpedFaqs.values()) {
                if (set.contains(faq.faq_id)) count++;
            }
        }
        return Reply.volley(Json.obj("faq_id", faq.faq_id, "helped_count", count));
    }

    // ---- the order a question is about ----

    /**
     * One of the member's orders (display_id: the order number) as JsonParserUtil.parseOrder reads
     * it: its first line's product and store, the number of its lines, dates, status and amounts.
     */
    private Reply getOrder(Request req) {
        if (req.user == null) return notSignedIn();
        State.Order order = server.state.order(req.param("display_id", ""));
        if (order == null || !order.userId.equals(req.user.id) || order.lines.isEmpty()) {
            return Reply.volleyError(1, "找不到此訂單");
        }
        State.CartLine line = order.lines.get(0);
        Catalog.Product p = server.catalog.product(line.displayId);
        if (p == null) return Reply.volleyError(1, "找不到此訂單");
        Catalog.Store store = server.catalog.store(p.store_id);
        Catalog.Pack pack = ItemApi.pack(p, line.packageId);
        String[] created = time(order.createdAt).split(" ");
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("display_id", order.no);
        fields.put("contract_id", p.id);
        fields.put("contract_status", order.status);
        fields.put("merchant_title", store == null ? "" : store.name);
        fields.put("product_name", p.name);
        fields.put("product_image", Views.productImage(p));
        fields.put("product_id", p.display_id);
        fields.put("package_num", line.quantity);
        fields.put("package_price", pack == null ? p.price : pack.price);
        fields.put("order_date", created[0]);
        fields.put("order_time", created[1]);
        fields.put("status", order.status);
        fields.put("status_ch", orderStatusText(order.status));
        fields.put("final_amount", order.total);
        fields.put("payment_method", order.paymentMethod);
        fields.put("receiver_name", order.receiverName);
        fields.put("receiver_phone", order.receiverPhone);
        fields.put("receiver_address", order.receiverAddress);
        fields.put("products_count", order.lines.size());
        return Reply.volley(fields);
    }

    private static String orderStatusText(String status) {
        switch (status) {
            case "unpaid": return "待付款";
            case "paid": return "待出貨";
            case "shipped": return "已出貨";
            case "completed": return "已完成";
            case "cancelled": return "已取消";
            case "refunded": return "已退款";
            default: return status;
        }
    }

    // ---- tickets ----

    private synchronized Reply ticketCount(Request req) {
        if (req.user == null) return notSignedIn();
        int unread = 0;
        for (Ticket t : tickets) {
            if (t.userId.equals(req.user.id) && t.read == 0) unread++;
        }
        return Reply.volley(Json.obj("ticket_count", String.valueOf(unread)));
    }

    /** The member's tickets, newest first; order_id narrows them to one order. */
    private synchronized Reply ticketList(Request req) {
        if (req.user == null) return notSignedIn();
        String orderId = req.param("order_id", "");
        List<Object> list = Json.list();
        for (int i = tickets.size() - 1; i >= 0; i--) {
            Ticket t = tickets.get(i);
            if (!t.userId.equals(req.user.id)) continue;
            if (!orderId.isEmpty() && !orderId.equals(t.orderId)) continue;
            list.add(Json.obj("id", t.id, "updated_at", t.updatedAt, "title", t.title, "status", t.status,
                    "status_ch", statusText(t.status), "read", t.read));
        }
        return Reply.volley(Json.obj("tickets", list));
    }

    private synchronized Reply ticketDetail(Request req) {
        if (req.user == null) return notSignedIn();
        Ticket t = ticket(req);
        if (t == null) return Reply.volleyError(1, "找不到此問題");
        List<Object> images = Json.list();
        for (int i = 0; i < t.images.size(); i++) {
            String url = Views.WEB + "/static/upload/" + t.images.get(i);
            images.add(Json.obj("id", i + 1, "image_small", url, "image_large", url));
        }
        Map<String, Object> body = Json.obj(
                "ticket", Json.obj("id", t.id, "created_at", t.createdAt, "title", t.title,
                        "description", t.description, "status", t.status, "status_ch", statusText(t.status),
                        "read", t.read, "images", images),
                "replies", new ArrayList<>(t.replies));
        if (!t.orderId.isEmpty()) body.put("order", Json.obj("order_id", t.orderId));
        Faq faq = faq(t.faqId);
        if (faq != null) {
            body.put("faq", Json.obj("faq_id", faq.faq_id, "question", faq.question, "answer", faq.answer,
                    "owner_type", faq.owner_type));
        }
        return Reply.volley(body);
    }

    /** Multipart: title, description, name, email, faq_id, order_id and images[i] parts. */
    private Reply createTicket(Request req) throws IOException {
        if (req.user == null) return notSignedIn();
        Multipart form = Multipart.parse(req);
        String title = form.field("title").trim();
        String description = form.field("description").trim();
        if (title.isEmpty() || description.isEmpty()) return Reply.volleyError(1, "請填寫問題摘要與內容");
        if (form.field("name").trim().isEmpty()) return Reply.volleyError(1, "請填寫姓名");
        if (!form.field("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.volleyError(1, "Email 格式錯誤");
        synchronized (this) {
            String id = String.valueOf(nextTicketId++);
            List<String> images = new ArrayList<>();
            for (Map.Entry<String, byte[]> file : form.files.entrySet()) {
                String name = id + "-" + images.size() + ".jpg";
                uploads.put(name, file.getValue());
                images.add(name);
            }
            Ticket t = new Ticket(id, req.user.id, title, description, form.field("faq_id"),
                    form.field("order_id"), images, now());
            tickets.add(t);
            return Reply.volley(Json.obj("ticket_id", id));
        }
    }

    private Reply createTicketReply(Request req) throws IOException {
        if (req.user == null) return notSignedIn();
        Multipart form = Multipart.parse(req);
        String description = form.field("description").trim();
        synchronized (this) {
            Ticket t = ticket(req.user, form.field("ticket_id"));
            if (t == null) return Reply.volleyError(1, "找不到此問題");
            if ("closed".equals(t.status)) return Reply.volleyError(1, "此問題已結案，請重新提問");
            if (description.isEmpty()) return Reply.volleyError(1, "請填寫回覆內容");
            List<Object> images = Json.list();
            for (byte[] bytes : form.files.values()) {
                String name = t.id + "-r" + nextReplyId + "-" + images.size() + ".jpg";
                uploads.put(name, bytes);
                String url = Views.WEB + "/static/upload/" + name;
                images.add(Json.obj("id", images.size() + 1, "image_small", url, "image_large", url));
            }
            String now = now();
            String username = req.user.username.isEmpty() ? "我" : req.user.username;
            t.replies.add(Json.obj("ticket_reply_id", nextReplyId++, "username", username, "reply", description,
                    "replied_at", now, "images", images));
            t.status = "to_be_replied";
            t.updatedAt = now;
            return Reply.volley(Json.obj("ticket_id", t.id));
        }
    }

    private synchronized Reply closeTicket(Request req) {
        if (req.user == null) return notSignedIn();
        Ticket t = ticket(req);
        if (t == null) return Reply.volleyError(1, "找不到此問題");
        t.status = "closed";
        t.read = 1;
        t.updatedAt = now();
        return Reply.volley(Json.obj("ticket_id", t.id));
    }

    private synchronized Reply readTicket(Request req) {
        if (req.user == null) return notSignedIn();
        Ticket t = ticket(req);
        if (t == null) return Reply.volleyError(1, "找不到此問題");
        t.read = 1;
        return Reply.volley(Json.obj("ticket_id", t.id));
    }

    /** Marks a store's answer read by the member who asked. */
    private synchronized Reply readTicketReply(Request req) {
        if (req.user == null) return notSignedIn();
        String replyId = req.param("ticket_reply_id", "");
        for (ProductQuestion q : questions) {
            if (q.reply != null && String.valueOf(q.replyId).equals(replyId) && q.userId.equals(req.user.id)) {
                q.replyRead = 1;
                return Reply.volley(Json.obj());
            }
        }
        return Reply.volleyError(1, "找不到此回覆");
    }

    // ---- product questions ----

    /** Everyone's questions about a product, newest first, page by page. */
    private synchronized Reply productTicketList(Request req) {
        String productId = displayId(req.param("product_id", ""));
        int perPage = Math.max(1, req.intParam("items_per_page", PAGE_SIZE));
        int page = Math.max(1, req.intParam("page", 1));
        List<ProductQuestion> matching = new ArrayList<>();
        for (int i = questions.size() - 1; i >= 0; i--) {
            if (questions.get(i).productId.equals(productId)) matching.add(questions.get(i));
        }
        List<Object> list = Json.list();
        for (int i = (page - 1) * perPage; i < Math.min(matching.size(), page * perPage); i++) {
            ProductQuestion q = matching.get(i);
            Map<String, Object> item = Json.obj("ticket_id", q.id, "username", q.username,
                    "user_img", Views.image("user", q.userId, 96, 96), "description", q.description,
                    "updated_at", q.repliedAt != null ? q.repliedAt : q.createdAt);
            if (q.reply != null) {
                item.put("reply", Json.obj("ticket_reply_id", q.replyId, "user_id", Long.parseLong(q.userId),
                        "read", q.replyRead, "comment", q.reply, "updated_at", q.repliedAt, "images", Json.list()));
            }
            list.add(item);
        }
        int totalPages = (matching.size() + perPage - 1) / perPage;
        return Reply.volley(Json.obj("tickets", list,
                "info", Json.obj("current_page", page, "total_pages", totalPages, "total", matching.size())));
    }

    private synchronized Reply createProductTicket(Request req) {
        if (req.user == null) return notSignedIn();
        Catalog.Product p = server.catalog.product(req.param("product_id", ""));
        if (p == null) return Reply.volleyError(1, "找不到此商品");
        String description = req.param("description", "").trim();
        if (description.isEmpty()) return Reply.volleyError(1, "請填寫問題內容");
        String username = req.user.username.isEmpty() ? maskedPhone(req.user.phone) : req.user.username;
        ProductQuestion q = new ProductQuestion(nextQuestionId++, p.display_id, req.user.id, username, description, now());
        questions.add(q);
        return Reply.volley(Json.obj("ticket_id", q.id));
    }

    private synchronized Reply upload(Request req) {
        byte[] bytes = uploads.get(req.pathParam("name"));
        if (bytes == null) return Reply.json(404, Json.obj("error", 404, "msg", "找不到此檔案"));
        return Reply.bytes("image/jpeg", bytes);
    }

    // ---- messages ----

    /** Per category: the unread count and the latest title. */
    private synchronized Reply userMessage(Request req) {
        if (req.user == null) return notSignedIn();
        Map<String, Object> categories = new LinkedHashMap<>();
        for (String category : CATEGORIES) {
            List<Message> list = messages(req.user.id, category);
            int unread = 0;
            for (Message m : list) {
                if (!isRead(req.user.id, m)) unread++;
            }
            categories.put(category, Json.obj("unread_count", unread,
                    "latest_message_title", list.isEmpty() ? "" : list.get(0).title));
        }
        return Reply.volley(Json.obj("categories", categories));
    }

    private synchronized Reply messageList(Request req) {
        if (req.user == null) return notSignedIn();
        String category = req.param("category", "");
        if (!List.of(CATEGORIES).contains(category)) return Reply.volleyError(1, "沒有此訊息類別");
        int perPage = Math.max(1, req.intParam("items_per_page", PAGE_SIZE));
        int page = Math.max(1, req.intParam("page", 1));
        List<Message> list = messages(req.user.id, category);
        List<Object> items = Json.list();
        for (int i = (page - 1) * perPage; i < Math.min(list.size(), page * perPage); i++) {
            Message m = list.get(i);
            items.add(Json.obj("id", m.id, "thumbnail", Views.image("message", category, 96, 96), "title", m.title,
                    "msg", m.msg, "is_read", isRead(req.user.id, m) ? 1 : 0, "time", time(m.createdAt),
                    "app_link", m.link, "created_at", String.valueOf(m.createdAt), "template_id", templateId(category)));
        }
        int totalPages = (list.size() + perPage - 1) / perPage;
        return Reply.volley(Json.obj("messages", items,
                "info", Json.obj("current_page", page, "total_pages", totalPages, "total", list.size())));
    }

    /**
     * message_ids[i] marks those messages read; category with ts_to marks that category's messages
     * created up to ts_to read.
     */
    private synchronized Reply readMessage(Request req) {
        if (req.user == null) return notSignedIn();
        Set<String> read = readMessages.computeIfAbsent(req.user.id, k -> new HashSet<>());
        for (int i = 0; ; i++) {
            String id = req.param("message_ids[" + i + "]");
            if (id == null) break;
            read.add(id);
        }
        String category = req.param("category", "");
        String tsTo = req.param("ts_to", "");
        if (!category.isEmpty() && !tsTo.isEmpty()) {
            long until;
            try {
                until = Long.parseLong(tsTo);
            } catch (NumberFormatException e) {
                return Reply.volleyError(1, "ts_to 格式錯誤");
            }
            for (Message m : messages(req.user.id, category)) {
                if (m.createdAt <= until) read.add(m.id);
            }
        }
        return Reply.volley(Json.obj());
    }

    /** Push tracking (action=notify). */
    private synchronized Reply track(Request req, String id) {
        pushEvents.add(req.pathParam("event") + " " + id);
        return Reply.volley(Json.obj());
    }

    /**
     * A category's messages, newest first: order notices from the member's orders, promotions from
     * the running catalog events, and the member's own system notices (a welcome on first use).
     */
    private List<Message> messages(String userId, String category) {
        List<Message> list = new ArrayList<>();
        if ("order".equals(category)) {
            long t = server.startMillis / 1000;
            for (String orderNo : server.state.orders(userId)) {
                list.add(new Message("O" + orderNo, "order", "訂單成立通知", "您的訂單 " + orderNo + " 已成立，我們將盡快為您出貨。",
                        "pcone://orders/info/" + orderNo, ++t));
            }
        } else if ("promotion".equals(category)) {
            for (Catalog.Event event : server.catalog.events) {
                if (Catalog.isActive(event.start, event.end)) {
                    long start = LocalDateTime.parse(event.start, Catalog.TIME).atZone(Catalog.ZONE).toEpochSecond();
                    list.add(new Message("P" + event.id, "promotion", event.name, event.name + "活動進行中，快來看看！",
                            event.link, start));
                }
            }
        } else {
            for (Message m : ownMessages(userId)) {
                if (m.category.equals(category)) list.add(m);
            }
        }
        list.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        return list;
    }

    /** The member's own notices, oldest first; the first use finds the welcome notice. */
    private List<Message> ownMessages(String userId) {
        return ownMessages.computeIfAbsent(userId, k -> {
            List<Message> list = new ArrayList<>();
            list.add(new Message("S" + nextSystemMessageId++, "system", "歡迎加入會員", "感謝您加入會員，祝您購物愉快！",
                    "pcone://account", System.currentTimeMillis() / 1000 - 1));
            return list;
        });
    }

    private void addMessage(String userId, String category, String title, String msg, String link) {
        List<Message> list = ownMessages(userId);
        long now = Math.max(System.currentTimeMillis() / 1000, list.get(list.size() - 1).createdAt + 1);
        list.add(new Message("S" + nextSystemMessageId++, category, title, msg, link, now));
    }

    private boolean isRead(String userId, Message m) {
        return readMessages.getOrDefault(userId, Set.of()).contains(m.id);
    }

    private static int templateId(String category) {
        return "order".equals(category) ? 1 : "promotion".equals(category) ? 2 : 3;
    }

    // ---- helpers ----

    private Ticket ticket(Request req) {
        return ticket(req.user, req.param("ticket_id", ""));
    }

    private Ticket ticket(State.User user, String id) {
        for (Ticket t : tickets) {
            if (t.id.equals(id) && t.userId.equals(user.id)) return t;
        }
        return null;
    }

    private Faq faq(String faqId) {
        for (Topic topic : data.topics) {
            for (Faq faq : topic.faq) {
                if (faq.faq_id.equals(faqId)) return faq;
            }
        }
        return null;
    }

    private String displayId(String id) {
        Catalog.Product p = server.catalog.product(id);
        return p == null ? id : p.display_id;
    }

    private static String statusText(String status) {
        switch (status) {
            case "replied": return "已回覆";
            case "closed": return "已結案";
            default: return "待回覆";
        }
    }

    private static String maskedPhone(String phone) {
        return phone.length() < 7 ? phone : phone.substring(0, 4) + "***" + phone.substring(phone.length() - 3);
    }

    private static String now() {
        return LocalDateTime.now(Catalog.ZONE).format(Catalog.TIME);
    }

    private static String time(long epochSecond) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(epochSecond), Catalog.ZONE).format(Catalog.TIME);
    }

    private static Reply notSignedIn() {
        return Reply.volleyError(401, "請先登入會員");
    }

    private static Data load() {
        try (InputStream in = ServiceApi.class.getResourceAsStream("/catalog.json")) {
            if (in == null) throw new IllegalStateException("catalog.json is not on the class path");
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return Json.GSON.fromJson(reader, CatalogFile.class).customer_service;
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read catalog.json", e);
        }
    }
}
