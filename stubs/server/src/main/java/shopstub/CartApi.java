package shopstub;

// Stand-in for the shop's API servers: the visitor's cart on the ProjectX API (State.cart: lines of
// a product's package with the options chosen). Adding from the item page, the cart badge count, and
// the cart page: lines per store and shipment with their prices, shipping fees, coupons and points
// computed from the catalog, selection, deletion, the checkout gate and the preprocess that hands
// the chosen lines to checkout (State.putCheckout).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CartApi {
    private final ShopStubServer server;
    private final Catalog catalog;

    CartApi(ShopStubServer server) {
        this.server = server;
        this.catalog = server.catalog;
    }

    void register(Router router) {
        router.add("POST", "/cart/item", this::addItem);
        router.add("GET", "/cart/itemsCount", req -> Reply.x(Json.obj("valid_items_count", validItemsCount(req.visitorKey()))));
        router.add("GET", "/cart/config", this::config);
        router.add("GET", "/cart/item", req -> Reply.x(cartInfo(req, null, null)));
        router.add("POST", "/cart/selectItems", req -> select(req, true));
        router.add("POST", "/cart/unselectItems", req -> select(req, false));
        router.add("POST", "/cart/deleteItems", this::deleteItems);
        router.add("POST", "/cart/validate", this::validate);
        router.add("POST", "/cart/checkCheckout", this::checkCheckout);
        router.add("POST", "/cart/preprocess", this::preprocess);
        router.add("GET", "recommend/cart", this::recommend);
    }

    /** Lines in the visitor's cart whose package can still be bought. */
    int validItemsCount(String visitorKey) {
        int valid = 0;
        synchronized (server.state) {
            List<State.CartLine> cart = server.state.cart(visitorKey);
            for (State.CartLine line : cart) {
                if (unavailable(line, cart) == null) valid++;
            }
        }
        return valid;
    }

    /**
     * ShopCartAddCartRequestParameter{item_id, sku_id, product_id (the package), product_quantity,
     * option_groups[{id, options[{id, quantity}]}], check, uncheck_others}: each option group of
     * the package must hold exactly its quantity per package, of its own options, within stock.
     * The same package with the same options adds to the line already there.
     */
    private Reply addItem(Request req) {
        String visitor = req.visitorKey();
        if (visitor == null) return Reply.xError("4001", "請先登入會員");
        JsonObject body = req.json;
        if (body == null) return Reply.xError("4000", "參數錯誤");
        Catalog.Product p = catalog.product(string(body, "sku_id"));
        if (p == null || !ItemApi.contractId(p).equals(string(body, "item_id"))) {
            return Reply.xError("4004", "找不到此商品");
        }
        Catalog.Pack pack = ItemApi.pack(p, string(body, "product_id"));
        if (pack == null) return Reply.xError("4002", "請選擇方案");
        if (ItemApi.soldOut(p, pack)) return Reply.xError("4003", "抱歉！此方案已售完");
        int quantity = body.has("product_quantity") && !body.get("product_quantity").isJsonNull()
                ? body.get("product_quantity").getAsInt() : 0;
        if (quantity < 1) return Reply.xError("4002", "請選擇數量");

        Map<String, Map<String, Integer>> chosen = new LinkedHashMap<>();
        JsonArray groups = body.has("option_groups") && body.get("option_groups").isJsonArray()
                ? body.getAsJsonArray("option_groups") : new JsonArray();
        for (JsonElement element : groups) {
            JsonObject group = element.getAsJsonObject();
            Map<String, Integer> options = chosen.computeIfAbsent(string(group, "id"), k -> new LinkedHashMap<>());
            JsonArray list = group.has("options") && group.get("options").isJsonArray()
                    ? group.getAsJsonArray("options") : new JsonArray();
            for (JsonElement o : list) {
                JsonObject option = o.getAsJsonObject();
                int count = option.has("quantity") && !option.get("quantity").isJsonNull() ? option.get("quantity").getAsInt() : 0;
                if (count > 0) options.merge(string(option, "id"), count, Integer::sum);
            }
        }
        for (Catalog.OptionGroup group : pack.option_groups) {
            Map<String, Integer> options = chosen.getOrDefault(group.id, Map.of());
            int sum = 0;
            for (Map.Entry<String, Integer> entry : options.entrySet()) {
                Catalog.Option option = group.option_ids.contains(entry.getKey()) ? ItemApi.option(p, entry.getKey()) : null;
                if (option == null) return Reply.xError("4002", "請重新選擇" + group.name);
                if (entry.getValue() > option.stock) return Reply.xError("4003", option.name + " 已無足夠數量");
                sum += entry.getValue();
            }
            if (sum != group.quantity * quantity) {
                return Reply.xError("4002", "請選擇 " + group.quantity * quantity + " 個" + group.name);
            }
        }
        if (chosen.keySet().stream().anyMatch(id -> pack.option_groups.stream().noneMatch(g -> g.id.equals(id)))) {
            return Reply.xError("4002", "選項不屬於此方案");
        }

        boolean check = !body.has("check") || body.get("check").isJsonNull() || body.get("check").getAsInt() != 0;
        boolean uncheckOthers = body.has("uncheck_others") && !body.get("uncheck_others").isJsonNull()
                && body.get("uncheck_others").getAsInt() == 1;
        synchronized (server.state) {
            List<State.CartLine> cart = server.state.cart(visitor);
            State.CartLine line = null;
            for (State.CartLine existing : cart) {
                if (existing.displayId.equals(p.display_id) && existing.packageId.equals(pack.id)
                        && existing.options.equals(chosen)) {
                    line = existing;
                }
            }
            if (uncheckOthers) {
                for (State.CartLine existing : cart) existing.checked = false;
            }
            if (line == null) {
                line = new State.CartLine(server.state.nextCartLineId(), p.display_id, pack.id, 0, chosen);
                cart.add(line);
            }
            line.quantity += quantity;
            line.checked = check || line.checked && !uncheckOthers;
        }
        return Reply.x(Json.obj("status", "success", "valid_items_count", validItemsCount(visitor),
                "toast_notice", "已加入購物車"));
    }

    // ---- the cart page ----

    static final String CART_TITLE = "松果購物";

    /** ShopCartSettingInfo: one tab (this shop's site), the catalog's active cart banners, no item icons. */
    private Reply config(Request req) {
        List<Object> banners = Json.list();
        for (Catalog.Banner banner : catalog.banners) {
            if (!"cart".equals(banner.slot) || !Catalog.isActive(banner.start, banner.end)) continue;
            banners.add(Json.obj("app_link", banner.link, "site", Views.SITE,
                    "mobile_image", Views.image("banner", banner.id, banner.width, banner.height)));
        }
        return Reply.x(Json.obj(
                "payment_possibility", 0,
                "enable_multiple_tabs", false,
                "tabs", List.of(Json.obj("site", Views.SITE, "title", CART_TITLE)),
                "banners", banners,
                "icons", List.of()));
    }

    /**
     * Why a line of a cart cannot be bought ("已售完", "庫存不足"), or null when it can: its package
     * must still be sold, and each option's stock must cover this line after the lines of the same
     * product added before it.
     */
    String unavailable(State.CartLine line, List<State.CartLine> cart) {
        Catalog.Product p = catalog.product(line.displayId);
        Catalog.Pack pack = p == null ? null : ItemApi.pack(p, line.packageId);
        if (pack == null || ItemApi.soldOut(p, pack)) return "已售完";
        for (Map<String, Integer> options : line.options.values()) {
            for (Map.Entry<String, Integer> entry : options.entrySet()) {
                Catalog.Option option = ItemApi.option(p, entry.getKey());
                int before = 0;
                for (State.CartLine other : cart) {
                    if (other == line) break;
                    if (!other.displayId.equals(line.displayId)) continue;
                    for (Map<String, Integer> taken : other.options.values()) before += taken.getOrDefault(entry.getKey(), 0);
                }
                if (option == null || before + entry.getValue() > option.stock) return "庫存不足";
            }
        }
        return null;
    }

    private Catalog.Coupon coupon(String code) {
        if (code == null) return null;
        for (Catalog.Coupon c : catalog.coupons) {
            if (c.code.equalsIgnoreCase(code.trim())) return c;
        }
        return null;
    }

    /** Coupons for the whole cart: those bound to no store. */
    private List<Catalog.Coupon> cartCoupons() {
        List<Catalog.Coupon> list = new ArrayList<>();
        for (Catalog.Coupon c : catalog.coupons) {
            if (c.store_id == null) list.add(c);
        }
        return list;
    }

    /** Coupons for a product: those of its store. */
    private List<Catalog.Coupon> itemCoupons(Catalog.Product p) {
        List<Catalog.Coupon> list = new ArrayList<>();
        for (Catalog.Coupon c : catalog.coupons) {
            if (c.store_id != null && c.store_id == p.store_id) list.add(c);
        }
        return list;
    }

    private static int subtotal(State.CartLine line, Catalog.Pack pack) {
        return pack.price * line.quantity;
    }

    /** A line's coupon takes its discount off a chosen line whose subtotal reaches the coupon's minimum. */
    private int lineDiscount(State.CartLine line, Catalog.Product p, Catalog.Pack pack) {
        Catalog.Coupon c = coupon(line.couponCode);
        if (c == null || !line.checked || !itemCoupons(p).contains(c) || subtotal(line, pack) < c.min_spend) return 0;
        return Math.min(c.discount, subtotal(line, pack));
    }

    /** What the chosen lines of a cart cost: per store, a shipping fee under the free-shipping amount. */
    private static final class Totals {
        int total;
        int productDiscount;
        int shipping;
        int cartDiscount;
        boolean cartCouponUsable;
        int pointsOwned;
        int pointsLimit;
        int points;
        final List<State.CartLine> checked = new ArrayList<>();

        int finalPrice() {
            return total - productDiscount - cartDiscount - points + shipping;
        }
    }

    private static int storeShipping(int storeSubtotal) {
        return storeSubtotal > 0 && storeSubtotal < ItemApi.FREE_SHIPPING_FROM ? ItemApi.SHIPPING_FEE : 0;
    }

    private static boolean usable(Catalog.Coupon c, int total, int productDiscount, int shipping) {
        if (total == 0 || total - productDiscount < c.min_spend) return false;
        return !"shipping".equals(c.type) || shipping > 0;
    }

    private Totals totals(String visitor, State.User user) {
        Totals t = new Totals();
        Map<Integer, Integer> storeSubtotals = new LinkedHashMap<>();
        List<State.CartLine> cart = server.state.cart(visitor);
        for (State.CartLine line : cart) {
            if (!line.checked || unavailable(line, cart) != null) continue;
            Catalog.Product p = catalog.product(line.displayId);
            Catalog.Pack pack = ItemApi.pack(p, line.packageId);
            t.checked.add(line);
            t.total += subtotal(line, pack);
            t.productDiscount += lineDiscount(line, p, pack);
            storeSubtotals.merge(p.store_id, subtotal(line, pack), Integer::sum);
        }
        for (int storeSubtotal : storeSubtotals.values()) t.shipping += storeShipping(storeSubtotal);
        Catalog.Coupon c = coupon(server.state.cartCoupon(visitor));
        if (c != null && usable(c, t.total, t.productDiscount, t.shipping)) {
            t.cartCouponUsable = true;
            t.cartDiscount = "shipping".equals(c.type) ? Math.min(c.discount, t.shipping)
                    : Math.min(c.discount, t.total - t.productDiscount);
        }
        t.pointsOwned = user == null ? 0 : user.points;
        t.pointsLimit = Math.max(0, Math.min(t.pointsOwned, t.total - t.productDiscount - t.cartDiscount));
        t.points = Math.min(server.state.cartPoints(visitor), t.pointsLimit);
        return t;
    }

    private static String minus(int amount) {
        return amount == 0 ? Views.price(0) : "-" + Views.price(amount);
    }

    private Map<String, Object> couponJson(Catalog.Coupon c, boolean applied, boolean useable) {
        return Json.obj("type", "coupon", "code", c.code, "title", c.title, "subtitle", c.description,
                "desc", "滿 " + Views.price(c.min_spend) + " 折 " + Views.price(c.discount),
                "duration", "領取後 " + c.valid_days + " 天內有效", "applied", applied, "useable", useable);
    }

    private String optionsDesc(Catalog.Product p, State.CartLine line) {
        StringBuilder desc = new StringBuilder();
        for (Map<String, Integer> options : line.options.values()) {
            for (Map.Entry<String, Integer> entry : options.entrySet()) {
                Catalog.Option option = ItemApi.option(p, entry.getKey());
                if (desc.length() > 0) desc.append("、");
                desc.append(option == null ? entry.getKey() : option.name).append(" x").append(entry.getValue());
            }
        }
        return desc.toString();
    }

    private Map<String, Object> itemJson(State.CartLine line, Catalog.Product p, Catalog.Pack pack) {
        int subtotal = subtotal(line, pack);
        int discount = lineDiscount(line, p, pack);
        int listPrice = p.original_price * line.quantity * Math.max(1, pack.option_groups.isEmpty() ? 1 : pack.option_groups.get(0).quantity);
        List<Object> optionGroups = Json.list();
        for (Map.Entry<String, Map<String, Integer>> group : line.options.entrySet()) {
            List<Object> selected = Json.list();
            for (Map.Entry<String, Integer> option : group.getValue().entrySet()) {
                selected.add(Json.obj("id", option.getKey(), "quantity", option.getValue()));
            }
            optionGroups.add(Json.obj("id", group.getKey(), "selected_options", selected));
        }
        List<Catalog.Coupon> coupons = itemCoupons(p);
        Catalog.Category category = catalog.category(p.category_id);
        Map<String, Object> item = Json.obj(
                "id", line.id,
                "sku_id", p.display_id,
                "dejavu_contract_id", ItemApi.contractId(p),
                "store_id", String.valueOf(p.store_id),
                "category_name", category == null ? "" : category.name,
                "product_line", Views.SITE,
                "app_link", Views.productLink(p),
                "available", true,
                "name", p.name,
                "image", Views.productImage(p),
                "package_id", pack.id,
                "package_desc", pack.name,
                "package_num", String.valueOf(line.quantity),
                "package_quantity", line.quantity,
                "options_desc", optionsDesc(p, line) + "，共 " + line.quantity + " 組",
                "option_groups", optionGroups,
                "price", Views.price(subtotal - discount),
                "price_num", String.valueOf(subtotal),
                "discount_price", discount > 0 ? minus(discount) : null,
                "discount_price_num", String.valueOf(discount),
                "strikethrough_price", discount > 0 ? Views.price(subtotal) : listPrice > subtotal ? Views.price(listPrice) : null,
                "select_to_checkout", line.checked,
                "labels", p.premium ? List.of("嚴選") : List.of());
        if (!coupons.isEmpty()) {
            List<Object> list = Json.list();
            for (Catalog.Coupon c : coupons) {
                list.add(couponJson(c, c.code.equals(line.couponCode),
                        line.checked && subtotal >= c.min_spend));
            }
            item.put("coupon_applied", line.couponCode != null);
            item.put("coupon_button_text", discount > 0 ? "已折 " + Views.price(discount) : null);
            item.put("coupon_notice_text", line.checked ? null : "勾選商品後才可使用折價券");
            item.put("coupon_groups", List.of(Json.obj("type", "discount", "title", "商品折價券",
                    "can_unselect", line.couponCode != null, "coupons", list)));
        }
        return item;
    }

    private Map<String, Object> shipmentJson(int storeSubtotal) {
        String notice = storeSubtotal >= ItemApi.FREE_SHIPPING_FROM ? "已享免運"
                : storeSubtotal == 0 ? "滿 " + Views.price(ItemApi.FREE_SHIPPING_FROM) + " 免運"
                : "再買 " + Views.price(ItemApi.FREE_SHIPPING_FROM - storeSubtotal) + " 即可免運";
        return Json.obj(
                "notice", notice,
                "progress", Json.obj("value", Math.min(100, storeSubtotal * 100 / ItemApi.FREE_SHIPPING_FROM), "wording", notice),
                "groups", List.of(
                        Json.obj("type", "shipment", "title", "宅配",
                                "methods", List.of(Json.obj("name", "home", "title", "宅配到府", "available", true,
                                        "shipping_amount", Views.price(storeShipping(storeSubtotal)),
                                        "free_shipping_threshold", Views.price(ItemApi.FREE_SHIPPING_FROM),
                                        "shipping_notice", "未滿 " + Views.price(ItemApi.FREE_SHIPPING_FROM) + " 運費 " + Views.price(ItemApi.SHIPPING_FEE)))),
                        Json.obj("type", "notice", "title", "出貨說明", "notice", "各店家分別出貨，運費依店家分別計算")));
    }

    /** ShopCartInfo of the visitor's cart: a cart per store, its lines in one home-delivery group, invalid lines apart. */
    Map<String, Object> cartInfo(Request req, String toastNotice, Boolean validate) {
        String visitor = req.visitorKey();
        synchronized (server.state) {
            Map<Integer, List<Object>> storeItems = new LinkedHashMap<>();
            Map<Integer, Integer> storeSubtotals = new LinkedHashMap<>();
            List<Object> invalid = Json.list();
            int valid = 0;
            List<State.CartLine> cart = server.state.cart(visitor);
            for (State.CartLine line : cart) {
                Catalog.Product p = catalog.product(line.displayId);
                String reason = unavailable(line, cart);
                if (reason != null) {
                    invalid.add(Json.obj("id", line.id, "available", false, "unavailable_desc", reason,
                            "name", p == null ? "" : p.name, "image", p == null ? null : Views.productImage(p),
                            "app_link", p == null ? null : "pcone://search?q=" + p.name));
                    continue;
                }
                valid++;
                Catalog.Pack pack = ItemApi.pack(p, line.packageId);
                storeItems.computeIfAbsent(p.store_id, k -> Json.list()).add(itemJson(line, p, pack));
                storeSubtotals.merge(p.store_id, line.checked ? subtotal(line, pack) : 0, Integer::sum);
            }
            List<Object> carts = Json.list();
            for (Map.Entry<Integer, List<Object>> entry : storeItems.entrySet()) {
                Catalog.Store store = catalog.store(entry.getKey());
                Map<String, Object> shipment = shipmentJson(storeSubtotals.get(entry.getKey()));
                carts.add(Json.obj(
                        "type", "normal",
                        "site", Views.SITE,
                        "store_id", String.valueOf(entry.getKey()),
                        "title", store == null ? "" : store.name,
                        "image", Views.image("store", String.valueOf(entry.getKey()), 100, 100),
                        "app_link", store == null ? null : Views.storeLink(store),
                        "track_type", "store",
                        "shipment", shipment,
                        "groups", List.of(Json.obj("type", "normal", "shipment_notice", "宅配到府｜" + shipment.get("notice"),
                                "items", entry.getValue()))));
            }
            if (!invalid.isEmpty()) carts.add(Json.obj("type", "invalid", "site", Views.SITE, "title", "失效商品", "items", invalid));

            Totals t = totals(visitor, req.user);
            String applied = server.state.cartCoupon(visitor);
            List<Object> coupons = Json.list();
            for (Catalog.Coupon c : cartCoupons()) {
                coupons.add(couponJson(c, c.code.equals(applied), usable(c, t.total, t.productDiscount, t.shipping)));
            }
            boolean anyUsable = cartCoupons().stream().anyMatch(c -> usable(c, t.total, t.productDiscount, t.shipping));
            Map<String, Object> info = Json.obj(
                    "carts", carts,
                    "coupon", Json.obj("title", "購物車折價券", "visible", valid > 0, "available", anyUsable,
                            "applied", applied != null && t.cartCouponUsable, "invalid", applied != null && !t.cartCouponUsable,
                            "groups", List.of(Json.obj("type", "cart", "title", "購物車折價券", "can_unselect", applied != null,
                                    "coupons", coupons))),
                    "point", Json.obj("title", "生活幣", "visible", req.user != null && valid > 0,
                            "available", t.pointsLimit > 0, "owned", String.valueOf(t.pointsOwned),
                            "limit", String.valueOf(t.pointsLimit), "used", String.valueOf(t.points), "applied", t.points > 0,
                            "hint", t.pointsOwned > 0 ? "可折抵 " + t.pointsLimit + " 點（共 " + t.pointsOwned + " 點）" : "目前沒有生活幣"),
                    "price", Json.obj(
                            "total", Views.price(t.total),
                            "final", Views.price(t.finalPrice()),
                            "shipment_notice", t.shipping > 0 ? "含運費 " + Views.price(t.shipping) : null,
                            "discount", Json.obj(
                                    "product", minus(t.productDiscount),
                                    "cart", minus(t.cartDiscount), "cart_num", t.cartDiscount,
                                    "point", minus(t.points), "point_num", t.points,
                                    "total", minus(t.productDiscount + t.cartDiscount + t.points),
                                    "total_num", t.productDiscount + t.cartDiscount + t.points),
                            "detail_groups", List.of(
                                    List.of(Json.obj("type", "normal", "title", "商品小計", "amount", Views.price(t.total)),
                                            Json.obj("type", "normal", "title", "運費", "amount", Views.price(t.shipping))),
                                    List.of(Json.obj("type", "discount", "title", "商品折價券", "amount", minus(t.productDiscount)),
                                            Json.obj("type", "discount", "title", "購物車折價券", "amount", minus(t.cartDiscount)),
                                            Json.obj("type", "discount", "title", "生活幣折抵", "amount", minus(t.points))),
                                    List.of(Json.obj("type", "subtotal", "title", "結帳金額", "amount", Views.price(t.finalPrice()))))),
                    "shipment", Json.obj("notice", storeItems.size() > 1 ? "共 " + storeItems.size() + " 家店家分別出貨" : null),
                    "is_checkoutable", !t.checked.isEmpty(),
                    "valid_items_count", valid,
                    "toast_notice", toastNotice);
            if (validate != null) info.put("validate", validate);
            return info;
        }
    }

    private static List<String> ids(JsonObject body) {
        List<String> ids = new ArrayList<>();
        if (body != null && body.has("cart_item_ids") && body.get("cart_item_ids").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("cart_item_ids")) {
                if (!id.isJsonNull()) ids.add(id.getAsString());
            }
        }
        return ids;
    }

    /** Checks or unchecks the visitor's lines named in cart_item_ids; a line that cannot be bought stays unchecked. */
    private Reply select(Request req, boolean checked) {
        Set<String> ids = new HashSet<>(ids(req.json));
        synchronized (server.state) {
            List<State.CartLine> cart = server.state.cart(req.visitorKey());
            for (State.CartLine line : cart) {
                if (ids.contains(line.id)) line.checked = checked && unavailable(line, cart) == null;
            }
        }
        return Reply.x(cartInfo(req, null, null));
    }

    private Reply deleteItems(Request req) {
        Set<String> ids = new HashSet<>(ids(req.json));
        synchronized (server.state) {
            server.state.cart(req.visitorKey()).removeIf(line -> ids.contains(line.id));
        }
        return Reply.x(cartInfo(req, null, null));
    }

    /**
     * Cart actions in order: apply_cart_coupon / remove_cart_coupon, apply_coupon / remove_coupon
     * (a line's store coupon), use_points. The first one that fails answers with its message.
     */
    private Reply validate(Request req) {
        String visitor = req.visitorKey();
        JsonArray actions = req.json != null && req.json.has("actions") && req.json.get("actions").isJsonArray()
                ? req.json.getAsJsonArray("actions") : new JsonArray();
        synchronized (server.state) {
            for (JsonElement element : actions) {
                JsonObject action = element.getAsJsonObject();
                JsonObject payload = action.has("payload") && action.get("payload").isJsonObject()
                        ? action.getAsJsonObject("payload") : new JsonObject();
                String name = string(action, "name");
                String code = string(payload, "coupon_code");
                State.CartLine line = null;
                for (State.CartLine l : server.state.cart(visitor)) {
                    if (l.id.equals(string(payload, "cart_item_id"))) line = l;
                }
                if ("apply_cart_coupon".equals(name)) {
                    Catalog.Coupon c = coupon(code);
                    if (c == null || !cartCoupons().contains(c)) return Reply.xError("4006", "查無此購物車折價券");
                    Totals t = totals(visitor, req.user);
                    if (!usable(c, t.total, t.productDiscount, t.shipping)) return Reply.xError("4006", "未達折價券使用條件");
                    server.state.setCartCoupon(visitor, c.code);
                } else if ("remove_cart_coupon".equals(name)) {
                    server.state.setCartCoupon(visitor, null);
                } else if ("apply_coupon".equals(name) || "remove_coupon".equals(name)) {
                    if (line == null) return Reply.xError("4004", "找不到此購物車商品");
                    if ("remove_coupon".equals(name)) {
                        line.couponCode = null;
                        continue;
                    }
                    Catalog.Product p = catalog.product(line.displayId);
                    Catalog.Coupon c = coupon(code);
                    if (c == null || p == null || !itemCoupons(p).contains(c)) return Reply.xError("4006", "此商品無法使用這張折價券");
                    if (!line.checked || subtotal(line, ItemApi.pack(p, line.packageId)) < c.min_spend) {
                        return Reply.xError("4006", "未達折價券使用條件");
                    }
                    line.couponCode = c.code;
                } else if ("use_points".equals(name)) {
                    int points;
                    try {
                        points = Integer.parseInt(string(payload, "points") == null ? "0" : string(payload, "points").trim());
                    } catch (NumberFormatException e) {
                        return Reply.xError("4002", "請輸入生活幣點數");
                    }
                    if (points < 0 || points > totals(visitor, req.user).pointsLimit) return Reply.xError("4002", "生活幣超過可折抵上限");
                    server.state.setCartPoints(visitor, points);
                } else {
                    return Reply.xError("4002", "無法套用此優惠");
                }
            }
        }
        return Reply.x(cartInfo(req, null, null));
    }

    /** The checkout gate: a member with at least one chosen line passes (validate true); else the cart comes back with why. */
    private Reply checkCheckout(Request req) {
        if (req.user == null) return Reply.xError("4001", "請先登入會員");
        boolean any;
        synchronized (server.state) {
            any = !totals(req.visitorKey(), req.user).checked.isEmpty();
        }
        return Reply.x(cartInfo(req, any ? null : "請先勾選要結帳的商品", any));
    }

    /** ShopCartPreprocessInfo{hash, user_id}: the chosen lines, the cart coupon and points, kept for checkout. */
    private Reply preprocess(Request req) {
        if (req.user == null) return Reply.xError("4001", "請先登入會員");
        synchronized (server.state) {
            Totals t = totals(req.visitorKey(), req.user);
            if (t.checked.isEmpty()) return Reply.xError("4005", "請先勾選要結帳的商品");
            State.Checkout checkout = server.state.putCheckout(req.user.id, t.checked);
            checkout.cartCoupon = t.cartCouponUsable ? server.state.cartCoupon(req.visitorKey()) : null;
            checkout.points = t.points;
            return Reply.x(Json.obj("hash", checkout.hash, "user_id", req.user.id));
        }
    }

    /** HomeRecommendItem: products not in the cart, those of the cart's stores first, then the best sellers. */
    private Reply recommend(Request req) {
        Set<String> inCart = new HashSet<>();
        Set<Integer> stores = new HashSet<>();
        synchronized (server.state) {
            for (State.CartLine line : server.state.cart(req.visitorKey())) {
                inCart.add(line.displayId);
                Catalog.Product p = catalog.product(line.displayId);
                if (p != null) stores.add(p.store_id);
            }
        }
        List<Catalog.Product> ranked = new ArrayList<>();
        for (Catalog.Product p : catalog.products) {
            if (!p.adult && !inCart.contains(p.display_id) && !ItemApi.soldOut(p)) ranked.add(p);
        }
        ranked.sort((a, b) -> stores.contains(a.store_id) != stores.contains(b.store_id)
                ? (stores.contains(a.store_id) ? -1 : 1) : Integer.compare(b.sold_count, a.sold_count));
        List<Object> items = Json.list();
        for (Catalog.Product p : ranked) {
            items.add(Json.obj("type", "commodity", "data", Views.commodity(catalog, p),
                    "tracking", Json.obj("recommend_advanced_type", "commodity", "recommend_advanced_value", p.display_id)));
        }
        return Reply.x(Json.obj("items", items,
                "paging", Json.obj("current_page", 1, "total", items.size(), "total_pages", 1)));
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }
}
