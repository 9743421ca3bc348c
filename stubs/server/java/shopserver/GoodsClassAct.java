// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.ArrayList;
import java.util.List;

import static shopserver.Json.obj;

/** act=goods_class: the goods categories (three levels). */
final class GoodsClassAct {
    private GoodsClassAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // q[gc_id] (default 0): the categories under gc_id; the top level without it.
        s.route("goods_class", "index", new Handler() {
            public Object handle(Request req) {
                String parent = req.get("gc_id").isEmpty() ? "0" : req.get("gc_id");
                List<Object> list = new ArrayList<Object>();
                for (ShopState.Category c : st.childCategories(parent)) {
                    list.add(obj("gc_id", c.gc_id, "gc_name", c.gc_name));
                }
                return obj("class_list", list);
            }
        });
        // q[gc_id]: the second level under gc_id, each with its third level (and pictures).
        s.route("goods_class", "get_child_all", new Handler() {
            public Object handle(Request req) throws ApiError {
                String gcId = req.get("gc_id");
                if (gcId.isEmpty()) throw new ApiError("参数错误");
                List<Object> list = new ArrayList<Object>();
                for (ShopState.Category c : st.childCategories(gcId)) {
                    List<Object> child = new ArrayList<Object>();
                    for (ShopState.Category cc : st.childCategories(c.gc_id)) {
                        child.add(obj("gc_id", cc.gc_id, "gc_name", cc.gc_name, "gc_pic", st.upload(cc.gc_pic)));
                    }
                    list.add(obj("gc_id", c.gc_id, "gc_name", c.gc_name, "child", child));
                }
                return obj("class_list", list);
            }
        });
    }
}
