package com.lc.fxmedia.entity;

import java.util.List;

/**
 * 信息采集实体类
 */
public class InfoCollectionBean {
    /*
    code: 1,
    message: "操作成功",
    content: [
        {
            checklist_id: "1",
            title: "标题",
            parameter: [
                {parameter_name: "参数名", parameter_val: "参数值"},
            ]
        }
    ]
    */

    public int code;
    public String message;
    /**
     * content and parameter have no initializer, so either can be null when absent.
     */
    public List<ContentBean> content;

    /**
     * Static nested classes, so they can be built without an enclosing instance, unlike most
     * models here.
     */
    public static class ContentBean {
        /**
         * checklist_id : 1
         * title : 标题
         * parameter : [{"parameter_name":"参数名","parameter_val":"参数值"}]
         */

        public String checklist_id;
        public String title;
        public List<ParameterBean> parameter;

        public static class ParameterBean {
            /**
             * parameter_name : 参数名
             * parameter_val : 参数值
             */

            public String parameter_name;
            public String parameter_val;
        }
    }
}
