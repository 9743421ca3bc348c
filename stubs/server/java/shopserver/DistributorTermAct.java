// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static shopserver.Json.obj;

/**
 * act=distributor_term: the distributor's team and level. The team lists answer any member (one
 * who is no distributor sees the members it invited); the level is for distributors only.
 */
final class DistributorTermAct {
    /** The team levels a distributor can look at: members that many invitations down who are distributors. */
    static final String[] LEVEL_NAMES = {"一级团队", "二级团队", "三级团队"};
    /** Further lists (TeamLevalActivity's rows): direct invitees who are not distributors, invited this month, last month. */
    static final String NOT_MEMBER = "5", THIS_MONTH = "6", LAST_MONTH = "7";

    private DistributorTermAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // f[key] -> datas.level_name, the member's distributor level; an error for other members.
        s.route("distributor_term", "levelset", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.DistributorLevel level = st.distributorLevel(m);
                if (level == null) throw new ApiError("您还不是分销商");
                return obj("level_name", level.name);
            }
        });
        // q[curpage] f[key, level] -> datas.{term_list, level_list, total (int), total_page (string),
        // curinfo [level, name, count]}, 10 members a page.
        s.route("distributor_term", "index", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                String level = req.get("level");
                String name;
                List<ShopState.Member> team;
                if (NOT_MEMBER.equals(level) || THIS_MONTH.equals(level) || LAST_MONTH.equals(level)) {
                    team = new ArrayList<ShopState.Member>();
                    String month = month(LAST_MONTH.equals(level) ? -1 : 0);
                    for (ShopState.Member t : team(st, m, 1)) {
                        if (NOT_MEMBER.equals(level) ? st.distributorLevel(t) == null : t.member_time.startsWith(month)) {
                            team.add(t);
                        }
                    }
                    name = NOT_MEMBER.equals(level) ? "推广未成为会员" : THIS_MONTH.equals(level) ? "本月推荐" : "上月推荐";
                } else {
                    int depth;
                    try {
                        depth = Integer.parseInt(level);
                    } catch (NumberFormatException e) {
                        throw new ApiError("参数错误");
                    }
                    if (depth < 1 || depth > LEVEL_NAMES.length) throw new ApiError("参数错误");
                    team = new ArrayList<ShopState.Member>();
                    for (ShopState.Member t : team(st, m, depth)) {
                        if (st.distributorLevel(t) != null) team.add(t);
                    }
                    name = LEVEL_NAMES[depth - 1];
                }
                Paging paging = new Paging(req, team.size());
                List<Map<String, Object>> terms = new ArrayList<Map<String, Object>>();
                for (ShopState.Member t : paging.slice(team)) {
                    ShopState.DistributorLevel l = st.distributorLevel(t);
                    terms.add(obj("nick_name", t.member_name, "avatar", st.avatarUrl(t),
                            "level_name", l == null ? "普通会员" : l.name, "telephone", t.member_mobile,
                            "addtime", t.member_time));
                }
                List<Map<String, Object>> levels = new ArrayList<Map<String, Object>>();
                for (int i = 0; i < LEVEL_NAMES.length; i++) levels.add(obj("id", i + 1, "name", LEVEL_NAMES[i]));
                List<String> curinfo = new ArrayList<String>();
                curinfo.add(level);
                curinfo.add(name);
                curinfo.add(String.valueOf(team.size()));
                return obj("term_list", terms, "level_list", levels, "total", team.size(),
                        "total_page", String.valueOf(paging.pageTotal), "curinfo", curinfo);
            }
        });
        // f[key] -> datas.{count, lastcount}: members the distributor invited this month and last month.
        s.route("distributor_term", "count", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                int count = 0, lastcount = 0;
                String month = month(0), last = month(-1);
                for (ShopState.Member t : team(st, m, 1)) {
                    if (t.member_time.startsWith(month)) count++;
                    if (t.member_time.startsWith(last)) lastcount++;
                }
                return obj("count", String.valueOf(count), "lastcount", String.valueOf(lastcount));
            }
        });
    }

    /** The logged-in member, who must be a distributor. */
    static ShopState.Member distributor(ShopState st, Request req) throws ApiError {
        ShopState.Member m = req.user();
        if (st.distributorLevel(m) == null) throw new ApiError("您还不是分销商");
        return m;
    }

    /** The members exactly depth invitations below m (1: those m invited), in joining order. */
    static List<ShopState.Member> team(ShopState st, ShopState.Member m, int depth) {
        List<ShopState.Member> level = new ArrayList<ShopState.Member>();
        level.add(m);
        for (int d = 0; d < depth; d++) {
            List<ShopState.Member> next = new ArrayList<ShopState.Member>();
            for (ShopState.Member t : st.members.values()) {
                for (ShopState.Member up : level) {
                    if (up.member_id.equals(t.inviter_id)) next.add(t);
                }
            }
            level = next;
        }
        return level;
    }

    /** "yyyy-MM" of this month plus delta months. */
    static String month(int delta) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, delta);
        return new SimpleDateFormat("yyyy-MM").format(c.getTime());
    }
}
