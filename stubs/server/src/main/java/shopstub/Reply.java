package shopstub;

// Stand-in for the shop's API servers: one HTTP answer (status, headers, body).

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Reply {
    final int status;
    final String contentType;
    final byte[] body;
    final List<String[]> headers = new ArrayList<>();

    Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    static Reply json(int status, Object value) {
        return new Reply(status, "application/json; charset=utf-8",
                Json.GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    /** Volley APIs (www host): flat object, "error" 0 on success. */
    static Reply volley(Map<String, Object> fields) {
        Map<String, Object> body = Json.obj("error", 0);
        body.putAll(fields);
        return json(200, body);
    }

    /** Volley APIs: a failure the app shows from "msg". */
    static Reply volleyError(int error, String msg) {
        return json(200, Json.obj("error", error, "msg", msg));
    }

    /** ProjectX APIs (xapi host): the BaseResponse envelope, errCode "0000" on success. */
    static Reply x(Object data) {
        return json(200, Json.obj("errCode", "0000", "errMsg", "", "errType", "", "data", data));
    }

    /** ProjectX APIs: a failure shown as a toast (errType other than alert/redirect). */
    static Reply xError(String errCode, String errMsg) {
        return json(200, Json.obj("errCode", errCode, "errMsg", errMsg, "errType", "toast"));
    }

    static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    /** Adds a cookie valid for the requested host's whole domain (e.g. .shop.example). */
    Reply cookie(Request req, String name, String value) {
        headers.add(new String[]{"Set-Cookie",
                name + "=" + value + "; Domain=" + req.cookieDomain() + "; Path=/; Secure"});
        return this;
    }
}
