package api;

import io.reactivex.Flowable;

/**
 * 订阅、公告与平台相关接口，写法同ApiService：表单POST，结果为HttpResult信封。
 */
public interface ApiSubService {

    // ---- section: activity screens (helper core) ----

    // ---- section: subscriptions (helper frag-a) ----

    // ---- section: notices (helper frag-b) ----
}
