package shopstub;

// Stand-in for the shop's API servers: the web pages the app opens in its WebViews (the hot-deals
// event page with buttons that call the app's JavaScript interface "Android", the privacy terms,
// the refund application of an order), the old product API the event page's buttons use, and the
// identity verification (KYC) record of a member (GET, and the multipart form that submits it).

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WebApi {
    private final ShopStubServer server;
    private final Catalog catalog;
    /** Identity verification records by member id. */
    private final Map<String, Map<String, Object>> verifications = new HashMap<>();

    WebApi(ShopStubServer server) {
        this.server = server;
        this.catalog = server.catalog;
    }

    void register(Router router) {
        router.add("GET", "/discount", this::discountPage);
        router.add("GET", "/service/terms", this::termsPage);
        router.add("GET", "/refund/apply/{order}", this::refundPage);
        router.add("GET", "/api/getProduct", this::product);
        router.add("GET", "/user/verify", this::verification);
        router.add("POST", "/user/verify", this::verify);
    }

    static Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html lang=\"zh-Hant\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + escape(title) + "</title></head><body><h1>" + escape(title) + "</h1>" + body
                // each [data-call] element calls the app's bridge method with its data-arg (a JSON string)
                + "<script>document.querySelectorAll('[data-call]').forEach(function (e) {"
                + "e.onclick = function () { Android[e.dataset.call](e.dataset.arg); }; });</script>"
                + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    /** A button calling Android.method(arg). */
    private static String call(String method, Object arg, String label) {
        return "<button data-call=\"" + method + "\" data-arg='" + escape(Json.GSON.toJson(arg)) + "'>"
                + escape(label) + "</button>";
    }

    /**
     * The hot-deals page (the Hot tab and the empty-state links, /discount?t=...): the discounted
     * products, biggest discount first, each opening its item page or going into the favourites;
     * the running events as app links, the categories, the hot keywords and the coupon list.
     */
    private Reply discountPage(Request req) {
        List<Catalog.Product> deals = new ArrayList<>();
        for (Catalog.Product p : catalog.products) {
            if (p.original_price > p.price && p.stock > 0) deals.add(p);
        }
        deals.sort(Comparator.comparingDouble((Catalog.Product p) -> (double) p.price / p.original_price)
                .thenComparing(p -> p.display_id));
        StringBuilder body = new StringBuilder("<ul class=\"deals\">");
        for (Catalog.Product p : deals) {
            int off = 100 - Math.round(100f * p.price / p.original_price);
            body.append("<li><img src=\"").append(Views.productImage(p)).append("\"><p>").append(escape(p.name))
                    .append(" ").append(Views.price(p.price)).append("（").append(off).append("% off）</p>")
                    .append(call("goProductInfo", Json.obj("displayId", p.display_id), "看商品"))
                    .append(call("addCollection", Json.obj("displayId", p.display_id), "加入收藏"))
                    .append("</li>");
        }
        body.append("</ul><div class=\"events\">");
        for (Catalog.Event event : catalog.events) {
            if (Catalog.isActive(event.start, event.end)) {
                body.append(call("goDeepLink", Json.obj("path", event.link), event.name));
            }
        }
        body.append("</div><div class=\"categories\">");
        for (Catalog.Category c : catalog.categories) {
            body.append(call("goProductCategory", Json.obj("categoryId", c.id), c.name));
        }
        body.append("</div><div class=\"keywords\">");
        for (Catalog.HotKeyword k : catalog.hot_keywords) {
            body.append(call("goSearchKeyword", Json.obj("keyword", k.text), k.text));
        }
        body.append("</div>").append(call("goCouponList", Json.obj(), "領取優惠券"));
        return html("本日熱銷折扣", body.toString());
    }

    private Reply termsPage(Request req) {
        return html("隱私權政策",
                "<p>我們蒐集您提供的姓名、手機號碼、電子郵件與收件地址，僅用於處理訂單、配送商品與客戶服務。</p>"
                        + "<p>您可隨時於會員中心查詢、更正或刪除個人資料，或來信要求停止蒐集與利用。</p>");
    }

    /** The refund application of one of the member's orders. */
    private Reply refundPage(Request req) {
        String order = req.pathParam("order");
        if (req.user == null) {
            return html("申請退貨", "<p>請先登入會員</p><a href=\"" + Views.WEB + "/user/login\">登入</a>");
        }
        if (!server.state.orders(req.user.id).contains(order)) {
            return html("申請退貨", "<p>查無此訂單：" + escape(order) + "</p>");
        }
        return html("申請退貨", "<p>訂單編號：" + escape(order) + "</p>"
                + "<form method=\"post\" action=\"/api/applyRefund\"><input type=\"hidden\" name=\"order_no\" value=\""
                + escape(order) + "\"><textarea name=\"reason\"></textarea><button>送出申請</button></form>");
    }

    /** The old product API (Volley): the product the event page or the product questions page names by display_id. */
    private Reply product(Request req) {
        Catalog.Product p = catalog.product(req.param("display_id", ""));
        if (p == null) return Reply.volleyError(1, "找不到此商品");
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("display_id", p.display_id);
        fields.put("contract_id", p.id);
        fields.put("product_name", p.name);
        fields.put("product_description", p.name);
        fields.put("msrp", p.original_price);
        fields.put("lowest_price", p.price);
        fields.put("total_bought", p.sold_count);
        Catalog.Category category = catalog.category(p.category_id);
        fields.put("category", category == null ? "" : category.name);
        // the product header of the product questions page: image, rating and store
        fields.put("main_image_url_small", Views.productImage(p));
        fields.put("main_image_url_large", Views.productImage(p));
        fields.put("is_adult", p.adult);
        fields.put("rating_avg", String.valueOf(p.rating));
        fields.put("rating_count", String.valueOf(p.review_count));
        Catalog.Store store = catalog.store(p.store_id);
        if (store != null) {
            int count = 0;
            for (Catalog.Product other : catalog.products) {
                if (other.store_id == store.id) count++;
            }
            fields.put("merchant", Json.obj("id", String.valueOf(store.id), "store_name", store.name,
                    "products_count", count, "rating", String.valueOf(store.rating),
                    "logo", Views.image("store", String.valueOf(store.id), 120, 120)));
        }
        return Reply.volley(fields);
    }

    /** UserKycInfoData{name, phone, text, status}: "not_found" until the member submits. */
    private Reply verification(Request req) {
        if (req.user == null) return Reply.xError("4001", "請先登入會員");
        synchronized (verifications) {
            Map<String, Object> record = verifications.get(req.user.id);
            if (record != null) return Reply.x(record);
        }
        return Reply.x(Json.obj("name", req.user.username, "phone", req.user.phone, "text", "", "status", "not_found"));
    }

    /**
     * The multipart form: name, phone, and the two photos (self_identity_card: the member holding
     * the ID card; identity_card). A complete form is waiting for review ("pending").
     */
    private Reply verify(Request req) {
        if (req.user == null) return Reply.xError("4001", "請先登入會員");
        Multipart form = Multipart.parse(req);
        String name = form.field("name").trim();
        String phone = form.field("phone").trim();
        if (name.isEmpty() || phone.isEmpty()) return Reply.xError("4002", "請填寫姓名與手機號碼");
        byte[] selfie = form.files.get("self_identity_card");
        byte[] card = form.files.get("identity_card");
        if (selfie == null || selfie.length == 0 || card == null || card.length == 0) {
            return Reply.xError("4003", "請上傳手持證件照與證件照");
        }
        Map<String, Object> record = Json.obj("name", name, "phone", phone, "text", "資料審核中，請耐心等候",
                "status", "pending");
        synchronized (verifications) {
            verifications.put(req.user.id, record);
        }
        return Reply.x(record);
    }
}
