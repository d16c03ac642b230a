/*
 * Keeps a static stack of activities. Pages push onto it with addPage and leave it with
 * removePage, and static helpers read the top activity, finish some or all activities, or step
 * back from the top by a count. The constructor creates the stack, and DVTimeController calls the
 * constructor once.
 */
package com.jalnenor.blackviewdrive.base;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.jalnenor.blackviewdrive.activity.MainActivity;

import java.util.Stack;

public class PageManager {
    private static Stack<Activity> pageStack;

    public PageManager() {
        // Each construction replaces the stack, dropping every tracked activity.
        pageStack = new Stack<>();
    }

    /**
     * Returns the top of the stack. It throws EmptyStackException when the stack is empty and
     * ClassCastException if the top is not a BaseActivity.
     */
    public static BaseActivity getCurrentActivity() {
        return (BaseActivity) pageStack.peek();
    }

    public static void getPageStack() {
        int size = pageStack.size();
        for (int i = 0; i < size; i++) {
            Activity activity = pageStack.get(i);
        }
    }

    /**
     * Finishes every tracked activity except MainActivity instances. Entries stay in the stack
     * until removePage or clearPage removes them.
     */
    public static void finishOtherActivity() {
        int size = pageStack.size();
        for (int i = 0; i < size; i++) {
            Activity activity = pageStack.get(i);
            if (activity instanceof MainActivity) {
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Finishes the activity before removing it; null is ignored.
     */
    public void removePage(Activity activity) {
        if (activity != null) {
            activity.finish();
            pageStack.remove(activity);
        }
    }

    /**
     * Pushes onto the top only if absent, so an activity appears at most once.
     */
    public void addPage(Activity activity) {
        if (!pageStack.contains(activity)) {
            pageStack.add(activity);
        }
    }

    public void clearPage() {
        int size = pageStack.size();
        for (int i = 0; i < size; i++) {
            Object obj = pageStack.get(i);
            if (obj instanceof Activity) {
                ((Activity) obj).finish();
            } else if (obj instanceof FragmentActivity) {
                ((FragmentActivity) obj).finish();
            }
        }
        // Runs only after every entry has been finished, leaving an empty stack.
        pageStack.clear();
    }

    /**
     * Finishes all tracked activities without clearing the stack.
     */
    public static void exit() {
        int size = pageStack.size();
        for (int i = 0; i < size; i++) {
            Activity activity = pageStack.get(i);
            activity.finish();
        }
    }
    /**
     * Returns the activity that sits position steps below the top. With stack [Main, A, B] and
     * position 1, it finds B at index 2 and returns A. Position 0 gives B, and a position past the
     * bottom gives null.
     */
    public static Activity getSpecifiedActivity(int position){
        Activity spActivity = null;
        for (int i = 0; i <pageStack.size() ; i++) {
            if(pageStack.get(i).equals(getCurrentActivity()) && i >= position){
                spActivity =pageStack.get(i-position);
            }
        }
        return spActivity;
    }
}
