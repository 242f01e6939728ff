package shopstub;

// Stand-in for the shop's API servers: the visitor's cart on the ProjectX API (State.cart: lines of
// a product's package with the options chosen). Adding from the item page, and the cart badge count.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
    }

    /** Lines in the visitor's cart whose package can still be bought. */
    int validItemsCount(String visitorKey) {
        int valid = 0;
        synchronized (server.state) {
            for (State.CartLine line : server.state.cart(visitorKey)) {
                Catalog.Product p = catalog.product(line.displayId);
                Catalog.Pack pack = p == null ? null : ItemApi.pack(p, line.packageId);
                if (pack != null && !ItemApi.soldOut(p, pack)) valid++;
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

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }
}
