// Stand-in for the Easemob chat SDK (not served by any registry): base type of message bodies.
package com.easemob.chat;

public abstract class MessageBody {
}
