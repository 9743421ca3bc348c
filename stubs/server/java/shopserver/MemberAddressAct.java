// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.Json.obj;

/** act=member_address: the logged-in member's shipping addresses. */
final class MemberAddressAct {
    private MemberAddressAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // f[key] -> datas.address_list
        s.route("member_address", "address_list", new Handler() {
            public Object handle(Request req) throws ApiError {
                List<Object> list = new ArrayList<Object>();
                for (ShopState.Address a : req.user().addresses) list.add(json(a));
                return obj("address_list", list);
            }
        });
        // f[address_id, key] -> datas.address_info
        s.route("member_address", "address_info", new Handler() {
            public Object handle(Request req) throws ApiError {
                return obj("address_info", json(address(req.user(), req.get("address_id"))));
            }
        });
        // f[is_default, key, address, area_id, area_info, city_id, mob_phone, true_name] -> datas.address_id
        s.route("member_address", "address_add", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.Address a = new ShopState.Address();
                fill(m, a, req);
                a.address_id = st.newId();
                m.addresses.add(a);
                return obj("address_id", a.address_id);
            }
        });
        // f[the same + address_id] -> datas "1"
        s.route("member_address", "address_edit", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                fill(m, address(m, req.get("address_id")), req);
                return "1";
            }
        });
        // f[key, address_id] -> datas "1"
        s.route("member_address", "address_del", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                m.addresses.remove(address(m, req.get("address_id")));
                return "1";
            }
        });
    }

    /** The member's address with that id; an error when there is none. */
    static ShopState.Address address(ShopState.Member m, String addressId) throws ApiError {
        for (ShopState.Address a : m.addresses) {
            if (a.address_id.equals(addressId)) return a;
        }
        throw new ApiError("地址不存在");
    }

    /** The address an order goes to by default: the default one, else the first, else null. */
    static ShopState.Address defaultAddress(ShopState.Member m) {
        for (ShopState.Address a : m.addresses) {
            if ("1".equals(a.is_default)) return a;
        }
        return m.addresses.isEmpty() ? null : m.addresses.get(0);
    }

    static Map<String, Object> json(ShopState.Address a) {
        return obj("address_id", a.address_id, "true_name", a.true_name, "mob_phone", a.mob_phone,
                "area_id", a.area_id, "city_id", a.city_id, "area_info", a.area_info, "address", a.address,
                "is_default", a.is_default);
    }

    /** Checks the form and copies it into a; a new default address takes the mark from the others. */
    private static void fill(ShopState.Member m, ShopState.Address a, Request req) throws ApiError {
        if (req.get("true_name").trim().isEmpty()) throw new ApiError("收货人不能为空");
        if (req.get("mob_phone").trim().isEmpty()) throw new ApiError("手机号不能为空");
        if (req.get("area_info").trim().isEmpty() || req.get("area_id").isEmpty()) throw new ApiError("请选择地区");
        if (req.get("address").trim().isEmpty()) throw new ApiError("详细地址不能为空");
        a.true_name = req.get("true_name").trim();
        a.mob_phone = req.get("mob_phone").trim();
        a.area_id = req.get("area_id");
        a.city_id = req.get("city_id");
        a.area_info = req.get("area_info").trim();
        a.address = req.get("address").trim();
        a.is_default = "1".equals(req.get("is_default")) ? "1" : "0";
        if ("1".equals(a.is_default)) {
            for (ShopState.Address other : m.addresses) {
                if (other != a) other.is_default = "0";
            }
        }
    }
}
