// Stand-in for the app's backend, which cannot be had: an in-memory server on this machine for the app's API and its OSS side.
package stub.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for the app's backend, which cannot be had: its in-memory data (users, circles,
 * members, blocks, moments, comments, messages, invites, stored OSS objects) and the JSON views
 * of it in the shape of the app's beans (com.sk.bean). Views are plain maps that Gson writes;
 * dates are epoch millis; every field the app dereferences is sent non-null.
 */
final class StubStore {

    static final String BUCKET = "stub-bucket";
    static final long WEEK = 7L * 24 * 3600 * 1000;

    static final class User {
        long id;
        String phone, random, nick = "", avatar = "";
        int gender, inviteCheck, strangerLimit, invitePermission;
        boolean deleted;
    }

    static final class Member {
        int id;
        long uid, inviter;
        String remark = "";
    }

    static final class Circle {
        String id, name = "", summary = "", cover = "";
        int joinConfirm;
        long admin;
        boolean deleted;
        final Map<Long, Member> members = new LinkedHashMap<>();
        /** "viewer>target" -> blocked until (millis). */
        final Map<String, Long> blocks = new HashMap<>();
    }

    static final class Moment {
        long id, uid, sourceId, created;
        String circleId = "", content = "", region = "";
        int circleOnly;
        boolean deleted;
        List<String> media = new ArrayList<>();
        final Set<Long> praisers = new LinkedHashSet<>();
    }

    static final class Comment {
        long id, momentId, uid, parentId, replyUid, created;
        String content = "";
    }

    static final class Message {
        long id, to, from, momentId, commentId, created, updated;
        String circleId;
        int type, status, read;
        String content = "";
    }

    static final class Invite {
        long id, inviter, created;
        String code, circleId;
    }

    long nextId = 1000;
    String endPoint = "";
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> phones = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Circle> circles = new LinkedHashMap<>();
    final TreeMap<Long, Moment> moments = new TreeMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final Map<Long, Message> messages = new LinkedHashMap<>();
    final Map<String, Invite> invites = new LinkedHashMap<>();
    final Map<String, byte[]> objects = new HashMap<>();
    final Map<String, String> objectTypes = new HashMap<>();

    void clear() {
        nextId = 1000;
        users.clear();
        phones.clear();
        tokens.clear();
        smsCodes.clear();
        circles.clear();
        moments.clear();
        comments.clear();
        messages.clear();
        invites.clear();
        objects.clear();
        objectTypes.clear();
    }

