package com.microblink.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which metadata the recognizer view reports to its MetadataListener.
 */
public class MetadataSettings {

    private boolean debugMetadataAllowed = false;
    private boolean detectionMetadataAllowed = false;
    private boolean ocrMetadataAllowed = false;
    private ImageMetadataSettings imageMetadataSettings = null;

    public void setDebugMetadataAllowed(boolean allowed) {
        debugMetadataAllowed = allowed;
    }

    public void setDetectionMetadataAllowed(boolean allowed) {
        detectionMetadataAllowed = allowed;
    }

    public void setOcrMetadataAllowed(boolean allowed) {
        ocrMetadataAllowed = allowed;
    }

    public void setImageMetadataSettings(ImageMetadataSettings settings) {
        imageMetadataSettings = settings;
    }

    /**
     * Which images are reported; null reports none.
     */
    public static class ImageMetadataSettings implements Parcelable {

        private boolean currentVideoFrameEnabled = false;
        private boolean dewarpedImageEnabled = false;
        private boolean successfulScanFrameEnabled = false;
        private DebugImageMetadataSettings debugImageMetadataSettings = new DebugImageMetadataSettings();

        public ImageMetadataSettings() {
        }

        private ImageMetadataSettings(Parcel in) {
            currentVideoFrameEnabled = in.readByte() == 1;
            dewarpedImageEnabled = in.readByte() == 1;
            successfulScanFrameEnabled = in.readByte() == 1;
            debugImageMetadataSettings = in.readParcelable(DebugImageMetadataSettings.class.getClassLoader());
        }

        public void setCurrentVideoFrameEnabled(boolean enabled) {
            currentVideoFrameEnabled = enabled;
        }

        public void setDewarpedImageEnabled(boolean enabled) {
            dewarpedImageEnabled = enabled;
        }

        public void setSuccessfulScanFrameEnabled(boolean enabled) {
            successfulScanFrameEnabled = enabled;
        }

        public void setDebugImageMetadataSettings(DebugImageMetadataSettings settings) {
            debugImageMetadataSettings = settings;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (currentVideoFrameEnabled ? 1 : 0));
            dest.writeByte((byte) (dewarpedImageEnabled ? 1 : 0));
            dest.writeByte((byte) (successfulScanFrameEnabled ? 1 : 0));
            dest.writeParcelable(debugImageMetadataSettings, flags);
        }

        public static final Creator<ImageMetadataSettings> CREATOR = new Creator<ImageMetadataSettings>() {
            @Override
            public ImageMetadataSettings createFromParcel(Parcel source) {
                return new ImageMetadataSettings(source);
            }

            @Override
            public ImageMetadataSettings[] newArray(int size) {
                return new ImageMetadataSettings[size];
            }
        };

        /**
         * Which debug images are reported.
         */
        public static class DebugImageMetadataSettings implements Parcelable {

            private boolean all = false;

            public DebugImageMetadataSettings() {
            }

            /**
             * Reports every debug image, or none.
             */
            public void setAll(boolean all) {
                this.all = all;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeByte((byte) (all ? 1 : 0));
            }

            public static final Creator<DebugImageMetadataSettings> CREATOR = new Creator<DebugImageMetadataSettings>() {
                @Override
                public DebugImageMetadataSettings createFromParcel(Parcel source) {
                    DebugImageMetadataSettings settings = new DebugImageMetadataSettings();
                    settings.setAll(source.readByte() == 1);
                    return settings;
                }

                @Override
                public DebugImageMetadataSettings[] newArray(int size) {
                    return new DebugImageMetadataSettings[size];
                }
            };
        }
    }
}
