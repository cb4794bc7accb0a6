/*
 * Contact list item with an id, initials, name, avatar and selection state. It implements CN so
 * the pinyin library reads its Chinese text, which is friend_name, through chinese().
 */
package com.lc.fxmedia.im.entity;

import com.lc.pinyinlibrary.cn.CN;

public class ContractEntity implements CN{
    public String friend_id;
    public String initials;
    public String friend_name;
    public String avatar;
    public String nickname;
    public boolean isSelect;

    /**
     * nickname and isSelect are not set here, so nickname starts null and isSelect false.
     */
    public ContractEntity(String friend_id,String initials, String friend_name,String avatar) {
        this.friend_id = friend_id;
        this.initials = initials;
        this.friend_name = friend_name;
        this.avatar = avatar;
    }

    @Override
    public String chinese() {
        return friend_name;
    }
}
