// Stand-in for the shop server (ShopNC-style mobile API) that the app talks to; see ShopServer.
package shopserver;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one call, as PHP sees them: the query string and the body (form or
 * multipart) merged, the body winning. A name loses its leading spaces, and its other spaces and
 * dots become "_" (so "%20act=login" is "act").
 */
public class Request {
    /** A file part of a multipart body. */
    public static class Upload {
        /**
         * Only the client's file name and the bytes are kept, unlike PHP's $_FILES entry, which
         * also carries a MIME type, a size, an error code and a temporary file path.
         */
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final Map<String, String> params = new LinkedHashMap<String, String>();
    public final Map<String, Upload> files = new LinkedHashMap<String, Upload>();
    final ShopState state;

    Request(String method, String rawQuery, String contentType, byte[] body, ShopState state) {
        this.method = method;
        this.state = state;
        parseUrlEncoded(rawQuery, params);
        if (body != null && body.length > 0 && contentType != null) {
            String ct = contentType.toLowerCase();
            if (ct.startsWith("multipart/form-data")) {
                parseMultipart(contentType, body);
            } else if (ct.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.ISO_8859_1), params);
            }
        }
    }

    /** The parameter, or "" when it is absent (PHP's empty). */
    public String get(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** An integer parameter, or def when it is absent or not a number. */
    public int getInt(String name, int def) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A decimal parameter (spaces trimmed); an error with that message when it is not a number. */
    public BigDecimal getDecimal(String name, String error) throws ApiError {
        try {
            return new BigDecimal(get(name).trim());
        } catch (NumberFormatException e) {
            throw new ApiError(error);
        }
    }

    /** The member that the "key" parameter names; the logged-out answer when there is none. */
    public ShopState.Member user() throws ApiError {
        ShopState.Member m = state.memberByKey(get("key"));
        if (m == null) throw ApiError.notLoggedIn();
        return m;
    }

    static String phpName(String name) {
        int i = 0;
        while (i < name.length() && name.charAt(i) == ' ') i++;
        name = name.substring(i);
        int bracket = name.indexOf('[');
        String head = bracket < 0 ? name : name.substring(0, bracket);
        String tail = bracket < 0 ? "" : name.substring(bracket);
        // A name with brackets such as "a[b]" stays a single flat key here, bracket text included,
        // whereas PHP would build a nested array under "a".
        return head.replace(' ', '_').replace('.', '_') + tail;
    }

    static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            name = phpName(name);
            if (!name.isEmpty()) into.put(name, value);
        }
    }

    /** Lenient percent-decoding (UTF-8, "+" is a space); a bad escape stays as it is. */
    static String decode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        for (int i = 0; i < b.length; i++) {
            if (b[i] == '+') {
                out.write(' ');
            } else if (b[i] == '%' && i + 2 < b.length && hex(b[i + 1]) >= 0 && hex(b[i + 2]) >= 0) {
                out.write(hex(b[i + 1]) * 16 + hex(b[i + 2]));
                i += 2;
            } else {
                out.write(b[i]);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static int hex(byte c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        return -1;
    }

    private void parseMultipart(String contentType, byte[] body) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) {
                boundary = part.substring(9);
                if (boundary.startsWith("\"") && boundary.endsWith("\"")) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
            }
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start = skipLine(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            readPart(body, start, end);
            pos = next;
        }
    }

    private void readPart(byte[] body, int start, int end) {
        String name = null;
        String fileName = null;
        int p = start;
        while (p < end) {
            int lineEnd = p;
            while (lineEnd < end && body[lineEnd] != '\n') lineEnd++;
            String line = new String(body, p, lineEnd - p, StandardCharsets.UTF_8).trim();
            p = Math.min(lineEnd + 1, end);
            if (line.isEmpty()) break;
            if (line.toLowerCase().startsWith("content-disposition")) {
                name = attribute(line, "name");
                fileName = attribute(line, "filename");
            }
        }
        if (name == null) return;
        byte[] content = new byte[end - p];
        System.arraycopy(body, p, content, 0, content.length);
        name = phpName(name);
        if (fileName != null) {
            files.put(name, new Upload(fileName, content));
        } else {
            params.put(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String line, String attr) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(attr + "=")) {
                String v = piece.substring(attr.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int skipLine(byte[] b, int p) {
        while (p < b.length && b[p] != '\n') p++;
        return p + 1;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
