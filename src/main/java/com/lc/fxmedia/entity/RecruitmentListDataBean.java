/*
 * BaseModel response wrapping a static Data holder with a total, a page number and a list of
 * RecruitmentItemBean.
 */
package com.lc.fxmedia.entity;

import java.util.List;

public class RecruitmentListDataBean extends BaseModel {

    public Data data;

    public static class Data {
        public int total;
        public int page;
        public List<RecruitmentItemBean> list;
    }
}
