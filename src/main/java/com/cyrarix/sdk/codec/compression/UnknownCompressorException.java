package com.cyrarix.sdk.codec.compression;

public class UnknownCompressorException extends RuntimeException {
    public UnknownCompressorException(byte id) {
        super("Unknown compression: " + id);
    }
}
