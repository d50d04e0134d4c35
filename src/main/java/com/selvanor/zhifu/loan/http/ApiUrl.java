/*
 * Holds the server host addresses and the endpoint paths for the loan client. A mutable MODEL
 * switch is checked once, when the class initializes, and it picks the base and upload hosts. The
 * many relative path constants feed the request annotations in APIService. Two Base64 key strings,
 * described as being for request signing and reply verification, sit next to them as public static
 * fields.
 */
package com.selvanor.zhifu.loan.http;

public class ApiUrl {
    /**
     * The static block below compares this value case-sensitively with equals. Only an exact "STG"
     * or "DEV" changes the hosts; a value such as "dev" leaves the field initializers in effect. A
     * null value would throw during class initialization. Reassigning MODEL after the class has
     * loaded does not move the hosts, because the block runs only once.
     */
    public static String MODEL = "DEV";//STG--测试服 DEV--开发服
    /**
     * For both recognized modes, the static block overwrites this initial value, so the value
     * survives only when MODEL matches neither mode. The field is not final, so later code can
     * reassign it, and readers then see the last value written.
     */
    public static String API_BASE_URL = "https://api.lending.example/zf/";
    /**
     * With MODEL set to "DEV", as it is above, the DEV branch of the static block replaces this
     * initial value. A different upload host therefore applies from the moment the class is
     * initialized.
     */
    public static String API_UPLOAD_URL = "http://10.1.32.69/zf/";
    /**
     * 服务端返回报文验签用的RSA公钥（X509，Base64）
     */
    public static String SERVER_RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCZAHowZlRr9SWpYDUvX6U0xYLxUC1J2sdzMMhUTWZvmWQWk4smqwelZJXrFN9eBs68XIJyk636OK+RR1+JlaoxsK5sDSjKWP8ZhdzJp+ik9+RqoA1ymui95Jmc8yI37Mrt6S+OG3X1peD5YjJXWaYerW0BVNZhIqKs18gJ9uSmxwIDAQAB";
    /**
     * 客户端请求报文签名用的RSA私钥（PKCS8，Base64）
     */
    public static String CLIENT_RSA_PRIVATE_KEY = "YOUR_RSA_PRIVATE_KEY";

    static {
        // Static field initializers run in textual order before this block, so any assignment here
        // overrides them. Worked through with MODEL "DEV": the STG test is false, the DEV test is
        // true, and both hosts are assigned in that branch.
        if (MODEL.equals("STG")) {
            // In the STG branch, the upload host also carries an explicit port. Neither assignment
            // reads the other field, so the order of the two lines does not matter.
            API_UPLOAD_URL = "http://10.1.32.69:8088/";
            API_BASE_URL = "https://apitest.lending.example/zf/";
        } else if (MODEL.equals("DEV")) {
            // This literal matches the field's initializer, so in DEV mode the reassignment leaves
            // the base host unchanged; only the upload host below actually moves.
            API_BASE_URL = "https://api.lending.example/zf/";
            API_UPLOAD_URL = "https://files.lending.example/";
        }
    }

    // @formatter:off

    /*****************************************************************************
     * 公共网络
     ****************************************************************************/
    // 用户登录
    public static final String LOGIN = "User/MemberLogin";
    // 快捷登录
    public static final String QUICK_LOGIN = "User/QuickLogin";

    //获取当前环境的服务地址
    public static final String GET_SERVICE = "Config/GetApiPort";

    /**
     * Like the other paths in this class, this one has no leading slash. Retrofit therefore
     * resolves it against the full path of the base URL the client was built with, instead of
     * against the host root.
     */
    public static final String GET_AD = "Config/GetInitialPage";

    // 获取最新更新
    public static final String DEVICE_SAVE = "Init/DeviceSaveNew";

    // 检查手机号是否被注册
    public static final String MOBOILE_STATE = "User/CheckMobile";

    // 获取验证码
    public static final String CREAT_VERIFY = "User/CreatVerify";

    // 判断验证码是否准确
    public static final String CHECK_VERIFY = "User/CheckVerify";

    // 用户信息校验找回密码
    public static final String RECOVER_PASSWORD = "User/RecoverPwd";

    // 忘记密码
    public static final String FORGET_PASSWORD = "User/RecoverPwd";

    // 注册用户
    public static final String REGISTER = "User/MemberReg";

    // 新版首页标的列表
    public static final String LOANINDEX_LIST = "Loan/LoanIndex";

    // 快捷绑卡
    public static final String QUICK_BIND = "User/QuickBind";

    // 标的详情
    public static final String LOAN_INFO = "Loan/LoanInfo";

    // 标的附加详情
    public static final String LOAN_EXTEND = "Loan/LoanExtend";

    // 标的初始化信息
    public static final String LOAN_INIT = "Init/LoanInit";

    // 用户债权转让可投标的详情
    public static final String USER_LOAN_BASIC_INFO = "Loan/UserLoanInfo";

    // 用户债权转让可投标的附加详情
    public static final String USER_LOAN_EXTEND_INFO = "Loan/UserLoanExtend";

