/*
 * Room entity for the "tracking" table, with one row per saved trip holding its title, duration,
 * distance, maximum and average speed, speeding count, start and end addresses and start and end
 * times. Room builds rows through the constructor and fills the rest through the setters. The one
 * field marked @Ignore is a list-UI expand flag and is never stored.
 */
package com.dalrovex.speedometer.Database.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "tracking")
public class Tracking {
    /**
     * With autoGenerate, an id of 0 on a new object lets Room assign the key on insert; after
     * that, getId returns the stored row's key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private long duration;
    private float distance;
    private float maximum;
    private float average;
    private int speeding;
    /**
     * Only the four address and date fields have explicit snake_case column names; the other
     * fields use their field names as column names.
     */
    @ColumnInfo(name = "start_address")
    private String startAddress;
    @ColumnInfo(name = "end_address")
    private String endAddress;
    @ColumnInfo(name = "start_date")
    private long startDate;
    @ColumnInfo(name = "end_date")
    private long endDate;

    /**
     * Not stored, so every row read back from the database starts with expand false.
     */
    @Ignore
    private boolean expand;

    /**
     * id is not a parameter: a new object keeps 0 until Room sets it, and rows read back get it
     * through setId.
     */
    public Tracking(String title, long duration, float distance, float maximum, float average, int speeding, String startAddress, String endAddress, long startDate, long endDate) {
        this.title = title;
        this.duration = duration;
        this.distance = distance;
        this.maximum = maximum;
        this.average = average;
        this.speeding = speeding;
        this.startAddress = startAddress;
        this.endAddress = endAddress;
        this.startDate = startDate;
        this.endDate = endDate;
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

    public int getId() {
        return id;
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

    public String getTitle() {
        return title;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setAverage(float average) {
        this.average = average;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaximum(float maximum) {
        this.maximum = maximum;
    }

    public void setSpeeding(int speeding) {
        this.speeding = speeding;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Flips the in-memory flag only; nothing writes it back, so the state is lost when the list is
     * reloaded.
     */
    public void toggleExpand() {
        expand = !expand;
    }

}
