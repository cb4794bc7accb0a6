/*
 * Server reply listing contacts; result starts as an empty list, and get_cache holds an integer.
 */
package com.lc.fxmedia.im.entity;

import java.util.ArrayList;
import java.util.List;

public class SelectContractEntity {
    public String message;
    public String code;
    public List<ContractEntity> result = new ArrayList<>();
    public int get_cache;
}