    long id() {
        return ++nextId;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /**
     * The URL of an uploaded key ("image_<millis>_<n>"): the object stored under that name on the
     * stand-in's OSS if there is one, else the owner's prefix. "" stays "", URLs stay as they are.
     */
    String url(User owner, String key) {
        if (key == null || key.isEmpty() || key.startsWith("http")) {
            return key == null ? "" : key;
        }
        String path = owner.random + "/" + key;
        for (String stored : objects.keySet()) {
            if (stored.endsWith("/" + key)) {
                path = stored;
                break;
            }
        }
        return endPoint + "/" + BUCKET + "/" + path;
    }

    boolean member(String circleId, long uid) {
        Circle c = circleId == null ? null : circles.get(circleId);
        return c != null && !c.deleted && c.members.containsKey(uid);
    }

    boolean blocked(Circle c, long viewer, long target, long now) {
        Long until = c.blocks.get(viewer + ">" + target);
        return until != null && until > now;
    }

    /** Moments the viewer may see: his own, and those of his circles whose author he has not blocked. */
    boolean visible(Moment m, long viewer, long now) {
        if (m.deleted) {
            return false;
        }
        if (m.uid == viewer) {
            return true;
        }
        Circle c = circles.get(m.circleId);
        return member(m.circleId, viewer) && !blocked(c, viewer, m.uid, now);
    }

    Map<String, Object> user(User u, String circleId, long viewer, long now) {
        Circle c = circleId == null ? null : circles.get(circleId);
        Member mb = c == null || c.deleted ? null : c.members.get(u.id);
        Map<String, Object> v = map("id", u.id, "nick", u.nick, "full_avatar", u.avatar,
                "remark", mb != null ? mb.remark : "", "gender", u.gender,
                "blocked", c != null && blocked(c, viewer, u.id, now), "inCircle", mb != null);
        User inviter = mb == null ? null : users.get(mb.inviter);
        if (inviter != null) {
            v.put("invitor", map("id", inviter.id, "nick", inviter.nick, "full_avatar", inviter.avatar,
                    "gender", inviter.gender));
        }
        return v;
    }

    Map<String, Object> circle(Circle c) {
        if (c == null) {
            return map("id", "", "name", "我的故事", "summary", "", "full_cover", "", "join_confirm", 0);
        }
        return map("id", c.id, "name", c.name, "summary", c.summary, "full_cover", c.cover,
                "join_confirm", c.joinConfirm);
    }

    Map<String, Object> moment(Moment m, long viewer, long now) {
        Circle c = circles.get(m.circleId);
        Member mb = c == null ? null : c.members.get(m.uid);
        int commentCount = 0;
        for (Comment cm : comments.values()) {
            if (cm.momentId == m.id) {
                commentCount++;
            }
        }
        int quanCount = 0;
        boolean quan = false;
        for (Moment r : moments.values()) {
            if (!r.deleted && r.sourceId == m.id) {
                quanCount++;
                quan |= r.uid == viewer;
            }
        }
        Map<String, Object> v = map("id", m.id, "user_id", m.uid, "circle_id", m.circleId,
                "moment_type", m.circleId.isEmpty() ? 1 : 0, "remark", mb != null ? mb.remark : "",
                "content", m.content, "region", m.region, "created_at", m.created, "updated_at", m.created,
                "praise_num", m.praisers.size(), "praised", m.praisers.contains(viewer), "quan", quan,
                "quan_count", quanCount, "comment_num", commentCount, "circle_only", m.circleOnly,
                "circle", circle(c), "user", user(users.get(m.uid), m.circleId, viewer, now),
                "full_media", m.media);
        Moment source = moments.get(m.sourceId);
        if (source != null) {
            v.put("source", moment(source, viewer, now));
        }
        return v;
    }

    Map<String, Object> comment(Comment cm, long viewer, long now) {
        Moment m = moments.get(cm.momentId);
        List<Map<String, Object>> subs = new ArrayList<>();
        for (Comment sub : comments.values()) {
            if (sub.parentId == cm.id) {
                subs.add(comment(sub, viewer, now));
            }
        }
        return map("id", cm.id, "commentator_id", cm.uid, "content", cm.content,
                "sub_comment_num", subs.size(), "created_at", cm.created, "updated_at", cm.created,
                "type", cm.parentId == 0 ? 0 : 1,
                "commentator", user(users.get(cm.uid), m == null ? "" : m.circleId, viewer, now),
                "sub_comment", subs);
    }

    /** A message as its receiver sees it; `extra` carries what each row type of the list reads. */
    Map<String, Object> message(Message g, long now) {
        User from = users.get(g.from);
        Map<String, Object> extra = map("user", user(from, g.circleId, g.to, now), "inCircle", false,
                "expire", false);
        Moment m = moments.get(g.momentId);
        if (m != null) {
            extra.put("moment", moment(m, g.to, now));
            extra.put("inCircle", member(m.circleId, g.from));
        }
        Circle c = g.circleId == null ? null : circles.get(g.circleId);
        if (c != null) {
            extra.put("circle", circle(c));
        } else if (m != null) {
            extra.put("circle", circle(circles.get(m.circleId)));
        }
        if (g.type == 5) {
            extra.put("expire", c == null || c.deleted || now - g.created > WEEK);
        }
        Comment cm = comments.get(g.commentId);
        if (cm != null) {
            extra.put("comment", comment(cm, g.to, now));
        }
        return map("id", g.id, "user_id", g.from, "created_at", g.created, "updated_at", g.updated,
                "type", g.type, "status", g.status, "read_flag", g.read, "content", g.content,
                "nickname", from.nick, "headimage", from.avatar, "extra", extra);
    }
}
