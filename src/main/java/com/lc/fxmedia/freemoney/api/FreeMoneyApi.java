/*
 * Request paths for the free-money endpoints, used as @HttpInlet values; interface fields are
 * implicitly static final constants, which annotation values require.
 */
package com.lc.fxmedia.freemoney.api;

public interface FreeMoneyApi {
    String FreeMoneyIndex = "free/index";//无忧金列表
    String IsFreeEnough = "free/is_free_money";//查询用户无忧金是否足以支付商品
    String FreeReceiveStore = "free/free_receive_store";//验证商铺是否能接受无忧金支付
    String FreeChange = "free/free_change_friend";//无忧金转赠
    String FreeInfo = "free/info";//无忧金详情
    String FreeFriendInfo = "free/get_friend_id_info";//无忧金查询对应会员信息
    String FreeList = "cart/order_free_list";//获取购物使用无忧金优惠信息列表
}
