// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import static shopserver.Json.obj;

/** act=sns_album: the member's picture uploads (review pictures). */
final class SnsAlbumAct {
    private SnsAlbumAct() {
    }

    /**
     * Gives an uploaded picture its path under the member's folder in data/upload (the server
     * serves every such path as a picture); an error when the part is missing or empty.
     */
    static String uploadPath(ShopState st, ShopState.Member m, Request.Upload file, String folder) throws ApiError {
        if (file == null || file.bytes.length == 0) throw new ApiError("图片上传失败");
        String name = file.fileName;
        String ext = name.lastIndexOf('.') < 0 ? ".jpg" : name.substring(name.lastIndexOf('.')).toLowerCase();
        return folder + "/" + m.member_id + "/" + st.newSn() + ext;
    }

    static void register(ShopServer s, final ShopState st) {
        // f[key] + file "file" -> datas.{file_name, origin_file_name, file_url}
        s.route("sns_album", "file_upload", new Handler() {
            public Object handle(Request req) throws ApiError {
                ShopState.Member m = req.user();
                Request.Upload file = req.files.get("file");
                String path = uploadPath(st, m, file, "shop/member");
                return obj("file_name", path, "origin_file_name", file.fileName, "file_url", st.upload(path));
            }
        });
    }
}
