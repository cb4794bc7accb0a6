// Stand-in for Realm (io.realm; the served library needs native code and a bytecode transformer that cannot run here): only the members this app calls, kept in SQLite.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/** Conditions on the stored objects of one class. */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final StringBuilder selection = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** Objects whose String field fieldName equals value (case-sensitive; null matches null). */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        String column = realm.column(clazz, fieldName);
        if (selection.length() > 0) {
            selection.append(" AND ");
        }
        if (value == null) {
            selection.append(column).append(" IS NULL");
        } else {
            selection.append(column).append(" = ?");
            args.add(value);
        }
        return this;
    }

    public RealmResults<E> findAll() {
        String where = selection.length() == 0 ? null : selection.toString();
        String[] whereArgs = args.toArray(new String[0]);
        return new RealmResults<>(realm, clazz, where, whereArgs, realm.find(clazz, where, whereArgs));
    }
}
