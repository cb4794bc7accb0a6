/*
 * Holds one node of a product category tree: its id, parent_id, title, two file references and a
 * list of child nodes of the same type, so a whole hierarchy nests recursively.
 */
package com.lc.fxmedia2.beans;

import java.util.List;

public class ProductClassifyBean {
    private int goods_classify_id;
    private int parent_id;
    private String web_file;
    private String title;
    private String file;
    /**
     * children is null until set. getChildren returns the stored list itself rather than a copy,
     * so changes made through it alter this node.
     */
    private List<ProductClassifyBean> children;

    public int getGoods_classify_id() {
        return goods_classify_id;
    }

    public void setGoods_classify_id(int goods_classify_id) {
        this.goods_classify_id = goods_classify_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getWeb_file() {
        return web_file;
    }

    public void setWeb_file(String web_file) {
        this.web_file = web_file;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public List<ProductClassifyBean> getChildren() {
        return children;
    }

    public void setChildren(List<ProductClassifyBean> children) {
        this.children = children;
    }
}
