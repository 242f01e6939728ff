/*
 * Answers the app's start-up calls from the stub's in-memory state and catalog: the device hash is
 * the first 12 bytes of the uuid's SHA-256 in hex, so the same uuid always gets the same hash; a
 * push token is stored under the visitor key, or under the old token when there is none;
 * notify_enabled is only echoed back, never stored; and the update flags come only from the
 * versions a test sets on the server.
 */
package shopstub;

// Stand-in for the shop's API servers: what the app asks for at start (InitPageActivity /
// BaseActivity, ProjectXInitializedManager): push token, config with update flags and bottom
// tabs, tab navigation, the device id sync.

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

final class StartupApi {
    private final ShopStubServer server;

    StartupApi(ShopStubServer server) {
        this.server = server;
    }

    void register(Router router) {
        router.add("POST", "/api/setFcmToken", this::setFcmToken);
        router.add("GET", "/api/getConfig", this::getConfig);
        router.add("GET", "/api/getTabNavigationWithEvents", this::getTabNavigationWithEvents);
        router.add("GET", "/user/syncDeviceByUUID", this::syncDeviceByUuid);
    }

    /** The x_device_hash cookie for the device's id (uuid): the same id always gets the same hash. */
    private Reply syncDeviceByUuid(Request req) throws NoSuchAlgorithmException {
        String uuid = req.param("uuid", "");
        if (uuid.isEmpty()) return Reply.xError("4000", "缺少裝置 ID");
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(uuid.getBytes(StandardCharsets.UTF_8));
        String hash = HexFormat.of().formatHex(digest, 0, 12);
        return Reply.x(Json.obj("x_device_hash", hash)).cookie(req, "x_device_hash", hash);
    }

    /** fcm_token (with old_token when it changed) and notify_enabled "1"/"0". */
    private Reply setFcmToken(Request req) {
        String token = req.param("fcm_token");
        if (token == null || token.isEmpty()) return Reply.volleyError(1, "缺少推播 token");
        String key = req.visitorKey();
        if (key == null) key = "token:" + req.param("old_token", token);
        server.state.setPushToken(key, token);
        return Reply.volley(Json.obj("fcm_token", token, "notify_enabled", "1".equals(req.param("notify_enabled")) ? 1 : 0));
    }

    /**
     * Update flags from the app_version parameter and the server's version settings; the
     * bottom tabs (read by the same app call with exp) from the catalog.
     */
    private Reply getConfig(Request req) {
        int appVersion = req.intParam("app_version", 0);
        int minimum = server.minimumAppVersion();
        int latest = Math.max(server.latestAppVersion(), minimum);
        boolean force = appVersion < minimum;
        boolean suggest = !force && appVersion < latest;
        Catalog.Config config = server.catalog.config;
        Map<String, Object> fields = Json.obj(
                "latest_version", latest,
                "force_update", force ? 1 : 0,
                "suggest_update", suggest ? 1 : 0,
                "title", force || suggest ? "發現新版本" : "",
                "msg", force ? "目前的版本已停止支援，請更新至最新版本後繼續購物。"
                        : suggest ? "新版本已推出，建議更新以獲得更好的購物體驗。" : "",
                "city_district_ver", config.city_district_ver,
                "faq_ver", config.faq_ver,
                "payment_ver", config.payment_ver,
                "happygo_enable", config.happygo_enable,
                "tabs", tabs());
        return Reply.volley(fields);
    }

    private List<Object> tabs() {
        List<Object> tabs = Json.list();
        for (Catalog.BottomTab tab : server.catalog.bottom_tabs) {
            tabs.add(Json.obj(
                    "index", tab.index,
                    "name", tab.name,
                    "link", tab.link,
                    "icon", Json.obj(
                            "select", Views.image("tab", tab.icon + "-on", 72, 72),
                            "unselect", Views.image("tab", tab.icon, 72, 72))));
        }
        return tabs;
    }

    /** Every category, then the events running now. */
    private Reply getTabNavigationWithEvents(Request req) {
        List<Object> items = Json.list();
        for (Catalog.Category category : server.catalog.categories) {
            items.add(Json.obj(
                    "category_id", category.id,
                    "type", "category",
                    "url", Views.categoryLink(category),
                    "name", category.name,
                    "icon", Views.image("category", category.icon, 96, 96)));
        }
        for (Catalog.Event event : server.catalog.events) {
            if (!Catalog.isActive(event.start, event.end)) continue;
            items.add(Json.obj(
                    "category_id", event.id,
                    "type", "event",
                    "url", event.link,
                    "name", event.name,
                    "icon", Views.image("event", "event-" + event.id, 96, 96),
                    "active_from", event.start,
                    "active_to", event.end,
                    "img_web", Views.image("event", "event-" + event.id + "-web", 1200, 300),
                    "img_mobile", Views.image("event", "event-" + event.id + "-mobile", 750, 300)));
        }
        return Reply.volley(Json.obj("tab_navigation", items));
    }
}
