package shopstub;

// Stand-in for the shop's API servers: checkout (the cart lines that /cart/preprocess put under a
// hash, priced from the catalog with its delivery and payment methods; the banks of instalments and
// the page of the banks whose bonus points the card payment takes), the member's saved
// addresses, phone verification by text message, placing the order (State.newOrder, the lines
// leave the cart; an alcohol order only once its one-time password was entered), the payment
// request and the payment gateway. The gateway is a billing service: its stand-in answers unpaid
// and sends the browser to the app's failure link, unless a test set
// ShopStubServer.setPaymentPaid(true).

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CheckoutApi {
    static final String GATEWAY = "https://shop.example/payment/gateway/";
    static final String ORDER_SUCCESS = Views.WEB + "/order/success/";

    private final ShopStubServer server;
    private final Catalog catalog;
    private final Catalog.Checkout rules;
    private final SecureRandom random = new SecureRandom();

    /** Member id to saved addresses (UserAddress JSON), in the order saved. */
    private final Map<String, List<Map<String, Object>>> addresses = new HashMap<>();
    private int nextAddressId = 1;
    /** Member id to {phone, code} of the code last sent for phone verification. */
    private final Map<String, String[]> pendingCodes = new HashMap<>();
    /** Member id to the phone number verified at checkout. */
    private final Map<String, String> verifiedPhones = new HashMap<>();
    /** Checkout hash to the one-time password sent for it (alcohol orders). */
    private final Map<String, String> otpCodes = new HashMap<>();
    /** Checkout hashes whose one-time password was entered right: their alcohol order may be placed. */
    private final Set<String> otpVerified = new HashSet<>();
    /** Member id to the user_info of the last order (buyer and receiver). */
    private final Map<String, JsonObject> lastUserInfo = new HashMap<>();
    /** Member id to pickup stores used, by delivery type ("seven", "fami"). */
    private final Map<String, Map<String, List<Map<String, Object>>>> stores = new HashMap<>();

    CheckoutApi(ShopStubServer server) {
        this.server = server;
        this.catalog = server.catalog;
        this.rules = server.catalog.checkout;
    }

    void register(Router router) {
        router.add("GET", "/checkout/info/{hash}", this::info);
        router.add("GET", "/checkout/userInfo", this::userInfo);
        router.add("GET", "/checkout/immutableData", this::immutableData);
        router.add("GET", "/user/addresses", req -> req.user == null ? notSignedIn() : Reply.x(addressList(req.user.id)));
        router.add("POST", "/user/addresses", this::saveAddress);
        router.add("DELETE", "/user/addresses/{id}", this::deleteAddress);
        router.add("POST", "/checkout/getVerifyNumber", this::sendVerifyNumber);
        router.add("POST", "/checkout/verify", this::verify);
        router.add("POST", "/checkout/otpCode", this::sendOtp);
        router.add("POST", "/checkout/reOtpCode", this::sendOtp);
        router.add("POST", "/checkout/otpVerify", this::verifyOtp);
        router.add("POST", "/orders/checkout", this::placeOrder);
        router.add("POST", "/payment/pay", this::pay);
        router.add("GET", "/payment/gateway/{no}", this::gateway);
        router.add("GET", "/order/success/{no}", this::successPage);
        router.add("GET", "/orders/tracking/{no}", this::tracking);
        router.add("GET", "/creditcard/red", this::bonusPointPage);
    }

    private static Reply notSignedIn() {
        return Reply.xError("4001", "請先登入會員");
    }

    // ---- checkout info ----

    /** The member's checkout under this hash, or null. */
    private State.Checkout checkoutOf(Request req, String hash) {
        State.Checkout checkout = server.state.checkout(hash);
        return checkout == null || req.user == null || !checkout.userId.equals(req.user.id) ? null : checkout;
    }

    private int subtotal(List<State.CartLine> lines) {
        int sum = 0;
        for (State.CartLine line : lines) {
            Catalog.Product p = catalog.product(line.displayId);
            Catalog.Pack pack = p == null ? null : ItemApi.pack(p, line.packageId);
            if (pack != null) sum += pack.price * line.quantity;
        }
        return sum;
    }

    private int shipFee(Catalog.ShipmentType shipment, int subtotal) {
        return subtotal >= rules.free_shipping_over ? 0 : shipment.ship_fee;
    }

    /** "曜石黑 x1、珍珠白 x1": the options chosen in the line. */
    private String optionsText(Catalog.Product p, State.CartLine line) {
        List<String> parts = new ArrayList<>();
        for (Map<String, Integer> chosen : line.options.values()) {
            for (Map.Entry<String, Integer> entry : chosen.entrySet()) {
                Catalog.Option option = ItemApi.option(p, entry.getKey());
                if (option != null) parts.add(option.name + " x" + entry.getValue());
            }
        }
        return String.join("、", parts);
    }

    private Reply info(Request req) {
        if (req.user == null) return notSignedIn();
        State.Checkout checkout = checkoutOf(req, req.pathParam("hash"));
        if (checkout == null) return Reply.xError("4004", "找不到結帳資料，請回購物車重新結帳");
        if (checkout.orderNo != null) return Reply.xError("4009", "此筆結帳已成立訂單");
        List<Object> items = Json.list();
        for (State.CartLine line : checkout.lines) {
            Catalog.Product p = catalog.product(line.displayId);
            Catalog.Pack pack = p == null ? null : ItemApi.pack(p, line.packageId);
            if (pack == null) continue;
            int price = pack.price * line.quantity;
            items.add(Json.obj("image", Views.productImage(p), "name", p.name, "options", optionsText(p, line),
                    "package", pack.name + " x" + line.quantity, "price", Views.price(price),
                    "sku_id", p.display_id, "price_num", price, "discount_price_num", price,
                    "dejavu_contract_id", ItemApi.contractId(p), "category_name", categoryName(p)));
        }
        int subtotal = subtotal(checkout.lines);
        boolean free = subtotal >= rules.free_shipping_over;
        List<Object> shipments = Json.list();
        for (Catalog.ShipmentType s : rules.shipments) {
            shipments.add(Json.obj("type", s.type, "title", s.title, "ship_fee", shipFee(s, subtotal),
                    "available", true,
                    "free_shipping_notice", free ? "已達免運門檻" : "滿 " + Views.price(rules.free_shipping_over) + " 免運",
                    "shipment_notice", s.type.equals("home") ? "宅配約 3 個工作天送達" : "到店後 7 天內取貨"));
        }
        List<Object> methods = Json.list();
        for (Catalog.PaymentType m : rules.payment_methods) {
            methods.add(Json.obj("method", m.method, "title", m.title, "extra_fee", m.extra_fee,
                    "fee_notice", m.extra_fee > 0 ? "手續費 " + Views.price(m.extra_fee) : null,
                    "shipment_types", m.shipment_types, "available", true));
        }
        boolean alcohol = false;
        for (State.CartLine line : checkout.lines) {
            Catalog.Product p = catalog.product(line.displayId);
            if (p != null && p.adult) alcohol = true;
        }
        String amount = Views.price(subtotal);
        Map<String, Object> priceDetail = Json.obj("subtotal", amount, "total", amount, "final", amount,
                "final_amount", subtotal,
                "detail_groups", List.of(Json.obj("title", "商品小計", "amount", amount, "type", "normal")));
        return Reply.x(Json.obj(
                "items", items,
                "payment_methods", methods,
                "shipments", shipments,
                "price_detail", priceDetail,
                "price_info", Json.obj("installments", List.of()),
                "receipt_types", rules.receipt_types,
                "shipment_wording", "",
                "payment_method_wording", "",
                "security_notice", "本站不會以電話要求您操作 ATM 或提供信用卡資料",
                "source_site", Views.SITE,
                // alcohol (the catalog's adult products): the buyer receives it in person, after a one-time password
                "alcohol", alcohol ? Json.obj("wording", "酒類商品須由年滿 18 歲之訂購人本人簽收",
                        "checkbox_wording", "我已年滿 18 歲，並將由本人簽收") : null,
                "oversea", false,
                "show_auto_checkin", false));
    }

    private String categoryName(Catalog.Product p) {
        Catalog.Category c = catalog.category(p.category_id);
        return c == null ? "" : c.name;
    }

    private Reply userInfo(Request req) {
        if (req.user == null) return notSignedIn();
        String id = req.user.id;
        JsonObject last;
        String verified;
        List<Map<String, Object>> seven;
        List<Map<String, Object>> fami;
        int unpaid = 0;
        synchronized (this) {
            last = lastUserInfo.get(id);
            verified = verifiedPhones.get(id);
            Map<String, List<Map<String, Object>>> used = stores.getOrDefault(id, Map.of());
            seven = new ArrayList<>(used.getOrDefault("seven", List.of()));
            fami = new ArrayList<>(used.getOrDefault("fami", List.of()));
        }
        for (String no : server.state.orders(id)) {
            State.Order order = server.state.order(no);
            if (order != null && order.status.equals("unpaid")) unpaid++;
        }
        Map<String, Object> defaults = new LinkedHashMap<>();
        for (String key : new String[]{"buyer_name", "buyer_phone", "buyer_address", "buyer_area_city_id",
                "buyer_area_code_id", "receiver_name", "receiver_phone", "receiver_address",
                "receiver_area_city_id", "receiver_area_code_id"}) {
            defaults.put(key, last != null && last.has(key) && !last.get(key).isJsonNull() ? last.get(key).getAsString() : "");
        }
        if (last == null) defaults.put("buyer_phone", req.user.phone);
        return Reply.x(Json.obj(
                "id", id,
                "site", Views.SITE,
                "email", req.user.email,
                "default_address", defaults,
                "frequent_address", List.of(),
                "fami_stores", fami,
                "seven_stores", seven,
                "has_phone_verify", verified != null,
                "verified_creditcard", List.of(),
                "over_pending_orders", unpaid >= 5));
    }

    private Reply immutableData(Request req) {
        List<Object> areas = Json.list();
        for (Catalog.City city : rules.areas) {
            List<Object> districts = Json.list();
            for (Catalog.District d : city.districts) {
                districts.add(Json.obj("id", d.id, "area", d.area, "code", d.code, "cityid", city.id));
            }
            areas.add(Json.obj("id", city.id, "city", city.city, "districts", districts));
        }
        List<Object> loveCodes = Json.list();
        for (Map<String, String> code : rules.love_codes) {
            loveCodes.add(Json.obj("code", code.get("code"), "name", code.get("name"),
                    "title", code.get("code") + " " + code.get("name")));
        }
        return Reply.x(Json.obj("area_list", areas, "love_code_list", loveCodes,
                "offshore_islands_list", rules.offshore_seven_stores, "installment_bank_list", rules.installment_banks));
    }

    /** The banks whose bonus points the card payment takes (the payment sheet's 銀行折抵辦法). */
    private Reply bonusPointPage(Request req) {
        StringBuilder body = new StringBuilder("<p>以下銀行的信用卡付款時可用紅利點數折抵：</p><ul>");
        for (Catalog.BonusBank b : rules.bonus_point_banks) {
            body.append("<li>").append(b.bank).append("：每 ").append(String.format("%,d", b.points)).append(" 點折抵 ")
                    .append(Views.price(b.amount)).append("</li>");
        }
        return page(200, "銀行紅利折抵辦法", body.append("</ul>").toString());
    }

    // ---- addresses ----

    private Catalog.City city(String id) {
        for (Catalog.City city : rules.areas) {
            if (city.id.equals(id)) return city;
        }
        return null;
    }

    private boolean knownArea(String cityId, String districtId) {
        Catalog.City city = city(cityId);
        if (city == null) return false;
        for (Catalog.District d : city.districts) {
            if (d.id.equals(districtId)) return true;
        }
        return false;
    }

    private synchronized Map<String, Object> addressList(String userId) {
        return Json.obj("addresses", new ArrayList<>(addresses.getOrDefault(userId, List.of())));
    }

    /** PostUserAddressModel{site, address{id?, name, phone, address, area_city_id, area_code_id}}: id edits. */
    private Reply saveAddress(Request req) {
        if (req.user == null) return notSignedIn();
        JsonObject body = req.json;
        JsonObject address = body != null && body.has("address") && body.get("address").isJsonObject()
                ? body.getAsJsonObject("address") : null;
        if (address == null) return Reply.xError("4000", "參數錯誤");
        String name = string(address, "name");
        String phone = string(address, "phone");
        String street = string(address, "address");
        String cityId = string(address, "area_city_id");
        String districtId = string(address, "area_code_id");
        if (name.isEmpty()) return Reply.xError("4002", "請填寫姓名");
        if (!phone.matches("09\\d{8}")) return Reply.xError("4002", "請填寫正確的手機號碼");
        if (!knownArea(cityId, districtId)) return Reply.xError("4002", "請選擇縣市與區域");
        if (street.isEmpty()) return Reply.xError("4002", "請填寫地址");
        String id = string(address, "id");
        synchronized (this) {
            List<Map<String, Object>> list = addresses.computeIfAbsent(req.user.id, k -> new ArrayList<>());
            Map<String, Object> saved = null;
            for (Map<String, Object> existing : list) {
                if (existing.get("id").equals(id)) saved = existing;
            }
            if (saved == null) {
                if (!id.isEmpty()) return Reply.xError("4004", "找不到此地址");
                saved = Json.obj("id", "A" + nextAddressId++);
                list.add(saved);
            }
            saved.put("name", name);
            saved.put("phone", phone);
            saved.put("address", street);
            saved.put("area_city_id", cityId);
            saved.put("area_code_id", districtId);
        }
        return Reply.x(addressList(req.user.id));
    }

    private Reply deleteAddress(Request req) {
        if (req.user == null) return notSignedIn();
        boolean removed;
        synchronized (this) {
            removed = addresses.getOrDefault(req.user.id, new ArrayList<>())
                    .removeIf(a -> a.get("id").equals(req.pathParam("id")));
        }
        if (!removed) return Reply.xError("4004", "找不到此地址");
        return Reply.x(addressList(req.user.id));
    }

    // ---- phone verification ----

    private String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    private void text(String phone, String code) {
        server.state.sendText(phone, "【購物】您的驗證碼為 " + code + "，請於 10 分鐘內完成驗證。");
    }

    /** {verify_phone, is_hacker, source_site}: a raw map, status "success" with res.msg, or "error" with msg. */
    private Reply sendVerifyNumber(Request req) {
        if (req.user == null) return Reply.json(200, Json.obj("status", "error", "msg", "請先登入會員"));
        String phone = req.json == null ? "" : string(req.json, "verify_phone");
        if (!phone.matches("09\\d{8}")) return Reply.json(200, Json.obj("status", "error", "msg", "請輸入正確的手機號碼"));
        String code = newCode();
        synchronized (this) {
            pendingCodes.put(req.user.id, new String[]{phone, code});
        }
        text(phone, code);
        return Reply.json(200, Json.obj("status", "success", "res", Json.obj("msg", "驗證碼已發送至 " + phone)));
    }

    /** {site, source_site, verify, verify_phone}: a raw map with errCode, errMsg and data.message. */
    private Reply verify(Request req) {
        if (req.user == null) {
            return Reply.json(200, Json.obj("errCode", "4001", "errMsg", "請先登入會員", "data", Json.obj("message", "請先登入會員")));
        }
        String phone = req.json == null ? "" : string(req.json, "verify_phone");
        String code = req.json == null ? "" : string(req.json, "verify");
        synchronized (this) {
            String[] pending = pendingCodes.get(req.user.id);
            if (pending == null || !pending[0].equals(phone)) {
                return Reply.json(200, Json.obj("errCode", "4102", "errMsg", "請重新取得驗證碼",
                        "data", Json.obj("message", "請重新取得驗證碼")));
            }
            if (!pending[1].equals(code)) {
                return Reply.json(200, Json.obj("errCode", "4101", "errMsg", "驗證碼錯誤，請重新輸入",
                        "data", Json.obj("message", "驗證碼錯誤")));
            }
            pendingCodes.remove(req.user.id);
            verifiedPhones.put(req.user.id, phone);
        }
        return Reply.json(200, Json.obj("errCode", "0000", "errMsg", "", "data", Json.obj("message", "手機號碼驗證成功")));
    }

    /** {site, source_site, hash_code, buyer_phone, buyer_name, device}: a one-time password for the checkout. */
    private Reply sendOtp(Request req) {
        if (req.user == null) return notSignedIn();
        JsonObject body = req.json == null ? new JsonObject() : req.json;
        State.Checkout checkout = checkoutOf(req, string(body, "hash_code"));
        if (checkout == null) return Reply.xError("4004", "找不到結帳資料，請回購物車重新結帳");
        String phone = string(body, "buyer_phone");
        if (!phone.matches("09\\d{8}")) return Reply.xError("4002", "請填寫正確的訂購人手機號碼");
        String code = newCode();
        synchronized (this) {
            otpCodes.put(checkout.hash, code);
        }
        text(phone, code);
        return Reply.x(Json.obj("title", "簡訊驗證", "msg", "驗證碼已發送至 " + phone));
    }

    private Reply verifyOtp(Request req) {
        if (req.user == null) return notSignedIn();
        JsonObject body = req.json == null ? new JsonObject() : req.json;
        State.Checkout checkout = checkoutOf(req, string(body, "hash_code"));
        if (checkout == null) return Reply.xError("4004", "找不到結帳資料，請回購物車重新結帳");
        synchronized (this) {
            String code = otpCodes.get(checkout.hash);
            if (code == null || !code.equals(string(body, "otp_code"))) return Reply.xError("4101", "驗證碼錯誤，請重新輸入");
            otpCodes.remove(checkout.hash);
            otpVerified.add(checkout.hash);
        }
        return Reply.x(Json.obj("verified", "true"));
    }

    private synchronized boolean otpVerified(String hash) {
        return otpVerified.contains(hash);
    }

    // ---- order and payment ----

    private Catalog.ShipmentType shipment(String type) {
        for (Catalog.ShipmentType s : rules.shipments) {
            if (s.type.equals(type)) return s;
        }
        return null;
    }

    /** BuyerInfo{hashkey, ship_type, payment_method, cvsspot*, user_info{buyer_*, receiver_*}, receipt, ...}. */
    private Reply placeOrder(Request req) {
        if (req.user == null) return notSignedIn();
        JsonObject body = req.json;
        if (body == null) return Reply.xError("4000", "參數錯誤");
        JsonObject info = body.has("user_info") && body.get("user_info").isJsonObject()
                ? body.getAsJsonObject("user_info") : new JsonObject();
        Catalog.ShipmentType ship = shipment(string(body, "ship_type"));
        Catalog.PaymentType method = rules.paymentMethod(string(body, "payment_method"));
        if (ship == null) return Reply.xError("4002", "請選擇配送方式");
        if (method == null) return Reply.xError("4002", "請選擇付款方式");
        if (!method.shipment_types.contains(ship.type)) return Reply.xError("4002", "此付款方式不適用所選的配送方式");
        if (string(info, "buyer_name").isEmpty() || string(info, "buyer_phone").isEmpty()) {
            return Reply.xError("4002", "請填寫訂購人資料");
        }
        if (string(info, "receiver_name").isEmpty() || string(info, "receiver_phone").isEmpty()) {
            return Reply.xError("4002", "請填寫收件人資料");
        }
        boolean home = ship.type.equals("home");
        if (home && (string(info, "receiver_address").isEmpty()
                || !knownArea(string(info, "receiver_area_city_id"), string(info, "receiver_area_code_id")))) {
            return Reply.xError("4002", "請填寫收件地址");
        }
        if (!home && string(body, "cvsspot").isEmpty()) return Reply.xError("4002", "請選擇取貨門市");

        State.Order order;
        synchronized (server.state) {
            State.Checkout checkout = checkoutOf(req, string(body, "hashkey"));
            if (checkout == null) return Reply.xError("4004", "找不到結帳資料，請回購物車重新結帳");
            if (checkout.orderNo != null) return Reply.xError("4009", "此筆結帳已成立訂單");
            for (State.CartLine line : checkout.lines) {
                Catalog.Product p = catalog.product(line.displayId);
                if (p != null && p.adult && !otpVerified(checkout.hash)) return Reply.xError("4101", "酒類商品須先完成簡訊驗證");
                Catalog.Pack pack = p == null ? null : ItemApi.pack(p, line.packageId);
                if (pack == null || ItemApi.soldOut(p, pack)) {
                    return Reply.xError("4003", (p == null ? "商品" : p.name) + " 已售完，請回購物車修改");
                }
            }
            int subtotal = subtotal(checkout.lines);
            order = server.state.newOrder(req.user.id, checkout.lines);
            order.shippingFee = shipFee(ship, subtotal);
            order.total = subtotal + order.shippingFee + method.extra_fee;
            order.paymentMethod = method.method;
            order.shipType = ship.type;
            order.receiverName = string(info, "receiver_name");
            order.receiverPhone = string(info, "receiver_phone");
            if (home) {
                order.receiverAddress = fullAddress(string(info, "receiver_area_city_id"),
                        string(info, "receiver_area_code_id"), string(info, "receiver_address"));
            } else {
                order.storeName = string(body, "cvsspot_name");
                order.receiverAddress = string(body, "cvsspot_addr");
            }
            checkout.orderNo = order.no;
            List<String> ordered = new ArrayList<>();
            for (State.CartLine line : checkout.lines) ordered.add(line.id);
            server.state.cart("user:" + req.user.id).removeIf(line -> ordered.contains(line.id));
        }
        synchronized (this) {
            lastUserInfo.put(req.user.id, info);
            if (!home) {
                List<Map<String, Object>> used = stores.computeIfAbsent(req.user.id, k -> new HashMap<>())
                        .computeIfAbsent(ship.type, k -> new ArrayList<>());
                used.removeIf(s -> s.get("cvsspot").equals(string(body, "cvsspot")));
                used.add(0, Json.obj("cvsspot", string(body, "cvsspot"), "cvsspot_name", string(body, "cvsspot_name"),
                        "cvsspot_addr", string(body, "cvsspot_addr")));
            }
        }
        return Reply.x(Json.obj("order_no", order.no, "total_price", order.total, "vendor_order_ids", List.of(order.no)));
    }

    private String fullAddress(String cityId, String districtId, String street) {
        Catalog.City city = city(cityId);
        String district = "";
        if (city != null) {
            for (Catalog.District d : city.districts) {
                if (d.id.equals(districtId)) district = d.area;
            }
        }
        return (city == null ? "" : city.city) + district + street;
    }

    /** {site, source_site, xOrderNo, hashKey}: where the app pays, {url, urlMethod}. */
    private Reply pay(Request req) {
        if (req.user == null) return notSignedIn();
        State.Order order = req.json == null ? null : server.state.order(string(req.json, "xOrderNo"));
        if (order == null || !order.userId.equals(req.user.id)) return Reply.xError("4004", "找不到此訂單");
        if (!order.status.equals("unpaid")) return Reply.xError("4009", "此訂單已付款");
        Catalog.PaymentType method = rules.paymentMethod(order.paymentMethod);
        if (method != null && method.online) {
            return Reply.x(Json.obj("url", GATEWAY + order.no, "urlMethod", "external_browser"));
        }
        // paid on pickup: nothing to pay now, the order is placed
        return Reply.x(Json.obj("url", ORDER_SUCCESS + order.no, "urlMethod", "webview"));
    }

    /**
     * The payment gateway's page for an order, opened in the browser: it answers unpaid and sends
     * the browser to the app's failure link; a test may set it paid, then the order is paid and the
     * browser goes to the app's success link.
     */
    private Reply gateway(Request req) {
        State.Order order = server.state.order(req.pathParam("no"));
        if (order == null) return page(404, "找不到此訂單", "<p>找不到此訂單</p>");
        String link;
        if (server.paymentPaid()) {
            synchronized (server.state) {
                if (order.status.equals("unpaid")) order.status = "paid";
            }
            link = "pcone://payment/success/" + encode(ORDER_SUCCESS + order.no);
        } else {
            link = "pcone://showalert?errMsg=" + encode("訂單 " + order.no + " 尚未完成付款");
        }
        Reply reply = page(302, "付款", "<p><a href=\"" + link + "\">返回商店</a></p>");
        reply.headers.add(new String[]{"Location", link});
        return reply;
    }

    /** The order's success page (the app shows it after payment, or for orders paid on pickup). */
    private Reply successPage(Request req) {
        State.Order order = server.state.order(req.pathParam("no"));
        if (order == null) return page(404, "找不到此訂單", "<p>找不到此訂單</p>");
        return page(200, "訂購成功", "<p>訂單編號 " + order.no + "</p><p>訂單金額 " + Views.price(order.total)
                + "</p><p>" + (order.status.equals("paid") ? "已完成付款" : "付款方式：取貨付款") + "</p>");
    }

    /** OrderSuccessTrackingInfoData of the member's order. */
    private Reply tracking(Request req) {
        if (req.user == null) return notSignedIn();
        State.Order order = server.state.order(req.pathParam("no"));
        if (order == null || !order.userId.equals(req.user.id)) return Reply.xError("4004", "找不到此訂單");
        List<Object> products = Json.list();
        for (State.CartLine line : order.lines) {
            Catalog.Product p = catalog.product(line.displayId);
            Catalog.Pack pack = p == null ? null : ItemApi.pack(p, line.packageId);
            if (pack == null) continue;
            products.add(Json.obj("sku_id", p.display_id, "product_name", p.name, "product_quantity", line.quantity,
                    "product_amount", pack.price * line.quantity, "product_category", categoryName(p),
                    "merchant_id", String.valueOf(p.store_id), "dejavu_contract_id", ItemApi.contractId(p),
                    "product_coupon_amount", 0));
        }
        int orders = server.state.orders(req.user.id).size();
        return Reply.x(Json.obj("payment_amount", order.total, "products", products, "new_user", orders == 1 ? 1 : 0,
                "source", "app", "source_site", Views.SITE, "criteo_deduplication", 0, "rtb_deduplication", 0));
    }

    private static Reply page(int status, String title, String body) {
        String html = "<!DOCTYPE html><html lang=\"zh-Hant\"><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
        return new Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.has(name) ? object.get(name) : null;
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }
}
