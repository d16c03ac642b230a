/*
 * Stand-in for the app-update plugin (org.lzh.framework.updatepluginlib), which is not served.
 * Only the members the app calls; see UpdateBuilder for what a check does.
 */
package org.lzh.framework.updatepluginlib.model;

public enum HttpMethod {
    GET
}
