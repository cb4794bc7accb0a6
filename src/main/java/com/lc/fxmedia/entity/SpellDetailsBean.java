/*
 * Holds one nested response: an int code, one result record with its list of participants, a list
 * of goods records, and an encrypt record holding two string ids. Each class here only stores
 * values: every setter assigns its argument to a private field and every getter returns that
 * field, with no checks, copying or derived values. The nested types are non-static inner classes,
 * so each instance needs an enclosing instance, as in outer.new ResultEntity(). Fields not yet set
 * read as 0 for ints and null for strings, objects and lists.
 */
package com.lc.fxmedia.entity;

import java.util.List;

public class SpellDetailsBean {
    /**
     * Stays null until setResult is called, so callers must check it before reaching into
     * getParticipant or any other nested value.
     */
    private ResultEntity result;
    /**
     * Defaults to 0 until set, and nothing in this class checks or interprets the value.
     */
    private int code;
    /**
     * The list is kept by reference, so changes made through the list returned by getMerge_list
     * show up in this bean and the other way round.
     */
    private List<Merge_listEntity> merge_list;
    private EncryptEntity encrypt;

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the given list as is; passing null makes getMerge_list return null rather than an
     * empty list.
     */
    public void setMerge_list(List<Merge_listEntity> merge_list) {
        this.merge_list = merge_list;
    }

    public void setEncrypt(EncryptEntity encrypt) {
        this.encrypt = encrypt;
    }

    public ResultEntity getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public List<Merge_listEntity> getMerge_list() {
        return merge_list;
    }

    public EncryptEntity getEncrypt() {
        return encrypt;
    }

    /**
     * As an inner class, a ResultEntity can only be built from an existing SpellDetailsBean, and
     * its own ParticipantEntity in turn needs a ResultEntity.
     */
    public class ResultEntity {
        private int store_id;
        private int owner;
        private int member_id;
        private String goods_name;
        /**
         * Prices are kept as strings, so a value such as "19.90" must be parsed, for example into
         * a BigDecimal, before any comparison or arithmetic.
         */
        private String original_price;
        private int merge_activity_id;
        private String attr;
        private String share_h5;
        /**
         * end_time is a string while continue_time is an int, and no conversion or check links the
         * two here.
         */
        private String end_time;
        private int goods_id;
        private String single_price;
        private int continue_time;
        private String file;
        private int merge_num;
        private int order_attach_id;
        /**
         * state and status are separate ints that both default to 0, and nothing in this class
         * relates one to the other.
         */
        private int state;
        private int status;
        private int merge_activity_attach_id;
        /**
         * Null until set; the getter hands back the same list instance that was stored.
         */
        private List<ParticipantEntity> participant;

        public void setMerge_num(int merge_num) {
            this.merge_num = merge_num;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public void setOwner(int owner) {
            this.owner = owner;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public void setMerge_activity_id(int merge_activity_id) {
            this.merge_activity_id = merge_activity_id;
        }

        public void setShare_h5(String share_h5) {
            this.share_h5 = share_h5;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setParticipant(List<ParticipantEntity> participant) {
            this.participant = participant;
        }

        public void setSingle_price(String single_price) {
            this.single_price = single_price;
        }

        public void setContinue_time(int continue_time) {
            this.continue_time = continue_time;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public void setOrder_attach_id(int order_attach_id) {
            this.order_attach_id = order_attach_id;
        }

        public void setMerge_activity_attach_id(int merge_activity_attach_id) {
            this.merge_activity_attach_id = merge_activity_attach_id;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getMerge_num() {
            return merge_num;
        }

        public int getStore_id() {
            return store_id;
        }

        public int getOwner() {
            return owner;
        }

        public int getMember_id() {
            return member_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public int getMerge_activity_id() {
            return merge_activity_id;
        }

        public String getShare_h5() {
            return share_h5;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public List<ParticipantEntity> getParticipant() {
            return participant;
        }

        public String getSingle_price() {
            return single_price;
        }

        public int getContinue_time() {
            return continue_time;
        }

        public String getFile() {
            return file;
        }

        public int getOrder_attach_id() {
            return order_attach_id;
        }

        public int getMerge_activity_attach_id() {
            return merge_activity_attach_id;
        }

        public int getState() {
            return state;
        }

        public String getAttr() {
            return attr;
        }

        public int getStatus() {
            return status;
        }


        /**
         * Being nested inside ResultEntity, an instance is created as result.new
         * ParticipantEntity(), so it can only be built from an existing ResultEntity.
         */
        public class ParticipantEntity {
            private String avatar;
            /**
             * Kept as an int here, while EncryptEntity keeps a member_id of the same name as a
             * String.
             */
            private int member_id;
            private String nickname;

            public void setMember_id(int member_id) {
                this.member_id = member_id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getMember_id() {
                return member_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }

    /**
     * Each element of merge_list is one of these; they are inner instances of SpellDetailsBean, so
     * each needs an outer bean to be constructed.
     */
    public class Merge_listEntity {
        private int merge_num;
        private String goods_name;
        private String file;
        /**
         * shop_price and merge_price are strings like the prices in ResultEntity and need parsing
         * before they can be compared.
         */
        private String shop_price;
        /**
         * merge_success_num and merge_num are independent ints, and no check keeps one from
         * exceeding the other.
         */
        private int merge_success_num;
        private int goods_id;
        private String merge_price;

        public void setMerge_num(int merge_num) {
            this.merge_num = merge_num;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public void setMerge_success_num(int merge_success_num) {
            this.merge_success_num = merge_success_num;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setMerge_price(String merge_price) {
            this.merge_price = merge_price;
        }

        public int getMerge_num() {
            return merge_num;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getFile() {
            return file;
        }

        public String getShop_price() {
            return shop_price;
        }

        public int getMerge_success_num() {
            return merge_success_num;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getMerge_price() {
            return merge_price;
        }
    }

    /**
     * Holds member_id and merge_activity_attach_id as strings, while ResultEntity holds the same
     * names as ints; nothing here converts or compares them, so the two copies can disagree.
     */
    public class EncryptEntity {
        private String member_id;
        private String merge_activity_attach_id;

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        /**
         * Stores the string unchanged, including null or an empty value.
         */
        public void setMerge_activity_attach_id(String merge_activity_attach_id) {
            this.merge_activity_attach_id = merge_activity_attach_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getMerge_activity_attach_id() {
            return merge_activity_attach_id;
        }
    }
}
