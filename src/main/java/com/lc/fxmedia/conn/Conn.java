/*
 * Holds the client's server addresses as string constants in one interface that has no methods and
 * no state. Values come in two forms: complete addresses, built by joining the HTTP root to a page
 * path (often ending in an open query parameter), and bare relative paths such as "order/create"
 * that have no host. Each field is implicitly public static final. Because each value is a literal
 * or a join of literals, it is a compile-time constant that Java copies into every class reading
 * it, so an edit takes effect only where those classes are recompiled. Several names share
 * identical text and so reach one endpoint.
 */
package com.lc.fxmedia.conn;

/**
 * A class can implement this interface to use the constants by simple name, or it can read them as
 * Conn.NAME without implementing anything; both forms see the same values.
 */
public interface Conn {


    /**
     * Root of every complete address here. It ends in a slash, so each derived entry appends a
     * path with no leading slash: HTTP plus "v2.0/" gives the root followed by "v2.0/". Editing
     * this value changes every constant built from it, but only in classes compiled after the
     * edit, because the joined values are inlined.
     */
    public static final String HTTP = "https://m.mall.example/";

    /**
     * Ends at the query marker "?", so it becomes a usable link only after a query string is
     * appended. GOOD_SHARE, COLLAGESHARE and CUTSHARE repeat this same prefix text, followed by a
     * page name, instead of reusing this constant.
     */
    public static final String SHAREMOBILE = HTTP+"download/index.html?" ;

    /**
     * A relative path with no host and no leading slash, the form most entries take. It becomes a
     * request address only when it is joined to a root that ends in a slash.
     */
    public static final String TAG_CLICK_LOG = "goods/tagClickLog"; // 添加标签点击日志

    /**
     * Joining this with a relative path such as HOME_INDEX gives the root, then
     * "v2.0/index/index". The HTTP plus "v2.0/..." constants further down write this segment out
     * literally rather than building on SERVICE, so an edit here does not reach them.
     */
    public static final String SERVICE = HTTP+"v2.0/"; // 服务器接口头部

    public static final String STORE_PLATFORM_CLASSIFY = "store/platform_classify"; // 根据行业获取平台店铺分类

    /**
     * This path, BARGAIN_MY_CUT_HELP, CUT_DETAILS, CUT_NOW and BARGAIN_LIST all sit under the
     * "bargain/" segment. The complete share pages CUT_SHARE and HELP_CUT use "bargain/view_web"
     * under "v2.0/".
     */
    public static final String CUT_MY_ORDER_LIST = "bargain/my_cut"; // 获取我的砍价列表
    public static final String BARGAIN_MY_CUT_HELP = "bargain/my_cut_help"; // 砍价助力
    public static final String MY_TEAM = "my/my_team"; // 获取我的团队
    /**
     * A complete page address among relative paths. Its text equals what SERVICE plus
     * "distribution_my/explain" would produce, but it is built from HTTP, so it does not follow
     * edits to SERVICE.
     */
    public static final String INCOME_STATEMENT = HTTP+"v2.0/distribution_my/explain"; // 收益说明页面
    public static final String CUT_SHARE = HTTP+"v2.0/bargain/view_web"; // 砍价分享页面
    /**
     * This is CUT_SHARE with an open cut_activity_id parameter. Appending an id such as 42 ends
     * the address with "view_web?cut_activity_id=42". Without an appended value the parameter is
     * sent empty.
     */
    public static final String HELP_CUT = HTTP+"v2.0/bargain/view_web?cut_activity_id="; // 帮砍页面
    public static final String COLLAGE_SHARE = HTTP+"v2.0/group/view_web"; // 拼团分享页面

    /**
     * A relative path in the "distribution_share/" group. The complete invite page for the same
     * group is DISTRIBUTION_SHARE, which uses "to_invite_web" and already carries a fixed type
     * parameter.
     */
    public static final String INVITE_DISTRIBUTION_SHARE = "distribution_share/to_invite_new"; // 分销邀请分享

    public static final String ORGANIZATION_LIST = "store/get_organization_list"; // 获取平台选择组织列表

    /**
     * The caller's id completes the address. For example, appending 7 makes the string end in
     * "integral_view?integral_id=7".
     */
    public static final String INTEGRAL_WEB = HTTP+"v2.0/html/integral_view?integral_id="; // 积分商品

    public static final String INVITATION_CODE = "my/invite_code"; // 获取邀请码

    /**
     * Ends at "?" with no parameter name, so the caller must append the whole query as name=value
     * pairs joined by "&". Anything appended before a name would be read as part of the first
     * parameter's name.
     */
    public static final String GOODS_DETAIL_WEB = HTTP+"v2.0/html/goods_view?";

    /**
     * USER_PRIVACY_WEBURL and PUBLIC_SDK_LIST are this same prefix text with a fixed id already
     * written in. This constant, by contrast, needs an id appended.
     */
    public static final String ARTICLE_VIEW_WEB = HTTP+"v2.0/html/article_view?article_id="; // 文章详情web接口

    public static final String INLET_MEMBER_AVATAR_UPDATE = "my/avatar"; // 会员上传头像
    public static final String PC_LOGIN = "login/checkCode"; // 手机端扫码登录
    /**
     * A query fragment, not a path: a key followed by "=", with the value expected to come right
     * after it. It therefore cannot be joined to a root the way the relative paths can.
     */
    public static final String PC_SCAN_CODE = "pc_code="; // 手机端扫码登录前缀

    public static final String BARGAIN_LIST = "bargain/index"; // 砍价产品列表

    public static final String SIGN_CLASSFY = "integral/classify"; // 积分分类

    public static final String SHARE_NOTIFY = "share/notify"; // 分享通知

    public static final String SIGN_SIGNIN = "integral/sign"; // 签到
    public static final String SPECIAL_GIFT = "index/coupon_list"; // 优惠券配置列表
    public static final String AD_BROWSE_INC = "index/adBrowseInc"; // 广告浏览量增加
    /**
     * Judging, binding and releasing the binding form one group under "applet_my/", along with
     * APPLET_MY_INFO, WECHAT_AUTHORIZATION, ALIPAY_AUTHORIZATION and WECHATE_LOGIN further down.
     */
    public static final String JUDGE_BINDING_WECHAT = "applet_my/judge_binding_wechat"; // 判断是否绑定微信公众号

    public static final String RELIEVE_BINDING_WECHAT = "applet_my/relieve_binding_wechat"; // 解除绑定微信公众号

