/*
 * Stand-in for the support library's ActionBar (android.support.v7.app), which jzvd 6.4.1 was built
 * against (see AppCompatActivity here). Only the members jzvd calls, passed on to the platform's
 * action bar.
 */
package android.support.v7.app;

/**
 * Only show, hide and setShowHideAnimationEnabled exist here; the support library's ActionBar is
 * abstract with many more members.
 */
public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void show() {
        bar.show();
    }

    public void hide() {
        bar.hide();
    }

    public void setShowHideAnimationEnabled(boolean enabled) {
        bar.setShowHideAnimationEnabled(enabled);
    }
}
