// Stand-in for the app's HTTP API and socket server (the real ones can't be had): group chats.
// A user may own up to MAX_OWNED groups; a group is made of its owner (level 1) and the mutual
// follows invited at creation. Members read the group list and member list, change their own
// reminder setting and group nickname, the owner renames the group, removes a member or hands it
// over to a member (and leaves it), anyone may quit. "groupchat" frames are stored and pushed to
// the other members who are connected, kept unread for the others until "groupchatread" (GET
// group/chat/unread and unreadList hand them out); the sender gets "groupchatsent". Callers lock
// on the store.
package standin.server;

import com.galvaro.jufun.data.api.response.CessionGroupResult;
import com.galvaro.jufun.data.api.response.CheckCreateGroup;
import com.galvaro.jufun.data.api.response.CreateGroupResult;
import com.galvaro.jufun.data.api.response.Gids;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.GroupMember;
import com.galvaro.jufun.data.api.response.GroupMemberList;
import com.galvaro.jufun.data.api.response.Groups;
import com.galvaro.jufun.data.api.response.InviteGroupResult;
import com.galvaro.jufun.data.api.response.KickMemberFromGroupResponse;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.response.MessageResponse;
import com.galvaro.jufun.data.api.socket.response.UnReadMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class GroupChats {

    static final int MAX_OWNED = 5;
    static final int PARAMS_ERROR = 400;
    static final int NO_PERMISSION = 41;

    static final class GroupRec {
        int id;
        String name = "";
        String avatar = "";
        long createTime;
        /** Members by user id, in joining order. */
        final Map<Integer, MemberRec> members = new LinkedHashMap<>();
    }

    static final class MemberRec {
        int userId;
        String nickname = "";
        /** 1 for the owner. */
        int level;
        /** 1: no notifications for this group. */
        int remind;
        /** Chat ids of the messages sent while the member had no socket, until read ("groupchatread"). */
        final Set<Integer> unread = new LinkedHashSet<>();
    }

    static final class GroupMsg {
        int chatId;
        int gid;
        int from;
        int type;
        String content;
        long time;
        /** Fields of the request that describe the content (image size, audio length ...), as sent. */
        final JsonObject extra = new JsonObject();
    }

    private final StandInServer server;
    private final Store store;
    final Map<Integer, GroupRec> groups = new LinkedHashMap<>();
    final List<GroupMsg> messages = new ArrayList<>();
    private int nextGroupId = 1;
    private int nextChatId = 1;

    GroupChats(StandInServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    private static String ok(Object data) {
        return Json.envelope(Json.SUCCESS, "", data);
    }

    private static String fail(int code, String message) {
        return Json.envelope(code, message, null);
    }

    private GroupRec memberGroup(Api.Req r) {
        GroupRec g = groups.get(r.i("gid", -1));
        return g != null && g.members.containsKey(r.me.id) ? g : null;
    }

    /** The group as one member sees it. */
    Group group(GroupRec g, int viewer) {
        MemberRec me = g.members.get(viewer);
        List<String> avatars = new ArrayList<>();
        for (int id : g.members.keySet()) {
            avatars.add(store.user(id).avatar);
        }
        return Json.make(Group.class, "id", g.id, "name", g.name,
                "avatar", g.avatar.isEmpty() ? String.join(",", avatars) : g.avatar,
                "count", g.members.size(), "createTime", g.createTime,
                "remind", me == null ? 0 : me.remind, "nickname", me == null ? "" : me.nickname,
                "level", me == null ? 0 : me.level, "useAvatar", g.avatar.isEmpty() ? 0 : 1,
                "useName", g.name.isEmpty() ? 0 : 1);
    }

    private int owned(int userId) {
        int n = 0;
        for (GroupRec g : groups.values()) {
            MemberRec m = g.members.get(userId);
            if (m != null && m.level == 1) {
                n++;
            }
        }
        return n;
    }

    // ------------------------------------------------------------------ HTTP

    String check(Api.Req r) {
        if (owned(r.me.id) >= MAX_OWNED) {
            return Json.envelope(PARAMS_ERROR, "", Json.make(CheckCreateGroup.class, "title", "名额已满",
                    "content", "每人最多创建" + MAX_OWNED + "个群"));
        }
        return ok(Json.make(CheckCreateGroup.class, "title", "", "content", ""));
    }

    /** Users the caller follows who follow back, under the first letter of their nick. */
    Map<String, List<User>> mutualFollows(Api.Req r) {
        Map<String, List<User>> out = new TreeMap<>();
        for (Store.UserRec u : store.followsOf(r.me.id)) {
            if (store.follows(u.id, r.me.id)) {
                out.computeIfAbsent(Api.initial(u), x -> new ArrayList<>()).add(server.api.user(u, r.me));
            }
        }
        return out;
    }

    String create(Api.Req r) {
        if (owned(r.me.id) >= MAX_OWNED) {
            return fail(PARAMS_ERROR, "名额已满");
        }
        GroupRec g = new GroupRec();
        g.id = nextGroupId++;
        g.name = r.s("name") == null ? "" : r.s("name");
        g.avatar = r.s("avatar") == null ? "" : server.avatarAddress(r.s("avatar"));
        g.createTime = System.currentTimeMillis();
        MemberRec owner = new MemberRec();
        owner.userId = r.me.id;
        owner.level = 1;
        g.members.put(r.me.id, owner);
        List<Integer> bad = new ArrayList<>();
        String ids = r.s("userIds");
        if (ids != null && !ids.isEmpty()) {
            for (String s : ids.split(",")) {
                int id;
                try {
                    id = Integer.parseInt(s.trim());
                } catch (NumberFormatException e) {
                    continue;
                }
                if (store.user(id) == null || !store.follows(r.me.id, id) || !store.follows(id, r.me.id)) {
                    bad.add(id);
                } else {
                    MemberRec m = new MemberRec();
                    m.userId = id;
                    g.members.put(id, m);
                }
            }
        }
        groups.put(g.id, g);
        for (int id : g.members.keySet()) {
            if (id != r.me.id) {
                server.sockets.sendTo(id, Sockets.reply("groupinvitenotify", Sockets.OK));
            }
        }
        return ok(Json.make(CreateGroupResult.class, "group", group(g, r.me.id), "badIdList", bad.toArray(new Integer[0])));
    }

    String list(Api.Req r) {
        List<Group> out = new ArrayList<>();
        StringBuilder ids = new StringBuilder();
        for (GroupRec g : groups.values()) {
            if (g.members.containsKey(r.me.id)) {
                out.add(group(g, r.me.id));
                ids.append(ids.length() == 0 ? "" : ",").append(g.id);
            }
        }
        return "GET group/idList".equals(r.method + " " + r.path)
                ? ok(Json.make(Gids.class, "gids", ids.toString()))
                : ok(Json.make(Groups.class, "groups", out));
    }

    String members(Api.Req r) {
        GroupRec g = memberGroup(r);
        if (g == null) {
            return fail(NO_PERMISSION, "not a member");
        }
        Map<String, List<GroupMember>> map = new TreeMap<>();
        for (MemberRec m : g.members.values()) {
            Store.UserRec u = store.user(m.userId);
            map.computeIfAbsent(Api.initial(u), x -> new ArrayList<>()).add(Json.make(GroupMember.class, "id", m.userId,
                    "nickname", m.nickname, "level", m.level, "userInfo", server.api.user(u, r.me)));
        }
        return ok(Json.make(GroupMemberList.class, "gid", g.id, "map", map));
    }

    /** A member's own settings: group nickname and reminders. */
    String memberSetting(Api.Req r) {
        GroupRec g = memberGroup(r);
        if (g == null) {
            return fail(NO_PERMISSION, "not a member");
        }
        MemberRec m = g.members.get(r.me.id);
        if (r.s("nickname") != null) {
            m.nickname = r.s("nickname");
        }
        m.remind = r.i("remind", m.remind);
        return ok(Json.make(CreateGroupResult.class, "group", group(g, r.me.id)));
    }

    /** The owner's settings: name and avatar (an empty value keeps the old one). */
    String update(Api.Req r) {
        GroupRec g = memberGroup(r);
        if (g == null || g.members.get(r.me.id).level != 1) {
            return fail(NO_PERMISSION, "only the owner may change the group");
        }
        if (r.s("name") != null && !r.s("name").isEmpty()) {
            g.name = r.s("name");
        }
        if (r.s("avatar") != null && !r.s("avatar").isEmpty()) {
            g.avatar = server.avatarAddress(r.s("avatar"));
        }
        return ok(Json.make(CreateGroupResult.class, "group", group(g, r.me.id)));
    }

    /** The owner hands the group to another member and leaves it. */
    String ownerChange(Api.Req r) {
        GroupRec g = memberGroup(r);
        MemberRec heir = g == null ? null : g.members.get(r.i("uid", -1));
        if (g == null || g.members.get(r.me.id).level != 1 || heir == null || heir.userId == r.me.id) {
            return fail(NO_PERMISSION, "cannot hand the group over");
        }
        heir.level = 1;
        g.members.remove(r.me.id);
        return ok(Json.make(CessionGroupResult.class));
    }

    /** The owner removes a member ("uid"); the answer is the group as it is after, for the owner. */
    String kick(Api.Req r) {
        GroupRec g = memberGroup(r);
        MemberRec gone = g == null ? null : g.members.get(r.i("uid", -1));
        if (g == null || g.members.get(r.me.id).level != 1 || gone == null || gone.userId == r.me.id) {
            return fail(NO_PERMISSION, "cannot remove this member");
        }
        g.members.remove(gone.userId);
        return ok(Json.make(KickMemberFromGroupResponse.class, "group", group(g, r.me.id), "userId", gone.userId));
    }

    /**
     * A member adds mutual follows of his ("userIds"), who are told as at creation; the answer is
     * the group for him, the ids that could not join and the new members under their first letter.
     */
    String invite(Api.Req r) {
        GroupRec g = memberGroup(r);
        if (g == null) {
            return fail(NO_PERMISSION, "not a member");
        }
        List<Integer> bad = new ArrayList<>();
        Map<String, List<GroupMember>> map = new TreeMap<>();
        String ids = r.s("userIds");
        for (String s : ids == null || ids.isEmpty() ? new String[0] : ids.split(",")) {
            int id;
            try {
                id = Integer.parseInt(s.trim());
            } catch (NumberFormatException e) {
                continue;
            }
            Store.UserRec u = store.user(id);
            if (u == null || !store.follows(r.me.id, id) || !store.follows(id, r.me.id)) {
                bad.add(id);
            } else if (!g.members.containsKey(id)) {
                MemberRec m = new MemberRec();
                m.userId = id;
                g.members.put(id, m);
                map.computeIfAbsent(Api.initial(u), x -> new ArrayList<>()).add(Json.make(GroupMember.class, "id", id,
                        "nickname", "", "level", 0, "userInfo", server.api.user(u, r.me)));
                server.sockets.sendTo(id, Sockets.reply("groupinvitenotify", Sockets.OK));
            }
        }
        return ok(Json.make(InviteGroupResult.class, "group", group(g, r.me.id),
                "badIdList", bad.toArray(new Integer[0]), "groupMemberMap", map));
    }

    /** A member leaves; when the owner leaves, the group ends. */
    String quit(Api.Req r) {
        GroupRec g = memberGroup(r);
        if (g == null) {
            return fail(NO_PERMISSION, "not a member");
        }
        if (g.members.remove(r.me.id).level == 1) {
            groups.remove(g.id);
        }
        return ok(null);
    }

    // ------------------------------------------------------------------ socket

    void chat(Sockets.Session s, JsonObject f) {
        GroupRec g = groups.get(Sockets.num(f, "gid", -1));
        JsonObject sent = Sockets.reply("groupchatsent", Sockets.OK);
        sent.add("gid", f.get("gid"));
        sent.add("local_id", f.get("local_id"));
        if (g == null || !g.members.containsKey(s.user.id)) {
            sent.addProperty("code", NO_PERMISSION);
            s.send(sent);
            return;
        }
        GroupMsg m = deliver(g, s.user, Sockets.num(f, "chattype", 0), Sockets.str(f, "c"), f);
        sent.addProperty("ctime", m.time);
        s.send(sent);
    }

    /**
     * Stores a group message and pushes it to the other members who are connected; the others
     * keep it as unread.
     */
    GroupMsg deliver(GroupRec g, Store.UserRec from, int type, String text, JsonObject request) {
        GroupMsg m = new GroupMsg();
        m.chatId = nextChatId++;
        m.gid = g.id;
        m.from = from.id;
        m.type = type;
        m.content = text;
        m.time = store.messageTime();
        if (request != null) {
            for (String k : new String[]{"local_id", "pwidth", "pheight", "vsecond", "facePackageId"}) {
                if (request.has(k)) {
                    m.extra.add(k, request.get(k));
                }
            }
        }
        messages.add(m);
        for (MemberRec member : g.members.values()) {
            Sockets.Session s = server.sockets.byUser.get(member.userId);
            if (member.userId != from.id && s != null && s.ws != null) {
                s.send(message(g, m, member.userId));
            } else if (member.userId != from.id) {
                member.unread.add(m.chatId);
            }
        }
        return m;
    }

    /** "groupchatread": the member has read the group up to chatid. */
    void read(Sockets.Session s, JsonObject f) {
        GroupRec g = groups.get(Sockets.num(f, "gid", -1));
        MemberRec me = g == null ? null : g.members.get(s.user.id);
        if (me != null) {
            me.unread.removeIf(id -> id <= Sockets.num(f, "chatid", 0));
        }
    }

    /**
     * GET group/chat/unread: each of the caller's groups with unread messages (by gid) with their
     * count and the messages; group/chat/unreadList: the unread messages of the group gid.
     */
    String unread(Api.Req r) {
        JsonObject out = new JsonObject();
        for (GroupRec g : groups.values()) {
            MemberRec me = g.members.get(r.me.id);
            if (me == null || me.unread.isEmpty() || (r.path.endsWith("unreadList") && g.id != r.i("gid", -1))) {
                continue;
            }
            JsonArray chats = new JsonArray();
            for (GroupMsg m : messages) {
                if (me.unread.contains(m.chatId)) {
                    chats.add(unreadEntry(g, m, r.me.id));
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("num", me.unread.size());
            entry.add("chats", chats);
            out.add(String.valueOf(g.id), entry);
        }
        return ok(out);
    }

    /** A message as an unread entry (UnReadMessage keys). */
    private JsonObject unreadEntry(GroupRec g, GroupMsg m, int viewer) {
        Store.UserRec from = store.user(m.from);
        MemberRec sender = g.members.get(m.from);
        Group seen = group(g, viewer);
        return Sockets.withExtra(Json.PLAIN.toJsonTree(Json.make(UnReadMessage.class, "chatType", m.type,
                "content", m.content, "userId", viewer, "fromUserId", m.from,
                "fromUserNickName", sender != null && !sender.nickname.isEmpty() ? sender.nickname : from.nick,
                "avatarUri", from.avatar, "createTime", m.time, "systemTime", System.currentTimeMillis(),
                "grade", from.grade, "vip", from.vip, "gid", g.id, "groupName", g.name, "groupAvatar", seen.getAvatar(),
                "useAvatar", seen.getUseAvatar(), "useName", seen.getUseName(), "groupMemberCount", g.members.size(),
                "chatId", m.chatId, "level", sender == null ? 0 : sender.level)).getAsJsonObject(), m.extra);
    }

    private JsonObject message(GroupRec g, GroupMsg m, int viewer) {
        Store.UserRec from = store.user(m.from);
        MemberRec sender = g.members.get(m.from);
        Group seen = group(g, viewer);
        JsonObject o = Json.frame("groupchat", Json.make(MessageResponse.class, "fromId", m.from, "userId", viewer,
                "nick", sender != null && !sender.nickname.isEmpty() ? sender.nickname : from.nick,
                "avatar", from.avatar, "message", m.content, "chatType", m.type, "createTime", m.time,
                "systemTime", System.currentTimeMillis(), "grade", from.grade, "vip", from.vip, "gid", g.id,
                "groupName", g.name, "groupAvatar", seen.getAvatar(), "useAvatar", seen.getUseAvatar(),
                "useName", seen.getUseName(), "groupMemberCount", g.members.size(), "chatId", m.chatId,
                "level", sender == null ? 0 : sender.level));
        return Sockets.withExtra(o, m.extra);
    }
}
