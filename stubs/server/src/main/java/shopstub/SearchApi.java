package shopstub;

// Stand-in for the shop's API servers: the search endpoints of the ProjectX API (suggestions,
// results with sorting, paging and the v2 filters, the filter options of a keyword, the
// recommended items of the search input page). Everything is computed from the catalog: a
// keyword finds the products whose name holds it, or that carry a catalog keyword it holds; the
// filters narrow that set by category, price and shipping as the request says.

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class SearchApi {
    /** Results per page (the app's search page asks for pages of 6). */
    static final int PAGE_SIZE = 6;
    static final int RECOMMEND_PAGE_SIZE = 10;
    static final String FREE_SHIPPING_TAG = "免運";

    private final ShopStubServer server;
    private final Catalog catalog;

    SearchApi(ShopStubServer server) {
        this.server = server;
        this.catalog = server.catalog;
    }

    void register(Router router) {
        router.add("GET", "/search/suggest", this::suggest);
        router.add("GET", "/search/commodities", this::commodities);
        router.add("GET", "v2/search/filters", this::v2Filters);
        router.add("GET", "search/filters", this::v1Filters);
        router.add("GET", "/recommend/commodities", this::recommend);
    }

    /** True when the product's name holds the keyword, or the keyword holds one of its catalog keywords. */
    static boolean matches(Catalog.Product p, String keyword) {
        String q = keyword.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) return true;
        if (p.name.toLowerCase(Locale.ROOT).contains(q)) return true;
        for (String k : p.keywords) {
            if (q.contains(k.toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }

    /** The products the keyword finds, within store_id when given, in catalog order. */
    private List<Catalog.Product> found(String keyword, String storeId) {
        List<Catalog.Product> found = new ArrayList<>();
        for (Catalog.Product p : catalog.products) {
            if (storeId != null && !storeId.isEmpty() && !String.valueOf(p.store_id).equals(storeId)) continue;
            if (matches(p, keyword == null ? "" : keyword)) found.add(p);
        }
        return found;
    }

    /**
     * The v2 filters as sent: category (category names, comma-joined, from the pill), category_ids
     * (ids, comma-joined, from a link), price ("min~max", either side may be empty) and
     * free_shipping ("1").
     */
    private List<Catalog.Product> narrowed(List<Catalog.Product> products, Request req) {
        Set<Integer> categories = null;
        String names = req.param("category");
        if (names != null && !names.isBlank()) {
            categories = new LinkedHashSet<>();
            List<String> wanted = Arrays.asList(names.split(","));
            for (Catalog.Category c : catalog.categories) {
                if (wanted.contains(c.name)) categories.add(c.id);
            }
        }
        String ids = req.param("category_ids");
        if (ids != null && !ids.isBlank()) {
            if (categories == null) categories = new LinkedHashSet<>();
            for (String id : ids.split(",")) {
                try {
                    categories.add(Integer.parseInt(id.trim()));
                } catch (NumberFormatException e) {
                    // not a category id: finds nothing
                }
            }
        }
        long min = Long.MIN_VALUE;
        long max = Long.MAX_VALUE;
        String price = req.param("price");
        if (price != null && price.contains("~")) {
            String[] bounds = price.split("~", -1);
            if (!bounds[0].isBlank()) min = Long.parseLong(bounds[0].trim());
            if (!bounds[1].isBlank()) max = Long.parseLong(bounds[1].trim());
        }
        boolean freeShipping = "1".equals(req.param("free_shipping"));

        List<Catalog.Product> narrowed = new ArrayList<>();
        for (Catalog.Product p : products) {
            if (categories != null && !categories.contains(p.category_id)) continue;
            if (p.price < min || p.price > max) continue;
            if (freeShipping && !p.tags.contains(FREE_SHIPPING_TAG)) continue;
            narrowed.add(p);
        }
        return narrowed;
    }

    /** sorting: default (catalog order), review, sales or price; direction asc or desc. */
    static void sort(List<Catalog.Product> products, String sorting, String direction) {
        Comparator<Catalog.Product> order;
        switch (sorting == null ? "default" : sorting) {
            case "review":
                order = Comparator.comparingDouble((Catalog.Product p) -> p.rating)
                        .thenComparingInt(p -> p.review_count);
                break;
            case "sales":
                order = Comparator.comparingInt((Catalog.Product p) -> p.sold_count);
                break;
            case "price":
                order = Comparator.comparingInt((Catalog.Product p) -> p.price);
                break;
            default:
                return;
        }
        products.sort("asc".equals(direction) ? order : order.reversed());
    }

    /** XProjSearchResultData{commodities, paging, show_hint_text}: one page of the narrowed, sorted results. */
    private Reply commodities(Request req) {
        String keyword = req.param("q", "");
        String storeId = req.param("store_id");
        String sorting = req.param("sorting", "default");
        String direction = req.param("direction", "desc");
        int page = Math.max(1, req.intParam("page", 1));

        List<Catalog.Product> results = narrowed(found(keyword, storeId), req);
        sort(results, sorting, direction);
        int total = results.size();
        int totalPages = (total + PAGE_SIZE - 1) / PAGE_SIZE;
        int from = Math.min(total, (page - 1) * PAGE_SIZE);
        int to = Math.min(total, page * PAGE_SIZE);
        List<Object> commodities = Json.list();
        for (Catalog.Product p : results.subList(from, to)) {
            commodities.add(Views.commodity(catalog, p));
        }
        return Reply.x(Json.obj(
                "commodities", commodities,
                "paging", Json.obj("current_page", page, "total", total, "total_pages", totalPages,
                        "size", PAGE_SIZE, "offset", from, "sorting", sorting, "direction", direction,
                        "store_id", storeId),
                "show_hint_text", false));
    }

    /**
     * AutoCompleteData{links, keywords, commodities}: the categories whose name holds the text,
     * the catalog and hot keywords that hold it with how many products each finds, and the first
     * products the text finds.
     */
    private Reply suggest(Request req) {
        String text = req.param("q", "").trim();
        String q = text.toLowerCase(Locale.ROOT);
        if (q.isEmpty()) return Reply.x(Json.obj("links", List.of(), "keywords", List.of(), "commodities", List.of()));

        List<Object> links = Json.list();
        for (Catalog.Category c : catalog.categories) {
            if (c.name.toLowerCase(Locale.ROOT).contains(q)) {
                links.add(Json.obj("title", c.name, "link", Views.categoryLink(c), "cta", "前往分類"));
            }
        }

        Set<String> candidates = new LinkedHashSet<>();
        for (Catalog.HotKeyword k : catalog.hot_keywords) candidates.add(k.text);
        for (Catalog.Product p : catalog.products) candidates.addAll(p.keywords);
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String candidate : candidates) {
            if (!candidate.toLowerCase(Locale.ROOT).contains(q)) continue;
            int count = found(candidate, null).size();
            if (count > 0) counts.put(candidate, count);
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(counts.entrySet());
        ranked.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        List<Object> keywords = Json.list();
        for (Map.Entry<String, Integer> entry : ranked.subList(0, Math.min(10, ranked.size()))) {
            keywords.add(Json.obj("keyword", entry.getKey(), "commodities_count", entry.getValue()));
        }

        List<Object> commodities = Json.list();
        for (Catalog.Product p : found(text, null)) {
            if (commodities.size() == 4) break;
            commodities.add(Views.commodity(catalog, p));
        }
        return Reply.x(Json.obj("links", links, "keywords", keywords, "commodities", commodities));
    }

    /**
     * V2SearchFilterResult{filters}: the sections the products the keyword finds can be narrowed
     * by. Category pills name the categories among them (with their counts), the price range
     * gives their lowest and highest price as placeholders, and the free-shipping toggle shows
     * when one of them ships free.
     */
    private Reply v2Filters(Request req) {
        List<Catalog.Product> products = found(req.param("q", ""), req.param("store_id"));
        Map<Integer, Integer> perCategory = new LinkedHashMap<>();
        int low = Integer.MAX_VALUE;
        int high = 0;
        boolean anyFree = false;
        for (Catalog.Product p : products) {
            perCategory.merge(p.category_id, 1, Integer::sum);
            low = Math.min(low, p.price);
            high = Math.max(high, p.price);
            anyFree |= p.tags.contains(FREE_SHIPPING_TAG);
        }
        List<Object> sections = Json.list();
        if (!perCategory.isEmpty()) {
            List<Object> pills = Json.list();
            for (Map.Entry<Integer, Integer> entry : perCategory.entrySet()) {
                Catalog.Category c = catalog.category(entry.getKey());
                if (c == null) continue;
                pills.add(Json.obj("title", c.name, "value", String.valueOf(c.id),
                        "subtitle", String.valueOf(entry.getValue())));
            }
            sections.add(Json.obj("type", "pill", "key", "category", "bar_group_key", "category",
                    "tracking_key", "category", "title", "分類", "columns", 3, "is_visible_in_bar", true,
                    "items", pills));
            sections.add(Json.obj("type", "range", "key", "price", "bar_group_key", "price",
                    "tracking_key", "price", "title", "價格", "is_visible_in_bar", true,
                    "items", List.of(Json.obj("type", "range", "key", "price", "bar_group_key", "price",
                            "tracking_key", "price", "min_placeholder", String.valueOf(low),
                            "max_placeholder", String.valueOf(high)))));
        }
        if (anyFree) {
            sections.add(Json.obj("type", "toggle", "key", "shipping", "bar_group_key", "shipping",
                    "tracking_key", "shipping", "title", "運送", "is_visible_in_bar", true,
                    "items", List.of(Json.obj("type", "toggle", "key", "free_shipping", "bar_group_key", "shipping",
                            "tracking_key", "free_shipping", "title", FREE_SHIPPING_TAG))));
        }
        return Reply.x(Json.obj("filters", sections));
    }

    /** SearchFilterData{filters[{name, title, type, options[{text, value}]}]}: the older filter bar. */
    private Reply v1Filters(Request req) {
        List<Catalog.Product> products = found(req.param("q", ""), null);
        Set<Integer> categoryIds = new LinkedHashSet<>();
        boolean anyFree = false;
        for (Catalog.Product p : products) {
            categoryIds.add(p.category_id);
            anyFree |= p.tags.contains(FREE_SHIPPING_TAG);
        }
        List<Object> filters = Json.list();
        if (!categoryIds.isEmpty()) {
            List<Object> options = Json.list();
            for (int id : categoryIds) {
                Catalog.Category c = catalog.category(id);
                if (c != null) options.add(Json.obj("text", c.name, "value", String.valueOf(c.id)));
            }
            filters.add(Json.obj("name", "category_ids", "title", "商品分類", "type", "category", "options", options));
        }
        if (anyFree) filters.add(Json.obj("name", "free_shipping", "title", FREE_SHIPPING_TAG, "type", "toggle"));
        return Reply.x(Json.obj("filters", filters));
    }

    /**
     * PersonalizedItems{commodities, paging}: best sellers the visitor (device_hash) has not
     * viewed yet, products of the categories they viewed first.
     */
    private Reply recommend(Request req) {
        int page = Math.max(1, req.intParam("page", 1));
        List<String> viewed = server.state.recentlyViewed(req.visitorKey());
        Set<Integer> viewedCategories = new LinkedHashSet<>();
        for (String id : viewed) {
            Catalog.Product p = catalog.product(id);
            if (p != null) viewedCategories.add(p.category_id);
        }
        List<Catalog.Product> products = new ArrayList<>();
        for (Catalog.Product p : catalog.products) {
            if (!viewed.contains(p.display_id)) products.add(p);
        }
        products.sort(Comparator.comparing((Catalog.Product p) -> viewedCategories.contains(p.category_id))
                .thenComparingInt(p -> p.sold_count).reversed());
        int total = products.size();
        int totalPages = (total + RECOMMEND_PAGE_SIZE - 1) / RECOMMEND_PAGE_SIZE;
        List<Object> commodities = Json.list();
        for (int i = (page - 1) * RECOMMEND_PAGE_SIZE; i < Math.min(total, page * RECOMMEND_PAGE_SIZE); i++) {
            commodities.add(Views.commodity(catalog, products.get(i)));
        }
        return Reply.x(Json.obj("commodities", commodities,
                "paging", Json.obj("current_page", page, "total", total, "total_pages", totalPages)));
    }
}
