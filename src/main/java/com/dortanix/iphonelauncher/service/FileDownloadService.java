package com.dortanix.iphonelauncher.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds the parcelable request of a file download; nothing in the app starts a download.
 */
public final class FileDownloadService {

    /**
     * What to fetch and where to put it. Written in the order DownloadRequestCreator reads it.
     */
    public static final class DownloadRequest implements Parcelable {
        public static final Parcelable.Creator CREATOR = new DownloadRequestCreator();

        public boolean requiresProcessing;
        public String sourceUrl;
        public String destinationPath;
        public String outputPath;
        public boolean cleanUpAfter;

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (this.requiresProcessing ? 1 : 0));
            dest.writeString(this.sourceUrl);
            dest.writeString(this.destinationPath);
            dest.writeString(this.outputPath);
            dest.writeByte((byte) (this.cleanUpAfter ? 1 : 0));
        }
    }
}
