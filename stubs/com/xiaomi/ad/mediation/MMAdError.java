// Stand-in for the Xiaomi ad mediation service's MMAdError: an error code and its message.
package com.xiaomi.ad.mediation;

public class MMAdError {
    private final int mErrorCode;
    private final String mErrorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + mErrorCode + ", errorMessage=" + mErrorMessage + "}";
    }
}
