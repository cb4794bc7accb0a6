// Stand-in for Realm (io.realm; the served library needs native code and a bytecode transformer that cannot run here): only the members this app calls, kept in SQLite.
package io.realm;

/**
 * Base of the stored classes. Every non-static, non-transient field of a subclass is a column of
 * its table (named after the class); the subclass needs a no-argument constructor.
 */
public abstract class RealmObject {
}
