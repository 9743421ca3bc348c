// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.Json.obj;

/**
 * act=withdraw: a distributor withdraws its commission to one of its accounts. A withdrawal takes
 * the money off the commission at once and waits for the shop's review (record_status "0").
 */
final class WithdrawAct {
    /** The account types the shop pays commission out to: code, name, note shown with the account. */
    static final String[][] TYPES = {
            {"alipay", "支付宝", "提现到支付宝账户，1-3个工作日到账"},
            {"bank_5", "银行卡", "提现到银行卡，1-3个工作日到账"},
            {"wxzhuanzhang", "微信转账", "提现到微信零钱，1-3个工作日到账"},
    };

    private WithdrawAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // f[key] -> datas.{money: the commission that can be withdrawn, name}
        s.route("withdraw", "get_enabled_money", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = DistributorTermAct.distributor(st, req);
                return obj("money", ShopState.money(ShopState.dec(m.commission)), "name", "佣金");
            }
        });
        // f[key] -> datas.withdraw_list [{name, code}]
        s.route("withdraw", "withdraw_enabled", new Handler() {
            public Object handle(Request req) throws ApiError {
                DistributorTermAct.distributor(st, req);
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (String[] t : TYPES) list.add(obj("name", t[1], "code", t[0]));
                return obj("withdraw_list", list);
            }
        });
        // f[key, bank, code, is_default, name, no, position] -> datas.method_id
        s.route("withdraw", "method_add", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = DistributorTermAct.distributor(st, req);
                String[] type = type(req.get("code"));
                if (type == null) throw new ApiError("请选择提现方式");
                ShopState.WithdrawMethod w = new ShopState.WithdrawMethod();
                w.code = type[0];
                w.title = type[1];
                if (!"wxzhuanzhang".equals(w.code)) {
                    w.name = req.get("name").trim();
                    w.no = req.get("no").trim();
                    if (w.name.isEmpty() || w.no.isEmpty()) throw new ApiError("请填写姓名和账号");
                }
                if ("bank_5".equals(w.code)) {
                    w.bank = req.get("bank").trim();
                    w.position = req.get("position").trim();
                    if (w.bank.isEmpty() || w.position.isEmpty()) throw new ApiError("请填写银行名称和开户行");
                }
                for (ShopState.WithdrawMethod o : m.commissionMethods) {
                    if (o.code.equals(w.code) && o.no.equals(w.no)) throw new ApiError("该提现方式已存在");
                }
                w.is_default = "1".equals(req.get("is_default")) ? "1" : "0";
                if ("1".equals(w.is_default)) {
                    for (ShopState.WithdrawMethod o : m.commissionMethods) o.is_default = "0";
                }
                w.meid = st.newId();
                m.commissionMethods.add(0, w);
                return obj("method_id", w.meid);
            }
        });
        // f[key, meid] -> datas.method_info {meid, title, name, no, desc}: that account, else the
        // default or latest one; datas [] when the member has none.
        s.route("withdraw", "method_check", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = DistributorTermAct.distributor(st, req);
                ShopState.WithdrawMethod w = method(m, req.get("meid"));
                if (w == null) {
                    for (ShopState.WithdrawMethod o : m.commissionMethods) {
                        if (w == null || "1".equals(o.is_default) && !"1".equals(w.is_default)) w = o;
                    }
                }
                if (w == null) return new ArrayList<Object>();
                return obj("method_info", obj("meid", w.meid, "title", w.title, "name", w.name, "no", w.no,
                        "desc", type(w.code)[2]));
            }
        });
        // f[key] -> datas.method_list [{meid, title, name, no}], latest first.
        s.route("withdraw", "method_list", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = DistributorTermAct.distributor(st, req);
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (ShopState.WithdrawMethod w : m.commissionMethods) {
                    list.add(obj("meid", w.meid, "title", w.title, "name", w.name, "no", w.no));
                }
                return obj("method_list", list);
            }
        });
        // f[key, meid]: removes the account.
        s.route("withdraw", "withdraw_del", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = DistributorTermAct.distributor(st, req);
                ShopState.WithdrawMethod w = method(m, req.get("meid"));
                if (w == null) throw new ApiError("提现方式不存在");
                m.commissionMethods.remove(w);
                return "1";
            }
        });
        // f[key, meid, money] -> datas.{result 1|0, message}
        s.route("withdraw", "withdraw_apply", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = DistributorTermAct.distributor(st, req);
                ShopState.WithdrawMethod w = method(m, req.get("meid"));
                if (w == null) return obj("result", 0, "message", "请选择提现方式");
                String text = req.get("money").trim();
                if (!text.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(text).signum() <= 0) {
                    return obj("result", 0, "message", "请输入正确的提现金额");
                }
                BigDecimal money = new BigDecimal(text);
                BigDecimal commission = ShopState.dec(m.commission);
                if (money.compareTo(commission) > 0) return obj("result", 0, "message", "可提现佣金不足");
                m.commission = ShopState.money(commission.subtract(money));
                ShopState.CommissionCash c = new ShopState.CommissionCash();
                c.id = st.newId();
                c.meid = w.meid;
                c.title = w.title;
                c.bank = (w.bank + " " + w.no).trim();
                c.total = ShopState.money(money);
                c.mingxi = "佣金提现" + c.total + "元";
                c.addtime = ShopState.now();
                c.status = "审核中";
                c.record_status = "0";
                m.commissionCashes.add(0, c);
                return obj("result", 1, "message", "提现申请已提交，请等待审核");
            }
        });
        // q[page, curpage, key] -> datas.record_list [{title, bank, total, mingxi, addtime, status,
        // record_status, note}], page_total; latest first.
        s.route("withdraw", "withdraw_record", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = DistributorTermAct.distributor(st, req);
                Paging paging = new Paging(req, m.commissionCashes.size());
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (ShopState.CommissionCash c : paging.slice(m.commissionCashes)) {
                    list.add(obj("title", c.title, "bank", c.bank, "total", c.total, "mingxi", c.mingxi,
                            "addtime", c.addtime, "status", c.status, "record_status", c.record_status, "note", c.note));
                }
                return paging.reply(obj("record_list", list));
            }
        });
    }

    static String[] type(String code) {
        for (String[] t : TYPES) {
            if (t[0].equals(code)) return t;
        }
        return null;
    }

    /** The member's commission account with this id, or null. */
    static ShopState.WithdrawMethod method(ShopState.Member m, String meid) {
        for (ShopState.WithdrawMethod w : m.commissionMethods) {
            if (w.meid.equals(meid)) return w;
        }
        return null;
    }
}
