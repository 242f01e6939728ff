package shopstub;

// Stand-in for the shop's API servers: the member session token, a JWT-shaped
// header.payload.signature whose base64url JSON payload the app decodes
// (ResUtil.getUserInfoViaToken -> JsonParserUtil.parseToken). Signed with HMAC-SHA256 and a key
// made per server instance, so only this instance accepts its tokens.

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Tokens {
    static final String COOKIE = "pcone_user_token";
    private static final long LIFETIME_SECONDS = 30L * 24 * 3600;

    private final byte[] key = new byte[32];

    Tokens() {
        new SecureRandom().nextBytes(key);
    }

    String issue(State.User user) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> payload = Json.obj(
                "user_id", user.id,
                "user_status", "logged_in",
                "user_email", user.email,
                "user_username", user.username,
                "user_fbid", user.fbid,
                "user_user_img", user.image,
                "user_admin_role", "",
                "iat", now,
                "exp", now + LIFETIME_SECONDS);
        String unsigned = encode(Json.GSON.toJson(Json.obj("alg", "HS256", "typ", "JWT")))
                + "." + encode(Json.GSON.toJson(payload));
        return unsigned + "." + sign(unsigned);
    }

    /** The user id of a valid, unexpired token; null otherwise. */
    String userId(String token) {
        if (token == null) return null;
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        byte[] expected = sign(parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII);
        if (!MessageDigest.isEqual(expected, parts[2].getBytes(StandardCharsets.US_ASCII))) return null;
        try {
            JsonObject payload = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (payload.get("exp").getAsLong() < System.currentTimeMillis() / 1000) return null;
            return payload.get("user_id").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.US_ASCII)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }
}
