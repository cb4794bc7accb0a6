// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.reference.ReferenceMessageItemProvider;
import io.rong.imlib.model.MessageContent;
import io.rong.message.UnknownMessage;

/** The message row providers by message class; a later registration for a class replaces the earlier one. */
public final class Providers {
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider<?>> BY_CONTENT = new LinkedHashMap<>();
    private static final List<IContainerItemProvider.MessageProvider<?>> ORDER = new ArrayList<>();
    private static boolean defaults;

    private Providers() {
    }

    /** The kit's own rows; registered once, before the app's, so the app's replace them. */
    public static synchronized void registerDefaults() {
        if (defaults) {
            return;
        }
        defaults = true;
        register(new TextMessageItemProvider());
        register(new ImageMessageItemProvider());
        register(new VoiceMessageItemProvider());
        register(new SightMessageItemProvider());
        register(new FileMessageItemProvider());
        register(new LocationMessageItemProvider());
        register(new ReferenceMessageItemProvider());
        register(new NoticeMessageItemProvider.Group());
        register(new NoticeMessageItemProvider.Recall());
        register(new NoticeMessageItemProvider.Label.Rich());
        register(new NoticeMessageItemProvider.Label.Combine());
        register(new NoticeMessageItemProvider.Label.Call());
        register(new NoticeMessageItemProvider.Label.LiveLocation());
        register(new NoticeMessageItemProvider.Label.Unknown());
    }

    public static synchronized void register(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = tagOf(provider);
        if (tag == null) {
            android.util.Log.e("Providers", provider.getClass().getName() + " has no @ProviderTag; not registered");
            return;
        }
        IContainerItemProvider.MessageProvider<?> old = BY_CONTENT.put(tag.messageContent(), provider);
        if (old != null) {
            ORDER.remove(old);
        }
        ORDER.add(provider);
    }

    public static ProviderTag tagOf(IContainerItemProvider.MessageProvider<?> provider) {
        for (Class<?> c = provider.getClass(); c != null; c = c.getSuperclass()) {
            ProviderTag tag = c.getAnnotation(ProviderTag.class);
            if (tag != null) {
                return tag;
            }
        }
        return null;
    }

    /** The provider of that body (its class or closest registered superclass), else the unknown row. */
    public static synchronized IContainerItemProvider.MessageProvider<?> find(MessageContent content) {
        if (!defaults) {
            registerDefaults();
        }
        if (content != null) {
            for (Class<?> c = content.getClass(); c != null; c = c.getSuperclass()) {
                IContainerItemProvider.MessageProvider<?> p = BY_CONTENT.get(c);
                if (p != null) {
                    return p;
                }
            }
        }
        return BY_CONTENT.get(UnknownMessage.class);
    }

    /** A stable small number per provider, for the list's view types. */
    public static synchronized int indexOf(IContainerItemProvider.MessageProvider<?> provider) {
        return ORDER.indexOf(provider);
    }

    public static int count() {
        return 64;
    }

    public static Spannable summary(Context context, MessageContent content) {
        if (content == null) {
            return new SpannableString("");
        }
        try {
            Spannable s = find(content).summaryOf(context, content);
            return s == null ? new SpannableString("") : s;
        } catch (Exception e) {
            return new SpannableString("");
        }
    }
}
