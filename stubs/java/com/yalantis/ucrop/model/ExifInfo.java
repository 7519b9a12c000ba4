/*
 * Stand-in for uCrop 2.2.x com.yalantis.ucrop.model.ExifInfo (not served): the orientation read
 * from an image's EXIF data.
 */
package com.yalantis.ucrop.model;

/**
 * uCrop's ExifInfo also has setters, equals and hashCode, which this one lacks.
 */
public class ExifInfo {

    private int exifOrientation;
    private int exifDegrees;
    private int exifTranslation;

    public ExifInfo(int exifOrientation, int exifDegrees, int exifTranslation) {
        this.exifOrientation = exifOrientation;
        this.exifDegrees = exifDegrees;
        this.exifTranslation = exifTranslation;
    }

    public int getExifOrientation() {
        return exifOrientation;
    }

    public int getExifDegrees() {
        return exifDegrees;
    }

    public int getExifTranslation() {
        return exifTranslation;
    }
}
