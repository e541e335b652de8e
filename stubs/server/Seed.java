// Stand-in for the app's API server, event-tracking endpoint and OSS bucket, which can't be had here.
// It does their real work in memory, with no canned answers.
// This file: the small seed a first start shows (users, game templates, a recommended feed, materials, tags,
// report reasons); its media are made in memory and stored in the stand-in bucket, so every URL points at it.
package server;

import java.nio.charset.StandardCharsets;
import java.util.List;

final class Seed {
    private Seed() {}

    private static final AppApi.Role MAIN = new AppApi.Role("主角", "yellow", "FFC839");
    private static final AppApi.Role ENEMY = new AppApi.Role("敌人", "red", "FF4E39");
    private static final AppApi.Role COIN = new AppApi.Role("收集物", "blue", "279CFF");
    private static final AppApi.Role BLOCK = new AppApi.Role("障碍物", "green", "3CC85A");

    static void fill(AppApi api, OssBucket bucket) {
        // users u1..u3 (sign in with these phones; codes come from the log / sentCode)
        AppApi.User u1 = api.addUser("13800000001", "星星", 1, 0xF4A261);
        AppApi.User u2 = api.addUser("13800000002", "月亮", 2, 0x2A9D8F);
        AppApi.User u3 = api.addUser("13800000003", "太阳", 1, 0xE76F51);

        // tags t1..t5
        for (String name : List.of("游戏", "绘画", "音乐", "运动", "动漫")) api.addTag(name);
        u1.tagIds.addAll(List.of("t1", "t2"));
        u2.tagIds.add("t3");

        // game templates g1..g3 (gameType niao / protect / paoku)
        AppApi.Template g1 = template(api, bucket, "飞鸟冒险", "niao", "画一只小鸟，带它穿过重重障碍", 0, false,
                List.of(MAIN, COIN, BLOCK), 0x8ECAE6);
        AppApi.Template g2 = template(api, bucket, "守护城堡", "protect", "画出你的守卫，挡住来袭的敌人", 1, true,
                List.of(MAIN, ENEMY), 0xB5838D);
        AppApi.Template g3 = template(api, bucket, "跑酷达人", "paoku", "画个角色，一路收集金币躲开怪物", 0, false,
                List.of(MAIN, ENEMY, COIN, BLOCK), 0x90BE6D);

        // productions p1..p13, all in the recommended feed; p1..p3 are the templates' default (lead) videos
        AppApi.Production p1 = production(api, bucket, u1, g1, "小鸟回家", 0xFFD166, 12);
        AppApi.Production p2 = production(api, bucket, u1, g2, "城堡保卫战", 0xEF476F, 5);
        AppApi.Production p3 = production(api, bucket, u2, g3, "极速狂奔", 0x06D6A0, 8);
        AppApi.Production p4 = production(api, bucket, u2, g1, "蓝色飞鸟", 0x118AB2, 3);
        AppApi.Production p5 = production(api, bucket, u3, g2, "夜间守卫", 0x073B4C, 2);
        production(api, bucket, u3, g3, "追风少年", 0xF78C6B, 0);
        // p7..p13, so the feed has a second page
        for (int i = 7; i <= 13; i++) production(api, bucket, u2, g1, "飞鸟" + i, 0x6D597A + i * 0x0B0B0B, 0);
        g1.defaultProductionId = p1.id;
        g2.defaultProductionId = p2.id;
        g3.defaultProductionId = p3.id;
        p1.lead = p2.lead = p3.lead = true;

        // likes, collections
        api.likes.computeIfAbsent(p1.id, k -> new java.util.LinkedHashSet<>()).addAll(List.of(u2.id, u3.id));
        api.likes.computeIfAbsent(p4.id, k -> new java.util.LinkedHashSet<>()).add(u1.id);
        api.collects.computeIfAbsent(u1.id, k -> new java.util.LinkedHashSet<>()).addAll(List.of(p4.id, p5.id));

        // materials: m1..m4 public type 1 ("fight"), m5..m8 public type 2 ("festival"), m9..m10 u1's own
        int[] colours = {0xE63946, 0x457B9D, 0x1D3557, 0xA8DADC, 0xFFB703, 0xFB8500, 0x8338EC, 0x3A86FF, 0x2EC4B6, 0xFF006E};
        for (int i = 0; i < colours.length; i++) {
            String url = bucket.put("seed/material/m" + (i + 1) + ".png", Media.solidPng(96, 96, colours[i]), "image/png");
            if (i < 8) api.addMaterial("", url, 1, i < 4 ? 1 : 2);
            else api.addMaterial(u1.id, url, 0, 0);
        }

        // report reasons r1..r5
        String[] reasons = {"色情低俗", "政治敏感", "违法犯罪", "侵犯版权", "其他"};
        for (int i = 0; i < reasons.length; i++) api.reasons.add(new AppApi.Reason("r" + (i + 1), reasons[i]));
    }

    private static AppApi.Template template(AppApi api, OssBucket bucket, String name, String type, String desc,
                                            int takePhotoType, boolean single, List<AppApi.Role> roles, int rgb) {
        AppApi.Template t = new AppApi.Template();
        t.id = api.nextId("g");
        t.name = name;
        t.type = type;
        t.desc = desc;
        t.detail = desc + "。拍下你的画，它就会变成游戏里的角色。";
        t.takePhotoType = takePhotoType;
        t.single = single;
        t.roles = roles;
        t.createBy = "u1";
        t.createDate = AppApi.now();
        String dir = "seed/game/" + type + "/";
        t.coverImage = bucket.put(dir + "cover.png", Media.solidPng(180, 320, rgb), "image/png");
        t.previewUrl = bucket.put(dir + "preview.mp4", ("stand-in video " + name).getBytes(StandardCharsets.UTF_8), "video/mp4");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>"
                + "<h3>" + name + "</h3><p>" + desc + "</p><p>(stand-in game page)</p></body></html>";
        t.resourceUrl = bucket.put(dir + "index.html", html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        api.templates.put(t.id, t);
        return t;
    }

    private static AppApi.Production production(AppApi api, OssBucket bucket, AppApi.User u, AppApi.Template t,
                                                String name, int rgb, int plays) {
        AppApi.Production p = api.addProduction(u.id, t, name, u.userName + "的" + t.name, "", "[]", 1);
        p.drawImage = p.previewImage = bucket.put("seed/production/" + p.id + ".png", Media.solidPng(180, 320, rgb), "image/png");
        p.previewUrl = bucket.put("seed/production/" + p.id + ".mp4", ("stand-in video " + name).getBytes(StandardCharsets.UTF_8), "video/mp4");
        StringBuilder config = new StringBuilder("[");
        for (AppApi.Role r : t.roles) {
            if (config.length() > 1) config.append(',');
            config.append(StandInServer.GSON.toJson(java.util.Map.of("roleName", r.roleName(), "color", r.color(),
                    "sourceUrls", List.of(p.drawImage))));
        }
        p.gameConfig = config.append(']').toString();
        p.plays = plays;
        p.recommended = true;
        return p;
    }
}
