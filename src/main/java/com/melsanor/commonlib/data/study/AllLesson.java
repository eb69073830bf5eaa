/*
 * A Parcelable record of one course in the all-courses list, so it can travel in an Intent. The
 * parcel constructor reads the fields in exactly the order writeToParcel writes them. Adding or
 * moving a field means changing both, or values land in the wrong fields.
 */
package com.melsanor.commonlib.data.study;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 全部课程中的一门课
 */
public class AllLesson implements Parcelable {
    private long seriesId;
    private String orderNo;
    private String subjectName;
    private long endServiceTime;
    private int hadOverdue;
    private int courseType;

    /**
     * Leaves every field at its default: zero or null.
     */
    public AllLesson() {
    }

    protected AllLesson(Parcel in) {
        seriesId = in.readLong();
        // A string written as null comes back as null.
        orderNo = in.readString();
        subjectName = in.readString();
        endServiceTime = in.readLong();
        hadOverdue = in.readInt();
        courseType = in.readInt();
    }

    /**
     * Used by the platform to rebuild single instances and arrays from a parcel.
     */
    public static final Creator<AllLesson> CREATOR = new Creator<AllLesson>() {
        @Override
        public AllLesson createFromParcel(Parcel in) {
            return new AllLesson(in);
        }

        @Override
        public AllLesson[] newArray(int size) {
            return new AllLesson[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reading constructor.
        dest.writeLong(seriesId);
        dest.writeString(orderNo);
        dest.writeString(subjectName);
        dest.writeLong(endServiceTime);
        dest.writeInt(hadOverdue);
        dest.writeInt(courseType);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags apply.
        return 0;
    }

    public long getSeriesId() {
        return seriesId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSubjectName() {
        return subjectName;
    }

    /**
     * 服务截止时间，毫秒
     */
    public long getEndServiceTime() {
        return endServiceTime;
    }

    /**
     * 0 while the course is in service, 1 once it is overdue
     */
    public int getHadOverdue() {
        return hadOverdue;
    }

    /**
     * 1 opens course level one, 2 course level two
     */
    public int getCourseType() {
        return courseType;
    }
}
