/*
 * Pairs a response's data, which can be null, with its header. get() throws NoSuchElementException
 * when the data is null, so callers check isEmpty first or use getIncludeNull.
 */
package com.galbeno.cdtec.http;

import java.util.NoSuchElementException;

public class Optional<M> {
    private final M optional;
    private HttpResult.HeaderBean header;

    public Optional(M optional, HttpResult.HeaderBean headerBean) {
        this.optional = optional;
        this.header = headerBean;
    }

    public M get() {
        if (optional == null) {
            throw new NoSuchElementException("No value present");
        }
        return optional;
    }

    public HttpResult.HeaderBean getHeader() {
        return header;
    }

    public boolean isEmpty() {
        return optional == null;
    }

    public M getIncludeNull() {
        return optional;
    }
}
