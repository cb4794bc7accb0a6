/*
 * Lazily created singleton that supplies the GreenDao helper base with the contact table's DAO.
 * Callers reach the inherited insert, query and delete operations through getInstance().
 */
package com.lc.fxmedia.im.db;

import com.lc.fxmedia.BaseApplication;

import org.greenrobot.greendao.AbstractDao;

/**
 * Description: 联系人DAO
 */
public class ContactDaoHelper extends BaseDaoHelper<ContactEntity, Long> {

    private static volatile ContactDaoHelper instance;

    public static ContactDaoHelper getInstance() {
        if (instance == null) {
            synchronized (ContactDaoHelper.class) {
                if (instance == null) {
                    instance = new ContactDaoHelper();
                }
            }
        }
        return instance;
    }

    private ContactDaoHelper() {
    }

    @Override
    protected AbstractDao<ContactEntity, Long> getDao() {
        // The DAO is looked up again from the database manager's session on every call rather than
        // being kept in a field.
        return DBManager.getInstance(BaseApplication.getContext()).getDaoSession().getContactEntityDao();
    }
}
