package com.megvii.livenessdetection;

/** Stand-in for the megvii liveness detector: only its failure types (shrunk to Detector.a_2 in the callers). */
public class Detector {

    public enum a_2 {
        ACTIONBLEND, FACENOTCONTINUOUS, TIMEOUT, NOTVIDEO, FACELOSTNOTCONTINUOUS, MASK, TOOMANYFACELOST
    }
}
