// Stand-in for the app's backend, which cannot be had: an in-memory server on this machine for the app's API and its OSS side.
package stub.backend;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import stub.backend.StubStore.Circle;
import stub.backend.StubStore.Comment;
import stub.backend.StubStore.Invite;
import stub.backend.StubStore.Member;
import stub.backend.StubStore.Message;
import stub.backend.StubStore.Moment;
import stub.backend.StubStore.User;

import static stub.backend.StubStore.map;

/**
 * Stand-in for the app's backend, which cannot be had: the endpoints of com.sk.http.ApiService
 * ("METHOD path" -> handler). Each handler returns the envelope's `data` or throws Fail for a
 * logical failure (HTTP 200, code != 0, a short message the app toasts).
 *
 * Messages left for their receivers, by `type`: 1 comment on my moment, 2 like, 3 repost of my
 * moment, 4 someone joined my circle (to its admin), 5 invite into a circle (status 0 pending,
 * 2 agreed), 6 reply to my comment, 7 removed from a circle, 8 made a circle's admin, 9 a member
 * left my circle, 10 my invite was accepted (by message or by code). 11 is not sent.
 * getNewMessageCount's unread counters: "comment" (1, 6), "like" (2), "timeline" (3, reposts),
 * "circle" (4, 7-11), "invite" (5). getMessages(type) answers the type's category, 0 all.
 */
final class StubApi {

