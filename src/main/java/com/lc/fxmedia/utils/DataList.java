/*
 * Builds the list of report reasons from eight fixed titles. IDs run from 1 in array order, and
 * only the first item is preselected. Each call returns new item objects, so callers can change
 * selection without affecting other lists.
 */
package com.lc.fxmedia.utils;

import com.lc.fxmedia.entity.ReportDataItem;

import java.util.ArrayList;
import java.util.List;

public class DataList {
    private String[] titleList1=new String[]{"违法","谣言","色情","恐怖恶心","广告","题文不符","新闻过期","抄袭"};

    public List<ReportDataItem> getReportList() {
        List<ReportDataItem> data=new ArrayList<>();
        for (int x = 0; x < titleList1.length; x++) {
            ReportDataItem item=new ReportDataItem();
            if(x==0){
                item.isSelected=true;
            }
            item.id=x+1;
            item.title=titleList1[x];
            data.add(item);
        }
        return data;
    }

}