    // 用户债权转让界面初始化
    public static final String USER_LOAN_INIT = "Init/UserLoanInit";

    // 用户界面
    public static final String GET_MEMBER_BASE = "User/GetMemberBase";

    // 登录界面Banner轮播
    public static final String BANNER_LIST = "Init/BannerList";

    // function正常计算
    public static final String CALCULATE = "Loan/ToolsNormal";

    // 输入loansn正常计算
    public static final String CALCULATE_WITH_LOANSN = "Loan/ToolsLoan";

    // 聚合数据app客户端绑定的手机号是否支持充值
    public static final String RECHARGE_PHONE = "Tools/OrderTelRecharge";

    // 富友绑定
    public static final String HOME_BIND_FUYOU = "HomeBasic/HomeBind_Fuyou";

    // 在线客服
    public static final String SUSTOMER_HOTLINE = "ComProblem/Contact";

    // vip列表信息
    public static final String LOAN_INDEX_VIP = "Loan/LoanIndexVip";

    // 修改密码
    public static final String CHANGE_PASSWORD = "User/MemberModify";

    // 修改用户名
    public static final String MODIFY_USER_NAME = "HomeBasic/RecoverUserName";

    // 意见反馈
    public static final String FEED_BACK = "FeedBack/FeedBackSub";

    // 常见问题
    public static final String FREQUENTLY_QUESTIONS = "ComProblem/CommonProblem";

    // 用户名绑定查询
    public static final String USERNAME_QUERY = "HomeBasic/HomeBindFetch_UserName";

    // 实名验证
    public static final String AUTHENTICATION_CENTER = "HomeBasic/HomeBindFetch_Name";

    // 用户邮箱绑定（注册）
    public static final String BIND_EMAIL = "HomeBasic/HomeBind_Email";

    // 用户邮箱绑定展示
    public static final String EMAIL_BIND_FETCH = "HomeBasic/HomeBindFetch_Email";

    // 获取邮箱验证码
    public static final String GET_EMAIL_VERTIFY = "HomeBasic/EmailVerifyGet";

    // 实名认证中心
    public static final String CERTIFICATION_CENTER = "HomeBasic/HomeBindFetch_All";

    // 手机认证展示
    public static final String PHONEAUTHENTICA_TION = "HomeBasic/HomeBindFetch_Mobile";

    // 实名认证银行卡信息展示
    public static final String CERTIFICATION_BANKINFOR = "HomeBasic/HomeBindFetch_Bank";

    // 活期转定期（投标）
    public static final String INVEST_NOW = "Loan/LoanTender";

    // 绑定富友银行卡
    public static final String HOME_BIND_NAME = "HomeBasic/HomeBind_Name";

    // 获取企业认证身份证信息
    public static final String UPLOAD_QIYE_INFO = "User/GetMemberEnterpriseAuth";

    // 企业认证身份证上传
    public static final String UPLOAD_QIYE_IMG = "User/MemberEnterpriseAuth";

    // 实名认证银行卡信息上传
    public static final String UPLOAD_BANK_IMG = "HomeBasic/ChangeBankcards";

    // 获取实名认证银行卡信息
    public static final String UPLOAD_BANK_INFO = "HomeBasic/GetMemberBankcard";

    // 自动投标
    public static final String AUTOMATIC_BIDDING = "AutoTender/AutoTenderGet";

    // 我的理财
    public static final String MY_INVEST_LIST = "HomeLend/Home_LendList";

    // 设置自动投标
    public static final String AUTOMATIC_BIDDINGSET = "AutoTender/AutoTenderEdit";

    // 资金动态
    public static final String MONEY_DETAIL = "HomeLend/Home_MoneyDetail";

    // 投资详情
    public static final String INVESTMENT_DETAILS = "HomeLend/Home_LendDetail";

    // 首页公告
    public static final String NOTIC_INFO = "Init/NoticeIndex";

    // 自动识别账户充值
    public static final String FUYOU_CASHIN = "FyRecharge/Member_Fuyoucashin";

    // 提现
    public static final String FUYOU_CASHOUT = "FyRecharge/Member_FuyouCashout";

    // T+0快速提现
    public static final String FUYOU_CASHOUT_T0 = "FyRecharge/MemberFuyou_t0_Cashout";

    // T+1普通提现
    public static final String FUYOU_CASHOUT_T1 = "FyRecharge/MemberFuyou_t1_Cashout";

    // 积分详情 明细
    public static final String INTERGRAL_DETAIL_MAILL = "IntegralMall/UserIntegralDetail";

    // 个人立即经纪找人申请接口
    public static final String ARTIF_REG = "User/ArtifReg";

    // 获取经纪人注册信息
    public static final String GET_ARTIF_INFO = "User/GetArtifInfo";

    // 积分详情 任务
    public static final String INTERGRAL_DETAIL_TASK = "IntegralMall/IntegralTask";

    // 获取我的积分余额 userinfo
    public static final String USER_INFO = "IntegralMall/MemberInfo";

