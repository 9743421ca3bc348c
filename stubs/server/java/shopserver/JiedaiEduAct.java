// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.math.BigDecimal;
import java.util.Map;

import static shopserver.Json.obj;

/**
 * act=jiedai_edu: the member's loan limit. Each member grade has a limit (seed jiedai_limits);
 * applications waiting for review and loans paid out use it up, rejected ones do not.
 */
final class JiedaiEduAct {
    private JiedaiEduAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // q[key] -> level (member grade), status ("1" when the member may borrow), max_amount
        // (the grade's limit) and num_4 (what is left of it).
        s.route("jiedai_edu", "index", new Handler() {
            public Object handle(Request req) throws ApiError {
                return edu(st, req.user());
            }
        });
    }

    static BigDecimal limit(ShopState st, ShopState.Member m) {
        return ShopState.dec(st.seed.jiedai_limits.get(st.grade(m).level));
    }

    /** The part of the member's limit not taken by pending or paid-out loans (never below 0). */
    static BigDecimal available(ShopState st, ShopState.Member m) {
        BigDecimal left = limit(st, m);
        for (ShopState.LoanRecord r : m.loans) {
            if (!"2".equals(r.record_status)) left = left.subtract(ShopState.dec(r.total));
        }
        return left.max(BigDecimal.ZERO);
    }

    static Map<String, Object> edu(ShopState st, ShopState.Member m) {
        BigDecimal limit = limit(st, m);
        return obj("level", st.grade(m).level, "status", limit.signum() > 0 ? "1" : "0",
                "max_amount", ShopState.money(limit), "num_4", ShopState.money(available(st, m)));
    }
}