    public static final String BINDING_WECHAT = "applet_my/binding_wechat"; // 绑定微信公众号

    public static final String IMAGE_LIMIT = "image/limit"; // 分享图片长度，宽度限制

    public static final String UNREAD_MSG_COUNT = "my/message_count"; // 获取未读消息数量

    public static final String SHOP_SELF_INTRODUCTION = "assembly/takeList"; // 店铺自提

    public static final String STORE_NEW_PRODUCT = "store/new_product_list"; // 新品上市


    public static final String KEFU_PHONE = "my/customer_phone"; // 客服电话

    /**
     * A static page under the "download/" directory rather than "v2.0/", so no relative path
     * joined to SERVICE can reach it.
     */
    public static final String USER_WEBURL = HTTP+"download/user_agreement.html"; // 用户协议
    /**
     * Opens one fixed article because the id is part of the literal. Unlike ARTICLE_VIEW_WEB, it
     * is complete as it stands.
     */
    public static final String USER_PRIVACY_WEBURL = HTTP+"v2.0/html/article_view?article_id=126"; // 隐私政策

    public static final String CUSTOMER_SERVICE_H5 = "setting/customer_service_url"; // 客服文章链接

    public static final String HOT_SEARCH = "search/hot"; // 热搜
    public static final String HOME_INDEX = "index/index"; // 首页信息
    /**
     * Has the same text as STORE_ALL_GOOD_CASS, so both names reach one endpoint.
     */
    public static final String GOOD_LIST_SEARCH = "goods/index"; // 产品搜索列表
    public static final String BUSINESS_LIST_SEARCH = "business_circle/index"; // 生意圈
    /**
     * Has the same text as BUSINESS_LIST_SEARCH on the line above. As equal compile-time
     * constants, the two are one interned String, so == between them is true, and a switch over
     * paths cannot list both as case labels.
     */
    public static final String BUSINESS_DISTRICT_LIST = "business_circle/index"; // 生意圈列表

    public static final String HOME_BRAND_LIST = "home/brand_list"; // 品牌列表
    public static final String HOME_BRAND_CLASSFY = "home/brand_class_list"; // 品牌分类列表

    public static final String HOME_HOT_LIST = "home/hot_list"; // 热门

    public static final String HOME_HOT_DETAILS = "home/hot_view"; // 热门详情

    public static final String HOME_SHOP_RANKING = "home/store_ranking"; // 店铺排名

    public static final String HOME_GOOD_RANKING = "home/goods_ranking"; // 产品排名
    public static final String HOME_ICON = "home/get_icon"; // 底部icon
    public static final String HOME_ARTICLE_LIST = "subscription/follow_list"; // 关注文章列表


    public static final String SETTING_SET_PASSWORD = "setting/set_password"; // 设置密码
    public static final String SETTING_HELP_CENTER = "setting/help_center"; // 帮助中心
    public static final String SETTING_FEEDBACK = "setting/feedback"; // 意见反馈
    public static final String SET_PAY_PASSWORD = "setting/set_pay_password"; // 设置支付密码
    public static final String CHANGE_PAY_PSW = "setting/update_pay_password"; // 修改支付密码
    public static final String FEEDBACK_TYPE_LIST = "setting/feedback_type_list"; // 反馈列表
    public static final String VERIFY_PAY_PASSWORD = "setting/test_pay_password"; // 验证支付密码
    public static final String FORGET_PAY_LOGIN_PSW = "setting/forget_pay_password"; // 忘记支付密码
    public static final String FORGET_LOGIN_PSW = "setting/forget_password"; // 忘记登录密码
    public static final String MODIFY_BIND_PHONE = "setting/update_phone"; // 修改绑定手机
    public static final String UPDATA_LOGIN_PASSWORD = "setting/update_password"; // 修改登录密码
    /**
     * Works alongside loginGesture ("login/gesture") further down: this path stores the gesture
     * password and that one logs in with it.
     */
    public static final String setGesturePassword = "setting/set_gesture_password"; // 设置手势密码


    public static final String OPEN_CITY_LIST = "area/open_city_list"; // 开通城市列表
    public static final String ADDRESS_CITY_AREA_street = "address/linkage"; // 地址省市区街道联动
    public static final String CITY_LIST = "area/index"; // 城市列表
    public static final String ADDRESS_ADD = "address/create"; // 添加地址
    public static final String ADDRESS_LIST = "address/index"; // 地址列表
    public static final String DELETE_ADDRESS = "address/destroy"; // 删除地址
    public static final String UPDATA_ADDRESS = "address/update"; // 编辑地址
    public static final String GET_ADDRESS = "address/find"; // 获取单个地址
    public static final String SHOPPING_CAR_LIST = "cart/index"; // 购物车列表 大
    public static final String CAR_COUPON_LIST = "cart/coupon_list"; // 购物车优惠券列表
    public static final String COLOR_MATCHING = "shop_style/get"; // 配色方案

    /**
     * Cart paths come in pairs, with "cart/..." for a logged-in member and "login_cart/..." for a
     * guest. A new cart operation needs both forms. CAR_AND_COMBINE, under its own "merge_cart/"
     * segment, joins the two carts.
     */
    public static final String ADD_GOOD_LIST_NOLOGIN = "login_cart/index"; // 购物车列表 未登录
    public static final String ADD_CAR = "cart/create"; // 添加购物车
    public static final String ADD_CAR_NOLOGIN = "login_cart/create"; // 添加购物车 未登录
    public static final String LOGIN_CAR_NUMBER = "cart/number"; // 获取 总数量 购物车
    public static final String NOLOGIN_CAR_NUMBER = "login_cart/number"; // 获取 总数量 购物车 未登录
    public static final String CAR_ADD_NUMBER = "cart/add_number"; // 购物车 增加 数量
    public static final String CAR_ADD_NUMBER_NOLIGIN = "login_cart/add_number"; // 购物车 增加 数量 未登录
    public static final String CAR_DELETE_NUMBER = "cart/delete"; // 购物车 删除
    public static final String CAR_AND_COMBINE = "merge_cart/combine"; // 购物车合并
    public static final String CAR_DELETE_NUMBER_NOLIGIN = "login_cart/delete"; // 购物车 删除 未登录
    public static final String CAR_REDUCE_NUMBER = "cart/reduce_number"; // 购物车 减少 数量
    public static final String CAR_REDUCE_NUMBER_NOLIGIN = "login_cart/reduce_number"; // 购物车 减少 数量 未登录
    public static final String CAR_GOOD_ATTR = "cart/attr"; // 购物车 修改产品属性
    public static final String CAR_GOOD_ATTR_NOLIGIN = "login_cart/attr"; // 购物车 修改产品属性 未登录
    /**
     * Both this path and CAR_GOOD_ATTR ("cart/attr") are described as changing a product
     * attribute, yet they are separate endpoints. The guest forms follow the same split.
     */
    public static final String EDIT_CAR_GOOD_ATTR = "cart/update"; // 购物车 修改产品属性 已登录
    public static final String EDIT_CAR_GOOD_ATTR_NOLIGIN = "login_cart/update"; // 购物车 修改产品属性 未登录
    public static final String CAR_CONFIRM_ORDER = "cart/confirm_order"; // 购物车 确认订单信息
    public static final String CAR_MOVE_COLLECT = "cart/collect"; // 购物车 移入收藏
    public static final String APPLET_MY_INFO = "applet_my/info"; // 小程序my界面信息

