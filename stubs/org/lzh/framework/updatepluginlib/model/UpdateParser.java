/*
 * Stand-in for the app-update plugin (org.lzh.framework.updatepluginlib), which is not served.
 * Only the members the app calls; see UpdateBuilder for what a check does.
 */
package org.lzh.framework.updatepluginlib.model;

/**
 * Turns the body of the check answer into an Update.
 */
public interface UpdateParser {
    Update parse(String httpResponse) throws Exception;
}
