/*
 * Holds the base server address and builds every endpoint URL by appending a relative path to it.
 * The base comes from the api.domain system property, with a built-in default, and is read once
 * when the class initializes. The initializer of API copies it into API_HOST, and each later
 * constant joins API_HOST to a path that starts with app/. These constants depend on a non-final
 * field, so they are computed at class load rather than inlined. The property must therefore be
 * set before the class is first touched, and later changes to API_HOST or API_DOMAIN do not reach
 * them.
 */
package com.torvatix.baselib.http;

public class API {

        /**
         * The property value must end in a slash because the paths below start with app/ without
         * one. A base of host/ plus app/cart/index gives host/app/cart/index, while a base with no
         * slash fuses host and app into one segment.
         */
        protected  static String API_DOMAIN=System.getProperty("api.domain", "https://admin.shop-backend.example/");

    /**
     * It has no initializer of its own and stays null until the API line assigns it.
     */
    protected static String API_HOST;

    /**
     * This chained assignment must stay above every constant that reads API_HOST. Static fields
     * initialize in textual order, so a constant placed earlier would concatenate null and produce
     * a URL starting with the text null.
     */
    public final static String API =API_HOST=API_DOMAIN;
    /**
     * From here on each value is API_HOST plus a fixed path. The path text is used verbatim, so
     * any edit to it changes the resulting URL.
     */
    public final  static String GET_INIT=API_HOST+"app/config/init";//初始化
    public final  static String GET_BIZTOKEN=API_HOST+"app/orc/bizToken";
    public final  static String POST_OCRAUTHTICATION=API_HOST+"app/auth/ocrAuthentication";
    public final  static String POST_CHECKUSERBINDSERVICENO=API_HOST+"app/user/checkUserBindServiceNo";//验证服务站免费额度
    public final  static String GET_QUERYSERVICENOINFO=API_HOST+"app/user/queryServiceNoInfo";
    public final  static String POST_BINDBONUSSERVICENO=API_HOST+"app/user/bindBonusServiceNo";//绑定服务站
    public final  static String POST_USERSELFUNFREEZE=API_HOST+"app/auth/userSelfUnfreeze";//复活金
    public final  static String GET_SHOPPINGPOINTSINDEX=API_HOST+"app/shoppingPoints/index";//积分信息
    public final  static String GET_SEARCHSUGGESTION=API_HOST+"app/search/suggestion";//搜索推荐
    /**
     * Resolves to the spellGroupOrderList path, not spellGroupList. GET_INVITESPELL and
     * GET_SHAREMSG sit under the same app/spellGroup/ segment.
     */
    public final  static String GET_SPELLGROUPLIST=API_HOST+"app/spellGroup/spellGroupOrderList";//我的拼购列表
    public final  static String GET_INVITESPELL=API_HOST+"app/spellGroup/inviteSpell";//邀请拼购
    public final  static String GET_SHOPPINGPOINTSLIST=API_HOST+"app/shoppingPoints/shoppingPointsList";//流水
    public final  static String POST_STATISCLICKNUMBER=API_HOST+"app/live/statisClickNumber";
    /**
     * Login, the captchas, the captcha check, registration and reset share the app/auth/ segment.
     * POST_CAPTCHA and GET_CAPTCHA are different paths, regCaptcha and captcha.
     */
    public final  static String POST_LOGIN=API_HOST+"app/auth/login";//登录
    public final  static String POST_CAPTCHA=API_HOST+"app/auth/regCaptcha";//注册验证码
    public final  static String GET_CAPTCHA=API_HOST+"app/auth/captcha";//找回密码验证码
    public final  static String POST_CHECKCAPTCHA=API_HOST+"app/auth/checkCaptcha";//校验验证
    public final  static String POST_NEWUSER=API_HOST+"app/auth/register";//新用户注册
    public final  static String POST_RESET=API_HOST+"app/auth/reset";//找回密码
    public final  static String GET_USERFANSLIST=API_HOST+"app/user/userFansList";
    public final  static String POST_VERIFYCODE=API_HOST+"app/auth/verifyCode";
    public final  static String GET_CLASSIFY=API_HOST+"app/home/categoryColumnList";//获取分类
    public final  static String GET_CHILDRENCOLUMNLIST=API_HOST+"app/home/categoryChildrenColumnList";//获取子分类
    /**
     * The name ends in V2 but the path is indexV3, so callers get the V3 URL.
     */
    public final  static String GET_INDEXV2=API_HOST+"app/home/indexV3";//商品列表
    public final  static String GET_GUESSLIKE=API_HOST+"app/search/guessLike";//猜您喜欢（推荐单品）
    public final  static String POST_USERINDEX=API_HOST+"app/user/index";//个人中心
    public final  static String POST_MYFOOTS=API_HOST+"app/user/myfoots";//我的足迹
    public final  static String POST_ADDORDELETE=API_HOST+"app/collect/addOrDelete";//收藏
    public final  static String GET_COLLECTLIST=API_HOST+"app/collect/list";//收藏列表
    /**
     * POST_UOLOAD and POST_UOLOADS differ by one letter but point at separate paths,
     * app/user/upload and app/order/uploadPics.
     */
    public final  static String POST_UOLOAD=API_HOST+"app/user/upload";//上传图片(个人中心)
    public final  static String GET_SHAREMSG=API_HOST+"app/spellGroup/getGoodsInfoByShareMsg";//拼购分享
    public final  static String POST_UOLOADS=API_HOST+"app/order/uploadPics";//上传图片(全部订单)
    /**
     * POST_NICKNAME and POST_PERFECTREGISTERED carry the same trailing note yet resolve to
     * different paths, perfectNickname and perfectRegistered.
     */
    public final  static String POST_NICKNAME=API_HOST+"app/user/perfectNickname";//完善资料
    public final  static String POST_ACCOUNTREFERRER=API_HOST+"app/user/addAccountReferrer";//邀请码
    public final  static String POST_PERFECTREGISTERED=API_HOST+"app/user/perfectRegistered";//完善资料
    public final  static String GET_USERINFOBYMOBILE=API_HOST+"app/user/getUserInfoByMobile";
    public final  static String GET_APPUPDATEINFO=API_HOST+"app/platform/appUpdateInfo";//更新
    public final  static String GET_APPVERSIONINFO=API_HOST+"app/platform/appVersionInfo";//关于
    public final  static String GET_COMMENTLIST=API_HOST+"app/comment/list";//评论列表
    public final  static String GET_BASISSECURITY=API_HOST+"app/order/basisSecurity";//安全
    public final  static String POST_SUBMIT=API_HOST+"app/feedback/submit";//反馈
    public final  static String GET_USERINFO=API_HOST+"app/user/getUserInfo";//获取用户信息
    public final  static String POST_PAYPASSWORD=API_HOST+"app/user/savePaymentPassword";//支付密码
    public final  static String POST_CHECKPAYMENTPWD=API_HOST+"app/user/checkPaymentPwd";//验证支付密码
    public final  static String GET_DETAIL=API_HOST+"app/goods/detail";//商品详情
    public final  static String POST_BROWSE=API_HOST+"app/browse";//浏览记录
    /**
     * GET_SHOPPINGLIST resolves to the cart index path. The constants after it through
     * GET_GOODSCOUNT share the app/cart/ segment, except POST_PREPAY, which sits under app/order/.
     */
    public final  static String GET_SHOPPINGLIST=API_HOST+"app/cart/index";//购物车
    public final  static String POST_SHOPPINGADD=API_HOST+"app/cart/add";//商品加入购物车
    public final  static String POST_CHECKED=API_HOST+"app/cart/checked";//选中购物车
    public final  static String POST_CARTDELETE=API_HOST+"app/cart/delete";//删除购物车商品
    /**
     * There are three prepay paths: this one under app/order/, POST_AGENTPREPAY under app/agent/
     * and POST_TELPREPAY under app/voip/. They are separate URLs.
     */
    public final  static String POST_PREPAY=API_HOST+"app/order/prepay";//支付下单
    public final  static String POST_QUICKBUY=API_HOST+"app/cart/quickBuy";//立即购买
    public final  static String POST_SUREORDER=API_HOST+"app/cart/sureOrder";//确认
    public final  static String POST_UPDATENUM=API_HOST+"app/cart/update";//更改购物车列表商品
    public final  static String GET_GOODSCOUNT=API_HOST+"app/cart/goodsCount";//获取购物车商品数量
    public final  static String POST_ORDERSUBMIT=API_HOST+"app/order/submit";//提交订单
    public final  static String POST_REALNAME=API_HOST+"app/auth/realNameAuthentication";//提交实名认证审核信息
    public final  static String POST_UPDATAPASSWORD=API_HOST+"app/user/updatePassword";//修改密码
    public final  static String GET_ADDRESSLIST=API_HOST+"app/address/list";//地址列表
    public final  static String POST_NEWADDRESS=API_HOST+"app/address/save";//新增收货地址
    public final  static String POST_DELADDRESS=API_HOST+"app/address/delete";//删除地址
    public final  static String GET_NEWGOODSLIST=API_HOST+"app/home/getGoodsDataByColumnIdListV2";//商品列表
    public final  static String GET_SEARCH=API_HOST+"app/search/search";//搜索
    /**
     * The order list, the order detail and every constant after them through GET_EXPRESSLIST sit
     * under app/order/.
     */
    public final  static String GET_ORDERLIST=API_HOST+"app/order/list";//订单列表
    public final  static String GET_ORDERDETAIL=API_HOST+"app/order/detail";//订单详情
    public final  static String POST_ORDERDELETE=API_HOST+"app/order/delete";//删除订单
    public final  static String POST_ORDERREFUND=API_HOST+"app/order/refund";//申请退款
    public final  static String POST_ORDERCANCEL=API_HOST+"app/order/cancel";//取消订单
    public final  static String POST_ORDERCONFIRM=API_HOST+"app/order/confirm";//确认订单
    public final  static String GET_ORDERCOUNT=API_HOST+"app/order/orderCount";//数量
    public final  static String GET_REASONLIST=API_HOST+"app/order/reasonList";//取消理由
    public final  static String POST_COMMENT=API_HOST+"app/order/comment";//订单评论 发表
    public final  static String GET_SHIP=API_HOST+"app/order/ship";//跟踪
    public final  static String GET_SREFUNDLIST=API_HOST+"app/order/refundList";//退货理由
    public final  static String POST_BACKSEND=API_HOST+"app/order/goodsBackSend";//退货发货
    public final  static String GET_EXPRESSLIST=API_HOST+"app/order/expressList";//快递公司列表
    /**
     * This package list is under app/agent/. POST_GETPACKAGELIST further down has the same last
     * segment under app/voip/, so it is a different URL.
     */
    public final  static String GET_PACKAGELIST=API_HOST+"app/agent/getPackageList";//套餐列表
    public final  static String POST_AGENTRECHARGE=API_HOST+"app/agent/recharge";//代理充值
    /**
     * Bank card constants mix three segments. app/userbankcard/ covers binding, listing and
     * channel lookup; app/escrowBindCard/ covers SMS codes, credit and debit binding, and
     * unbinding; app/usercashier/ is used only by POST_SUBMITCASHIER.
     */
    public final  static String POST_USERBINDCARD=API_HOST+"app/userbankcard/userBindCard";//财富银行卡绑定
    public final  static String GET_USERCREDITLIST=API_HOST+"app/userbankcard/userCreditList";//我的信用卡列表
    public final  static String POST_SUBMITCASHIER=API_HOST+"app/usercashier/submitCashier";//申请提额
    public final  static String GET_QUERYALLBANLIST=API_HOST+"app/userbankcard/queryAllBankList";//财富银行卡列表
    public final  static String POST_GETBINDCARDSMSCODE=API_HOST+"app/escrowBindCard/getBindCardSmsCode";//信用卡发送短信验证码
    public final  static String POST_USERBINDCARDCREDIT=API_HOST+"app/escrowBindCard/userBindcardCredit";//绑定信用卡
    public final  static String GET_QUERYCHANNELBYCARD=API_HOST+"app/userbankcard/queryChannelByCard";//通过银行卡编号查询银行代码和限额
    public final  static String GET_QUERYUSERBANKCARD=API_HOST+"app/userbankcard/queryUserBankcard";//查询用户已经绑定的银行卡列表
    public final  static String POST_BINDCARDEBIT=API_HOST+"app/escrowBindCard/userBindcardDebit";//绑定储蓄卡
    public final  static String POST_UNBINDBANK=API_HOST+"app/escrowBindCard/unbindBankcard";//解绑
    /**
     * Payment-plan constants mostly sit under app/userpayment/. GET_CASHIERHISTORYLIST uses
     * app/usercashier/ and POST_NONEEDBINDCARDCHANNEL uses app/escrowBindCard/.
     */
    public final  static String GET_CASHIERHISTORYLIST=API_HOST+"app/usercashier/queryCashierHistoryList";//审核列表
    public final  static String GET_LASTONERECORDDETAIL=API_HOST+"app/userpayment/queryLastOneRecordDetail";//申请记录
    public final  static String POST_SUBMITPAYMENT=API_HOST+"app/userpayment/submitPayment";//申请提现
    public final  static String GET_CASHCITY=API_HOST+"app/userpayment/queryConsumeCityList";//提现城市
    public final  static String GET_PAYMENTPLANRULE=API_HOST+"app/userpayment/checkPaymentPlanRule";//提示信息
    public final  static String GET_PAYMENTRECORDAPPLYSTOP=API_HOST+"app/userpayment/paymentRecordApplyStop";//终止
    public final  static String POST_NONEEDBINDCARDCHANNEL=API_HOST+"app/escrowBindCard/noNeedBindCardChannel";//通过银行编码得到不需要绑卡的通道和限额
    public final  static String GET_PAYMENTPALNDETAIL=API_HOST+"app/userpayment/queryPaymentPalnDetail";//获取正在执行的任务信息
    /**
     * This path is spelled quertHistoryPayment, and the one above is queryPaymentPalnDetail. Both
     * are used verbatim, so correcting either spelling changes the URL.
     */
    public final  static String GET_HISTORYPAYMENT=API_HOST+"app/userpayment/quertHistoryPayment";//历史记录
    /**
     * Wallet details use app/myWallet/, while balance withdrawal and its history use
     * app/mbAccount/.
     */
    public final  static String GET_MYACCOUNT=API_HOST+"app/myWallet/queryAccountDetailList";//我的钱包
    public final  static String POST_MBWITHDRAW=API_HOST+"app/mbAccount/mbWithdraw";//余额提现
    public final  static String GET_QUERYMBWITHDRAWLIST=API_HOST+"app/mbAccount/queryMbWithdrawList";//余额提现历史列表
    /**
     * POST_SIGN and POST_SIGNInfo are both under app/user/, as signIn and signInfo.
     */
    public final  static String POST_SIGN=API_HOST+"app/user/signIn";//签到
    public final  static String POST_DELETEBANKCARD=API_HOST+"app/userbankcard/deleteBankcard";//删除银行卡
    public final  static String POST_SIGNInfo=API_HOST+"app/user/signInfo";//签到数据
    /**
     * Transfers and conversions span three segments: app/mbAccount/, app/maxmbAccount/ and
     * app/minmbAccount/. The path, not the name, decides the target. POST_CONVERTMAXMBMB resolves
     * to app/mbAccount/mbConvertMaxmb, and POST_CONVERTMINMBMAXMB resolves to
     * app/maxmbAccount/maxmbConvertMinmb.
     */
    public final  static String POST_TRANSFEIFUWALLETMB=API_HOST+"app/mbAccount/transferFeiFuWalletMb";//财富互转
    public final  static String POST_USERBANKCARDLIST=API_HOST+"app/mbAccount/queryUserBankcardList";//信用卡查询
    public final  static String POST_CONVERTMAXMBMB=API_HOST+"app/mbAccount/mbConvertMaxmb";//兑换二级
    public final  static String POST_BONUS=API_HOST+"app/maxmbAccount/bonusMutualTransfer";//二级复权金
    public final  static String POST_MUTUALTRANSFERMB=API_HOST+"app/mbAccount/mutualTransferMb";//二级转账接口
    public final  static String POST_MUTUALTRANSFERMINMB=API_HOST+"app/minmbAccount/mutualTransferMinMb";//佣金转账接口
    public final  static String POST_MAXMBTRANSFERBONUS=API_HOST+"app/maxmbAccount/maxMbTransferBonus";//二级互转
    public final  static String POST_CONVERTMINMBMAXMB=API_HOST+"app/maxmbAccount/maxmbConvertMinmb";//佣金互转
    /**
     * Balance flow is under app/ffwallet/, a separate segment from the app/myWallet/ used by
     * GET_MYACCOUNT.
     */
    public final  static String GET_FEIFUINCOMELIST=API_HOST+"app/ffwallet/queryFeiFuIncomeList";//余额流水
    public final  static String POST_AGENTPREPAY=API_HOST+"app/agent/prepay";//代理支付下单
    public final  static String GET_RECHARGERECORD=API_HOST+"app/agent/rechargeRecord";//支付流水
    /**
     * The paths from here through POST_TELPREPAY share app/voip/. GET_RECHARGE ends in
     * rechargeRecord like GET_RECHARGERECORD above, but the two differ in segment, app/voip/
     * versus app/agent/.
     */
    public final  static String POST_GETTOKEN=API_HOST+"app/voip/getToken";//获取token
    public final  static String POST_CALLBACK=API_HOST+"app/voip/callBack";//拨打电话
    public final  static String POST_GETBALANCE=API_HOST+"app/voip/getBalance";//获取余额
    public final  static String GET_RECHARGE=API_HOST+"app/voip/rechargeRecord";//充值记录
    public final  static String POST_GETHD=API_HOST+"app/voip/getHD";
    public final  static String POST_GETPACKAGELIST=API_HOST+"app/voip/getPackageList";
    public final  static String POST_RECHARGE=API_HOST+"app/voip/recharge";//充值
    public final  static String POST_TELPREPAY=API_HOST+"app/voip/prepay";//下订单
    /**
     * Every path from here through GET_AGENTDETAIL is under app/agent/. The gold variants are
     * separate paths, goldAgentInfo and goldGoodsInfo.
     */
    public final  static String GET_AGENTINFO=API_HOST+"app/agent/info";//中心详情
    public final  static String GET_GOLDAGENTINFO=API_HOST+"app/agent/goldAgentInfo";//金牌中心详情
    public final  static String POST_LOTSEND=API_HOST+"app/agent/lotSend";//批量发卡厅
    public final  static String GET_GOLDGOODSINFO=API_HOST+"app/agent/goldGoodsInfo";
    public final  static String GET_AGENTGOODSINFO=API_HOST+"app/agent/goodsInfo";
    public final  static String POST_SENDCARD=API_HOST+"app/agent/sendCard";
    /**
     * Resolves to personalEquity under app/agent/, not to the app/user/index path of
     * POST_USERINDEX, though both carry the same note.
     */
    public final  static String GET_PERSONAL=API_HOST+"app/agent/personalEquity";//个人中心
    public final  static String GET_SENDRECORD=API_HOST+"app/agent/sendRecord";//发卡记录页
    public final  static String GET_USERRECORD=API_HOST+"app/agent/userRecord";//我的发卡记录
    public final  static String GET_AGENTDETAIL=API_HOST+"app/agent/detail";//详情
    public final  static String GET_COIRSELIST=API_HOST+"app/course/list";//课程列表
    /**
     * Market browsing through GET_MARKETMEMBERLOG uses app/market/. From GET_MARKETORDERLIST on,
     * orders, profit sharing, withdrawal and recharge use app/marketBonus/.
     */
    public final  static String GET_MARKETLIST=API_HOST+"app/market/marketList";//交易市场列表
    public final  static String GET_MARKETDETAIL=API_HOST+"app/market/marketDetail";//交易市场详情
    public final  static String GET_MARKETMEMBERGOODS=API_HOST+"app/market/marketMemberGoods";//交易市场会员商品
    public final  static String GET_MARKETMEMBERINFO=API_HOST+"app/market/marketMemberInfo";//交易市场会员信息
    public final  static String GET_MARKETMEMBERLOG=API_HOST+"app/market/marketMemberLog";//交易市场会员日志
    public final  static String GET_MARKETORDERLIST=API_HOST+"app/marketBonus/queryMarketOrderList";//交易市场会员订单
    public final  static String GET_MARKETORDERGOODSLIST=API_HOST+"app/marketBonus/queryMarketGoodsList";//交易市场会员商品列表
    public final  static String GET_QUERYBONUSHOME=API_HOST+"app/marketBonus/queryBonusHome";//分润
    public final  static String POST_BONUSWITHDRAW=API_HOST+"app/marketBonus/bonusWithdraw";//提现
    public final  static String GET_BONUSWITHDRAWLIST=API_HOST+"app/marketBonus/queryBonusWithdrawList";//提现显示
    public final  static String POST_MARKETRECHARGE=API_HOST+"app/marketBonus/marketRecharge";
    /**
     * GET_OPENREDENVELOPE joins the app/home/ segment used by the category and index paths
     * earlier.
     */
    public final  static String GET_OPENREDENVELOPE=API_HOST+"app/home/openRedEnvelope";//拆红包
    /**
     * The stock query has its own app/jdAddress/ segment, and like every constant here it is fixed
     * at class initialization.
     */
    public final  static String GET_QUERYJDSTOCK=API_HOST+"app/jdAddress/queryJdStock";

}
