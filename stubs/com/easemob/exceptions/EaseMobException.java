// Stand-in for the Easemob (Huanxin) chat SDK 2.x (com.easemob; not served by any registry):
// only the members this app calls.
package com.easemob.exceptions;

public class EaseMobException extends Exception {

    public EaseMobException(String message) {
        super(message);
    }
}