    public static final String COLLECT_GOOD_LIST = "goods/collect_goods_list"; // 收藏产品列表
    public static final String COLLECT_GOOD_DELETE = "goods/collect_goods_delete"; // 取消收藏产品
    /**
     * Cancelling a product favorite has two separate paths: this one from the detail page, and
     * COLLECT_GOOD_DELETE from the favorites list. Stores have the same pair (COLLECT_SHOP_DELETE
     * and STORE_HOME_CANCEL_DELETE), as do hot items (COLLECT_HOT_DELETE).
     */
    public static final String GOOD_DETAILS_NOCOLLECT = "goods/view_collect_goods_delete"; // 产品详情取消收藏

    public static final String WEB_LOGO = "share/brand_image"; // 品牌方logo
    public static final String BROWSE_RECORDS_DELETE = "record_goods/delete"; // 足迹产品删除

    public static final String MESSAGE_DEL = "message/del"; // 消息删除

    public static final String COLLECT_SHOP_LIST = "store/collect_store_list"; // 收藏店铺列表
    public static final String COLLECT_SHOP_DELETE = "store/collect_store_delete"; // 店铺取消收藏
    public static final String STORE_HOME_CANCEL_DELETE = "store/view_collect_store_delete"; // 店铺首页取消收藏

    public static final String CONFIRM_ORDER = "order/confirm"; // 确认订单
    public static final String COUPON_EXCHANGE_COUPON = "member_coupon/exchange"; // 兑换优惠券
    public static final String COUPON_EXCHANGE_NOW = "coupon/exchange_view"; // 兑换中心详情
    public static final String FX_PROPERTY = "balance/property"; // 后台积分,余额,佣金总计

    /**
     * Claiming a coupon has three distinct paths: this one, GET_SPECIAL_GIFT ("index/get_coupon")
     * and COUPON_CENTER_GET ("coupon/get"). Each choice reaches a different endpoint.
     */
    public static final String COUPON_GET_COUPON = "member_coupon/get"; // 领取优惠券
    public static final String COUPON_DEL = "member_coupon/del"; // 删除优惠券

    public static final String COMMENT_GOOD_LIST = "goods/good_recommend_list"; // 获取产品推荐列表
    public static final String BROWSE_RECORDS = "record_goods/index"; // 获取足迹列表
    public static final String COUPON_LIST = "member_coupon/index"; // 我的优惠券列表
    public static final String GOOD_COUPON_LIST = "goods/coupon_list"; // 获取产品优惠券列表
    public static final String RECOVERD_DELETE = "integral/conversion_record_delete"; // 兑换记录删除
    public static final String COUPON_CENTER_EXCHANGE = "coupon/exchange"; // 兑换中心
    public static final String GET_SPECIAL_GIFT = "index/get_coupon"; // 领取优惠券
    public static final String COUPON_CENTER_GET = "coupon/get"; // 领券中心领取
    public static final String INDEX_CLOSE = "index/setGiftClose"; // 关闭弹出优惠券


    public static final String GOOD_DETAILS = "goods/view"; // 获取产品详情
    public static final String GOOD_SHIPPING_INSTRUCTIONS = "goods/shipping_instructions"; // 产品配送说明
    public static final String GOO_TAKE_STORE_LIST = "goods/take_list"; // 产品自提门店列表
    /**
     * Has the same text as GOO_TAKE_STORE_LIST on the line above, so both names are one endpoint
     * and one interned String.
     */
    public static final String SELF_LIFTING_LIST = "goods/take_list"; // 自提点列表
    public static final String ATTR_GET_PRICE_IMAGE = "goods/attr_find"; // 获取 产品基础信息 包含图片价格
    public static final String ARTICLE_INTRODUCTION = "subscription/details"; // 获文章详情
    public static final String BUSINESS_DETAILS = "business_circle/details"; // 生意圈详情
    public static final String ARTICLE_LIST = "subscription/article_list"; // 获文章列表
    public static final String SEARCH_ARTICLE_LIST = "subscription/search"; // 搜索文章
    /**
     * These lower-case names are constants like the rest, since every interface field is
     * implicitly public static final whatever its spelling.
     */
    public static final String article_favorite = "subscription/article_favorite"; // 文章收藏
    public static final String article_like = "subscription/article_like"; // 文章点赞
    public static final String article_reply_add = "subscription/article_reply_add"; // 文章评论
    public static final String article_reply_del = "subscription/article_reply_del"; // 删除文章评论
    public static final String article_reply_list = "subscription/article_reply_list"; // 文章评论列表
    public static final String GROUP_GOODS_LIST = "group/index"; // 获拼团列表
    public static final String GROUP_CLASSFY = "group/class_index"; // 获拼团分类
    /**
     * CATEGORY_TIME_LIMIT below carries the same description but the path
     * "time_limit/class_index", so the two names are not interchangeable.
     */
    public static final String RUSH_CLASSFY = "time_limit/classify"; // 限时购分类
    public static final String COLLAGE_DETAILS = "group/view"; // 获拼团详情

    public static final String CUT_DETAILS = "bargain/my_cut_view"; // 砍价详情
    /**
     * Ends with an open token parameter. The appended value is a query value, so it must not
     * contain an unescaped "&" or "#", or the link would be cut at that character.
     */
    public static final String INVITATION_NEWPEOPLE = HTTP + "v2.0/register/invite?token=";

    public static final String ORDER_SUCCESS_GOODLIST = "distribution_goods/goods_list"; // 下单成功分销商品列表

