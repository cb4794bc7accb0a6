/*
 * Holds a reply whose data carries a 母币 balance string and a nested InfoBean with the account
 * name, nickname, avatar address and remark name of one user.
 */
package com.lc.fxmedia.freemoney.bean;

public class FreeFriendInfoBean {
    public int code;
    public String message;
    public DataBean data;

    public static class  DataBean {
        public String free_money;/**母币余额**/
        public InfoBean info;

        public static class InfoBean {
            public String username;/**用户账号**/
            public String nickname;/**用户昵称**/
            public String avatar;/**头像地址**/
            public String friend_name;/**备注名称**/
        }
    }
}
