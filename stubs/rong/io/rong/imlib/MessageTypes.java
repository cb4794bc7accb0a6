// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imlib;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.MessageContent;
import io.rong.message.UnknownMessage;

/**
 * The message types known to this client: wire name (MessageTag value) to class and back. A name
 * nobody registered decodes to UnknownMessage, which keeps the raw bytes.
 */
public final class MessageTypes {
    private static final Map<String, Class<? extends MessageContent>> BY_NAME = new HashMap<>();
    private static final Map<Class<?>, String> NAMES = new HashMap<>();
    private static final Map<String, Integer> FLAGS = new HashMap<>();

    static {
        register(io.rong.message.TextMessage.class);
        register(io.rong.message.ImageMessage.class);
        register(io.rong.message.VoiceMessage.class);
        register(io.rong.message.SightMessage.class);
        register(io.rong.message.FileMessage.class);
        register(io.rong.message.LocationMessage.class);
        register(io.rong.message.GroupNotificationMessage.class);
        register(io.rong.message.RecallNotificationMessage.class);
        register(io.rong.message.RecallCommandMessage.class);
        register(io.rong.message.ReferenceMessage.class);
        register(io.rong.message.RichContentMessage.class);
        register(io.rong.imkit.message.CombineMessage.class);
        register(io.rong.calllib.message.CallSTerminateMessage.class);
        register(io.rong.imlib.location.message.RealTimeLocationStartMessage.class);
    }

    private MessageTypes() {
    }

    public static synchronized void register(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            android.util.Log.e("MessageTypes", type.getName() + " has no @MessageTag; not registered");
            return;
        }
        BY_NAME.put(tag.value(), type);
        NAMES.put(type, tag.value());
        FLAGS.put(tag.value(), tag.flag());
    }

    public static synchronized boolean isRegistered(String objectName) {
        return BY_NAME.containsKey(objectName);
    }

    /** The wire name of a content class (or of its closest registered superclass), else null. */
    public static synchronized String nameOf(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            String name = NAMES.get(c);
            if (name != null) {
                return name;
            }
            MessageTag tag = c.getAnnotation(MessageTag.class);
            if (tag != null) {
                return tag.value();
            }
        }
        return null;
    }

    public static synchronized int flagOf(String objectName) {
        Integer flag = FLAGS.get(objectName);
        return flag == null ? MessageTag.ISPERSISTED | MessageTag.ISCOUNTED : flag;
    }

    public static boolean isPersisted(String objectName) {
        return (flagOf(objectName) & MessageTag.ISPERSISTED) != 0;
    }

    public static boolean isCounted(String objectName) {
        return (flagOf(objectName) & MessageTag.ISCOUNTED) != 0;
    }

    /** Builds the content through the type's byte[] constructor. */
    public static MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type;
        synchronized (MessageTypes.class) {
            type = BY_NAME.get(objectName);
        }
        if (type != null) {
            try {
                Constructor<? extends MessageContent> ctor = type.getDeclaredConstructor(byte[].class);
                ctor.setAccessible(true);
                return ctor.newInstance((Object) data);
            } catch (Exception e) {
                android.util.Log.e("MessageTypes", "cannot decode " + objectName, e);
            }
        }
        return new UnknownMessage(objectName, data);
    }
}
