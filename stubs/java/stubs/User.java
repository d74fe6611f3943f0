package stubs;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stubs.Stubs.obj;

/**
 * A plain stand-in for the sign-in server (host type USER, paths /oauth2-ucenter/*), OAuth device
 * code style. The device code request gives a code whose verification_uri is a page of this stub;
 * the token request answers "authorization_pending" (no access token) until that page has been
 * opened, as a phone does after scanning the QR, and then a token, once: that spends the code, and a
 * later token request with it answers invalid_grant, as an unknown code does. The user behind every
 * token is the "account" of the data file. Codes and tokens live in memory.
 */
final class User {
    private static final int EXPIRES_IN = 300;
    private static final Map<String, Code> codes = new HashMap<>();
    private static final Set<String> tokens = new HashSet<>();
    private static final SecureRandom random = new SecureRandom();

    private static final class Code {
        final String device = UUID.randomUUID().toString();
        final String user = String.format("%06d", random.nextInt(1_000_000));
        final long expires = System.currentTimeMillis() + EXPIRES_IN * 1000L;
        boolean approved;
    }

    private User() {
    }

    static boolean handle(Stubs.Call c) throws IOException {
        switch (c.path) {
            case "/oauth2-ucenter/oauth/token":
                if ("device_code".equals(c.param("response_type"))) {
                    Code code = new Code();
                    codes.put(code.device, code);
                    c.json(200, obj("device_code", code.device, "user_code", code.user, "interval", 3, "expire_in", EXPIRES_IN,
                            "verification_uri", c.base() + "/oauth2-ucenter/activate?user_code=" + code.user));
                } else {
                    token(c, codes.get(c.param("code", "")));
                }
                return true;
            case "/oauth2-ucenter/activate":
                for (Code code : codes.values()) {
                    if (code.user.equals(c.param("user_code")) && code.expires > System.currentTimeMillis()) {
                        code.approved = true;
                        c.page("Signed in", "The TV is signed in as "
                                + Stubs.data().getAsJsonObject("account").get("nick_name").getAsString() + ".");
                        return true;
                    }
                }
                c.page("Code not valid", "This sign-in code is unknown or has expired.");
                return true;
            case "/oauth2-ucenter/user":
                if (tokens.contains(bearer(c))) {
                    c.json(200, Stubs.data().getAsJsonObject("account"));
                } else {
                    c.json(401, obj("error", "invalid_token", "error_description", "unknown access token"));
                }
                return true;
            case "/oauth2-ucenter/user/logout":
                tokens.remove(bearer(c));
                c.json(200, obj("code", 200, "msg", "logged out"));
                return true;
            default:
                return false;
        }
    }

    private static void token(Stubs.Call c, Code code) throws IOException {
        if (code == null || !"device_code".equals(c.param("grant_type"))) {
            c.json(400, obj("error", "invalid_grant", "error_description", "unknown or spent device code"));
        } else if (code.approved) {
            codes.remove(code.device);
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            c.json(200, obj("access_token", token, "token_type", "bearer", "refresh_token", UUID.randomUUID().toString(),
                    "expires_in", 7 * 24 * 3600, "scope", "all", "createTime", System.currentTimeMillis(),
                    "jti", code.device, "is_register", false));
        } else if (code.expires < System.currentTimeMillis()) {
            c.json(400, obj("error", "expired_token", "error_description", "the device code has expired"));
        } else {
            c.json(400, obj("error", "authorization_pending", "error_description", "the code has not been confirmed yet"));
        }
    }

    private static String bearer(Stubs.Call c) {
        String header = c.header("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
    }
}
