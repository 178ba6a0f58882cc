/*
 * Holds one page of records of type T, with its paging values stored as strings.
 */
package com.galbeno.cdtec.subscribe.bean.base;

import java.util.List;

public class PagingBean<T> {
    public String current;
    public String pages;
    public List<T> records;
    public String size;
    public String total;
}
