/*
 * A page of cards in one shape for both card lists. The building code sets the public fields, and
 * the list is read through getList.
 */
package com.lc.fxmedia.entity;

import java.util.List;

/**
 * One page of shopping cards, built by the card list requests from the store-side or the user-side
 * list.
 */
public class ShoppingCardItemBean {
    public int total;
    public int per_page;
    public int current_page;
    /**
     * When current_page equals last_page, there is no next page to load.
     */
    public int last_page;
    public List<ShoppingCardItem> list;

    public List<ShoppingCardItem> getList() {
        return list;
    }

    /**
     * A card: its balance and holder phone, with the member side (nickname, avatar) on the store
     * list and the store side (store_name, logo) on the user list.
     */
    public static class ShoppingCardItem {
        /**
         * The fields for the other side stay null, so store rows have no store_name or logo and
         * user rows have no nickname or avatar.
         */
        public String member_id;
        public String store_id;
        public String balance;
        public String phone;
        public String nickname;
        public String avatar;
        public String store_name;
        public String logo;
    }
}
