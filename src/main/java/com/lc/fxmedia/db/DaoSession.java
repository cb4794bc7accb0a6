/*
 * Holds the single ContactEntityDao for one database connection and registers it so the base
 * session's generic insert, load and query calls find it by entity class. Its DaoConfig is cloned
 * so the identity scope, the cache of loaded entities, belongs to this session alone.
 */
package com.lc.fxmedia.db;

import com.lc.fxmedia.im.db.ContactEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig contactEntityDaoConfig;

    private final ContactEntityDao contactEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // daoConfigMap must contain an entry for ContactEntityDao, or clone() is called on null
        // and throws. Cloning keeps this session's identity scope apart from other sessions built
        // from the same map.
        contactEntityDaoConfig = daoConfigMap.get(ContactEntityDao.class).clone();
        contactEntityDaoConfig.initIdentityScope(type);

        contactEntityDao = new ContactEntityDao(contactEntityDaoConfig, this);

        // Maps the entity class to its DAO, so the inherited session methods can route
        // ContactEntity objects here.
        registerDao(com.lc.fxmedia.im.db.ContactEntity.class, contactEntityDao);
    }

    public void clear() {
        // Empties only the cached entity instances; the table rows are untouched.
        contactEntityDaoConfig.clearIdentityScope();
    }

    public ContactEntityDao getContactEntityDao() {
        return contactEntityDao;
    }

}
