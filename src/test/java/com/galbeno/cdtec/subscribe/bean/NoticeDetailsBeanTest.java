/*
 * Checks that NoticeDetailsBean's getters turn the server's codes into display values:
 * bulletinType into a label, isCollection into a collected or uncollected icon, and industryCode
 * into an industry icon. Each bean is built by Gson from a small JSON string holding only the
 * field under test.
 */
package com.galbeno.cdtec.subscribe.bean;

import static org.junit.Assert.assertEquals;

import com.galbeno.cdtec.R;
import com.google.gson.Gson;

import org.junit.Test;

/** The labels and icons a notice row and the details screen show, from the codes the server sends. */
public class NoticeDetailsBeanTest {

    private static NoticeDetailsBean bean(String json) {
        // Gson's lenient reading of strings accepts the unquoted keys and single quotes these
        // inputs use.
        return new Gson().fromJson(json, NoticeDetailsBean.class);
    }

    @Test
    public void labelsAndIconsFollowTheCodes() {
        assertEquals("结果公告", bean("{bulletinType:'03'}").getBulletinTypeStr());
        assertEquals("变更公告", bean("{bulletinType:'04'}").getBulletinTypeStr());
        assertEquals("采购公告", bean("{bulletinType:'05'}").getBulletinTypeStr());
        assertEquals("单一来源公示", bean("{bulletinType:'06'}").getBulletinTypeStr());
        // A missing bulletinType gives the fallback label "其他".
        assertEquals("其他", bean("{}").getBulletinTypeStr());

        assertEquals(R.mipmap.icon_collected, bean("{isCollection:'01'}").getIsCollectionIcon());
        assertEquals(R.mipmap.icon_uncollected, bean("{isCollection:'00'}").getIsCollectionIcon());

        assertEquals(R.mipmap.icon_industry_00, bean("{industryCode:'00'}").getIndustryNoImage());
        // An industry code without an icon of its own, such as 09, gets the default icon.
        assertEquals(R.mipmap.icon_industry_default, bean("{industryCode:'09'}").getIndustryNoImage());
    }
}
