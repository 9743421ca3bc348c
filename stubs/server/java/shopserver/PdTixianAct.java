// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static shopserver.Json.obj;

/**
 * act=pd_tixian: withdrawing pre-deposit to one of the member's accounts. An application moves the
 * amount from the available balance to the frozen one until the shop pays it out.
 */
final class PdTixianAct {
    /** The kinds of account the shop pays withdrawals to (code -> name). */
    static final String[][] KINDS = {{"alipay", "支付宝"}, {"bank_5", "银行卡"}, {"wxzhuanzhang", "微信转账"}};
    static final String MIN_AMOUNT = "1.00";

    private PdTixianAct() {
    }

    static Object methodInfo(ShopState.WithdrawMethod w) {
        return obj("meid", w.meid, "code", w.code, "title", w.title, "name", w.name, "no", w.no,
                "bank", w.bank, "position", w.position, "is_default", w.is_default,
                "desc", "单笔提现不少于" + MIN_AMOUNT + "元，免手续费");
    }

    static void register(ShopServer s, final ShopState st) {
        // f[key] -> datas.money, the available balance
        s.route("pd_tixian", "get_enabled_money", new Handler() {
            public Object handle(Request req) throws ApiError {
                return obj("money", ShopState.money(ShopState.dec(req.user().available_predeposit)));
            }
        });
        // f[key, meid (empty: the default account, else the first)] -> datas.method_info; with no
        // such account datas is a plain message string.
        s.route("pd_tixian", "method_check", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                String meid = req.get("meid");
                ShopState.WithdrawMethod found = null;
                for (ShopState.WithdrawMethod w : m.withdrawMethods) {
                    if (meid.isEmpty() ? found == null || "1".equals(w.is_default) : w.meid.equals(meid)) found = w;
                }
                if (found == null) return "请添加提现方式";
                return obj("method_info", methodInfo(found));
            }
        });
        // f[key] -> datas.method_list[]
        s.route("pd_tixian", "method_list", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                List<Object> list = new ArrayList<Object>();
                for (ShopState.WithdrawMethod w : m.withdrawMethods) list.add(methodInfo(w));
                return obj("method_list", list);
            }
        });
        // f[key, meid]
        s.route("pd_tixian", "withdraw_del", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                for (ShopState.WithdrawMethod w : m.withdrawMethods) {
                    if (w.meid.equals(req.get("meid"))) {
                        m.withdrawMethods.remove(w);
                        return "1";
                    }
                }
                throw new ApiError("提现方式不存在");
            }
        });
        // f[key] -> datas.withdraw_list[].{name, code}
        s.route("pd_tixian", "withdraw_enabled", new Handler() {
            public Object handle(Request req) throws ApiError {
                req.user();
                List<Object> list = new ArrayList<Object>();
                for (String[] k : KINDS) list.add(obj("name", k[1], "code", k[0]));
                return obj("withdraw_list", list);
            }
        });
        // f[key, code, name, no, bank, position, is_default] -> datas.method_id
        s.route("pd_tixian", "method_add", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                String code = req.get("code");
                String title = null;
                for (String[] k : KINDS) {
                    if (k[0].equals(code)) title = k[1];
                }
                if (title == null) throw new ApiError("请选择提现方式");
                ShopState.WithdrawMethod w = new ShopState.WithdrawMethod();
                w.code = code;
                w.title = title;
                w.name = req.get("name").trim();
                w.no = req.get("no").trim();
                w.bank = req.get("bank").trim();
                w.position = req.get("position").trim();
                if (!code.equals("wxzhuanzhang") && (w.name.isEmpty() || w.no.isEmpty())) throw new ApiError("姓名，账号必填");
                if (code.equals("bank_5") && (w.bank.isEmpty() || w.position.isEmpty())) throw new ApiError("请输入银行名字和开户行");
                w.meid = st.newId();
                w.is_default = "1".equals(req.get("is_default")) ? "1" : "0";
                if (w.is_default.equals("1")) {
                    for (ShopState.WithdrawMethod o : m.withdrawMethods) o.is_default = "0";
                }
                m.withdrawMethods.add(w);
                return obj("method_id", w.meid);
            }
        });
        // f[key, meid, money] -> datas.{result: 1 applied / 0 refused, message}
        s.route("pd_tixian", "withdraw_apply", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                ShopState.WithdrawMethod w = null;
                for (ShopState.WithdrawMethod o : m.withdrawMethods) {
                    if (o.meid.equals(req.get("meid"))) w = o;
                }
                BigDecimal amount;
                try {
                    amount = new BigDecimal(req.get("money").trim());
                } catch (NumberFormatException e) {
                    amount = BigDecimal.ZERO;
                }
                BigDecimal available = ShopState.dec(m.available_predeposit);
                String refused = null;
                if (w == null) refused = "请选择提现方式";
                else if (amount.compareTo(new BigDecimal(MIN_AMOUNT)) < 0) refused = "单笔提现不少于" + MIN_AMOUNT + "元";
                else if (amount.compareTo(available) > 0) refused = "可提现预存款不足";
                if (refused != null) return obj("result", 0, "message", refused);
                ShopState.PdCash c = new ShopState.PdCash();
                c.pdc_id = st.newId();
                c.pdc_sn = st.newSn();
                c.pdc_amount = ShopState.money(amount);
                c.pdc_fee = "0.00";
                c.pdc_bank_name = w.code.equals("bank_5") ? w.bank : w.title;
                c.pdc_bank_no = w.no;
                c.pdc_bank_user = w.name;
                c.pdc_add_time = ShopState.now();
                m.pdCashes.add(0, c);
                m.freeze_predeposit = ShopState.money(ShopState.dec(m.freeze_predeposit).add(amount));
                MemberFundAct.changeBalance(m, "申请提现，冻结预存款，提现单号: " + c.pdc_sn, amount.negate());
                return obj("result", 1, "message", "提现申请已提交，将在24小时内到账");
            }
        });
    }
}
