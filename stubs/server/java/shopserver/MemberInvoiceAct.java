// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.util.ArrayList;
import java.util.List;

import static shopserver.Json.obj;

/** act=member_invoice: the logged-in member's saved invoice titles, and the invoice contents on offer. */
final class MemberInvoiceAct {
    private MemberInvoiceAct() {
    }

    static void register(ShopServer s, final ShopState st) {
        // f[key] -> datas.invoice_list[].{inv_id, inv_title, inv_content}
        s.route("member_invoice", "invoice_list", new Handler() {
            public Object handle(Request req) throws ApiError {
                List<Object> list = new ArrayList<Object>();
                for (ShopState.Invoice i : req.user().invoices) {
                    list.add(obj("inv_id", i.inv_id, "inv_title", i.inv_title, "inv_content", i.inv_content));
                }
                return obj("invoice_list", list);
            }
        });
        // f[key] -> datas.invoice_content_list: the contents an invoice may name
        s.route("member_invoice", "invoice_content_list", new Handler() {
            public Object handle(Request req) throws ApiError {
                req.user();
                return obj("invoice_content_list", st.seed.invoice_contents);
            }
        });
        // f[key, inv_id] -> datas "1"
        s.route("member_invoice", "invoice_del", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                for (ShopState.Invoice i : m.invoices) {
                    if (i.inv_id.equals(req.get("inv_id"))) {
                        m.invoices.remove(i);
                        return "1";
                    }
                }
                throw new ApiError("发票不存在");
            }
        });
    }
}
