/*
 * Rebuilds a FileDownloadService.DownloadRequest from a Parcel. Fields are read in a fixed order:
 * a byte flag for requiresProcessing, the three strings, then a byte flag for cleanUpAfter. The
 * writer must use that same order.
 */
package com.dortanix.iphonelauncher.service;

import android.os.Parcel;
import android.os.Parcelable;

public final class DownloadRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        FileDownloadService.DownloadRequest request = new FileDownloadService.DownloadRequest();
        request.cleanUpAfter=true;
        // Any nonzero byte reads as true.
        request.requiresProcessing = source.readByte() != 0;
        request.sourceUrl = source.readString();
        request.destinationPath = source.readString();
        request.outputPath = source.readString();
        request.cleanUpAfter = source.readByte() != 0;
        return request;
    }

    @Override
    public final Object[] newArray(int size) {
        return new FileDownloadService.DownloadRequest[size];
    }

}
