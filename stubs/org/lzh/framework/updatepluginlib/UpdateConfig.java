/*
 * Stand-in for the app-update plugin (org.lzh.framework.updatepluginlib), which is not served.
 * Only the members the app calls; see UpdateBuilder for what a check does.
 */
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.callback.EmptyCheckCB;
import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;
import org.lzh.framework.updatepluginlib.creator.DownloadCreator;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.UpdateParser;
import org.lzh.framework.updatepluginlib.strategy.UpdateStrategy;

/**
 * The one update configuration every UpdateBuilder uses.
 */
public class UpdateConfig {
    private static final UpdateConfig config = new UpdateConfig();

    private CheckEntity checkEntity;
    private UpdateParser jsonParser;
    private EmptyCheckCB checkCB;
    private UpdateDownloadCB downloadCB;
    private UpdateStrategy strategy;
    private DownloadCreator downloadDialogCreator;

    public static UpdateConfig getConfig() {
        return config;
    }

    public UpdateConfig checkEntity(CheckEntity checkEntity) {
        this.checkEntity = checkEntity;
        return this;
    }

    public UpdateConfig jsonParser(UpdateParser jsonParser) {
        this.jsonParser = jsonParser;
        return this;
    }

    public UpdateConfig checkCB(EmptyCheckCB checkCB) {
        this.checkCB = checkCB;
        return this;
    }

    public UpdateConfig downloadCB(UpdateDownloadCB downloadCB) {
        this.downloadCB = downloadCB;
        return this;
    }

    public UpdateConfig strategy(UpdateStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public UpdateConfig downloadDialogCreator(DownloadCreator downloadDialogCreator) {
        this.downloadDialogCreator = downloadDialogCreator;
        return this;
    }

    /**
     * @throws IllegalStateException when no check entity with an address has been set yet
     */
    public CheckEntity getCheckEntity() {
        if (checkEntity == null || checkEntity.getUrl() == null || checkEntity.getUrl().isEmpty()) {
            throw new IllegalStateException("no update check url set");
        }
        return checkEntity;
    }

    UpdateParser getJsonParser() {
        return jsonParser;
    }

    EmptyCheckCB getCheckCB() {
        return checkCB;
    }

    UpdateDownloadCB getDownloadCB() {
        return downloadCB;
    }

    UpdateStrategy getStrategy() {
        return strategy;
    }

    DownloadCreator getDownloadDialogCreator() {
        return downloadDialogCreator;
    }
}
