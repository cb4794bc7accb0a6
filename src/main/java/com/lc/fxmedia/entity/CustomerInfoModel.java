/*
 * Adds a single phone string under result.
 */
package com.lc.fxmedia.entity;

public class CustomerInfoModel extends BaseModel {
    public CustomerData result;

    public class CustomerData {
        public String phone;
    }
}
