/*
 * Writes a download info and a chunk into one shared parcel, rewinds it, then reads both back in
 * write order and compares their descriptions with freshly built copies.
 */
package com.ss.android.socialbase.downloader.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.ss.android.socialbase.downloader.BinderCalls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    @Test
    public void infoAndChunkComeBackWholeFromAParcel() {
        Parcel parcel = Parcel.obtain();
        BinderCalls.info(9).writeToParcel(parcel, 0);
        BinderCalls.chunk(9).writeToParcel(parcel, 0);
        // Without rewinding, reads would start after the written data.
        parcel.setDataPosition(0);
        assertEquals(BinderCalls.describe(BinderCalls.info(9)), BinderCalls.describe(DownloadInfo.CREATOR.createFromParcel(parcel)));
        // Reading resumes where the info read stopped, so the write order must match.
        assertEquals(BinderCalls.describe(BinderCalls.chunk(9)), BinderCalls.describe(DownloadChunk.CREATOR.createFromParcel(parcel)));
        parcel.recycle();
    }
}
