// Stand-in for Realm (io.realm; the served library needs native code and a bytecode transformer that cannot run here): only the members this app calls, kept in SQLite.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The field that identifies an object: insertOrUpdate replaces the stored object with the same value. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
