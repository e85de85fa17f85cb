package com.cyrarix.sdk.codec.compression;

public interface DictionarySource {
    byte[] load();

    class DictionaryException extends RuntimeException {
        public DictionaryException(Throwable cause) {
            super(cause);
        }
    }
}
