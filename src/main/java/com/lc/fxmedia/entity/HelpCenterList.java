/*
 * Help center response in three levels: result lists the classifications, each classification
 * lists its articles, and each article repeats its classification id. Both lists are created up
 * front, so a new instance holds empty lists rather than null.
 */
package com.lc.fxmedia.entity;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterList {
    /**
     * code : 1
     * result : [{"article_classify_id":1,"title":"常见问题","article":[{"article_id":31,"title":"无理由退货规则","article_classify_id":1}]},{"article_classify_id":4,"title":"订单流程","article":[{"article_id":35,"title":"aa","article_classify_id":4},{"article_id":36,"title":"bb","article_classify_id":4},{"article_id":38,"title":"ooo","article_classify_id":4},{"article_id":39,"title":"lll","article_classify_id":4}]}]
     */

    public int code;
    public List<ResultBean> result = new ArrayList<ResultBean>();

    public class ResultBean {
        /**
         * article_classify_id : 1
         * title : 常见问题
         * article : [{"article_id":31,"title":"无理由退货规则","article_classify_id":1}]
         */

        public int article_classify_id;
        public String title;
        public List<ArticleBean> article = new ArrayList<ArticleBean>();

        public class ArticleBean {
            /**
             * article_id : 31
             * title : 无理由退货规则
             * article_classify_id : 1
             */

            public int article_id;
            public String title;
            /**
             * Repeats the parent's article_classify_id; in the sample, article 31 carries 1 and
             * sits under classification 1.
             */
            public int article_classify_id;
        }
    }
}