    interface Handler {
        Object handle(Req r);
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Req {
        final Map<String, String> p;
        final User me;
        final long now = System.currentTimeMillis();

        Req(Map<String, String> p, User me) {
            this.p = p;
            this.me = me;
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        long l(String key) {
            try {
                return Long.parseLong(s(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        Integer i(String key) {
            return p.containsKey(key) ? (int) l(key) : null;
        }
    }

    /** Routes that answer without a logged-in user. */
    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("POST api/login/sms", "POST api/login"));

    private final StubStore db;
    private final Gson gson = new Gson();
    private final Random random = new Random();

    StubApi(StubStore db) {
        this.db = db;
    }

    void routes(Map<String, Handler> m) {
        // login
        m.put("POST api/login/sms", r -> {
            String phone = r.s("phone");
            if (!phone.matches("\\d{5,20}")) {
                throw new Fail(1001, "手机号格式错误");
            }
            db.smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
            // No SMS goes out: the code, a random number below 1,000,000 padded to six digits (42
            // gives 000042), only reaches this process's standard output, and asking again
            // replaces it.
            System.out.println("stand-in SMS to " + phone + ": " + db.smsCodes.get(phone));
            return true;
        });
        m.put("POST api/login", r -> {
            String expected = db.smsCodes.get(r.s("phone"));
            if (expected == null || !expected.equals(r.s("code"))) {
                throw new Fail(1002, "验证码错误");
            }
            Long uid = db.phones.get(r.s("phone"));
            User u = uid == null ? null : db.users.get(uid);
            if (u == null) {
                u = new User();
                u.id = db.id();
                u.phone = r.s("phone");
                u.random = "u" + u.id;
                db.users.put(u.id, u);
                db.phones.put(u.phone, u.id);
            }
            String token = UUID.randomUUID().toString();
            db.tokens.put(token, u.id);
            return map("token", token, "register", uid == null, "info", db.user(u, "", u.id, r.now));
        });

        // user
        m.put("POST api/user/withdraw", r -> {
            r.me.deleted = true;
            db.phones.remove(r.me.phone);
            db.tokens.values().removeIf(uid -> uid == r.me.id);
            for (Circle c : db.circles.values()) {
                if (c.members.containsKey(r.me.id)) {
                    leave(c, r.me.id);
                }
            }
            for (Moment mo : db.moments.values()) {
                mo.deleted |= mo.uid == r.me.id;
            }
            return "ok";
        });
        m.put("POST api/user/gender", r -> {
            self(r).gender = (int) r.l("gender");
            return db.user(r.me, "", r.me.id, r.now);
        });
        m.put("POST api/user/settings", r -> {
            User u = self(r);
            if (r.i("invite_check") != null) {
                u.inviteCheck = r.i("invite_check");
            }
            if (r.i("stranger_limit") != null) {
                u.strangerLimit = r.i("stranger_limit");
            }
            if (r.i("invite_permission") != null) {
                u.invitePermission = r.i("invite_permission");
            }
            return db.user(u, "", u.id, r.now);
        });
        m.put("GET api/user/info", r -> db.user(user(r.l("uid")), r.s("circle_id"), r.me.id, r.now));
        m.put("POST api/user/profile", r -> {
            User u = self(r);
            u.nick = nick(r);
            u.gender = (int) r.l("gender");
            if (!r.s("avatar").isEmpty()) {
                u.avatar = db.url(u, r.s("avatar"));
            }
            return db.user(u, "", u.id, r.now);
        });
        m.put("GET api/user/privacy", r -> map("id", r.me.id, "stranger_limit", r.me.strangerLimit,
                "invite_permission", r.me.invitePermission, "invite_check", r.me.inviteCheck));
        m.put("GET api/user/tabs", r -> {
            User u = user(r.l("uid"));
            List<Object> tabs = new ArrayList<>();
            Circle c = db.circles.get(r.s("circle_id"));
            if (c != null) {
                tabs.add(tab(r, u, c.id, c.name));
            }
            tabs.add(tab(r, u, "", "动态"));
            return tabs;
        });
        // the tabs' uri: one user's moments that I may see, of one circle or all
        m.put("GET api/user/moments", r -> page(r, userMoments(r, r.l("uid"), r.s("circle_id"))));
        m.put("POST api/user/avatar", r -> {
            User u = self(r);
            u.avatar = db.url(u, r.s("avatar"));
            return db.user(u, "", u.id, r.now);
        });
        m.put("POST api/user/nick", r -> {
            self(r).nick = nick(r);
            return db.user(r.me, "", r.me.id, r.now);
        });

        // moments
        m.put("GET api/moments", r -> page(r, mo -> db.visible(mo, r.me.id, r.now)));
        m.put("GET api/circle/moments", r -> {
            String circleId = r.s("circle_id");
            if (circleId.isEmpty()) {
                return page(r, mo -> !mo.deleted && mo.uid == r.me.id && mo.circleId.isEmpty());
            }
            memberCircle(r, circleId);
            return page(r, mo -> mo.circleId.equals(circleId) && db.visible(mo, r.me.id, r.now));
        });
        m.put("GET api/moment", r -> db.moment(moment(r, r.l("id")), r.me.id, r.now));
        m.put("POST api/moment/delete", r -> {
            Moment mo = moment(r, r.l("id"));
            if (mo.uid != r.me.id) {
                throw new Fail(1003, "只能删除自己的动态");
            }
            mo.deleted = true;
            return "ok";
        });
        m.put("POST api/moment/praise", r -> {
            Moment mo = moment(r, r.l("id"));
            if (mo.praisers.add(r.me.id)) {
                notify(r, mo.uid, 2, "赞了你的动态", mo.id, 0, mo.circleId);
            }
            return "ok";
        });
        m.put("POST api/moment/praise/cancel", r -> {
            moment(r, r.l("id")).praisers.remove(r.me.id);
            return "ok";
        });
        m.put("POST api/moment/create", r -> {
            Moment mo = new Moment();
            mo.circleId = r.s("circle_id");
            if (!mo.circleId.isEmpty()) {
                memberCircle(r, mo.circleId);
            }
            Moment source = r.l("source_id") == 0 ? null : moment(r, r.l("source_id"));
            if (!r.s("source_pics").isEmpty()) {
                mo.media.addAll(Arrays.asList(gson.fromJson(r.s("source_pics"), String[].class)));
            }
            if (!r.s("media").isEmpty()) {
                for (String key : gson.fromJson(r.s("media"), String[].class)) {
                    mo.media.add(db.url(r.me, key));
                }
            }
            mo.id = db.id();
            mo.uid = r.me.id;
            mo.created = r.now;
            mo.content = r.s("content");
            mo.region = r.s("location");
            mo.circleOnly = (int) r.l("circle_only");
            db.moments.put(mo.id, mo);
            if (source != null) {
                mo.sourceId = source.id;
                notify(r, source.uid, 3, mo.content.isEmpty() ? "转发了你的动态" : mo.content, mo.id, 0, mo.circleId);
            }
            return db.moment(mo, r.me.id, r.now);
        });

        // comments
        m.put("GET api/comments", r -> {
            Moment mo = moment(r, r.l("moment_id"));
            List<Object> data = new ArrayList<>();
            int count = 0;
            for (Comment cm : db.comments.values()) {
                if (cm.momentId == mo.id) {
                    count++;
                    if (cm.parentId == 0) {
                        data.add(db.comment(cm, r.me.id, r.now));
                    }
                }
            }
            return map("page", 0, "size", data.size(), "count", count, "data", data,
                    "moment", db.moment(mo, r.me.id, r.now));
        });
        m.put("POST api/comment/create", r -> {
            Moment mo = moment(r, r.l("moment_id"));
            Comment cm = comment(r, mo.id, 0, mo.uid);
            notify(r, mo.uid, 1, cm.content, mo.id, cm.id, mo.circleId);
            return db.comment(cm, r.me.id, r.now);
        });
        // a reply goes under the top-level comment; its receiver is reply_uid, else the comment's author
        m.put("POST api/comment/reply", r -> {
            Comment target = db.comments.get(r.l("comment_id"));
            if (target == null) {
                throw new Fail(1006, "评论已删除");
            }
            Comment parent = target.parentId == 0 ? target : db.comments.get(target.parentId);
            Moment mo = moment(r, parent.momentId);
            long to = r.p.containsKey("reply_uid") ? r.l("reply_uid") : target.uid;
            Comment cm = comment(r, mo.id, parent.id, to);
            notify(r, to, 6, cm.content, mo.id, cm.id, mo.circleId);
            return db.comment(cm, r.me.id, r.now);
        });
        m.put("POST api/comment/delete", r -> {
            Comment cm = db.comments.get(r.l("id"));
            if (cm == null) {
                throw new Fail(1006, "评论已删除");
            }
            Moment mo = db.moments.get(cm.momentId);
            if (cm.uid != r.me.id && mo.uid != r.me.id) {
                throw new Fail(1003, "只能删除自己的评论");
            }
            Set<Long> gone = new HashSet<>();
            for (Comment c : db.comments.values()) {
                if (c.id == cm.id || c.parentId == cm.id) {
                    gone.add(c.id);
                }
            }
            db.comments.keySet().removeAll(gone);
            db.messages.values().removeIf(g -> gone.contains(g.commentId));
            return "ok";
        });

        // circles
        m.put("GET api/circles", r -> {
            List<Object> list = new ArrayList<>();
            for (Circle c : db.circles.values()) {
                if (db.member(c.id, r.me.id) && c.name.contains(r.s("keyword"))) {
                    list.add(db.circle(c));
                }
            }
            return list;
        });
        m.put("GET api/circles/invitable", r -> {
            List<Object> list = new ArrayList<>();
            for (Circle c : db.circles.values()) {
                if (db.member(c.id, r.me.id) && !c.members.containsKey(r.l("uid"))) {
                    list.add(db.circle(c));
                }
            }
            return list;
        });
        m.put("GET api/circle", r -> {
            Circle c = circle(r.s("id"));
            Member mine = c.members.get(r.me.id);
            Map<String, Object> info = db.circle(c);
            info.put("myRemark", mine == null ? "" : mine.remark);
            info.put("administer_id", c.admin);
            return info;
        });
        m.put("GET api/circle/members", r -> {
            Circle c = circle(r.s("id"));
            List<Object> data = new ArrayList<>();
            for (Member mb : c.members.values()) {
                data.add(map("id", mb.id, "user", db.user(db.users.get(mb.uid), c.id, r.me.id, r.now),
                        "remark", mb.remark, "blocked", db.blocked(c, r.me.id, mb.uid, r.now)));
            }
            return map("page", 0, "size", data.size(), "data", data);
        });
        m.put("POST api/circle/create", r -> {
            if (r.s("name").trim().isEmpty()) {
                throw new Fail(1007, "请输入圈子名称");
            }
            Circle c = new Circle();
            c.id = String.valueOf(db.id());
            c.name = r.s("name");
            c.summary = r.s("summary");
            c.cover = db.url(r.me, r.s("cover"));
            c.admin = r.me.id;
            db.circles.put(c.id, c);
            join(r, c, 0);
            return db.circle(c);
        });
        m.put("POST api/circle/update", r -> {
            Circle c = adminCircle(r);
            if (r.p.containsKey("name")) {
                c.name = r.s("name");
            }
            if (r.p.containsKey("summary")) {
                c.summary = r.s("summary");
            }
            if (r.p.containsKey("cover")) {
                c.cover = db.url(r.me, r.s("cover"));
            }
            if (r.i("join_confirm") != null) {
                c.joinConfirm = r.i("join_confirm");
            }
            return "ok";
        });
        m.put("POST api/circle/admin", r -> {
            Circle c = adminCircle(r);
            if (!c.members.containsKey(r.l("uid"))) {
                throw new Fail(1008, "该用户不在圈子中");
            }
            c.admin = r.l("uid");
            notify(r, c.admin, 8, "将圈子「" + c.name + "」的管理员转让给你", 0, 0, c.id);
            return "ok";
        });
        m.put("POST api/circle/kick", r -> {
            Circle c = adminCircle(r);
            for (long uid : gson.fromJson(r.s("uids"), long[].class)) {
                if (uid != r.me.id && c.members.remove(uid) != null) {
                    notify(r, uid, 7, "将你移出了圈子「" + c.name + "」", 0, 0, c.id);
                }
            }
            return "ok";
        });
        m.put("POST api/circle/remark", r -> {
            memberCircle(r, r.s("id")).members.get(r.me.id).remark = r.s("remark");
            return "ok";
        });
        m.put("POST api/circle/leave", r -> {
            Circle c = memberCircle(r, r.s("id"));
            if (c.admin == r.me.id && c.members.size() > 1) {
                throw new Fail(1009, "请先转让圈子管理员");
            }
            leave(c, r.me.id);
            notify(r, c.admin, 9, "退出了圈子「" + c.name + "」", 0, 0, c.id);
            return "ok";
        });

        // blocks, per viewer and circle
        m.put("POST api/block", r -> block(r, Long.MAX_VALUE));
        m.put("POST api/block/temporary", r -> block(r, r.now + 3 * 24 * 3600 * 1000L));
        m.put("POST api/block/cancel", r -> block(r, 0));

        // invites
        m.put("POST api/invite/agree", r -> {
            Message g = db.messages.get(r.l("message_id"));
            if (g == null || g.to != r.me.id || g.type != 5) {
                throw new Fail(1011, "邀请不存在");
            }
            Circle c = db.circles.get(g.circleId);
            if (c.deleted || r.now - g.created > StubStore.WEEK) {
                throw new Fail(1012, "邀请已过期");
            }
            if (!c.members.containsKey(r.me.id)) {
                join(r, c, g.from);
            }
            g.status = 2;
            g.read = 1;
            g.updated = r.now;
            return "ok";
        });
        m.put("POST api/invite/user", r -> {
            Circle c = memberCircle(r, r.s("circle_id"));
            User target = user(r.l("uid"));
            if (c.members.containsKey(target.id)) {
                throw new Fail(1013, "对方已在圈子中");
            }
            notify(r, target.id, 5, "邀请你加入圈子「" + c.name + "」", 0, 0, c.id);
            return "ok";
        });
        // join by invite code; the second argument (the circle id) is not needed
        m.put("POST api/invite/join", r -> {
            Invite inv = invite(r.s("code"));
            Circle c = circle(inv.circleId);
            if (r.now - inv.created > StubStore.WEEK) {
                throw new Fail(1012, "邀请已过期");
            }
            if (!c.members.containsKey(r.me.id)) {
                join(r, c, inv.inviter);
            }
            return "ok";
        });
        m.put("GET api/invite", r -> {
            Invite inv = invite(r.s("code"));
            User u = db.users.get(inv.inviter);
            return map("id", inv.id, "inviter", map("id", u.id, "nick", u.nick, "full_avatar", u.avatar,
                    "gender", u.gender), "code", inv.code, "expire", inv.created + StubStore.WEEK, "type", 1,
                    "circle", db.circle(db.circles.get(inv.circleId)));
        });
        // the circle id comes first; the second string (the share channel) is taken if it names a circle
        m.put("POST api/invite/code", r -> {
            String id = db.circles.containsKey(r.s("circle_id")) ? r.s("circle_id") : r.s("channel");
            Circle c = memberCircle(r, id);
            Invite inv = new Invite();
            inv.id = db.id();
            inv.inviter = r.me.id;
            inv.circleId = c.id;
            inv.created = r.now;
            StringBuilder code = new StringBuilder();
            while (code.length() < 8) {
                code.append((char) ('A' + random.nextInt(26)));
            }
            inv.code = code.toString();
            db.invites.put(inv.code, inv);
            return map("code", inv.code, "content", r.me.nick + "邀请你加入圈子「" + c.name
                    + "」，复制这条消息打开应用即可加入。邀请码：" + inv.code);
        });

        // messages
        m.put("GET api/messages/count", r -> {
            Map<String, Object> counts = map("comment", 0, "like", 0, "timeline", 0, "circle", 0, "invite", 0);
            for (Message g : db.messages.values()) {
                if (g.to == r.me.id && g.read == 0) {
                    counts.put(category(g.type), (Integer) counts.get(category(g.type)) + 1);
                }
            }
            return counts;
        });
        m.put("GET api/messages", r -> {
            int type = (int) r.l("type");
            List<Object> list = new ArrayList<>();
            for (Message g : db.messages.values()) {
                if (g.to == r.me.id && (type == 0 || category(g.type).equals(category(type)))) {
                    list.add(0, db.message(g, r.now));
                }
            }
            return list;
        });
        m.put("POST api/messages/read", r -> {
            for (long id : gson.fromJson(r.s("ids"), long[].class)) {
                Message g = db.messages.get(id);
                if (g != null && g.to == r.me.id) {
                    g.read = 1;
                    g.updated = r.now;
                }
            }
            return "ok";
        });

        // OSS: STS-style credentials and this user's object-key prefix
        m.put("POST api/oss", r -> map("random", r.me.random, "endPoint", db.endPoint, "bucket", StubStore.BUCKET,
                "sts", map("RequestId", UUID.randomUUID().toString(), "Credentials", map(
                        "AccessKeyId", "STS.stub" + r.me.id, "AccessKeySecret", "stub-secret-" + r.me.id,
                        "Expiration", "2099-12-31T23:59:59Z", "SecurityToken", "stub-token-" + r.me.id))));
    }

    static String category(int type) {
        switch (type) {
            case 1:
            case 6:
                return "comment";
            case 2:
                return "like";
            case 3:
                return "timeline";
            case 5:
                return "invite";
            default:
                return "circle";
        }
    }

    private User self(Req r) {
        if (r.l("uid") != r.me.id) {
            throw new Fail(1003, "无权修改他人资料");
        }
        return r.me;
    }

    private String nick(Req r) {
        if (r.s("nick").trim().isEmpty()) {
            throw new Fail(1004, "请输入昵称");
        }
        return r.s("nick");
    }

    private User user(long uid) {
        User u = db.users.get(uid);
        if (u == null || u.deleted) {
            throw new Fail(1004, "用户不存在");
        }
        return u;
    }

    private Moment moment(Req r, long id) {
        Moment mo = db.moments.get(id);
        if (mo == null || mo.deleted) {
            throw new Fail(10000, "该动态已删除");
        }
        if (!db.visible(mo, r.me.id, r.now)) {
            throw new Fail(1003, "你不在该圈子中");
        }
        return mo;
    }

    private Circle circle(String id) {
        Circle c = db.circles.get(id);
        if (c == null || c.deleted) {
            throw new Fail(1007, "圈子不存在");
        }
        return c;
    }

    private Circle memberCircle(Req r, String id) {
        Circle c = circle(id);
        if (!c.members.containsKey(r.me.id)) {
            throw new Fail(1005, "你不在该圈子中");
        }
        return c;
    }

    private Circle adminCircle(Req r) {
        Circle c = circle(r.s("id"));
        if (c.admin != r.me.id) {
            throw new Fail(1003, "只有管理员可以操作");
        }
        return c;
    }

    private Invite invite(String text) {
        for (Invite inv : db.invites.values()) {
            if (text.contains(inv.code)) {
                return inv;
            }
        }
        throw new Fail(1014, "邀请码无效");
    }

    private Comment comment(Req r, long momentId, long parentId, long replyUid) {
        if (r.s("content").trim().isEmpty()) {
            throw new Fail(1006, "请输入内容");
        }
        Comment cm = new Comment();
        cm.id = db.id();
        cm.momentId = momentId;
        cm.parentId = parentId;
        cm.replyUid = replyUid;
        cm.uid = r.me.id;
        cm.content = r.s("content");
        cm.created = r.now;
        db.comments.put(cm.id, cm);
        return cm;
    }

    private Object block(Req r, long until) {
        Circle c = circle(r.s("circle_id"));
        if (r.l("uid") == r.me.id) {
            throw new Fail(1010, "不能屏蔽自己");
        }
        c.blocks.put(r.me.id + ">" + r.l("uid"), until);
        return "ok";
    }

    /** I join c, invited by inviter (0: none); the inviter and the admin hear of it. */
    private void join(Req r, Circle c, long inviter) {
        Member mb = new Member();
        mb.id = (int) db.id();
        mb.uid = r.me.id;
        mb.inviter = inviter;
        c.members.put(mb.uid, mb);
        notify(r, inviter, 10, "接受了你的邀请，加入了圈子「" + c.name + "」", 0, 0, c.id);
        if (c.admin != inviter) {
            notify(r, c.admin, 4, "加入了圈子「" + c.name + "」", 0, 0, c.id);
        }
    }

    /** A circle left by its last member is gone; an admin who leaves hands over to the next member. */
    private void leave(Circle c, long uid) {
        c.members.remove(uid);
        if (c.members.isEmpty()) {
            c.deleted = true;
        } else if (c.admin == uid) {
            c.admin = c.members.keySet().iterator().next();
        }
    }

    private void notify(Req r, long to, int type, String content, long momentId, long commentId, String circleId) {
        if (to == 0 || to == r.me.id) {
            return;
        }
        Message g = new Message();
        g.id = db.id();
        g.to = to;
        g.from = r.me.id;
        g.type = type;
        g.content = content;
        g.momentId = momentId;
        g.commentId = commentId;
        g.circleId = circleId;
        g.created = r.now;
        g.updated = r.now;
        db.messages.put(g.id, g);
    }

    private Map<String, Object> tab(Req r, User u, String circleId, String name) {
        int count = 0;
        Predicate<Moment> filter = userMoments(r, u.id, circleId);
        for (Moment mo : db.moments.values()) {
            if (filter.test(mo)) {
                count++;
            }
        }
        return map("name", name, "count", count, "uri", "api/user/moments",
                "params", map("uid", String.valueOf(u.id), "circle_id", circleId));
    }

    private Predicate<Moment> userMoments(Req r, long uid, String circleId) {
        return mo -> mo.uid == uid && (circleId.isEmpty() || mo.circleId.equals(circleId))
                && db.visible(mo, r.me.id, r.now);
    }

    /** Newest first; `page` is a cursor: only moments older than (id below) it, 0 = from the newest. */
    private Map<String, Object> page(Req r, Predicate<Moment> filter) {
        long before = r.l("page");
        long limit = r.l("limit") > 0 ? r.l("limit") : 20;
        List<Object> data = new ArrayList<>();
        int count = 0;
        for (Moment mo : db.moments.descendingMap().values()) {
            if (filter.test(mo)) {
                count++;
                if ((before == 0 || mo.id < before) && data.size() < limit) {
                    data.add(db.moment(mo, r.me.id, r.now));
                }
            }
        }
        return map("size", data.size(), "count", count, "data", data);
    }
}
