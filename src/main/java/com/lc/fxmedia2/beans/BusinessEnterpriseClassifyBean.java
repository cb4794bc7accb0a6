/*
 * A category tree node: the top level and ChildrenBean share the same fields, and ChildrenBean
 * nests itself through children, so the tree can be any depth. Every level implements
 * Serializable, so a whole tree can be serialized in one piece.
 */
package com.lc.fxmedia2.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A category of merchants or enterprises with its sub-categories (children).
 */
public class BusinessEnterpriseClassifyBean implements Serializable {
    private int id;
    /**
     * At the top level parent_id has a getter but no setter, unlike in ChildrenBean.
     */
    private int parent_id;
    private String title;
    private String web_file;
    /**
     * Null for a node that was never given children; code that walks the tree should handle both
     * null and empty.
     */
    private List<ChildrenBean> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWeb_file() {
        return web_file;
    }

    public void setWeb_file(String web_file) {
        this.web_file = web_file;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public static class ChildrenBean implements Serializable {
        private int id;
        private int parent_id;
        private String title;
        private String web_file;
        /**
         * Self-referencing list: a node's children are ChildrenBean too, so recursion ends only
         * where children is null or empty.
         */
        private List<ChildrenBean> children;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getWeb_file() {
            return web_file;
        }

        public void setWeb_file(String web_file) {
            this.web_file = web_file;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }
    }
}
