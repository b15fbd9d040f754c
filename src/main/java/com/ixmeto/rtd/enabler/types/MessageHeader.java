/*
 * Serializable message header holding a version number and an optional originator, mapped to the
 * MessageVersion and Originator elements by the annotations.
 */
package com.ixmeto.rtd.enabler.types;

import java.io.Serializable;

import app.annotation.Element;
import app.annotation.Mapping;
import app.annotation.Named;

@Named(name = "MessageHeader")
@Mapping(elements = {"MessageVersion", "Originator"})
public class MessageHeader implements Serializable {


    private static final long serialVersionUID = 1L;
    @Element
    private int msgVersion;
    @Element
    private String originator;

    // Leaves the originator null, so getOriginator returns null for headers built this way.
    public MessageHeader(@Element final int msgVersion) {
        this.msgVersion = msgVersion;
    }

    public MessageHeader(@Element final int msgVersion, @Element final String originator) {
        this.msgVersion = msgVersion;
        this.originator = originator;
    }

    public int getMsgVersion() {
        return msgVersion;
    }

    public String getOriginator() {
        return originator;
    }


}
