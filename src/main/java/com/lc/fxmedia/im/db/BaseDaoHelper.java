package com.lc.fxmedia.im.db;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Description: GreenDao 基类
 */
public abstract class BaseDaoHelper<T, K> {

    /**
     * 获取 GreenDao操作对象 实例
     * 由子类实现
     */
    protected abstract AbstractDao<T, K> getDao();

    /**
     * 插入一个实体类到数据库
     *
     * @param entity: 实体类
     * @return 插入的实体的行号
     */
    public long insert(T entity) {
        // Every operation calls getDao() again. A plain insert fails on a primary key conflict,
        // while insertOrReplace overwrites the row.
        return getDao().insert(entity);
    }

    /**
     * 插入一个实体类到数据库
     * <p/>
     * 主键冲突时覆盖原有数据
     *
     * @param entity: 实体类
     * @return 插入的实体的行号
     */
    public long insertOrReplace(T entity) {
        return getDao().insertOrReplace(entity);
    }


    /**
     * 插入实体类集合到数据库
     *
     * @param entities: 实体类集合
     */
    public void insertInTx(List<T> entities) {
        // The whole list is written in one transaction, so a failure leaves none of it stored.
        getDao().insertInTx(entities);
    }


    /**
     * 插入实体类集合到数据库
     * <p/>
     * 主键冲突时覆盖原有数据
     *
     * @param entities: 实体类集合
     */
    public void insertOrReplaceInTx(List<T> entities) {
        getDao().insertOrReplaceInTx(entities);
    }

    /**
     * 更新一个实体类到数据库
     *
     * @param entity: 实体类
     */
    public void update(T entity) {
        getDao().update(entity);
    }

    /**
     * 更新实体类集合到数据库
     *
     * @param entities: 实体类集合
     */
    public void updateInTx(List<T> entities) {
        getDao().updateInTx(entities);
    }

    /**
     * 根据一个实体类的唯一标识从数据库删除
     *
     * @param entity: 实体类
     */
    public void delete(T entity) {
        getDao().delete(entity);
    }

    /**
     * 根据实体类集合的唯一标识从数据库删除数据
     *
     * @param entities: 实体类集合
     */
    public void deleteInTx(List<T> entities) {
        getDao().deleteInTx(entities);
    }


    /**
     * 根据实体类的唯一标识从数据库删除
     *
     * @param key: 唯一标识
     */
    public void deleteByKey(K key) {
        // A key with no matching row deletes nothing.
        getDao().deleteByKey(key);
    }


    /**
     * 删除所有数据
     */
    public void deleteAll() {
        getDao().deleteAll();
    }

    /**
     * 根据唯一标识获取数据库指定实体类内容
     *
     * @param key: 唯一标识
     * @return 实体类
     */
    public T queryByKey(K key) {
        // Returns null when no row has this key.
        return getDao().load(key);
    }

    /**
     * 查询所有数据
     *
     * @return 实体类集合
     */
    public List<T> queryAll() {
        // An empty table yields an empty list.
        return getDao().loadAll();
    }

    /**
     * @return 可以根据条件查询的对象
     */
    public QueryBuilder<T> getQueryBuilder() {
        // Each call returns a fresh builder, so conditions do not carry over between calls.
        return getDao().queryBuilder();
    }


}
