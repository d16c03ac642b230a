package com.jalnenor.blackviewdrive.jpush;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Sends alias and tag operations to JPush, each with its own sequence number.
 */
public class TagAliasOperatorHelper {
    /** Sequence number of the last operation; callers increment it before each one. */
    public static int sequence = 1;

    private static TagAliasOperatorHelper mInstance;

    private TagAliasOperatorHelper() {
    }

    /**
     * Lazily creates the one helper; synchronized so two threads calling at once cannot each build
     * their own.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    /**
     * Sets the bean's alias (isAliasAction) or its tags; the app only sets (action 2). The bean is
     * read at once, so the caller may change and reuse it for the next operation.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // Each call sends either the alias or the tags, never both; the bean's other fields are
        // not read here.
        if (tagAliasBean.isAliasAction) {
            JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
        } else {
            JPushInterface.setTags(context, sequence, tagAliasBean.tags);
        }
    }

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }
}
