// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.Arrays;
import java.util.List;

import static shopserver.Json.obj;

/** act=dis_apply: a member applies to join as a merchant / distributor; the shop reviews it. */
final class DisApplyAct {
    /** The certificate photos an application can carry (UploadActivity's four slots). */
    static final List<String> PIC_FIELDS = Arrays.asList("code_zimg", "code_fimg", "code_scimg", "code_hgimg");

    private DisApplyAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // f[key, products, truename, usermobile, mobilecode (SMS type 4), weixin, beizhu, store,
        // biz_name, biz_pass]: a new application, carrying the photos uploaded before it.
        s.route("dis_apply", "index", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                for (ShopState.DisApply a : st.disApplies) {
                    if (a.member_id.equals(m.member_id) && "0".equals(a.state)) throw new ApiError("您已提交过申请，请等待审核");
                }
                String products = req.get("products").trim(), truename = req.get("truename").trim();
                String mobile = req.get("usermobile").trim(), bizName = req.get("biz_name").trim();
                String bizPass = req.get("biz_pass").trim();
                if (products.isEmpty()) throw new ApiError("产品名称不能为空");
                if (truename.isEmpty()) throw new ApiError("联系人不能为空");
                if (!ShopState.isMobile(mobile)) throw new ApiError("请输入正确的手机号码");
                if (bizName.isEmpty()) throw new ApiError("店铺账号不能为空");
                ShopState.checkPassword(bizPass);
                for (ShopState.DisApply a : st.disApplies) {
                    if (a.biz_name.equals(bizName)) throw new ApiError("该店铺账号已被使用");
                }
                st.checkSms(mobile, ConnectRegisterAct.TYPE_APPLY, req.get("mobilecode").trim(), true);
                ShopState.DisApply a = new ShopState.DisApply();
                a.id = st.newId();
                a.member_id = m.member_id;
                a.products = products;
                a.truename = truename;
                a.usermobile = mobile;
                a.weixin = req.get("weixin").trim();
                a.beizhu = req.get("beizhu").trim();
                a.store = "1".equals(req.get("store")) ? "1" : "0";
                a.biz_name = bizName;
                a.biz_pass = ShopState.md5(bizPass);
                a.addtime = ShopState.now();
                a.pics.putAll(m.disApplyPics);
                m.disApplyPics.clear();
                st.disApplies.add(0, a);
                return "1";
            }
        });
        // q[key, FIELD=path] + file part FIELD (code_zimg|code_fimg|code_scimg|code_hgimg) -> datas.file_name
        s.route("dis_apply", "upload_pic", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                for (String field : PIC_FIELDS) {
                    Request.Upload file = req.files.get(field);
                    if (file == null) continue;
                    if (file.bytes.length == 0) throw new ApiError("图片上传失败");
                    String path = "shop/dis_apply/" + m.member_id + "_" + field + "_" + st.newId() + ".png";
                    m.disApplyPics.put(field, path);
                    return obj("file_name", path, "url", st.upload(path));
                }
                throw new ApiError("请选择图片");
            }
        });
    }
}
