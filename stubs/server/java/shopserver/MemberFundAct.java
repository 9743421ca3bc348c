// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static shopserver.Json.obj;

/**
 * act=member_fund: the pre-deposit (预存款) balance: recharges, the balance log and withdrawals.
 * A recharge stays unpaid until paid online, which never completes here.
 */
final class MemberFundAct {
    private MemberFundAct() {
    }

    /** Adds a line to the member's pre-deposit log; change is the change of the available balance. */
    static void log(ShopState.Member m, String desc, BigDecimal change) {
        ShopState.PdLog log = new ShopState.PdLog();
        log.lg_desc = desc;
        log.lg_av_amount = (change.signum() > 0 ? "+" : "") + ShopState.money(change);
        log.lg_add_time = ShopState.now();
        m.pdLog.add(0, log);
    }

    /** Changes the member's available balance by change and logs it. */
    static void changeBalance(ShopState.Member m, String desc, BigDecimal change) {
        m.available_predeposit = ShopState.money(ShopState.dec(m.available_predeposit).add(change));
        log(m, desc, change);
    }

    static void register(ShopServer s, final ShopState st) {
        // f[key, amount] -> datas: the recharge's pay_sn (pdr_sn)
        s.route("member_fund", "recharge_add", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                BigDecimal amount = req.getDecimal("amount", "请输入正确的充值金额");
                if (amount.compareTo(new BigDecimal("0.01")) < 0) throw new ApiError("充值金额需大于等于0.01");
                ShopState.PdRecharge r = new ShopState.PdRecharge();
                r.pdr_id = st.newId();
                r.pdr_sn = st.newSn();
                r.pdr_amount = ShopState.money(amount);
                r.pdr_add_time = ShopState.now();
                m.pdRecharges.add(0, r);
                return r.pdr_sn;
            }
        });
        // q[key, curpage, page] -> datas.list[] of recharges, latest first
        s.route("member_fund", "pdrechargelist", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                Paging p = new Paging(req, m.pdRecharges.size());
                List<Object> list = new ArrayList<Object>();
                for (ShopState.PdRecharge r : p.slice(m.pdRecharges)) {
                    list.add(obj("pdr_id", r.pdr_id, "pdr_sn", r.pdr_sn, "pdr_amount", r.pdr_amount,
                            "pdr_payment_name", r.pdr_payment_name,
                            "pdr_payment_state_text", r.pdr_payment_state.equals("1") ? "已支付" : "未支付",
                            "pdr_add_time_text", r.pdr_add_time));
                }
                return p.reply(obj("list", list));
            }
        });
        // q[key, curpage, page] -> datas.list[] of balance changes, latest first
        s.route("member_fund", "predepositlog", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                Paging p = new Paging(req, m.pdLog.size());
                List<Object> list = new ArrayList<Object>();
                for (ShopState.PdLog l : p.slice(m.pdLog)) {
                    list.add(obj("lg_desc", l.lg_desc, "lg_av_amount", l.lg_av_amount, "lg_add_time_text", l.lg_add_time));
                }
                return p.reply(obj("list", list));
            }
        });
        // q[key, curpage, page] -> datas.list[] of withdrawals, latest first
        s.route("member_fund", "pdcashlist", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                Paging p = new Paging(req, m.pdCashes.size());
                List<Object> list = new ArrayList<Object>();
                for (ShopState.PdCash c : p.slice(m.pdCashes)) {
                    list.add(obj("pdc_id", c.pdc_id, "pdc_sn", c.pdc_sn, "pdc_amount", c.pdc_amount,
                            "pdc_payment_state_text", cashStateText(c), "pdc_add_time_text", c.pdc_add_time));
                }
                return p.reply(obj("list", list));
            }
        });
        // q[key, pdc_id] -> datas.info
        s.route("member_fund", "pdcashinfo", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                for (ShopState.PdCash c : m.pdCashes) {
                    if (c.pdc_id.equals(req.get("pdc_id"))) {
                        return obj("info", obj("pdc_id", c.pdc_id, "pdc_sn", c.pdc_sn, "pdc_amount", c.pdc_amount,
                                "pdc_fee", c.pdc_fee,
                                "pdc_avabled", ShopState.money(ShopState.dec(c.pdc_amount).subtract(ShopState.dec(c.pdc_fee))),
                                "pdc_bank_name", c.pdc_bank_name, "pdc_bank_no", c.pdc_bank_no,
                                "pdc_bank_user", c.pdc_bank_user, "pdc_add_time_text", c.pdc_add_time,
                                "pdc_payment_state_text", cashStateText(c), "pdc_payment_time_text", c.pdc_payment_time));
                    }
                }
                throw new ApiError("提现记录不存在");
            }
        });
    }

    static String cashStateText(ShopState.PdCash c) {
        return c.pdc_payment_state.equals("1") ? "已支付" : "未支付";
    }
}
