// Stand-in for the app's API server, event-tracking endpoint and OSS bucket, which can't be had here.
// It does their real work in memory, with no canned answers.
// This file: the API server's /pix/app/... paths and their data (users, SMS codes, tokens, productions, likes,
// reports, history, tags, game templates, roles, materials, segmentation by a fixed rule). Reply maps carry
// the field names of the app's beans.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

final class AppApi {
    static final long TOKEN_SECONDS = 30L * 24 * 3600;
    static final long CODE_MILLIS = 5 * 60 * 1000;

    /** A business error: its code and message go to the envelope's code and errors. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: query and form fields in params, a JSON body in json; userId is the caller (or null). */
    static final class Req {
        final String path;
        final Map<String, String> params;
        final JsonObject json;
        String userId;

        Req(String path, Map<String, String> params, JsonObject json) {
            this.path = path;
            this.params = params;
            this.json = json;
        }

        String p(String k) {
            String v = params.get(k);
            if (v != null || json == null || !json.has(k)) return v;
            JsonElement e = json.get(k);
            return e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String need(String k) {
            String v = p(k);
            if (v == null || v.isBlank()) throw new ApiError(400, "缺少参数 " + k);
            return v.trim();
        }

        int i(String k, int def) {
            String v = p(k);
            if (v == null || v.isBlank()) return def;
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "参数 " + k + " 不是数字");
            }
        }
    }

    record Role(String roleName, String color, String colorStr) {}

    static final class User {
        String id, mobile, userName, avatar, birthday = "", userType = "0", createDate;
        int sex;
        final List<String> tagIds = new ArrayList<>();
    }

    static final class Template {
        String id, name, type, desc, detail, coverImage, previewUrl, resourceUrl, defaultProductionId = "", createBy, createDate;
        int takePhotoType;
        boolean single;
        List<Role> roles = List.of();
    }

    static final class Production {
        String id, userId, gameId, name, desc, drawImage, previewImage, previewUrl = "", gameConfig = "[]", channelNo = "0", createDate;
        int type, plays;
        boolean recommended, lead, deleted;
    }

    static final class Material {
        String id, userId, sourceUrl, createDate;
        int tag, type;
        boolean deleted;
    }

    static final class Tag {
        String id, tagName;
    }

    record Reason(String id, String reasonInfo) {}

    private record Session(String userId, long expiresAt) {}

    private record Code(String code, long expiresAt) {}

    private static final class Use {
        int count;
        long time;
    }

    final OssBucket bucket;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> counters = new HashMap<>();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Tag> tags = new LinkedHashMap<>();
    final Map<String, Template> templates = new LinkedHashMap<>();
    final Map<String, Production> productions = new LinkedHashMap<>();
    final Map<String, Material> materials = new LinkedHashMap<>();
    final Map<String, Set<String>> likes = new HashMap<>();              // productionId -> userIds
    final Map<String, LinkedHashSet<String>> collects = new HashMap<>(); // userId -> productionIds
    final Map<String, LinkedList<String>> history = new HashMap<>();     // userId -> productionIds, latest first
    final List<Reason> reasons = new ArrayList<>();
    final List<StandInServer.Report> reports = new ArrayList<>();
    private final Map<String, Map<String, Use>> caches = new HashMap<>(); // userId -> materialId -> use
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private Map<String, Object> latestVersion; // null: no release published, so no update offered

    AppApi(OssBucket bucket) {
        this.bucket = bucket;
        // sign-in and account
        routes.put("/pix/app/auth/v1/anon/sendVerifyCode", this::sendVerifyCode);
        routes.put("/pix/app/auth/v1/anon/loginByCode", this::loginByCode);
        routes.put("/pix/app/auth/v1/anon/loginByToken", r -> {
            throw new ApiError(400, "本机号码一键登录不可用，请使用验证码登录");
        });
        routes.put("/pix/app/user/v1/info", r -> userInfo(users.get(r.userId), true));
        routes.put("/pix/app/user/v1/anon/otherInfo", r -> userInfo(user(r.need("userId")), false));
        routes.put("/pix/app/user/v1/edit", this::editUser);
        routes.put("/pix/app/user/v1/tags", r -> tags.values().stream().map(this::tagMap).toList());
        routes.put("/pix/app/user/v1/add/tag", this::addTag);
        routes.put("/pix/app/user/v1/logoff", this::logoff);
        // config
        routes.put("/pix/app/cfg/v1/anon/appversion", this::appVersion);
        routes.put("/pix/app/cfg/v1/getStsPubWriteToken", r -> bucket.issueSts(r.userId, r.p("area")));
        // feed, works, likes, reports, share
        routes.put("/pix/app/ugc/v1/recommend/anon/listData", r -> page(productions.values().stream()
                .filter(p -> p.recommended && !p.deleted).map(p -> videoBean(p, r.userId)).toList(), r.i("pageNo", 1), r.i("pageSize", 10)));
        routes.put("/pix/app/ugc/v1/production/anon/listData", r -> works(ownWorks(listUser(r)), r));
        routes.put("/pix/app/ugc/v1/collect/anon/listData", r -> works(collects.getOrDefault(listUser(r), new LinkedHashSet<>()), r));
        routes.put("/pix/app/history/v1/list", r -> works(history.getOrDefault(r.userId, new LinkedList<>()), r));
        routes.put("/pix/app/ugc/v1/production/del", this::deleteProduction);
        routes.put("/pix/app/ugc/v1/game/template/playgame/start", this::playStart);
        routes.put("/pix/app/ugc/v1/comment/zan", this::like);
        routes.put("/pix/app/ugc/v1/comment/zan/cancel", this::unlike);
        routes.put("/pix/app/report/v1/reason/list", r -> reasons.stream().map(this::reasonMap).toList());
        routes.put("/pix/app/report/v1/save", this::saveReport);
        routes.put("/pix/app/ugc/v1/share/getProduction", this::share);
        // game templates, roles, materials, productions
        routes.put("/pix/app/ugc/v2/game/template/anon/listData", r -> page(templates.values().stream()
                .map(this::gameItem).toList(), r.i("pageNo", 1), r.i("pageSize", 10)));
        routes.put("/pix/app/ugc/v2/game/template/anon/detail", this::gameDetail);
        routes.put("/pix/app/ugc/v2/game/template/role/info", this::roleInfo);
        routes.put("/pix/app/ugc/v1/game/material/new/list", this::materialList);
        routes.put("/pix/app/ugc/v1/game/material/cache", this::cacheMaterials);
        routes.put("/pix/app/ugc/v1/game/material/cache/list", this::cacheList);
        routes.put("/pix/app/ugc/v1/game/material/del", this::deleteMaterials);
        routes.put("/pix/app/ugc/v2/game/material/save", this::saveMaterials);
        routes.put("/pix/app/ugc/v1/image/segment", r -> segment(r, false));
        routes.put("/pix/app/ugc/v2/image/segment", r -> segment(r, true));
        routes.put("/pix/app/ugc/v1/production/takePhoto", this::takePhoto);
        routes.put("/pix/app/ugc/v2/production/create", this::createProduction);
    }

    Object call(Req r, String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s != null && (s.expiresAt() < System.currentTimeMillis() || !users.containsKey(s.userId()))) {
            sessions.remove(token);
            s = null;
        }
        r.userId = s == null ? null : s.userId();
        Function<Req, Object> h = routes.get(r.path);
        if (h == null) throw new ApiError(404, "接口不存在: " + r.path);
        if (!r.path.contains("/anon/") && r.userId == null) throw new ApiError(401, "登录已失效，请重新登录");
        return h.apply(r);
    }

    // ---- ids, time, lookups

    String nextId(String prefix) {
        return prefix + counters.merge(prefix, 1, Integer::sum);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private User user(String id) {
        User u = users.get(id);
        if (u == null) throw new ApiError(404, "用户不存在");
        return u;
    }

    private Production production(String id) {
        Production p = productions.get(id);
        if (p == null || p.deleted) throw new ApiError(404, "作品不存在");
        return p;
    }

    private Template template(String id) {
        Template t = id == null ? null : templates.get(id);
        if (t == null) throw new ApiError(404, "游戏不存在");
        return t;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static Map<String, Object> page(List<?> all, int pageNo, int pageSize) {
        int no = Math.max(1, pageNo), size = pageSize > 0 ? pageSize : 10;
        int from = Math.min(all.size(), (no - 1) * size), to = Math.min(all.size(), from + size);
        return map("count", all.size(), "pageNo", no, "pageSize", size, "list", new ArrayList<>(all.subList(from, to)));
    }

    // ---- sign-in and account

    String sentCode(String mobile) {
        Code c = codes.get(mobile);
        return c == null ? null : c.code();
    }

    private Object sendVerifyCode(Req r) {
        String mobile = r.need("mobile");
        if (!mobile.matches("\\d{5,15}")) throw new ApiError(400, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, new Code(code, System.currentTimeMillis() + CODE_MILLIS));
        // The code is printed to standard output, where the real server texts it to the phone by
        // SMS.
        System.out.println("SMS to " + mobile + ": " + code);
        return "验证码已发送";
    }

    private Object loginByCode(Req r) {
        String mobile = r.need("mobile"), code = r.need("code");
        Code sent = codes.get(mobile);
        if (sent == null || sent.expiresAt() < System.currentTimeMillis()) throw new ApiError(400, "验证码已过期，请重新获取");
        if (!sent.code().equals(code)) throw new ApiError(400, "验证码错误");
        codes.remove(mobile);
        User u = users.values().stream().filter(x -> x.mobile.equals(mobile)).findFirst().orElse(null);
        if (u == null) u = addUser(mobile, "用户" + mobile.substring(mobile.length() - 4), 0, 0x9E9E9E);
        byte[] raw = new byte[24];
        random.nextBytes(raw);
        String token = java.util.HexFormat.of().formatHex(raw);
        sessions.put(token, new Session(u.id, System.currentTimeMillis() + TOKEN_SECONDS * 1000));
        return map("loginTime", now(), "accessToken", token, "expires", (int) TOKEN_SECONDS);
    }

    User addUser(String mobile, String name, int sex, int avatarRgb) {
        User u = new User();
        u.id = nextId("u");
        u.mobile = mobile;
        u.userName = name;
        u.sex = sex;
        u.createDate = now();
        u.avatar = bucket.put("avatar/" + u.id + ".png", Media.solidPng(96, 96, avatarRgb), "image/png");
        users.put(u.id, u);
        return u;
    }

    private Map<String, Object> userInfo(User u, boolean self) {
        String mobile = self || u.mobile.length() < 7 ? u.mobile : u.mobile.substring(0, 3) + "****" + u.mobile.substring(u.mobile.length() - 4);
        List<Production> own = productions.values().stream().filter(p -> p.userId.equals(u.id) && !p.deleted).toList();
        int likesGot = own.stream().mapToInt(p -> likes.getOrDefault(p.id, Set.of()).size()).sum();
        int plays = own.stream().mapToInt(p -> p.plays).sum();
        Map<String, Object> ext = map("id", u.id, "countLike", "" + likesGot, "countPlay", "" + plays,
                "countCollect", "" + collects.getOrDefault(u.id, new LinkedHashSet<>()).size(),
                "countHistory", "" + history.getOrDefault(u.id, new LinkedList<>()).size(),
                "countComment", "0", "countWatch", "0", "countFollows", "0", "countFans", "0",
                "status", "0", "createDate", u.createDate, "updateDate", u.createDate);
        return map("user", map("id", u.id, "userName", u.userName, "sex", u.sex, "avatar", u.avatar,
                        "birthday", u.birthday, "mobile", mobile, "userType", u.userType),
                "userExtends", ext,
                "userTags", u.tagIds.stream().map(tags::get).filter(Objects::nonNull).map(this::tagMap).toList());
    }

    private Map<String, Object> tagMap(Tag t) {
        long useCount = users.values().stream().filter(u -> u.tagIds.contains(t.id)).count();
        return map("id", t.id, "tagName", t.tagName, "useCount", (int) useCount);
    }

    private Object editUser(Req r) {
        User u = users.get(r.userId);
        boolean any = false;
        if (r.p("userName") != null) {
            if (r.p("userName").isBlank() || r.p("userName").length() > 20) throw new ApiError(400, "昵称需为1到20个字符");
            u.userName = r.p("userName").trim();
            any = true;
        }
        if (r.p("sex") != null) {
            int sex = r.i("sex", -1);
            if (sex < 0 || sex > 2) throw new ApiError(400, "性别取值不正确");
            u.sex = sex;
            any = true;
        }
        if (r.p("birthday") != null) {
            u.birthday = r.p("birthday").trim();
            any = true;
        }
        if (r.p("avatar") != null) {
            if (r.p("avatar").isBlank()) throw new ApiError(400, "头像地址为空");
            u.avatar = r.p("avatar").trim();
            any = true;
        }
        if (r.p("tags") != null) {
            List<String> ids = new ArrayList<>();
            JsonElement parsed;
            try {
                parsed = JsonParser.parseString(r.p("tags"));
            } catch (RuntimeException e) {
                throw new ApiError(400, "标签格式不正确");
            }
            if (!parsed.isJsonArray()) throw new ApiError(400, "标签格式不正确");
            for (JsonElement e : parsed.getAsJsonArray()) {
                JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                String id = o.has("id") && !o.get("id").isJsonNull() ? o.get("id").getAsString() : null;
                String name = o.has("tagName") && !o.get("tagName").isJsonNull() ? o.get("tagName").getAsString() : null;
                Tag t = id != null && tags.containsKey(id) ? tags.get(id)
                        : tags.values().stream().filter(x -> x.tagName.equals(name)).findFirst().orElse(null);
                if (t != null && !ids.contains(t.id)) ids.add(t.id);
            }
            u.tagIds.clear();
            u.tagIds.addAll(ids);
            any = true;
        }
        if (!any) throw new ApiError(400, "没有要修改的资料");
        return "修改成功";
    }

    Tag addTag(String name) {
        Tag t = new Tag();
        t.id = nextId("t");
        t.tagName = name;
        tags.put(t.id, t);
        return t;
    }

    private Object addTag(Req r) {
        String name = r.need("tagName");
        if (name.length() > 10) throw new ApiError(400, "标签最多10个字");
        Tag t = tags.values().stream().filter(x -> x.tagName.equals(name)).findFirst().orElseGet(() -> addTag(name));
        return tagMap(t);
    }

    private Object logoff(Req r) {
        String id = r.userId;
        users.remove(id);
        sessions.values().removeIf(s -> s.userId().equals(id));
        productions.values().stream().filter(p -> p.userId.equals(id)).forEach(p -> p.deleted = true);
        materials.values().stream().filter(m -> id.equals(m.userId)).forEach(m -> m.deleted = true);
        likes.values().forEach(set -> set.remove(id));
        collects.remove(id);
        history.remove(id);
        caches.remove(id);
        return "账号已注销";
    }

    // ---- config

    void publishVersion(String version, long versionCode, String title, String content, boolean forced) {
        String apk = bucket.put("apk/app-" + version + ".apk", ("stand-in apk " + version).getBytes(), "application/vnd.android.package-archive");
        latestVersion = map("version", version, "versionCode", versionCode, "title", title, "content", content,
                "buttonContent", "立即更新", "downloadUrl", apk, "type", forced ? 1 : 0, "ostype", 1);
    }

    private Object appVersion(Req r) {
        long code = r.i("versionCode", 0);
        boolean newer = latestVersion != null && ((Number) latestVersion.get("versionCode")).longValue() > code;
        Map<String, Object> m = newer ? new LinkedHashMap<>(latestVersion)
                : map("version", nz(r.p("version")), "versionCode", code, "title", "", "content", "", "type", 0);
        m.put("showDialog", newer);
        m.put("isNewVersion", newer);
        return m;
    }

    // ---- productions: feed, works, likes, plays, reports, share

    private int likeCount(Production p) {
        return likes.getOrDefault(p.id, Set.of()).size();
    }

    private int collectCount(Production p) {
        return (int) collects.values().stream().filter(s -> s.contains(p.id)).count();
    }

    private int hasZan(Production p, String viewer) {
        return viewer != null && likes.getOrDefault(p.id, Set.of()).contains(viewer) ? 1 : 0;
    }

    private Map<String, Object> productionFields(Production p, String viewer) {
        Template t = templates.get(p.gameId);
        User u = users.get(p.userId);
        return map("id", p.id, "userId", p.userId, "gameId", p.gameId, "gameTemplateId", p.gameId,
                "gameName", t == null ? "" : t.name, "name", p.name, "desc", p.desc, "type", "" + p.type,
                "gameConfig", p.gameConfig, "drawImage", p.drawImage, "previewImage", p.previewImage,
                "previewUrl", p.previewUrl, "resourceUrl", t == null ? "" : t.resourceUrl, "loadInit", "",
                "countPlay", p.plays, "countLike", likeCount(p), "countCollect", collectCount(p), "countComment", 0,
                "initCountPlay", 0, "initCountLike", 0, "initCountCollect", 0, "initCountComment", 0,
                "countPlayBackColor", "#FFFFFF", "hasZan", hasZan(p, viewer),
                "userName", u == null ? "" : u.userName, "sex", u == null ? 0 : u.sex, "avatar", u == null ? "" : u.avatar);
    }

    private Map<String, Object> videoBean(Production p, String viewer) {
        Map<String, Object> m = productionFields(p, viewer);
        m.put("productionPreviewImage", p.previewImage);
        m.put("isLeadVideo", p.lead);
        return m;
    }

    private Map<String, Object> workBean(Production p, String viewer) {
        Map<String, Object> m = productionFields(p, viewer);
        Template t = templates.get(p.gameId);
        m.put("initDrawImage", t == null ? "" : t.coverImage);
        return m;
    }

    private String listUser(Req r) {
        String id = r.p("userId") == null || r.p("userId").isBlank() ? r.userId : r.p("userId").trim();
        if (id == null) throw new ApiError(400, "缺少参数 userId");
        return id;
    }

    private List<String> ownWorks(String userId) {
        List<String> ids = new ArrayList<>();
        productions.values().stream().filter(p -> p.userId.equals(userId)).forEach(p -> ids.add(0, p.id));
        return ids;
    }

    private Object works(Iterable<String> ids, Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : ids) {
            Production p = productions.get(id);
            if (p != null && !p.deleted) list.add(workBean(p, r.userId));
        }
        return page(list, r.i("pageNo", 1), r.i("pageSize", 10));
    }

    private Object deleteProduction(Req r) {
        Production p = production(r.need("productionId"));
        if (!p.userId.equals(r.userId)) throw new ApiError(403, "只能删除自己的作品");
        p.deleted = true;
        return "删除成功";
    }

    private Object playStart(Req r) {
        Production p = production(r.need("productionId"));
        p.plays++;
        LinkedList<String> h = history.computeIfAbsent(r.userId, k -> new LinkedList<>());
        h.remove(p.id);
        h.addFirst(p.id);
        return map("productionId", p.id, "gameId", p.gameId, "countPlay", p.plays);
    }

    private Object like(Req r) {
        Production p = production(r.need("productionId"));
        boolean added = likes.computeIfAbsent(p.id, k -> new LinkedHashSet<>()).add(r.userId);
        return map("userId", r.userId, "productionId", p.id, "status", "0", "targetType", 1, "type", 1,
                "content", "", "isNewRecord", added);
    }

    private Object unlike(Req r) {
        Production p = production(r.need("productionId"));
        likes.getOrDefault(p.id, new LinkedHashSet<>()).remove(r.userId);
        return map("productionId", p.id, "countLike", likeCount(p));
    }

    private Map<String, Object> reasonMap(Reason x) {
        return map("id", x.id(), "reasonInfo", x.reasonInfo(), "status", "0", "isNewRecord", false, "remarks", "",
                "createBy", "", "createDate", "", "updateBy", "", "updateDate", "");
    }

    private Object saveReport(Req r) {
        String reasonId = r.need("reasonId"), contentId = r.need("contentId");
        if (reasons.stream().noneMatch(x -> x.id().equals(reasonId))) throw new ApiError(400, "举报原因不存在");
        StandInServer.Report rep = new StandInServer.Report(nextId("rp"), r.userId, nz(r.p("type")), contentId, reasonId,
                nz(r.p("title")), nz(r.p("remarks")), now());
        reports.add(rep);
        return map("id", rep.id());
    }

    private Object share(Req r) {
        Production p = production(r.need("productionId"));
        Template t = templates.get(p.gameId);
        String page = t == null ? p.previewImage : t.resourceUrl + "?productionId=" + p.id;
        String content = p.desc == null || p.desc.isBlank() ? "快来玩我做的游戏「" + p.name + "」" : p.desc;
        return map("title", p.name, "content", content, "htmlUrl", page, "coverUrl", p.previewImage, "shareUserId", r.userId);
    }

    // ---- game templates and roles

    private Map<String, Object> defaultProduction(Template t) {
        Production p = productions.get(t.defaultProductionId);
        if (p == null) return null;
        return map("id", p.id, "userId", p.userId, "gameId", p.gameId, "name", p.name, "desc", p.desc,
                "coverUrl", p.previewImage, "drawImage", p.drawImage, "previewUrl", p.previewUrl,
                "gameConfigMd5", Media.md5Hex(p.gameConfig.getBytes()), "backgroundMusicId", "", "createType", "0",
                "type", p.type, "status", p.deleted ? "1" : "0",
                "friendSee", 1, "plazaSee", 1, "isNewRecord", false,
                "countPlay", p.plays, "countLike", likeCount(p), "countCollect", collectCount(p), "countComment", 0,
                "initCountPlay", 0, "initCountLike", 0, "initCountCollect", 0, "initCountComment", 0,
                "createBy", p.userId, "createDate", p.createDate, "updateBy", p.userId, "updateDate", p.createDate);
    }

    private Map<String, Object> gameItem(Template t) {
        List<Production> own = productions.values().stream().filter(p -> p.gameId.equals(t.id) && !p.deleted).toList();
        return map("id", t.id, "name", t.name, "type", t.type, "desc", t.desc, "coverImage", t.coverImage,
                "previewImage", t.coverImage, "previewUrl", t.previewUrl, "resourceUrl", t.resourceUrl, "loadInit", "",
                "takePhotoType", t.takePhotoType, "defaultProductionId", t.defaultProductionId,
                "defaultProduction", defaultProduction(t), "status", "0", "remarks", "", "isNewRecord", false,
                "countPlay", own.stream().mapToInt(p -> p.plays).sum(), "countLike", own.stream().mapToInt(this::likeCount).sum(),
                "countCollect", own.stream().mapToInt(this::collectCount).sum(), "countComment", 0,
                "initCountPlay", 0, "initCountLike", 0, "initCountCollect", 0, "initCountComment", 0,
                "createBy", t.createBy, "updateBy", t.createBy, "updateDate", t.createDate);
    }

    private Object gameDetail(Req r) {
        Template t = template(r.need("gameTemplateId"));
        Map<String, Object> m = gameItem(t);
        m.put("detail", t.detail);
        m.put("detailArray", List.of(map("type", "text", "content", t.detail), map("type", "image", "content", t.coverImage)));
        m.put("recommendGameTemplateList", templates.values().stream().filter(x -> x != t).map(x -> {
            Map<String, Object> g = gameItem(x);
            g.put("detail", x.detail);
            return g;
        }).toList());
        return m;
    }

    private Template byGameType(String gameType) {
        return templates.values().stream().filter(t -> t.type.equals(gameType)).findFirst().orElse(null);
    }

    private Object roleInfo(Req r) {
        Template t = byGameType(r.need("gameType"));
        if (t == null) throw new ApiError(404, "游戏类型不存在");
        return map("gameType", t.type, "isSingle", t.single, "roleList", t.roles.stream()
                .map(x -> map("roleName", x.roleName(), "color", x.color(), "colorStr", x.colorStr())).toList());
    }

    // ---- materials

    Material addMaterial(String userId, String url, int tag, int type) {
        Material m = new Material();
        m.id = nextId("m");
        m.userId = userId;
        m.sourceUrl = url;
        m.tag = tag;
        m.type = type;
        m.createDate = now();
        materials.put(m.id, m);
        return m;
    }

    private Map<String, Object> materialMap(Material m, Use use) {
        return map("id", m.id, "userId", nz(m.userId), "sourceUrl", m.sourceUrl, "status", "0", "isNewRecord", false,
                "createData", m.createDate, "isSelected", false, "useCount", use == null ? 0 : use.count,
                "useTime", use == null ? 0L : use.time);
    }

    private Object materialList(Req r) {
        int tag = r.i("materialTag", 0), type = r.i("materialType", 0);
        List<Material> found = new ArrayList<>();
        for (Material m : materials.values()) {
            if (m.deleted || m.tag != tag) continue;
            if (tag == 0 ? r.userId.equals(m.userId) : m.type == type) found.add(m);
        }
        if (tag == 0) java.util.Collections.reverse(found); // own materials: newest first
        Map<String, Use> used = caches.getOrDefault(r.userId, Map.of());
        return page(found.stream().map(m -> materialMap(m, used.get(m.id))).toList(), r.i("pageNum", 1), r.i("pageSize", 50));
    }

    private List<String> ids(Req r, String key) {
        List<String> ids = new ArrayList<>();
        for (String s : r.need(key).split(",")) if (!s.isBlank()) ids.add(s.trim());
        return ids;
    }

    private Object cacheMaterials(Req r) {
        Map<String, Use> used = caches.computeIfAbsent(r.userId, k -> new HashMap<>());
        int n = 0;
        for (String id : ids(r, "ids")) {
            Material m = materials.get(id);
            if (m == null || m.deleted) continue;
            Use u = used.computeIfAbsent(id, k -> new Use());
            u.count++;
            u.time = System.currentTimeMillis();
            n++;
        }
        return "已记录" + n + "个素材";
    }

    private Object cacheList(Req r) {
        return caches.getOrDefault(r.userId, Map.of()).entrySet().stream()
                .filter(e -> materials.containsKey(e.getKey()) && !materials.get(e.getKey()).deleted)
                .sorted(Comparator.comparingLong((Map.Entry<String, Use> e) -> e.getValue().time).reversed())
                .map(e -> materialMap(materials.get(e.getKey()), e.getValue())).toList();
    }

    private Object deleteMaterials(Req r) {
        List<String> ids = ids(r, "ids");
        int type = r.i("type", -1);
        if (type == 0) {
            Map<String, Use> used = caches.getOrDefault(r.userId, new HashMap<>());
            ids.forEach(used::remove);
        } else if (type == 2) {
            for (String id : ids) {
                Material m = materials.get(id);
                if (m == null || m.deleted) throw new ApiError(404, "素材不存在");
                if (!r.userId.equals(m.userId)) throw new ApiError(403, "只能删除自己的素材");
            }
            ids.forEach(id -> materials.get(id).deleted = true);
        } else {
            throw new ApiError(400, "type 取值不正确");
        }
        return "删除成功";
    }

    private Object saveMaterials(Req r) {
        List<Map<String, Object>> saved = new ArrayList<>();
        for (String url : ids(r, "sourceUrlStr")) {
            Material m = addMaterial(r.userId, url, 0, 0);
            saved.add(map("userId", m.userId, "sourceUrl", m.sourceUrl, "materialTag", m.tag));
        }
        return saved;
    }

    // ---- segmentation: a fixed rule (four quarters for v1; for v2 one vertical strip per role of the game, at least two);
    // each art entry's point is its cell's centre, as PhotoComposeActivity hands it to ElementsView

    private Object segment(Req r, boolean v2) {
        OssBucket.StoredObject o = bucket.byUrl(r.need("imgUrl"));
        if (o == null) throw new ApiError(404, "图片不存在");
        BufferedImage img = Media.read(o.data());
        if (img == null || img.getWidth() < 2 || img.getHeight() < 2) throw new ApiError(400, "图片无法解析");
        int iw = img.getWidth(), ih = img.getHeight();
        int w = r.i("width", iw), h = r.i("height", ih);
        List<Role> roles = List.of();
        if (v2) {
            Template t = byGameType(nz(r.p("gameType")));
            if (t != null) roles = t.roles;
        }
        List<Rectangle> cells = new ArrayList<>();
        if (v2) {
            int n = Math.min(iw, Math.max(2, roles.size()));
            for (int i = 0; i < n; i++) cells.add(new Rectangle(i * iw / n, 0, (i + 1) * iw / n - i * iw / n, ih));
        } else {
            for (int y = 0; y < 2; y++)
                for (int x = 0; x < 2; x++)
                    cells.add(new Rectangle(x * (iw / 2), y * (ih / 2), x == 0 ? iw / 2 : iw - iw / 2, y == 0 ? ih / 2 : ih - ih / 2));
        }
        String batch = nextId("s");
        List<Map<String, Object>> art = new ArrayList<>();
        for (int i = 0; i < cells.size(); i++) {
            Rectangle c = cells.get(i);
            String url = bucket.put("segment/" + r.userId + "/" + batch + "_" + i + ".png",
                    Media.png(img.getSubimage(c.x, c.y, c.width, c.height)), "image/png");
            Role role = i < roles.size() ? roles.get(i) : null;
            art.add(map("point", map("x", (c.x + c.width / 2) * w / iw, "y", (c.y + c.height / 2) * h / ih),
                    "size", map("witdh", c.width * w / iw, "height", c.height * h / ih), "byse", url,
                    "roleName", role == null ? "" : role.roleName(), "color", role == null ? "" : role.color(),
                    "colorStr", role == null ? "" : role.colorStr()));
        }
        return map("size", map("witdh", w, "height", h), "art", art);
    }

    // ---- new productions

    Production addProduction(String userId, Template t, String name, String desc, String image, String gameConfig, int type) {
        Production p = new Production();
        p.id = nextId("p");
        p.userId = userId;
        p.gameId = t.id;
        p.name = name == null || name.isBlank() ? t.name : name;
        p.desc = nz(desc);
        p.drawImage = image;
        p.previewImage = image;
        p.gameConfig = gameConfig;
        p.type = type;
        p.createDate = now();
        productions.put(p.id, p);
        return p;
    }

    private Object takePhoto(Req r) {
        Template t = template(r.p("gameId"));
        String image = r.need("drawImage");
        JsonArray roles = new JsonArray();
        JsonObject one = new JsonObject();
        JsonArray urls = new JsonArray();
        urls.add(image);
        one.add("sourceUrls", urls);
        one.addProperty("color", "");
        one.addProperty("roleName", "");
        roles.add(one);
        String config = roles.toString();
        Production p = addProduction(r.userId, t, r.p("name"), r.p("desc"), image, config, 2);
        return map("id", p.id, "isNewRecord", true, "status", "0", "userId", p.userId, "gameId", p.gameId,
                "gameConfig", config, "gameConfigMd5", Media.md5Hex(config.getBytes()), "previewUrl", p.previewUrl,
                "drawImage", p.drawImage, "name", p.name, "desc", p.desc, "createBy", p.userId, "createByName",
                users.get(p.userId).userName, "updateBy", p.userId, "updateByName", users.get(p.userId).userName,
                "createDate", p.createDate, "updateDate", p.createDate);
    }

    private Object createProduction(Req r) {
        if (r.json == null) throw new ApiError(400, "请求体应为作品JSON");
        Template t = template(r.p("gameId"));
        JsonElement infos = r.json.get("gameConfigInfos");
        if (infos == null || !infos.isJsonArray() || infos.getAsJsonArray().isEmpty()) throw new ApiError(400, "请至少选择一个元素");
        String cover = r.p("coverUrl");
        Production p = addProduction(r.userId, t, r.p("name"), r.p("desc"),
                cover == null || cover.isBlank() ? t.coverImage : cover, infos.toString(), 1);
        p.channelNo = r.p("channelNo") == null ? "0" : r.p("channelNo");
        return map("productionId", p.id, "gameResourceUrl", t.resourceUrl, "gameId", t.id);
    }
}
