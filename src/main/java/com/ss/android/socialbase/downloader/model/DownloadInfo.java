/*
 * Immutable holder of a task's id, three strings, a status int and a byte total, which Parcelable
 * lets cross a process boundary.
 */
package com.ss.android.socialbase.downloader.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One download task as it crosses a binder. CREATOR reads the fields in the order
 * writeToParcel writes them.
 */
public class DownloadInfo implements Parcelable {
    /**
     * Every field is final and is set only by the constructor, so unparcelling always builds a new
     * object.
     */
    private final int id;
    private final String name;
    private final String url;
    private final String savePath;
    private final int status;
    private final long totalBytes;

    public DownloadInfo(int id, String name, String url, String savePath, int status, long totalBytes) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.savePath = savePath;
        this.status = status;
        this.totalBytes = totalBytes;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public int getStatus() {
        return status;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeString and readString carry a null string through unchanged. The order must match
        // createFromParcel, because reordering the three string fields would silently swap name,
        // url and savePath.
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(url);
        parcel.writeString(savePath);
        parcel.writeInt(status);
        parcel.writeLong(totalBytes);
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads follow the write order: int,
            // three strings, int, long.
            return new DownloadInfo(parcel.readInt(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readInt(), parcel.readLong());
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            // Array used by Parcel's typed-array reads; every slot starts as null.
            return new DownloadInfo[size];
        }
    };
}
