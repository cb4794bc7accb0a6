/*
 * Wraps the link list in BaseModel, with read-only getters.
 */
package com.lc.fxmedia.entity;

import java.util.List;

/**
 * The link list of the portal tab: icon (img), title and the address to open (name).
 */
public class GetUrlBean extends BaseModel {
    public List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        public String img;
        /**
         * name carries the address to open and title the label, not the other way round.
         */
        public String name;
        public String title;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }
    }
}
