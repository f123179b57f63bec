// Part of the backend stand-in: the user half. Sessions and logins, profile and info,
// the avatar upload, and what users store: collections, likes, comments and their likes, view
// history, shares, letters, praise messages and interests. Other users and their activity are
// seeded from stubs/backend/users.json; everything else lives in memory for the server's life.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class UserRoutes {
    /**
     * The store of the most recently started server, which the static hooks below read.
     */
    private static UserRoutes current;

    private final Map<String, JsonObject> objects = new LinkedHashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, Integer> devices = new HashMap<>();
    private final Map<String, Integer> phones = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** Collections, likes, views and shares, oldest first. */
    private final List<Rec> records = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Letter> letters = new ArrayList<>();
    private final Map<Integer, List<JsonObject>> interests = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;
    private int nextUser = 1;

    private UserRoutes() {
    }

    static final class User {
        int id;
        String username;
        String avator = "";
        String phone;
        int gender;
        String birthday = "";
        String info = "";
        String province = "";
        String city = "";
        String area = "";
        boolean registered;
        /** Behaviour rows uploaded by this user. */
        int behaviours;
    }

    /** One collection, like, view or share of an object by a user. */
    static final class Rec {
        int id;
        String kind;
        int user;
        String objKey;
        String ctime;
        int count = 1;
        int seconds;
    }

    static final class Comment {
        int id;
        int user;
        String objKey;
        String content;
        String ctime;
        final List<Like> likes = new ArrayList<>();
    }

    /** A like on a comment; it is also the praise message its author sees. */
    static final class Like {
        int id;
        int user;
        String ctime;
        boolean dismissed;
    }

    static final class Letter {
        int id;
        int sender;
        int receiver;
        String commentId;
        String objKey;
        String content;
        String ctime;
        final Set<Integer> hiddenFor = new HashSet<>();
    }

    interface Handler {
        Object handle(Req req, User user) throws Exception;
    }

    static void register(Backend backend) throws IOException {
        UserRoutes store = new UserRoutes();
        store.load(backend);
        current = store;
        store.routes(backend);
    }

    /** The stored comments and likes of an object, for the content side's counts. */
    static int comments(String objKey) {
        synchronized (current) {
            return current.commentCount(objKey);
        }
    }

    static int likes(String objKey) {
        synchronized (current) {
            return current.count("like", objKey);
        }
    }

    /**
     * The id of the user whose session the request carries, or null.
     */
    static String userOf(Req req) {
        synchronized (current) {
            User user = current.user(req);
            return user == null ? null : String.valueOf(user.id);
        }
    }

    /**
     * The last SMS code issued for the phone, or null. The code is also printed to stdout.
     */
    static String issuedCode(String phone) {
        synchronized (current) {
            return current.codes.get(phone);
        }
    }

    /**
     * The bytes of an uploaded avatar (or a seeded user's avatar) by resource id, e.g. "avatar_7"
     * for the label "<img>avatar_7"; null for other ids.
     */
    static byte[] uploaded(String resourceId) {
        synchronized (current) {
            return current.files.get(resourceId);
        }
    }

    private void load(Backend backend) throws IOException {
        if (backend.data.has("objects")) {
            for (JsonElement element : backend.data.getAsJsonArray("objects")) {
                objects.put(str(element.getAsJsonObject(), "key"), element.getAsJsonObject());
            }
        }
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(new File(backend.dataDir, "users.json").toPath(), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        }
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject o = element.getAsJsonObject();
            User user = new User();
            user.id = o.get("id").getAsInt();
            user.username = str(o, "username");
            user.phone = o.has("phone") ? str(o, "phone") : null;
            user.registered = true;
            user.gender = o.has("gender") ? o.get("gender").getAsInt() : 0;
            user.birthday = str(o, "birthday");
            user.info = str(o, "info");
            user.province = str(o, "province");
            user.city = str(o, "city");
            user.area = str(o, "area");
            if (o.has("avatar_png")) {
                files.put("avatar_seed_" + user.id, Base64.getDecoder().decode(str(o, "avatar_png")));
                user.avator = "<img>avatar_seed_" + user.id;
            }
            users.put(user.id, user);
            if (user.phone != null) {
                phones.put(user.phone, user.id);
            }
            nextUser = Math.max(nextUser, user.id + 1);
        }
        for (JsonElement element : seed.getAsJsonArray("comments")) {
            JsonObject o = element.getAsJsonObject();
            Comment comment = new Comment();
            comment.id = o.get("id").getAsInt();
            comment.user = o.get("user").getAsInt();
            comment.objKey = str(o, "obj_key");
            comment.content = str(o, "content");
            comment.ctime = str(o, "ctime");
            nextId = Math.max(nextId, comment.id + 1);
            if (o.has("likes")) {
                for (JsonElement like : o.getAsJsonArray("likes")) {
                    comment.likes.add(like(like.getAsJsonObject().get("user").getAsInt(), str(like.getAsJsonObject(), "ctime")));
                }
            }
            comments.add(comment);
        }
        for (JsonElement element : seed.getAsJsonArray("records")) {
            JsonObject o = element.getAsJsonObject();
            Rec rec = rec(str(o, "kind"), o.get("user").getAsInt(), str(o, "obj_key"));
            rec.ctime = str(o, "ctime");
            rec.seconds = o.has("seconds") ? o.get("seconds").getAsInt() : 0;
        }
        for (JsonElement element : seed.getAsJsonArray("letters")) {
            JsonObject o = element.getAsJsonObject();
            Comment comment = comment(str(o, "comment_id"));
            letter(o.get("from").getAsInt(), o.get("to").getAsInt(), str(o, "comment_id"),
                    comment == null ? str(o, "obj_key") : comment.objKey, str(o, "content")).ctime = str(o, "ctime");
        }
        // The lists are kept oldest first, and what is added later is newer than the seeds.
        records.sort((a, b) -> a.ctime.compareTo(b.ctime));
        comments.sort((a, b) -> a.ctime.compareTo(b.ctime));
        letters.sort((a, b) -> a.ctime.compareTo(b.ctime));
    }

    private void routes(Backend backend) {
        // Sessions and logins
        on(backend, "POST", "api/user/v1/anonymous_login", false, (req, user) -> {
            String device = req.param("device_no");
            if (device == null || device.isEmpty()) {
                return Backend.fail(995, "需要登录");
            }
            Integer id = devices.get(device);
            if (id == null) {
                User created = newUser();
                created.username = "游客" + created.id;
                devices.put(device, created.id);
                id = created.id;
            }
            return login(req, users.get(id));
        });
        on(backend, "GET", "api/user/v1/msglogin", false, (req, user) -> {
            String phone = req.param("phone");
            if (phone == null || phone.trim().isEmpty()) {
                return Backend.fail(2, "手机号不能为空");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone.trim(), code);
            System.out.println("[backend] SMS code for " + phone.trim() + ": " + code);
            JsonObject sent = new JsonObject();
            sent.addProperty("phone", phone.trim());
            return Backend.ok(sent);
        });
        on(backend, "POST", "api/user/v1/msglogin", false, (req, user) -> {
            String phone = req.param("phone") == null ? "" : req.param("phone").trim();
            String code = codes.get(phone);
            if (code == null) {
                return Backend.fail(2, "请先获取验证码");
            }
            if (!code.equals(req.param("code") == null ? null : req.param("code").trim())) {
                return Backend.fail(2, "验证码错误");
            }
            codes.remove(phone);
            Integer id = phones.get(phone);
            if (id == null) {
                User created = newUser();
                created.phone = phone;
                created.registered = true;
                created.username = "用户" + phone.substring(Math.max(0, phone.length() - 4));
                phones.put(phone, created.id);
                id = created.id;
            }
            return login(req, users.get(id));
        });
        on(backend, "GET", "api/user/v1/logout", false, (req, user) -> {
            sessions.remove(req.session());
            return Backend.ok(new JsonObject());
        });

        // Profile and info
        on(backend, "GET", "api/user/v1/profile", true, (req, user) -> Backend.ok(info(user)));
        on(backend, "GET", "api/user/v1/info", true, (req, user) -> Backend.ok(info(user)));
        on(backend, "POST", "api/user/v1/info", true, (req, user) -> {
            user.username = req.params.getOrDefault("username", user.username);
            user.gender = req.intParam("gender", user.gender);
            user.birthday = req.params.getOrDefault("birthday", user.birthday);
            user.info = req.params.getOrDefault("info", user.info);
            user.avator = req.params.getOrDefault("avator", user.avator);
            user.province = req.params.getOrDefault("province", user.province);
            user.city = req.params.getOrDefault("city", user.city);
            user.area = req.params.getOrDefault("area", user.area);
            return Backend.ok(info(user));
        });
        on(backend, "POST", "resource_proxy/upload_avatar", true, (req, user) -> {
            byte[] file = req.files.get("file");
            if (file == null || file.length == 0) {
                return Backend.fail(2, "没有上传文件");
            }
            String resourceId = "avatar_" + nextId++;
            files.put(resourceId, file);
            JsonObject stored = new JsonObject();
            stored.addProperty("resource_id", resourceId);
            stored.addProperty("label", "<img>" + resourceId);
            // The avatar callback counts code 0 as success.
            JsonObject reply = Backend.ok(stored);
            reply.addProperty("code", 0);
            reply.addProperty("msg", "上传成功");
            return reply;
        });

        // Collections, likes, view history and shares of objects
        on(backend, "GET", "api/article/v1/collect", true, (req, user) -> toggle(req, user, "collect"));
        on(backend, "GET", "api/article/v1/good", true, (req, user) -> toggle(req, user, "like"));
        on(backend, "POST", "api/statistical/v1/user_behavior", true, (req, user) -> {
            JsonArray rows = new JsonParser().parse(req.param("data")).getAsJsonArray();
            for (JsonElement element : rows) {
                JsonObject row = element.getAsJsonObject();
                String objKey = str(row, "obj_key");
                if (objKey.isEmpty()) {
                    continue;
                }
                int start = row.has("start_time") ? row.get("start_time").getAsInt() : 0;
                int end = row.has("end_time") ? row.get("end_time").getAsInt() : 0;
                Rec view = find("view", user.id, objKey);
                if (view == null) {
                    view = rec("view", user.id, objKey);
                    view.count = 0;
                } else {
                    // The latest view moves the object to the top of the history.
                    records.remove(view);
                    records.add(view);
                }
                view.count++;
                view.seconds += Math.max(0, end - start);
                view.ctime = end > 0 ? time(end * 1000L) : now();
            }
            user.behaviours += rows.size();
            JsonObject counted = new JsonObject();
            counted.addProperty("count", rows.size());
            counted.addProperty("total", user.behaviours);
            return Backend.ok(counted);
        });
        on(backend, "POST", "api/article/v1/share", true, (req, user) -> {
            String objKey = req.param("text");
            String url = req.param("url");
            if ((objKey == null || objKey.isEmpty()) && url != null && url.contains("id=")) {
                objKey = url.substring(url.indexOf("id=") + 3);
            }
            Rec share = rec("share", user.id, objKey);
            JsonObject shared = new JsonObject();
            shared.addProperty("id", share.id);
            shared.addProperty("obj_key", objKey);
            shared.addProperty("platform", req.intParam("platform", 0));
            return Backend.ok(shared);
        });
        for (String kind : new String[]{"collect", "like", "view", "share"}) {
            on(backend, "GET", "api/user/v1/" + kind, true, (req, user) -> {
                List<JsonObject> rows = new ArrayList<>();
                for (int i = records.size() - 1; i >= 0; i--) {
                    Rec rec = records.get(i);
                    if (rec.kind.equals(kind) && rec.user == user.id) {
                        rows.add(objectRow(rec.id, rec.objKey, rec.ctime));
                    }
                }
                return Backend.ok(page(rows, req, "total"));
            });
        }
        for (String kind : new String[]{"collect", "view", "share"}) {
            on(backend, "DELETE", "api/user/v1/" + kind, true, (req, user) ->
                    deleted(records.removeIf(rec -> rec.kind.equals(kind) && rec.user == user.id && String.valueOf(rec.id).equals(req.param("nid")))));
        }
        on(backend, "DELETE", "api/user/v1/like", true, (req, user) -> {
            boolean any = false;
            for (JsonElement element : new JsonParser().parse(req.param("data")).getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                int nid = item.has("nid") ? item.get("nid").getAsInt() : 0;
                String objKey = str(item, "obj_key");
                any |= records.removeIf(rec -> rec.kind.equals("like") && rec.user == user.id && (nid != 0 ? rec.id == nid : rec.objKey.equals(objKey)));
            }
            return deleted(any);
        });

        // Comments on objects, their likes and the praise messages these make
        on(backend, "GET", "api/article/v1/comment", false, (req, user) -> {
            String objKey = req.param("obj_key");
            List<JsonObject> rows = new ArrayList<>();
            for (int i = comments.size() - 1; i >= 0; i--) {
                Comment comment = comments.get(i);
                if (comment.objKey.equals(objKey)) {
                    rows.add(commentRow(comment, user));
                }
            }
            JsonObject page = page(rows, req, "total");
            page.addProperty("is_collect", user != null && find("collect", user.id, objKey) != null);
            page.addProperty("is_like", user != null && find("like", user.id, objKey) != null);
            return Backend.ok(page);
        });
        on(backend, "POST", "api/article/v1/comment", true, (req, user) -> {
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) {
                return Backend.fail(2, "评论内容不能为空");
            }
            Comment comment = new Comment();
            comment.id = nextId++;
            comment.user = user.id;
            comment.objKey = req.param("obj_key");
            comment.content = content;
            comment.ctime = now();
            comments.add(comment);
            JsonObject row = commentRow(comment, user);
            row.addProperty("user_id", String.valueOf(user.id));
            return Backend.ok(row);
        });
        on(backend, "DELETE", "api/article/v1/comment", true, (req, user) -> deleteComment(req, user));
        on(backend, "DELETE", "api/user/v1/comment", true, (req, user) -> deleteComment(req, user));
        on(backend, "GET", "api/user/v1/comment", true, (req, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int i = comments.size() - 1; i >= 0; i--) {
                Comment comment = comments.get(i);
                if (comment.user == user.id) {
                    JsonObject row = objectRow(comment.id, comment.objKey, comment.ctime);
                    row.addProperty("content", comment.content);
                    rows.add(row);
                }
            }
            return Backend.ok(page(rows, req, "total"));
        });
        on(backend, "GET", "api/article/v1/comment/good", true, (req, user) -> {
            Comment comment = comment(req.param("comment_id"));
            if (comment == null) {
                return Backend.fail(2, "评论不存在");
            }
            Like mine = null;
            for (Like like : comment.likes) {
                if (like.user == user.id) {
                    mine = like;
                }
            }
            if (req.intParam("status", 1) == 1 && mine == null) {
                comment.likes.add(like(user.id, now()));
            } else if (req.intParam("status", 1) == 0 && mine != null) {
                comment.likes.remove(mine);
            }
            JsonObject liked = new JsonObject();
            liked.addProperty("comment_id", String.valueOf(comment.id));
            liked.addProperty("like_num", String.valueOf(comment.likes.size()));
            return Backend.ok(liked);
        });
        on(backend, "GET", "api/user/v1/message", true, (req, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            List<Object[]> found = new ArrayList<>();
            for (Comment comment : comments) {
                for (Like like : comment.likes) {
                    if (comment.user == user.id && like.user != user.id && !like.dismissed) {
                        found.add(new Object[]{comment, like});
                    }
                }
            }
            found.sort((a, b) -> ((Like) b[1]).ctime.compareTo(((Like) a[1]).ctime));
            for (Object[] pair : found) {
                Comment comment = (Comment) pair[0];
                Like like = (Like) pair[1];
                User liker = users.get(like.user);
                JsonObject row = new JsonObject();
                row.addProperty("id", like.id);
                row.addProperty("user_id", like.user);
                row.addProperty("comment_id", comment.id);
                JsonObject userInfo = new JsonObject();
                userInfo.addProperty("is_reg", liker.registered ? 1 : 0);
                userInfo.addProperty("avator", liker.avator);
                userInfo.addProperty("username", liker.username);
                row.add("user_info", userInfo);
                row.addProperty("ctime", like.ctime);
                row.addProperty("content", comment.content);
                row.addProperty("obj_key", comment.objKey);
                JsonObject object = objects.get(comment.objKey);
                row.addProperty("_img", object == null ? "" : str(object, "image"));
                row.addProperty("obj_name", object == null ? comment.objKey : str(object, "name"));
                rows.add(row);
            }
            return Backend.ok(page(rows, req, "total"));
        });
        on(backend, "DELETE", "api/user/v1/message", true, (req, user) -> {
            boolean any = false;
            for (Comment comment : comments) {
                for (Like like : comment.likes) {
                    if (comment.user == user.id && String.valueOf(like.id).equals(req.param("nid"))) {
                        like.dismissed = true;
                        any = true;
                    }
                }
            }
            return deleted(any);
        });

        // Letters
        on(backend, "POST", "api/article/v1/msg", true, (req, user) -> {
            User friend = users.get(parseId(req.param("friend_id")));
            if (friend == null) {
                return Backend.fail(2, "用户不存在");
            }
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) {
                return Backend.fail(2, "私信内容不能为空");
            }
            Letter letter = letter(user.id, friend.id, req.param("comment_id"), req.param("obj_key"), content);
            JsonObject reply = Backend.ok(letterRow(letter, user, false));
            reply.addProperty("msg", "私信发送成功");
            return reply;
        });
        on(backend, "GET", "api/user/v1/msg", true, (req, user) -> {
            // One row per conversation (other user, comment, object): its latest letter.
            Map<String, Letter> latest = new LinkedHashMap<>();
            for (int i = letters.size() - 1; i >= 0; i--) {
                Letter letter = letters.get(i);
                if ((letter.sender == user.id || letter.receiver == user.id) && !letter.hiddenFor.contains(user.id)) {
                    latest.putIfAbsent(conversation(letter, user.id), letter);
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Letter letter : latest.values()) {
                rows.add(letterRow(letter, user, true));
            }
            return Backend.ok(page(rows, req, "total"));
        });
        on(backend, "DELETE", "api/user/v1/msg", true, (req, user) -> {
            Letter chosen = null;
            for (Letter letter : letters) {
                if (String.valueOf(letter.id).equals(req.param("nid")) && (letter.sender == user.id || letter.receiver == user.id)) {
                    chosen = letter;
                }
            }
            if (chosen == null) {
                return deleted(false);
            }
            // Deleting a row of the list removes its whole conversation from this user's view.
            String key = conversation(chosen, user.id);
            for (Letter letter : letters) {
                if ((letter.sender == user.id || letter.receiver == user.id) && conversation(letter, user.id).equals(key)) {
                    letter.hiddenFor.add(user.id);
                }
            }
            return deleted(true);
        });
        on(backend, "POST", "api/user/v1/msg", true, (req, user) -> {
            String key = parseId(req.param("friend_id")) + "|" + blank(req.param("comment_id")) + "|" + blank(req.param("obj_key"));
            List<JsonObject> rows = new ArrayList<>();
            for (int i = letters.size() - 1; i >= 0; i--) {
                Letter letter = letters.get(i);
                if ((letter.sender == user.id || letter.receiver == user.id) && !letter.hiddenFor.contains(user.id)
                        && conversation(letter, user.id).equals(key)) {
                    rows.add(letterRow(letter, user, false));
                }
            }
            return Backend.ok(page(rows, req, "total"));
        });

        // Interests
        on(backend, "GET", "api/user/v1/interest", true, (req, user) -> {
            if (req.intParam("pn", 1) <= 1 || !interests.containsKey(user.id)) {
                interests.put(user.id, computeInterests(user));
            }
            JsonObject page = page(interests.get(user.id), req, "count");
            page.addProperty("type", req.params.getOrDefault("type", "object"));
            return Backend.ok(page);
        });
        on(backend, "GET", "api/user/v1/calc_interest", true, (req, user) -> {
            interests.put(user.id, computeInterests(user));
            JsonObject calculated = new JsonObject();
            calculated.addProperty("user_id", String.valueOf(user.id));
            calculated.addProperty("number", req.param("number"));
            calculated.addProperty("count", interests.get(user.id).size());
            return Backend.ok(calculated);
        });
    }

    /**
     * Registers a route that runs under this store's lock. A route that needs a user answers 995
     * ("needs login") to a request without a valid session.
     */
    private void on(Backend backend, String method, String path, boolean needsUser, Handler handler) {
        backend.route(method, path, req -> {
            synchronized (this) {
                User user = user(req);
                if (needsUser && user == null) {
                    return Backend.fail(995, "请先登录");
                }
                return handler.handle(req, user);
            }
        });
    }

    private User user(Req req) {
        Integer id = sessions.get(req.session());
        return id == null ? null : users.get(id);
    }

    private User newUser() {
        User user = new User();
        user.id = nextUser++;
        users.put(user.id, user);
        return user;
    }

    /**
     * Opens a new session for the user: the cookie, and the reply the login callbacks read.
     */
    private JsonObject login(Req req, User user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder session = new StringBuilder();
        for (byte b : bytes) {
            session.append(String.format("%02x", b));
        }
        sessions.put(session.toString(), user.id);
        req.setSession(session.toString());
        JsonObject result = info(user);
        result.addProperty("sessionid", session.toString());
        return Backend.ok(result);
    }

    private JsonObject info(User user) {
        JsonObject info = new JsonObject();
        info.addProperty("user_id", String.valueOf(user.id));
        info.addProperty("username", user.username);
        info.addProperty("avator", user.avator);
        info.addProperty("gender", user.gender);
        info.addProperty("birthday", user.birthday);
        info.addProperty("info", user.info);
        info.addProperty("province", user.province);
        info.addProperty("city", user.city);
        info.addProperty("area", user.area);
        info.addProperty("is_reg", user.registered ? 1 : 0);
        info.addProperty("total_integral", points(user));
        return info;
    }

    /**
     * Points earned: one per uploaded view, two per like or collection, three per share and five
     * per comment.
     */
    private int points(User user) {
        int points = user.behaviours;
        for (Rec rec : records) {
            if (rec.user == user.id) {
                points += rec.kind.equals("share") ? 3 : rec.kind.equals("view") ? 0 : 2;
            }
        }
        for (Comment comment : comments) {
            points += comment.user == user.id ? 5 : 0;
        }
        return points;
    }

    private JsonObject toggle(Req req, User user, String kind) {
        String objKey = req.param("obj_key");
        Rec rec = find(kind, user.id, objKey);
        int status = req.intParam("status", 1);
        if (status == 1 && rec == null) {
            rec = rec(kind, user.id, objKey);
        } else if (status == 0 && rec != null) {
            records.remove(rec);
        }
        JsonObject state = new JsonObject();
        state.addProperty("obj_key", objKey);
        state.addProperty("status", status);
        state.addProperty("count", count(kind, objKey));
        return Backend.ok(state);
    }

    private JsonObject deleteComment(Req req, User user) {
        Comment comment = comment(req.param("nid"));
        if (comment == null) {
            return Backend.fail(2, "评论不存在");
        }
        if (comment.user != user.id) {
            return Backend.fail(2, "只能删除自己的评论");
        }
        comments.remove(comment);
        return deleted(true);
    }

    private static JsonObject deleted(boolean any) {
        return any ? Backend.ok(new JsonObject()) : Backend.fail(2, "记录不存在");
    }

    private Rec rec(String kind, int user, String objKey) {
        Rec rec = new Rec();
        rec.id = nextId++;
        rec.kind = kind;
        rec.user = user;
        rec.objKey = blank(objKey);
        rec.ctime = now();
        records.add(rec);
        return rec;
    }

    private Rec find(String kind, int user, String objKey) {
        for (Rec rec : records) {
            if (rec.kind.equals(kind) && rec.user == user && rec.objKey.equals(objKey)) {
                return rec;
            }
        }
        return null;
    }

    private int count(String kind, String objKey) {
        return count(rec -> rec.kind.equals(kind) && rec.objKey.equals(objKey));
    }

    private int count(Predicate<Rec> test) {
        int count = 0;
        for (Rec rec : records) {
            count += test.test(rec) ? 1 : 0;
        }
        return count;
    }

    private int commentCount(String objKey) {
        int count = 0;
        for (Comment comment : comments) {
            count += comment.objKey.equals(objKey) ? 1 : 0;
        }
        return count;
    }

    private Comment comment(String id) {
        for (Comment comment : comments) {
            if (String.valueOf(comment.id).equals(id)) {
                return comment;
            }
        }
        return null;
    }

    private Like like(int user, String ctime) {
        Like like = new Like();
        like.id = nextId++;
        like.user = user;
        like.ctime = ctime;
        return like;
    }

    private Letter letter(int sender, int receiver, String commentId, String objKey, String content) {
        Letter letter = new Letter();
        letter.id = nextId++;
        letter.sender = sender;
        letter.receiver = receiver;
        letter.commentId = blank(commentId);
        letter.objKey = blank(objKey);
        letter.content = content;
        letter.ctime = now();
        letters.add(letter);
        return letter;
    }

    /**
     * The conversation a letter belongs to, seen by one of its two users: "other|comment|object".
     */
    private static String conversation(Letter letter, int me) {
        return (letter.sender == me ? letter.receiver : letter.sender) + "|" + letter.commentId + "|" + letter.objKey;
    }

    /**
     * A row of the collection, like, view, share and comment lists (bean MineAllUserListEntity).
     */
    private JsonObject objectRow(int id, String objKey, String ctime) {
        JsonObject object = objects.get(objKey);
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(id));
        row.addProperty("obj_key", objKey);
        row.addProperty("obj_name", object == null ? objKey : str(object, "name"));
        row.addProperty("concept_name", object == null ? "" : str(object, "concept"));
        row.addProperty("_summary", object == null ? "" : str(object, "summary"));
        JsonArray images = new JsonArray();
        if (object != null && !str(object, "image").isEmpty()) {
            images.add(str(object, "image"));
        }
        row.add("_img", images);
        row.addProperty("comment", String.valueOf(commentCount(objKey)));
        row.addProperty("good", count("like", objKey));
        row.addProperty("ctime", ctime);
        return row;
    }

    /**
     * A comment under an object (bean HotCommitEntity.DataBean); user_digg tells whether the
     * viewer liked it.
     */
    private JsonObject commentRow(Comment comment, User viewer) {
        User author = users.get(comment.user);
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(comment.id));
        row.addProperty("key", comment.objKey);
        row.addProperty("type", "comment");
        row.addProperty("content", comment.content);
        row.addProperty("ctime", comment.ctime);
        row.addProperty("like_num", String.valueOf(comment.likes.size()));
        boolean digg = false;
        for (Like like : comment.likes) {
            digg |= viewer != null && like.user == viewer.id;
        }
        row.addProperty("user_digg", digg);
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(author.id));
        user.addProperty("username", author.username);
        user.addProperty("avator", author.avator);
        row.add("user", user);
        return row;
    }

    /**
     * A letter (bean PersonalLetterEntity.DataBean). In the list, user_info is the other user of
     * the conversation; inside a conversation it is the letter's sender.
     */
    private JsonObject letterRow(Letter letter, User me, boolean inList) {
        User shown = users.get(inList ? (letter.sender == me.id ? letter.receiver : letter.sender) : letter.sender);
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(letter.id));
        row.addProperty("sender_id", String.valueOf(letter.sender));
        row.addProperty("receiver_id", String.valueOf(letter.receiver));
        row.addProperty("content", letter.content);
        row.addProperty("ctime", letter.ctime);
        row.addProperty("is_send", letter.sender == me.id);
        row.addProperty("comment_id", letter.commentId);
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("friend_id", String.valueOf(shown.id));
        userInfo.addProperty("username", shown.username);
        userInfo.addProperty("avator", shown.avator);
        row.add("user_info", userInfo);
        JsonObject object = objects.get(letter.objKey);
        JsonObject objInfo = new JsonObject();
        objInfo.addProperty("obj_key", letter.objKey);
        objInfo.addProperty("obj_name", object == null ? letter.objKey : str(object, "name"));
        objInfo.addProperty("concept_name", object == null ? "" : str(object, "concept"));
        objInfo.addProperty("image", object == null ? "" : str(object, "image"));
        objInfo.addProperty("front_type", "object");
        objInfo.addProperty("video", "");
        objInfo.addProperty("audio", "");
        objInfo.addProperty("comment", commentCount(letter.objKey));
        objInfo.addProperty("good", count("like", letter.objKey));
        row.add("obj_info", objInfo);
        Comment comment = comment(letter.commentId);
        JsonObject commentInfo = new JsonObject();
        commentInfo.addProperty("comment_id", letter.commentId);
        commentInfo.addProperty("user_id", comment == null ? 0 : comment.user);
        commentInfo.addProperty("content", comment == null ? "" : comment.content);
        commentInfo.addProperty("ctime", comment == null ? "" : comment.ctime);
        commentInfo.addProperty("like_num", comment == null ? 0 : comment.likes.size());
        row.add("comment_info", commentInfo);
        return row;
    }

    /**
     * The user's interests (bean InterestBean), best first: each object of data.json weighs
     * 10 per view (plus 1 per minute read), 20 per like, 30 per collection, 20 per share and 40
     * per comment of the user, plus a tenth of what the other objects of its concept weigh.
     */
    private List<JsonObject> computeInterests(User user) {
        Map<String, Integer> direct = new HashMap<>();
        Map<String, Integer> concepts = new HashMap<>();
        for (Rec rec : records) {
            if (rec.user == user.id && objects.containsKey(rec.objKey)) {
                int weight = rec.kind.equals("view") ? 10 * rec.count + rec.seconds / 60
                        : rec.kind.equals("collect") ? 30 : 20;
                direct.merge(rec.objKey, weight, Integer::sum);
            }
        }
        for (Comment comment : comments) {
            if (comment.user == user.id && objects.containsKey(comment.objKey)) {
                direct.merge(comment.objKey, 40, Integer::sum);
            }
        }
        for (Map.Entry<String, Integer> entry : direct.entrySet()) {
            concepts.merge(str(objects.get(entry.getKey()), "concept"), entry.getValue(), Integer::sum);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject object : objects.values()) {
            String key = str(object, "key");
            int own = direct.getOrDefault(key, 0);
            int weight = own + (concepts.getOrDefault(str(object, "concept"), 0) - own) / 10;
            if (weight > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("obj_key", key);
                row.addProperty("obj_name", str(object, "name"));
                row.addProperty("concept_name", str(object, "concept"));
                row.addProperty("_summary", str(object, "summary"));
                row.addProperty("image", str(object, "image"));
                row.addProperty("weight", weight);
                row.addProperty("comments", commentCount(key));
                row.addProperty("goods", count("like", key));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> b.get("weight").getAsInt() - a.get("weight").getAsInt());
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("serial_number", i + 1);
        }
        return rows;
    }

    /**
     * Page pn of rn rows (1-based), with the counts the list beans read.
     */
    private static JsonObject page(List<JsonObject> rows, Req req, String totalKey) {
        int rn = Math.max(1, req.intParam("rn", 10));
        int pn = Math.max(1, req.intParam("pn", 1));
        JsonObject page = new JsonObject();
        page.addProperty(totalKey, rows.size());
        page.addProperty("pn", pn);
        page.addProperty("rn", rn);
        page.addProperty("num_pages", (rows.size() + rn - 1) / rn);
        JsonArray data = new JsonArray();
        for (int i = (pn - 1) * rn; i < Math.min(rows.size(), pn * rn); i++) {
            data.add(rows.get(i));
        }
        page.add("data", data);
        return page;
    }

    private static int parseId(String id) {
        try {
            return Integer.parseInt(id.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String blank(String value) {
        return value == null ? "" : value;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
