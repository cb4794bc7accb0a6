/*
 * Carries licence data under data, not result: one main licence path plus named extra licences.
 */
package com.lc.fxmedia.entity;

import java.util.ArrayList;
import java.util.List;

public class BusinessLicenseList {

    public int code;
    public DataBean data;
    public String message;

    public class DataBean {

        public String business_license;
        public List<OtherLicenceBean> other_licence = new ArrayList<>();

        /**
         * Each extra licence is a name paired with a path.
         */
        public class OtherLicenceBean {

            public String name;
            public String path;
        }
    }
}
