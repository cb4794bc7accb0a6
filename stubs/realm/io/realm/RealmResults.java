// Stand-in for Realm (io.realm; the served library needs native code and a bytecode transformer that cannot run here): only the members this app calls, kept in SQLite.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/** The objects a query found (copies, read when the query ran). */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final String selection;
    private final String[] args;
    private final List<E> items;

    RealmResults(Realm realm, Class<E> clazz, String selection, String[] args, List<E> items) {
        this.realm = realm;
        this.clazz = clazz;
        this.selection = selection;
        this.args = args;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Deletes the stored objects matching the query; only inside a transaction. */
    public boolean deleteAllFromRealm() {
        int deleted = realm.delete(clazz, selection, args);
        items.clear();
        return deleted > 0;
    }
}
