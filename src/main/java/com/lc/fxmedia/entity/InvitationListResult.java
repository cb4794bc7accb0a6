/*
 * BaseModel response whose result holds two string lists, value and value_data.
 */
package com.lc.fxmedia.entity;

import java.util.List;

public class InvitationListResult extends BaseModel {
    public ResultData result;

    public class ResultData {
        public List<String> value;
        public List<String> value_data;
    }
}
