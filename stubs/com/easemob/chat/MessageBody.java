// Stand-in for the Easemob (Huanxin) chat SDK 2.x (com.easemob; not served by any registry):
// only the members this app calls.
// The body of a message; a text message has a TextMessageBody.
package com.easemob.chat;

public abstract class MessageBody {
}
