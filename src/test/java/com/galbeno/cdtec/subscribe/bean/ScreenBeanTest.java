/*
 * Checks each publication-time choice from ScreenBean.getTimerList. setTimer on a choice returns a
 * bean whose start and end times form that choice's range. The first choice leaves both times
 * empty. The rest all end today at 23:59:59 and start at 00:00:01 of today, three days ago, one
 * month ago and one year ago.
 */
package com.galbeno.cdtec.subscribe.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The publication-time choices of a subscription's notice list and the ranges they send.
 */
public class ScreenBeanTest {

    @Test
    public void eachTimeChoiceGivesItsRangeEndingToday() {
        LocalDate today = LocalDate.now();
        List<String> ranges = new ArrayList<>();
        for (ScreenBean choice : new ScreenBean().getTimerList()) {
            ScreenBean range = choice.setTimer();
            ranges.add(range.getStartTime() + "~" + range.getEndTime());
        }
        // LocalDate's toString gives the yyyy-MM-dd form, which is the date part the ranges are
        // compared against.
        String end = "~" + today + " 23:59:59";
        assertEquals(Arrays.asList("~", today + " 00:00:01" + end, today.minusDays(3) + " 00:00:01" + end,
                today.minusMonths(1) + " 00:00:01" + end, today.minusYears(1) + " 00:00:01" + end), ranges);
    }
}
