/*
 * Holds one paged list of order entries as a three-level tree: the outer object keeps an int code
 * and one ResultEntity, the ResultEntity keeps paging counters and a list of DataEntity rows, and
 * each DataEntity describes one order line. Nothing here computes anything. Every field except
 * store_id is reached only through its getter and setter. Values keep their Java defaults (0 for
 * ints, null for strings and the list) until a setter runs. Both nested classes are non-static
 * inner classes, so each instance is bound to an instance of the class around it.
 */
package com.lc.fxmedia.entity;

import java.util.List;

public class SpellOrderListBean {
    /**
     * Stays 0 when never set, so a real 0 cannot be told apart from a missing value.
     */
    private int code;
    /**
     * Null until setResult is called, so a caller reading getResult().getData() must check both
     * levels for null.
     */
    private ResultEntity result;

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultEntity getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    /**
     * As a non-static inner class it can only be created through an outer instance, written as
     * outer.new ResultEntity(), and it keeps a hidden reference to that outer object.
     */
    public class ResultEntity {
        /**
         * The paging counters are independent ints with no check between them; nothing keeps
         * current_page within 1..last_page or total equal to the size of data.
         */
        private int current_page;
        private int last_page;
        private int per_page;
        private int total;
        /**
         * Holds only the rows set for this page and may be null; setData stores the given list
         * reference itself rather than a copy.
         */
        private List<DataEntity> data;

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Returns the stored list itself, so additions or removals made through it change this
         * object's contents.
         */
        public List<DataEntity> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        /**
         * Inner class of ResultEntity, so creating one needs a ResultEntity instance, as in
         * result.new DataEntity(); it also keeps a reference to that result.
         */
        public class DataEntity {
            private String file;
            private int success_status;
            private int order_attach_id;
            private String order_number;
            private String goods_name;
            private String goods_id;
            private int merge_activity_id;
            private String attr;
            /**
             * single_price is a String while original_price is an int, so a caller that compares
             * or adds the two must parse the string first.
             */
            private String single_price;
            private int merge_activity_attach_id;
            private int original_price;
            private int goods_quantity;
            /**
             * continue_time is an int and end_time a String; nothing in this class converts
             * between them or checks that they agree.
             */
            private int continue_time;
            private String end_time;
            private String share_h5;
            /**
             * state, status and success_status are three separate int flags with no values defined
             * in this class; each defaults to 0.
             */
            private int state;
            /**
             * surplus_num, merge_num and goods_quantity are separate counters; no code here
             * relates one to another.
             */
            private int surplus_num;
            private int status;
            private int merge_num;

            private int member_id;
            /**
             * Unlike the other fields it is public and has no getter or setter, so callers read
             * and write it directly.
             */
            public String store_id;

            public int getGoods_quantity() {
                return goods_quantity;
            }

            public void setGoods_quantity(int goods_quantity) {
                this.goods_quantity = goods_quantity;
            }

            public int getSurplus_num() {
                return surplus_num;
            }

            public void setSurplus_num(int surplus_num) {
                this.surplus_num = surplus_num;
            }

            public String getOrder_number() {
                return order_number;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public void setFile(String file) {
                this.file = file;
            }

            public void setSuccess_status(int success_status) {
                this.success_status = success_status;
            }

            public void setOrder_attach_id(int order_attach_id) {
                this.order_attach_id = order_attach_id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setMerge_activity_id(int merge_activity_id) {
                this.merge_activity_id = merge_activity_id;
            }

            public void setAttr(String attr) {
                this.attr = attr;
            }

            public void setSingle_price(String single_price) {
                this.single_price = single_price;
            }

            public void setMerge_activity_attach_id(int merge_activity_attach_id) {
                this.merge_activity_attach_id = merge_activity_attach_id;
            }

            public void setOriginal_price(int original_price) {
                this.original_price = original_price;
            }

            public void setContinue_time(int continue_time) {
                this.continue_time = continue_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setShare_h5(String share_h5) {
                this.share_h5 = share_h5;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setMerge_num(int merge_num) {
                this.merge_num = merge_num;
            }


            public String getFile() {
                return file;
            }

            public int getSuccess_status() {
                return success_status;
            }

            public int getOrder_attach_id() {
                return order_attach_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getMerge_activity_id() {
                return merge_activity_id;
            }

            public String getAttr() {
                return attr;
            }

            public String getSingle_price() {
                return single_price;
            }

            public int getMerge_activity_attach_id() {
                return merge_activity_attach_id;
            }

            public int getOriginal_price() {
                return original_price;
            }

            public int getContinue_time() {
                return continue_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getShare_h5() {
                return share_h5;
            }

            public int getState() {
                return state;
            }

            public int getStatus() {
                return status;
            }

            public int getMerge_num() {
                return merge_num;
            }

            public int getMember_id() {
                return member_id;
            }

            public void setMember_id(int member_id) {
                this.member_id = member_id;
            }
        }
    }
}
