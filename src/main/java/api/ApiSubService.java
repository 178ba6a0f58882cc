package api;

import io.reactivex.Flowable;

/**
 * 订阅、公告与平台相关接口，写法同ApiService：表单POST，结果为HttpResult信封。
 */
public interface ApiSubService {

    // ---- section: activity screens (helper core) ----

    /**
     * 平台列表（我的-平台页）：每项的configValue为平台名，description为平台地址
     */
    @retrofit2.http.POST("platform/configList")
    Flowable<com.galbeno.cdtec.http.HttpResult<java.util.List<com.galbeno.cdtec.app.bean.PlatformBean>>> getPlatformList();

    // ---- section: subscriptions (helper frag-a) ----

    /**
     * 当前用户的订阅列表
     */
    @retrofit2.http.POST("subscribe/list")
    Flowable<com.galbeno.cdtec.http.HttpResult<java.util.List<com.galbeno.cdtec.subscribe.bean.SubscribeBean>>> subscribeList();

    /**
     * 新增（id为空）或编辑订阅；多个地区、行业编码以|分隔，名称以 / 分隔，关键词以|分隔
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("subscribe/save")
    Flowable<com.galbeno.cdtec.http.HttpResult<com.galbeno.cdtec.http.Optional>> saveSubscribe(@retrofit2.http.Field("id") String id,
            @retrofit2.http.Field("groupName") String groupName,
            @retrofit2.http.Field("keywords") String keywords,
            @retrofit2.http.Field("platformCode") String platformCode,
            @retrofit2.http.Field("platformName") String platformName,
            @retrofit2.http.Field("areaNo") String areaNo,
            @retrofit2.http.Field("areaName") String areaName,
            @retrofit2.http.Field("industryNo") String industryNo,
            @retrofit2.http.Field("industryName") String industryName);

    /**
     * 删除订阅
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("subscribe/delete")
    Flowable<com.galbeno.cdtec.http.HttpResult<com.galbeno.cdtec.http.Optional>> deleteSubscribe(@retrofit2.http.Field("id") String id);

    /**
     * 订阅下的公告（分页）：keywords、areaNo、industryNo为以|分隔的筛选值，startTime、endTime为发布时间范围，
     * createTime为订阅创建时间；为空或不传时不按其筛选
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("subscribe/noticeList")
    Flowable<com.galbeno.cdtec.http.HttpResult<com.galbeno.cdtec.subscribe.bean.base.PagingBean<com.galbeno.cdtec.subscribe.bean.NoticeDetailsBean>>> subscribeNoticeList(@retrofit2.http.Field("current") int current,
            @retrofit2.http.Field("size") int size,
            @retrofit2.http.Field("keywords") String keywords,
            @retrofit2.http.Field("selectedKeywords") String selectedKeywords,
            @retrofit2.http.Field("platformCode") String platformCode,
            @retrofit2.http.Field("areaNo") String areaNo,
            @retrofit2.http.Field("industryNo") String industryNo,
            @retrofit2.http.Field("startTime") String startTime,
            @retrofit2.http.Field("endTime") String endTime,
            @retrofit2.http.Field("createTime") String createTime);

    /**
     * 省份列表（地区选择）：每项的provinceCode、provinceName
     */
    @retrofit2.http.POST("common/provinceList")
    Flowable<com.galbeno.cdtec.http.HttpResult<java.util.List<com.galbeno.cdtec.app.bean.ConditionSecondBean>>> provinceList();

    // ---- section: notices (helper frag-b) ----

    /**
     * 公告平台列表（全部公告页顶部的平台条）
     */
    @retrofit2.http.POST("notice/platformList")
    Flowable<com.galbeno.cdtec.http.HttpResult<java.util.List<com.galbeno.cdtec.subscribe.bean.TerraceBean>>> noticePlatformList();

    /**
     * 公告分页查询：searchContent为项目名称关键字，platformCode、bulletinType为空或不传时不按其筛选
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("notice/search")
    Flowable<com.galbeno.cdtec.http.HttpResult<com.galbeno.cdtec.subscribe.bean.base.PagingBean<com.galbeno.cdtec.subscribe.bean.NoticeDetailsBean>>> searchNotice(@retrofit2.http.Field("current") int current,
            @retrofit2.http.Field("size") int size,
            @retrofit2.http.Field("searchContent") String searchContent,
            @retrofit2.http.Field("platformCode") String platformCode,
            @retrofit2.http.Field("bulletinType") String bulletinType);

    /**
     * 公告详情；同时记入当前用户的阅读历史
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("notice/detail")
    Flowable<com.galbeno.cdtec.http.HttpResult<com.galbeno.cdtec.subscribe.bean.NoticeDetailsBean>> noticeDetail(@retrofit2.http.Field("id") String id);

    /**
     * 收藏（关注）公告
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("notice/collect")
    Flowable<com.galbeno.cdtec.http.HttpResult<com.galbeno.cdtec.http.Optional>> collectNotice(@retrofit2.http.Field("id") String id);

    /**
     * 取消收藏公告
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("notice/cancelCollect")
    Flowable<com.galbeno.cdtec.http.HttpResult<com.galbeno.cdtec.http.Optional>> cancelCollectNotice(@retrofit2.http.Field("id") String id);

    /**
     * 我的收藏（分页）；每条的reportId为公告id
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("notice/collectList")
    Flowable<com.galbeno.cdtec.http.HttpResult<com.galbeno.cdtec.subscribe.bean.base.PagingBean<com.galbeno.cdtec.subscribe.bean.NoticeDetailsBean>>> collectList(@retrofit2.http.Field("current") int current,
            @retrofit2.http.Field("size") int size);

    /**
     * 阅读历史（分页，最近阅读的在前）；每条的reportId为公告id
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("notice/readHistory")
    Flowable<com.galbeno.cdtec.http.HttpResult<com.galbeno.cdtec.subscribe.bean.base.PagingBean<com.galbeno.cdtec.subscribe.bean.NoticeDetailsBean>>> readHistory(@retrofit2.http.Field("current") int current,
            @retrofit2.http.Field("size") int size);

    /**
     * 清空阅读历史
     */
    @retrofit2.http.POST("notice/clearReadHistory")
    Flowable<com.galbeno.cdtec.http.HttpResult<com.galbeno.cdtec.http.Optional>> clearReadHistory();

    /**
     * 保存公告设置
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("notice/saveSetting")
    Flowable<com.galbeno.cdtec.http.HttpResult<com.galbeno.cdtec.http.Optional>> saveNoticeSetting(@retrofit2.http.Field("noticeSetting") String noticeSetting);
}
