// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imlib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * The local message database. Every row belongs to an owner (the signed-in user id), so several
 * accounts on one device keep apart. Conversations are derived from messages; the conversation
 * table keeps the per-conversation settings (top, notification, hidden after removal).
 */
final class MessageStore extends SQLiteOpenHelper {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    MessageStore(Context context) {
        super(context, "chat_messages.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE messages (id INTEGER PRIMARY KEY AUTOINCREMENT, owner TEXT NOT NULL, ctype INTEGER, target TEXT,"
                + " sender TEXT, direction INTEGER, status INTEGER, sent_time INTEGER, received_time INTEGER,"
                + " object_name TEXT, content TEXT, extra TEXT, uid TEXT, read INTEGER DEFAULT 0, counted INTEGER DEFAULT 0)");
        db.execSQL("CREATE INDEX messages_conv ON messages (owner, ctype, target)");
        db.execSQL("CREATE INDEX messages_uid ON messages (owner, uid)");
        db.execSQL("CREATE TABLE conversations (owner TEXT NOT NULL, ctype INTEGER, target TEXT, top INTEGER DEFAULT 0,"
                + " notify INTEGER DEFAULT 1, hidden INTEGER DEFAULT 0, updated INTEGER DEFAULT 0, PRIMARY KEY (owner, ctype, target))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // ---- messages ----

    synchronized int insert(String owner, Message m, boolean counted) {
        ContentValues v = values(m);
        v.put("owner", owner);
        v.put("counted", counted ? 1 : 0);
        v.put("read", m.getMessageDirection() == Message.MessageDirection.SEND || m.isRead() ? 1 : 0);
        long id = getWritableDatabase().insert("messages", null, v);
        m.setMessageId((int) id);
        touchConversation(owner, m.getConversationType(), m.getTargetId(), Math.max(m.getSentTime(), m.getReceivedTime()));
        return (int) id;
    }

    synchronized void update(Message m) {
        getWritableDatabase().update("messages", values(m), "id = ?", new String[]{String.valueOf(m.getMessageId())});
    }

    synchronized boolean setExtra(int id, String extra) {
        ContentValues v = new ContentValues();
        v.put("extra", extra);
        return getWritableDatabase().update("messages", v, "id = ?", new String[]{String.valueOf(id)}) > 0;
    }

    synchronized boolean setStatus(int id, Message.SentStatus status) {
        ContentValues v = new ContentValues();
        v.put("status", status.getValue());
        return getWritableDatabase().update("messages", v, "id = ?", new String[]{String.valueOf(id)}) > 0;
    }

    private static ContentValues values(Message m) {
        ContentValues v = new ContentValues();
        v.put("ctype", m.getConversationType() == null ? 0 : m.getConversationType().getValue());
        v.put("target", m.getTargetId());
        v.put("sender", m.getSenderUserId());
        v.put("direction", m.getMessageDirection() == null ? 1 : m.getMessageDirection().getValue());
        v.put("status", m.getSentStatus() == null ? Message.SentStatus.SENT.getValue() : m.getSentStatus().getValue());
        v.put("sent_time", m.getSentTime());
        v.put("received_time", m.getReceivedTime());
        v.put("object_name", m.getObjectName());
        MessageContent content = m.getContent();
        v.put("content", content == null ? "" : new String(content.encode(), UTF8));
        v.put("extra", m.getExtra());
        v.put("uid", m.getUId());
        return v;
    }

    synchronized Message get(String owner, int id) {
        return first(query("owner = ? AND id = ?", new String[]{owner, String.valueOf(id)}, "id", "1"));
    }

    synchronized Message findByUid(String owner, String uid) {
        if (uid == null) {
            return null;
        }
        return first(query("owner = ? AND uid = ?", new String[]{owner, uid}, "id", "1"));
    }

    /**
     * Up to count messages older than oldestId (all when oldestId <= 0), newest first, optionally of
     * one type only.
     */
    synchronized List<Message> history(String owner, Conversation.ConversationType type, String target,
                                       String objectName, int oldestId, int count) {
        List<String> args = new ArrayList<>();
        StringBuilder where = new StringBuilder("owner = ? AND ctype = ? AND target = ?");
        args.add(owner);
        args.add(String.valueOf(type.getValue()));
        args.add(target);
        if (objectName != null) {
            where.append(" AND object_name = ?");
            args.add(objectName);
        }
        if (oldestId > 0) {
            where.append(" AND id < ?");
            args.add(String.valueOf(oldestId));
        }
        return query(where.toString(), args.toArray(new String[0]), "id DESC", count > 0 ? String.valueOf(count) : null);
    }

    /** Messages newer than afterId, oldest first. */
    synchronized List<Message> newer(String owner, Conversation.ConversationType type, String target, int afterId, int count) {
        return query("owner = ? AND ctype = ? AND target = ? AND id > ?",
                new String[]{owner, String.valueOf(type.getValue()), target, String.valueOf(afterId)}, "id ASC",
                count > 0 ? String.valueOf(count) : null);
    }

    synchronized List<Message> search(String owner, Conversation.ConversationType type, String target, String keyword,
                                      String sender, int count, long beginTime) {
        List<String> args = new ArrayList<>();
        StringBuilder where = new StringBuilder("owner = ? AND ctype = ? AND target = ?");
        args.add(owner);
        args.add(String.valueOf(type.getValue()));
        args.add(target);
        if (keyword != null) {
            where.append(" AND content LIKE ?");
            args.add("%" + keyword + "%");
        }
        if (sender != null) {
            where.append(" AND sender = ?");
            args.add(sender);
        }
        if (beginTime > 0) {
            where.append(" AND sent_time < ?");
            args.add(String.valueOf(beginTime));
        }
        return query(where.toString(), args.toArray(new String[0]), "sent_time DESC, id DESC",
                count > 0 ? String.valueOf(count) : null);
    }

    synchronized int delete(String owner, int[] ids) {
        int n = 0;
        for (int id : ids) {
            n += getWritableDatabase().delete("messages", "owner = ? AND id = ?", new String[]{owner, String.valueOf(id)});
        }
        return n;
    }

    synchronized void clear(String owner, Conversation.ConversationType type, String target) {
        getWritableDatabase().delete("messages", "owner = ? AND ctype = ? AND target = ?",
                new String[]{owner, String.valueOf(type.getValue()), target});
    }

    synchronized void markRead(String owner, Conversation.ConversationType type, String target) {
        ContentValues v = new ContentValues();
        v.put("read", 1);
        getWritableDatabase().update("messages", v, "owner = ? AND ctype = ? AND target = ? AND read = 0",
                new String[]{owner, String.valueOf(type.getValue()), target});
    }

    synchronized int unread(String owner, Conversation.ConversationType type, String target) {
        Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM messages WHERE owner = ? AND ctype = ? AND target = ?"
                        + " AND read = 0 AND counted = 1 AND direction = 2",
                new String[]{owner, String.valueOf(type.getValue()), target});
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    private List<Message> query(String where, String[] args, String order, String limit) {
        Cursor c = getReadableDatabase().query("messages", null, where, args, null, null, order, limit);
        List<Message> list = new ArrayList<>();
        try {
            while (c.moveToNext()) {
                list.add(read(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    private static Message first(List<Message> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    private static Message read(Cursor c) {
        Message m = new Message();
        m.setMessageId(c.getInt(c.getColumnIndexOrThrow("id")));
        m.setConversationType(Conversation.ConversationType.setValue(c.getInt(c.getColumnIndexOrThrow("ctype"))));
        m.setTargetId(c.getString(c.getColumnIndexOrThrow("target")));
        m.setSenderUserId(c.getString(c.getColumnIndexOrThrow("sender")));
        m.setMessageDirection(Message.MessageDirection.setValue(c.getInt(c.getColumnIndexOrThrow("direction"))));
        m.setSentStatus(Message.SentStatus.setValue(c.getInt(c.getColumnIndexOrThrow("status"))));
        m.setSentTime(c.getLong(c.getColumnIndexOrThrow("sent_time")));
        m.setReceivedTime(c.getLong(c.getColumnIndexOrThrow("received_time")));
        String objectName = c.getString(c.getColumnIndexOrThrow("object_name"));
        String content = c.getString(c.getColumnIndexOrThrow("content"));
        m.setContent(MessageTypes.decode(objectName, content == null ? new byte[0] : content.getBytes(UTF8)));
        m.setObjectName(objectName);
        m.setExtra(c.getString(c.getColumnIndexOrThrow("extra")));
        m.setUId(c.getString(c.getColumnIndexOrThrow("uid")));
        m.setRead(c.getInt(c.getColumnIndexOrThrow("read")) == 1);
        return m;
    }

    // ---- conversations ----

    /** Makes the conversation visible (again) and records when it last changed. */
    synchronized void touchConversation(String owner, Conversation.ConversationType type, String target, long time) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put("hidden", 0);
        v.put("updated", time);
        String[] key = {owner, String.valueOf(type.getValue()), target};
        if (db.update("conversations", v, "owner = ? AND ctype = ? AND target = ?", key) == 0) {
            v.put("owner", owner);
            v.put("ctype", type.getValue());
            v.put("target", target);
            db.insert("conversations", null, v);
        }
    }

    synchronized void setConversationFlag(String owner, Conversation.ConversationType type, String target, String column, int value) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put(column, value);
        String[] key = {owner, String.valueOf(type.getValue()), target};
        if (db.update("conversations", v, "owner = ? AND ctype = ? AND target = ?", key) == 0) {
            v.put("owner", owner);
            v.put("ctype", type.getValue());
            v.put("target", target);
            v.put("hidden", "hidden".equals(column) ? value : 0);
            db.insert("conversations", null, v);
        }
    }

    /** The conversation with its settings, latest message and unread count; null when unknown. */
    synchronized Conversation conversation(String owner, Conversation.ConversationType type, String target) {
        Cursor c = getReadableDatabase().query("conversations", null, "owner = ? AND ctype = ? AND target = ?",
                new String[]{owner, String.valueOf(type.getValue()), target}, null, null, null);
        try {
            return c.moveToFirst() ? conversation(owner, c) : null;
        } finally {
            c.close();
        }
    }

    /** Visible conversations of the given types: top ones first, then the latest first. */
    synchronized List<Conversation> conversations(String owner, Conversation.ConversationType... types) {
        Cursor c = getReadableDatabase().query("conversations", null, "owner = ? AND hidden = 0",
                new String[]{owner}, null, null, null);
        List<Conversation> list = new ArrayList<>();
        try {
            while (c.moveToNext()) {
                Conversation.ConversationType type = Conversation.ConversationType.setValue(c.getInt(c.getColumnIndexOrThrow("ctype")));
                if (types != null && types.length > 0) {
                    boolean wanted = false;
                    for (Conversation.ConversationType t : types) {
                        wanted |= t == type;
                    }
                    if (!wanted) {
                        continue;
                    }
                }
                list.add(conversation(owner, c));
            }
        } finally {
            c.close();
        }
        Collections.sort(list, (a, b) -> {
            if (a.isTop() != b.isTop()) {
                return a.isTop() ? -1 : 1;
            }
            return Long.compare(b.getSentTime(), a.getSentTime());
        });
        return list;
    }

    private Conversation conversation(String owner, Cursor c) {
        Conversation.ConversationType type = Conversation.ConversationType.setValue(c.getInt(c.getColumnIndexOrThrow("ctype")));
        String target = c.getString(c.getColumnIndexOrThrow("target"));
        Conversation conv = Conversation.obtain(type, target, null);
        conv.setTop(c.getInt(c.getColumnIndexOrThrow("top")) == 1);
        conv.setNotificationStatus(Conversation.ConversationNotificationStatus.setValue(c.getInt(c.getColumnIndexOrThrow("notify"))));
        conv.setSentTime(c.getLong(c.getColumnIndexOrThrow("updated")));
        List<Message> latest = history(owner, type, target, null, 0, 1);
        if (!latest.isEmpty()) {
            Message m = latest.get(0);
            conv.setLatestMessage(m.getContent());
            conv.setLatestMessageId(m.getMessageId());
            conv.setObjectName(m.getObjectName());
            conv.setSenderUserId(m.getSenderUserId());
            conv.setSentTime(m.getSentTime());
            conv.setReceivedTime(m.getReceivedTime());
            conv.setSentStatus(m.getSentStatus());
        }
        conv.setUnreadMessageCount(unread(owner, type, target));
        return conv;
    }
}
