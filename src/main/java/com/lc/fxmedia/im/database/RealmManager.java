/*
 * Sets up a Realm database file and offers static save, list and delete operations for user
 * records stored in it. init must run before the other methods, because each of them opens Realm's
 * default instance, which only init configures. A failure in init or saveUser is only logged, so
 * callers never see it.
 */
package com.lc.fxmedia.im.database;

import android.content.Context;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class RealmManager {
    public static void init(Context context) {
        try {
            Log.i("realm", "realm 开始初始化");
            Realm.init(context);
            // When the stored schema no longer matches the entity classes, the file is deleted
            // instead of migrated, so every saved record is lost.
            RealmConfiguration config = new RealmConfiguration.Builder().name("fx.realm").deleteRealmIfMigrationNeeded().build();
            Realm.setDefaultConfiguration(config);
            Log.i("realm", "realm 开始初始完毕");
        } catch (Exception mE) {
            Log.i("realm", "realm报错" + mE.toString());
        }
    }

    public static void saveUser(UserDbEntity entity){
        Realm db = null;
        try {
            db = Realm.getDefaultInstance();
            db.beginTransaction();
            // Replaces any stored user with the same member_id primary key, or adds a new one.
            db.insertOrUpdate(entity);
            db.commitTransaction();
        } catch (Exception mE) {
            Log.i("realm", "realm报错2"+mE.toString());
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    public static List<UserDbEntity> queryAllUser(){
        Realm db = Realm.getDefaultInstance();
        RealmQuery<UserDbEntity> entityRealmQuery =  db.where(UserDbEntity.class);
        return entityRealmQuery.findAll();
    }

    public static void deleteUser(String mid){
        Realm db = Realm.getDefaultInstance();
        try {
        db.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // This string must match UserDbEntity's member_id field name; because that field
                // is the primary key, at most one row is removed.
                RealmQuery<UserDbEntity> entityRealmQuery =  realm.where(UserDbEntity.class).equalTo("member_id",mid);
                entityRealmQuery.findAll().deleteAllFromRealm();

            }
        });
        } finally {
            db.close();
        }
    }
}
