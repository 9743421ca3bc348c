// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.ArrayList;
import java.util.List;

import static shopserver.Json.obj;

/** act=member_signin: the daily sign-in. Each day's first sign-in gives points; streaks unlock points-mall goods. */
final class MemberSigninAct {
    /** Points one sign-in gives. */
    static final int SIGNIN_POINTS = 5;

    private MemberSigninAct() {
    }

    /** The member's run of consecutive sign-in days up to today (or up to yesterday while today is not signed). */
    static int streak(ShopState.Member m) {
        int d = m.signins.contains(ShopState.day(0)) ? 0 : -1;
        int n = 0;
        while (m.signins.contains(ShopState.day(d - n))) n++;
        return n;
    }

    static void register(ShopServer s, final ShopState st) {
        // q[key] -> datas.{status: 1 not signed today, 0 signed; msg}
        s.route("member_signin", "checksignin", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                boolean signed = m.signins.contains(ShopState.day(0));
                return obj("status", signed ? 0 : 1, "msg", signed ? "今日已签到" : "今日未签到");
            }
        });
        // q[key] -> datas.point, the points this sign-in gave.
        s.route("member_signin", "signin_add", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                String today = ShopState.day(0);
                if (m.signins.contains(today)) throw new ApiError("今日已签到");
                m.signins.add(today);
                m.points += SIGNIN_POINTS;
                ShopState.PointsLog log = new ShopState.PointsLog();
                log.pl_desc = "签到获得积分";
                log.pl_points = String.valueOf(SIGNIN_POINTS);
                log.pl_addtime = System.currentTimeMillis() / 1000;
                m.pointsLog.add(0, log);
                return obj("point", String.valueOf(SIGNIN_POINTS));
            }
        });
        // q[key] -> datas.{day: the consecutive-day count, list_log: this month's sign-in days}
        s.route("member_signin", "sign_month", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                String month = ShopState.day(0).substring(0, 8);
                List<String> days = new ArrayList<String>();
                for (String d : m.signins) {
                    if (d.startsWith(month)) days.add(d);
                }
                return obj("day", streak(m), "list_log", days);
            }
        });
    }
}
