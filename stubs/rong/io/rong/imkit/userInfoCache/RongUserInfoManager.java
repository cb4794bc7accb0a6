// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.userInfoCache;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * Names and pictures of users and groups. A miss asks the app's provider once; the provider
 * answers at once or later through RongIM.refresh*Cache, which also redraws the open screens.
 */
public class RongUserInfoManager {
    /** Told on the main looper when a cached user, group or group member changes. */
    public interface Listener {
        void onInfoChanged();
    }

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Map<String, GroupUserInfo> members = new HashMap<>();
    private final Set<String> asked = new HashSet<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private RongIM.UserInfoProvider userProvider;
    private RongIM.GroupInfoProvider groupProvider;
    private RongIM.GroupUserInfoProvider memberProvider;
    private boolean cacheUsers = true;
    private boolean cacheGroups = true;
    private boolean cacheMembers = true;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean isCache) {
        userProvider = provider;
        cacheUsers = isCache;
        asked.clear();
    }

    public synchronized void setGroupInfoProvider(RongIM.GroupInfoProvider provider, boolean isCache) {
        groupProvider = provider;
        cacheGroups = isCache;
        asked.clear();
    }

    public synchronized void setGroupUserInfoProvider(RongIM.GroupUserInfoProvider provider, boolean isCache) {
        memberProvider = provider;
        cacheMembers = isCache;
        asked.clear();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public synchronized UserInfo peekUserInfo(String userId) {
        return userId == null ? null : users.get(userId);
    }

    public synchronized Group peekGroupInfo(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        RongIM.UserInfoProvider provider;
        synchronized (this) {
            UserInfo cached = users.get(userId);
            if (cached != null || userProvider == null || !asked.add("u:" + userId)) {
                return cached;
            }
            provider = userProvider;
        }
        UserInfo info = provider.getUserInfo(userId);
        if (info != null) {
            synchronized (this) {
                if (cacheUsers) {
                    users.put(userId, info);
                } else {
                    asked.remove("u:" + userId);
                }
            }
        }
        return info;
    }

    public Group getGroupInfo(String groupId) {
        if (groupId == null) {
            return null;
        }
        RongIM.GroupInfoProvider provider;
        synchronized (this) {
            Group cached = groups.get(groupId);
            if (cached != null || groupProvider == null || !asked.add("g:" + groupId)) {
                return cached;
            }
            provider = groupProvider;
        }
        Group info = provider.getGroupInfo(groupId);
        if (info != null) {
            synchronized (this) {
                if (cacheGroups) {
                    groups.put(groupId, info);
                } else {
                    asked.remove("g:" + groupId);
                }
            }
        }
        return info;
    }

    public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        if (groupId == null || userId == null) {
            return null;
        }
        String key = groupId + "/" + userId;
        RongIM.GroupUserInfoProvider provider;
        synchronized (this) {
            GroupUserInfo cached = members.get(key);
            if (cached != null || memberProvider == null || !asked.add("m:" + key)) {
                return cached;
            }
            provider = memberProvider;
        }
        GroupUserInfo info = provider.getGroupUserInfo(groupId, userId);
        if (info != null) {
            synchronized (this) {
                if (cacheMembers) {
                    members.put(key, info);
                } else {
                    asked.remove("m:" + key);
                }
            }
        }
        return info;
    }

    public void setUserInfo(UserInfo info) {
        if (info == null || info.getUserId() == null) {
            return;
        }
        synchronized (this) {
            users.put(info.getUserId(), info);
        }
        changed();
    }

    public void setGroupInfo(Group group) {
        if (group == null || group.getId() == null) {
            return;
        }
        synchronized (this) {
            groups.put(group.getId(), group);
        }
        changed();
    }

    public void setGroupUserInfo(GroupUserInfo info) {
        if (info == null || info.getGroupId() == null || info.getUserId() == null) {
            return;
        }
        synchronized (this) {
            members.put(info.getGroupId() + "/" + info.getUserId(), info);
        }
        changed();
    }

    private void changed() {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (Listener l : listeners) {
                    l.onInfoChanged();
                }
            }
        });
    }
}
