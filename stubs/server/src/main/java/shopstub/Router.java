package shopstub;

// Stand-in for the shop's API servers: the handler registry, keyed by method and path pattern.

import java.util.ArrayList;
import java.util.List;

final class Router {
    interface Handler {
        Reply handle(Request req) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String[] segments, Handler handler) {
            this.method = method;
            this.segments = segments;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /**
     * pattern is a path whose "{name}" segments match any one segment (also an empty one, as
     * Retrofit sends for an empty @Path value). A leading "/" is optional: the ProjectX paths
     * written without it resolve from the root of the API host.
     */
    void add(String method, String pattern, Handler handler) {
        routes.add(new Route(method, split(pattern), handler));
    }

    /**
     * The handler for req, with req.pathParams filled; null when no route matches. Of the routes
     * that match, the one with the fewest "{name}" segments wins ("/commodity/{id}/shipping" over
     * "/commodity/{display_id}/{commodity_id}"), whatever order they were added in.
     */
    Handler find(Request req) {
        String[] path = split(req.path);
        Route best = null;
        int bestParams = Integer.MAX_VALUE;
        for (Route route : routes) {
            if (!route.method.equals(req.method) || route.segments.length != path.length) continue;
            boolean matches = true;
            int params = 0;
            for (int i = 0; i < path.length && matches; i++) {
                String segment = route.segments[i];
                matches = isParam(segment) || segment.equals(path[i]);
                if (isParam(segment)) params++;
            }
            if (matches && params < bestParams) {
                best = route;
                bestParams = params;
            }
        }
        if (best == null) return null;
        for (int i = 0; i < path.length; i++) {
            if (isParam(best.segments[i])) {
                String name = best.segments[i].substring(1, best.segments[i].length() - 1);
                req.pathParams.put(name, path[i]);
            }
        }
        return best.handler;
    }

    private static boolean isParam(String segment) {
        return segment.startsWith("{") && segment.endsWith("}");
    }

    private static String[] split(String path) {
        String trimmed = path.startsWith("/") ? path.substring(1) : path;
        // -1 keeps a trailing empty segment: "/coupon/graybar/" has three segments.
        return trimmed.split("/", -1);
    }
}