    public static final String ALL_CLASSFY = "goods/goods_category"; // 获全部分类
    public static final String FIRST_CLASSFY_LIST = "goods_classify/parent"; // 获一级分类
    public static final String THREE_CLASSFY_LIST = "goods_classify/subordinate"; // 获下级分类
    /**
     * Its description matches RUSH_CLASSFY's, but this path ends in "class_index", not "classify".
     */
    public static final String CATEGORY_TIME_LIMIT = "time_limit/class_index"; // 限时购分类
    public static final String MY_GET_STATE = "my/getInState"; // 获取订单状态
    public static final String RUSH_GOODS = "time_limit/index"; // 获取限时购
    public static final String INLET_LOGIN_PHONE_MES = "login/sms"; // 手机验证码登录
    public static final String INLET_MEMBER_LOGIN = "login/index"; // 会员登录
    public static final String loginGesture = "login/gesture"; // 手势登录
    public static final String loginOneClick = "login/one_click_login"; // 一键登录
    public static final String LoginLog = "login/app_login_log"; // 登录日志
    public static final String INLET_MEMBER_REGISTER = "register/tel"; // 会员注册
    public static final String INLET_MEMBER_GET_CODE = "sms/send"; // 获得验证码
    public static final String INLET_VER_CHECK = "sms/checkCodeInvalid"; // 效验验证码
    public static final String INLET_MEMBER_INFO = "my/info"; // 获取会员个人信息
    public static final String INLET_MEMBER_MY_LIST = "my/index"; // 获取会员个人列表
    public static final String INLET_MEMBER_SETTING = "setting/index"; // 设置信息
    public static final String INTEGRAL_EXCHANGE = "integral/conversion"; // 积分兑换中心
    public static final String INTEGRAL_EXCHANGE_RECOVERD = "integral/conversion_record"; // 积分兑换中心记录
    public static final String INTEGRAL_ORDER_DETAILS = "integral/conversion_view"; // 积分兑换订单详情
    public static final String INTEGRAL_DETAILS = "integral/detail"; // 积分明细
    public static final String INTEGRAL_CONFIRM_TAKE = "integral/confirm_receipt"; // 积分 确定领取
    public static final String INTEGRAL_HOME = "integral/index"; // 积分 信息
    public static final String HELLO_COUNT = "friends/request_count"; // 好友请求数量
    public static final String INTEGRAL_MONEY_EXCHANGE = "integral/redemption_money"; // 积分兑换金额
    public static final String VERSION_NUMBER = "share/version_number"; // 公众号需要的版本号
    public static final String PUBLIC_SDK_LIST = HTTP + "v2.0/html/article_view?article_id=1545"; // 第三方SDK列表
    /**
     * These three pages each name their own path after HTTP and "v2.0/" with no query, so they are
     * complete without anything appended.
     */
    public static final String INTEGRAL_INSTRUCTIONS = HTTP + "v2.0/integral/help"; // 积分使用说明h5
    public static final String COUPON_INSTRUCTIONS = HTTP+"v2.0/member_coupon/instructions"; // 优惠券使用说明h5
    public static final String PACKET_INSTRUCTIONS = HTTP+"v2.0/member_packet/instructions"; // 红包使用说明h5

    public static final String INTEGRAL_PREORDER = "integral/preOrder"; // 积分 下单
    /**
     * Three confirm-order paths exist: CAR_CONFIRM_ORDER from the cart, this common buy-now path
     * under "cart/", and CONFIRM_ORDER ("order/confirm"). Each is a separate endpoint.
     */
    public static final String CONFIRM_ORDER_BUY_NOW = "cart/common_confirm_order"; // 购物车 立即购买确认订单
    public static final String INTEGRAL_GOOD_LIST = "integral/goods"; // 积分 产品列表
    /**
     * Has the same text as INTEGRAL_MONEY_EXCHANGE, so the two names reach one endpoint.
     */
    public static final String INTEGRAL_REDEMPTION_MONEY = "integral/redemption_money"; // 积分兑换金额
    public static final String INTEGRAL_EXCHANGE_GOOD = "integral/redemption"; // 积分 兑换
    public static final String INTEGRAL_GOOD_DETAILS = "integral/view"; // 积分产品详情
    public static final String MESSAGE_LIST = "message/index"; // 消息列表
    public static final String MESSAGE_TYPE = "message/statistics"; // 消息列分类
    public static final String FIND_GOOD_STORE = "store/good_list"; // 产品所属店铺列表
    public static final String COLLECT_GOOD = "goods/collect_goods"; // 收藏产品
    public static final String DEPRECIATE_GOODS = "goods/depreciate_goods"; // 降价商品

    public static final String COLLECT_SHOP = "store/collect_store"; // 收藏店铺
    public static final String STORE_INFO = "store/info"; // 店铺基本信息
    public static final String NEARBY_STORE = "store/nearby_list"; // 附近店铺
    public static final String SHOPS_CLASSIFICATION = "store/store_classify_list"; // 店铺分类列表
    public static final String STORE_CLSSFY = "store/classify_list"; // 店铺内分类
    public static final String STORE_HOT_CLASSFY = "store/hot_classify_list"; // 店铺热门分类
    public static final String STORE_SEARCH = "store/search_list"; // 店铺搜索
    public static final String STORE_ARTICLE_LIST = "store/article_list"; // 店铺文章列表
    public static final String STORE_ARTICLE_DETAILS = "store/article_view"; // 店铺文章详情
    public static final String STORE_WEB_DETAILS = "store/web_article_view"; // 店铺文章web详情
    public static final String storeConfig = "store/config"; // 店铺配置

