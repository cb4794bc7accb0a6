/*
 * BaseModel response whose result list starts empty, so reading it before it is filled yields no
 * cities rather than null.
 */
package com.lc.fxmedia.entity;

import java.util.ArrayList;
import java.util.List;

public class OpenCityResult extends BaseModel{
    public List<OpenCityItem> result = new ArrayList<>();
}
