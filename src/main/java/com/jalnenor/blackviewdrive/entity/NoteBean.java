package com.jalnenor.blackviewdrive.entity;

import org.litepal.crud.LitePalSupport;

import java.io.File;
import java.util.Date;

/**
 * One row of a file list: a file on the camera (name is its card path, e.g. /SD/Normal/F/x.MP4)
 * or on the phone, or a date header row (titleType, with the date in time). Saved after a camera
 * file is downloaded, so the local video list can find its duration by name.
 */
public class NoteBean extends LitePalSupport {
    private String name;
    private String format;
    /** Length of a video in milliseconds. */
    private long duration;
    /**
     * Boxed, so a date header row, which never gets a size, holds null rather than 0.
     */
    private Long size;
    private String attr;
    /** "yyyy-MM-dd HH:mm:ss" for a file, "yyyy-MM-dd" for a date header row. */
    private String time;
    /**
     * True for a date header row, which carries only the day in time; the file lists skip such
     * rows when viewing, selecting and deleting.
     */
    private boolean titleType;
    /**
     * Ticked by the user in select mode; cleared again on leaving that mode.
     */
    private boolean selected;
    /**
     * Whether the row shows its checkbox; set on every row while select mode is on.
     */
    private boolean showChecked;
    private Date date;
    private File file;
    private String timeStr;
    private String sizeStr;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isTitleType() {
        return titleType;
    }

    /**
     * Returns the same value as isTitleType.
     */
    public boolean getTitleType() {
        return titleType;
    }

    public void setTitleType(boolean titleType) {
        this.titleType = titleType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isShowChecked() {
        return showChecked;
    }

    public void setShowChecked(boolean showChecked) {
        this.showChecked = showChecked;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getSizeStr() {
        return sizeStr;
    }

    public void setSizeStr(String sizeStr) {
        this.sizeStr = sizeStr;
    }
}