    public static final String GOOD_STOCK = "goods/stock"; // 属性id获取库存
    public static final String GOOD_CHOICENCESS = "goods/choiceness_list"; // 精品推荐
    public static final String COLLECT_LIST = "home/article_list"; // 资料库列表
    public static final String COLLECT_ARTICLE = "subscription/collect"; // 收藏文章
    public static final String COLLECT_HOT = "home/collect_article"; // 热门收藏
    public static final String COLLECT_HOT_DELETE = "home/view_collect_article_delete"; // 取消热门收藏
    public static final String COLLECT_DELETE = "home/collect_article_delete"; // 取消文章收藏
    public static final String SPELL_BANNER = "index/banner"; // 轮播图
    /**
     * These SPELL_ paths sit under "merge/" and are separate from the "group/" paths
     * (GROUP_GOODS_LIST, COLLAGE_DETAILS, MY_GROUP_LIST) despite similar descriptions.
     */
    public static final String SPELL_LIST = "merge/index"; // 拼团活动列表
    public static final String SPELL_CASS = "merge/class_index"; // 拼团类型列表
    public static final String SPELL_MERGE_GOODS = "merge/merge_activity_list"; // 拼团商品列表
    public static final String SPELL_MERGE_GOODS_ID = "merge/fast_merge"; // 拼团商品详情
    public static final String SPELL_MERGE_ORDER = "merge/my_index"; // 拼团订单列表
    public static final String SPELL_MERGE_ORDE_DET = "merge/view"; // 拼团订单详情
    /**
     * Order paths mix camelCase segments such as "returnConfirmed" with snake_case ones such as
     * "change_address". URL paths are case-sensitive, so the exact spelling must be kept.
     */
    public static final String ORDER_RETURN = "order/returnConfirmed"; // 订单申请退货信息
    public static final String ORDER_RETURN_REFUND = "order/refundAndReturn"; // 订单申请退货退款信息
    public static final String ORDER_REFUND_MONEY = "order/refundMoney"; // 订单申请退款金额
    public static final String ORDER_CREATE = "order/create"; // 创建订单
    public static final String NOPAY_CANCEL_ORDER = "order/cancel"; // 取消未支付订单
    public static final String DELETE_ORDER = "order/destroyOrder"; // 删除订单
    public static final String CONFIRM_TAKE = "order/confirmCollect"; // 确认收货
    public static final String AFTER_SLAES = "order/orderAfterSaleList"; // 售后列表
    public static final String GROUPMSGLIST = "order/groupMsgList"; // 拼团消息列表
    /**
     * Both upload paths sit under "image/", along with IMAGE_LIMIT, but they are distinct
     * endpoints for pictures and videos.
     */
    public static final String UPLOAD_PIC = "image/app_upload"; // 图片上传地址
    public static final String UPLOAD_VIDEO = "image/upload_video"; // 视频上传地址
    public static final String ORDER_ORDERUNDERLINELIST = "order/orderUnderLineList"; // 线下订单列表
    public static final String ORDER_ORDERUNDER_DETAILS = "order/orderUnderLineDetails"; // 线下订单详情
    public static final String ORDER_SEARCH = "order/orderList"; // 订单列表
    public static final String MY_ORDER_DETAILS = "order/orderDetails"; // 订单详情
    public static final String REFUND_DETAILS = "order/refundDetails"; // 退款订单详情
    public static final String REVOKE_REFUND = "order/revokeApply"; // 撤销退款申请
    public static final String RECHARGE_TYPE = "pay/recharge"; // 余额支付方式选择接口
    public static final String PAY_GET_GROUP_ATTACHID = "payInfo/getPayInfo"; // 获取支付信息
    public static final String COMMON_ORDER_NUMBER = "common_order/number"; // 获取订单号
    public static final String ORDER_EVALUATE_LIST = "order/orderEvaluateList"; // 用户评价
    public static final String GOODDETAIL_COMMENT_LIST = "goods/evaluate_list"; // 商品评价
    public static final String SECURITY = "setting/safety"; // 安全中心

    public static final String EDIT_INVOICE = "invoice_explain/editInvoice";//修改发票

    /**
     * Has two "?" characters. Under standard URL rules, only the first starts the query, so
     * "GoodDetail?goods_id=" is all query text and the appended id finishes it. COLLAGESHARE and
     * CUTSHARE follow the same pattern.
     */
    public static final String GOOD_SHARE = HTTP + "download/index.html?GoodDetail?goods_id="; // 产品分享前缀
    public static final String ARTICLE_DETAILS_VIEW = "subscription/article_view"; // 文章详情页面
    public static final String DISTRIBUTION_BIND = "distribution_share/bindDistribution"; // 推广绑定
    public static final String DISTRIBUTION_BIND_TOP = "distribution_my/bind_top"; // 绑定上级
    public static final String DISTRIBUTION_SHARE_JUMP = "share/jumpSign"; // 推广分享跳转

    /**
     * Already carries a query with type=dist, so any further parameter must be appended with "&".
     * A second "?" would become part of the type value.
     */
    public static final String DISTRIBUTION_SHARE = HTTP + "v2.0/distribution_share/to_invite_web?type=dist"; // 推广分享页面
    public static final String DISTRIBUTION_HOME_INDEX = "distribution_withdrawal/index"; // 智富小管家首页


    public static final String DISTRIBUTION_MY_EARNINGS = "distribution_my/myEarnings"; // 分销我的粉丝收益
    public static final String DISTRIBUTION_MY_FANS = "distribution_my/fans"; // 分销我的粉丝列表

    public static final String BALANCE_PAYMENT = "balance/exec"; // 确认支付
    public static final String RECHARGE_LIST = "recharge/index"; // 充值记录
    public static final String BALANCE_RECORD = "recharge/balance_record"; // 余额明细
    public static final String CONSUMPTION_DET = "consumption/details"; // 消费明细

    public static final String ORDER_YANCHANGFH = "order/extend"; // 订单延长收货
    public static final String MY_MYWALLET = "my/myWallet"; // 余额和优惠券
    public static final String MyStoreWallet = "my/myStoreWallet"; // 店铺钱包
    /**
     * Open parameter named "parameter". The appended value completes the link and must be
     * query-safe text.
     */
    public static final String MY_INDEX_WEB = HTTP + "v2.0/my/index_web?parameter=";// 我的会员账户信息
    public static final String CHANGE_ADDRESS = "order/change_address"; // 修改地址
    public static final String ORDER_CUIFAHUO = "order/expedite"; // 催发货


    public static final String STORE_INDEX_HOME = "store/index"; // 店铺首页
    public static final String STORE_HEAD = "store/head"; // 店铺头部信息
    public static final String STORE_ALL_GOOD = "store/goods_list"; // 店铺全部产品
    public static final String STORE_ALL_GOOD_CASS = "goods/index"; // 店铺全部分类
    public static final String EARNINGS_INDEX = "earnings/index"; // 收益
    public static final String DISTRIBUTION_RULE = "distribution_become/tobe_distributor_rule"; // 分销商规则