    // 获取我的积分产品列表
    public static final String INTEGRAL_PRODUCT_INFO = "IntegralMall/ProductInfo";

    // 获取积分产品详情
    public static final String INTEGRAL_PRODUCT_DETAIL = "IntegralMall/ProductDetail";

    // 用户债权转让投标
    public static final String USERLOAN_TENDER = "Loan/UserLoanTender";

    // 我的理财 标种投资
    public static final String USERLOAN_TENDERLIST = "Loan/UserLoanTenderList";

    // 积分详情 列表
    public static final String INTERGRAL_ORDER = "IntegralMall/OrderList";

    // 积分详情 详情
    public static final String INTERGRAL_DETAIL = "IntegralMall/OrderDetail";

    // 获取积分产品库存
    public static final String PRODUCT_STOCK = "IntegralMall/ProductStock";

    // 投资宝（兑换投资宝）
    public static final String DO_EXCHANGE = "Exchange/DoExchange";

	// 还款计划
	public static final String REPAYMENT_GET = "Loan/RepaymentGet";

	// 获取我的资产（债券转让购买）
	public static final String USER_LENDLIST = "Loan/UserLendList";

	// 当日投资总额
	public static final String GET_TOTAL_LEND = "Init/GetTotalLend";

    // 标的债券转让发布
    public static final String ISSUE_BOND = "Loan/UserLoanExsign";

    // 我的理财 查看已发布
    public static final String MYUSER_LOANLIST = "Loan/MyUserLoanList";

    // 债券详情
    public static final String ISSUEBONDSOBTAIN_INFORMATION = "Loan/UserLoanDetail";

    // 债券列表接口
    public static final String BOND_LOANLIST = "Loan/UserLoanList";

    //上传用户的银行卡图片
    public static final String UPLOAD_FILE_IMG = "zf/Zhifu360UploadFile/UploadF";

    //上传头像
    public static final String UPDATE_AVATAR = "User/UploadPicture";

    //获取红包数量
    public static final String REDPACKET_NUM = "RedPacket/RedpacketNum";

	// 领取红包
	public static final String RECEIVE_RED_ENVELOPE = "RedPacket/RedPacket";

	// 获取红包
	public static final String RED_ENVELOPE = "RedPacket/GetRedPacket";

	// 退出登录
	public static final String MEMBER_LOGOUT = "User/MemberLogOut";

	// 获取通知列表
	public static final String NOTICE_LIST = "Notice/NoticeList";

	// 获取通知详情
	public static final String NOTICE_DETAIL = "Notice/NoticeDetail";

	// 获取城市
	public static final String GET_CITY = "User/GetCity";

	// 获取银行
	public static final String GET_BANKS = "User/GetBanks";

	// 获取省
	public static final String GET_PROVINCE = "User/GetProvince";

	//通过手势密码验证
	public static final String GESTURE_LOGIN = "User/GPassWordLogin";

	//手势密码获取验证
	public static final String GESTURE_VERIFY = "User/GPassWordGet";

	//修改手势
	public static final String EDIT_GESTURE_PWD = "User/GPassWordEdit";

	//主页额度信息
	public static final String GET_HOME_BASIC = "HomeBasic/Home_Basic";

	//汽车贷获取城市列表
	public static final String CAR_CITY_LIST = "C300Info/CarCityList";

	//汽车贷获取省份列表
	public static final String CAR_PROVINCE_LIST = "C300Info/CarProvinceList";

	//新登录注册合并
	public static final String LOGIN_NEW = "User/NewMemberLogin";

	//积分地址列表
	public static final String GET_ADDRESSINFO_LIST = "IntegralMall/AddressInfo";

	//修改用户地址
	public static final String ADDRESS_EDIT = "IntegralMall/AddressEdit";

	//创建用户地址
	public static final String ADDRESSCREATE = "IntegralMall/AddressCreate";

	//删除用户地址
	public static final String ADDRESS_DELETE = "IntegralMall/AddressDelete";

	//兑换纪录
	public static final String GET_EXCHANGE_LIST = "Exchange/ExchangeList";

	//创建兑换订单
	public static final String ORDER_CREATE = "IntegralMall/OrderCreate";

	//贷款条件
	public static final String LOAN_CONDITION = "Loan/LoanCondition";

	//到家贷个人信息
	public static final String QUESTION_NAIRE_MEMBER = "Loan/QuestionnaireMember";

	//到家贷借款
	public static final String LOAN_BORROW = "Loan/Borrow";

	//分享
	public static final String SHARE_TOTOL = "Activity/ShareSendPoints";

	//GDT_CHECK
	public static final String GDT_ACTIVATE = "GDT/GDTActivate";

	//充值查询接口
	public static final String RECHARGE_CHECK = "FuyouGoldAccount/RechargeCheck";

	//邀请码查询
	public static final String GET_INVITE_CODE = "Init/InviteCodeGet";

	//客户端错误日志
	public static final String ERROR_COLLECT = "Config/ClientErrorLogCollect";

}
