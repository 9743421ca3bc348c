// Stand-in for the shop server (a ShopNC-style PHP mobile API) that the app talks to. The real
// server cannot be had here; this small program answers the app's calls from its own state.
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The shop server replacement. It serves, on 127.0.0.1:
 * <ul>
 * <li>ROOT/mobile/index.php?act=X&op=Y : the API. act and op come from the query string or the
 * body; op defaults to "index". Answers are {"code":200,"datas":...} or
 * {"code":400,"datas":{"error":"..."}} (with "login":"0" when a valid key is missing).</li>
 * <li>ROOT/data/upload/... : every image it hands out, as a placeholder PNG; the app package
 * (*.apk) of the version record.</li>
 * <li>ROOT/wap/tmpl/... : the wap pages the app opens (articles).</li>
 * </ul>
 * Each act has its own class (XxxAct) that registers its ops in {@link #route}; the state lives in
 * {@link ShopState}, seeded from stubs/server/seed.json.
 */
public class ShopServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final ShopState state;
    private final Map<String, Handler> routes = new LinkedHashMap<String, Handler>();

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        try {
            state = new ShopState("http://127.0.0.1:" + http.getAddress().getPort());
        } catch (RuntimeException e) {
            http.stop(0);
            throw e;
        }
        IndexAct.register(this, state);
        LoginAct.register(this, state);
        ConnectRegisterAct.register(this, state);
        ConnectAct.register(this, state);
        SeccodeAct.register(this, state);
        GoodsClassAct.register(this, state);
        MemberIndexAct.register(this, state);
        DistributorTermAct.register(this, state);
        DistributorLevelAct.register(this, state);
        DistributorUpdateAct.register(this, state);
        DistributorCommissionAct.register(this, state);
        DisLevelawardAct.register(this, state);
        DistributorHbrankAct.register(this, state);
        DistributorRecordAct.register(this, state);
        WithdrawAct.register(this, state);
        DisApplyAct.register(this, state);
        MemberPaymentAct.register(this, state);
        MemberCartAct.register(this, state);
        MemberAddressAct.register(this, state);
        MemberFavoritesAct.register(this, state);
        MemberGoodsbrowseAct.register(this, state);
        MemberBuyAct.register(this, state);
        MemberVrBuyAct.register(this, state);
        MemberInvoiceAct.register(this, state);
        MemberSigninAct.register(this, state);
        MemberPointsAct.register(this, state);
        PointprodAct.register(this, state);
        PointcartAct.register(this, state);
        MemberPointorderAct.register(this, state);
        MemberFundAct.register(this, state);
        PdTixianAct.register(this, state);
        MemberAccountAct.register(this, state);
        MemberMessageAct.register(this, state);
        MemberFeedbackAct.register(this, state);
        ArticleAct.register(this, state);
        MemberMpArticleAct.register(this, state);
        JiedaiEduAct.register(this, state);
        JiedaiApplyAct.register(this, state);
        JiedaiRecordAct.register(this, state);
        ShopAct.register(this, state);
        ShopClassAct.register(this, state);
        StoreAct.register(this, state);
        MemberFavoritesStoreAct.register(this, state);
        GoodsAct.register(this, state);
        AreaAct.register(this, state);
        VoucherAct.register(this, state);
        MemberVoucherAct.register(this, state);
        DistributorSpreadAct.register(this, state);
        MemberOrderAct.register(this, state);
        MemberVrOrderAct.register(this, state);
        MemberEvaluateAct.register(this, state);
        SnsAlbumAct.register(this, state);
        MemberRefundAct.register(this, state);
        MemberReturnAct.register(this, state);
        MemberVrRefundAct.register(this, state);
        http.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
    }

    /** Starts a server on the port (0: a free one) of 127.0.0.1. */
    public static ShopServer start(int port) {
        try {
            ShopServer s = new ShopServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("shop server: cannot listen on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT", the root the app's ApiConfig takes (system property solrolix.server). */
    public String root() {
        return state.root;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code the server "sent" to the phone, as the phone would receive it; null if none. */
    public String smsCode(String phone) {
        synchronized (state) {
            ShopState.Sms sms = state.smsByPhone.get(phone);
            return sms == null ? null : sms.code;
        }
    }

    /** Ages the codes sent to the phone past their validity, as if that much time had passed. */
    public void expireSms(String phone) {
        synchronized (state) {
            for (ShopState.Sms sms : state.smsByPhoneType.values()) {
                if (sms.phone.equals(phone)) sms.time -= ShopState.SMS_VALID_MS + 1;
            }
        }
    }

    /** The seller ships the paid goods order (as the seller's back office would); false when there is none such. */
    public boolean shipOrder(String orderId, String expressName, String shippingCode) {
        synchronized (state) {
            for (ShopState.Member m : state.members.values()) {
                ShopState.Order o = state.order(m, orderId);
                if (o != null && !o.virtual && ShopState.Order.PAID.equals(o.order_state) && o.lock_state == 0) {
                    MemberOrderAct.ship(o, expressName, shippingCode);
                    return true;
                }
            }
            return false;
        }
    }

    /** The seller agrees to (or refuses) an open refund or return request; false when there is none such. */
    public boolean settleRefund(String refundId, boolean agree, String message) {
        synchronized (state) {
            for (ShopState.Member m : state.members.values()) {
                for (ShopState.Refund r : m.refunds) {
                    if (r.refund_id.equals(refundId) && r.refund_state != 3) {
                        MemberRefundAct.settle(state, m, r, agree, message);
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /** Adds an operation; act and op as the app sends them ("index" when the app sends no op). */
    void route(String act, String op, Handler h) {
        routes.put(act + "/" + op, h);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ShopServer s = start(port);
        System.out.println("Shop server (stand-in) at " + s.root() + "/mobile/index.php");
    }

    // ---- HTTP ---------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/data/upload/")) {
                serveUpload(ex, path.substring("/data/upload/".length()));
            } else if (path.startsWith("/wap/")) {
                Map<String, String> q = new LinkedHashMap<String, String>();
                Request.parseUrlEncoded(uri.getRawQuery(), q);
                String html;
                synchronized (state) {
                    html = WapPages.page(state, path, q);
                }
                if (html == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/mobile/index.php") || path.equals("/mobile/") || path.equals("/mobile")) {
                Request req = new Request(ex.getRequestMethod(), uri.getRawQuery(),
                        ex.getRequestHeaders().getFirst("Content-Type"), body, state);
                Reply reply = call(req);
                send(ex, 200, reply.contentType, reply.body().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Reply call(Request req) {
        String act = req.get("act");
        String op = req.get("op");
        if (op.isEmpty()) op = "index";
        Handler h = routes.get(act + "/" + op);
        if (h == null) return new ApiError("接口不存在: act=" + act + "&op=" + op).toReply();
        try {
            Object out;
            synchronized (state) {
                out = h.handle(req);
            }
            return out instanceof Reply ? (Reply) out : Reply.ok(out);
        } catch (ApiError e) {
            return e.toReply();
        }
    }

    private void serveUpload(HttpExchange ex, String path) throws IOException {
        if (path.endsWith(".apk")) {
            send(ex, 200, "application/vnd.android.package-archive", apkBytes(path));
        } else {
            send(ex, 200, "image/png", Png.forName(path));
        }
    }

    /** The app package of the version record: an unsigned archive that only names itself. */
    private static byte[] apkBytes(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(out);
        zip.putNextEntry(new ZipEntry("README.txt"));
        zip.write(("Stand-in package " + path + " served by the stand-in shop server.\n").getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
        zip.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            OutputStream os = ex.getResponseBody();
            os.write(bytes);
            os.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
