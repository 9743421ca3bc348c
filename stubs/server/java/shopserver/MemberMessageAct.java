// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shopserver.Json.obj;

/** act=member_message: the member's system messages. */
final class MemberMessageAct {
    private MemberMessageAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // q[key, curpage, page] -> list[] (latest first), with hasmore and page_total.
        s.route("member_message", "get_message_list", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                List<ShopState.Message> mine = new ArrayList<ShopState.Message>();
                for (ShopState.Message msg : st.messages) {
                    if (msg.member_id.equals(m.member_id)) mine.add(msg);
                }
                Collections.sort(mine, new Comparator<ShopState.Message>() {
                    public int compare(ShopState.Message a, ShopState.Message b) {
                        return b.message_time.compareTo(a.message_time);
                    }
                });
                Paging p = new Paging(req, mine.size());
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (ShopState.Message msg : p.slice(mine)) {
                    list.add(row(msg));
                }
                return p.reply(obj("list", list));
            }
        });
        // q[key, id] -> msg_info; the message is read from then on.
        s.route("member_message", "get_message_info", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                for (ShopState.Message msg : st.messages) {
                    if (msg.message_id.equals(req.get("id")) && msg.member_id.equals(m.member_id)) {
                        msg.read = true;
                        return obj("msg_info", row(msg));
                    }
                }
                throw new ApiError("消息不存在");
            }
        });
    }

    private static Map<String, Object> row(ShopState.Message msg) {
        return obj("message_id", msg.message_id, "message_title", msg.message_title, "message_body", msg.message_body,
                "message_time", msg.message_time, "message_open", msg.read ? "1" : "0");
    }
}
