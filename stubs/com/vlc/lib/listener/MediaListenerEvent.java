/*
 * Stand-in for com.vlc.lib.listener.MediaListenerEvent (the VLC video view library's event
 * listener), which is not served. Only the members the app implements.
 */
package com.vlc.lib.listener;

public interface MediaListenerEvent {
    void eventBuffing(int event, float buffing);

    void eventPlayInit(boolean openClose);

    void eventStop(boolean isPlayError);

    void eventError(int event, boolean show);

    void eventPlay(boolean isPlaying);
}
