/*
 * Immutable holder of two ints and three longs that Parcelable lets cross a process boundary.
 */
package com.ss.android.socialbase.downloader.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One byte range of a download task as it crosses a binder. CREATOR reads the fields in the
 * order writeToParcel writes them.
 */
public class DownloadChunk implements Parcelable {
    /**
     * Every field is final and is set only by the constructor, so unparcelling always builds a new
     * object.
     */
    private final int id;
    private final int chunkIndex;
    private final long startOffset;
    private final long endOffset;
    private final long currentOffset;

    public DownloadChunk(int id, int chunkIndex, long startOffset, long endOffset, long currentOffset) {
        this.id = id;
        this.chunkIndex = chunkIndex;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.currentOffset = currentOffset;
    }

    public int getId() {
        return id;
    }

    public int getChunkIndex() {
        return chunkIndex;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public long getEndOffset() {
        return endOffset;
    }

    public long getCurrentOffset() {
        return currentOffset;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order and types must match createFromParcel exactly. If two of the longs were
        // swapped, the parcel would still read without error but the offsets would come back
        // wrong.
        parcel.writeInt(id);
        parcel.writeInt(chunkIndex);
        parcel.writeLong(startOffset);
        parcel.writeLong(endOffset);
        parcel.writeLong(currentOffset);
    }

    public static final Creator<DownloadChunk> CREATOR = new Creator<DownloadChunk>() {
        @Override
        public DownloadChunk createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads follow the write order: id,
            // chunkIndex, startOffset, endOffset, currentOffset.
            return new DownloadChunk(parcel.readInt(), parcel.readInt(), parcel.readLong(),
                    parcel.readLong(), parcel.readLong());
        }

        @Override
        public DownloadChunk[] newArray(int size) {
            // Array used by Parcel's typed-array reads; every slot starts as null.
            return new DownloadChunk[size];
        }
    };
}
