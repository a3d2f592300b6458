package com.dalrovex.speedometer.Database.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for one point of a trip's route, stored as a row of the "route" table. Points of one
 * segment (a stretch between pauses) share a segment number; ids grow in the order points were
 * saved.
 */
@Entity(tableName = "route")
public class Route {
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "tracking_id")
    private int trackingId;
    private int segment;
    private double latitude;
    private double longitude;

    public Route(int trackingId, int segment, double latitude, double longitude) {
        this.trackingId = trackingId;
        this.segment = segment;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getSegment() {
        return segment;
    }

    public int getTrackingId() {
        return trackingId;
    }

    public void setId(int id) {
        this.id = id;
    }
}
