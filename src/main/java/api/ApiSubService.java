package api;

import com.galbeno.cdtec.app.bean.ConditionSecondBean;
import com.galbeno.cdtec.app.bean.PlatformBean;
import com.galbeno.cdtec.http.HttpResult;
import com.galbeno.cdtec.http.Optional;
import com.galbeno.cdtec.subscribe.bean.NoticeDetailsBean;
import com.galbeno.cdtec.subscribe.bean.SubscribeBean;
import com.galbeno.cdtec.subscribe.bean.TerraceBean;
import com.galbeno.cdtec.subscribe.bean.base.PagingBean;

import java.util.List;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 订阅、公告与平台相关接口，写法同ApiService：表单POST，结果为HttpResult信封。
 */
public interface ApiSubService {

    /**
     * 平台列表（我的-平台页）：每项的configValue为平台名，description为平台地址
     */
    @POST("platform/configList")
    Flowable<HttpResult<List<PlatformBean>>> getPlatformList();

    /**
     * 当前用户的订阅列表
     */
    @POST("subscribe/list")
    Flowable<HttpResult<List<SubscribeBean>>> subscribeList();

    /**
     * 新增（id为空）或编辑订阅；多个地区、行业编码以|分隔，名称以 / 分隔，关键词以|分隔
     */
    @FormUrlEncoded
    @POST("subscribe/save")
    Flowable<HttpResult<Optional>> saveSubscribe(@Field("id") String id,
                                                 @Field("groupName") String groupName,
                                                 @Field("keywords") String keywords,
                                                 @Field("platformCode") String platformCode,
                                                 @Field("platformName") String platformName,
                                                 @Field("areaNo") String areaNo,
                                                 @Field("areaName") String areaName,
                                                 @Field("industryNo") String industryNo,
                                                 @Field("industryName") String industryName);

    /**
     * 删除订阅
     */
    @FormUrlEncoded
    @POST("subscribe/delete")
    Flowable<HttpResult<Optional>> deleteSubscribe(@Field("id") String id);

    /**
     * 订阅下的公告（分页）：keywords、areaNo、industryNo、platformCode为以|分隔的筛选值，startTime、endTime为发布时间范围，
     * 为空或不传时不按其筛选；selectedKeywords、createTime（订阅创建时间）随请求带上，不参与筛选
     */
    @FormUrlEncoded
    @POST("subscribe/noticeList")
    Flowable<HttpResult<PagingBean<NoticeDetailsBean>>> subscribeNoticeList(@Field("current") int current,
                                                                            @Field("size") int size,
                                                                            @Field("keywords") String keywords,
                                                                            @Field("selectedKeywords") String selectedKeywords,
                                                                            @Field("platformCode") String platformCode,
                                                                            @Field("areaNo") String areaNo,
                                                                            @Field("industryNo") String industryNo,
                                                                            @Field("startTime") String startTime,
                                                                            @Field("endTime") String endTime,
                                                                            @Field("createTime") String createTime);

    /**
     * 省份列表（地区选择）：每项的provinceCode、provinceName
     */
    @POST("common/provinceList")
    Flowable<HttpResult<List<ConditionSecondBean>>> provinceList();

    /**
     * 公告平台列表（全部公告页顶部的平台条）
     */
    @POST("notice/platformList")
    Flowable<HttpResult<List<TerraceBean>>> noticePlatformList();

    /**
     * 公告分页查询：searchContent为项目名称关键字，platformCode、bulletinType为空或不传时不按其筛选
     */
    @FormUrlEncoded
    @POST("notice/search")
    Flowable<HttpResult<PagingBean<NoticeDetailsBean>>> searchNotice(@Field("current") int current,
                                                                     @Field("size") int size,
                                                                     @Field("searchContent") String searchContent,
                                                                     @Field("platformCode") String platformCode,
                                                                     @Field("bulletinType") String bulletinType);

    /**
     * 公告详情；同时记入当前用户的阅读历史
     */
    @FormUrlEncoded
    @POST("notice/detail")
    Flowable<HttpResult<NoticeDetailsBean>> noticeDetail(@Field("id") String id);

    /**
     * 收藏（关注）公告
     */
    @FormUrlEncoded
    @POST("notice/collect")
    Flowable<HttpResult<Optional>> collectNotice(@Field("id") String id);

    /**
     * 取消收藏公告
     */
    @FormUrlEncoded
    @POST("notice/cancelCollect")
    Flowable<HttpResult<Optional>> cancelCollectNotice(@Field("id") String id);

    /**
     * 我的收藏（分页）；每条的reportId为公告id
     */
    @FormUrlEncoded
    @POST("notice/collectList")
    Flowable<HttpResult<PagingBean<NoticeDetailsBean>>> collectList(@Field("current") int current,
                                                                    @Field("size") int size);

    /**
     * 阅读历史（分页，最近阅读的在前）；每条的reportId为公告id
     */
    @FormUrlEncoded
    @POST("notice/readHistory")
    Flowable<HttpResult<PagingBean<NoticeDetailsBean>>> readHistory(@Field("current") int current,
                                                                    @Field("size") int size);

    /**
     * 清空阅读历史
     */
    @POST("notice/clearReadHistory")
    Flowable<HttpResult<Optional>> clearReadHistory();

    /**
     * 保存公告设置
     */
    @FormUrlEncoded
    @POST("notice/saveSetting")
    Flowable<HttpResult<Optional>> saveNoticeSetting(@Field("noticeSetting") String noticeSetting);
}
