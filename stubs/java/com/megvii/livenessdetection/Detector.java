package com.megvii.livenessdetection;

/** Stand-in for the megvii liveness detector: only its failure types. */
public class Detector {

    public enum DetectionFailedType {
        ACTIONBLEND, FACENOTCONTINUOUS, TIMEOUT, NOTVIDEO, FACELOSTNOTCONTINUOUS, MASK, TOOMANYFACELOST
    }
}
