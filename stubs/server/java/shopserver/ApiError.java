// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

/**
 * An error answer: {"code":400,"datas":{"error":"..."}}, or with "login":"0" when the call needs a
 * logged-in user and the key is missing or unknown.
 */
public class ApiError extends Exception {
    private static final long serialVersionUID = 1L;

    final int code;
    final boolean loginRequired;

    public ApiError(String error) {
        this(400, error, false);
    }

    ApiError(int code, String error, boolean loginRequired) {
        super(error);
        this.code = code;
        this.loginRequired = loginRequired;
    }

    /** The answer ShopNC gives to a call without a valid key. */
    public static ApiError notLoggedIn() {
        return new ApiError(400, "请登录", true);
    }

    Reply toReply() {
        Reply r = new Reply(code, Json.obj("error", getMessage()));
        if (loginRequired) r.top.put("login", "0");
        return r;
    }
}
