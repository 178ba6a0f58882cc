package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galbeno.cdtec.StandIn;
import com.galbeno.cdtec.http.HttpResult;
import com.galbeno.cdtec.server.ServerStandIn;
import com.galbeno.cdtec.subscribe.MainScreen;
import com.galbeno.cdtec.subscribe.bean.NoticeDetailsBean;
import com.galbeno.cdtec.subscribe.bean.SubscribeBean;
import com.galbeno.cdtec.subscribe.bean.base.PagingBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.SpUtils;

/**
 * The subscription endpoints as the app's ApiSubService calls them: notice matching and paging, and each
 * user's own subscriptions.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiSubServiceTest {

    @Test
    public void noticesMatchEachFilterAndPage() {
        MainScreen.logIn("13900000951");
        assertEquals(ids("1", "2", "12", "9"), find("", "440000|310115", "00|01", "gdggzy", "", ""));
        assertEquals(ids("1", "12", "7"), find("", "440100", "", "", "", ""));
        assertEquals(ids("5", "10"), find("朝阳", "110000", "", "", "", ""));
        assertEquals(ids("3", "4", "6", "10"), find("服务|课桌", "", "", "scggzy|ccgp", "", ""));
        String from = LocalDate.now().minusDays(5) + " 09:00:00";
        String to = LocalDate.now().minusDays(1) + " 09:00:00";
        assertEquals(ids("2", "3", "11", "4"), find("", "", "", "", from, to));
        assertEquals(ids("12"), find("图书", "|", "", "", "", ""));

        PagingBean<NoticeDetailsBean> page = MainScreen.api()
                .subscribeNoticeList(3, 5, "", null, "", "", "", "", "", "").blockingFirst().data;
        assertEquals(Arrays.asList("3", "5", "12", "3"), Arrays.asList(page.current, page.size, page.total, page.pages));
        assertEquals(ids("9", "10"), ids(page.records));
        assertEquals(StandIn.server().absolute("files/notice-9.html"), page.records.get(0).getDownloadUrl());
        assertTrue(MainScreen.api().subscribeNoticeList(4, 5, "", null, "", "", "", "", "", "")
                .blockingFirst().data.records.isEmpty());
    }

    @Test
    public void subscriptionsBelongToTheirUser() {
        MainScreen.logIn("13900000952");
        MainScreen.subscribe("工程", "道路", "440000", "广东省", "01", "工程");
        assertEquals("请输入分组名称", fail(MainScreen.api().saveSubscribe("", " ", "", "", "", "", "", "01", "工程")));
        MainScreen.logIn("13900000953");
        assertEquals("00", SpUtils.getString(RuntimeEnvironment.getApplication(), "sp_user_subscribeStatus"));
        assertTrue(MainScreen.subscriptions().isEmpty());
        MainScreen.subscribe("服务", "", "", "", "02", "服务");
        String id = MainScreen.subscriptions().get(0).getId();

        MainScreen.logIn("13900000952");
        assertEquals("01", SpUtils.getString(RuntimeEnvironment.getApplication(), "sp_user_subscribeStatus"));
        SubscribeBean own = MainScreen.subscriptions().get(0);
        assertEquals("订阅不存在", fail(MainScreen.api().deleteSubscribe(id)));
        assertEquals("订阅不存在", fail(MainScreen.api().saveSubscribe(id, "改", "", "", "", "", "", "01", "工程")));
        MainScreen.api().saveSubscribe(own.getId(), "道路工程", "道路|照明", "", "", "440000|310000", "广东省 / 上海市",
                "01", "工程").blockingFirst();
        List<SubscribeBean> held = MainScreen.subscriptions();
        assertEquals(1, held.size());
        assertEquals(Arrays.asList(own.getId(), "道路工程", "道路|照明", "440000|310000", own.getCreateTime()),
                Arrays.asList(held.get(0).getId(), held.get(0).getGroupName(), held.get(0).getKeywords(),
                        held.get(0).getAreaNo(), held.get(0).getCreateTime()));

        MainScreen.logIn("13900000953");
        MainScreen.api().deleteSubscribe(id).blockingFirst();
        assertTrue(MainScreen.subscriptions().isEmpty());
    }

    private static List<String> find(String keywords, String areaNo, String industryNo, String platformCode,
                                     String startTime, String endTime) {
        return ids(MainScreen.api().subscribeNoticeList(1, 20, keywords, null, platformCode, areaNo, industryNo,
                startTime, endTime, "").blockingFirst().data.records);
    }

    private static String fail(io.reactivex.Flowable<? extends HttpResult<?>> request) {
        HttpResult<?> result = request.blockingFirst();
        assertEquals(ServerStandIn.FAIL, result.header.returnCode);
        return result.header.msg;
    }

    private static List<String> ids(String... ids) {
        return Arrays.asList(ids);
    }

    private static List<String> ids(List<NoticeDetailsBean> notices) {
        List<String> ids = new ArrayList<>();
        for (NoticeDetailsBean notice : notices) ids.add(notice.getId());
        return ids;
    }
}
