/*
 * One classified notice with its text, contact, place, date, type, status and image list.
 */
package com.lc.fxmedia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A classified notice. type 1 wanted to buy, 2 for rent, 3 job wanted, 4 hiring, 5 second hand;
 * status 1 shown, otherwise closed. Serializable, so it can go into an Intent.
 */
public class RecruitmentItemBean implements Serializable {
    private int intermediary_id;
    private String title;
    private String details;
    private String contact;
    private String phone;
    private String area_name;
    private String address;
    private String date;
    /**
     * type and status are ints, and any value is accepted here; a type outside 1 to 5 matches none
     * of the meanings listed above.
     */
    private int type;
    private int status;
    /**
     * This list is serialized with the notice, so the List object stored here must itself be
     * Serializable, or writing the notice fails with NotSerializableException.
     */
    private List<String> multiple_file;

    public int getIntermediary_id() {
        return intermediary_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getContact() {
        return contact;
    }

    public String getPhone() {
        return phone;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getMultiple_file() {
        return multiple_file;
    }
}
