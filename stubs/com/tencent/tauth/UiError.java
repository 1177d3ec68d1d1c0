// Stand-in for the QQ Connect SDK (com.tencent.tauth / com.tencent.connect; not served by any
// registry): only the members this app calls.
// What went wrong with a request.
package com.tencent.tauth;

public class UiError {
    public final int errorCode;
    public final String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
