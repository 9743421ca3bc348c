// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.math.BigDecimal;

import static shopserver.Json.obj;

/**
 * act=jiedai_apply: applying for a loan. The ID photos are uploaded one by one first; the
 * application names them and waits for the shop's review (record_status "1"). The interest
 * (seed jiedai_rate) is taken off the amount paid out.
 */
final class JiedaiApplyAct {
    private JiedaiApplyAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // q[key] -> the member's limit, as jiedai_edu.
        s.route("jiedai_apply", "index", new Handler() {
            public Object handle(Request req) throws ApiError {
                return JiedaiEduAct.edu(st, req.user());
            }
        });
        // f[key] + file sfz_pic -> file_name of the kept photo.
        s.route("jiedai_apply", "upload_pic", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                Request.Upload pic = req.files.get("sfz_pic");
                if (pic == null || pic.bytes.length == 0) throw new ApiError("请选择要上传的图片");
                String name = "jiedai/" + m.member_id + "_" + st.newId() + ".jpg";
                m.loanPics.add(name);
                return obj("file_name", name);
            }
        });
        // f[amount, code_fimg, code_scimg, code_zimg, codeid, jiedaibao, key, mobile, name]
        s.route("jiedai_apply", "apply", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                BigDecimal amount = req.getDecimal("amount", "请输入正确的贷款金额");
                if (amount.signum() <= 0) throw new ApiError("请输入正确的贷款金额");
                if (JiedaiEduAct.limit(st, m).signum() <= 0) throw new ApiError("您暂无可申请的贷款额度");
                if (amount.compareTo(JiedaiEduAct.available(st, m)) > 0) throw new ApiError("申请金额超过可贷款额度");
                if (req.get("name").trim().isEmpty()) throw new ApiError("请输入姓名");
                if (!ShopState.isMobile(req.get("mobile"))) throw new ApiError("请输入正确的手机号码");
                if (!req.get("codeid").matches("\\d{17}[\\dXx]")) throw new ApiError("请输入正确的身份证号");
                if (req.get("jiedaibao").trim().isEmpty()) throw new ApiError("请输入借贷宝账号");
                for (String pic : new String[] {req.get("code_fimg"), req.get("code_scimg"), req.get("code_zimg")}) {
                    if (!m.loanPics.contains(pic)) throw new ApiError("请上传身份证照片");
                }
                BigDecimal interest = amount.multiply(ShopState.dec(st.seed.jiedai_rate)).setScale(2, java.math.RoundingMode.HALF_UP);
                ShopState.LoanRecord r = new ShopState.LoanRecord();
                r.member_id = m.member_id;
                r.total = ShopState.money(amount);
                r.rate = ShopState.money(interest);
                r.amount = ShopState.money(amount.subtract(interest));
                r.name = req.get("name").trim();
                r.mobile = req.get("mobile");
                r.codeid = req.get("codeid");
                r.jiedaibao = req.get("jiedaibao").trim();
                r.code_fimg = req.get("code_fimg");
                r.code_scimg = req.get("code_scimg");
                r.code_zimg = req.get("code_zimg");
                r.addtime = ShopState.now();
                r.status = "待审核";
                r.record_status = "1";
                m.loans.add(0, r);
                return obj();
            }
        });
    }
}
