/*
 * Stand-in for the app-update plugin (org.lzh.framework.updatepluginlib), which is not served.
 * Only the members the app calls; see UpdateBuilder for what a check does.
 */
package org.lzh.framework.updatepluginlib.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The update check request: its address and parameters, asked with GET (the only method).
 */
public class CheckEntity {
    private String url;
    private Map<String, String> params = new HashMap<>();

    /**
     * Ignored here; the library sends the chosen method.
     */
    public CheckEntity setMethod(HttpMethod method) {
        return this;
    }

    public String getUrl() {
        return url;
    }

    public CheckEntity setUrl(String url) {
        this.url = url;
        return this;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public CheckEntity setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }
}
