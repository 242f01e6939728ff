package shopstub;

// Stand-in for the shop's API servers: the category tree, the product lists (category, popular,
// new, recommended, guess-you-like), brands, events and the flash sale tabs and reminders. All of
// it is computed from the catalog (categories with their subcategories, products, stores as
// brands, events, flash sales) and the visitor's state.

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CatalogListApi {
    static final int DEFAULT_PAGE_SIZE = 20;

    private final ShopStubServer server;
    private final Catalog catalog;
    private final HomeApi home;
    /** Flash sale reminders per member: "tab_commodity_group" keys. */
    private final Map<String, Set<String>> reminders = new HashMap<>();

    CatalogListApi(ShopStubServer server) {
        this.server = server;
        this.catalog = server.catalog;
        this.home = new HomeApi(server);
    }

    void register(Router router) {
        router.add("GET", "/api/getCategoryMenu", this::categoryMenu);
        router.add("GET", "/api/getProductListV2", this::categoryProducts);
        router.add("GET", "/api/getCategoryPageInfo/{id}", this::categoryPageInfo);
        router.add("GET", "/api/getPopularProductListByCategoryId/{id}", this::categoryPopular);
        router.add("GET", "/api/brands", this::brands);
        router.add("GET", "/api/brands/{id}/products", this::brandProducts);
        router.add("GET", "/api/getPopularProductList", req -> page(req, popular(catalog.products)));
        router.add("GET", "/api/getNewProductList", this::newProducts);
        router.add("GET", "/api/getRecommendedProductList", this::recommended);
        router.add("GET", "/api/products/recommendation", this::guessYouLike);
        router.add("GET", "/api/events", this::events);
        router.add("GET", "/flashsale/tabs", this::flashSaleTabs);
        router.add("GET", "/flashsale/tab/{tab}/groups", req -> home.flashSaleGroups(req.pathParam("tab")));
        router.add("POST", "/flashsale/remind", this::remind);
    }

    // ---- categories ----

    /** category_menu: each top category with its subcategories ("more", two levels), then the brands. */
    private Reply categoryMenu(Request req) {
        List<Object> menu = Json.list();
        for (Catalog.Category top : catalog.categories) {
            menu.add(menuEntry(top.id, top.name, Views.image("category", top.icon, 160, 160)));
        }
        List<Object> brands = Json.list();
        for (Catalog.Brand brand : catalog.brands) {
            brands.add(Json.obj("id", brand.id, "store_id", String.valueOf(brand.store_id), "name", brand.name,
                    "thumb", Views.image("brand", "brand-" + brand.id, 160, 160), "type", "brand"));
        }
        menu.add(Json.obj("id", 0, "name", "品牌館", "type", "brands", "more", brands));
        return Reply.volley(Json.obj("category_menu", menu));
    }

    private Map<String, Object> menuEntry(int id, String name, String thumb) {
        List<Object> more = Json.list();
        for (Catalog.Subcategory child : children(id)) {
            more.add(menuEntry(child.id, child.name, Views.image("category", "cat-" + child.id, 160, 160)));
        }
        Map<String, Object> entry = Json.obj("id", id, "name", name, "thumb", thumb, "type", "category");
        if (!more.isEmpty()) entry.put("more", more);
        return entry;
    }

    private List<Catalog.Subcategory> children(int parentId) {
        List<Catalog.Subcategory> children = new ArrayList<>();
        for (Catalog.Subcategory sub : catalog.subcategories) {
            if (sub.parent_id == parentId) children.add(sub);
        }
        return children;
    }

    private Catalog.Subcategory subcategory(int id) {
        for (Catalog.Subcategory sub : catalog.subcategories) {
            if (sub.id == id) return sub;
        }
        return null;
    }

    /** True when id names a top category or a subcategory of the catalog. */
    private boolean isCategory(int id) {
        return catalog.category(id) != null || subcategory(id) != null;
    }

    /** The products of a category: a top category holds its products, a subcategory those it or its children list. */
    private List<Catalog.Product> productsOf(int categoryId) {
        List<Catalog.Product> products = new ArrayList<>();
        if (catalog.category(categoryId) != null) {
            for (Catalog.Product p : catalog.products) {
                if (p.category_id == categoryId) products.add(p);
            }
            return products;
        }
        Set<String> ids = new LinkedHashSet<>();
        collectProductIds(categoryId, ids);
        for (String id : ids) {
            Catalog.Product p = catalog.product(id);
            if (p != null) products.add(p);
        }
        return products;
    }

    private void collectProductIds(int categoryId, Set<String> ids) {
        Catalog.Subcategory sub = subcategory(categoryId);
        if (sub != null && sub.products != null) ids.addAll(sub.products);
        for (Catalog.Subcategory child : children(categoryId)) collectProductIds(child.id, ids);
    }

    /** Top category first: [{id, name}, ...] down to the category itself. */
    private List<Object> breadcrumb(int categoryId) {
        List<Object> path = Json.list();
        int id = categoryId;
        while (true) {
            Catalog.Subcategory sub = subcategory(id);
            if (sub != null) {
                path.add(0, Json.obj("id", sub.id, "name", sub.name));
                id = sub.parent_id;
                continue;
            }
            Catalog.Category top = catalog.category(id);
            if (top != null) path.add(0, Json.obj("id", top.id, "name", top.name));
            return path;
        }
    }

    /**
     * getProductListV2: the category's products ordered by order_by (default: sales then
     * rating; sale; rating; price_asc; price_desc), items_per_page a page.
     */
    private Reply categoryProducts(Request req) {
        int categoryId = req.intParam("category_id", -1);
        if (!isCategory(categoryId)) return Reply.volleyError(1, "找不到此分類");
        List<Catalog.Product> products = productsOf(categoryId);
        String order = req.param("order_by", "default");
        Comparator<Catalog.Product> comparator;
        switch (order) {
            case "sale":
                comparator = Comparator.comparingInt((Catalog.Product p) -> p.sold_count).reversed();
                break;
            case "rating":
                comparator = Comparator.comparingDouble((Catalog.Product p) -> p.rating).reversed()
                        .thenComparing(Comparator.comparingInt((Catalog.Product p) -> p.review_count).reversed());
                break;
            case "price_asc":
                comparator = Comparator.comparingInt((Catalog.Product p) -> p.price);
                break;
            case "price_desc":
                comparator = Comparator.comparingInt((Catalog.Product p) -> p.price).reversed();
                break;
            default:
                comparator = Comparator.comparingDouble((Catalog.Product p) -> p.sold_count * p.rating).reversed();
        }
        products.sort(comparator);
        return page(req, products);
    }

    /** Subcategories ("categories"), the path ("breadcrum") and the category's name. */
    private Reply categoryPageInfo(Request req) {
        int id = parseId(req.pathParam("id"));
        if (!isCategory(id)) return Reply.volleyError(1, "找不到此分類");
        List<Object> categories = Json.list();
        for (Catalog.Subcategory child : children(id)) {
            categories.add(Json.obj("id", child.id, "name", child.name,
                    "thumb", Views.image("category", "cat-" + child.id, 160, 160), "type", "category"));
        }
        return Reply.volley(Json.obj("categories", categories, "breadcrum", breadcrumb(id)));
    }

    /** The category's ten best sellers. */
    private Reply categoryPopular(Request req) {
        int id = parseId(req.pathParam("id"));
        if (!isCategory(id)) return Reply.volleyError(1, "找不到此分類");
        List<Catalog.Product> products = popular(productsOf(id));
        List<Object> items = Json.list();
        for (Catalog.Product p : products.subList(0, Math.min(10, products.size()))) items.add(listItem(p));
        return Reply.volley(Json.obj("products", items));
    }

    // ---- product lists ----

    private List<Catalog.Product> popular(List<Catalog.Product> products) {
        List<Catalog.Product> sorted = new ArrayList<>(products);
        sorted.sort(Comparator.comparingInt((Catalog.Product p) -> p.sold_count).reversed());
        return sorted;
    }

    private Reply newProducts(Request req) {
        List<Catalog.Product> products = new ArrayList<>(catalog.products);
        products.sort(Comparator.comparing((Catalog.Product p) -> LocalDate.parse(p.added)).reversed());
        return page(req, products);
    }

    /** Products like display_id: its category first, then the best sellers; itself left out. */
    private Reply recommended(Request req) {
        Catalog.Product source = catalog.product(req.param("display_id", ""));
        if (source == null) return Reply.volleyError(1, "找不到此商品");
        List<Catalog.Product> products = popular(catalog.products);
        products.remove(source);
        products.sort(Comparator.comparingInt((Catalog.Product p) -> p.category_id == source.category_id ? 0 : 1));
        return page(req, products);
    }

    /** Guess-you-like: the categories of what the visitor liked or viewed first, then the best sellers. */
    private Reply guessYouLike(Request req) {
        Map<Integer, Integer> interest = new HashMap<>();
        Set<String> seen = new LinkedHashSet<>();
        if (req.user != null) seen.addAll(server.state.favourites(req.user.id));
        String visitor = req.visitorKey();
        if (visitor == null && req.param("device_hash") != null) visitor = "device:" + req.param("device_hash");
        if (visitor != null) seen.addAll(server.state.recentlyViewed(visitor));
        for (String id : seen) {
            Catalog.Product p = catalog.product(id);
            if (p != null) interest.merge(p.category_id, 1, Integer::sum);
        }
        List<Catalog.Product> products = popular(catalog.products);
        products.sort(Comparator.comparingInt((Catalog.Product p) -> -interest.getOrDefault(p.category_id, 0)));
        return page(req, products);
    }

    /** One page (page, items_per_page) of products with info{current_page, total, total_pages}. */
    private Reply page(Request req, List<Catalog.Product> products) {
        int perPage = req.intParam("items_per_page", DEFAULT_PAGE_SIZE);
        if (perPage <= 0) perPage = DEFAULT_PAGE_SIZE;
        int page = Math.max(1, req.intParam("page", 1));
        int total = products.size();
        int totalPages = (total + perPage - 1) / perPage;
        List<Object> items = Json.list();
        for (int i = (page - 1) * perPage; i < Math.min(total, page * perPage); i++) {
            items.add(listItem(products.get(i)));
        }
        return Reply.volley(Json.obj("products", items,
                "info", Json.obj("current_page", page, "items_per_page", perPage, "total", total,
                        "total_pages", totalPages)));
    }

    /** A product as JsonParserUtil.parseProductList reads it. */
    private Map<String, Object> listItem(Catalog.Product p) {
        Catalog.Store store = catalog.store(p.store_id);
        Catalog.Category category = catalog.category(p.category_id);
        return Json.obj(
                "display_id", p.display_id,
                "contract_id", p.id,
                "name", p.name,
                "image", Views.productImage(p),
                "msrp", p.original_price,
                "lowest_price", p.price,
                "discount", Views.discount(p),
                "total_remaining", p.stock,
                "total_bought", p.sold_count,
                "order_count", p.sold_count,
                "store_name", store == null ? "" : store.name,
                "rating_avg", String.valueOf(p.rating),
                "rating_count", String.valueOf(p.review_count),
                "collect_count", String.valueOf(server.state.likeCount(p.display_id)),
                "category", category == null ? "" : category.name,
                "is_pcone_selected", p.premium,
                "is_fast_shipping", p.tags.contains("免運"));
    }

    // ---- brands ----

    /** brands[]: each brand with its store and the number of its products. */
    private Reply brands(Request req) {
        List<Object> brands = Json.list();
        for (Catalog.Brand brand : catalog.brands) {
            String logo = Views.image("brand", "brand-" + brand.id, 200, 200);
            brands.add(Json.obj("id", String.valueOf(brand.id), "name", brand.name,
                    "store_id", String.valueOf(brand.store_id), "products_count", brandProducts(brand).size(),
                    "logo", Json.obj("small", logo, "square", logo)));
        }
        return Reply.volley(Json.obj("brands", brands));
    }

    private Reply brandProducts(Request req) {
        int id = parseId(req.pathParam("id"));
        for (Catalog.Brand brand : catalog.brands) {
            if (brand.id == id) return page(req, popular(brandProducts(brand)));
        }
        return Reply.volleyError(1, "找不到此品牌");
    }

    /** A brand's products are those its store sells. */
    private List<Catalog.Product> brandProducts(Catalog.Brand brand) {
        List<Catalog.Product> products = new ArrayList<>();
        for (Catalog.Product p : catalog.products) {
            if (p.store_id == brand.store_id) products.add(p);
        }
        return products;
    }

    // ---- events ----

    /** The events running now. */
    private Reply events(Request req) {
        List<Object> events = Json.list();
        for (Catalog.Event event : catalog.events) {
            if (!Catalog.isActive(event.start, event.end)) continue;
            Map<String, Object> link = Views.link(event.link);
            events.add(Json.obj("id", String.valueOf(event.id), "title", event.name,
                    "desc", event.name + "活動進行中", "btn_text", "立即前往",
                    "img_mobile", Views.image("event", "event-" + event.id, 600, 300),
                    "img_pc", Views.image("event", "event-" + event.id, 1200, 400),
                    "app_link", event.link, "web_link", link.get("web"),
                    "started_at", event.start, "ended_at", event.end));
        }
        return Reply.volley(Json.obj("events", events));
    }

    // ---- flash sale ----

    /** The tabs that have a flash sale in the catalog (normal, then limited). */
    private Reply flashSaleTabs(Request req) {
        List<Object> tabs = Json.list();
        for (String type : new String[]{"normal", "limited"}) {
            boolean any = false;
            for (Catalog.FlashSale sale : catalog.flash_sales) any |= sale.tab_type.equals(type);
            if (!any) continue;
            tabs.add(Json.obj("display_id", type, "type", type,
                    "title", type.equals("limited") ? "限量搶購" : "限時特賣",
                    "subtitle", type.equals("limited") ? "售完為止" : "整點開搶"));
        }
        return Reply.x(Json.obj("tabs", tabs,
                "share", Json.obj("link", Views.WEB + "/flashsale", "message", "限時特賣開搶中")));
    }

    /**
     * Sets (cancel false) or clears (cancel true) a member's reminder for a commodity of a group
     * that has not started yet.
     */
    private Reply remind(Request req) {
        if (req.user == null) return Reply.xError("4001", "請先登入會員");
        String tab = req.param("tab_display_id", "");
        String commodity = req.param("commodity_display_id", "");
        String group = req.param("group_display_id", "");
        boolean cancel = Boolean.parseBoolean(req.param("cancel", "false"));
        Catalog.FlashSale sale = null;
        for (Catalog.FlashSale s : catalog.flash_sales) {
            if (s.display_id.equals(group) && s.tab_type.equals(tab)) sale = s;
        }
        boolean inSale = false;
        if (sale != null) {
            for (Catalog.FlashItem item : sale.items) inSale |= item.display_id.equals(commodity);
        }
        if (!inSale) return Reply.xError("4004", "找不到此特賣商品");
        long start = server.startMillis / 3_600_000L * 3600L + sale.start_offset_hours * 3600L;
        String key = tab + "_" + commodity + "_" + group;
        synchronized (reminders) {
            Set<String> set = reminders.computeIfAbsent(req.user.id, k -> new LinkedHashSet<>());
            if (cancel) {
                set.remove(key);
                return Reply.x(Json.obj("message", "已取消開賣提醒"));
            }
            if (System.currentTimeMillis() / 1000 >= start) return Reply.xError("4009", "已開賣，無法設定提醒");
            set.add(key);
        }
        return Reply.x(Json.obj("message", "已設定提醒，開賣前 5 分鐘通知您"));
    }

    private static int parseId(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