    public static final String BASE_INDEX = "base/index"; // base地址获取，每次切换基础地址，只需切换这个地址
    public static final String CHECK_UPGRADE = "home/app_update_check"; // 更新检测
    public static final String COLLAGESHARE = HTTP + "download/index.html?GroupDetail?id="; // 拼团分享
    /**
     * Unlike its neighbours, it ends with a slash after the page name instead of an id parameter,
     * so whatever is appended continues that path-like text inside the query.
     */
    public static final String INTEGRALGAME = HTTP + "download/index.html?LotteryDraw/"; // 抽奖分享
    public static final String CUTSHARE=HTTP+"download/index.html?BargainDetail?id="; //砍价分享
    public static final String CUT_NOW = "bargain/immediately"; // 砍价接口
    public static final String INTEGRAL_TASK = "integral/task"; // 积分任务
    public static final String BANK_CARD_CREATE = "card/create"; // 绑定银行卡
    public static final String BANK_CARD_INDEX = "card/index"; // 银行卡列表
    public static final String BANK_CARD_DESTROY = "card/destroy"; // 删除银行卡
    public static final String ALIPAY_PARAMS = "ali/getParams"; // 支付宝
    /**
     * The two notification addresses are complete, built from HTTP with no open parameter, and
     * used as they stand.
     */
    public static final String ALIPAY_NOTIFYURL = HTTP + "v2.0/ali/notifyurl"; // 支付宝通知地址
    public static final String WECHAT_PAY_NOTIFYURL = HTTP + "v2.0/wx/paidNotify"; // 微信通知地址
    public static final String WITHDRAW_INFO = "member_withdrawal/index"; // 提现信息
    public static final String QueryPayStatus="common_order/fuyou_get_pay_status"; //查询富友支付状态
    /**
     * HuiFuNumber and HuiFuGetNumber share a description but differ in their final segment
     * ("huifu_number" versus "huifu_get_number"), so they reach different endpoints.
     */
    public static final String HuiFuNumber="common_order/huifu_number"; //汇付获取ID
    public static final String HuiFuGetNumber="common_order/huifu_get_number"; //汇付获取ID

    public static final String WATER_HTTP = HTTP + "";//流水地址
    /**
     * Test root for the water-flow calls. It ends in "api/", so the "_TEST" paths below join to it
     * directly: this root plus "v1/token" is the test token address.
     */
    public static final String WATER_HTTP_TEST = "https://test.mall.example/api/";//流水地址 - 测试地址

    public static final String WATER_CLIENT_ID = "";//流水 - client_id
    public static final String WATER_CLIENT_SECRET = "";//流水 - client_secret

    /**
     * The production path carries its own "v2.0/water/" prefix, so it is relative to the site root
     * (WATER_HTTP) and not to SERVICE. Joined to SERVICE, it would repeat the version segment.
     */
    public static final String WATER_TOKEN = "v2.0/water/token";//流水token - 正式地址
    public static final String WATER_TOKEN_TEST = "v1/token";//流水token - 测试地址

    public static final String WATER_CREATE = "v2.0/water/create";//流水 - 验证产品是否可用，并获得其标准重量 - 正式地址
    public static final String WATER_CHECK_IC = "v2.0/water/checkIc";//流水 - 验证水卡号码 - 正式地址
    public static final String WATER_PLACE_ORDER = "v2.0/water/placeOrder";//流水 - 生成订单并获取其详情 - 正式地址
    public static final String WATER_PRICE_LIST = "v2.0/water/parameterList";//流水 - 查询产品类型接口 - 正式地址

    /**
     * Only the IC check and order placement have test counterparts. WATER_CREATE and
     * WATER_PRICE_LIST have production paths alone.
     */
    public static final String WATER_CHECK_IC_TEST = "v1/sell/consume/checkIc";//流水 - 验证水卡号码 - 测试地址
    public static final String WATER_PLACE_ORDER_TEST = "v1/sell/consume/placeOrder";//流水 - 生成订单并获取其详情 - 测试地址

    public static final String GET_GOODS_VIDEO = "goods/get_goods_tv";//产品视频详情
    public static final String GET_RISE_HISTORY = "invoice_explain/getRiseHistory";//获取发票抬头历史
    public static final String DESTORYUSER = "my/cancellation";//注销账号

    /**
     * These paths share the "share/" segment with SHARE_NOTIFY and VERSION_NUMBER.
     * ENHANCE_GROWTH_VALUE is listed in this group but sits under "my/".
     */
    public static final String LIFE_SHARE_BIND = "share/bind";//本地优选 - 提交绑定店铺
    public static final String LIFE_SHARE_PROGRESS = "share/progress";//本地优选 - 分享进度
    public static final String LIFE_SHARE_TRIGGER_REBATE = "share/trigger_rebate";//本地优选 - 返利执行
    public static final String LIFE_SHARE_CHECK_PURCHASED = "share/check_purchased";//本地优选 - 购买状态
    public static final String LIFE_SHARE_CONFIRM_ORDER = "share/confirm_order";//本地优选 - 确认下单
    public static final String BUSINESS_LICENSE = "share/license";//本地优选 - 营业执照
    public static final String ENHANCE_GROWTH_VALUE = "my/task";//本地优选 - 增长成长值
    public static final String EXPRESSLIST = "express/expressList";//物流列表
    public static final String EXPRESS_DADAEXPRESS="express/dadaExpress";//达达物流
    public static final String EXPRESS_DETAILS = "express/view";//达达物流详情
    public static final String DISTRIBUTION_BECCOME_QUERY_POINT = "distribution_become/query_point";//我要分销 - 查询推荐积分
    public static final String DISTRIBUTION_BECOME_APPLY = "distribution_become/apply";//我要分销 - 申请分销商
    public static final String DISTRIBUTION_BECOME_DIST = "distribution_become/vipTurnDist";//会员升级分销商
    public static final String DISTRIBUTION_BECOME = "distribution_become/distribution_form_set";//我要分销 - 首页
    public static final String DISTRIBUTION_MY_LEVEL = "distribution_level/my_level";//会员等级 - 首页
    public static final String DISTRIBUTION_CHANGE_RECORD = "distribution_level/change_record";//更改记录
    public static final String SHANGHUI_BENEFIT_BUY = "store_benefit/buy";//商会权益购买
    public static final String SHANGHUI_BENEFIT_INDEX = "store_benefit/index";//商会权益首页
    public static final String SHANGHUI_BENEFIT_MY = "store_benefit/my";//我的商会权益
    public static final String CHAT_RES = "chat/res";
    public static final String CHAT_REPORT = "chat/report";//上报


