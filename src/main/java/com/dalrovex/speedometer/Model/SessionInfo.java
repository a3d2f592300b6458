/*
 * Holds the figures for one recorded session. The constructor sets all nine fields, and the class
 * declares getters but no setters. The fields are package-private, so code in the same package can
 * still change them directly.
 */
package com.dalrovex.speedometer.Model;

public class SessionInfo{
    long duration;
    long startDate;
    long endDate;
    float distance;
    float maximum;
    float average;
    int speeding;
    String startAddress;
    String endAddress;

    /**
     * Arguments are assigned by position. duration, startDate and endDate are all longs, and
     * distance, maximum and average are all floats, so swapping two of them still compiles and
     * stores the wrong value without any error.
     */
    public SessionInfo(long duration, long startDate, long endDate, float distance, float maximum, float average, int speeding, String startAddress, String endAddress) {
        this.duration = duration;
        this.startDate = startDate;
        this.endDate = endDate;
        this.distance = distance;
        this.maximum = maximum;
        this.average = average;
        this.speeding = speeding;
        this.startAddress = startAddress;
        this.endAddress = endAddress;
    }

    public float getAverage() {
        return average;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public long getEndDate() {
        return endDate;
    }

    public float getMaximum() {
        return maximum;
    }

    public int getSpeeding() {
        return speeding;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public long getStartDate() {
        return startDate;
    }
}
