/*
 * Declares the Retrofit contract for the loan client's server calls. Each method binds one HTTP
 * POST to a relative path constant from ApiUrl. Most methods take the request as a single String
 * body and return an RxJava Observable<String> holding the raw reply text. The exceptions are the
 * image upload, which sends multipart form fields and a progress-tracking file body, and the crash
 * report; both return a Retrofit Call with a typed Result. A caller gets an implementation from a
 * Retrofit instance that was built with a converter for these String and Result types and with an
 * RxJava call adapter.
 */
package com.selvanor.zhifu.loan.http;

import com.selvanor.zhifu.loan.bean.BankinfoResult;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.uploadfile.ProgressRequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface APIService {
	/**
	 * 用户登录
	 */
	@POST(ApiUrl.LOGIN)
	Observable<String> userLogin(@Body String item);

	/**
	 * 用户快速登陆
	 */
	@POST(ApiUrl.QUICK_LOGIN)
	Observable<String> quickLogin(@Body String item);

	/**
	 * 获取版本升级
	 */
	@POST(ApiUrl.DEVICE_SAVE)
	Observable<String> getUpdate(@Body String item);

	/**
	 * 检查手机号是否被 注册（忘记密码）
	 */
	@POST(ApiUrl.MOBOILE_STATE)
	Observable<String> moboileState(@Body String item);

	/**
	 * 创建验证码
	 */
	@POST(ApiUrl.CREAT_VERIFY)
	Observable<String> createVeitify(@Body String item);

	/**
	 * 检查验证码是否正确
	 */
	@POST(ApiUrl.CHECK_VERIFY)
	Observable<String> checkverify(@Body String item);

	/**
	 * 找回密码
	 */
	@POST(ApiUrl.RECOVER_PASSWORD)
	Observable<String> recoverpassword(@Body String item);

	/**
	 * 忘记密码
	 */
	@POST(ApiUrl.FORGET_PASSWORD)
	Observable<String> forgetpassword(@Body String item);

	/**
	 * 注册用户
	 */
	@POST(ApiUrl.REGISTER)
	Observable<String> register(@Body String item);

	/**
	 * 快捷绑卡
	 */
	@POST(ApiUrl.QUICK_BIND)
	Observable<String> quickBind(@Body String item);

	/**
	 * function正常计算
	 */
	@POST(ApiUrl.CALCULATE)
	Observable<String> calculate(@Body String item);

	/**
	 * 输入loansn正常计算
	 */
	@POST(ApiUrl.CALCULATE_WITH_LOANSN)
	Observable<String> caculateWithLoansn(@Body String item);

	/**
	 * 新版首页标的列表
	 */
	@POST(ApiUrl.LOANINDEX_LIST)
	Observable<String> loanIndexList(@Body String item);

	/**
	 * 标的详情
	 */
	@POST(ApiUrl.LOAN_INFO)
	Observable<String> getLoanBasicInfo(@Body String item);

	/**
	 * 标的附加详情
	 */
	@POST(ApiUrl.LOAN_EXTEND)
	Observable<String> getLoanExtendInfo(@Body String item);

	/**
	 * 标的初始化信息
	 */
	@POST(ApiUrl.LOAN_INIT)
	Observable<String> getLoanInit(@Body String item);

	/**
	 * 用户债权转让可投标的详情
	 */
	@POST(ApiUrl.USER_LOAN_BASIC_INFO)
	Observable<String> getUserLoanBasicInfo(@Body String item);

	/**
	 * 用户债权转让可投标的附加详情
	 */
	@POST(ApiUrl.USER_LOAN_EXTEND_INFO)
	Observable<String> getUserLoanExtendInfo(@Body String item);

	/**
	 * 用户债权转让界面初始化
	 */
	@POST(ApiUrl.USER_LOAN_INIT)
	Observable<String> getUserLoanInit(@Body String item);

	/**
	 * 用户债权转让投标
	 */
	@POST(ApiUrl.USERLOAN_TENDER)
	Observable<String> financialTender(@Body String item);

	/**
	 * 用户界面
	 */
	@POST(ApiUrl.GET_MEMBER_BASE)
	Observable<String> getMemberBase(@Body String item);

	/**
	 * 登录界面Banner轮播
	 */
	@POST(ApiUrl.BANNER_LIST)
	Observable<String> bannerList(@Body String item);

	/**
	 * 聚合数据app客户端绑定的手机号是否支持充值
	 */
	@POST(ApiUrl.RECHARGE_PHONE)
	Observable<String> rechargephone(@Body String item);

	/**
	 * 富友绑定
	 */
	@POST(ApiUrl.HOME_BIND_FUYOU)
	Observable<String> homeBindFuyou(@Body String item);

	/**
	 * 在线客服
	 */
	@POST(ApiUrl.SUSTOMER_HOTLINE)
	Observable<String> customer(@Body String item);

	/**
	 * vip列表信息
	 */
	@POST(ApiUrl.LOAN_INDEX_VIP)
	Observable<String> getVipList(@Body String item);

	/**
	 * 修改密码
	 */
	@POST(ApiUrl.CHANGE_PASSWORD)
	Observable<String> changepassword(@Body String item);

	/**
	 * 修改用户名
	 */
	@POST(ApiUrl.MODIFY_USER_NAME)
	Observable<String> modifyusername(@Body String item);

	/**
	 * 意见反馈
	 */
	@POST(ApiUrl.FEED_BACK)
	Observable<String> feedback(@Body String item);

	/**
	 * 常见问题
	 */
	@POST(ApiUrl.FREQUENTLY_QUESTIONS)
	Observable<String> problem(@Body String item);

	/**
	 * 用户名绑定查询
	 */
	@POST(ApiUrl.USERNAME_QUERY)
	Observable<String> usernameQuery(@Body String item);

	/**
	 * 实名验证
	 */
	@POST(ApiUrl.AUTHENTICATION_CENTER)
	Observable<String> authenticationCenter(@Body String item);

	/**
	 * 用户邮箱绑定（注册）
	 */
	@POST(ApiUrl.BIND_EMAIL)
	Observable<String> bindEmail(@Body String item);

	/**
	 * 用户邮箱绑定展示
	 */
	@POST(ApiUrl.EMAIL_BIND_FETCH)
	Observable<String> fetchEmailBind(@Body String item);

	/**
	 * 获取邮箱验证码
	 */
	@POST(ApiUrl.GET_EMAIL_VERTIFY)
	Observable<String> getEmailVertify(@Body String item);

	/**
	 * 实名认证银行卡信息展示
	 */
	@POST(ApiUrl.CERTIFICATION_BANKINFOR)
	Observable<String> certificationBankinfor(@Body String item);

	/**
	 * 实名认证中心
	 */
	@POST(ApiUrl.CERTIFICATION_CENTER)
	Observable<String> certificationCenter(@Body String item);

	/**
	 * 手机认证展示
	 */
	@POST(ApiUrl.PHONEAUTHENTICA_TION)
	Observable<String> phoneauthentiCation(@Body String item);

	/**
	 * 活期转定期（投标）
	 */
	@POST(ApiUrl.INVEST_NOW)
	Observable<String> investNow(@Body String item);

	/**
	 * 绑定富友银行卡
	 */
	@POST(ApiUrl.HOME_BIND_NAME)
	Observable<String> homeBindName(@Body String item);

	/**
	 * 上传企业认证身份证信息
	 */
	@POST(ApiUrl.UPLOAD_QIYE_IMG)
	Observable<String> uploadqiyeimg(@Body String item);

	/**
	 * 获取企业认证身份证信息
	 */
	@POST(ApiUrl.UPLOAD_QIYE_INFO)
	Observable<String> uploadqiyeinfo(@Body String item);

	/**
	 * 上传实名认证银行卡信息
	 */
	@POST(ApiUrl.UPLOAD_BANK_IMG)
	Observable<String> uploadbankimg(@Body String item);

	/**
	 * 自动投标
	 */
	@POST(ApiUrl.AUTOMATIC_BIDDING)
	Observable<String> automaticBidding(@Body String item);

	/**
	 * 获取实名认证银行卡信息
	 */
	@POST(ApiUrl.UPLOAD_BANK_INFO)
	Observable<String> uploadbankinfo(@Body String item);

	/**
	 * 自动投标（设置自动投标）
	 */
	@POST(ApiUrl.AUTOMATIC_BIDDINGSET)
	Observable<String> automaticBiddingset(@Body String item);

	/**
	 * 我的理财
	 */
	@POST(ApiUrl.MY_INVEST_LIST)
	Observable<String> getMyInvestList(@Body String item);

	/**
	 * 资金动态
	 */
	@POST(ApiUrl.MONEY_DETAIL)
	Observable<String> getMoneyDetail(@Body String item);

	/**
	 * 投资详情
	 */
	@POST(ApiUrl.INVESTMENT_DETAILS)
	Observable<String> investmentdetails(@Body String item);

	/**
	 * 首页公告
	 */
	@POST(ApiUrl.NOTIC_INFO)
	Observable<String> noticinfo(@Body String item);

	/**
	 * 自动识别账户充值
	 */
	@POST(ApiUrl.FUYOU_CASHIN)
	Observable<String> fuyouCashin(@Body String item);

	/**
	 * 提现
	 */
	@POST(ApiUrl.FUYOU_CASHOUT)
	Observable<String> fuyouCashout(@Body String item);

	/**
	 * T+0快速提现
	 */
	@POST(ApiUrl.FUYOU_CASHOUT_T0)
	Observable<String> fuyouCashoutT0(@Body String item);

	/**
	 * T+1普通提现
	 */
	@POST(ApiUrl.FUYOU_CASHOUT_T1)
	Observable<String> fuyouCashoutT1(@Body String item);

	/**
	 * 积分详情 明细
	 */
	@POST(ApiUrl.INTERGRAL_DETAIL_MAILL)
	Observable<String> intergraldetailmaill(@Body String item);

	/**
	 *  	个人立即经纪找人申请接口
	 */
	@POST(ApiUrl.ARTIF_REG)
	Observable<String> artifReg(@Body String item);
	/**
	 *    获取经纪人注册信息
	 */
	@POST(ApiUrl.GET_ARTIF_INFO)
	Observable<String> getArtifInfo(@Body String item);

	/**
	 * 积分详情 任务
	 */
	@POST(ApiUrl.INTERGRAL_DETAIL_TASK)
	Observable<String> intergraldetailtask(@Body String item);

	/**
	 * 获取我的积分余额 userinfo
	 */
	@POST(ApiUrl.USER_INFO)
	Observable<String> userinfo(@Body String item);

	/**
	 * 获取我的积分产品列表
	 */
	@POST(ApiUrl.INTEGRAL_PRODUCT_INFO)
	Observable<String> getProductInfoList(@Body String item);

	/**
	 * 获取积分产品详情
	 */
	@POST(ApiUrl.INTEGRAL_PRODUCT_DETAIL)
	Observable<String> getProductInfoDetail(@Body String item);

	/**
	 * 我的理财 标种投资
	 */
	@POST(ApiUrl.USERLOAN_TENDERLIST)
	Observable<String> tenderList(@Body String item);

	/**
	 * 积分详情 列表
	 */
	@POST(ApiUrl.INTERGRAL_ORDER)
	Observable<String> intergralorder(@Body String item);

	/**
	 * 积分详情 详情
	 */
	@POST(ApiUrl.INTERGRAL_DETAIL)
	Observable<String> intergraldetail(@Body String item);

	/**
	 * 获取积分产品库存
	 */
	@POST(ApiUrl.PRODUCT_STOCK)
	Observable<String> getProductStockInfo(@Body String item);

	/**
	 * 投资宝（兑换投资宝）
	 */
	@POST(ApiUrl.DO_EXCHANGE)
	Observable<String> doExchange(@Body String item);

	/**
	 * 还款计划
	 */
	@POST(ApiUrl.REPAYMENT_GET)
	Observable<String> repaymentGet(@Body String item);

	/**
	 * 获取我的资产（债券转让购买）
	 */
	@POST(ApiUrl.USER_LENDLIST)
	Observable<String> userLendlist(@Body String item);

	/**
	 * 当日投资总额
	 */
	@POST(ApiUrl.GET_TOTAL_LEND)
	Observable<String> getTotalLend(@Body String item);

	/**
	 * 标的债券转让发布接口
	 */
	@POST(ApiUrl.ISSUE_BOND)
	Observable<String> issue_bond(@Body String item);

	/**
	 * 我的理财 查看已发布
	 */
	@POST(ApiUrl.MYUSER_LOANLIST)
	Observable<String> myUserLoanlist(@Body String item);

	/**
	 * 债券详情
	 */
	@POST(ApiUrl.ISSUEBONDSOBTAIN_INFORMATION)
	Observable<String> issuebondsobtain_information(@Body String item);

	/**
	 * 债券列表接口
	 */
	@POST(ApiUrl.BOND_LOANLIST)
	Observable<String> getBondLoanList(@Body String item);

	/**
	 * 上传用户图片
	 */
	@Multipart
	@POST(ApiUrl.UPLOAD_FILE_IMG)
	Call<Result<BankinfoResult>> uploadUserIdFileImg(@Part("sfilepath") String sfilepath,
													 @Part("sEquipmentNo") String sEquipmentNo,
													 @Part("iClientType") int clientType,
													 @Part("sAppVersion") String sAppVersion,
													 @Part("iRequestSource") int iRequestSource,
													 @Part("sToken") String sToken,
													 @Part("file\"; filename=\"image.png\"") ProgressRequestBody file);

	/**
	 * 上传头像
	 */
	@POST(ApiUrl.UPDATE_AVATAR)
	Observable<String> updateAvatar(@Body String item);

	/**
	 * 获取个数
	 */
	@POST(ApiUrl.REDPACKET_NUM)
	Observable<String> redpacketnum(@Body String item);

	/**
	 * 领取红包
	 */
	@POST(ApiUrl.RECEIVE_RED_ENVELOPE)
	Observable<String> receiveRedEnvelope(@Body String item);

	/**
	 * 获取红包列表
	 */
	@POST(ApiUrl.RED_ENVELOPE)
	Observable<String> redEnvelope(@Body String item);

	/**
	 * 退出登录
	 */
	@POST(ApiUrl.MEMBER_LOGOUT)
	Observable<String> memberLogout(@Body String item);

	/**
	 * 获取通知列表
	 */
	@POST(ApiUrl.NOTICE_LIST)
	Observable<String> getNewList(@Body String item);

	/**
	 * 获取通知详情
	 */
	@POST(ApiUrl.NOTICE_DETAIL)
	Observable<String> noticeDetail(@Body String item);

	/**
	 * 获取城市
	 */
	@POST(ApiUrl.GET_CITY)
	Observable<String> getCity(@Body String item);

	/**
	 * 获取银行
	 */
	@POST(ApiUrl.GET_BANKS)
	Observable<String> getBanks(@Body String item);

	/**
	 * 获取省
	 */
	@POST(ApiUrl.GET_PROVINCE)
	Observable<String> getProvince(@Body String item);

	/**
	 * 通过手势密码验证
	 */
	@POST(ApiUrl.GESTURE_LOGIN)
	Observable<String> gesturelogin(@Body String item);

	/**
	 * 手势密码获取验证
	 */
	@POST(ApiUrl.GESTURE_VERIFY)
	Observable<String> gestureverify(@Body String item);

	/**
	 * 设置手势密码
	 */
	@POST(ApiUrl.EDIT_GESTURE_PWD)
	Observable<String> editGesturePwd(@Body String item);

	/**
	 * 获取额度信息
	 */
	@POST(ApiUrl.GET_HOME_BASIC)
	Observable<String> getHomeBasic(@Body String item);

	/**
	 * 汽车贷获取城市列表
	 */
	@POST(ApiUrl.CAR_CITY_LIST)
	Observable<String> getCarCityList(@Body String item);

	/**
	 * 汽车贷获取省份列表
	 */
	@POST(ApiUrl.CAR_PROVINCE_LIST)
	Observable<String> getCarProvinceList(@Body String item);

	/**
	 * 快捷登录
	 */
	@POST(ApiUrl.LOGIN_NEW)
	Observable<String> loginnew(@Body String item);

	/**
	 * 地址列表
	 */
	@POST(ApiUrl.GET_ADDRESSINFO_LIST)
	Observable<String> getAddressList(@Body String item);

	/**
	 * 修改用户地址
	 */
	@POST(ApiUrl.ADDRESS_EDIT)
	Observable<String> addressEdit(@Body String item);

	/**
	 * 创建用户地址
	 */
	@POST(ApiUrl.ADDRESSCREATE)
	Observable<String> addressCreate(@Body String item);

	/**
	 * 删除用户地址
	 */
	@POST(ApiUrl.ADDRESS_DELETE)
	Observable<String> addressDelete(@Body String item);

	/**
	 * 兑换明细列表
	 */
	@POST(ApiUrl.GET_EXCHANGE_LIST)
	Observable<String> getExchangeList(@Body String item);

	/**
	 * 创建兑换订单
	 */
	@POST(ApiUrl.ORDER_CREATE)
	Observable<String> orderCreate(@Body String item);

	/**
	 * 贷款条件
	 */
	@POST(ApiUrl.LOAN_CONDITION)
	Observable<String> loanCondition(@Body String item);

	/**
	 * 到家贷个人信息
	 */
	@POST(ApiUrl.QUESTION_NAIRE_MEMBER)
	Observable<String> getQuestionnaireMember(@Body String item);

	/**
	 * 到家贷借款
	 */
	@POST(ApiUrl.LOAN_BORROW)
	Observable<String> loanBorrow(@Body String item);

	/**
	 * 分享
	 */
	@POST(ApiUrl.SHARE_TOTOL)
	Observable<String> sharetotol(@Body String item);

	/**
	 * 充值查询接口
	 */
	@POST(ApiUrl.RECHARGE_CHECK)
	Observable<String> rechargeCheck(@Body String item);

	/**
	 * 邀请码查询
	 */
	@POST(ApiUrl.GET_INVITE_CODE)
	Observable<String> getInviteCode(@Body String item);

	/**
	 * 客户端错误日志
	 */
	@POST(ApiUrl.ERROR_COLLECT)
	Call<Result<String>> captureCrash(@Body String item);

}
