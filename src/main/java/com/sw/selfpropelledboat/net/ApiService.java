/*
 * Declares the HTTP contract between the app and its backend as a Retrofit service, covering
 * verification-code login, skill labels, creations, tasks and their contributions, services,
 * payments, orders, comments, notifications, follows and search. Each method maps its Java
 * arguments onto a request through annotations. Retrofit's converters turn the response body into
 * the named bean, which reaches the caller through an RxJava Observable. The interface holds no
 * state and enforces no call order. Most lists are paged by a page and size pair, and many actions
 * identify their target by an itemId paired with a sortId, sort or type code. Several paths are
 * shared by overloads that differ in which fields they send, so Java overload resolution on
 * argument types picks the request shape.
 */
package com.sw.selfpropelledboat.net;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.AllOrderBean;
import com.sw.selfpropelledboat.bean.AppraisListBean;
import com.sw.selfpropelledboat.bean.AttentionBean;
import com.sw.selfpropelledboat.bean.BillBean;
import com.sw.selfpropelledboat.bean.CommentBean;
import com.sw.selfpropelledboat.bean.CreationBean;
import com.sw.selfpropelledboat.bean.CreativeDetailsBean;
import com.sw.selfpropelledboat.bean.CreativeTopicBean;
import com.sw.selfpropelledboat.bean.CrewListBean;
import com.sw.selfpropelledboat.bean.CrewTaskStatusBean;
import com.sw.selfpropelledboat.bean.FaithMoneyBean;
import com.sw.selfpropelledboat.bean.FocusBean;
import com.sw.selfpropelledboat.bean.GetVerifyBean;
import com.sw.selfpropelledboat.bean.HelpCenterBean;
import com.sw.selfpropelledboat.bean.HelpListBean;
import com.sw.selfpropelledboat.bean.HomePageBean;
import com.sw.selfpropelledboat.bean.HotTopicBean;
import com.sw.selfpropelledboat.bean.ImageCodeBean;
import com.sw.selfpropelledboat.bean.InformBean;
import com.sw.selfpropelledboat.bean.InteractiveBean;
import com.sw.selfpropelledboat.bean.IntviteFriendsBean;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.bean.LoginBean;
import com.sw.selfpropelledboat.bean.ManuscriptDetailsBean;
import com.sw.selfpropelledboat.bean.MineBean;
import com.sw.selfpropelledboat.bean.MineCollectBean;
import com.sw.selfpropelledboat.bean.MineHomeBean;
import com.sw.selfpropelledboat.bean.MineServiceBean;
import com.sw.selfpropelledboat.bean.MineTaskBean;
import com.sw.selfpropelledboat.bean.MyHome;
import com.sw.selfpropelledboat.bean.NotificationBean;
import com.sw.selfpropelledboat.bean.NotificationListBean;
import com.sw.selfpropelledboat.bean.OrderDetailsBean;
import com.sw.selfpropelledboat.bean.PayOrderBean;
import com.sw.selfpropelledboat.bean.Recommend;
import com.sw.selfpropelledboat.bean.RecommendServiceBean;
import com.sw.selfpropelledboat.bean.SeamanBean;
import com.sw.selfpropelledboat.bean.SearchAllBean;
import com.sw.selfpropelledboat.bean.SearchBean;
import com.sw.selfpropelledboat.bean.SearchTopicBean;
import com.sw.selfpropelledboat.bean.ServiceBean;
import com.sw.selfpropelledboat.bean.ServiceDetailsBean;
import com.sw.selfpropelledboat.bean.TaskBean;
import com.sw.selfpropelledboat.bean.TaskContributeBean;
import com.sw.selfpropelledboat.bean.TaskDetailsBean;
import com.sw.selfpropelledboat.bean.Upcoming;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * 获取验证码
     * phone 手机号
     * captchaID 图形验证码id
     * code 图形验证码
     */
    @GET("api/getCode")
    Observable<GetVerifyBean> getVerify(
            @Query("phone") String phone,
            @Query("captchaId") String captchaID,
            @Query("code") String code);

    /**
     * 登录
     * phone 手机号
     * code 验证码
     * size 推送id
     */
    @POST("api/login")
    @FormUrlEncoded
    Observable<LoginBean> login(@Field("phone") String phone,
                                @Field("code") String code,
                                @Field("size") String size);

    /**
     * 增加一个技能标签
     * id  技能id 数组
     */
    @POST("api/addSkill")
    @FormUrlEncoded
    Observable<BaseBean> addSkill(@Field("id") int[] id);

    /**
     * 获取技能标签类型列表
     */
    @GET("api/skillList")
    Observable<BaseBean<List<LabelBean>>> skillList();

    /**
     * 创作分类
     */
    @GET("api/synthesizeCreate")
    Observable<CreationBean> comfortableCreation(
        @Query("sort") int sort,
        @Query("category") int category,
        @Query("sortId") int sortId,
        @Query("item") int item,
        @Query("page") int page,
        @Query("size") int size);

    /**
     * 创作详情页
     */
    @GET("api/getCreate")
    Observable<CreativeDetailsBean> comfortableCreationDetails(@Query("id") String id);

    /**
     * 发布创作
     */
    @Multipart
    @POST("api/insertProduce")
    Observable<BaseBean> publishCreation(@Part List<MultipartBody.Part> file,
                                         @Part("content")RequestBody content,
                                         @Part("topic")RequestBody topic,
                                         @Part("tag") int[] tag);

    /**
     *   引导页技能标签
     */
    @GET("api/mySkill")
    Observable<BaseBean<List<LabelBean.SkillSortListBean>>> mySkill();

    /**
     *  其他标签
     */
    @GET("api/otherSkillList")
    Observable<BaseBean<List<LabelBean>>> otherSkillList();

    /**
     * 邀请好友
     */
    @POST("api/getInviteCode")
    Observable<IntviteFriendsBean> getInviteCode();

    /**
     * 输入好友邀请码
     */
    @POST("api/inputInviteCode")
    @FormUrlEncoded
    Observable<BaseBean> inputInviteCode(@Field("inviteCode") String inviteCode);

    /**
     * 信任值
     */
    @GET("api/initFaithMoney")
    Observable<FaithMoneyBean> initFaithMoney();

    /**
     * 使用信任值
     */
    @POST("api/payFaithMoney")
    @FormUrlEncoded
    Observable<BaseBean> payFaithMoney(@Field("money") int money,
                                       @Field("safe") int safe,
                                       @Field("original") int original,
                                       @Field("afterSale") int afterSale,
                                       @Field("accomplish") int accomplish);

    /**
     * 使用完成
     */
    @GET("api/accomplishTask")
    Observable<BaseBean> accomplishTask(@Query("type") int type);

    /**
     * 获取考核状态
     */
    @GET("api/examineStatus")
    Observable<BaseBean> examineStatus();

    /**
     * 是否设置过密码
     */
    @GET("api/hasSetPayPassword")
    Observable<BaseBean> hasPassword();

    /**
     * 认证考核-设置新的密码
     */
    @POST("api/payPassword")
    @FormUrlEncoded
    Observable<BaseBean> setttingPassword(@Field("payPassword") String payPassword);

    /**
     * 验证旧密码
     */
    @POST("api/examineOldPayPassword")
    @FormUrlEncoded
    Observable<BaseBean> verificationPassword(@Field("payPassword") String payPassword);

    /**
     * 个人认证
     */
    @Multipart
    @POST("api/personalAttestation")
    Observable<BaseBean> personalAttestation(@Part("realName")RequestBody realname,
                                         @Part("idNumber")RequestBody number,
                                         @Part MultipartBody.Part idNumberFace,
                                         @Part MultipartBody.Part idNumberBack,
                                         @Part MultipartBody.Part sf);

    /**
     * 个体户认证
     */
    @Multipart
    @POST("api/selfEmployedAttestation")
    Observable<BaseBean> selfEmployedAttestation(@PartMap Map<String, RequestBody> parts,
                                                 @Part List<MultipartBody.Part> file);

    /**
     * 公司认证
     */
    @Multipart
    @POST("api/companyAttestation")
    Observable<BaseBean> companyAttestation(@PartMap Map<String, RequestBody> parts,
                                            @Part MultipartBody.Part idNumberFace,
                                            @Part MultipartBody.Part idNumberBack,
                                            @Part MultipartBody.Part sf);

    /**
     * 个人信息
     */
    @GET("api/personalInformation")
    Observable<MineBean> personal();

    /**
     * 用户信息
     */
    @GET("api/getUser")
    Observable<MineHomeBean> mineMessage(@Query("phone") String phone);

    /**
     * 编辑信息
     */
    @Multipart
    @POST("api/editProfile")
    Observable<BaseBean> editData(@PartMap Map<String, RequestBody> parts,
                                  @Part MultipartBody.Part avatar);

    /**
     * 发布求助
     */
    @Multipart
    @POST("api/insertTask")
    Observable<BaseBean> insertTask(
            @Part("phone")RequestBody phone,
            @Part("title")RequestBody title,
            @Part("content")RequestBody content,
            @Part List<MultipartBody.Part> file,
            @Part("model")int model,
            @Part("money")double money,
            @Part("currencyType")int currencyType,
            @Part("deadline")int deadline,
            @Part("hasHide")int hidden,
            @Part("hasAnonymous")int anonymous,
            @Part("itemNumber")int itemNumber,
            @Part("skillId")int skillId,
            @Part("isLocal")int isLocal,
            @Part("location")RequestBody location
    );

    /**
     * 编辑更新求助
     */
    @Multipart
    @POST("api/updateTask")
    Observable<BaseBean> updateTask(
            @Part("phone")RequestBody phone,
            @Part("title")RequestBody title,
            @Part("content")RequestBody content,
            @Part List<MultipartBody.Part> file,
            @Part("model")int model,
            @Part("money")double money,
            @Part("currencyType")int currencyType,
            @Part("deadline")int deadline,
            @Part("hasHide")int hidden,
            @Part("hasAnonymous")int anonymous,
            @Part("itemNumber")int itemNumber,
            @Part("skillId")int skillId,
            @Part("isLocal")int isLocal,
            @Part("location")RequestBody location,
            @Part("id") int id,
            @Part("img") RequestBody deleteImg
    );

    /**
     * 反地址解析
     * @param log 经度
     * @param lat 纬度
     */
    @GET("api/address")
    Observable<BaseBean> address(@Query("log") String log , @Query("lat") String lat);

    /**
     * 获取令牌
     */
    @GET("api/getPayCode")
    Observable<BaseBean> getPayCode();

    /**
     * 任务加价
     */
    @POST("api/increasePrice")
    @FormUrlEncoded
    Observable<BaseBean> increasePrice(@Field("taskId") int taskId , @Field("days") int days , @Field("increaseMoney") String increaseMoney);

    /**
     * 生成支付订单
     */
    @POST("api/unifiedorder")
    @FormUrlEncoded
    Observable<BaseBean> unifiedorder(@Field("orderId") int orderId);

    /**
     * 支付
     */
    @FormUrlEncoded
    @POST("api/pay")
    Observable<PayOrderBean> pay(@Field("itemId") Integer itemId,
                                 @Field("type") int type,
                                 @Field("amount") double amount,
                                 @Field("payType") int payType);

    /**
     * 支付（带天数）
     */
    @FormUrlEncoded
    @POST("api/pay")
    Observable<PayOrderBean> pay(@Field("itemId") Integer itemId,
                                 @Field("type") int type,
                                 @Field("amount") double amount,
                                 @Field("payType") int payType,
                                 @Field("days") int days);

    /**
     * 支付（带保证金选项）
     */
    @FormUrlEncoded
    @POST("api/pay")
    Observable<PayOrderBean> pay(@Field("itemId") Integer itemId,
                                 @Field("type") int type,
                                 @Field("amount") double amount,
                                 @Field("payType") int payType,
                                 @Field("safe") int safe,
                                 @Field("original") int original,
                                 @Field("afterSale") int afterSale,
                                 @Field("accomplish") int accomplish);

    /**
     * 发布服务
     */
    @Multipart
    @POST("api/insertService")
    Observable<BaseBean> insertService(
            @Part("title")RequestBody title,
            @Part("content")RequestBody content,
            @Part("serviceProject")RequestBody serviceProject,
            @Part List<MultipartBody.Part> file,
            @Part("skillId")int[] skillId,
            @Part("log")RequestBody log,
            @Part("lat")RequestBody lat
    );

    /**
     * 编辑服务
     */
    @Multipart
    @POST("api/alertService")
    Observable<BaseBean> alertService(
            @Part("title")RequestBody title,
            @Part("content")RequestBody content,
            @Part("serviceProject")RequestBody serviceProject,
            @Part List<MultipartBody.Part> file,
            @Part("skillId")int[] skillId,
            @Part("log")RequestBody log,
            @Part("lat")RequestBody lat,
            @Part("id")int id,
            @Part("img")RequestBody img
    );

    /**
     * 删除服务
     */
    @FormUrlEncoded
    @POST("api/delService")
    Observable<BaseBean> delService(@Field("serviceId") int serviceId);

    /**
     * 下架服务
     */
    @FormUrlEncoded
    @POST("api/upperFrames")
    Observable<BaseBean> upperFrames(@Field("serviceId") int serviceId);

    /**
     * 删除创作
     */
    @GET("api/delCreate")
    Observable<BaseBean> delCreate(@Query("id") int id);

    /**
     * 消息界面对应的点赞评论的动态数量
     */
    @POST("api/noticeNumber")
    Observable<InformBean> noticeNumber();

    /**
     * 点赞消息对用的点赞列表
     * type类型
     * 1 点赞list
     * 2 评论list
     * @param type
     * @param page
     * @param size
     * @return
     */
    @POST("api/noticeList")
    @FormUrlEncoded
    Observable<NotificationListBean> noticeList(
            @Field("type")int type,
            @Field("page")int page,
            @Field("size")int size);

    /**
     * 所有都标记为已读
     * @param type
     * @return
     */
    @POST("api/allHasRead")
    @FormUrlEncoded
    Observable<BaseBean> allHasRead(@Field("type")int type);

    /**
     * 任务综合筛选
     */
    @GET("api/synthesizeTask")
    Observable<TaskBean> comfortableTask(
            @Query("item") String item,
            @Query("sort") int sort,
            @Query("hasContributions") String hasContributions,
            @Query("taskType") String taskType,
            @Query("lowerPrice") String lowerPrice,
            @Query("higherPrice") String higherPrice,
            @Query("address") String address,
            @Query("page") int page,
            @Query("size") int size,
            @Query("sortId") int sortId,
            @Query("category") int category);

    /**
     * 消息通知设置状态
     */
    @GET("api/getNoticeSwitch")
    Observable<NotificationBean> getNoticeSwitch(@Query("type")int type);

    /**
     * 修改消息通知设置
     */
    @FormUrlEncoded
    @POST("api/noticeSwitch")
    Observable<BaseBean> noticeSwitch(
            @Field("loveSwitch")int loveSwitch,
            @Field("taskSwitch")int taskSwitch,
            @Field("serviceSwitch")int serviceSwitch,
            @Field("commentSwitch")int commentSwitch,
            @Field("atSwitch")int atSwitch,
            @Field("ticketSwitch")int ticketSwitch,
            @Field("concernSwitch")int concernSwitch,
            @Field("type")int type,
            @Field("id")int id);

    /**
     * 选择稿件
     */
    @POST("api/select")
    @FormUrlEncoded
    Observable<BaseBean> select(@Field("contributeId") int contributeId, @Field("status") int status);
    @POST("api/selectSecond")
    @FormUrlEncoded
    Observable<BaseBean> selectSecond(@Field("contributeId") int contributeId, @Field("status") int status);

    /**
     * 稿件详情
     */
    @FormUrlEncoded
    @POST("api/contributionDetail")
    Observable<ManuscriptDetailsBean> ManuscriptDetails(@Field("contributeId") String contributeId);

    /**
     * 投稿列表
     */
    @GET("api/contributionList")
    Observable<TaskContributeBean> taskContribute(
            @Query("sortId") int sortId,
            @Query("classifyId") int classifyId,
            @Query("taskId") int taskId,
            @Query("page") int page,
            @Query("size") int size);

    /**
     * 加价价格
     */
    @GET("api/taskPrice")
    Observable<BaseBean> taskPrice(@Query("id") int id);

    /**
     * 任务赏金托管
     */
    @GET("api/taskRewardTrusteeship")
    Observable<BaseBean> taskRewardTrusteeship(@Query("taskId") int taskId);

    /**
     * 任务詳情頁
     */
    @GET("api/taskDetail")
    Observable<TaskDetailsBean> TaskDetails(@Query("id") String id);

    /**
     * 服务详情
     */
    @GET("api/serviceDetail")
    Observable<ServiceDetailsBean> serviceDetails(@Query("id") String id);

    /**
     * 服务评价列表
     */
    @FormUrlEncoded
    @POST("api/appraiseList")
    Observable<AppraisListBean> appraiseList(
            @Field("serviceId")int serviceId,
            @Field("page")int page,
            @Field("size")int size);

    /**
     * 取消任务
     */
    @GET("api/cancelTask")
    Observable<BaseBean> cancelTask(@Query("id") int id);

    /**
     * 注销任务
     */
    @GET("api/delTask")
    Observable<BaseBean> delTask(@Query("id") int id);

    /**
     * 流水
     */
    @GET("api/personalBill")
    Observable<BillBean> mineBill(@Query("currencyType") int currencyType,
                                  @Query("budget")int budget,
                                  @Query("tag")int tag,
                                  @Query("page")int page,
                                  @Query("size")int size);

    /**
     * 我的订单
     */
    @GET("api/myOrder")
    Observable<AllOrderBean> mineOrder(@Query("itemize")int itemize,
                                     @Query("sort")int sort,
                                     @Query("page")int page,
                                     @Query("size")int size);

    /**
     * 买家信息
     */
    @POST("api/buyService")
    Observable<BaseBean> buyService(@Body RequestBody body);

    /**
     * 商家信息
     */
    @FormUrlEncoded
    @POST("api/seller")
    Observable<BaseBean> seller(
            @Field("sortId")int sortId,
            @Field("orderId")int orderId
    );

    /**
     * 卖家发起的补充需求
     */
    @Multipart
    @POST("api/replenishNeeds")
    Observable<BaseBean> replenishNeeds(
            @Part("content") RequestBody content,
            @Part("taskId") int taskId,
            @Part List<MultipartBody.Part> imgs
    );

    /**
     * 买家服务评价
     */
    @FormUrlEncoded
    @POST("api/buyer")
    Observable<BaseBean> buyer(
            @Field("sortId")int sortId,
            @Field("orderId")int orderId,
            @Field("comment") String comment,
            @Field("grade") String grade
    );

    /**
     * 获取订单详情
     */
    @GET("api/getOrderDetail")
    Observable<OrderDetailsBean> getOrderDetail(@Query("orderId") int orderId);

    /**
     * 我的服务
     */
    @GET("api/myService")
    Observable<MineServiceBean> mineService(
            @Query("sortId")int sortId,
            @Query("page")int page,
            @Query("size")int size);

    /**
     * 评论列表
     */
    @GET("api/commentList")
    Observable<CommentBean> commentList(
            @Query("itemId")int itemId,
            @Query("sortId")int sortId,
            @Query("page")int page,
            @Query("size")int size);

    /**
     * 我的任务
     */
    @GET("api/myTask")
    Observable<MineTaskBean> mineTask(
            @Query("sortId")int sortId,
            @Query("status")int status,
            @Query("type")int type,
            @Query("page")int page,
            @Query("size")int size
    );

    /**
     * 我的收藏
     */
    @GET("api/myCollection")
    Observable<MineCollectBean> myCollection(
        @Query("sortId")int sortId,
            @Query("page")int page,
            @Query("size")int size
    );

    /**
     * 点赞
     */
    @GET("api/likeThis")
    Observable<BaseBean> like(
            @Query("itemId")int itemId,
            @Query("sortId")int sortId,
            @Query("isLike")int isLike
    );

    /**
     * 给一个评论点赞
     */
    @FormUrlEncoded
    @POST("api/loveComment")
    Observable<CommentBean> loveComment(@Field("id")int id);

    /**
     * 删除一个评论
     */
    @GET("api/deleteComment")
    Observable<BaseBean> deleteComment(@Query("id")int id);

    /**
     * 插入一个评论
     */
    @POST("api/insertComment")
    @FormUrlEncoded
    Observable<BaseBean> insertComment(
            @Field("itemId")int itemId,
            @Field("content")String content,
            @Field("sortId")int sortId,
            @Field("grade")String grade,
            @Field("isAnonymous")int isAnonymous
    );

    /**
     * 回复一个评论
     */
    @POST("api/insertComment")
    @FormUrlEncoded
    Observable<BaseBean> insertComment(
        @Field("itemId")int itemId,
        @Field("content")String content,
        @Field("sortId")int sortId,
        @Field("grade")String grade,
        @Field("atCommentId")String atCommentId
    );

    /**
     * 任务详情的收藏
     */
    @GET("api/collectThis")
    Observable<BaseBean> collectThis(@Query("itemId")String itemId, @Query("sortId")String sortId);

    /**
     * 查看我关注的人
     */
    @POST("api/indexConcernList")
    @FormUrlEncoded
    Observable<AttentionBean> indexConcernList(@Field("phone") String phone);

    /**
     * 查看关注我的人
     */
    @POST("api/indexFansList")
    @FormUrlEncoded
    Observable<AttentionBean> indexFansList(@Field("phone") String phone);

    /**
     * 输入验证码
     * @param vCode
     * @return
     */
    @POST("api/checkTask")
    @FormUrlEncoded
    Observable<BaseBean> checkTask(@Field("taskId") int vCode);

    /**
     * 全民配&创作
     */
    @POST("api/hotService")
    Observable<ServiceBean> hotService();

    @POST("api/recommendForYou")
    @FormUrlEncoded
    Observable<RecommendServiceBean> recommendForYou(@Field("page") int page,
                                                     @Field("size") int size);

    /**
     * 退订
     * @param type 1表示任务标价订单;2表示任务投稿单
     * @param quota 每日配额数
     * @param safe 是否支付保证金，传0表示不，1表示是
     * @param original 原创奖励保证金
     * @param afterSale 售后保证金
     * @param accomplish 完成任务保证金
     * @return
     */
    @FormUrlEncoded
    @POST("api/quota")
    Observable<BaseBean> quota(@Field("type") int type,
                               @Field("number") int quota,
                               @Field("safe") int safe,
                               @Field("original") int original,
                               @Field("afterSale") int afterSale,
                               @Field("accomplish") int accomplish);
    /**
     * 退订任务
     * @param type 1表示任务标价订单,2表示任务投稿单
     * @param money 金额
     */
    @FormUrlEncoded
    @POST("api/quota")
    Observable<BaseBean> quota(@Field("type") int type,
                               @Field("money") String money);

    /**
     * @param money
     * @return
     */
    @POST("api/support")
    @FormUrlEncoded
    Observable<BaseBean> support(@Field("money")String money);

    /**
     * 暂不操作
     * @param msg
     * @return
     */
    @POST("api/writeDeal")
    @FormUrlEncoded
    Observable<BaseBean> writeDeal(@Field("msg")String msg);

    /**
     * 举报
     * @param type 类型 1=需求，2=稿，3=服务，4=创作，5=匿名，6=个人，7=服务订单
     * @param describe 描述
     * @param file 图片
     */
    @Multipart
    @POST("api/report")
    Observable<BaseBean> report(
            @Part("type") int type,
            @Part("describe") RequestBody describe,
            @Part List<MultipartBody.Part> file,
            @Part("phone") RequestBody phone,
            @Part("sort") Integer sort,
            @Part("itemId") Integer itemId
    );

    /**
     * 打赏船票
     */
    @FormUrlEncoded
    @POST("api/reward")
    Observable<BaseBean> reward(@Field("itemId") int itemId,
                                @Field("sortId") int sortId,
                                @Field("boatTicketNumber") String boatTicketNumber);

    @FormUrlEncoded
    @POST("api/exchange")
    Observable<BaseBean> exchange(@Field("boatTicket") int reward);

    /**
     * The form field names differ from the Java parameter names: itemId is sent as type and reward
     * as transAmount, so callers must go by argument position rather than by parameter name. Both
     * of these are boxed, so a null Integer or Double is dropped from the body instead of being
     * sent. With Retrofit's default string conversion, a transAmount of 12.5 is encoded as 12.5,
     * while 10000000.0 becomes 1.0E7, because Double.toString switches to exponent form at ten
     * million.
     */
    @FormUrlEncoded
    @POST("api/withDraw")
    Observable<BaseBean> withDraw(@Field("type") Integer itemId,
                                  @Field("transAmount") Double reward,
                                  @Field("identity") String identity,
                                  @Field("name")String name);

    /**
     * 关注他人
     * @param phone 对方手机号
     */
    @FormUrlEncoded
    @POST("api/concernOthers")
    Observable<BaseBean> concernOthers(@Field("phone")String phone);

    /**
     * 分享
     */
    @FormUrlEncoded
    @POST("api/share")
    Observable<BaseBean> share(@Field("type")int type,
                               @Field("itemId")int itemId,
                               @Field("otherPhone")String otherPhone);

    /**
     * 查看他人主页
     */
    @FormUrlEncoded
    @POST("api/userDetail")
    Observable<BaseBean<MyHome>> myHome(@Field("phone")String phone);

    /**
     * 获取已经接单的成员
     */
    @GET("api/getTheirId")
    Observable<CrewListBean> getTheirId(@Query("id")int id);

    /**
     * 船员任务状态
     */
    @GET("api/boatPartnerTask")
    Observable<CrewTaskStatusBean> boatPartnerTask();

    /**
     * @param keyword
     * @param type:{1:"随心配", 2:"需求", 3:"稿件", 4:"服务", 5:"创作"}
     * @param page
     * @param size
     */
    @FormUrlEncoded
    @POST("api/searchAll")
    Observable<SearchAllBean> searchAll(
        @Field("search")String keyword,
        @Field("type")int type,
        @Field("page")int page,
        @Field("size")int size);

    /**
     * 热门话题搜索
     */
    @GET("api/hotTopic")
    Observable<HotTopicBean> hotTopic();

    /**
     * 话题搜索 关键字
     */
    @FormUrlEncoded
    @POST("api/searchTopic")
    Observable<SearchTopicBean> searchTopic(@Field("topic") String topic);

    /**
     * 创作话题搜索
     */
    @FormUrlEncoded
    @POST("api/searchCreateByTopic")
    Observable<CreativeTopicBean> searchCreateByTopic(
            @Field("topic")String topic,
            @Field("type")int type,
            @Field("page")int page,
            @Field("size")int size);

    /**
     * 服务 筛选+关键字搜索
     * @param sortId "0"
     * @param page 0
     * @param size 0
     * @param credibility "3.0-5.0"
     * @param certification 0:不限，1：个人，2：公司，3：个体
     * @param minPrice 0.0
     * @param maxPrice 99999.0
     * @param latLng "114.010000, 22.530000"
     * @param classify "编程开发-齐全"
     */
    @GET("api/serviceList")
    Observable<SearchBean> searchService(
            @Query("sortId")int sortId,
            @Query("page")int page,
            @Query("size")int size,
            @Query("faith")String credibility,
            @Query("identity")String certification,
            @Query("min")String minPrice,
            @Query("max")String maxPrice,
            @Query("address")String latLng,
            @Query("classifyId")String classify,
            @Query("search")String key
    );

    /**
     * 开船伙伴筛选接口
     * @param item 查询类型（1 === 开船伙伴，2 === 远方伙伴）
     * @param sort 当前用户id
     * @param hasContributions 有无稿件（0 === 全部， 1 === 有，2 === 无）
     * @param taskType 身份类型(0 === 全部，1 === 个人，2 === 公司，3 === 个体)
     * @param lowerPrice 最低价格
     * @param higherPrice 最高价格
     * @param address 经纬度
     * @param page 页码（默认0）
     * @param size 查询每页的条数（默认10）
     * @return
     */
    @GET("api/synthesizeTask")
    Observable<TaskBean> comfortableTask(
            @Query("classify")String item,
            @Query("sort")int sort,
            @Query("hasContributions") String hasContributions,
            @Query("taskType") String taskType,
            @Query("lowerPrice") String lowerPrice,
            @Query("higherPrice") String higherPrice,
            @Query("address") String address,
            @Query("page") int page,
            @Query("size") int size,
            @Query("search")String key
    );

    /**
     * Sends feedback as a multipart request. text is a prebuilt RequestBody, and each entry in
     * fileParam becomes its own part with whatever headers the caller gave it. sort and itemId are
     * named parts whose bodies come from the registered request-body converter, because they are
     * plain ints rather than RequestBody. An empty list adds no file parts, and the three named
     * parts are still sent. The sort and itemId pairing matches report's sort and itemId parts.
     */
    @Multipart
    @POST("api/backQuestion")
    Observable<BaseBean> feedback(@Part("text") RequestBody text,
                                @Part List<MultipartBody.Part> fileParam,
                                @Part("sort") int sort,
                                @Part("itemId") int itemId);

    /**
     * Form-posts page and size to api/indexRecommend. recommendForYou has its own response bean,
     * but this response is typed as the generic BaseBean with a List of Recommend as its type
     * argument. Callers therefore reach the list through BaseBean's typed member rather than
     * through a dedicated response class.
     */
    @FormUrlEncoded
    @POST("api/indexRecommend")
    Observable<BaseBean<List<Recommend>>> recommend(@Field("page") int page,
                                                    @Field("size") int size);

    /**
     * 后台管理推荐合作人
     * @param boatpartnerName
     * @return
     */
    @FormUrlEncoded
    @POST("api/getBoatPartner")
    Observable<SeamanBean> getBoatPartner(
        @Field("search")String boatpartnerName,
        @Field("page")int page,
        @Field("size")int size);

    /**
     * Pages the concern list with page and size, plus a type field. All three parameters are int,
     * so swapped arguments still compile and only change which values the server receives. For
     * example, concernList(10, 0, 1) asks for page 10 with size 0.
     */
    @FormUrlEncoded
    @POST("api/concernList")
    Observable<FocusBean> concernList(@Field("page") int page,
                      @Field("size")int size,
                      @Field("type") int type);

    /**
     * Posts phone, sort and page to api/myWork and parses HomePageBean. Unlike most paged calls
     * here, it sends no size field. sort is a String rather than an int, so the caller's text goes
     * out unchanged. A null phone or sort is omitted from the form rather than sent as empty.
     */
    @FormUrlEncoded
    @POST("api/myWork")
    Observable<HomePageBean> myHomePage(@Field("phone") String phone,
                            @Field("sort") String sort,
                            @Field("page") int page);

    /**
     * Submits a contribution as a multipart request: the file list first, then taskId, the content
     * body and the two int parts isAnonymous and isHide. The int parts get their bodies from the
     * registered converter. insertTask sends comparable flags under different part names, hasHide
     * and hasAnonymous, so part names cannot be copied between the two methods.
     */
    @Multipart
    @POST("api/insertContribution")
    Observable<BaseBean> insertContribution(@Part List<MultipartBody.Part> file,
                                            @Part("taskId") int taskId,
                                            @Part("content") RequestBody content,
                                            @Part("isAnonymous") int isAnonymous,
                                            @Part("isHide") int isHide);

    /**
     * A parameterless GET whose response is parsed into ImageCodeBean. getVerify, at the top of
     * this interface, takes a captchaId and code that its comment documents as the image captcha
     * id and code, sent as query parameters alongside the phone number.
     */
    @GET("api/img")
    Observable<ImageCodeBean> getImg();

    /**
     * Pages the deal list with form fields and types the response as BaseBean wrapping a List of
     * Upcoming. addToDeal and delDeal below each take a single int id, and writeDeal posts a msg
     * string. Each of these is a separate request, so a list fetched here is not refreshed by
     * those calls unless the caller subscribes again.
     */
    @FormUrlEncoded
    @POST("api/dealList")
    Observable<BaseBean<List<Upcoming>>> dealList(@Field("page") int page, @Field("size") int size);

    /**
     * Posts one id and is declared with the raw BaseBean type, so any type parameter of BaseBean
     * is erased here. The compiler checks nothing about this response's payload. Giving it a type
     * argument would change what every caller reads from the result.
     */
    @FormUrlEncoded
    @POST("api/helpDetail")
    Observable<BaseBean> helpDetail(@Field("id") int id);

    /**
     * Sends the target as a single form field through its string form, so 42 becomes id=42.
     * Because id is a primitive int, it cannot be omitted, and 0 is sent as id=0.
     */
    @FormUrlEncoded
    @POST("api/addToDeal")
    Observable<BaseBean> addToDeal(@Field("id") int id);

    /**
     * Uses the same page and size form pair as dealList. The response is parsed directly into
     * InteractiveBean rather than a BaseBean wrapper, so any wrapper fields must be read from
     * InteractiveBean itself.
     */
    @FormUrlEncoded
    @POST("api/interactive")
    Observable<InteractiveBean> interactive(@Field("page") int page, @Field("size") int size);

    /**
     * Removes by id with a form POST. By contrast, delContribute, delCreate, delTask and
     * cancelTask send their id in the query string of a GET. Moving a value between the query
     * string and the form body changes where the server receives it, so the verb and parameter
     * annotation must match the endpoint.
     */
    @FormUrlEncoded
    @POST("api/delDeal")
    Observable<BaseBean> delDeal(@Field("id") int id);

    /**
     * Takes no parameters and sends no paging fields, so the whole help center listing arrives as
     * one HelpCenterBean in a single response.
     */
    @GET("api/helpCenterList")
    Observable<HelpCenterBean> helpCenter();

    /**
     * Deletes through a GET with the id in the query string. An id of 7 produces
     * api/delContribute?id=7 relative to the base URL, and 0 is still sent, as id=0.
     */
    @GET("api/delContribute")
    Observable<BaseBean> delContribute(@Query("id") int id);

    /**
     * select and selectSecond post a contributeId and status as form fields. This method instead
     * is a GET carrying only an id query parameter, and its response is parsed as HelpListBean.
     */
    @GET("api/selectItem")
    Observable<HelpListBean> selectItem(@Query("id") int id);

    /**
     * A GET with a single int id query parameter, returning a plain BaseBean. As with the other
     * primitive parameters, the value is always appended, so alertAnonymous(0) requests
     * api/alertAnonymous?id=0.
     */
    @GET("api/alertAnonymous")
    Observable<BaseBean> alertAnonymous(@Query("id") int id);

}
