/*
 * Describes one row of a smart-detection settings list. A Type constant sets the row kind, and the
 * row has a title plus, depending on the constructor, a switch value, a right-hand text, or car
 * and people target texts. Each constructor chains to the two-argument one, so any field it does
 * not take stays null or 0.
 */
package com.galrafen.yun.bean;

public class SmartConfigItemBean {
    private Type type;
    private String rightString;
    /**
     * The switch state as an int; setSwich lets it change after the row is built.
     */
    private int swich;
    private String title;
    private String targetTypeCar;
    private String targetTypePeople;

    public SmartConfigItemBean(Type type, String title) {
        this.type = type;
        this.title = title;
    }

    public SmartConfigItemBean(Type type, String title, int swich) {
        this(type, title);
        this.swich = swich;
    }

    public SmartConfigItemBean(Type type, String title, String rightString) {
        this(type, title);
        this.rightString = rightString;
    }

    public SmartConfigItemBean(Type type, String title, String targetTypeCar, String targetTypePeople) {
        this(type, title);
        this.targetTypeCar = targetTypeCar;
        this.targetTypePeople = targetTypePeople;
    }

    public Type getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getRightString() {
        return rightString;
    }

    public String getTargetTypeCar() {
        return targetTypeCar;
    }

    public String getTargetTypePeople() {
        return targetTypePeople;
    }

    /**
     * The right-hand text and the switch are the only row values that can change after
     * construction.
     */
    public void setRightString(String rightString) {
        this.rightString = rightString;
    }

    public int getSwich() {
        return swich;
    }

    public void setSwich(int swich) {
        this.swich = swich;
    }

    /**
     * The row kinds; a row's type is set only by its constructor and has no setter.
     */
    public static enum Type {
        type_enable, type_min_humanoid_pixels, type_sensitivity, type_set_area, type_general_linkage_set, type_lighting_linkage_set, type_sound_linkage_set, type_detection_target, type_enable_humanoid_tracking, type_video_stream_overlay_detection_frame, type_length_stay, type_leave_time, type_min_number_people_duty, type_violation_ime, type_alarm_in_parameter, type_serial_number, type_name, type_trigger_level, type_enable_track_zoom, type_sleep_detection
    }
}
