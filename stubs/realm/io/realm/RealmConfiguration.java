// Stand-in for Realm (io.realm; the served library needs native code and a bytecode transformer that cannot run here): only the members this app calls, kept in SQLite.
package io.realm;

/** Which file a Realm uses and what happens when the stored classes change. */
public class RealmConfiguration {
    final String name;
    final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private String name = "default.realm";
        private boolean deleteRealmIfMigrationNeeded;

        /**
         * This works before Realm.init here. In Realm, the Builder throws IllegalStateException
         * until init has run.
         */
        public Builder() {
        }

        /** File name, in the app's files directory. */
        public Builder name(String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = name;
            return this;
        }

        /** When a stored class no longer matches its table, the whole file is emptied instead of failing. */
        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
