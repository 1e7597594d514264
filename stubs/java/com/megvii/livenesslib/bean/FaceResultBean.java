package com.megvii.livenesslib.bean;

import com.megvii.livenessdetection.Detector;

import java.io.Serializable;

/**
 * Stand-in for the megvii liveness module's result: the failure type (null when the check passed),
 * the delta and the best image. The stand-in takes one photo, so it has no other frames.
 */
public class FaceResultBean implements Serializable {

    private final Detector.DetectionFailedType type;
    private final String delta;
    private final byte[] imageBestData;

    public FaceResultBean(Detector.DetectionFailedType type, String delta, byte[] imageBestData) {
        this.type = type;
        this.delta = delta;
        this.imageBestData = imageBestData;
    }

    public Detector.DetectionFailedType getType() {
        return type;
    }

    public String getDelta() {
        return delta;
    }

    public byte[] getImageBestData() {
        return imageBestData;
    }

    public byte[] getImageEnvData() {
        return null;
    }

    public byte[] getImageAction1() {
        return null;
    }

    public byte[] getImageAction2() {
        return null;
    }

    public byte[] getImageAction3() {
        return null;
    }
}
