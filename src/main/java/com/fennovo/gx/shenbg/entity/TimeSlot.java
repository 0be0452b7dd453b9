/*
 * Immutable slot of an id plus start and end times as text. getId and getTimeId return the same
 * id, so an empty id reads the same through either getter.
 */
package com.fennovo.gx.shenbg.entity;

/**
 * A delivery time slot of getData (also used as bean.TimeSlot). An empty id means "deliver now".
 */
public class TimeSlot {
    private String id, startTime, endTime;

    public TimeSlot(String id, String startTime, String endTime) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public String getTimeId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