    public static final String DISTRIBUTION_FANSEARNINGS_DETAILS="distribution_my/earnings_details";//分享收益历史列表
    public static final String EXPLAIN_SUPPLEMENT_ORDER ="invoice/order_detail";//补开发票订单详情
    public static final String INVOICE_SUPPLEMENT ="invoice/supplement";//补开发票
    public static final String EDIT_REOPENING_ORDER="invoice/edit";//重新开票编辑信息
    public static final String INVOICE_ANEW="invoice/anew";//重新开票
    public static final String INVOICE_DETAIL="invoice_explain/detail";//开票说明
    public static final String GET_ORDER_STATE="order/getOrderState";//获取拥有异常订单的状态
    /**
     * Invoice paths are split between the "invoice/" and "invoice_explain/" segments, and
     * EDIT_INVOICE is also under "invoice_explain/". Check which segment a call uses rather than
     * copying a neighbour's.
     */
    public static final String EXPLAIN_TYPE="invoice_explain/type";//补开，多次补开，重新开票菜单切换
    public static final String INVOICE_ORDER_NOFRIGHT = "invoice/change_status";//是否有开票权益
    public static final String EXPLAIN_NOREPLY="invoice_explain/multiple";//多次补开
    public static final String EXPLAIN_REOPENING_ORDER="invoice_explain/reopening";//重新补开
    public static final String DISTRIBUTION_RECOMMEND ="distribution_share/get_info";//推荐人信息

    public static final String peopleNearby = "chat/people_nearby";//附近的人
    public static final String chatNearbySetting = "chat/get_gender_sex";//获取附近的人设置
    public static final String setCoordinate = "chat/set_coordinate";//上传坐标
    /**
     * Has the same text as InvitationBG at the end of the interface.
     */
    public static final String INVITATION_FILE_LIST = "chat/invitation_file";//获取名片列表及聊天背景
    public static final String createInvitation = "chat/create_invitation_card";//创建名片
    public static final String invitationDetail = "chat/view_invitation_card";//名片详情
    public static final String CUSTOMER_SERVICE_HOTLINE = "setting/hotline";//客服热线详情
    public static final String setFriendName = "friends/set_friend_name";//设置好友备注
    public static final String privateSetBackground = "friends/set_background";//设置好友聊天背景
    public static final String privateGetBackground = "friends/get_background";//获取好友聊天背景
    public static final String SetBlacklist = "friends/set_blacklist";//加入或者取消黑名单
    public static final String friendSearch = "friends/search";//搜索好友
    public static final String DYA_RECOMMEND = "friends/day_recommend";//每日推荐好友
    public static final String GetFirendConfig = "friends/get_friend_config";//查询好友获取配置
    public static final String DeleteFriend = "friends/delete_friend";//删除好友
    public static final String DeleteGreet = "friends/delete_greet";//问候之后删除
    public static final String GetChatVideoCallsConfig = "chat_config/index";//获取音视频通话配置
    public static final String chatMailList = "chat/mail_list";//通讯录
    public static final String NotSeeList = "moments/not_see_list";//朋友圈隐藏列表
    public static final String SetNotSee = "moments/set_not_see";//朋友圈隐藏或者显示
    public static final String SetNotSeeAll = "moments/set_not_see_all";//朋友圈隐藏所有人
    public static final String momentList = "moments/list";//朋友圈列表
    public static final String momentCreate = "moments/create";//发布朋友圈
    public static final String MOMENT_DELETE = "moments/delete";//删除朋友圈
    public static final String momentComment = "moments/comment";//朋友圈评论
    public static final String momentReply = "moments/reply";//朋友圈回复
    public static final String momentFabulous = "moments/fabulous";//朋友圈点赞
    public static final String momentFabulousCancel = "moments/cancel_fabulous";//朋友圈取消点赞
    public static final String chatMemberDetail = "chat/member_details";//获取聊天会员信息
    public static final String friendSendRequest = "friends/send_request";//发送请求添加好友
    public static final String friendRequestDetail = "friends/request_details";//判断用户是否完善添加好友详情
    public static final String getToken = "chat/getToken";//获取聊天token
    public static final String friendRequestList = "friends/request_list";//掌柜好友请求
    public static final String friendAggree = "friends/agree_request";//掌柜通过好友请求
    public static final String contractList = "friends/friend_list";//掌柜客户列表
    public static final String friendDetail = "friends/details";//好友详情
    /**
     * Chat groups use the "chat_group/" segment, which is unrelated to the "group/" paths for
     * group-buying products. Mixing the two segments reaches the wrong endpoint.
     */
    public static final String groupList = "chat_group/list";//群列表
    public static final String groupCode = "chat_group/get_chat_group_code";//群名片
    public static final String createGroup = "chat_group/create";//创建群
    public static final String groupDetail = "chat_group/details";//群详情
    public static final String groupSetBackground = "chat_group/set_background";//设置群聊背景
    public static final String groupGetBackground = "chat_group/get_background";//获取群聊背景
    public static final String groupAdmin = "chat_group/admin_list";//群管理员列表
    public static final String groupSetNickname = "chat_group/set_nickname";//群内昵称
    public static final String groupGetNickname = "chat_group/user_details";//获取群内昵称
    public static final String groupSetGroupName = "chat_group/set_group_name";//设置群名称
    public static final String groupSetMail = "chat_group/set_mail";//保存到通讯录
    public static final String groupSetKnown = "chat_group/set_notice";//群公告
    public static final String groupJoin = "chat_group/join";//加入群
    public static final String groupMembers = "chat_group/user_list";//群成员列表
    public static final String quitGroup = "chat_group/quit";//群退出
    public static final String groupAdminDel = "chat_group/admin_del";//删除群管理员
    public static final String groupAdminAdd = "chat_group/admin_add";//添加群管理员
    public static final String groupDismiss = "chat_group/dismiss";//群解散
    public static final String WECHAT_AUTHORIZATION="applet_my/judge_permissions";//微信授权判断
    public static final String ALIPAY_AUTHORIZATION="applet_my/judge_permissions_alipay";//支付宝授权判断
    public static final String WECHATE_LOGIN="applet_my/app_login";//微信登录
    public static final String POCKET_LIST="member_packet/index";//红包列表
    public static final String userRechargeStore="recharge/user_recharge_store";//用户充值店铺
    public static final String userRechargeStoreList="recharge/user_recharge_store_list";//用户充值店铺列表
    public static final String EVALUATE_RIDER="evaluate/report_rider";//评价骑手
    public static final String EVALUATE_REPORT="evaluate/report";//举报评价
    public static final String BALANCE_WITHDRAWAL="member_withdrawal/to_apply";
    public static final String MY_EVALUATE_LIST="evaluate/myEvaluateList";//我的评价
    public static final String ALREADYSHENQING_FRIENDS="friends/request_list_new2";//已申请好友列表
    public static final String SHENQING_FRIENDS="friends/request_list_new";//好友申请列表
    public static final String MEMBERSHIP_GRADE="rank/index";//等级数据
    public static final String MEMBER_CARD="rank/card";
    public static final String RANK_PREMIUM_PRICE="rank/premium_price";
    /**
     * The complete page form of RANK_PREMIUM_PRICE: HTTP, then "v2.0/", then the same relative
     * path.
     */
    public static final String RANK_PREMIUM_PRICE_WEB=HTTP+"v2.0/rank/premium_price";
    public static final String MEMBER_CREATE_ORDER="member/create_order";
    public static final String MY_GROUP_LIST="group/my_index";//我的拼团
    public static final String MEMBER_LEVELS="member/levels";//会员卡等级
    public static final String MEMBER_BALANCE_VIP="balance/vip";//靓号赠送接口
    public static final String NICKNAME_AND_SEX_UPDATE="my/other";//昵称和性别修改
    /**
     * Has the same text as NICKNAME_AND_SEX_UPDATE, so both names reach "my/other".
     */
    public static final String updateUserInfo="my/other";//修改用户信息
    public static final String INVITATION_COURTESY = "packet/index";//邀请有礼
    /**
     * A full literal rather than one built from HTTP, so editing HTTP leaves this link on its own
     * host text.
     */
    public static final String HOTSHARE="https://m.mall.example/download/index.html?HotView/";
    public static final String LOTTERY_HOME="lottery_activity/activity_goods_list";//赚红包
    public static final String LOTTERY_SHARE="lottery_activity/share_activity";//赚红包分享
    public static final String LOTTERY_ORDER="lottery_activity/order_list";//赚红包订单列表
    public static final String LOTTERY_ORDER_INFO="lottery_activity/order_info";//赚红包订单详情
    public static final String LOTTERY_SET_ADDRES="lottery_activity/set_addres";//填写地址
    public static final String LOTTERY_CONFIRM_TAKE="lottery_activity/confirm_take";//确认领取
    public static final String LOTTERY_RESULT="lottery_activity/draw";//摇一摇抽奖
    /**
     * Open activity_id parameter. For example, appending 5 ends the address with
     * "draw_activity_view?activity_id=5".
     */
    public static final String LOTTERY_VIEW_WEB=HTTP+"v2.0/html/draw_activity_view?activity_id=";//赚红包文章
    /**
     * The path "login/one_click" differs from loginOneClick ("login/one_click_login"), even though
     * both are described as one-click login.
     */
    public static final String OneKey="login/one_click";//一键登录
    public static final String GetRedPackage="chat/receive_transfer_accounts";//领取红包
    public static final String ChatRedPackage="chat/create_transfer_accounts";//发送红包
    public static final String RedPackageDetail="chat/view_transfer_accounts";//红包详情

