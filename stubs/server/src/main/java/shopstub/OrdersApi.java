package shopstub;

// Stand-in for the shop's API servers: the member's orders on the ProjectX API (tabs, paged
// lists, one order's detail) and the reviews of their items (the rating popup's list, creating
// a review). Computed from the orders in State (checkout places them; orders.json seeds a few at
// server start, and a member's cart lines) and the catalog.

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrdersApi {
    static final int PAGE_SIZE = 5;
    /** Days after the order during which its items can be reviewed. */
    static final int REVIEW_DAYS = 30;

    /** Tab type -> title, in tab order ("pending": orders still to be paid). */
    static final Map<String, String> TABS = new LinkedHashMap<>();
    static {
        TABS.put("all", "全部訂單");
        TABS.put("pending", "待付款");
    }

    private final ShopStubServer server;
    private final Catalog catalog;

    OrdersApi(ShopStubServer server) {
        this.server = server;
        this.catalog = server.catalog;
        seed();
    }

    void register(Router router) {
        router.add("GET", "/orders/baseInfo", this::baseInfo);
        router.add("GET", "/orders/list", this::list);
        router.add("GET", "/orders/info/{order_no}", this::info);
        router.add("GET", "/review/list", this::reviewList);
        router.add("POST", "/review/create", this::reviewCreate);
    }

    /** Whether an order of this status is listed under the tab type. */
    static boolean inTab(String type, String status) {
        if ("all".equals(type)) return true;
        if ("pending".equals(type)) return "unpaid".equals(status);
        return false;
    }

    static String statusLabel(String status) {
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

    /** OrdersBaseInfo{announcement_message, tabs[{title, type}], business_icons}. */
    private Reply baseInfo(Request req) {
        if (req.user == null) return Reply.xError("4001", "請先登入會員");
        List<Object> tabs = Json.list();
        for (Map.Entry<String, String> tab : TABS.entrySet()) {
            tabs.add(Json.obj("title", tab.getValue(), "type", tab.getKey()));
        }
        return Reply.x(Json.obj("announcement_message", "", "tabs", tabs, "business_icons", Json.obj()));
    }

    /**
     * OrdersList{orders, paging{next}}: the member's orders of the tab type, newest first,
     * PAGE_SIZE a page; next is the offset of the following page, empty after the last.
     */
    private Reply list(Request req) {
        if (req.user == null) return Reply.xError("4001", "請先登入會員");
        String type = req.param("type", "all");
        if (!TABS.containsKey(type)) return Reply.xError("4000", "無此訂單分類");
        int offset = req.intParam("next", 0);
        List<State.Order> matching = new ArrayList<>();
        List<String> numbers = new ArrayList<>(server.state.orders(req.user.id));
        for (int i = numbers.size() - 1; i >= 0; i--) {
            State.Order order = server.state.order(numbers.get(i));
            if (order != null && inTab(type, order.status)) matching.add(order);
        }
        List<Object> orders = Json.list();
        for (int i = Math.max(0, offset); i < Math.min(matching.size(), offset + PAGE_SIZE); i++) {
            orders.add(listOrder(matching.get(i)));
        }
        String next = offset + PAGE_SIZE < matching.size() ? String.valueOf(offset + PAGE_SIZE) : "";
        return Reply.x(Json.obj("orders", orders, "paging", Json.obj("next", next),
                "warning_text", "", "redirect_url", ""));
    }

    private Map<String, Object> listOrder(State.Order order) {
        return Json.obj(
                "order_no", order.no,
                "payment_notice", paymentNotice(order),
                "price", Views.price(order.total),
                "commodities", commodities(order),
                "commodities_count", order.lines.size(),
                "review_wording", reviewWording(order),
                "notices", notices(order),
                "details", List.of(
                        detail("訂單編號", order.no, "copy"),
                        detail("訂購日期", date(order.createdAt), "normal"),
                        detail("訂單狀態", statusLabel(order.status), "normal")),
                "shop", shop(order),
                "show_expand_text", false,
                "source", Views.SITE,
                "is_oversea", false);
    }

    /** OrdersInfo of one of the member's orders. */
    private Reply info(Request req) {
        if (req.user == null) return Reply.xError("4001", "請先登入會員");
        State.Order order = server.state.order(req.pathParam("order_no"));
        if (order == null || !order.userId.equals(req.user.id)) return Reply.xError("4004", "查無此訂單");
        int subtotal = order.total - order.shippingFee;
        boolean invoiced = !"unpaid".equals(order.status) && !"cancelled".equals(order.status);
        Map<String, Object> info = Json.obj(
                "announcement_message", "",
                "order_info", Json.obj(
                        "order_no", order.no,
                        "payment_notice", paymentNotice(order),
                        "notices", notices(order),
                        "details", List.of(
                                detail("訂單編號", order.no, "copy"),
                                detail("訂購日期", date(order.createdAt), "normal"),
                                detail("訂單狀態", statusLabel(order.status), "normal"))),
                "commodities", commodities(order),
                "receiver", Json.obj("details", List.of(
                        detail("收件人", order.receiverName, "normal"),
                        detail("手機號碼", order.receiverPhone, "normal"),
                        detail("收件地址", order.receiverAddress, "normal"))),
                "invoice", Json.obj("notice", "", "details", List.of(
                        detail("發票類型", "電子發票", "normal"),
                        detail("發票號碼", invoiced ? "PC" + order.no.substring(2) : "付款後開立", "normal"))),
                "payment", Json.obj(
                        "commodities_count", String.valueOf(order.lines.size()),
                        "price", Views.price(order.total),
                        "notice", paymentNotice(order),
                        "details", List.of(
                                detail("商品小計", Views.price(subtotal), "normal"),
                                detail("運費", Views.price(order.shippingFee), "normal"),
                                detail("付款方式", paymentTitle(order.paymentMethod), "normal"))),
                "refund_link", refundable(order) ? Views.WEB + "/refund/apply/" + order.no : null,
                "review_wording", reviewWording(order),
                "shop", shop(order),
                "faq_info", Json.obj("order_no", order.no),
                "business_icons", Json.obj(),
                "source", Views.SITE,
                "warning_text", "",
                "redirect_url", "");
        return Reply.x(info);
    }

    /** The title checkout showed for a payment method (an order keeps the method's code). */
    private String paymentTitle(String method) {
        Catalog.PaymentType m = catalog.checkout.paymentMethod(method);
        return m == null ? method : m.title;
    }

    /** Orders not yet cancelled or refunded can be cancelled (unpaid) or returned. */
    static boolean refundable(State.Order order) {
        return !"cancelled".equals(order.status) && !"refunded".equals(order.status);
    }

    /** Completed orders are reviewed; the wording tells whether all their items are rated. */
    private static String reviewWording(State.Order order) {
        if (!"completed".equals(order.status)) return null;
        return order.reviewed ? "已評價" : "評價商品";
    }

    private static String paymentNotice(State.Order order) {
        if (!"unpaid".equals(order.status)) return null;
        return "請於 " + date(order.createdAt + 3 * 86400L) + " 前完成付款，逾期訂單將自動取消";
    }

    private static List<String> notices(State.Order order) {
        if ("shipped".equals(order.status)) return List.of("商品已出貨，請留意收件通知");
        return null;
    }

    private Map<String, Object> shop(State.Order order) {
        Catalog.Product first = order.lines.isEmpty() ? null : catalog.product(order.lines.get(0).displayId);
        Catalog.Store store = first == null ? null : catalog.store(first.store_id);
        if (store == null) return null;
        return Json.obj("title", store.name, "image", Views.image("store", String.valueOf(store.id), 96, 96),
                "app_link", Views.storeLink(store), "business_icon", List.of());
    }

    /** OrdersInfo_Commodity of each line: name, package, chosen options, price, status. */
    private List<Object> commodities(State.Order order) {
        List<Object> list = Json.list();
        for (State.CartLine line : order.lines) {
            Catalog.Product p = catalog.product(line.displayId);
            if (p == null) continue;
            Catalog.Pack pack = ItemApi.pack(p, line.packageId);
            list.add(Json.obj(
                    "name", p.name,
                    "image", Views.productImage(p),
                    "package", (pack == null ? "" : pack.name) + " x" + line.quantity,
                    "options", optionsText(p, line),
                    "price", Views.price(pack == null ? 0 : pack.price * line.quantity),
                    "status", statusLabel(order.status),
                    "app_link", Views.productLink(p),
                    "web_link", Views.WEB + "/product/" + p.display_id));
        }
        return list;
    }

    private static String optionsText(Catalog.Product p, State.CartLine line) {
        List<String> parts = new ArrayList<>();
        if (line.options != null) {
            for (Map<String, Integer> group : line.options.values()) {
                for (Map.Entry<String, Integer> chosen : group.entrySet()) {
                    Catalog.Option option = ItemApi.option(p, chosen.getKey());
                    if (option != null) parts.add(option.name + " x" + chosen.getValue());
                }
            }
        }
        return String.join("、", parts);
    }

    private static Map<String, Object> detail(String title, String body, String type) {
        return Json.obj("title", title, "lines", List.of(Json.obj("title", title, "body", body, "type", type)));
    }

    private static String date(long epochSeconds) {
        return new SimpleDateFormat("yyyy/MM/dd").format(new Date(epochSeconds * 1000));
    }

    /**
     * ReviewListInfo{commodities}: the items of the member's completed orders. Without order_no
     * only those still waiting for a review; with it, every item of that order (rated ones with
     * is_rating).
     */
    private Reply reviewList(Request req) {
        List<Object> commodities = Json.list();
        if (req.user != null) {
            String orderNo = req.param("order_no", "");
            for (String no : server.state.orders(req.user.id)) {
                State.Order order = server.state.order(no);
                if (order == null || !"completed".equals(order.status)) continue;
                if (!orderNo.isEmpty() && !orderNo.equals(no)) continue;
                for (int i = 0; i < order.lines.size(); i++) {
                    boolean rated = order.lineReviews.containsKey(i);
                    if (rated && orderNo.isEmpty()) continue;
                    Catalog.Product p = catalog.product(order.lines.get(i).displayId);
                    if (p == null) continue;
                    commodities.add(Json.obj(
                            "commodity_uuid", p.display_id,
                            "sub_order_id", order.no + "-" + (i + 1),
                            "order_no", order.no,
                            "name", p.name,
                            "image", Views.productImage(p),
                            "is_rating", rated,
                            "show_rating", true,
                            "show_comment", true,
                            "show_images", true,
                            "top_wording", p.review_photo_required ? "請為商品評分，並附上商品實拍照片" : "這次購物還滿意嗎？請為商品評分",
                            "deadline", date(order.createdAt + REVIEW_DAYS * 86400L),
                            "deadline_notice", "前可評價"));
                }
            }
        }
        return Reply.x(Json.obj("commodities", commodities));
    }

    /**
     * Multipart comment, images[i], order_no, rating, sub_order_id: stores the member's review of
     * one item of a completed order. Refused without a rating of 1 to 5, without a photo for a
     * product that needs one, or when the item is already rated.
     */
    private Reply reviewCreate(Request req) {
        if (req.user == null) return Reply.xError("4001", "請先登入會員");
        Multipart form = Multipart.parse(req);
        State.Order order = server.state.order(form.field("order_no"));
        if (order == null || !order.userId.equals(req.user.id)) return Reply.xError("4004", "查無此訂單");
        if (!"completed".equals(order.status)) return Reply.xError("4002", "訂單完成後才能評價");
        String subOrderId = form.field("sub_order_id");
        String prefix = order.no + "-";
        int line = -1;
        if (subOrderId.startsWith(prefix)) {
            try {
                line = Integer.parseInt(subOrderId.substring(prefix.length())) - 1;
            } catch (NumberFormatException ignored) {
                line = -1;
            }
        }
        if (line < 0 || line >= order.lines.size()) return Reply.xError("4004", "查無此商品");
        Catalog.Product p = catalog.product(order.lines.get(line).displayId);
        int rating;
        try {
            rating = Integer.parseInt(form.field("rating").trim());
        } catch (NumberFormatException e) {
            rating = 0;
        }
        synchronized (server.state) {
            if (order.lineReviews.containsKey(line)) return Reply.xError("4003", "此商品已評價");
            if (rating < 1 || rating > 5) return Reply.xError("4005", "請先為商品評分");
            if (p != null && p.review_photo_required && form.files.isEmpty()) {
                return Reply.xError("4006", "此商品評價需附上商品實拍照片");
            }
            order.lineReviews.put(line, new State.LineReview(rating, form.field("comment"), form.files.size()));
            order.reviewed = order.lineReviews.size() == order.lines.size();
        }
        return Reply.x(Json.obj("toast_notice", "感謝您的評價！"));
    }

    /** Test use: a new order of one single package of each product for the member, in a status. */
    static String placeOrder(ShopStubServer server, String phone, String status, String... displayIds) {
        Catalog catalog = server.catalog;
        State.User user = server.state.userByPhone(phone);
        List<State.CartLine> lines = new ArrayList<>();
        int total = 0;
        for (String displayId : displayIds) {
            Catalog.Product p = catalog.product(displayId);
            Catalog.Pack pack = ItemApi.packages(p).get(0);
            lines.add(new State.CartLine(server.state.nextCartLineId(), p.display_id, pack.id, 1,
                    ItemApi.firstOptionsInStock(p, pack, 1)));
            total += pack.price;
        }
        State.Order order = server.state.newOrder(user.id, lines);
        order.status = status;
        order.total = total;
        order.paymentMethod = "creditcard";
        order.receiverName = "測試會員";
        order.receiverPhone = phone;
        order.receiverAddress = "台北市中正區重慶南路一段 122 號";
        return order.no;
    }

    /** orders.json: each member's seed orders and cart lines, placed when the server starts. */
    private void seed() {
        JsonObject root;
        try (InputStream in = OrdersApi.class.getResourceAsStream("/orders.json")) {
            if (in == null) return;
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                root = JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read orders.json", e);
        }
        for (JsonElement m : root.getAsJsonArray("members")) {
            JsonObject member = m.getAsJsonObject();
            State.User user = server.state.userByPhone(member.get("phone").getAsString());
            for (JsonElement o : member.getAsJsonArray("orders")) {
                JsonObject seed = o.getAsJsonObject();
                List<State.CartLine> lines = new ArrayList<>();
                int total = seed.get("shipping_fee").getAsInt();
                for (JsonElement l : seed.getAsJsonArray("lines")) {
                    State.CartLine line = seedLine(l.getAsJsonObject());
                    total += ItemApi.pack(catalog.product(line.displayId), line.packageId).price * line.quantity;
                    lines.add(line);
                }
                State.Order order = server.state.newOrder(user.id, lines);
                order.status = seed.get("status").getAsString();
                order.total = total;
                order.shippingFee = seed.get("shipping_fee").getAsInt();
                order.paymentMethod = seed.get("payment_method").getAsString();
                order.receiverName = seed.get("receiver_name").getAsString();
                order.receiverPhone = seed.get("receiver_phone").getAsString();
                order.receiverAddress = seed.get("receiver_address").getAsString();
            }
            if (member.has("cart")) {
                for (JsonElement l : member.getAsJsonArray("cart")) {
                    State.CartLine line = seedLine(l.getAsJsonObject());
                    line.checked = true;
                    server.state.cart("user:" + user.id).add(line);
                }
            }
        }
    }

    private State.CartLine seedLine(JsonObject line) {
        Map<String, Map<String, Integer>> options = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> group : line.getAsJsonObject("options").entrySet()) {
            Map<String, Integer> chosen = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> option : group.getValue().getAsJsonObject().entrySet()) {
                chosen.put(option.getKey(), option.getValue().getAsInt());
            }
            options.put(group.getKey(), chosen);
        }
        return new State.CartLine(server.state.nextCartLineId(), line.get("display_id").getAsString(),
                line.get("package_id").getAsString(), line.get("quantity").getAsInt(), options);
    }
}
