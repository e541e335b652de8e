// Stand-in for the app's API server, event-tracking endpoint and OSS bucket, which can't be had here.
// It does their real work in memory, with no canned answers.
// This file: the OSS bucket and its STS token service. It issues temporary write credentials, takes the
// SDK's PutObject (path style, as the SDK sends it for an IP endpoint: PUT /pix-ugc/<key>) and serves every
// stored object back at the same URL (GET).
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class OssBucket {
    static final String NAME = "pix-ugc";
    static final long STS_SECONDS = 3600;

    record StoredObject(byte[] data, String contentType, String etag) {}

    /** Temporary credentials: they allow PutObject only for keys under {@code prefix + "/"}, until expiry. */
    record Credential(String accessKeyId, String accessKeySecret, String securityToken, String prefix, long expiresAt) {}

    private final String origin;
    private final Map<String, StoredObject> objects = new ConcurrentHashMap<>();
    private final Map<String, Credential> byToken = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    OssBucket(String origin) {
        this.origin = origin;
    }

    /** The public (CDN) URL of an object: the same path-style URL the SDK writes it to. */
    String publicUrl(String key) {
        return origin + "/" + NAME + "/" + key;
    }

    String put(String key, byte[] data, String contentType) {
        objects.put(key, new StoredObject(data, contentType, Media.md5Hex(data)));
        return publicUrl(key);
    }

    /** The object behind one of this bucket's public URLs, or null. */
    StoredObject byUrl(String url) {
        if (url == null) return null;
        String path;
        try {
            path = URI.create(url.trim()).getPath();
        } catch (IllegalArgumentException e) {
            return null;
        }
        String prefix = "/" + NAME + "/";
        return path != null && path.startsWith(prefix) ? objects.get(path.substring(prefix.length())) : null;
    }

    /** The STS reply (app class OssKeys): credentials plus where to write and how the written file is reached. */
    Map<String, Object> issueSts(String userId, String area) {
        String region = area == null || !area.matches("[a-z0-9-]{1,32}") ? "default" : area;
        Credential c = new Credential("STS." + randomHex(12), randomHex(20), "sts-" + randomHex(32),
                "ugc/" + region + "/" + userId, System.currentTimeMillis() + STS_SECONDS * 1000);
        byToken.put(c.securityToken(), c);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accessKeyId", c.accessKeyId());
        m.put("accessKeySecret", c.accessKeySecret());
        m.put("securityToken", c.securityToken());
        m.put("expiration", Instant.ofEpochMilli(c.expiresAt()).toString());
        m.put("bucketName", NAME);
        m.put("endpoint", origin);
        m.put("cdnUrl", origin + "/" + NAME);
        m.put("takePhotoPath", c.prefix());
        return m;
    }

    void handle(HttpExchange ex, String key) throws IOException {
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        switch (ex.getRequestMethod()) {
            case "PUT" -> putObject(ex, key, requestId);
            case "GET", "HEAD" -> {
                StoredObject o = objects.get(key);
                if (o == null) {
                    error(ex, 404, "NoSuchKey", "The specified key does not exist.", requestId);
                    return;
                }
                ex.getResponseHeaders().set("ETag", "\"" + o.etag() + "\"");
                // A Range header is ignored here, so the whole object always comes back with
                // status 200. Real OSS answers a satisfiable range with 206 and only the requested
                // bytes.
                StandInServer.send(ex, 200, o.contentType(), o.data());
            }
            default -> error(ex, 405, "MethodNotAllowed", "The specified method is not allowed.", requestId);
        }
    }

    private void putObject(HttpExchange ex, String key, String requestId) throws IOException {
        byte[] data = ex.getRequestBody().readAllBytes();
        String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Credential c = token == null ? null : byToken.get(token);
        // Only the access key id in the Authorization header is checked, and the signature after
        // the colon is never verified. Real OSS recomputes that signature from the secret and
        // rejects a mismatch with SignatureDoesNotMatch.
        if (c == null || auth == null || !auth.startsWith("OSS " + c.accessKeyId() + ":")) {
            error(ex, 403, "InvalidAccessKeyId", "The security token or access key you provided is invalid.", requestId);
            return;
        }
        if (c.expiresAt() < System.currentTimeMillis()) {
            error(ex, 403, "SecurityTokenExpired", "The security token you provided has expired.", requestId);
            return;
        }
        if (!key.startsWith(c.prefix() + "/")) {
            error(ex, 403, "AccessDenied", "The STS policy does not allow writing " + key, requestId);
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        put(key, data, type == null || type.isEmpty() ? Media.contentType(key) : type);
        // What OSS answers. (JDK HttpServer sends the names as "Etag", "X-oss-..."; the SDK looks them up
        // case-sensitively, so it sees only the 200: its ETag/request id stay null and it skips its CRC check.)
        ex.getResponseHeaders().set("ETag", "\"" + Media.md5Hex(data) + "\"");
        ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(Media.crc64(data)));
        StandInServer.send(ex, 200, "application/xml", new byte[0]);
    }

    private static void error(HttpExchange ex, int status, String code, String message, String requestId) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + requestId + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        StandInServer.send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }
}