    public static final String DISTRIBUTION_FANSEARNINGS_VIEW="distribution_my/earnings_view";//收益详情
    public static final String DISTRIBUTION_RECORD="distribution_withdrawal/record";//提现记录
    public static final String MY_MEMBER_WEB="my/payment_code";//余额账户付款（余额领取码）
    public static final String GetBlackList="chat/black_list";//查询会话黑名单
    public static final String messageCollect="chat/favorite";//消息收藏功能
    public static final String messageCollectList="chat/favorite_list";//消息收藏列表
    public static final String CancelCollect="chat/cancel_favorite";//消息取消收藏
    /**
     * Has the same text as CancelCollect on the line above.
     */
    public static final String MESSAGE_CANCLE_COLLECT="chat/cancel_favorite";//消息取消收藏
    public static final String GetPrivacyConfig="chat/privacy_config";//获取消息设置
    public static final String GetChatConfig="chat/add_config";//获取聊天设置
    public static final String CollectionPayment="my/collection_payment";//扫码收款
    public static final String PayPayment="my/payment";//扫码付款
    public static final String PayList="my/collect_pay_list";//扫码收款记录
    public static final String PayDetail="my/collect_pay_info";//扫码收款详情
    public static final String CollectionPayInfo="my/col_pay_info";//扫码收款信息
    public static final String PayCollection="my/collection";//服务码
    public static final String QRPayShopInfo="store/off_store_info";//服务码商店信息
    public static final String TEST_TEXT = "share/test"; // 生成样本测试
    public static final String GetMemberInfo="chat/get_member_info";
    public static final String CANCLE_ARTICLE="subscription/cancel_collect";//取消文章收藏
    public static final String CREATE_STORE="my/create_store_new";
    public static final String LIFE_ACTIVITY_LISTS="activity/lists";
    public static final String LIFE_ACTIVITY_INDEX="activity/index";
    /**
     * A relative path into "html/". The complete page constants reach that directory through
     * "v2.0/html/", while this entry has neither host nor version segment.
     */
    public static final String PersonalInfoCollection="html/checklist";
    public static final String ApplyDetails="property/apply_list";
    public static final String RealName="my/ident_authentication";
    /**
     * Has the same text as BALANCE_WITHDRAWAL, while DISTRIBUTION_APPLY applies under
     * "distribution_withdrawal/" instead.
     */
    public static final String CASH_WITHDRAW="member_withdrawal/to_apply";
    public static final String DISTRIBUTION_APPLY="distribution_withdrawal/to_apply";
    public static final String CancelTiXian="member_withdrawal/withdraw_remainder";
    public static final String StoreRechargeUserList="recharge/store_recharge_user_list";
    public static final String recruitment_list="intermediary/intermediary_list";//招聘列表
    public static final String recruitment_publish="intermediary/publish";//发布招聘
    public static final String recruitment_set="intermediary/set_intermediary_status";//设置招聘状态
    public static final String getChatCode="friends/business_card";
    /**
     * Unlike nearly every relative path here, it carries its own "v2.0/" segment. Joined to HTTP,
     * it gives the same text that SERVICE plus "goods/goods_info" would.
     */
    public static final String getGoodsInfo="v2.0/goods/goods_info";
    /**
     * Has the same text as CHAT_REPORT, so the two names are one interned String.
     */
    public static final String ChatReport = "chat/report";
    public static final String AllSetBackground="chat/set_background";
    public static final String GetUrl="chat/get_url";
    /**
     * Has the same text as INVITATION_FILE_LIST.
     */
    public static final String InvitationBG="chat/invitation_file";
}
