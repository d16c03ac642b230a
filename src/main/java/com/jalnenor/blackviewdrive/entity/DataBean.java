package com.jalnenor.blackviewdrive.entity;

/**
 * One option of a camera setting menu: name is the label shown to the user, value the item id the
 * camera takes in a set command.
 */
public class DataBean {
    private String name;
    private String value;

    /**
     * Neither argument is checked; a null name makes toString return null, so the picker row has
     * no label.
     */
    public DataBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * The picker shows an item through toString, so it shows the label.
     */
    @Override
    public String toString() {
        return name;
    }
}
