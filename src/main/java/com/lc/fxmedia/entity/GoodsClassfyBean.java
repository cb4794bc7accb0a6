/*
 * Category tree node that also acts as the response: result carries the top-level nodes, and each
 * node nests its subcategories in children and points up through parent_id. All fields except
 * result are package-private and are reached through the plain getters and setters below.
 */
package com.lc.fxmedia.entity;

import java.util.List;

public class GoodsClassfyBean extends BaseModel {
    public List<GoodsClassfyBean> result;
    String web_file;
    String title;
    String file;
    String goods_classify_id;
    String parent_id;
    /**
     * Unlike in other responses, this list is not created up front, so getChildren returns null
     * until it is set; check it before iterating or recursing into subcategories.
     */
    List<GoodsClassfyBean> children;

    public List<GoodsClassfyBean> getResult() {
        return result;
    }

    public void setResult(List<GoodsClassfyBean> result) {
        this.result = result;
    }

    public String getGoods_classify_id() {
        return goods_classify_id;
    }

    public void setGoods_classify_id(String goods_classify_id) {
        this.goods_classify_id = goods_classify_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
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

    public List<GoodsClassfyBean> getChildren() {
        return children;
    }

    public void setChildren(List<GoodsClassfyBean> children) {
        this.children = children;
    }
}
